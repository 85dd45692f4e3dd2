/*
 * Supplies DiscountBill records to a list widget as rows inflated from
 * R.layout.discount_bill_item. getView inflates a row only when no recycled view is passed in. It
 * stores a ViewHolder on the row under the tag key R.string.firstparm so that later calls reuse
 * the bound child views, and then fills those views from the bill at that position. Discount type
 * and business type choose their labels through switches over integer codes, and the payment type
 * is matched against PayType.values(). The bill itself is stored under R.string.secondparm so that
 * code holding the row can recover it.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.annotation.SuppressLint;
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
import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DiscountType;
import cn.com.pelrara.parksmanager.bo.PayType;

import java.util.List;

public class DiscountBillListAdapter extends BaseAdapter {
    /**
     * Kept by reference and allowed to be null. Both null and empty mean zero rows.
     */
    private List<DiscountBill> data;
    private Context mContext; //当前上下文
    private int[] userbg = new int[]{R.drawable.bg_user0, R.drawable.bg_user1,
            R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4, R.drawable.bg_user5};

    /**
     * The list is stored as given, not copied, so changes the caller makes to it are seen on the
     * next getCount or getView.
     */
    public DiscountBillListAdapter(List<DiscountBill> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * 检测当前列表是否为空
     */
    private boolean isDataEmpty() {
        // A null check comes first, so isEmpty is never called on a null list.
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, where data.size() would throw.
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Null is returned only for an empty or null list. Otherwise the position must be within
        // the list, or List.get throws.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the bill, when the list
        // changes.
        return position;
    }

    @SuppressLint("ViewTag")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        ViewHolder holder;
        DiscountBill curItem = data.get(position);
        // The row is inflated only when the widget offers no recycled view. Passing parent with
        // false applies the layout params without attaching the row yet.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.discount_bill_item, parent, false);
            holder = new ViewHolder(convertView);
            // Keyed tags require an id that comes from the application's resources, so a string
            // resource id serves as the key. The holder then rides on the row for reuse.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            // This relies on every recycled row having been created by the branch above, which set
            // this tag.
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // For a null entry none of the child views are written, but the row is still tagged and
        // returned.
        if (curItem != null) {
            //折扣类型
            switch (curItem.getDiscountType()) {
                case 0:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_OTHER.getName());
                    holder.mTvHeadPortraitsName.setText("未知");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_OTHER.getBackground());
                    break;
                case 1:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_DURATION.getName());
                    holder.mTvHeadPortraitsName.setText("时长");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_DURATION.getBackground());
                    break;
                case 2:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_FREE.getName());
                    holder.mTvHeadPortraitsName.setText("次券");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_FREE.getBackground());
                    break;
                case 3:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_VOUCHER.getName());
                    holder.mTvHeadPortraitsName.setText("代券");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_VOUCHER.getBackground());
                    break;
                case 4:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_QUOTA.getName());
                    holder.mTvHeadPortraitsName.setText("定额");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_QUOTA.getBackground());
                    break;
                case 5:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_RATE.getName());
                    holder.mTvHeadPortraitsName.setText("折扣");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_RATE.getBackground());
                    break;
                case 6:
                    holder.mTvTitle.setText(DiscountType.DISCOUNTTYPE_TIMELIMIT.getName());
                    holder.mTvHeadPortraitsName.setText("限免");
                    holder.mFlHeadPortraitsBg.setBackgroundResource(DiscountType.DISCOUNTTYPE_TIMELIMIT.getBackground());
                    break;
                default:
                    break;
            }
            // When StringUtil.isNull accepts the name, a fixed placeholder is shown instead of it.
            holder.tvDiscountName.setText(StringUtil.isNull(curItem.getDiscountName()) ? "未知" : curItem.getDiscountName());
            //商家名称
            holder.mTvBusinessName.setText(StringUtil.isNull2(curItem.getBusinessName()) ? Base.getResources().getString(R.string.unKnown) : curItem.getBusinessName());

            //支付方式
            for (int i = 0; i < PayType.values().length; i++) {
                PayType payType = PayType.values()[i];
                if (payType.getId() == curItem.getPayType()) {
                    holder.mTvPayType.setText(payType.getName());
                }
            }
            //商家类型
            switch (curItem.getBusinessType()) {
                case 0:
                    holder.mTvBusinessType.setText("车场");
                    break;
                case 1:
                    holder.mTvBusinessType.setText("商家");
                    break;
                default:
                    holder.mTvBusinessType.setText(Base.getResources().getString(R.string.unKnown));
                    break;
            }

            //交易时间
            holder.mTvPayTime.setText(StringUtil.isNull2(curItem.getBillTime()) ? Base.getResources().getString(R.string.unKnown) : curItem.getBillTime());
            //数量
            holder.mTvCount.setText(String.valueOf(curItem.getCount()) + "张");
            //应收款
            holder.mTvShouldPay.setText(StringUtil.formatMoneyNum(Math.abs(curItem.getShould())));
            //实收款
            holder.mTvRealPay.setText(StringUtil.formatMoneyNum(Math.abs(curItem.getPaid())));

        }
        // Stored after the branch above, so even a null bill is placed under this key for whoever
        // later reads the row.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }


    /**
     * The fields have package access so that the binder in this package can assign them directly.
     */
    static class ViewHolder {
        @Bind(R.id.tv_head_portraits_name)
        TextView mTvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout mFlHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout mLlHeadPortraitsAndTitle;
        @Bind(R.id.tv_business_name)
        TextView mTvBusinessName;
        @Bind(R.id.tv_business_type)
        TextView mTvBusinessType;
        @Bind(R.id.ll_business_type)
        LinearLayout mLlBusinessType;
        @Bind(R.id.tv_pay_type)
        TextView mTvPayType;
        @Bind(R.id.ll_pay_type)
        LinearLayout mLlPayType;
        @Bind(R.id.tv_pay_time)
        TextView mTvPayTime;
        @Bind(R.id.ll_pay_time)
        LinearLayout mLlPayTime;
        @Bind(R.id.tv_count)
        TextView mTvCount;
        @Bind(R.id.ll_count)
        LinearLayout mLlCount;
        @Bind(R.id.tv_should_pay_label)
        TextView mTvShouldPayLabel;
        @Bind(R.id.tv_should_pay)
        TextView mTvShouldPay;
        @Bind(R.id.ll_should)
        LinearLayout mLlShould;
        @Bind(R.id.tv_real_pay_label)
        TextView mTvRealPayLabel;
        @Bind(R.id.tv_real_pay)
        TextView mTvRealPay;
        @Bind(R.id.ll_real)
        LinearLayout mLlReal;
        @Bind(R.id.tv_discount_name)
        TextView tvDiscountName;
        @Bind(R.id.ll_discount_name)
        LinearLayout llDiscountName;

        ViewHolder(View view) {
            // Fills every annotated field at once from the inflated row, and fails if any of the
            // ids is missing from the layout.
            ButterKnife.bind(this, view);
        }
    }

}
