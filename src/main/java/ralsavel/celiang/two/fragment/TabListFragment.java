/*
 * Shows one horizontal page of tools from ToolsModel, chosen by the "page" argument that
 * newInstance stores, and reports taps to an optional OnToolClickListener. initView runs
 * setupAdapter after the superclass setup. Item clicks go to onAdapterItemClick, which turns the
 * page-local position into a single index across both tool lists.
 */
package ralsavel.celiang.two.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import ralsavel.celiang.two.adapter.ToolAdapter;
import ralsavel.celiang.two.base.BaseFragment;
import ralsavel.celiang.two.entity.ToolsModel;

public class TabListFragment extends BaseFragment {

    public interface OnToolClickListener {
        void onToolClick(int position);
    }

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Set through setListener, which returns this so calls can be chained. While it is null, taps
     * are ignored.
     */
    public TabListFragment.OnToolClickListener listener;

    private void setupAdapter() {
        // A missing page reads as 0, which, like any value other than 1, selects getTools2.
        int page = getArguments().getInt("page", 0);

        BaseQuickAdapter adapter = new ToolAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(
                (adapter1, view, position) -> onAdapterItemClick(page, adapter1, view, position)
        );
        adapter.setList(page == 1 ? ToolsModel.getTools1() : ToolsModel.getTools2());
    }

    private void onAdapterItemClick(int page, BaseQuickAdapter adapter, View view, int position) {
        // For example, if getTools1 held 3 items, tapping position 1 on page 2 would report index
        // 4.
        if (listener != null) {
            if (page == 1)
                listener.onToolClick(position);
            else
                // Positions on the second page continue after the first page's tools
                listener.onToolClick(ToolsModel.getTools1().size() + position);
        }
    }

    public static TabListFragment newInstance(int page) {
        TabListFragment fragment = new TabListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        super.initView();

        setupAdapter();
    }

    public TabListFragment setListener(TabListFragment.OnToolClickListener l) {
        this.listener = l;
        return this;
    }
}
