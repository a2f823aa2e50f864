/*
 * Lists businesses for a map page, each row showing the name, half the score as text, a rating
 * bar, and the address with its distance. The type passed to the constructor picks the extra view:
 * 0 and 1 show the tv_business button, and 2 shows a tick that marks the row at selectIndex. The
 * caller sets selectIndex and refreshes the list; -1 matches no row.
 */
package com.fennotor.adapter.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.manager.DialogManager;

/**
 * description：地图页面
 */
public class MapBusinessListAdapter extends BaseQuickAdapter<KoiMapBean.ActivityPackageBusinessListDtosBean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind.
     */
    private int type;//0、1显示商家按钮 2显示选择对号
    public int selectIndex = -1;

    public MapBusinessListAdapter(int type) {
        super(R.layout.layout_map_business_lv);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiMapBean.ActivityPackageBusinessListDtosBean item) {
        // The row divider shows only when the list holds more than one business.
        helper.setGone(R.id.view_line, getData().size() > 1);
        // The score text is halved as a double, so 9 shows 4.5. The address line reads
        // addr(distance).
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_fraction, Double.valueOf(item.getScore()) / 2 + "")
                .setRating(R.id.patingbar, item.getScore() / 2)
                .setText(R.id.tv_address, item.getAddr() + "(" + item.getDistance() + ")");


        switch (type) {
            case 0:
                helper.setGone(R.id.tv_business, true);
                helper.setText(R.id.tv_business, type == 0 ? mContext.getString(R.string.map_koi_open_business) : mContext.getString(R.string.koi_order_business_list_tel_plan));
                helper.getView(R.id.tv_business).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 1) {
                            DialogManager.sendOrgNumberDialog(mContext, Res.getRes(), item.getBusinessTel());
                        }

                    }
                });
                break;
            case 1:
                helper.setGone(R.id.tv_business, true);
                // In case 1 the ternary yields the tel-plan string, and a click opens the number
                // dialog with getBusinessTel().
                helper.setText(R.id.tv_business, type == 0 ? mContext.getString(R.string.map_koi_open_business) : mContext.getString(R.string.koi_order_business_list_tel_plan));
                helper.getView(R.id.tv_business).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 1) {
                            DialogManager.sendOrgNumberDialog(mContext, Res.getRes(), item.getBusinessTel());
                        }

                    }
                });
                break;
            case 2:
                //显示选择对号
                helper.setGone(R.id.iv_tick_default, true);


                // The selected row gets icon_tick and every other row the default icon, so a
                // recycled row drops a stale tick.
                if (helper.getAdapterPosition() == selectIndex) {
                    helper.getView(R.id.iv_tick_default).setBackgroundResource(R.mipmap.icon_tick);
                } else {
                    helper.getView(R.id.iv_tick_default).setBackgroundResource(R.mipmap.icon_tick_default);

                }
                break;

        }
    }
}
