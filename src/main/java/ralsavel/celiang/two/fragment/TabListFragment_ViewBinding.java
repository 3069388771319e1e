/*
 * Binds TabListFragment's list field to the required R.id.list RecyclerView in the inflated view.
 * A missing view or one of a different type makes construction throw.
 */
package ralsavel.celiang.two.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.autilcie.klod.R;

public class TabListFragment_ViewBinding implements Unbinder {
  @UiThread
  public TabListFragment_ViewBinding(TabListFragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
