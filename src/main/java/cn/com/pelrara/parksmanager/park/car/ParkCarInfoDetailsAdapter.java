/*
 * Turns a list of ParkInOutRecord objects into list rows built from the car_pass_item layout. Rows
 * are reused: the first time a row is inflated, a ViewHolder is stored under the firstparm tag,
 * and each later call reads it back. getView fills the shared header (operator avatar and name,
 * device title, owner name and group), then hides every optional section and shows only the ones
 * needed by the current viewType. Set viewType through setViewType before the rows are drawn; it
 * is -1 for the mixed entry/exit record list, 1 for entry stay details and 2 for releases.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.content.Context;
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

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;

import java.util.List;

/**
 * 入场停车详情适配器
 */
public class ParkCarInfoDetailsAdapter extends BaseAdapter {

    /** 上下文*/
    private Context mContext;
    /** 数据集合*/
    private List<ParkInOutRecord> mParkInOutRecordList;

 
    /**
     * 操作人头像背景，一共6种
     */
    private int[] userbg = new int[] { R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3,
            R.drawable.bg_user4, R.drawable.bg_user5 };
    
    /**
     * 构造函数
     * 
     * @param context
     *            父容器上下文
     * @param parkInOutRecordList
     *            驻停/收费/放行 记录集合
     */
    public ParkCarInfoDetailsAdapter(Context context, List<ParkInOutRecord> parkInOutRecordList) {
        // Keeps a reference to the caller's list rather than a copy. Changes the caller makes to
        // the list appear in the rows the next time views are requested.
        super();
        mContext = context;
        mParkInOutRecordList = parkInOutRecordList;
    }
    

    
    /** 显示类型：-1 默认入放收记录，1 入场停车详情，2 放行*/
    private int viewType = -1;
    
    /**
     * 设置显示类型
     * 
     * @param viewType
     */
    public void setViewType(int viewType){
        // The new type applies only to rows bound afterwards. Rows already on screen keep their
        // old sections until the list asks for views again.
        this.viewType = viewType;
    }
    
    /**
     * 判断数据源是否为空
     * 
     * @return 数据源判断
     */
    private boolean isDataEmpty() {
        // Both a null list and an empty list count as no data, so the other methods never
        // dereference a null list.
        return (null == mParkInOutRecordList) || mParkInOutRecordList.isEmpty();
    }

    @Override
    public int getCount() {
        // Returns 0 for missing data, so the ListView normally never calls getView or getItem in
        // that case.
        return isDataEmpty() ? 0 : mParkInOutRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when there is no data. Otherwise an out-of-range position still throws
        // from List.get.
        return isDataEmpty() ? null : mParkInOutRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so an ID does not follow its record when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns a null view when there is no data. Because getCount is 0 in that case, this
        // branch is only a guard.
        if (isDataEmpty()) {
            return null;
        }

        final ParkInOutRecord parkInOutRecord = (ParkInOutRecord) getItem(position);

        ViewHolder holder;
        if (convertView == null) {

            // Inflating with a null parent means the layout_* attributes on the layout's root are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.car_pass_item, null);

            holder = new ViewHolder(convertView);

            // setTag with a key requires an application resource ID, which is why a string
            // resource ID serves as the key.
            convertView.setTag(R.string.firstparm, holder);

        } else {
            // A recycled row must have been inflated by this adapter; otherwise the tag holds no
            // ViewHolder and the holder is null.
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // The list can hold a null element. In that case the row skips all binding and keeps
        // whatever the recycled view last showed.
        if (parkInOutRecord != null) {
            ViewUtils.showExceptionTag(parkInOutRecord.getFlags(), holder.tvExceptionMuanual, holder.tvExceptionRemote);
            // 设置头像
            setHeadPortraits(parkInOutRecord, holder);
            // 操作人
            holder.tvOperateName.setText(TextUtils.isEmpty(parkInOutRecord.getOperatorName()) ? mContext
                    .getString(R.string.unKnown) : parkInOutRecord.getOperatorName());

            // 车主姓名
            if (!StringUtil.isNull(parkInOutRecord.getUserName())) {
                holder.tvUserName.setText(parkInOutRecord.getUserName());
                holder.llUserName.setVisibility(View.VISIBLE);
            } else {
                holder.llUserName.setVisibility(View.GONE);
            }
            // 车主分组
            if (parkInOutRecord.getUserGroupID() != 0) {
                holder.llUserGroupName.setVisibility(View.VISIBLE);
                holder.tvUserGroupName.setText(parkInOutRecord.getUserGroupName());
            } else {
                holder.llUserGroupName.setVisibility(View.GONE);
            }
            
            // Recycled rows keep the visibility set for earlier records, so every optional section
            // is hidden and llTime is shown before the switch. Each case then turns on only what
            // it needs. Without this reset, an exit row reused for an entry row would still show
            // the income section.
            holder.llEntryExit.setVisibility(View.GONE);
            holder.llReasonLetgo.setVisibility(View.GONE);
            holder.llIncome.setVisibility(View.GONE);
            holder.llTimeIn.setVisibility(View.GONE);
            holder.llTimeOut.setVisibility(View.GONE);
            holder.llExpMoney.setVisibility(View.GONE);
            holder.llStayTime.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
            
            if(viewType == -1)//默认入放收记录
            {
                // Device type 0 gets the entry-time label, and any other value gets the exit-time
                // label. For example, device type 2 shows "出场时间：" but gets no income section,
                // because the switch below tests for exactly 1.
                if (parkInOutRecord.getDevicetype() == 0) {
                    holder.tvTimeLable.setText("入场时间：");

                } else {
                    holder.tvTimeLable.setText("出场时间：");
                }
            } 
            
            switch (viewType) {
                case -1://默认入放收记录
                    // 出场记录显示收费和停留时长
                    if (parkInOutRecord.getDevicetype() == 1) {
                        // Exit records show amount due, amount paid and stay time. The stay time
                        // is computed by DateUtils.dataBetween only when both start and end are
                        // non-null; otherwise it shows unKnown.
                        holder.llIncome.setVisibility(View.VISIBLE);
                        holder.llStayTime.setVisibility(View.VISIBLE);
                        changeNum(parkInOutRecord, holder);
                        changeUnit(parkInOutRecord, holder);
                        if (parkInOutRecord.getStartTime() != null && parkInOutRecord.getEndTime() != null)
                            holder.tvStayTime.setText(DateUtils.dataBetween(parkInOutRecord.getStartTime(),parkInOutRecord.getEndTime()));
                        else
                            holder.tvStayTime.setText(R.string.unKnown);
                    }
                    // Every record in type -1 shows its record time, or unKnown when that time is
                    // null or empty.
                    holder.tvTime.setText(TextUtils.isEmpty(parkInOutRecord.getRecordTime()) ? mContext
                            .getString(R.string.unKnown) : parkInOutRecord.getRecordTime());
                    break;
                case 1://入场停车详情
                    // Entry stay details replace the single time row with separate start and end
                    // rows, the unpaid amount (two decimals, unit set from the same amount) and
                    // the stay time.
                    holder.llTimeIn.setVisibility(View.VISIBLE);
                    holder.llTimeOut.setVisibility(View.VISIBLE);
                    holder.llExpMoney.setVisibility(View.VISIBLE);
                    holder.llStayTime.setVisibility(View.VISIBLE);
                    holder.llTime.setVisibility(View.GONE);
                    //待缴金额
                    holder.tvExpMoney.setText(StringUtil.formatNum(parkInOutRecord.getUnPaid(), 2));
                    StringUtil.changeUnit(parkInOutRecord.getUnPaid(),holder.tvExpMoneyUnit);
                    //结束时间
                    holder.tvTimeOut.setText(StringUtil.isNull(parkInOutRecord.getEndTime()) ? mContext.getResources().getString(
                            R.string.unKnown) : parkInOutRecord.getEndTime());
                  //开始时间
                    holder.tvTimeIn.setText(StringUtil.isNull(parkInOutRecord.getStartTime()) ? mContext.getResources().getString(
                            R.string.unKnown) : parkInOutRecord.getStartTime());
                  //停留时长
                    if (parkInOutRecord.getStartTime() != null && parkInOutRecord.getEndTime() != null)
                        holder.tvStayTime.setText(DateUtils.dataBetween(parkInOutRecord.getStartTime(),parkInOutRecord.getEndTime()));
                    else
                        holder.tvStayTime.setText(R.string.unKnown);
                    
                    break;
                case 2://放行
                    // A release row shows the device name and the release reason, and it
                    // overwrites the time label with "放行时间：". The unpaid row appears only when
                    // unPaid is above 0; for example, an unPaid of 0 hides it.
                    holder.llEntryExit.setVisibility(View.VISIBLE);
                    holder.llReasonLetgo.setVisibility(View.VISIBLE);
                    // 如 果有待缴金额则显示
                    if (parkInOutRecord.getUnPaid() > 0) {
                        holder.llExpMoney.setVisibility(View.VISIBLE);
                        holder.tvExpMoney.setText(StringUtil.formatNum(parkInOutRecord.getUnPaid(), 2));
                        StringUtil.changeUnit(parkInOutRecord.getUnPaid(),holder.tvExpMoneyUnit);
                    } else {
                        holder.llExpMoney.setVisibility(View.GONE);
                    }
                    holder.tvTimeLable.setText("放行时间：");
                    holder.tvEntryExit.setText(parkInOutRecord.getDeviceName());
                    // The record time is set without an unKnown fallback, unlike in type -1.
                    holder.tvTime.setText(parkInOutRecord.getRecordTime());
                    // A missing remark shows the none string.
                    holder.tvReasonLetgo.setText(StringUtil.isNull(parkInOutRecord.getReMark()) ? mContext.getResources().getString(
                            R.string.none) : parkInOutRecord.getReMark());
                    break;
                // Any other viewType keeps only the reset layout. llTime stays visible, but its
                // label and time keep whatever text the recycled row had.
                default:
                    break;
            }
        }

        // The record, even a null one, is attached to the row under the secondparm tag.
        convertView.setTag(R.string.secondparm, parkInOutRecord);

        return convertView;
    }

    /**
     * 设置操作员头像
     * 
     * @param mPassRecord
     *            驻停/收费/放行 信息
     * @param holder
     *            缓存对象
     */
    private void setHeadPortraits(ParkInOutRecord mPassRecord, ViewHolder holder) {
        // The background is picked by operator ID modulo 6, so ID 14 gives 14 % 6 = 2 and uses
        // bg_user2. The ID must be non-negative so the index stays within 0..5.
        holder.flHeadPortraitsBg.setBackgroundResource(userbg[mPassRecord.getOperatorID() % 6]);
        // The avatar text is whatever StringUtil.getSimpleName returns for the operator name, or
        // the nothing string when the name is empty. The title falls back to the same nothing
        // string.
        holder.tvHeadPortraitsName.setText(TextUtils.isEmpty(mPassRecord.getOperatorName()) ? mContext
                .getString(R.string.nothing) : StringUtil.getSimpleName(mPassRecord.getOperatorName()));
        holder.tvTitle.setText(TextUtils.isEmpty(mPassRecord.getDeviceName()) ? mContext.getString(R.string.nothing) : mPassRecord
                .getDeviceName());
    }


    /**
     * 显示应收和实收金额
     */
    private void changeNum(ParkInOutRecord curItem, ViewHolder parkViewHolder) {
        // Both amounts are formatted by StringUtil.formatNum with 2 decimal places.
        parkViewHolder.tvShouldPay.setText(StringUtil.formatNum(curItem.getShould(), 2));
        parkViewHolder.tvRealPay.setText(StringUtil.formatNum(curItem.getPaid(), 2));
    }
    /**
     * 改变显示单位
     */
    private void changeUnit(ParkInOutRecord curItem, ViewHolder parkViewHolder) {
        // StringUtil.changeUnit sets each unit label from its own amount, so the paid and due
        // units can differ.
        StringUtil.changeUnit(curItem.getPaid(), parkViewHolder.tvRealPayUnit);
        StringUtil.changeUnit(curItem.getShould(), parkViewHolder.tvShouldPayUnit);
    }
    

    /**
     * 驻停流水缓存对象
     */
    static class ViewHolder {

        /** 姓名头像*/
        @Bind(R.id.tv_head_portraits_name)
        TextView tvHeadPortraitsName;
        /**头像背景*/
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout flHeadPortraitsBg;
        /** 标题*/
        @Bind(R.id.tv_title)
        TextView tvTitle;
        /**头像+标题背景*/
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout llHeadPortraitsAndTitle;
        /** 操作人名字*/
        @Bind(R.id.tv_operate_name)
        TextView tvOperateName;
        /** 一位多车*/
        @Bind(R.id.tv_exception_parkingspacemulticar)
        TextView tvExceptionParkingspacemulticar;
        /** 手动*/
        @Bind(R.id.tv_exception_muanual)
        TextView tvExceptionMuanual;
        /** 遥控*/
        @Bind(R.id.tv_exception_remote)
        TextView tvExceptionRemote;
        /** 收费车位类别*/
        @Bind(R.id.tv_sp_lb)
        TextView tvSpLb;

        /** 应收*/
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        /** 应收单位*/
        @Bind(R.id.tv_should_pay_unit)
        TextView tvShouldPayUnit;
        /** 实收*/
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        /** 实收单位*/
        @Bind(R.id.tv_real_pay_unit)
        TextView tvRealPayUnit;
        /** 实收+应收*/
        @Bind(R.id.ll_income)
        LinearLayout llIncome;

        /** 车主*/
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        /** 车主*/
        @Bind(R.id.ll_user_name)
        LinearLayout llUserName;
        /** 车主分组*/
        @Bind(R.id.tv_user_group_name)
        TextView tvUserGroupName;
        /** 车主分组*/
        @Bind(R.id.ll_user_group_name)
        LinearLayout llUserGroupName;
        
        /**入放口名称*/
        @Bind(R.id.tv_entry_exit)
        TextView tvEntryExit;
        /**
         * Section holding the entry/exit name; visible only in view type 2.
         */
        @Bind(R.id.ll_entry_exit)
        LinearLayout llEntryExit;
        
        /**时间标签名称*/
        @Bind(R.id.tv_time_lable)
        TextView tvTimeLable;
        /**时间*/
        @Bind(R.id.tv_time)
        TextView tvTime;
        /**
         * Hidden in view type 1. getView makes it visible for every row before the switch, and case 1 hides it again.
         */
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        
        /**待缴金额*/
        @Bind(R.id.tv_exp_money)
        TextView tvExpMoney;
        /**待缴金额单位*/
        @Bind(R.id.tv_exp_money_unit)
        TextView tvExpMoneyUnit;
        /**
         * Unpaid-amount section; always shown in type 1, shown in type 2 only when unPaid is above
         * 0.
         */
        @Bind(R.id.ll_exp_money)
        LinearLayout llExpMoney;
        
        /**停留开始时间*/
        @Bind(R.id.tv_time_in)
        TextView tvTimeIn;
        /**
         * Start-time section; visible only in view type 1.
         */
        @Bind(R.id.ll_time_in)
        LinearLayout llTimeIn;
        /**停留结束时间*/
        @Bind(R.id.tv_time_out)
        TextView tvTimeOut;
        /**
         * End-time section; visible only in view type 1.
         */
        @Bind(R.id.ll_time_out)
        LinearLayout llTimeOut;
        
        /**放行原因*/
        @Bind(R.id.tv_reason_letgo)
        TextView tvReasonLetgo;
        /**
         * Release-reason section; visible only in view type 2.
         */
        @Bind(R.id.ll_reason_letgo)
        LinearLayout llReasonLetgo;

        /**停留时长*/
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        /**
         * Stay-time section; visible in type 1, and in type -1 only for device type 1.
         */
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;

        /**
         * 构造函数
         * 
         * @param view
         *            缓存视图
         */
        ViewHolder(View view) { ButterKnife.bind(this,view);}
    }

}
