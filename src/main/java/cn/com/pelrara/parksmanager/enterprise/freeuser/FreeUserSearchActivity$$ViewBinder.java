/*
 * Copies eight views out of a layout source into the matching fields of a FreeUserSearchActivity,
 * and clears them again. bind finds each view by its resource id with finder.findRequiredView and
 * casts it to the field's type with castView, so every one of the eight ids must exist in the
 * layout. unbind nulls the same eight fields. FreeUserSearchActivity calls ButterKnife.unbind from
 * onDestroy, so after that the fields are null.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * The rl_search id is cast into a LinearLayout field and the xListView id fills xlvFreeUser. Each
 * quoted string names the field and is the description the finder uses when it reports a problem
 * with that view.
 */
public class FreeUserSearchActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.img_clear_search_text, "field 'imgClearSearchText'");
    target.imgClearSearchText = finder.castView(view, R.id.img_clear_search_text, "field 'imgClearSearchText'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'xlvFreeUser'");
    target.xlvFreeUser = finder.castView(view, R.id.xListView, "field 'xlvFreeUser'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_serch_content, "field 'llSerchContent'");
    target.llSerchContent = finder.castView(view, R.id.ll_serch_content, "field 'llSerchContent'");
  }

  /**
   * Nulls exactly the fields set in bind, so a field added there needs a line here as well.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.imgClearSearchText = null;
    target.rlSearch = null;
    target.tvCancel = null;
    target.xlvFreeUser = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.llSerchContent = null;
  }
}
