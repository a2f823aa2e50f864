/*
 * Binds lucky-draw pool entries: an organizer header with follow button, a rounded banner, title,
 * participant count, join condition, join status, up to three prize names and a countdown to the
 * draw time. Prize rows are plain TextViews rebuilt on every bind, and the countdown runs on a
 * CountDownTimer stored in the custom ViewHolder so a rebind can cancel the previous one. A follow
 * tap hands the organizer bean to the listener set through setListener and then rebinds the whole
 * list, while a status tap opens the draw's web page with the item id and the current token.
 */
package com.fennotor.adapter.luck;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.luck.LuckDetailsBean;
import com.fennotor.comm.WebUrl;
import com.fennotor.view.widget.other.CountDownOrderView;

import java.util.ArrayList;
import java.util.List;

public class DrawPoolAdapter extends BaseQuickAdapter<LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean, DrawPoolAdapter.ViewHolder> {

    private onClickListener listener;

    public DrawPoolAdapter() {
        super(R.layout.layout_draw_pool_item);
    }

    @Override
    protected void convert(final ViewHolder helper, final LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean item) {
        // The organizer header fields are bound only when the item carries a creator record.
        if (item.getLuckyDrawCrateUserDto() != null) {

            LoaderManager.getLoader().loadCircleImage(item.getLuckyDrawCrateUserDto().getUserImage(), (ImageView) helper.getView(R.id.iv_org), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
            helper.setText(R.id.tv_org_title, item.getLuckyDrawCrateUserDto().getUserName())
                    .setText(R.id.tv_org_limit_time, item.getTypeId() == 2 ? "限时开奖，达到人数自动开奖" : "")
            ;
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
        helper.setText(R.id.tv_luck_title, item.getDrawName())
                .setText(R.id.tv_luck_num, "参与人数：" + item.getUserCount())
                .setText(R.id.tv_luck_join, item.getJoinCondition())
                .setText(R.id.tv_luck_status, item.getIsJoin() == 0 ? "立即参加" : "已参与")
        ;
        // isJoin 0 means not joined yet and pairs the "立即参加" label with the stronger colour.
        helper.getView(R.id.tv_luck_status).setBackgroundColor(item.getIsJoin() == 0 ? mContext.getResources().getColor(R.color.color_3DBED9) : mContext.getResources().getColor(R.color.color_8AD6E6));
        if (item.getLuckyDrawDetailsPrizeListDtos() != null && item.getLuckyDrawDetailsPrizeListDtos().size() > 0) {
            List<LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean.LuckyDrawDetailsPrizeListDtosBean> datas = new ArrayList<>();
            datas.clear();
            // At most three prize names are shown, e.g. five prizes yield rows for indexes 0 to 2
            // only.
            if (item.getLuckyDrawDetailsPrizeListDtos().size() > 3) {
                datas.addAll(item.getLuckyDrawDetailsPrizeListDtos().subList(0, 3));
                LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean.LuckyDrawDetailsPrizeListDtosBean x = new LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean.LuckyDrawDetailsPrizeListDtosBean();
                x.setName("");
            } else {
                datas.addAll(item.getLuckyDrawDetailsPrizeListDtos());
            }
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.lay_luck);
            linearLayout.setVisibility(View.VISIBLE);
            // recycled holders still carry the prize rows of their previous item
            linearLayout.removeAllViews();
            for (LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean.LuckyDrawDetailsPrizeListDtosBean dto : datas) {
                // Each row wraps its content with 5-pixel margins above and below; text is one
                // line, cut with an ellipsis at the end, at size 13 sp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 5, 0, 5);
                TextView tv = new TextView(mContext);
                tv.setLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv.setTextSize(13);
                tv.setText(dto.getName());
                tv.setLayoutParams(params);
                linearLayout.addView(tv);

            }
        } else {
            // Without prizes the container is emptied as well as hidden, so rows from a recycled
            // holder do not come back when it is later shown.
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.lay_luck);
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.GONE);
        }

        // drawTimeInteger is compared with currentTimeMillis, so it is read as epoch milliseconds;
        // a draw 90,000 ms away gives a 90-second timer ticking once a second.
        long leftTime = item.getDrawTimeInteger() - System.currentTimeMillis();
        final CountDownOrderView countDownOrderView = (CountDownOrderView) helper.getView(R.id.count_down_luck);
        countDownOrderView.setVisibility(View.VISIBLE);
        countDownOrderView.setType(3);
        // A recycled holder may still run the timer of its previous item, which would keep writing
        // that item's time into this view.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        // A draw time now or already past skips the timer and shows the end state at once.
        if (leftTime > 0) {
            helper.countDownTimer = new CountDownTimer(leftTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //倒计时中
                    countDownOrderView.setCountDown(millisUntilFinished);

                }

                @Override
                public void onFinish() {
                    //倒计时结束
                    countDownOrderView.setEndCountDown();
                }
            }.start();
        } else {
            countDownOrderView.setEndCountDown();
        }
        // The creator record can be null here when the item has none; after the listener runs,
        // every row is rebound so the follow label is redrawn from the beans.
        helper.getView(R.id.tv_org_fllow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(item.getLuckyDrawCrateUserDto());
                    notifyDataSetChanged();
                }
            }
        });
        helper.getView(R.id.tv_luck_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the LuckDetail web page with the draw id and the current token as query
                // parameters.
                WebUrl.switchToWeb(mContext, "LuckDetail?id=" + item.getId() + "&token=" + MainApplication.getToken());


            }
        });

    }

    /**
     * Holds the countdown timer per holder, so each bind can find and cancel the one started by
     * the previous bind.
     */
    public class ViewHolder extends BaseViewHolder {

        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the organizer bean of the row whose follow button was tapped.
     */
    public interface onClickListener {
        void onFollowClick(LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean.LuckyDrawCrateUserDtoBean orgid);
    }

}
