/*
 * Fills an InParkCarsActivity's view fields from its inflated layout by resource id, and routes
 * clicks on six date-range rows to the activity's onClick. bind must run once the content view
 * exists, and every field it sets stays usable until unbind clears it. Each lookup is required, so
 * a layout without one of these ids fails during binding, not later with a null field. The
 * activity binds in onCreate and unbinds in onDestroy.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * Generic over the activity type, so ButterKnife.bind on the activity or a subclass of it can use
 * this binder, with the field assignments typed to the target.
 */
public class InParkCarsActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.car.InParkCarsActivity>
		implements ButterKnife.ViewBinder<T>
{
	/**
	 * findRequiredView throws if source has no view with the id, and the quoted text names the
	 * field or method in that error. castView then casts to the declared field type, so a view
	 * whose class doesn't match the field's also fails here, naming the field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.ll_entrance_layout, "field 'llEntranceLayout'");
		target.llEntranceLayout = finder.castView(view, R.id.ll_entrance_layout, "field 'llEntranceLayout'");
		view = finder.findRequiredView(source, R.id.tv_entrance_reset, "field 'tvEntranceReset'");
		target.tvEntranceReset = finder.castView(view, R.id.tv_entrance_reset, "field 'tvEntranceReset'");
		view = finder.findRequiredView(source, R.id.tv_entrance_ok, "field 'tvEntranceOk'");
		target.tvEntranceOk = finder.castView(view, R.id.tv_entrance_ok, "field 'tvEntranceOk'");
		view = finder.findRequiredView(source, R.id.in_park_dl, "field 'inParkDl'");
		target.inParkDl = finder.castView(view, R.id.in_park_dl, "field 'inParkDl'");
		// The list view's id is the generic xListView, not a name built from the field. A layout
		// must use that id for xlvInParkCars to bind.
		view = finder.findRequiredView(source, R.id.xListView, "field 'xlvInParkCars'");
		target.xlvInParkCars = finder.castView(view, R.id.xListView, "field 'xlvInParkCars'");
		view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
		target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
		view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
		target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
		view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
		target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
		view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
		target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
		view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
		target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
		view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
		target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
		view = finder.findRequiredView(source, R.id.et_plate, "field 'etPlate'");
		target.etPlate = finder.castView(view, R.id.et_plate, "field 'etPlate'");
		// These six TextViews are the labels of the date-range choices. The activity puts them in
		// an array and recolours them by index, so their order matters there, not here.
		view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
		target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
		view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
		target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
		view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
		target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
		view = finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
		target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
		view = finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
		target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
		view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
		target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
		view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
		target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
		view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
		target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
		view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
		target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
		view = finder.findRequiredView(source, R.id.ll_entrance_layout_title, "field 'mLlEntranceLayoutTitle'");
		target.mLlEntranceLayoutTitle = finder.castView(view, R.id.ll_entrance_layout_title, "field 'mLlEntranceLayoutTitle'");
		// These ids come from the activity's @OnClick list. Each one forwards the clicked view to
		// the single onClick, which tells them apart by id. The start and end time labels are not
		// wired here; the activity attaches its own listener to those.
		view = finder.findRequiredView(source, R.id.ll_today, "method 'onClick'");
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still being
		// handled, so a quick double tap on a row runs onClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_this_week, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_this_month, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_season, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_thisyear, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_user_defined, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the fields are nulled. The listeners set in bind stay on the views, and they hold the
	 * target until the views themselves are released.
	 */
	@Override public void unbind(T target)
	{
		target.llEntranceLayout = null;
		target.tvEntranceReset = null;
		target.tvEntranceOk = null;
		target.inParkDl = null;
		target.xlvInParkCars = null;
		target.llNoNetwork = null;
		target.llXlistNoData = null;
		target.tvTitleName = null;
		target.imgOperate = null;
		target.llImgOperate = null;
		target.llImgMore = null;
		target.etPlate = null;
		target.mRbToday = null;
		target.mRbThisWeek = null;
		target.mRbThisMonth = null;
		target.mRbSeason = null;
		target.mRbThisYear = null;
		target.mRbUserDefined = null;
		target.mTvStartTime = null;
		target.mTvEndTime = null;
		target.mLlStartEndTime = null;
		target.mLlEntranceLayoutTitle = null;
	}
}
