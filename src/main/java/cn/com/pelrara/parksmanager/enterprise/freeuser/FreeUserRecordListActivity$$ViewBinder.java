/*
 * Binds FreeUserRecordListActivity's annotated view fields and its click handler to the inflated
 * layout through ButterKnife. bind finds each resource id in the source through the Finder, casts
 * the view to the field's declared type and stores it on the target. Nine of these views also get
 * a listener that forwards clicks to target.onClick. unbind later sets every field back to null.
 * Every lookup is required, so bind can only run once the layout is set.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by the activity so that this code can assign the activity's fields, which are
 * declared without an access modifier; that only works because this class lives in the same
 * package.
 */
public class FreeUserRecordListActivity$$ViewBinder<T extends FreeUserRecordListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For the activity's ButterKnife.bind(this) call, source is the activity itself, and all views
     * are looked up in its content view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each looked-up view, so the listener is attached to the same
        // instance that was just cast and stored.
        View view;
        // findRequiredView throws when the id is absent, quoting the description string. A layout
        // id that is removed or renamed therefore fails at bind time instead of leaving a null
        // field that would crash later.
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        // The description names both the field and onClick because this view serves both, so a
        // missing view is reported against both uses.
        view = (View) finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore' and method 'onClick'");
        target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
        // DebouncingOnClickListener ignores further clicks on debounced views until its posted
        // re-enable runs. doClick passes the clicked view on so that onClick can switch on its id.
        // initView later replaces this listener on ll_img_more, tv_filter_reset and tv_filter_ok.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id and the field name differ here: R.id.xListView is stored in xvPark, the list the
        // activity fills with records.
        view = (View) finder.findRequiredView(source, R.id.xListView, "field 'xvPark'");
        target.xvPark = (XListView) finder.castView(view, R.id.xListView, "field 'xvPark'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
        target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
        view = (View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
        target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
        view = (View) finder.findRequiredView(source, R.id.ll_plate, "field 'llPlate'");
        target.llPlate = (LinearLayout) finder.castView(view, R.id.ll_plate, "field 'llPlate'");
        view = (View) finder.findRequiredView(source, R.id.ll_group_plate, "field 'llGroupPlate'");
        target.llGroupPlate = (LinearLayout) finder.castView(view, R.id.ll_group_plate, "field 'llGroupPlate'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset' and method 'onClick'");
        target.tvFilterReset = (TextView) finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk' and method 'onClick'");
        target.tvFilterOk = (TextView) finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The drawer layout holds the filter panel, and the activity opens and closes its
        // right-hand drawer.
        view = (View) finder.findRequiredView(source, R.id.dl_layout, "field 'dlLayout'");
        target.dlLayout = (DrawerLayout) finder.castView(view, R.id.dl_layout, "field 'dlLayout'");
        // Each date option binds as a pair. The rb_ TextView is the label the activity recolours
        // and marks with a drawable, and the surrounding ll_ row is the view that takes the click.
        view = (View) finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
        target.mRbToday = (TextView) finder.castView(view, R.id.rb_today, "field 'mRbToday'");
        view = (View) finder.findRequiredView(source, R.id.ll_today, "field 'mLlToday' and method 'onClick'");
        target.mLlToday = (LinearLayout) finder.castView(view, R.id.ll_today, "field 'mLlToday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
        target.mRbThisWeek = (TextView) finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
        view = (View) finder.findRequiredView(source, R.id.ll_this_week, "field 'mLlThisWeek' and method 'onClick'");
        target.mLlThisWeek = (LinearLayout) finder.castView(view, R.id.ll_this_week, "field 'mLlThisWeek'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
        target.mRbThisMonth = (TextView) finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
        view = (View) finder.findRequiredView(source, R.id.ll_this_month, "field 'mLlThisMonth' and method 'onClick'");
        target.mLlThisMonth = (LinearLayout) finder.castView(view, R.id.ll_this_month, "field 'mLlThisMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
        target.mRbSeason = (TextView) finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
        view = (View) finder.findRequiredView(source, R.id.ll_season, "field 'mLlSeason' and method 'onClick'");
        target.mLlSeason = (LinearLayout) finder.castView(view, R.id.ll_season, "field 'mLlSeason'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
        target.mRbThisYear = (TextView) finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
        // The id is ll_thisyear with no separator before "year", and it matches both the
        // mLlThisyear field and the case in the activity's onClick switch.
        view = (View) finder.findRequiredView(source, R.id.ll_thisyear, "field 'mLlThisyear' and method 'onClick'");
        target.mLlThisyear = (LinearLayout) finder.castView(view, R.id.ll_thisyear, "field 'mLlThisyear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
        target.mRbUserDefined = (TextView) finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
        view = (View) finder.findRequiredView(source, R.id.ll_user_defined, "field 'mLlUserDefined' and method 'onClick'");
        target.mLlUserDefined = (LinearLayout) finder.castView(view, R.id.ll_user_defined, "field 'mLlUserDefined'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row holds the start and end date labels, and the activity only shows it for the
        // user-defined range option.
        view = (View) finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartAndEndTime'");
        target.mLlStartAndEndTime = (LinearLayout) finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartAndEndTime'");
        // img_operate and ll_img_operate get no listener here; initView attaches the activity's
        // own handler to ll_img_operate.
        view = (View) finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
        target.imgOperate = (ImageView) finder.castView(view, R.id.img_operate, "field 'imgOperate'");
        view = (View) finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
        target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    }

    /**
     * Nulls all twenty-seven fields set in bind, in the same order. The click listeners set in
     * bind are not removed and stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleName = null;
        target.llImgMore = null;
        target.xvPark = null;
        target.llNoNetwork = null;
        target.llXlistNoData = null;
        target.llPlate = null;
        target.llGroupPlate = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvFilterReset = null;
        target.tvFilterOk = null;
        target.dlLayout = null;
        target.mRbToday = null;
        target.mLlToday = null;
        target.mRbThisWeek = null;
        target.mLlThisWeek = null;
        target.mRbThisMonth = null;
        target.mLlThisMonth = null;
        target.mRbSeason = null;
        target.mLlSeason = null;
        target.mRbThisYear = null;
        target.mLlThisyear = null;
        target.mRbUserDefined = null;
        target.mLlUserDefined = null;
        target.mLlStartAndEndTime = null;
        target.imgOperate = null;
        target.llImgOperate = null;
    }
}
