package ralsavel.celiang.two;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ralsavel.celiang.two.activty.LauncherActivity;

/**
 * README's start command: launches the launcher activity under Robolectric, with a local
 * MockWebServer as the config server, follows it to the main screen and prints what that shows.
 * Its name matches no test pattern, so the plain test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"status\":1,\"recordNumber\":\"京ICP备00000001号\"}"));
        server.start();
        System.setProperty("klod.server", server.url("/").toString());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Waits.until(() -> launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("launcher -> " + next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        print(main.getWindow().getDecorView(), "");
        server.shutdown();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
