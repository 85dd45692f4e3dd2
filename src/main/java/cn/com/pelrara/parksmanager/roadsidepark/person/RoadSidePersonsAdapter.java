/*
 * Renders each attendance record of the shared list as a row. Each row shows a short name badge,
 * the full name and a duty title, then either the start and elapsed time or the finish time,
 * depending on the record's state. getView inflates a row only when no recycled view is supplied,
 * stores the holder under one tag key and the bound record under another, and rebinds every field
 * on each call. Tapping the phone area opens the dialer with the record's number.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;

import java.util.List;

public class RoadSidePersonsAdapter extends BaseAdapter {

    private Context context;
    private List<HandOver> data;
    /**
     * Six badge backgrounds, chosen by operator ID modulo 6 for records in state 1.
     */
    private int[] userbg = new int[]{R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4, R.drawable.bg_user5};

    public RoadSidePersonsAdapter(Context context, List<HandOver> data) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so getCount and getView always read
        // its current contents.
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
        // Returns null on an empty list; otherwise an out-of-range position throws from List.get.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) return null;
        final HandOver curItem = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.roadside_person_item, null);
            holder = new ViewHolder(convertView);
            // Tag keys are resource IDs, so the holder and the bound record can share one row
            // view.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // For a null record the secondparm tag is cleared, so a recycled row does not keep the
        // record it showed before.
        if (curItem == null) {
            convertView.setTag(R.string.secondparm, null);
            return convertView;
        }
        // Set again on every bind, replacing the previous listener, so a recycled row dials the
        // record it now shows rather than the one it was created for.
        holder.mLlPhone.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + curItem.getPhone()));
                        context.startActivity(intent);
                    }
                }
        );
        String showImgName = curItem.getOperatorName();
        // Badge text is the last two characters of the name; for example, a three-character name
        // keeps its final two, and shorter names are shown whole.
        if (showImgName.length() > 2)
            showImgName = showImgName.substring(showImgName.length() - 2);
        holder.mTvHeadPortraitsName.setText(showImgName);
        holder.mTvName.setText(curItem.getOperatorName());
        if (curItem.getState() == 1) {
            // Java's remainder keeps the sign of the dividend, so a negative ID such as -7 gives
            // -1 and is clamped to index 0, while ID 14 gives 2 and picks bg_user2.
            int index = curItem.getOperatorID() % 6;
            if (index < 0)
                index = 0;
            holder.mFlHeadPortraitsBg.setBackgroundResource(userbg[index]);
            // Both branches set all three panels and the title, so a recycled row never keeps the
            // other state's layout.
            holder.mLlWork.setVisibility(View.VISIBLE);
            holder.mLlStart.setVisibility(View.VISIBLE);
            holder.mLlFinish.setVisibility(View.GONE);
            holder.mTvTitle.setText("在岗");
            holder.mStartTime.setText(curItem.getLoginTime());
            // DateUtils.dataBetween computes the elapsed time from the record's login and logout
            // times.
            holder.mWorkTime.setText(DateUtils.dataBetween(curItem.getLoginTime(), curItem.getLogoutTime()));
        } else {
            holder.mFlHeadPortraitsBg.setBackgroundResource(R.drawable.bg_user);
            holder.mLlWork.setVisibility(View.GONE);
            holder.mLlStart.setVisibility(View.GONE);
            holder.mLlFinish.setVisibility(View.VISIBLE);
            holder.mTvTitle.setText("离岗");
            holder.mFinishTime.setText(curItem.getLogoutTime());
        }
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_head_portraits_name) TextView mTvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg) FrameLayout mFlHeadPortraitsBg;
        @Bind(R.id.tv_title) TextView mTvTitle;
        @Bind(R.id.ll_head_portraits_and_title) LinearLayout mLlHeadPortraitsAndTitle;
        @Bind(R.id.tv_name) TextView mTvName;
        @Bind(R.id.img_phone) ImageView mImgPhone;
        @Bind(R.id.ll_phone) LinearLayout mLlPhone;
        @Bind(R.id.workTime) TextView mWorkTime;
        @Bind(R.id.ll_work) LinearLayout mLlWork;
        @Bind(R.id.startTime) TextView mStartTime;
        @Bind(R.id.ll_start) LinearLayout mLlStart;
        @Bind(R.id.finishTime) TextView mFinishTime;
        @Bind(R.id.ll_finish) LinearLayout mLlFinish;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
