/*
 * Binds match rows into the same list layout as the activity adapter, adding a type label that
 * getTypeName derives from matchType; price, time, badges and the rounded image follow the same
 * rules.
 */
package com.fennotor.adapter.train;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.TrainBusinessDetailMatchListBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.DisplayUtil;

public class TrainBusinessDetailMatchListAdapter extends BaseQuickAdapter<TrainBusinessDetailMatchListBean, BaseViewHolder> {

    public TrainBusinessDetailMatchListAdapter() {
        super(R.layout.item_match_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainBusinessDetailMatchListBean item) {
        helper.setText(R.id.tv_match_title,item.getName())
                .setText(R.id.tv_match_time,item.getStartTime()+"-"+item.getEndTime())
                .setText(R.id.tv_match_price,String.format(Res.getRes().getString(R.string.app_RMB),item.getMoney().toPlainString()))
                .setText(R.id.tv_match_state,item.getStateMsg())
                .setText(R.id.tv_match_addres,item.getAddress())
                .setText(R.id.tv_label,getTypeName(item.getMatchType()));
        // Unlike the activity rows, tv_label is left visible to carry the match type.
        helper.setGone(R.id.iv_advertisement,false).setGone(R.id.businessUnion,item.getBusinessUnion()==1).setGone(R.id.tv_investment,item.getCooperationShow()==1);
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),(ImageView)helper.getView(R.id.iv_match_pic),new ILoader.Options(R.mipmap.ic_load_img_bg,R.mipmap.ic_load_img_bg),DisplayUtil.dip2px(mContext,6f));
    }

    /**
     * Maps 1 to team match and 2 to individual plus team; any other value, including 0 or unknown
     * codes, falls back to individual match.
     */
    public String getTypeName(int typvalue){
        if (typvalue == 1){
            return "团体赛";
        }else if(typvalue == 2){
            return "个+团";
        }else {
            return "个人赛";
        }
    }
}
