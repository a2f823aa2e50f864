/*
 * Binds the user's own lucky draws into the same item layout the pool list uses: organizer header
 * with follow button, rounded banner, name, participant count, join condition and a fixed "立即抽奖"
 * status label. Unlike the pool list it shows no prize rows and no countdown, and the organizer
 * line shows the creation time string followed by an end marker. A follow tap forwards the
 * organizer bean to the listener without rebinding anything, and a status tap opens the
 * dailylottery web page for the self-draw id with the current token.
 */
package com.fennotor.adapter.luck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.luck.LuckDetailsBean;
import com.fennotor.comm.WebUrl;

public class DrawPoolSelfAdapter extends BaseQuickAdapter<LuckDetailsBean.SelfLuckDrawListDtosBean, BaseViewHolder> {

    private onClickListener listener;

    public DrawPoolSelfAdapter() {
        super(R.layout.layout_draw_pool_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LuckDetailsBean.SelfLuckDrawListDtosBean item) {
        // Header fields are bound only when a creator record is present.
        if (item.getLuckyDrawCrateUserDto() != null) {
            LoaderManager.getLoader().loadCircleImage(item.getLuckyDrawCrateUserDto().getUserImage(), (ImageView) helper.getView(R.id.iv_org), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
            helper.setText(R.id.tv_org_title, item.getLuckyDrawCrateUserDto().getUserName()).setText(R.id.tv_org_limit_time, item.getCreateTimeString() + "  结束");
            // isFollow 1 gets the grey followed style; any other value gets the follow style.
            if (item.getLuckyDrawCrateUserDto().getIsFollow() == 1) {
                ((TextView) helper.getView(R.id.tv_org_fllow)).setText("已关注");
                ((TextView) helper.getView(R.id.tv_org_fllow)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                helper.getView(R.id.tv_org_fllow).setBackground(mContext.getResources().getDrawable(R.drawable.redius_7d7d7d_line_dp3));
            } else {
                ((TextView) helper.getView(R.id.tv_org_fllow)).setText("关注");
                ((TextView) helper.getView(R.id.tv_org_fllow)).setTextColor(mContext.getResources().getColor(R.color.color_3DBED9));
                helper.getView(R.id.tv_org_fllow).setBackground(mContext.getResources().getDrawable(R.drawable.redius_there_line_dp3));
            }
        }

        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(), (ImageView) helper.getView(R.id.luck_banner), 10);
        helper.setText(R.id.tv_luck_status, "立即抽奖").setText(R.id.tv_luck_title, item.getName())
                .setText(R.id.tv_luck_num, "参与人数：" + item.getUserCount())
                .setText(R.id.tv_luck_join, item.getJoinCondition())
        ;
        // No rebind follows the callback, so the follow label changes only when the list is bound
        // again from outside.
        helper.getView(R.id.tv_org_fllow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(item.getLuckyDrawCrateUserDto());
                }
            }
        });
        helper.getView(R.id.tv_luck_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes selfLuckyDrawId, not a pool draw id, together with the current token as
                // query parameters.
                WebUrl.switchToWeb(mContext, "dailylottery?id=" + item.getSelfLuckyDrawId() + "&token=" + MainApplication.getToken());

            }
        });
    }


    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the organizer bean of the tapped row, which is null when the item has no creator
     * record.
     */
    public interface onClickListener {
        void onFollowClick(LuckDetailsBean.SelfLuckDrawListDtosBean.LuckyDrawCrateUserDtoBeanX orgid);
    }
}
