/*
 * Lists the articles of one category in a two-column grid with pull-to-refresh and opens the
 * article detail screen for a tapped item. The category name comes from the "type" extra set by
 * start; in initData it sets the title and picks the data source.
 */
package ralsavel.celiang.two.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ralsavel.celiang.two.ad.AdActivity;
import ralsavel.celiang.two.adapter.Tab3Adapter;
import ralsavel.celiang.two.data.WeatherDatabase;
import ralsavel.celiang.two.decoration.GridSpaceItemDecoration;
import ralsavel.celiang.two.entity.DataModel;

import java.util.List;

public class MoreActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private Tab3Adapter adapter;
    private DataModel selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // "购物" and "玩乐" each load a fixed list, and any other type is passed to queryTuwenRange
        // with 0 as the second argument. The type extra must be present, because equals is called
        // on it directly.
        List<DataModel> data = type.equals("购物") ? WeatherDatabase.loadDataModels() : type.equals("玩乐") ? WeatherDatabase.loadLyModels() : WeatherDatabase.queryTuwenRange(type, 0);
        setupList(data);
        topbar.setTitle(type);
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        //指定为经典Header
        ClassicsHeader header = new ClassicsHeader(activity);
        header.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setPrimaryColorsId(R.color.transparent, R.color.black);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Nothing is reloaded: the refresh ends at once, so the gesture only animates the
                // header.
                MoreActivity.this.smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void setupList(List<DataModel> data) {
        adapter = new Tab3Adapter();
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // The decoration's span count of 2 matches the grid, and both 10 dp spacing values are
        // converted to pixels for this screen's density.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setList(data);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Reads the item through the adapter field, not the parameter, and passes its title and
     * content to ArticleDetailActivity.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = this.adapter.getItem(position);
        ArticleDetailActivity.start(context, selectedItem.title, selectedItem.content);
    }

    /**
     * Entry point for other screens; the type given here becomes both the title and the data
     * selector.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
