/*
 * Connects HomeFragment's views and click handling. left_ll and right_ll are bound as fields and
 * also routed to onClick; viewPager and tv_address are only bound; tools and refresh are only
 * routed to onClick. Every listener is a DebouncingOnClickListener, so rapid repeated taps
 * collapse into one.
 */
package ralsavel.celiang.two.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private View viewLeft;

  private View viewRight;

  private View viewRefresh;

  private View viewTools;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    View view;
    // findRequiredView followed by castView lets a single lookup serve both the field and the
    // click listener. The description string names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.left_ll, "field 'left_ll' and method 'onClick'");
    target.left_ll = Utils.castView(view, R.id.left_ll, "field 'left_ll'", LinearLayout.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_ll, "field 'right_ll' and method 'onClick'");
    target.right_ll = Utils.castView(view, R.id.right_ll, "field 'right_ll'", LinearLayout.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", QMUIViewPager.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // HomeFragment has no field for tools or refresh, so only a listener is attached to each.
    view = Utils.findRequiredView(source, R.id.tools, "method 'onClick'");
    viewTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
    viewRefresh = view;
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
