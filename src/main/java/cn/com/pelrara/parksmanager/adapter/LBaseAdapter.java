/*
 * Splits getView into two hooks: createViewHolder runs only when ListView offers no recycled row,
 * and bindViewHolder runs for every row shown. The holder found on a recycled row is reused as is,
 * so subclasses look up child views only once per row view.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.pelrara.parksmanager.R;

import java.util.List;

/**
 * 列表适配器基类：子类只需创建ViewHolder并绑定数据。The holder is kept on the row under
 * R.string.firstparm and the row's item under R.string.secondparm, as in the other adapters.
 */
public abstract class LBaseAdapter<T, VH extends LBaseAdapter.BaseViewHolder> extends BaseAdapter {

    private Context context;
    private List<T> data;

    public LBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever items move.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createViewHolder(position, parent);
            // The holder's itemView becomes the row, so createViewHolder must return the full row
            // view.
            convertView = holder.itemView;
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (VH) convertView.getTag(R.string.firstparm);
        }
        T item = getItem(position);
        bindViewHolder(holder, position, item);
        // Rewritten after every bind, because a recycled row may have shown another item.
        convertView.setTag(R.string.secondparm, item);
        return convertView;
    }

    protected abstract VH createViewHolder(int position, ViewGroup parent);

    protected abstract void bindViewHolder(VH holder, int position, T data);

    public static class BaseViewHolder {
        protected final View itemView;

        public BaseViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
