/*
 * Connects ParkManagerActivity's @Bind fields to the views of its inflated layout, and later
 * releases them. bind walks a fixed list of resource ids. For each id it asks the ButterKnife
 * finder for the view in the given source, casts it to the declared field type and stores it on
 * the target. unbind sets the same fields back to null. Both methods name the same set of fields,
 * so a binding added to or removed from the activity must be changed in both. bind has to run
 * before the activity reads any of these fields.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkManagerActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.ParkManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches; the activity passes itself through
   * ButterKnife.bind(this). Each pair of lines reuses the single local view. findRequiredView
   * fails when the id is absent from the layout, and castView fails when the found view cannot be
   * assigned to the field. In both cases the quoted description names the field in the error.
   * Every lookup is required, so a layout lacking any one of these ids stops binding at that
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fShouRu, "field 'fShouRu'");
    target.fShouRu = finder.castView(view, R.id.fShouRu, "field 'fShouRu'");
    view = finder.findRequiredView(source, R.id.fCars, "field 'fCars'");
    target.fCars = finder.castView(view, R.id.fCars, "field 'fCars'");
    view = finder.findRequiredView(source, R.id.fPerson, "field 'fPerson'");
    target.fPerson = finder.castView(view, R.id.fPerson, "field 'fPerson'");
    view = finder.findRequiredView(source, R.id.iv_income, "field 'ivIncome'");
    target.ivIncome = finder.castView(view, R.id.iv_income, "field 'ivIncome'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.ll_car, "field 'llCar'");
    target.llCar = finder.castView(view, R.id.ll_car, "field 'llCar'");
    view = finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'");
    target.ivPerson = finder.castView(view, R.id.iv_person, "field 'ivPerson'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson'");
    target.llPerson = finder.castView(view, R.id.ll_person, "field 'llPerson'");
    view = finder.findRequiredView(source, R.id.menu_layout_right_image, "field 'menuLayoutRightImage'");
    target.menuLayoutRightImage = finder.castView(view, R.id.menu_layout_right_image, "field 'menuLayoutRightImage'");
    view = finder.findRequiredView(source, R.id.menu_title, "field 'menuTitle'");
    target.menuTitle = finder.castView(view, R.id.menu_title, "field 'menuTitle'");
    view = finder.findRequiredView(source, R.id.menu_title_layout, "field 'menuTitleLayout'");
    target.menuTitleLayout = finder.castView(view, R.id.menu_title_layout, "field 'menuTitleLayout'");
    // xListView is the history list in the right-hand drawer. Right after binding, the activity
    // casts its layout params to LinearLayout.LayoutParams, so the view must sit inside a
    // LinearLayout in this layout.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // The activity locks and unlocks this drawer as tabs change. The view found for this id must
    // really be a DrawerLayout, or castView fails.
    view = finder.findRequiredView(source, R.id.drawer_layout_manager, "field 'drawerLayoutManager'");
    target.drawerLayoutManager = finder.castView(view, R.id.drawer_layout_manager, "field 'drawerLayoutManager'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view = finder.findRequiredView(source, R.id.fDevice, "field 'fDevice'");
    target.fDevice = finder.castView(view, R.id.fDevice, "field 'fDevice'");
    view = finder.findRequiredView(source, R.id.iv_equipment, "field 'ivEquipment'");
    target.ivEquipment = finder.castView(view, R.id.iv_equipment, "field 'ivEquipment'");
    view = finder.findRequiredView(source, R.id.tv_equipment, "field 'tvEquipment'");
    target.tvEquipment = finder.castView(view, R.id.tv_equipment, "field 'tvEquipment'");
    view = finder.findRequiredView(source, R.id.ll_equipment, "field 'llEquipment'");
    target.llEquipment = finder.castView(view, R.id.ll_equipment, "field 'llEquipment'");
    // The field name mImgOperate does not follow the id name img_operate. The id decides which
    // view is bound, not the field name.
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_park_region, "field 'llParkRegion'");
    target.llParkRegion = finder.castView(view, R.id.ll_park_region, "field 'llParkRegion'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    view = finder.findRequiredView(source, R.id.tv_upground, "field 'tvUpground'");
    target.tvUpground = finder.castView(view, R.id.tv_upground, "field 'tvUpground'");
    view = finder.findRequiredView(source, R.id.tv_underground, "field 'tvUnderground'");
    target.tvUnderground = finder.castView(view, R.id.tv_underground, "field 'tvUnderground'");
    view = finder.findRequiredView(source, R.id.rb_upground, "field 'rbUpground'");
    target.rbUpground = finder.castView(view, R.id.rb_upground, "field 'rbUpground'");
    view = finder.findRequiredView(source, R.id.rb_underground, "field 'rbUnderground'");
    target.rbUnderground = finder.castView(view, R.id.rb_underground, "field 'rbUnderground'");
    view = finder.findRequiredView(source, R.id.rb_region_type, "field 'rbRegionType'");
    target.rbRegionType = finder.castView(view, R.id.rb_region_type, "field 'rbRegionType'");
    // A second XListView, for the park region list in the same drawer. It is separate from
    // xListView, which holds the history rows.
    view = finder.findRequiredView(source, R.id.xlv_park_region, "field 'xlvParkRegion'");
    target.xlvParkRegion = finder.castView(view, R.id.xlv_park_region, "field 'xlvParkRegion'");
  }

  /**
   * Releases exactly the fields bind assigned, so the target no longer holds references into the
   * view tree. Any of these fields read after this call is null.
   */
  @Override public void unbind(T target) {
    target.fShouRu = null;
    target.fCars = null;
    target.fPerson = null;
    target.ivIncome = null;
    target.tvIncome = null;
    target.llIncome = null;
    target.ivCar = null;
    target.tvCar = null;
    target.llCar = null;
    target.ivPerson = null;
    target.tvPerson = null;
    target.llPerson = null;
    target.menuLayoutRightImage = null;
    target.menuTitle = null;
    target.menuTitleLayout = null;
    target.xListView = null;
    target.right = null;
    target.drawerLayoutManager = null;
    target.tvBack = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.imgSetting = null;
    target.fDevice = null;
    target.ivEquipment = null;
    target.tvEquipment = null;
    target.llEquipment = null;
    target.mImgOperate = null;
    target.llParkRegion = null;
    target.llHistory = null;
    target.tvUpground = null;
    target.tvUnderground = null;
    target.rbUpground = null;
    target.rbUnderground = null;
    target.rbRegionType = null;
    target.xlvParkRegion = null;
  }
}
