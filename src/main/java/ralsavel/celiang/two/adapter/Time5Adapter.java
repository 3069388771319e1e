/*
 * Shows an hourly weather list from JwxsModel items in the item_qttime layout: an icon resource, a
 * time label and a temperature in degrees Celsius.
 */
package ralsavel.celiang.two.adapter;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralsavel.celiang.two.entity.JwxsModel;

import java.util.List;

public class Time5Adapter extends BaseQuickAdapter<JwxsModel, BaseViewHolder> {


    public Time5Adapter(List<JwxsModel> data) {
        super(R.layout.item_qttime, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, JwxsModel item) {
        helper.setImageResource(R.id.iv_tq,item.getIcnum());
        helper.setText(R.id.tv_timeweek,item.getTime());
        // A value of 25 is shown as "25°C".
        helper.setText(R.id.tv_wd,item.getWd()+"°C");
    }
}
