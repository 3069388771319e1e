/*
 * Connects MapActivity's map view and top bar fields to views in the given root and sends clicks
 * on the center button to MapActivity.onClick through a DebouncingOnClickListener, which drops
 * extra clicks that arrive in quick succession. The center view is kept in a field, and unbind
 * neither removes the listener nor clears the fields.
 */
package ralsavel.celiang.two.activty;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.autilcie.klod.R;
import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MapActivity_ViewBinding implements Unbinder {
    private View viewCenter;

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_mapview, "field 'mMapView'", TextureMapView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        viewCenter = Utils.findRequiredView(source, R.id.center, "method 'onClick'");

        viewCenter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
