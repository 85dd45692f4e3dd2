/*
 * Shows a list of NameValueBO entries as ChoiceView rows, one per entry, each with the entry's
 * text and with the entry itself kept under the secondparm tag. Null or empty data gives no rows.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.pelrara.common.view.ChoiceView;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.NameValueBO;

import java.util.List;

public class OperationReasonAdapter extends BaseAdapter {

    private Context context;
    private List<NameValueBO> data;

    public OperationReasonAdapter(Context context, List<NameValueBO> data) {
        this.context = context;
        this.data = data;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null :  data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = null;
        if (!isDataEmpty()) {
            NameValueBO curItem = data.get(position);
            ChoiceView choiceView;
            if (convertView == null) {
                // A fresh ChoiceView is made in code when no view is recycled; otherwise the
                // recycled view is cast, so any convertView must be a ChoiceView.
                choiceView = new ChoiceView(context);
            }else {
                choiceView = (ChoiceView) convertView;
            }
            if (curItem != null) {
                choiceView.setText(curItem.getText());
            } else {
                // A null entry shows empty text, so a recycled view never keeps an old label.
                choiceView.setText("");
            }
            choiceView.setTag(R.string.secondparm,curItem);
            contentView = choiceView;
        }
        return contentView;
    }
}
