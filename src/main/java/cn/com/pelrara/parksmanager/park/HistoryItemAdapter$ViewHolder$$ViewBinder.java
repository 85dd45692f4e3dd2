/*
 * ButterKnife binder for HistoryItemAdapter's row holder. bind looks up the required
 * history_item_date and history_item_content text views in the source and casts each into its
 * field. unbind sets both fields back to null so the holder stops referencing the row. A layout
 * missing either id makes the required lookup fail during bind.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class HistoryItemAdapter$ViewHolder$$ViewBinder<T extends HistoryItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_item_date, "field 'historyItemDate'");
    target.historyItemDate = finder.castView(view, R.id.history_item_date, "field 'historyItemDate'");
    view = finder.findRequiredView(source, R.id.history_item_content, "field 'historyItemContent'");
    target.historyItemContent = finder.castView(view, R.id.history_item_content, "field 'historyItemContent'");
  }

  @Override public void unbind(T target) {
    target.historyItemDate = null;
    target.historyItemContent = null;
  }
}
