/*
 * Binds each Tab3UiModel's icon and title into a list row and turns taps on the row's button into
 * a callback that carries that item's title. Callers register the callback with
 * setOnTitleClickListener; until one is set, taps do nothing.
 */
package ralsavel.celiang.two.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralsavel.celiang.two.entity.Tab3UiModel;

public class BntAdapter extends BaseQuickAdapter<Tab3UiModel, BaseViewHolder> {


    private OnTitleClickListener listener;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tab3UiModel item) {
        //图片资源
        helper.setImageResource(R.id.button,item.icon);
        helper.setText(R.id.title,item.title);

        // The handler is set again on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.getView(R.id.button).setOnClickListener(v -> onTitleClicked(item, v));

    }


    private void onTitleClicked(Tab3UiModel item, View view) {
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        final OnTitleClickListener listener = this.listener;

        if (listener != null) {
            listener.onClick(item.title);
        }
    }

    protected BntAdapter() {
        super(0);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }


    public interface OnTitleClickListener {

        void onClick(String title);
    }
}
