/*
 * Robolectric test of MainActivity's bottom tabs. tap clicks a tab, runs the main looper, checks
 * that the tab is selected and that exactly one BaseFragment is menu-visible, then returns that
 * fragment; title reads its top bar.
 */
package ralsavel.celiang.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ralsavel.celiang.two.base.BaseFragment;
import ralsavel.celiang.two.fragment.HomeFragment;
import ralsavel.celiang.two.fragment.SettingFragment;
import ralsavel.celiang.two.fragment.Tab2Frament;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tab fragments share the topbar id, so the title shows whose content is visible: 明星 for
        // the star tab, 我的 for the mine tab.
        assertEquals("明星", title(tap(main, R.id.tab_star, Tab2Frament.class)));
        assertEquals("我的", title(tap(main, R.id.tab_mine, SettingFragment.class)));
        // The return to the home tab is checked by fragment class only.
        tap(main, R.id.tab_home, HomeFragment.class);
        controller.destroy();
    }

    private static Fragment tap(MainActivity main, int tabId, Class<?> expected) {
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(tabId).isSelected());
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // isMenuVisible picks out the shown tab among all BaseFragments the manager holds.
            if (fragment instanceof BaseFragment && fragment.isMenuVisible()) {
                // A second menu-visible fragment fails here, so two tabs shown at once are caught.
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        // If none is visible, shown stays null and getClass throws, failing the test.
        assertEquals(expected, shown.getClass());
        return shown;
    }

    private static String title(Fragment fragment) {
        QMUITopBarLayout topBar = fragment.requireView().findViewById(R.id.topbar);
        return topBar.getTopBar().getTitle().toString();
    }
}
