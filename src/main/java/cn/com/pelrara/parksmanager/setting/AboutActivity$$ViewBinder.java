/*
 * Binds the about screen's heading and version text views from the inflated layout into the
 * activity's fields by resource id, and clears both fields again on unbind.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class AboutActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.setting.AboutActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with the quoted field name in its message if the id is absent, and
    // castView fails if the view is not a TextView.
    View view = (View)finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = ((TextView)finder.castView(view, R.id.home_title, "field 'homeTitle'"));
    view = (View)finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = ((TextView)finder.castView(view, R.id.tvVersion, "field 'tvVersion'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.homeTitle = null;
    target.tvVersion = null;
  }
}
