package ralsavel.celiang.two;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import ralsavel.celiang.two.adapter.PageAdapter;
import ralsavel.celiang.two.base.BaseActivity;
import ralsavel.celiang.two.base.BaseFragment;
import ralsavel.celiang.two.fragment.HomeFragment;
import ralsavel.celiang.two.fragment.SettingFragment;
import ralsavel.celiang.two.fragment.Tab2Frament;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: three pages (home, stars, settings) in a non-swipeable pager, switched by the tab
 * texts at the bottom.
 */
public class MainActivity extends BaseActivity {
    private QMUIViewPager pager;
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());

        pager = findViewById(R.id.mainPager);
        pager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        pager.setSwipeable(false);
        // Keeps all three pages alive, so switching tabs never rebuilds a fragment.
        pager.setOffscreenPageLimit(fragments.size() - 1);

        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_star), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    /**
     * Shows page index and marks its tab as the selected one.
     */
    private void selectTab(int index) {
        pager.setCurrentItem(index, false);
        int selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? selectedColor : Color.GRAY);
        }
    }
}
