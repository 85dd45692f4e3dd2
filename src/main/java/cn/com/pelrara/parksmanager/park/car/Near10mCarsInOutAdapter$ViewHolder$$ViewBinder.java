/*
 * Fills the five view fields of a Near10mCarsInOutAdapter.ViewHolder from a row by resource id,
 * through ButterKnife's Finder, and nulls them again in unbind. Each lookup throws if the id is
 * absent, naming the field in the error.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class Near10mCarsInOutAdapter$ViewHolder$$ViewBinder<T extends Near10mCarsInOutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_flow_num, "field 'tvFlowNum'");
      target.tvFlowNum = finder.castView(view, R.id.tv_flow_num, "field 'tvFlowNum'");
      // The bar is declared as a plain View, so it is assigned directly without a castView type
      // check.
      view = finder.findRequiredView(source, R.id.view_flow_num, "field 'viewFlowNum'");
      target.viewFlowNum = view;
      view = finder.findRequiredView(source, R.id.ll_max_flow_num, "field 'llMaxFlowNum'");
      target.llMaxFlowNum = finder.castView(view, R.id.ll_max_flow_num, "field 'llMaxFlowNum'");
      view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
      target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
      view = finder.findRequiredView(source, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
      target.llNear10mFlow = finder.castView(view, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
    }

    /**
     * Clearing every field leaves the holder with no references to the row's views.
     */
    @Override public void unbind(T target) {
      target.tvFlowNum = null;
      target.viewFlowNum = null;
      target.llMaxFlowNum = null;
      target.tvDeviceName = null;
      target.llNear10mFlow = null;
    }
  }
