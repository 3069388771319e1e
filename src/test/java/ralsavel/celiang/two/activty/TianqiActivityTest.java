/*
 * Robolectric tests for the weather screen and its pure helpers. setUp starts a MockWebServer
 * before each test and publishes its base URL as the klod.server system property. Each launch
 * passes a city extra and records its controller, so tearDown can destroy every launched activity
 * and then stop the server. The first two tests queue a response, then check the request body and
 * the toasts and views that follow. weatherRules checks the WeatherUtils and WindDirection helpers
 * on fixed inputs.
 */
package ralsavel.celiang.two.activty;

import static org.junit.Assert.assertEquals;
import static ralsavel.celiang.two.data.WeatherUtils.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.autilcie.klod.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ralsavel.celiang.two.Waits;
import ralsavel.celiang.two.data.WindDirection;

@RunWith(RobolectricTestRunner.class)
public class TianqiActivityTest {
    /**
     * A fresh server per test, because JUnit builds a new instance of the class for each test
     * method.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Every controller made by launch, kept so tearDown can destroy them, including those of tests
     * that fail part way.
     */
    private final List<ActivityController<TianqiActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("klod.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Activities are destroyed before the property is cleared and the server shut down.
        controllers.forEach(ActivityController::destroy);
        System.clearProperty("klod.server");
        server.shutdown();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void showsServedWeatherOfKnownCity() throws Exception {
        // The JSON is written with single quotes and turned into valid JSON by the replace. Daily
        // entries run from 31/11 up to 35/15, so the from and to columns can be told apart below.
        server.enqueue(new MockResponse().setBody(("{'current':{'temperature':{'value':'25'},'weather':'0','wind':{'direction':{'value':'90'}}},"
                + "'forecastHourly':{'temperature':{'value':['21','22','23','24','25']},'weather':{'value':['0','0','0','0','0']}},"
                + "'forecastDaily':{'weather':{'status':13},'temperature':{'value':[{'from':31,'to':11},{'from':32,'to':12},"
                + "{'from':33,'to':13},{'from':34,'to':14},{'from':35,'to':15}]}}}").replace('\'', '"')));
        TianqiActivity activity = launch("北京市");
        // The answer is handled asynchronously, so the test polls until the content view is shown
        // before reading any text.
        Waits.until(() -> activity.findViewById(R.id.weather_content).getVisibility() == View.VISIBLE);

        assertEquals("cityId=101010100", server.takeRequest().getBody().readUtf8());
        assertEquals("25°C", text(activity, R.id.tv_temperature));
        // A wind angle of 90 falls in the 60–120 band that weatherRules maps to 东风.
        assertEquals("东风", text(activity, R.id.tv_wind));
        assertEquals("[21°C, 22°C, 23°C, 24°C, 25°C]", rows(activity, R.id.rv_hours, R.id.tv_wd));
        assertEquals("[31°C, 32°C, 33°C, 34°C, 35°C]", rows(activity, R.id.rv_days, R.id.tv_wdfrom));
        // Splitting "[a, b, ...]" on '[' or ',' gives an empty first piece, so index 1 is the
        // first row's weekday, which must be today's (offset 0).
        assertEquals(getWeekdayAfter(formatNow("yyyy-MM-dd"), 0), rows(activity, R.id.rv_days, R.id.tv_timeweek).split("[\\[,]")[1]);
        assertEquals("[11°C, 12°C, 13°C, 14°C, 15°C]", rows(activity, R.id.rv_days, R.id.tv_wd));
    }

    @Test
    public void unknownCityAsksNoServerAndFailedAnswerLeavesScreenEmpty() throws Exception {
        // An unknown city must be refused with a toast before any request is made.
        launch("火星市");
        assertEquals("暂无该城市天气", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setResponseCode(500));
        TianqiActivity failed = launch("上海市");
        // The 500 is handled asynchronously, so the test waits for the failure toast.
        Waits.until(() -> "获取天气失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, failed.findViewById(R.id.weather_content).getVisibility());
        assertEquals("cityId=101020100", server.takeRequest().getBody().readUtf8());
        // Exactly one request in all, so the 火星市 launch sent none.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void weatherRules() {
        String hours = "";
        // 24 and 25 give 12AM and 1AM, so hours past 23 wrap into the next day.
        for (int hour : new int[]{11, 12, 13, 24, 25}) {
            hours += formatHour(hour) + " ";
        }
        assertEquals("11AM 12PM 1PM 12AM 1AM ", hours);
        // Offsets count whole days: 2024-03-01 + 3 is Monday, and 2024-12-31 + 1 crosses into the
        // next year.
        assertEquals("星期五 星期一 星期三", getWeekdayAfter("2024-03-01", 0) + " " + getWeekdayAfter("2024-03-01", 3) + " " + getWeekdayAfter("2024-12-31", 1));

        // Each row holds an expected icon followed by the weather codes that must map to it. -1
        // sits with the tq_dy_ group.
        int[][] icons = {{R.mipmap.tq_q, 0}, {R.mipmap.tq_dy_, 1, 2, 18, 29, -1}, {R.mipmap.tq_xy, 3, 7, 12, 19, 25},
                {R.mipmap.tq_lzy, 4, 5}, {R.mipmap.tq_x, 6}, {R.mipmap.tq_b, 13, 17, 26, 28}};
        for (int[] group : icons) {
            for (int i = 1; i < group.length; i++) {
                assertEquals(group[0], getWeatherIcon(group[i]));
            }
        }

        String directions = "";
        // The pairs 30/31, 120/121, 210/211 and 300/301 test both sides of each band edge. For
        // example, 60 and 120 both give 东风, while 121 gives 东南风.
        for (double angle : new double[]{30, 31, 60, 120, 121, 150, 210, 211, 240, 300, 301, 330}) {
            directions += new WindDirection().getDirection(angle) + " ";
        }
        assertEquals("北风 东北风 东风 东风 东南风 南风 南风 西南风 西风 西风 西北风 北风 ", directions);

        // Only ASCII letters and digits survive; spaces, the dash and the Chinese characters are
        // dropped.
        assertEquals("ab1", stripNonAlphanumeric(" a-b 北京 1 "));
        // The last case shows that null input also yields 台北.
        assertEquals("澳门 香港 台北 台北", normalizeRegion("澳门特别行政区") + " " + normalizeRegion("香港特别行政区") + " " + normalizeRegion("台湾省") + " " + normalizeRegion(null));
    }

    /**
     * setup() runs the activity through create, start and resume with the city extra, so the
     * request can start before any assertion.
     */
    private TianqiActivity launch(String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TianqiActivity.class).putExtra("city", city);
        ActivityController<TianqiActivity> controller = Robolectric.buildActivity(TianqiActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static String text(TianqiActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads textId from each attached row in order and returns the list's toString form, such as
     * "[21°C, 22°C]".
     */
    private static String rows(TianqiActivity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts.toString();
    }
}
