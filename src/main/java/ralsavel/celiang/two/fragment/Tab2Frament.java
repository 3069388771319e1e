/*
 * A screen that only sets its QMUI top bar title in initView. initData is overridden to do
 * nothing, and initView does not call super.initView.
 */
package ralsavel.celiang.two.fragment;

import butterknife.BindView;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralsavel.celiang.two.ad.AdFragment;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topbar.setTitle("明星");
    }
}
