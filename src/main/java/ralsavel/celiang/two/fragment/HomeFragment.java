/*
 * Hosts a two-page pager of HomeSubFragment instances (created with 1 and 2), switched by two tab
 * layouts, along with a tools button, a refresh button and an address label. initView builds the
 * pager through initPager, which also marks the left tab as selected. onClick keeps selectedView
 * and the pager page in step, asks for location permission before refreshing, and posts a
 * FistSearchBusEvent only the first time the right tab is chosen. refresh handles RefreshAddress
 * events on the main thread by writing their address into tv_address.
 */
package ralsavel.celiang.two.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import ralsavel.celiang.two.activty.ToolsActivity;
import ralsavel.celiang.two.ad.AdFragment;
import ralsavel.celiang.two.adapter.PageAdapter;
import ralsavel.celiang.two.base.BaseFragment;
import ralsavel.celiang.two.entity.FistSearchBusEvent;
import ralsavel.celiang.two.entity.RefreshAddress;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends AdFragment {

    @BindView(R.id.left_ll)
    LinearLayout left_ll;
    @BindView(R.id.right_ll)
    LinearLayout right_ll;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.viewPager)
    QMUIViewPager viewPager;

    /**
     * Page order matters: index 0 is the page that restartLocation is called on, and index 1 is
     * the right tab's page.
     */
    private ArrayList<BaseFragment> fragments;

    private LinearLayout selectedView;

    /**
     * Cleared after the first right-tab click, so FistSearchBusEvent is posted once per fragment
     * instance.
     */
    private boolean isFirstSearch = true;
    private void initSelectedTab() {
        left_ll.setSelected(true);
        right_ll.setSelected(false);
        selectedView = left_ll;
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(HomeSubFragment.newInstance(1));
        fragments.add(HomeSubFragment.newInstance(2));

        PageAdapter adapter = new PageAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through tab clicks. This keeps
        // selectedView matching the page on screen.
        viewPager.setSwipeable(false);
        viewPager.setCurrentItem(0, false);

        initSelectedTab();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1;
    }

    @Override
    protected void initView() {
        super.initView();

        initPager();
    }


    @OnClick({R.id.left_ll, R.id.right_ll, R.id.tools, R.id.refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                // Clearing the previous tab and then setting both tabs explicitly leaves exactly
                // one tab selected.
                selectedView.setSelected(false);
                left_ll.setSelected(true);
                right_ll.setSelected(false);
                selectedView = left_ll;

                viewPager.setCurrentItem(0, false);
                break;
            case R.id.refresh:
                PermissionHelper.request(
                        mActivity,
                        "需要位置权限，用于展示当前位置",
                        new PermissionHelper.Callback() {
                            @Override
                            public void onDenied() {

                            }

                            @Override
                            public void onGranted() {
                                showLoading("");
                                // Runs after 500 ms on tv_address's message queue. The loading
                                // indicator stays up until then, and refreshLocation hides it
                                // before restarting location on page 0.
                                tv_address.postDelayed(() -> refreshLocation(), 500);
                            }

                            private void refreshLocation() {
                                hideLoading();
                                ((HomeSubFragment) fragments.get(0)).restartLocation();
                            }
                        },
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                );
                break;
            case R.id.right_ll:
                selectedView.setSelected(false);
                left_ll.setSelected(false);
                right_ll.setSelected(true);
                selectedView = right_ll;

                viewPager.setCurrentItem(1, false);

                if (this.isFirstSearch) {
                    EventBus.getDefault().post(new FistSearchBusEvent());
                }
                this.isFirstSearch = false;
                break;
            case R.id.tools:
                startActivity(new Intent(getContext(), ToolsActivity.class));
                break;
        }
    }


    /**
     * Null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshAddress address) {
        if (address != null) {
            tv_address.setText(address.getAddress());
        }
    }
}
