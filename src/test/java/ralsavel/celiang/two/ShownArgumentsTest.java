/*
 * Robolectric tests checking that AltitudeFragment and TrafficFragment draw what their arguments
 * carry. Each test puts Parcelable models in a Bundle, and show attaches the fragment to a bare
 * FragmentActivity and returns its view. The text views are then read back.
 */
package ralsavel.celiang.two;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.autilcie.klod.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ralsavel.celiang.two.entity.AltitudeModel;
import ralsavel.celiang.two.entity.HomeModel;
import ralsavel.celiang.two.fragment.AltitudeFragment;
import ralsavel.celiang.two.fragment.TrafficFragment;

@RunWith(RobolectricTestRunner.class)
public class ShownArgumentsTest {
    /**
     * Built in a field initialiser, and JUnit makes a new instance for each test, so every test
     * gets its own host activity.
     */
    private final ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();

    @After
    public void close() {
        host.destroy();
    }

    @Test
    public void altitudeFragmentShowsItsModel() {
        AltitudeModel model = new AltitudeModel();
        model.altitude = 3650.5;
        model.city = "拉萨市";
        model.longitude = 91.13;
        model.latitude = 29.66;
        Bundle arguments = new Bundle();
        arguments.putParcelable("model", model);
        View view = show(new AltitudeFragment(), arguments);
        // Each expected text equals Java's default string form of the double, e.g. 3650.5, with no
        // rounding or unit added.
        assertEquals("3650.5", text(view, R.id.altitude));
        assertEquals("拉萨市", text(view, R.id.address));
        assertEquals("91.13", text(view, R.id.longitude));
        assertEquals("29.66", text(view, R.id.latitude));
    }

    @Test
    public void trafficFragmentListsItsModels() {
        Bundle arguments = new Bundle();
        // Passed under "models" as a ParcelableArrayList. Only the four string fields are set, so
        // uids, steps and result stay null.
        arguments.putParcelableArrayList("models", new ArrayList<>(Arrays.asList(
                line("K1", "(火车站-机场)", "06:00", "22:30"), line("游2", "(西湖-灵隐)", "07:15", "18:00"))));
        // The fragment's root view must be the RecyclerView itself, as the cast requires.
        RecyclerView list = (RecyclerView) show(new TrafficFragment(), arguments);
        // Two children means both rows were laid out.
        assertEquals(2, list.getChildCount());
        assertEquals("K1", text(list.getChildAt(0), R.id.busName));
        assertEquals("游2", text(list.getChildAt(1), R.id.busName));
        // The time cell joins the times as 首 + start + 末 + end: 07:15 and 18:00 give 首07:15末18:00.
        assertEquals("首07:15末18:00", text(list.getChildAt(1), R.id.time));
        // endStep shows lineName unchanged, brackets included.
        assertEquals("(西湖-灵隐)", text(list.getChildAt(1), R.id.endStep));
    }

    private View show(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        // commitNow adds the fragment synchronously into android.R.id.content.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs work the fragment posted to the main looper before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    private static HomeModel line(String busName, String lineName, String startTime, String endTime) {
        // Uses the empty constructor, not the Parcel one, and sets only the shown strings.
        HomeModel model = new HomeModel();
        model.busName = busName;
        model.lineName = lineName;
        model.startTime = startTime;
        model.endTime = endTime;
        return model;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
