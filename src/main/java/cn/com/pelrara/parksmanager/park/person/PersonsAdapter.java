/*
 * Supplies list rows for park operators: each ParkOperatorInfo in the caller's list becomes one
 * row with name, entrance, login or logout time, and four figures with units. The list is held by
 * reference, so the caller changes it and then refreshes the adapter. getView reuses rows through
 * a ViewHolder kept under the R.string.firstparm tag and stores the row's item under
 * R.string.secondparm, which PersonsFragment reads on item click. Tapping the phone area opens the
 * dialer for that operator's number.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;

import java.util.List;

public class PersonsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Six backgrounds picked by operator ID modulo six for online operators; offline operators get
     * bg_user instead.
     */
    private int[] userbg = {R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4, R.drawable.bg_user5};
    private List<ParkOperatorInfo> data;

    public PersonsAdapter(Context context, List<ParkOperatorInfo> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * A null list and an empty list are treated alike, so the count is 0 and no row is built
     * before data arrives.
     */
    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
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
        ViewHolder viewHolder;
        if (isDataEmpty()) {
            return null;
        }
        final ParkOperatorInfo curItem = data.get(position);

        // A row is inflated with a new holder only when no view is offered for reuse; a reused row
        // brings its holder back from the firstparm tag, so the view lookups run once per row view
        // rather than once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.enterprise_person_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (curItem != null) {
            // An isOnline of -1 marks an offline operator: the login line is hidden, the logout
            // time is shown with the unKnown string when empty, and the avatar gets bg_user. Any
            // other value is handled as online.
            if (curItem.getIsOnline() == -1) {
                viewHolder.mLlLoginTime.setVisibility(View.GONE);
                viewHolder.mLlLogoutTime.setVisibility(View.VISIBLE);
                viewHolder.mTvLogputTime.setText(TextUtils.isEmpty(curItem.getLogoutTime()) ? context.getString(R.string.unKnown) : curItem.getLogoutTime());
                viewHolder.mFlHeadPortraitsBg.setBackgroundResource(R.drawable.bg_user);
            } else {
                viewHolder.mLlLoginTime.setVisibility(View.VISIBLE);
                viewHolder.mLlLogoutTime.setVisibility(View.GONE);
                viewHolder.mTvLoginTime.setText(TextUtils.isEmpty(curItem.getLoginTime()) ? context.getString(R.string.unKnown) : curItem.getLoginTime());
                // For example operator ID 14 gives 14 % 6 = 2 and so bg_user2, and the same
                // operator always gets the same background.
                viewHolder.mFlHeadPortraitsBg.setBackgroundResource(userbg[curItem.getOperatorID()%6]);
            }
            final String phone = curItem.getPhone();
            // The listener is set again on every bind, otherwise a reused row would still dial the
            // phone captured for its previous item.
            viewHolder.mLlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(
                            Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                    context.startActivity(intent);
                }
            });

            viewHolder.mTvTitle.setText(TextUtils.isEmpty(curItem.getEntranceName()) ? context.getString(R.string.nothing) : curItem.getEntranceName());
            // The avatar shows StringUtil.getSimpleName of the operator name while the name line
            // shows the full name; both fall back to unKnown when the name is empty.
            viewHolder.mTvHeadPortraitsName.setText(TextUtils.isEmpty(curItem.getOperatorName()) ? context.getString(R.string.unKnown) : StringUtil.getSimpleName(curItem.getOperatorName()));
            viewHolder.mTvName.setText(TextUtils.isEmpty(curItem.getOperatorName()) ? context.getString(R.string.unKnown) : curItem.getOperatorName());

            changeUnit(curItem, viewHolder);
            changeNum(curItem, viewHolder);
        }
        // Tagging the row with its own item lets the fragment's click handler open details without
        // looking the position up again.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    /**
     * Income is passed to StringUtil.formatNum with 1 and the other three figures with 0; each
     * figure pairs with the unit label set in changeUnit.
     */
    private void changeNum(ParkOperatorInfo curItem, ViewHolder viewHolder) {
        viewHolder.mTvIncome.setText(StringUtil.formatNum(curItem.getIncome(), 1));
        viewHolder.mTvFlowNum.setText(StringUtil.formatNum(curItem.getCarflow(), 0));
        viewHolder.mTvManualNum.setText(StringUtil.formatNum(curItem.getExceptionMoney(), 0));
        viewHolder.mTvRemoteUpNum.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
    }

    private void changeUnit(ParkOperatorInfo curItem, ViewHolder viewHolder) {
        StringUtil.changeUnit(curItem.getIncome(),viewHolder.mTvIncomeUnit);
        StringUtil.changeUnit(curItem.getCarflow(),viewHolder.mTvFlowNumUnit);
        StringUtil.changeUnit(curItem.getExceptionMoney(),viewHolder.mTvManualNumUnit);
        StringUtil.changeUnit(curItem.getExceptionNum(),viewHolder.mTvRemoteUpNumUnit);
    }


    static class ViewHolder {
        @Bind(R.id.tv_head_portraits_name)
        TextView mTvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout mFlHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout mLlHeadPortraitsAndTitle;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.ll_phone)
        LinearLayout mLlPhone;
        @Bind(R.id.tv_income)
        TextView mTvIncome;
        @Bind(R.id.tv_income_unit)
        TextView mTvIncomeUnit;
        @Bind(R.id.tv_flow_num)
        TextView mTvFlowNum;
        @Bind(R.id.tv_flow_num_unit)
        TextView mTvFlowNumUnit;
        @Bind(R.id.ll_pay)
        LinearLayout mLlPay;
        @Bind(R.id.tv_manual_num)
        TextView mTvManualNum;
        @Bind(R.id.tv_manual_num_unit)
        TextView mTvManualNumUnit;
        @Bind(R.id.tv_remote_up_num)
        TextView mTvRemoteUpNum;
        @Bind(R.id.tv_remote_up_num_unit)
        TextView mTvRemoteUpNumUnit;
        @Bind(R.id.tv_login_time)
        TextView mTvLoginTime;
        @Bind(R.id.ll_login_time)
        LinearLayout mLlLoginTime;
        @Bind(R.id.tv_logput_time)
        TextView mTvLogputTime;
        @Bind(R.id.ll_logout_time)
        LinearLayout mLlLogoutTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
