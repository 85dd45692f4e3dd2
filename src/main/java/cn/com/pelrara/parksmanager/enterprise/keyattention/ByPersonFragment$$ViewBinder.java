/*
 * Wires the views of the by-operator layout into ByPersonFragment's fields. bind looks up each
 * required id in the inflated source and casts it to the field's declared type. unbind clears the
 * same nine fields, so the two methods must name the same set. ByPersonFragment triggers bind
 * through ButterKnife.bind in onCreateView and unbind through ButterKnife.unbind in onDestroyView.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class ByPersonFragment$$ViewBinder<T extends cn.com.pelrara.parksmanager.enterprise.keyattention.ByPersonFragment>
        implements
        ButterKnife.ViewBinder<T> {

  @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated root, so every id looked up here must exist in the fragment_by_person layout.
    view = (View) finder.findRequiredView(source, R.id.xListView,
        "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_network,
        "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = (View) finder.findRequiredView(source, R.id.ll_xlist_no_data,
        "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = (View) finder.findRequiredView(source,
        R.id.tv_exception_money_by_operator, "field 'mTvExceptionMoneyByOperator'");
    target.mTvExceptionMoneyByOperator = finder.castView(view, R.id.tv_exception_money_by_operator,
        "field 'mTvExceptionMoneyByOperator'");
    view = (View) finder.findRequiredView(source,
        R.id.view_exception_money_by_operator, "field 'mViewExceptionMoneyByOperator'");
    // The underline fields are declared as plain View, so the found view is assigned without a
    // cast. The other fields go through castView to match their XListView, LinearLayout, TextView
    // or RelativeLayout types.
    target.mViewExceptionMoneyByOperator = view;
    view = (View) finder.findRequiredView(source,
        R.id.rl_exception_money_by_operator, "field 'mRlExceptionMoneyByOperator'");
    target.mRlExceptionMoneyByOperator = finder.castView(view, R.id.rl_exception_money_by_operator,
        "field 'mRlExceptionMoneyByOperator'");
    view = (View) finder.findRequiredView(source,
        R.id.tv_exception_num_by_operator, "field 'mTvExceptionNumByOperator'");
    target.mTvExceptionNumByOperator = finder.castView(view, R.id.tv_exception_num_by_operator,
        "field 'mTvExceptionNumByOperator'");
    view = (View) finder.findRequiredView(source,
        R.id.view_exception_num_by_operator, "field 'mViewExceptionNumByOperator'");
    target.mViewExceptionNumByOperator = view;
    view = (View) finder.findRequiredView(source,
        R.id.rl_exception_num_by_operator, "field 'mRlExceptionNumByOperator'");
    target.mRlExceptionNumByOperator = finder.castView(view, R.id.rl_exception_num_by_operator,
        "field 'mRlExceptionNumByOperator'");
  }

  @Override
public void unbind(T target) {
    // Nulling every bound field after the view is destroyed stops the fragment from holding views
    // of a layout that is gone. Fragment code touching these fields after this point sees null.
    target.mXListView=null;
    target.mLlNoNetwork=null;
    target.mLlXlistNoData=null;
    target.mTvExceptionMoneyByOperator=null;
    target.mViewExceptionMoneyByOperator=null;
    target.mRlExceptionMoneyByOperator=null;
    target.mTvExceptionNumByOperator=null;
    target.mViewExceptionNumByOperator=null;
    target.mRlExceptionNumByOperator=null;
  }
}
