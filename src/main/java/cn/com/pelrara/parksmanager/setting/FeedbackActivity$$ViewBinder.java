/*
 * Wires the feedback screen's six views into the activity's fields by resource id when bind is
 * called, and nulls each of them on unbind. The views are the heading, two character counters, two
 * input fields and the submit button. Each lookup goes through findRequiredView, so a layout
 * missing any of these ids makes bind fail and name the field. castView then checks the found view
 * against the field's type. One local view variable is reused for every lookup.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class FeedbackActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.setting.FeedbackActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = ((TextView)finder.castView(view, R.id.home_title, "field 'homeTitle'"));
    view = (View)finder.findRequiredView(source, R.id.tvContentCount, "field 'tvContentCount'");
    target.tvContentCount = ((TextView)finder.castView(view, R.id.tvContentCount, "field 'tvContentCount'"));
    view = (View)finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = ((EditText)finder.castView(view, R.id.etContent, "field 'etContent'"));
    view = (View)finder.findRequiredView(source, R.id.tvContactInfoCount, "field 'tvContactInfoCount'");
    target.tvContactInfoCount = ((TextView)finder.castView(view, R.id.tvContactInfoCount, "field 'tvContactInfoCount'"));
    view = (View)finder.findRequiredView(source, R.id.etContactInfo, "field 'etContactInfo'");
    target.etContactInfo = ((EditText)finder.castView(view, R.id.etContactInfo, "field 'etContactInfo'"));
    view = (View)finder.findRequiredView(source, R.id.bSubmit, "field 'bSubmit'");
    target.bSubmit = ((Button)finder.castView(view, R.id.bSubmit, "field 'bSubmit'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // After unbind the activity no longer holds the views, so none of these fields may be used
    // until bind runs again.
    target.homeTitle = null;
    target.tvContentCount = null;
    target.etContent = null;
    target.tvContactInfoCount = null;
    target.etContactInfo = null;
    target.bSubmit = null;
  }
}
