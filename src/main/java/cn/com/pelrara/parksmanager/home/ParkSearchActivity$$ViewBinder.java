/*
 * Fills the ten view fields of a ParkSearchActivity from a layout source and clears them again.
 * bind looks up each view by resource id with findRequiredView and casts it to the field's type
 * with castView, pairing each id with the field named in its description string. unbind sets the
 * same ten fields to null so the activity stops holding the views. ButterKnife.bind on the
 * activity reaches this class, so it must run after the layout is set, or the required lookups
 * fail.
 */
package cn.com.pelrara.parksmanager.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class ParkSearchActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.home.ParkSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field takes the cast result rather than this
    // raw view.
    View view;
    // findRequiredView fails with an error that names the description string when the id is absent
    // from the source, so a missing view stops binding at the first gap instead of leaving a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.et_park_search, "field 'etParkSearch'");
    target.etParkSearch = (EditText) finder.castView(view, R.id.et_park_search, "field 'etParkSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = (View) finder.findRequiredView(source, R.id.plate_serch_content, "field 'plateSerchContent'");
    target.plateSerchContent = (LinearLayout) finder.castView(view, R.id.plate_serch_content, "field 'plateSerchContent'");
    view = (View) finder.findRequiredView(source, R.id.lv_search_history, "field 'lvSearchHistory'");
    target.lvSearchHistory = (ListView) finder.castView(view, R.id.lv_search_history, "field 'lvSearchHistory'");
    view = (View) finder.findRequiredView(source, R.id.ll_search_history, "field 'llSearchHistory'");
    target.llSearchHistory = (LinearLayout) finder.castView(view, R.id.ll_search_history, "field 'llSearchHistory'");
    view = (View) finder.findRequiredView(source, R.id.img_clear_search_text, "field 'imgClearSearchText'");
    target.imgClearSearchText = (ImageView) finder.castView(view, R.id.img_clear_search_text, "field 'imgClearSearchText'");
    view = (View) finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory'");
    target.tvClearHistory = (TextView) finder.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'");
    // The layout id xListView feeds the field xlvPark, and the description string carries the
    // field name rather than the id.
    view = (View) finder.findRequiredView(source, R.id.xListView, "field 'xlvPark'");
    target.xlvPark = (XListView) finder.castView(view, R.id.xListView, "field 'xlvPark'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = (View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Must clear the same fields that bind sets; a field left out here would keep its view reachable
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.etParkSearch = null;
    target.tvCancel = null;
    target.plateSerchContent = null;
    target.lvSearchHistory = null;
    target.llSearchHistory = null;
    target.imgClearSearchText = null;
    target.tvClearHistory = null;
    target.xlvPark = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
