package ralsavel.celiang.two.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import ralsavel.celiang.two.ad.AdActivity;
import ralsavel.celiang.two.adapter.Tab3Adapter;
import ralsavel.celiang.two.data.WeatherDatabase;
import ralsavel.celiang.two.decoration.GridSpaceItemDecoration;
import ralsavel.celiang.two.entity.DataModel;

import java.util.List;

/**
 * Lists articles for the category passed as "type". Tapping an item opens its detail screen.
 */
public class MoreActivity extends AdActivity {
    @BindView
    RecyclerView list;
    @BindView
    SmartRefreshLayout smartRefreshLayout;
    @BindView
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
        // Two categories have their own lists, and every other type is queried by name with 0. A
        // missing "type" extra throws here.
        List<DataModel> data = type.equals("购物") ? WeatherDatabase.getShoppingList() : type.equals("玩乐") ? WeatherDatabase.getEntertainmentList() : WeatherDatabase.getListByType(type, 0);
        setupList(data);
        topbar.o(type);
        topbar.j().setOnClickListener(this::onBackClick);

        //指定为经典Header
        ClassicsHeader header = new ClassicsHeader(activity);
        header.w(c_2.Scale);
        smartRefreshLayout.J(header);
        smartRefreshLayout.I(R.color.transparent, R.color.black);
        // Pull-to-refresh only ends the refresh animation. The list is not reloaded.
        smartRefreshLayout.G(new com.scwang.smartrefresh.layout.d.c_2() {
            @Override
            public void b(h refreshLayout) {
                MoreActivity.this.smartRefreshLayout.t();
            }
        });
    }

    private void setupList(List<DataModel> data) {
        adapter = new Tab3Adapter();
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // The decoration's column count must match the grid span of 2.
        list.addItemDecoration(new GridSpaceItemDecoration(2, e_2.a(context, 10), e_2.a(context, 10)));
        list.setAdapter(adapter);
        adapter.a0(this::onItemClick);
        adapter.W(data);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = this.adapter.getItem(position);
        ArticleDetailActivity.start(context, selectedItem.title, selectedItem.content);
    }

    /**
     * type must be non-null, because initData calls equals on it.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
