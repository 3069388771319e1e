/*
 * Connects AltitudeFragment's five view fields to the views with matching ids inside the inflated
 * source view, on the UI thread.
 */
package ralsavel.celiang.two.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autilcie.klod.R;

public class AltitudeFragment_ViewBinding implements Unbinder {
  @UiThread
  public AltitudeFragment_ViewBinding(AltitudeFragment target, View source) {
    // Each lookup throws an error naming the field if the id is missing or the view has a
    // different type, so the layout must contain all five views with these types.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.altitude = Utils.findRequiredViewAsType(source, R.id.altitude, "field 'altitude'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.longitude = Utils.findRequiredViewAsType(source, R.id.longitude, "field 'longitude'", TextView.class);
    target.latitude = Utils.findRequiredViewAsType(source, R.id.latitude, "field 'latitude'", TextView.class);
  }

  /**
   * unbind does nothing, so the fragment's fields keep their views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
