/*
 * Shows one of two bundled string resources, chosen by the int extra type. start puts the type
 * into the intent, and initData picks both the title and the text from it.
 */
package ralsavel.celiang.two.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralsavel.celiang.two.base.BaseActivity;

/**
 * Shows the user agreement ("type" 1) or the privacy policy (any other type, 0 by default).
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // Only 1 selects the user agreement. A missing extra reads as 0, and it, like 2 or any
        // other number, shows the privacy policy.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(agreement ? "用户协议" : "隐私政策");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.tv_content);
        content.setText(agreement ? R.string.privacy_user_agreement_text : R.string.privacy_policy_text);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
