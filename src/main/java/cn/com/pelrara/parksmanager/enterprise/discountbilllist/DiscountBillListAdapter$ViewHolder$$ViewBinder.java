/*
 * Attaches each view field of DiscountBillListAdapter.ViewHolder to its child view in a row
 * layout, and later detaches them again. bind looks up every id in the source through the finder,
 * requires each view to exist, and casts it to the declared type of its field. unbind sets the
 * same twenty-one fields back to null. The ViewHolder constructor reaches this class through
 * ButterKnife.bind, so bind has finished before the adapter reads any holder field.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * Bounding T by ViewHolder lets the same binder fill a ViewHolder or any subclass of it, because
 * every field written here is declared on ViewHolder.
 */
public class DiscountBillListAdapter$ViewHolder$$ViewBinder<T extends DiscountBillListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, because each view only has to live until it is
        // cast and stored on the target.
        View view;
        // The description strings name the holder fields exactly as declared, so any error message
        // points at the field that failed.
        view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
        target.mTvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
        // This view is cast to FrameLayout. The adapter calls setBackgroundResource on it, and
        // that call relies on this cast succeeding.
        view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
        target.mFlHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
        target.mLlHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
        view = finder.findRequiredView(source, R.id.tv_business_name, "field 'mTvBusinessName'");
        target.mTvBusinessName = finder.castView(view, R.id.tv_business_name, "field 'mTvBusinessName'");
        view = finder.findRequiredView(source, R.id.tv_business_type, "field 'mTvBusinessType'");
        target.mTvBusinessType = finder.castView(view, R.id.tv_business_type, "field 'mTvBusinessType'");
        view = finder.findRequiredView(source, R.id.ll_business_type, "field 'mLlBusinessType'");
        target.mLlBusinessType = finder.castView(view, R.id.ll_business_type, "field 'mLlBusinessType'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
        target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
        view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'mLlPayType'");
        target.mLlPayType = finder.castView(view, R.id.ll_pay_type, "field 'mLlPayType'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'mTvPayTime'");
        target.mTvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'mTvPayTime'");
        view = finder.findRequiredView(source, R.id.ll_pay_time, "field 'mLlPayTime'");
        target.mLlPayTime = finder.castView(view, R.id.ll_pay_time, "field 'mLlPayTime'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.ll_count, "field 'mLlCount'");
        target.mLlCount = finder.castView(view, R.id.ll_count, "field 'mLlCount'");
        view = finder.findRequiredView(source, R.id.tv_should_pay_label, "field 'mTvShouldPayLabel'");
        target.mTvShouldPayLabel = finder.castView(view, R.id.tv_should_pay_label, "field 'mTvShouldPayLabel'");
        view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'mTvShouldPay'");
        target.mTvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'mTvShouldPay'");
        view = finder.findRequiredView(source, R.id.ll_should, "field 'mLlShould'");
        target.mLlShould = finder.castView(view, R.id.ll_should, "field 'mLlShould'");
        view = finder.findRequiredView(source, R.id.tv_real_pay_label, "field 'mTvRealPayLabel'");
        target.mTvRealPayLabel = finder.castView(view, R.id.tv_real_pay_label, "field 'mTvRealPayLabel'");
        view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'mTvRealPay'");
        target.mTvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'mTvRealPay'");
        view = finder.findRequiredView(source, R.id.ll_real, "field 'mLlReal'");
        target.mLlReal = finder.castView(view, R.id.ll_real, "field 'mLlReal'");
        // These last two fields have no "m" prefix. The description strings follow the actual
        // field names, so they must be changed together with any rename.
        view = finder.findRequiredView(source, R.id.tv_discount_name, "field 'tvDiscountName'");
        target.tvDiscountName = finder.castView(view, R.id.tv_discount_name, "field 'tvDiscountName'");
        view = finder.findRequiredView(source, R.id.ll_discount_name, "field 'llDiscountName'");
        target.llDiscountName = finder.castView(view, R.id.ll_discount_name, "field 'llDiscountName'");
    }

    @Override
    public void unbind(T target) {
        target.mTvHeadPortraitsName = null;
        target.mFlHeadPortraitsBg = null;
        target.mTvTitle = null;
        target.mLlHeadPortraitsAndTitle = null;
        target.mTvBusinessName = null;
        target.mTvBusinessType = null;
        target.mLlBusinessType = null;
        target.mTvPayType = null;
        target.mLlPayType = null;
        target.mTvPayTime = null;
        target.mLlPayTime = null;
        target.mTvCount = null;
        target.mLlCount = null;
        target.mTvShouldPayLabel = null;
        target.mTvShouldPay = null;
        target.mLlShould = null;
        target.mTvRealPayLabel = null;
        target.mTvRealPay = null;
        target.mLlReal = null;
        target.tvDiscountName = null;
        target.llDiscountName = null;
    }
}
