/*
 * Fills item_bus rows from HomeModel items with the bus name, a combined first and last time
 * label, and the line name.
 */
package ralsavel.celiang.two.adapter;

import androidx.annotation.NonNull;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralsavel.celiang.two.entity.HomeModel;

public class HomeAdater extends BaseQuickAdapter<HomeModel, BaseViewHolder> {
    public HomeAdater() {
        super(R.layout.item_bus);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeModel item) {
        helper.setText(R.id.busName,item.busName);
        // With startTime "06:00" and endTime "22:00" the label reads "首06:00末22:00".
        helper.setText(R.id.time,"首"+item.startTime+"末"+item.endTime);
        helper.setText(R.id.endStep,item.lineName);

    }
}
