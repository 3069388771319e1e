/*
 * Robolectric tests of the settings tab. Before each test MainActivity is built and tab_mine
 * tapped. One test flips the personalised-recommendation toggle and checks its icon, the AdManager
 * flag and the toast, then checks the state survives a rebuilt activity. The other test follows
 * the three links and checks that they start FeedbackActivity and PrivacyActivity. For
 * PrivacyActivity it checks the type extra and the top bar title of the started screen.
 */
package ralsavel.celiang.two.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ralsavel.celiang.two.MainActivity;
import ralsavel.celiang.two.activty.FeedbackActivity;
import ralsavel.celiang.two.activty.PrivacyActivity;
import ralsavel.celiang.two.ad.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * Reassigned when a test reopens the tab, so closeMain destroys whichever activity is current.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void openSettingsTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(R.id.tab_mine);
    }

    @After
    public void closeMain() {
        controller.destroy();
    }

    /**
     * Idles the main looper after the click, so the view's state and any toast are settled on
     * return.
     */
    private View tap(int id) {
        View view = controller.get().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * The visible icon's resource id and AdManager's flag must agree with the expected state.
     */
    private void assertSwitch(boolean personalized) {
        ImageView toggle = controller.get().findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(personalized ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close,
                shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals(personalized, AdManager.isPersonalized());
    }

    @Test
    public void personalisedSwitchFlippedTwiceReturnsAndIsStored() {
        assertSwitch(true);
        tap(R.id.qib_user_notice);
        assertSwitch(false);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // Rebuilding the activity shows the off state is still in effect afterwards rather than
        // held only by the old views.
        controller.destroy();
        openSettingsTab();
        assertSwitch(false);
        tap(R.id.qib_user_notice);
        assertSwitch(true);
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    /**
     * getNextStartedActivity consumes the intent, so each call checks the start caused by its own
     * tap.
     */
    private Intent opened(int linkId, Class<?> screen) {
        tap(linkId);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the started screen from the captured intent, reads its title and destroys it again,
     * so the type extra is shown to pick the title.
     */
    private static String privacyTitle(Intent intent) {
        ActivityController<PrivacyActivity> privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup();
        QMUITopBarLayout topBar = privacy.get().findViewById(R.id.topbar);
        String title = topBar.getTopBar().getTitle().toString();
        privacy.destroy();
        return title;
    }

    @Test
    public void linksOpenFeedbackAgreementAndPolicy() {
        opened(R.id.feedback, FeedbackActivity.class);
        Intent agreement = opened(R.id.policy, PrivacyActivity.class);
        assertEquals(1, agreement.getIntExtra("type", -1));
        assertEquals("用户协议", privacyTitle(agreement));
        Intent policy = opened(R.id.layoutPrivacy, PrivacyActivity.class);
        assertEquals(0, policy.getIntExtra("type", -1));
        assertEquals("隐私政策", privacyTitle(policy));
    }
}
