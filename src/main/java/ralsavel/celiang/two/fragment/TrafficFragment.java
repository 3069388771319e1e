/*
 * Shows a one-column list of the items passed in the "models" argument, using HomeAdater with
 * spacing between items. initView calls setupList after the superclass setup, and item taps go to
 * an empty listener.
 */
package ralsavel.celiang.two.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import ralsavel.celiang.two.ad.AdFragment;
import ralsavel.celiang.two.adapter.HomeAdater;
import ralsavel.celiang.two.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;

public class TrafficFragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    private HomeAdater adapter;

    private void setupList() {
        // The ArrayList is raw, so the element type is not checked here.
        ArrayList models = getArguments().getParcelableArrayList("models");

        adapter = new HomeAdater();
        adapter.setList(models);
        // A grid with span count 1 lays items out like a vertical list while still letting
        // GridSpaceItemDecoration apply its spacing.
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Both spacings use the same value 14 passed through QMUIDisplayHelper.dp2px.
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 14)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_traffic;
    }

    @Override
    protected void initView() {
        super.initView();

        setupList();
    }


}
