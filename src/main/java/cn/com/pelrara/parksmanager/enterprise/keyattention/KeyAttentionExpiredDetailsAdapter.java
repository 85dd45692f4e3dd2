/*
 * Turns the shared list of expired-user items into list rows, reusing row views and keeping each
 * row's views in a ViewHolder. The list is the one the activity fills, so the row count and
 * content follow that list, and a null list and an empty list both count as no data. getView
 * stores the holder under the row's firstparm tag and the item under secondparm. The activity's
 * click handler reads secondparm to find the clicked user.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionExpiredDetailsItem;

import java.util.List;

public class KeyAttentionExpiredDetailsAdapter extends BaseAdapter
{
    private Context mContext;
    /**
     * The list passed to the constructor, kept as the same instance, so later changes the activity
     * makes show up here.
     */
    List<KeyAttentionExpiredDetailsItem> mKeyAttentionExpiredDetailsItems;

    public KeyAttentionExpiredDetailsAdapter(List<KeyAttentionExpiredDetailsItem> keyAttentionExpiredDetailsItems,
                                             Context context)
    {
        mKeyAttentionExpiredDetailsItems = keyAttentionExpiredDetailsItems;
        mContext = context;
    }

    /**
     * True for a null list as well as an empty one; getCount, getItem and getView all treat both
     * as no rows.
     */
    public boolean isDataEmpty()
    {
        return mKeyAttentionExpiredDetailsItems == null || mKeyAttentionExpiredDetailsItems.isEmpty();
    }

    @Override
    public int getCount()
    {
        return isDataEmpty() ? 0 : mKeyAttentionExpiredDetailsItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        // An index outside a non-empty list still reaches List.get and throws; only a null or
        // empty list gives null.
        return isDataEmpty() ? null : (KeyAttentionExpiredDetailsItem)mKeyAttentionExpiredDetailsItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Returns null when there is no data; getCount is then 0, so the list asks for no rows.
        View contentView = null;
        if (!isDataEmpty())
        {
            KeyAttentionExpiredDetailsItem keyAttentionExpiredDetailsItem = (KeyAttentionExpiredDetailsItem)getItem(position);
            ViewHolder viewHolder;
            if (convertView == null)
            {
                // Inflated with a null parent, so the inflater does not apply the layout
                // parameters of the row root from the XML.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.key_attention_expired_details_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(R.string.firstparm, viewHolder);
            } else
            {
                // A recycled row already carries its holder under firstparm, set when it was first
                // inflated.
                viewHolder = (ViewHolder)convertView.getTag(R.string.firstparm);
            }
            if (keyAttentionExpiredDetailsItem != null)
            {
                // Each text field shows the unKnown string when its value is null or empty.
                viewHolder.tvUserName.setText(TextUtils.isEmpty(keyAttentionExpiredDetailsItem.getUserName()) ? mContext.getString(R.string.unKnown) : keyAttentionExpiredDetailsItem.getUserName());
                viewHolder.tvBuildNum.setText(TextUtils.isEmpty(keyAttentionExpiredDetailsItem.getBuilding()) ? mContext.getString(R.string.unKnown) : keyAttentionExpiredDetailsItem.getBuilding());
                viewHolder.tvRoomNum.setText(TextUtils.isEmpty(keyAttentionExpiredDetailsItem.getRoomNum()) ? mContext.getString(R.string.unKnown) : keyAttentionExpiredDetailsItem.getRoomNum());
                viewHolder.tvContact.setText(TextUtils.isEmpty(keyAttentionExpiredDetailsItem.getPhone()) ? mContext.getString(R.string.unKnown) : keyAttentionExpiredDetailsItem.getPhone());
                int expiredDays = keyAttentionExpiredDetailsItem.getMaxExpireDays();
                // A negative maxExpireDays is an overdue count, so -3 shows 3 with the unit
                // visible. Zero or a positive value hides the unit and shows unKnown.
                if (expiredDays < 0)
                {
                    //超期天数
                    viewHolder.tvMaxExpiredDays.setText("" + Math.abs(expiredDays));
                    viewHolder.tvMaxExpiredDaysUnit.setVisibility(View.VISIBLE);

                }else
                {
                    //未超期
                    viewHolder.tvMaxExpiredDaysUnit.setVisibility(View.GONE);
                    viewHolder.tvMaxExpiredDays.setText(mContext.getString(R.string.unKnown));
                }
                viewHolder.tvExpiredCarport.setText(TextUtils.isEmpty(keyAttentionExpiredDetailsItem.getExpireParkingSpace())?mContext.getString(R.string.unKnown):keyAttentionExpiredDetailsItem.getExpireParkingSpace());
            }
            // Set even when the item is null, so a recycled row never keeps the previous row's
            // item for the click handler.
            convertView.setTag(R.string.secondparm, keyAttentionExpiredDetailsItem);
            contentView = convertView;
        }

        return contentView;
    }

    /**
     * Bound by ButterKnife in the constructor; created once per inflated row and reused with it.
     */
    static class ViewHolder
    {
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_build_num)
        TextView tvBuildNum;
        @Bind(R.id.tv_room_num)
        TextView tvRoomNum;
        @Bind(R.id.tv_max_expired_days)
        TextView tvMaxExpiredDays;
        @Bind(R.id.tv_max_expired_days_unit)
        TextView tvMaxExpiredDaysUnit;
        @Bind(R.id.ll_expired_days)
        LinearLayout llExpiredDays;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.tv_expired_carport)
        TextView tvExpiredCarport;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
