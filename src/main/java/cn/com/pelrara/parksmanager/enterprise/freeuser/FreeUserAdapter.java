/*
 * Feeds a list of FreeUser entries to an Android list view, one row per entry. getView inflates
 * the free_user_item layout only when no recycled row is offered, keeps a ViewHolder on the row
 * under one tag key, and refills the four text views from the entry, showing the none string for
 * any empty value. A null or empty list reads as zero rows.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FreeUser;

import java.util.List;

public class FreeUserAdapter extends BaseAdapter
{
    /**
     * May be null; each accessor checks it through isDataEmpty instead of requiring a list.
     */
    private List<FreeUser> data;
    private Context context;
    
    public FreeUserAdapter(Context context, List<FreeUser> data)
    {
        this.context = context;
        this.data = data;
    }
    
    private boolean isDataEmpty()
    {
        if (null == data || data.isEmpty())
        {
            return true;
        }
        return false;
    }
    
    @Override
    public int getCount()
    {
        return isDataEmpty() ? 0 : data.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return isDataEmpty() ? null : data.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Ids are just positions, so they do not follow an entry if the list changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (!isDataEmpty())
        {
            FreeUser curItem = data.get(position);
            ViewHolder holder;
            if (convertView == null)
            {
                // Inflated without a parent; the holder is built once here and reused for every
                // later binding of this recycled row.
                convertView = LayoutInflater.from(context).inflate(R.layout.free_user_item, null);
                holder = new ViewHolder(convertView);
                // View.setTag with a key needs an app resource id, so the firstparm string id
                // serves as a unique key; the else branch reads the holder back with it.
                convertView.setTag(R.string.firstparm, holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag(R.string.firstparm);
            }
            if (curItem != null)
            {
                holder.tvUserName.setText(TextUtils.isEmpty(curItem.getUserName()) ? context
                    .getString(R.string.none) : curItem.getUserName());
                holder.tvDeadLine.setText(TextUtils.isEmpty(curItem.getSpecialUserDeadline()) ? context
                    .getString(R.string.none) : curItem.getSpecialUserDeadline());
                // Plates pass through StringUtil.ToDBC before display, placeholder included.
                String plates = StringUtil.ToDBC(TextUtils.isEmpty(curItem.getPlates()) ? context
                    .getString(R.string.none) : curItem.getPlates());
                holder.tvPlates.setText(plates);
                holder.tvLastRecord.setText(TextUtils.isEmpty(curItem.getRecordTime()) ? context
                    .getString(R.string.none) : curItem.getRecordTime());
            }
            // Stores the bound entry under a second key, even when it is null, so code holding
            // only the row can read it back.
            convertView.setTag(R.string.secondparm, curItem);
            return convertView;
        }
        // Reached only when the list is null or empty, where getCount reports zero rows.
        return null;
    }
    
    static class ViewHolder
    {
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_dead_line)
        TextView tvDeadLine;
        @Bind(R.id.tv_last_record)
        TextView tvLastRecord;
        @Bind(R.id.tv_plates)
        TextView tvPlates;
        
        ViewHolder(View view)
        {
            // Uses FreeUserAdapter$ViewHolder$$ViewBinder to fill the four @Bind fields from the
            // row.
            ButterKnife.bind(this, view);
        }
    }
}
