/*
 * Binds WeatherModel items into rows: a temperature with "℃" appended, a time label and an icon
 * resource.
 */
package ralsavel.celiang.two.adapter;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralsavel.celiang.two.entity.WeatherModel;

public class WeatherAdapter extends BaseQuickAdapter<WeatherModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, WeatherModel item) {
        // A temperature of 18 is shown as "18℃".
        helper.setText(R.id.tv_item1, item.getTemperature() + "℃");
        helper.setText(R.id.tv_item3, item.getTime());
        helper.setImageResource(R.id.iv_item1, item.getIcon());
    }

    protected WeatherAdapter() {
        super(0);
    }
}
