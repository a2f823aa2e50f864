/*
 * Binds match list entries into cards: title, time range, price, state badge, address, match type
 * label, cover image, and optional ad and certification markers. getMoneyString and getTypeName
 * turn raw price and type numbers into display text. The public type field adds extra fields, and
 * with type 1 the investment tag and an age range are shown as well.
 */
package com.fennotor.adapter.match;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.order.ResembleBean;
import com.fennotor.comm.Res;
import com.fennotor.comm.WebUrl;
import com.fennotor.utils.other.DisplayUtil;

public class MatchListAdapter extends BaseQuickAdapter<GameSignListBean, BaseViewHolder> {

    /**
     * Set by the caller before binding. Only the value 1 has an effect here: it enables the
     * investment and age fields.
     */
    public int type;

    public MatchListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameSignListBean item) {
        helper.setText(R.id.tv_match_title, item.getName())
                .setText(R.id.tv_match_time, item.getStartTime() + " - " + item.getEndTime())
                .setText(R.id.tv_match_price, getMoneyString(item.getMoney()))
                .setText(R.id.tv_match_state, item.getStateMsg())
                .setText(R.id.tv_match_addres, item.getAddress())
                .setText(R.id.tv_label, getTypeName(item.getMatchType()));
        // With an empty message the state badge is hidden but keeps its space.
        helper.setVisible(R.id.tv_match_state, !TextUtils.isEmpty(item.getStateMsg()));
        // setGone shows the view when the flag equals 1 and removes it from the layout otherwise.
        helper.setGone(R.id.iv_advertisement, item.getIsAdv() == 1)
                .setGone(R.id.businessUnion, item.getBusinessUnion() == 1);
        // Ended matches, where isEnd is 1, get the gray badge background and dark text. All others
        // get the colored style.
        if (item.getIsEnd() == 1) {
            helper.getView(R.id.tv_match_state).setBackground(mContext.getDrawable(R.drawable.bg_activity_state_gray));
            ((TextView) helper.getView(R.id.tv_match_state)).
                    setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            helper.getView(R.id.tv_match_state).setBackground(mContext.getDrawable(R.drawable.bg_activity_state));
            ((TextView) helper.getView(R.id.tv_match_state)).
                    setTextColor(mContext.getResources().getColor(R.color.color_3DBED9));
        }
        // The certification marker opens a web page that WebUrl picks from the given key.
        helper.getView(R.id.businessUnion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//               认识宝典认证图标
                WebUrl.switchToWeb(mContext, "CertificatioIicon");
            }
        });
        // The cover image loads with 6dp rounded corners.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),
                (ImageView) helper.getView(R.id.iv_match_pic),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 6.0F));
        if (type == 1) {
            helper.setGone(R.id.tv_investment, item.getCooperationShow() == 1);
            ResembleBean.AgeListArrayBean ageListArrayBean = item.getAgeListArray();
            // The age line appears only when both ends are present. For example, "6" and "12" give
            // "     6-12岁 ", leading and trailing spaces included.
            if (!TextUtils.isEmpty(ageListArrayBean.getStart_age()) &&
                    !TextUtils.isEmpty(ageListArrayBean.getEnd_age())) {
                helper.setGone(R.id.tv_age, true);
                helper.setText(R.id.tv_age, "     " + ageListArrayBean.getStart_age() + "-" + ageListArrayBean.getEnd_age() + "岁 ");
            } else {
                helper.setGone(R.id.tv_age, false);
            }
        }
    }

    public String getMoneyString(double money) {
        // Zero or negative prices show as free. Others are formatted through the app_RMB string
        // resource.
        return money <= 0 ? "免费" : String.format(Res.getRes().getString(R.string.app_RMB), money);
    }

    public String getTypeName(int paramType) {
        // Defaults to the individual label, so any value other than 1 or 2, including 0, shows as
        // individual.
        String typeName = "个人赛";
        if (paramType == 1) {
            typeName = "团体赛";
        } else if (paramType == 2) {
            typeName = "个+团";
        }
        return typeName;
    }
}
