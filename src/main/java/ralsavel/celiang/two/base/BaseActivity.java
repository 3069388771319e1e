/*
 * Base for the app's activities. onCreate stores the activity in context and activity, inflates
 * the subclass's layout, binds ButterKnife views and only then calls initData, so subclasses can
 * use the bound views and both fields there.
 */
package ralsavel.celiang.two.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }
}
