/*
 * Fills item_tab3 rows from DataModel items with the title and an image loaded by Glide from
 * item.img.
 */
package ralsavel.celiang.two.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.autilcie.klod.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralsavel.celiang.two.entity.DataModel;

public class Tab3Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, item.title);
        // The placeholder default_icon shows until the image loads or if it fails; loading into a
        // recycled view replaces that view's earlier request.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));
    }
}
