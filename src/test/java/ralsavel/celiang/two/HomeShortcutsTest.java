/*
 * Robolectric tests of the home screen's nearby tab. openHome grants location permissions, starts
 * MainActivity and finds the HomeFragment child whose "type" argument is 1; both tests then drive
 * that fragment. One supplies a geocoder answer and a GPS fix, taps the first tool on each of two
 * tool pages and checks the started screens and their extras. The other waits for the article grid
 * to fill and taps its first entry. Started intents are read from the application's shadow.
 */
package ralsavel.celiang.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.autilcie.klod.R;

import java.util.Collections;
import java.util.Locale;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ralsavel.celiang.two.activty.ArticleDetailActivity;
import ralsavel.celiang.two.activty.MoreActivity;
import ralsavel.celiang.two.activty.TianqiActivity;
import ralsavel.celiang.two.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class HomeShortcutsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private Fragment nearby;

    @Before
    public void openHome() {
        // Granted before the activity is built, so they already hold when its fragments start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment home = find(main.get().getSupportFragmentManager(), fragment -> fragment instanceof HomeFragment);
        // The predicate calls getInt on each child's arguments, so every child of HomeFragment
        // must have arguments or the lookup throws.
        nearby = find(home.getChildFragmentManager(), fragment -> fragment.getArguments().getInt("type") == 1);
    }

    @After
    public void close() {
        main.destroy();
    }

    @Test
    public void shortcutOnEachToolPageOpensItsScreen() {
        Address address = new Address(Locale.CHINA);
        address.setLocality("杭州市");
        // Reaches private fields by reflection: the fragment's locationClient, then that client's
        // geocoder. The geocoder's shadow is told to answer reverse lookups with the single
        // address.
        Geocoder geocoder = getField(getField(nearby, "locationClient"), "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Stamped with the current elapsed realtime, so the fix's age is zero when posted.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);

        // The first entry of page 1 is the weather tool. It must open TianqiActivity with the
        // geocoded city 杭州市 in the "city" extra.
        tapTool(1, "天气");
        Intent weather = shadowOf(app).getNextStartedActivity();
        assertEquals(TianqiActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals("杭州市", weather.getStringExtra("city"));

        ((ViewPager) nearby.requireView().findViewById(R.id.pager)).setCurrentItem(1, false);
        // After the pager moves to its second page, the first entry there, 购物, must open
        // MoreActivity with its title as the "type" extra.
        tapTool(2, "购物");
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("购物", more.getStringExtra("type"));
    }

    @Test
    public void articleGridFillsFromDatabaseAndOpensTappedArticle() throws Exception {
        RecyclerView grid = nearby.requireView().findViewById(R.id.gonglueList);
        // The grid fills asynchronously, so Waits.until runs the main looper until at least one
        // row is laid out.
        Waits.until(() -> grid.getChildCount() > 0);
        // The adapter holds 30 rows, the same count ArticleListsTest gets for 美食 with argument 50.
        assertEquals(30, grid.getAdapter().getItemCount());
        View first = grid.getChildAt(0);
        String title = ((TextView) first.findViewById(R.id.name)).getText().toString();
        // The title doubles as the failure message. The pattern needs a name, the label 美食攻略 and a
        // two-digit number, e.g. "肠粉 美食攻略 40".
        assertTrue(title, title.matches(".+ 美食攻略 \\d\\d"));

        first.performClick();
        // Idling runs any work the click posted before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(title, detail.getStringExtra("title"));
    }

    private void tapTool(int page, String title) {
        // Finds the tool page by its "page" argument. Its root view is a RecyclerView whose first
        // laid-out child is the entry checked and tapped.
        Fragment tools = find(nearby.getChildFragmentManager(), fragment -> fragment.getArguments().getInt("page") == page);
        View item = ((RecyclerView) tools.requireView()).getChildAt(0);
        assertEquals(title, ((TextView) item.findViewById(R.id.title)).getText().toString());
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment find(FragmentManager manager, Predicate<Fragment> test) {
        // get() throws NoSuchElementException when nothing matches, so a missing fragment fails at
        // the lookup.
        return manager.getFragments().stream().filter(test).findFirst().get();
    }
}
