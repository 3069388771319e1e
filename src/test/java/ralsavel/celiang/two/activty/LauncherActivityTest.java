/*
 * Robolectric tests of LauncherActivity's start-up config request. A local MockWebServer answers
 * in place of the server named by the "klod.server" system property. Each test queues answers,
 * launches, waits until the launcher finishes and checks that it started MainActivity. AdConfig
 * keeps its values in static fields, so setUp resets them, and configRules chains five launches
 * whose effects carry over from one to the next.
 */
package ralsavel.celiang.two.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.autilcie.klod.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ralsavel.celiang.two.MainActivity;
import ralsavel.celiang.two.Waits;
import ralsavel.celiang.two.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The launcher takes its server base URL from this property; tearDown clears it so later
        // tests don't use a closed server.
        System.setProperty("klod.server", server.url("/").toString());
        AdConfig.closeAd = false;
        AdConfig.recordNumber = "";
        AdConfig.setSplashCodeId("");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("klod.server");
        server.shutdown();
    }

    private ActivityController<LauncherActivity> launch() throws InterruptedException {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The answer arrives on another thread, so Waits.until runs the looper until the launcher
        // finishes itself.
        Waits.until(() -> controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        return controller;
    }

    /**
     * Queues one answer and runs a whole launch, leaving only AdConfig's static fields as the
     * outcome.
     */
    private void apply(String answer) throws InterruptedException {
        server.enqueue(new MockResponse().setBody(answer));
        launch().destroy();
    }

    @Test
    public void configShowsRecordNumberAndOpensMain() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"status\":1,\"recordNumber\":\"京ICP备12345678号\"}"));
        ActivityController<LauncherActivity> controller = launch();
        TextView recordNumber = controller.get().findViewById(R.id.tvRecordNumber);
        assertEquals("京ICP备12345678号", recordNumber.getText().toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/queryAdIdByPackage", request.getPath());
        // The config request goes to /api/queryAdIdByPackage with the package name as packageName
        // in its body.
        assertEquals("packageName=com.autilcie.klod.baidu", request.getBody().readUtf8());
        controller.destroy();
    }

    @Test
    public void serverErrorsAreTriedThreeTimesThenMainOpens() throws Exception {
        QueueDispatcher dispatcher = new QueueDispatcher();
        // setFailFast answers every request with 500. The request count then shows three attempts
        // in total before MainActivity opens.
        dispatcher.setFailFast(new MockResponse().setResponseCode(500));
        server.setDispatcher(dispatcher);
        launch().destroy();
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void configRules() throws Exception {
        // Seeded so that a umengId the launcher does not apply leaves this value visible.
        AdConfig.umengId = "previous";
        // With status 1, baidu 1.2.1 and no closeAd key, closeAd ends true and the five-letter
        // umengId abcde is not applied.
        apply("{\"code\":200,\"status\":1,\"splashCodeId\":\"splash-1\",\"baidu\":\"1.2.1\",\"umengId\":\"abcde\"}");
        assertTrue(AdConfig.closeAd);
        assertEquals("previous", AdConfig.umengId);

        // status 0 with closeAd 0 clears closeAd. splash-2 and the eight-letter umengId are not
        // applied, so splash-1 from the first answer stays.
        apply("{\"code\":200,\"status\":0,\"closeAd\":0,\"splashCodeId\":\"splash-2\",\"umengId\":\"abcdefgh\"}");
        assertFalse(AdConfig.closeAd);
        assertEquals("splash-1", AdConfig.getSplashCodeId());
        assertEquals("previous", AdConfig.umengId);

        // baidu 1.0 with closeAd 1 gives closeAd true, and this time the six-letter umengId abcdef
        // is taken.
        apply("{\"code\":200,\"status\":1,\"splashCodeId\":\"splash-1\",\"baidu\":\"1.0\",\"closeAd\":1,\"umengId\":\"abcdef\"}");
        assertTrue(AdConfig.closeAd);
        assertEquals("abcdef", AdConfig.umengId);

        // A huawei field in place of baidu, with isShowSplashAd 1, leaves closeAd false, splash
        // off and video on.
        apply("{\"code\":200,\"status\":1,\"splashCodeId\":\"splash-1\",\"huawei\":\"1.2.1\",\"isShowSplashAd\":1}");
        assertFalse(AdConfig.closeAd);
        assertFalse(AdConfig.splashEnabled);
        assertTrue(AdConfig.videoEnabled);

        // With code 500, splash id and umengId keep their earlier values, while closeAd ends true.
        apply("{\"code\":500,\"status\":1,\"closeAd\":1,\"splashCodeId\":\"splash-2\",\"umengId\":\"ghijklmn\"}");
        assertTrue(AdConfig.closeAd);
        assertEquals("splash-1", AdConfig.getSplashCodeId());
        assertEquals("abcdef", AdConfig.umengId);
    }
}
