/*
 * Fills item_tool rows from ToolsModel items: the icon field is set as an image resource and the
 * title as text.
 */
package ralsavel.celiang.two.adapter;

import androidx.annotation.NonNull;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralsavel.celiang.two.entity.ToolsModel;

public class ToolAdapter extends BaseQuickAdapter<ToolsModel, BaseViewHolder> {

    public ToolAdapter() {
        super(R.layout.item_tool);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ToolsModel item) {
        helper.setImageResource(R.id.img, item.icon);
        helper.setText(R.id.title, item.title);
    }
}
