/*
 * Wires the road-side park manager screen's layout views into the fields of a
 * RoadSideParkManagerActivity through ButterKnife's Finder, and clears those fields again. bind is
 * called with the inflated source before any field is read, and unbind runs after the screen is
 * done with its views. Each view id is looked up and assigned to one field, in the same order in
 * both methods.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by the activity class so the code can write that activity's package-visible fields
 * directly, without reflection.
 */
public class RoadSideParkManagerActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field the view is first found by id and then cast to the field's declared type; the
   * quoted string is the field description ButterKnife puts into its error message when a lookup
   * or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is the required variant, so a layout without R.id.fShouRu makes bind fail
    // here rather than leaving fShouRu null for later code to trip over.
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
    // castView infers the target type from the assignment, so this id must resolve to the custom
    // XListView class or the cast fails during bind.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.drawer_layout_manager, "field 'drawerLayoutManager'");
    target.drawerLayoutManager = finder.castView(view, R.id.drawer_layout_manager, "field 'drawerLayoutManager'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity stops holding the view
   * hierarchy; reading any of these fields after this call yields null.
   */
  @Override
  public void unbind(T target) {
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
    target.drawerLayoutManager = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.tvBack = null;
    target.imgSetting = null;
    target.mImgOperate = null;
  }
}
