/*
 * Builds the settings screen. It titles the top bar, shows a personalized-recommendation toggle
 * whose icon reflects AdManager's current flag, and fills in the record number from AdConfig when
 * one is set. viewClick opens feedback, opens one of two PrivacyActivity modes, or flips the
 * personalization flag, updating the icon, AdManager and a toast together.
 */
package ralsavel.celiang.two.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralsavel.celiang.two.activty.FeedbackActivity;
import ralsavel.celiang.two.activty.PrivacyActivity;
import ralsavel.celiang.two.ad.AdConfig;
import ralsavel.celiang.two.ad.AdManager;
import ralsavel.celiang.two.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");

        // The icon is chosen from the stored flag each time initView runs, so it matches whatever
        // viewClick last saved.
        qib_user_notice.setImageResource(AdManager.isPersonalized() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The personalized recommendation switch is only shown on these channels
        qib_user_notice.setVisibility(
                getString(R.string.channel).equals("vivo") || getString(R.string.channel).equals("xiaomi") || getString(R.string.channel).equals("baidu")
                        ?
                        View.VISIBLE
                        :
                        View.GONE
        );

        // TextUtils.isEmpty treats null and "" alike, so in both cases the view keeps its layout
        // text.
        if (!TextUtils.isEmpty(AdConfig.recordNumber)) {
            tvRecordNumber.setText(AdConfig.recordNumber);
        }
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // The policy entry passes 1 and the privacy layout passes 0 to the same activity.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_notice:
                // Reads the current flag, then sets the opposite icon, stores the new value and
                // confirms with a toast. For example, if the flag is true, the close icon is shown
                // and false is saved.
                if (AdManager.isPersonalized()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalized(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalized(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
