/*
 * Looks up the three row views of a PopuGroupAdapter.ViewHolder by id in the given source and
 * assigns them to its fields; unbind sets those fields back to null.
 */
package cn.com.pelrara.parksmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PopuGroupAdapter$ViewHolder$$ViewBinder<T extends PopuGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the field when the id is absent from the source.
        view = (View) finder.findRequiredView(source, R.id.popu_listitem_left, "field 'popuListitemLeft'");
        target.popuListitemLeft = finder.castView(view, R.id.popu_listitem_left, "field 'popuListitemLeft'");
        view = (View) finder.findRequiredView(source, R.id.popu_listitem_text, "field 'popuListitemText'");
        target.popuListitemText = finder.castView(view, R.id.popu_listitem_text, "field 'popuListitemText'");
        // The separator is a plain View, so no cast step is needed.
        target.viewSplit = (View) finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    }

    @Override
    public void unbind(T target) {
        target.popuListitemLeft = null;
        target.popuListitemText = null;
        target.viewSplit = null;
    }
}
