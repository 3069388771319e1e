/*
 * Robolectric test of FeedbackActivity's send button. Empty text shows a prompt toast and keeps
 * the screen open; non-empty text shows a thanks toast and finishes the activity.
 */
package ralsavel.celiang.two.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.autilcie.klod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void refusesEmptyTextAndClosesOnSentOne() {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity feedback = controller.get();
        // Clicked before any text is typed, to check the empty case.
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("海拔读数偏高");
        // ShadowToast reports only the latest toast, so each check directly follows its own click.
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // isFinishing turns true as soon as finish() is called, without driving further lifecycle
        // steps.
        assertTrue(feedback.isFinishing());
        controller.destroy();
    }
}
