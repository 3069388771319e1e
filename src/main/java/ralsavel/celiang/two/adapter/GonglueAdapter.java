/*
 * Shows a list of DataModel rows, given at construction, in the lv_item layout; each row gets the
 * image at item.img loaded by Glide and the item's title.
 */
package ralsavel.celiang.two.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.autilcie.klod.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralsavel.celiang.two.entity.DataModel;

import java.util.List;

public class GonglueAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public GonglueAdapter(List<DataModel> data) {
        super(R.layout.lv_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        // Glide is bound to the adapter's context and shows default_icon until the load finishes;
        // loading into a recycled ImageView replaces any earlier request for that view.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.name,item.title);
    }
}
