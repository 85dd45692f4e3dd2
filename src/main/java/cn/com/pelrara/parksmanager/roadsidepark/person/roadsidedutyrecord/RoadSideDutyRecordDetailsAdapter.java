/*
 * Feeds a list of roadside duty-record items to a list view, one row per item: operator, plate,
 * charge time, entry and exit times, stay length and two income amounts. getCount and getItem
 * treat a null list the same as an empty one. getView inflates the row layout only when no
 * recycled view is passed. It keeps the ViewHolder in a keyed tag for reuse, then fills each
 * field, falling back to a shared unknown string for missing text.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecordItem;

import java.util.List;

public class RoadSideDutyRecordDetailsAdapter extends BaseAdapter {

    private Context mContext;
    private List<RoadSideDutyRecordItem> mRecordDetailsItems;

    public RoadSideDutyRecordDetailsAdapter(Context context, List<RoadSideDutyRecordItem> recordDetailsItems) {
        this.mContext = context;
        this.mRecordDetailsItems = recordDetailsItems;
    }

    /**
     * True for a null or empty list; the accessors check this first, so a null list gives a count
     * of zero instead of a NullPointerException.
     */
    private boolean isDataEmpty() {
        if (mRecordDetailsItems == null || mRecordDetailsItems.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : mRecordDetailsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : mRecordDetailsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an item's ID changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (isDataEmpty()) {
            return null;
        }

        RoadSideDutyRecordItem curItem = (RoadSideDutyRecordItem) getItem(position);

        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; a recycled row already carries its holder under
        // the firstparm key. The key is a resource ID because View.setTag(int, Object) rejects
        // keys that are not application resource IDs.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.roadside_duty_record_details_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (curItem != null) {

            viewHolder.tvOperatorName.setText(StringUtil.isNull(curItem.getOperatorName()) ? mContext.getString(R.string.unKnown) : curItem.getOperatorName());
            viewHolder.tvPlate.setText(StringUtil.isNull(curItem.getPlate()) ? mContext.getString(R.string.unKnown) : curItem.getPlate());
            viewHolder.tvChargeTime.setText(StringUtil.isNull(curItem.getChargeTime()) ? mContext.getString(R.string.unKnown) : curItem.getChargeTime());
            viewHolder.tvInTime.setText(StringUtil.isNull(curItem.getStartTime()) ? mContext.getString(R.string.unKnown) : curItem.getStartTime());
            viewHolder.tvOutTime.setText(StringUtil.isNull(curItem.getEndTime()) ? mContext.getString(R.string.unKnown) : curItem.getEndTime());


            // Stay time comes from DateUtils.dataBetween on the raw start and end strings; this
            // test checks only for null, not the StringUtil.isNull test used above.
            if (curItem.getStartTime() != null && curItem.getEndTime() != null) {
                viewHolder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(), curItem.getEndTime()));
            } else {
                viewHolder.tvStayTime.setText(R.string.unKnown);
            }

            changeNum(curItem, viewHolder);

        }
        // Stores the row's item under a second key on every call, so a recycled row drops the
        // previous item; the stored value is null when getItem returned null.
        convertView.setTag(R.string.secondparm, curItem);

        return convertView;
    }


    private void changeNum(RoadSideDutyRecordItem curItem, ViewHolder viewHolder) {

        // Both amounts go through StringUtil.formatNumWithUnit with 2 as its second argument and
        // get the same fixed suffix, so should and real income read alike.
        viewHolder.tvShouldIncome.setText(StringUtil.formatNumWithUnit(curItem.getShould(), 2) + "\u5143");
        viewHolder.tvRealIncome.setText(StringUtil.formatNumWithUnit(curItem.getPay(), 2) + "\u5143");
    }

    static class ViewHolder {

        @Bind(R.id.tv_operator_name)
        TextView tvOperatorName;
        @Bind(R.id.tv_plate)
        TextView tvPlate;
        @Bind(R.id.tv_charge_time)
        TextView tvChargeTime;
        @Bind(R.id.tv_in_time)
        TextView tvInTime;
        @Bind(R.id.tv_out_time)
        TextView tvOutTime;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.tv_should_income)
        TextView tvShouldIncome;
        @Bind(R.id.tv_real_income)
        TextView tvRealIncome;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
