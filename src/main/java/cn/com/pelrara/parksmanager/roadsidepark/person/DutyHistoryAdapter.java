/*
 * Turns each HandOver record into a list row. The row shows a two-character avatar label, the
 * operator name, login and logout times, the amount received and the amount still owed. The row
 * view and its ViewHolder are reused through view tags. The amounts come from parsing the record's
 * comma-separated money string on every getView call.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.content.Context;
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
import cn.com.pelrara.parksmanager.bo.HandOver;

import java.util.List;

/**
 * 上岗历史记录适配器
 */
public class DutyHistoryAdapter extends BaseAdapter {

  private Context context;
  private List<HandOver> data;
  private LayoutInflater inflater;

  private boolean isShowParkName = false;
  private boolean isShowTaiGan = false;
  private boolean isVip =false;

  public DutyHistoryAdapter(Context context, List<HandOver> data) {
    this.context = context;
    this.data = data;
  }

  /**
   * A null or empty list both count as empty. getCount then reports 0, and getItem and getView
   * return null.
   */
  private boolean isDataEmpty() {
    return data == null || data.isEmpty();
  }

  /**
   * 设置是否显示车场名称
   *
   * @param isShowParkName true显示，false不显示
   */
  public void setShowParkName(boolean isShowParkName) {
    this.isShowParkName = isShowParkName;
  }

  public void setShowTaiGan(boolean isShowTaiGan){
    this.isShowTaiGan = isShowTaiGan;
  }

  public void setVip(boolean vip){
    this.isVip = vip;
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
    // The id is just the position, so ids are not stable when the list changes order.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (isDataEmpty()) {
      return null;
    }
    HandOver curItem = data.get(position);
    ViewHolder holder;
    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.duty_history_item, null);
      holder = new ViewHolder(convertView);
      // Resource ids serve as tag keys, so one view can hold the holder under firstparm and its
      // current record under secondparm.
      convertView.setTag(R.string.firstparm, holder);
    } else {
      holder = (ViewHolder) convertView.getTag(R.string.firstparm);
    }
    //金额信息共4项，number1：应收，number2：已收
    String[] numbers = null;
    // The money string is parsed only when it splits into exactly four parts, otherwise both
    // amounts stay 0. Part one is the amount owed and part two the amount received. For example,
    // "120.5,80,a,b" gives 120.5 and 80, so 40.5 is shown as unpaid. A non-numeric first or second
    // part throws NumberFormatException.
    if(!StringUtil.isNull(curItem.getMoneyInfo())){
      numbers = curItem.getMoneyInfo().split(",");
    }
    double shouldPay = 0, alreadyPay = 0;
    if(numbers!=null && numbers.length==4){
      shouldPay =Double.parseDouble(numbers[0]);
      alreadyPay =Double.parseDouble(numbers[1]);
    }
    holder.mFlHeadPortraitsBg.setBackgroundResource(R.drawable.bg_user);
    String strName = curItem.getOperatorName();
    // The avatar keeps only the last two characters of the name, so "ABCD" shows "CD". Names of
    // one or two characters are shown whole.
    if (strName.length() > 2) {
      strName = strName.substring(strName.length() - 2);
    }
    holder.mTvHeadPortraitsName.setText(strName);
    holder.mTvTitle.setVisibility(View.GONE);

    holder.mTvPersonName.setText(curItem.getOperatorName());

    //上岗时间
    holder.mTvDutyStarttime.setText(curItem.getLoginTime());
    holder.mTvDutyEndtime.setText(curItem.getLogoutTime());
    //金额
    StringUtil.changeUnit(alreadyPay,holder.mTvAlreadyPaidUnit);
    holder.mTvAlreadyPaid.setText(StringUtil.formatNum(alreadyPay,1));

    StringUtil.changeUnit(shouldPay-alreadyPay,holder.mTvNotPayUnit);
    holder.mTvNotPay.setText(StringUtil.formatNum(shouldPay-alreadyPay,1));

    // Stores the record on the row so code holding only the view can reach it.
    convertView.setTag(R.string.secondparm, curItem);
    return convertView;
  }

  /**
   * Holds the row's views once per inflated row. ButterKnife.bind fills them from
   * DutyHistoryAdapter$ViewHolder$$ViewBinder.
   */
  static class ViewHolder {

    @Bind(R.id.tv_head_portraits_name) TextView mTvHeadPortraitsName;
    @Bind(R.id.fl_head_portraits_bg) FrameLayout mFlHeadPortraitsBg;
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.ll_head_portraits_and_title) LinearLayout mLlHeadPortraitsAndTitle;
    @Bind(R.id.tv_person_name) TextView mTvPersonName;

    @Bind(R.id.tv_duty_starttime) TextView mTvDutyStarttime;
    @Bind(R.id.tv_duty_endtime) TextView mTvDutyEndtime;
    @Bind(R.id.tv_already_paid) TextView mTvAlreadyPaid;
    @Bind(R.id.tv_already_paid_unit) TextView mTvAlreadyPaidUnit;
    @Bind(R.id.tv_not_pay) TextView mTvNotPay;
    @Bind(R.id.tv_not_pay_unit) TextView mTvNotPayUnit;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
