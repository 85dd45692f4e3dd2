/*
 * Binds the title bar, the menu button and the two tab labels of KeyAttentionActivity's layout to
 * its fields by id, and clears them again on unbind. The activity calls bind after setContentView
 * and unbind in onDestroy.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

public class KeyAttentionActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionActivity>
        implements
        ButterKnife.ViewBinder<T> {

  @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_by_park,
        "field 'tvByPark'");
    target.tvByPark = finder.castView(view, R.id.tv_by_park, "field 'tvByPark'");
    view = (View) finder.findRequiredView(source, R.id.tv_by_person,
        "field 'tvByPerson'");
    target.tvByPerson = finder.castView(view, R.id.tv_by_person, "field 'tvByPerson'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_name,
        "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.ll_img_more,
        "field 'llImgMore'");
    // llImgMore must resolve to a LinearLayout, its declared field type, or castView fails.
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
  }

  @Override
public void unbind(T target) {
    // Clearing these four fields mirrors the four lookups in bind.
    target.tvByPark=null;
    target.tvByPerson=null;
    target.tvTitleName=null;
    target.llImgMore=null;
  }
}
