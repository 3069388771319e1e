package ralsavel.celiang.two.ad;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import ralsavel.celiang.two.base.BaseFragment;

/**
 * A fragment that shows a full-screen ad before an action, and a loading tip.
 */
public abstract class AdFragment extends BaseFragment {

    private QMUITipDialog loadingDialog;

    /**
     * Shows a full-screen ad, then runs handlePendingAction when it closes. With ads off, video
     * ads disabled, no video id or no ad to show, handlePendingAction runs without an ad.
     */
    protected void showAd() {
        String codeId = AdConfig.getVideoCodeId();
        if (AdConfig.closeAd || !AdConfig.videoEnabled || !AdActivity.adEnabled || TextUtils.isEmpty(codeId)) {
            handlePendingAction();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        AdManager.getTTAdManager().createAdNative(mActivity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                handlePendingAction();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdActivity.adStartTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        AdActivity.adEndTime = System.currentTimeMillis();
                        handlePendingAction();
                    }
                });
                ad.showFullScreenVideoAd(mActivity);
            }
        });
    }

    /**
     * The action waiting for the ad; nothing by default.
     */
    protected void handlePendingAction() {
    }

    /**
     * Shows a loading tip with message, replacing one already shown.
     */
    protected void showLoading(String message) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows text as a short toast; the view gives the context.
     */
    protected void showTip(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
