/*
 * Fills and clears the view fields of a KeyAttentionExceptionLetGoAdapter.ViewHolder for
 * ButterKnife. bind looks each view up by its resource id in the given source, casts it to the
 * field's declared type and stores it on the target; unbind sets those same fields back to null.
 * ButterknifeBasedViewHolder's constructor starts bind with the holder as target and its item view
 * as source, so the fields are filled before bindViewHolder reads them. bind and unbind touch the
 * same fourteen fields, so a field added to the holder needs a matching entry in both.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

// Class name is looked up by ButterKnife at runtime.
public class KeyAttentionExceptionLetGoAdapter$ViewHolder$$ViewBinder<T extends KeyAttentionExceptionLetGoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The target is the holder and the source is its inflated item view; every field gets a lookup
     * followed by a cast.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The local view is reused as scratch space for each lookup; only the cast result is kept
        // on the target.
        View view;
        // findRequiredView fails when the id is not in the source, and the quoted description
        // names the field in that error, so the row layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
        // castView returns the field's own type through its generic result, so a view of the wrong
        // class fails during binding rather than later when the adapter uses it.
        target.mTvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
        view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
        target.mFlHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
        target.mLlHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_operator_name, "field 'mTvExceptionLetGoOperatorName'");
        target.mTvExceptionLetGoOperatorName = finder.castView(view, R.id.tv_exception_let_go_operator_name, "field 'mTvExceptionLetGoOperatorName'");
        // These ids and field names must match the layout and the ViewHolder character for
        // character; renaming one side alone breaks the lookup.
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_exception_muanual, "field 'mTvExceptionLetGoExceptionMuanual'");
        target.mTvExceptionLetGoExceptionMuanual = finder.castView(view, R.id.tv_exception_let_go_exception_muanual, "field 'mTvExceptionLetGoExceptionMuanual'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_exception_remote, "field 'mTvExceptionLetGoExceptionRemote'");
        target.mTvExceptionLetGoExceptionRemote = finder.castView(view, R.id.tv_exception_let_go_exception_remote, "field 'mTvExceptionLetGoExceptionRemote'");
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_operator_and_exp_tag, "field 'mLlExpLetGoOperatorAndExpTag'");
        target.mLlExpLetGoOperatorAndExpTag = finder.castView(view, R.id.ll_exp_let_go_operator_and_exp_tag, "field 'mLlExpLetGoOperatorAndExpTag'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_entry_exit, "field 'mTvExceptionLetGoEntryExit'");
        target.mTvExceptionLetGoEntryExit = finder.castView(view, R.id.tv_exception_let_go_entry_exit, "field 'mTvExceptionLetGoEntryExit'");
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_entry_exit, "field 'mLlExpLetGoEntryExit'");
        target.mLlExpLetGoEntryExit = finder.castView(view, R.id.ll_exp_let_go_entry_exit, "field 'mLlExpLetGoEntryExit'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_time_letgo, "field 'mTvExceptionLetGoTimeLetgo'");
        target.mTvExceptionLetGoTimeLetgo = finder.castView(view, R.id.tv_exception_let_go_time_letgo, "field 'mTvExceptionLetGoTimeLetgo'");
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_time_letgo, "field 'mLlExpLetGoTimeLetgo'");
        target.mLlExpLetGoTimeLetgo = finder.castView(view, R.id.ll_exp_let_go_time_letgo, "field 'mLlExpLetGoTimeLetgo'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_reason_letgo, "field 'mTvExceptionLetGoReasonLetgo'");
        target.mTvExceptionLetGoReasonLetgo = finder.castView(view, R.id.tv_exception_let_go_reason_letgo, "field 'mTvExceptionLetGoReasonLetgo'");
        // The last pair binds the layout around the release result; like the others it is
        // required, so the row layout cannot drop it.
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_result_letgo, "field 'mLlExpLetGoResultLetgo'");
        target.mLlExpLetGoResultLetgo = finder.castView(view, R.id.ll_exp_let_go_result_letgo, "field 'mLlExpLetGoResultLetgo'");
    }

    /**
     * Drops every reference taken in bind, so the holder no longer keeps the views alive; the
     * views themselves are left unchanged.
     */
    @Override
    public void unbind(T target) {
        target.mTvHeadPortraitsName = null;
        target.mFlHeadPortraitsBg = null;
        target.mTvTitle = null;
        target.mLlHeadPortraitsAndTitle = null;
        target.mTvExceptionLetGoOperatorName = null;
        target.mTvExceptionLetGoExceptionMuanual = null;
        target.mTvExceptionLetGoExceptionRemote = null;
        target.mLlExpLetGoOperatorAndExpTag = null;
        target.mTvExceptionLetGoEntryExit = null;
        target.mLlExpLetGoEntryExit = null;
        target.mTvExceptionLetGoTimeLetgo = null;
        target.mLlExpLetGoTimeLetgo = null;
        target.mTvExceptionLetGoReasonLetgo = null;
        target.mLlExpLetGoResultLetgo = null;
    }
}
