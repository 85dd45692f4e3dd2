/*
 * Binds a ClientStatusAdapter row holder to its views: bind finds the client-name text and the
 * device-status container in the row and stores them on the holder, and unbind clears both.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ClientStatusAdapter$ViewHolder$$ViewBinder<T extends ClientStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent from the row.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_client_name, "field 'tvClientName'");
    target.tvClientName = finder.castView(view, R.id.tv_client_name, "field 'tvClientName'");
    view = finder.findRequiredView(source, R.id.ll_device_status, "field 'llDeviceStatus'");
    target.llDeviceStatus = finder.castView(view, R.id.ll_device_status, "field 'llDeviceStatus'");
  }

  /**
   * Drops the holder's view references.
   */
  @Override
  public void unbind(T target) {
    target.tvClientName = null;
    target.llDeviceStatus = null;
  }
}
