/*
 * Shows one article from two intent extras. start packs the title and content into the intent, and
 * initData reads them back by the same keys. The title goes to the top bar, which also gets a back
 * button that finishes the screen, and the content goes through HtmlCompat's legacy HTML mode.
 */
package ralsavel.celiang.two.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ralsavel.celiang.two.base.BaseActivity;

/**
 * Shows one article: its title in the top bar and its content, plain text or HTML, below.
 */
public class ArticleDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("title"));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.tv_content);
        // Plain text also passes through the HTML parser, so its line breaks collapse into spaces
        // unless they are written as tags.
        content.setText(HtmlCompat.fromHtml(getIntent().getStringExtra("content"), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // These extra keys must match the ones initData reads.
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
