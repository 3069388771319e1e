package ralsavel.celiang.two.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreActivity_ViewBinding implements Unbinder {

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        // All three ids must exist in fragment_tab3, which MoreActivity uses as its layout.
        target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = c_2.c(source, R.id.list, "field 'list'", RecyclerView.class);
        target.smartRefreshLayout = c_2.c(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
}
