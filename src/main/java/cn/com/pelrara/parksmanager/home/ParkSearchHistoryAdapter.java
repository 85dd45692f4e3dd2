/*
 * Adapts a list of search history strings to rows of park_search_history_item, each showing one
 * string. It keeps the caller's list by reference, so the activity changes the rows by editing
 * that list and calling notifyDataSetChanged. Each row view stores its ViewHolder under the
 * firstparm tag for reuse and its text under the secondparm tag, which the activity's item click
 * reads to rerun a search.
 */
package cn.com.pelrara.parksmanager.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

import java.util.List;

public class ParkSearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<String>   data;

    public ParkSearchHistoryAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    private boolean isDataEmpty() {
        // A null list and an empty list both count as empty, so getCount gives 0 for either.
        return (this.data == null || this.data.isEmpty());
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        ViewHolder holder;
        String curItem = data.get(position);
        // A recycled row already carries its holder, so only new rows are inflated and bound;
        // inflating with a null parent drops the root layout parameters.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.park_search_history_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        holder.tvSearchHistory.setText(curItem);
        // Set on every call rather than only on inflate, so a recycled row never reports its
        // previous string.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_search_history)
        TextView tvSearchHistory;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
