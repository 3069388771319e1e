/*
 * Shows a daily weather list from JwtModel items in the item_day layout, with an icon resource,
 * weekday and date labels, and two temperatures each marked °C.
 */
package ralsavel.celiang.two.adapter;

import com.autilcie.klod.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralsavel.celiang.two.entity.JwtModel;

import java.util.List;

public class TimeDayAdapter extends BaseQuickAdapter<JwtModel, BaseViewHolder> {

    public TimeDayAdapter(List<JwtModel> data) {
        super(R.layout.item_day, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, JwtModel item) {
        helper.setImageResource(R.id.iv_tq,item.getIcnum());
        helper.setText(R.id.tv_timeweek,item.getTimeweek());
        helper.setText(R.id.tv_timeday,item.getTimedate());
        // getZgwd fills tv_wdfrom and getZdwd fills tv_wd, each with "°C" appended.
        helper.setText(R.id.tv_wdfrom,item.getZgwd()+"°C");
        helper.setText(R.id.tv_wd,item.getZdwd()+"°C");

    }
}
