/*
 * Binds a fan row with avatar, name and growth value. It also sets a status badge whose image is
 * chosen by the public type field, which is shared by every row.
 */
package com.fennotor.adapter.darennew;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenFansBean;

/**
 * 普通，银牌粉丝列表
 */
public class CommonGradeFansListAdapter extends BaseQuickAdapter<DarenFansBean, BaseViewHolder> {

    /**
     * Selects the badge: 1 and 2 give the two novice images, 3 and 4 the two silver images. Set it
     * before rows bind.
     */
    public int type;
    public CommonGradeFansListAdapter() {
        super(R.layout.item_common_grade_fans_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DarenFansBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        LoaderManager.getLoader().loadNet(ivHead,
                item.getIronAvatar(), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        helper.setText(R.id.tv_name,item.getIronName());
        // The growth value is followed by two spaces and the unit text.
        helper.setText(R.id.tv_integral, item.getExpertIntegral()+"  成长值");

        // A type outside 1–4 sets no background, so a recycled row keeps whatever badge it had
        // before.
        switch (type){
            case 1:
                helper.getView(R.id.iv_status).setBackgroundResource(R.mipmap.iv_novice_secret_list_item_finish);
                break;
            case 2:
                helper.getView(R.id.iv_status).setBackgroundResource(R.mipmap.iv_novice_secret_list_item);
                break;
            case 3:
                helper.getView(R.id.iv_status).setBackgroundResource(R.mipmap.iv_silver_join_list_item);
                break;
            case 4:
                helper.getView(R.id.iv_status).setBackgroundResource(R.mipmap.iv_silver_join_list_item_finish);
                break;
        }
    }
}
