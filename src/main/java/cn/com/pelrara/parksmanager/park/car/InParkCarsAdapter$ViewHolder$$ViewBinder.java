/*
 * Wires the thirteen views of one in-park car row into the matching fields of an
 * InParkCarsAdapter.ViewHolder, and clears them again. ButterKnife.bind, called from the holder's
 * constructor, runs bind, so every field is filled before the adapter uses it. bind looks up each
 * view by its resource id inside source, then casts it to the field's declared type. unbind sets
 * every one of those fields back to null.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class InParkCarsAdapter$ViewHolder$$ViewBinder<T extends InParkCarsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder abstracts where lookups happen, so the same code works whether source is a row
     * View, an Activity or a Dialog.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView throws if the layout has no view with this id; the quoted text names the
      // field in that error so the missing binding can be found.
      view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
      // castView converts the found view to the field's type (ImageView here), and fails with the
      // same field description if the layout puts a different widget class on this id.
      target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
      view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
      target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
      target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
      view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
      target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
      // This is the multi-car parking space tag, which the adapter hides or shows per record, so
      // it must exist in every row layout.
      view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
      target.tvExceptionParkingspacemulticar = finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
      view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
      target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
      view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
      target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
      view = finder.findRequiredView(source, R.id.tv_entrance_name, "field 'tvEntranceName'");
      target.tvEntranceName = finder.castView(view, R.id.tv_entrance_name, "field 'tvEntranceName'");
      view = finder.findRequiredView(source, R.id.ll_entrance, "field 'llEntrance'");
      target.llEntrance = finder.castView(view, R.id.ll_entrance, "field 'llEntrance'");
      view = finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
      target.tvInTime = finder.castView(view, R.id.tv_in_time, "field 'tvInTime'");
      view = finder.findRequiredView(source, R.id.ll_in, "field 'llIn'");
      target.llIn = finder.castView(view, R.id.ll_in, "field 'llIn'");
      // The new-energy logo is toggled by the adapter from the plate, so it is bound like the
      // others even though it is often hidden.
      view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
      target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    }

    /**
     * Nulling every field drops the holder's references to the row's views, so a holder kept after
     * unbind no longer keeps those views alive.
     */
    @Override public void unbind(T target) {
      target.imgCarRecord = null;
      target.tvSimpleCarType = null;
      target.tvTitle = null;
      target.flCarInfo = null;
      target.tvCarType = null;
      target.tvExceptionParkingspacemulticar = null;
      target.tvExceptionMuanual = null;
      target.tvExceptionRemote = null;
      target.tvEntranceName = null;
      target.llEntrance = null;
      target.tvInTime = null;
      target.llIn = null;
      target.ivNewEnergyLogo = null;
    }
  }
