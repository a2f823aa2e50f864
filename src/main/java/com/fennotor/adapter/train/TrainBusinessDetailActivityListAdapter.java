/*
 * Binds activity rows into the shared match-list layout: name, start-end time, price, state text
 * and address, with a rounded cover image.
 */
package com.fennotor.adapter.train;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.TrainBusinessDetailActivityListBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.DisplayUtil;

public class TrainBusinessDetailActivityListAdapter extends BaseQuickAdapter<TrainBusinessDetailActivityListBean, BaseViewHolder> {

    public TrainBusinessDetailActivityListAdapter() {
        super(R.layout.item_match_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainBusinessDetailActivityListBean item) {
        helper.setText(R.id.tv_match_title,item.getActivityName())
                .setText(R.id.tv_match_time,item.getStartTime()+"-"+item.getEndTime())
                .setText(R.id.tv_match_price,String.format(Res.getRes().getString(R.string.app_RMB),item.getMoney().toPlainString()))
                .setText(R.id.tv_match_state,item.getStateMsg())
                .setText(R.id.tv_match_addres,item.getAddress());
        // The advertisement icon and type label are always hidden here; the union badge shows for
        // businessUnion 1 and the investment view for cooperationShow 1.
        helper.setGone(R.id.iv_advertisement,false)
                .setGone(R.id.tv_label,false)
                .setGone(R.id.businessUnion,item.getBusinessUnion()==1)
                .setGone(R.id.tv_investment,item.getCooperationShow()==1);
        // The 6 dp corner radius is converted to pixels for the current screen before loading.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),(ImageView) helper.getView(R.id.iv_match_pic),new ILoader.Options(R.mipmap.ic_load_img_bg,R.mipmap.ic_load_img_bg),DisplayUtil.dip2px(mContext,6f));

    }
}
