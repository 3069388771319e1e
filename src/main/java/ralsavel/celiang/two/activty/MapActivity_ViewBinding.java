package ralsavel.celiang.two.activty;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.autilcie.klod.R;
import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Kept because the click listener is attached to this view.
     */
    private View viewCenter;

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        target.mMapView = c_2.c(source, R.id.m_mapview, "field 'mMapView'", TextureMapView.class);
        target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The view with id center calls target.onClick, which re-centres on the last fix.
        viewCenter = c_2.b(source, R.id.center, "method 'onClick'");

        viewCenter.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick();
            }
        });

    }
}
