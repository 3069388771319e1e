/*
 * Feedback form whose send button trims the typed text and passes it to send. An empty result
 * shows a prompt toast and keeps the screen open. Otherwise a thanks toast shows and the activity
 * finishes; send does nothing else with the text.
 */
package ralsavel.celiang.two.activty;

import android.widget.EditText;
import android.widget.Toast;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralsavel.celiang.two.base.BaseActivity;

/**
 * Feedback form. There is no feedback server: a non-empty text is only acknowledged, and the
 * screen closes.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText feedback = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_send).setOnClickListener(v -> send(feedback.getText().toString().trim()));
    }

    private void send(String text) {
        // Because the caller trims first, whitespace-only input counts as empty here.
        if (text.isEmpty()) {
            Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
