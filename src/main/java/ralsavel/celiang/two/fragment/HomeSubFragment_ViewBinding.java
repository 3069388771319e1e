/*
 * Connects HomeSubFragment's views: two ConstraintLayout sections, four text fields for address,
 * altitude, latitude and longitude, two RecyclerViews, a Baidu TextureMapView, an image, a
 * QMUIViewPager with two scroll arrow images, and three buttons. The search, gj_search and scan
 * buttons are not stored on the fragment. Each gets a DebouncingOnClickListener that forwards to
 * the fragment's onClick, which must tell them apart by view id. Every lookup is required, so the
 * layout must contain all these ids with matching view types, or construction throws.
 */
package ralsavel.celiang.two.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.autilcie.klod.R;
import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class HomeSubFragment_ViewBinding implements Unbinder {
  private View viewSearch;

  private View viewGjSearch;

  private View viewScan;

  @UiThread
  public HomeSubFragment_ViewBinding(HomeSubFragment target, View source) {
    View view;
    // Lookups run in the order written. The first missing id stops binding and leaves the later
    // fields unset.
    target.cl_altitude = Utils.findRequiredViewAsType(source, R.id.cl_altitude, "field 'cl_altitude'", ConstraintLayout.class);
    target.cl_bus = Utils.findRequiredViewAsType(source, R.id.cl_bus, "field 'cl_bus'", ConstraintLayout.class);
    // Some field names differ from their ids: tv_address binds R.id.address, tv_altitude
    // R.id.altitude, viewPager R.id.pager, and mMapView R.id.m_mapview. Renaming an id means
    // changing these lines, not the fields.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.address, "field 'tv_address'", TextView.class);
    target.tv_altitude = Utils.findRequiredViewAsType(source, R.id.altitude, "field 'tv_altitude'", TextView.class);
    target.tv_latitude = Utils.findRequiredViewAsType(source, R.id.latitude, "field 'tv_latitude'", TextView.class);
    target.tv_longitude = Utils.findRequiredViewAsType(source, R.id.longitude, "field 'tv_longitude'", TextView.class);
    target.gjList = Utils.findRequiredViewAsType(source, R.id.gjList, "field 'gjList'", RecyclerView.class);
    target.gonglueList = Utils.findRequiredViewAsType(source, R.id.gonglueList, "field 'gonglueList'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_mapview, "field 'mMapView'", TextureMapView.class);
    target.img_roate = Utils.findRequiredViewAsType(source, R.id.img_roate, "field 'img_roate'", ImageView.class);
    // This viewPager is a separate pager from HomeFragment's and is bound to R.id.pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.iv_scroll_left = Utils.findRequiredViewAsType(source, R.id.iv_scroll_left, "field 'iv_scroll_left'", ImageView.class);
    target.iv_ll_scroll_right = Utils.findRequiredViewAsType(source, R.id.iv_ll_scroll_right, "field 'iv_ll_scroll_right'", ImageView.class);
    // search, gj_search and scan are reached only through onClick. The stored View fields hold a
    // reference to each for as long as the binder exists.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
    // Debouncing drops rapid repeated taps, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gj_search, "method 'onClick'");
    viewGjSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
