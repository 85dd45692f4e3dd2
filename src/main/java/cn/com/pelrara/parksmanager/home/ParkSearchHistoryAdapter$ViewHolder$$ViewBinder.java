/*
 * Binds the ViewHolder's single text field to the row's tv_search_history view and clears it on
 * unbind; a row without that id fails at bind time through findRequiredView.
 */
package cn.com.pelrara.parksmanager.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkSearchHistoryAdapter$ViewHolder$$ViewBinder<T extends cn.com.pelrara.parksmanager.home.ParkSearchHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.tvSearchHistory = (TextView) finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
  }

  @Override
  public void unbind(T target) {
    target.tvSearchHistory = null;
  }
}
