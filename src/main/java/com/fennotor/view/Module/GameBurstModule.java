/*
 * Renders one match entry in a Tangram list as a card and opens the match detail screen when
 * tapped. postBindView reads "type" from the cell's extras JSON, parses the whole extras object
 * with Gson into one of two bean shapes, and hands it to the matching initDataView overload, which
 * fills the same inflated layout. Either overload stores the match id in matchId, which onClick
 * reads, so a tap acts on the most recently bound entry.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.banner.MatchListBean;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.order.ResembleBean;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class GameBurstModule extends BaseFrameLayout implements ITangramViewLifeCycle, View.OnClickListener {
    private String type;
    /**
     * Zero until a bean has been bound; written by both initDataView overloads and read only by
     * onClick.
     */
    private long matchId;

    public GameBurstModule(Context context) {
        super(context);
    }

    public GameBurstModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameBurstModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.item_burs_activity, this);
        // The listener sits on the whole module rather than a child view, so a tap anywhere on the
        // card reaches onClick.
        setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // optString gives an empty string when the key is absent, which matches no case below, so
        // extras without a known type leave the views unchanged.
        type = cell.extras.optString("type");
        switch (type) {
            case "GAME_BURS_TYPE_MATCH":
                // Each bean is built from the full extras JSON, not a nested field, so its fields
                // must sit at the top level of the cell data.
                initDataView(GsonUtil.fromJson(cell.extras.toString(), GameSignListBean.class));
                break;
            case "GAME_BURS_TYPE":
                initDataView(GsonUtil.fromJson(cell.extras.toString(), MatchListBean.class));
                break;
        }
    }

    /**
     * Fills the card from a MatchListBean; a null bean changes nothing. Image corners are rounded
     * by 4 dp here, against 6 dp in the other overload.
     */
    public void initDataView(MatchListBean matchBean) {
        if (null != matchBean) {
            matchId = matchBean.getTotalId();
            LoaderManager.getLoader().RoundedCornersTransformation(matchBean.getPic(), (ImageView) get(R.id.iv_plan), ILoader.Options.defaultOptions(), DisplayUtil.dip2px(getContext(), 4));
            setText(R.id.tv_title, matchBean.getMatchName());
            setText(R.id.tv_address, matchBean.getAddr());
            setText(R.id.tv_time, matchBean.getStartTime() + " 至 " + matchBean.getEndTime());
            setText(R.id.tv_money, "¥" + matchBean.getMatchMoney());
            // A positive fee shows as a yuan amount, for example 50 gives ¥50; zero or a negative
            // value shows the Chinese word for free.
            if (matchBean.getMatchMoney() > 0) {
                setText(R.id.tv_money, "¥" + matchBean.getMatchMoney());
            } else {
                setText(R.id.tv_money, "免费");
            }
            setText(R.id.tv_totalTypeDesc, matchBean.getTotalTypeDesc());
            setText(R.id.tv_label, getTypeName(matchBean.getMatchType()));
            MatchListBean.MatchDtoBean matchDto = matchBean.getMatchDto();
            // matchDto may be null, so the age range is looked up only through this guarded value.
            MatchListBean.MatchDtoBean.AgeListArrayBean ageListArray = matchDto == null ? null : matchDto.getAgeListArray();
            if (ageListArray != null && !TextUtils.isEmpty(matchDto.getAgeListArray().getStart_age()) && !TextUtils.isEmpty(matchDto.getAgeListArray().getEnd_age())) {
                // The age flag is true only when both bounds are non-empty; start 6 and end 12
                // give five leading spaces, then 6-12 and the Chinese character for years of age.
                setGone(R.id.tv_age, true);
                setText(R.id.tv_age, "     " + matchDto.getAgeListArray().getStart_age() + "-" + matchDto.getAgeListArray().getEnd_age() + "岁 ");
            } else {
                setGone(R.id.tv_age, false);
            }
            // Integer codes drive these flags: alliance icon and investment tag each when their
            // code is 1, the advertising tag when indexs is 0.
            setGone(R.id.iv_main_alliance, matchBean.getBusinessUnion() == 1);
            setGone(R.id.tv_investment, matchBean.getCooperationShow() == 1);
            setGone(R.id.tv_advertising, matchBean.getIndexs() == 0);
            setGone(R.id.tv_label, true);
        }
    }


    /**
     * Fills the same views from a GameSignListBean: the state message takes the tv_totalTypeDesc
     * slot, and the age range sits directly on the bean instead of under a nested object.
     */
    public void initDataView(GameSignListBean matchBean) {
        if (null != matchBean) {
            matchId = matchBean.getMatchId();
            LoaderManager.getLoader().RoundedCornersTransformation(matchBean.getUrl(), (ImageView) get(R.id.iv_plan), ILoader.Options.defaultOptions(), DisplayUtil.dip2px(getContext(), 6));
            setText(R.id.tv_title, matchBean.getName());
            setText(R.id.tv_address, matchBean.getAddress());
            setText(R.id.tv_time, matchBean.getStartTime() + " 至 " + matchBean.getEndTime());
            if (matchBean.getMoney() > 0) {
                setText(R.id.tv_money, "¥" + matchBean.getMoney());
            } else {
                setText(R.id.tv_money, "免费");
            }
            setText(R.id.tv_totalTypeDesc, matchBean.getStateMsg());
            setText(R.id.tv_label, getTypeName(matchBean.getMatchType()));
            ResembleBean.AgeListArrayBean ageListArray = matchBean.getAgeListArray();
            if (ageListArray == null || TextUtils.isEmpty(ageListArray.getStart_age()) || TextUtils.isEmpty(ageListArray.getEnd_age())) {
                setGone(R.id.tv_age, false);
            } else {
                setGone(R.id.tv_age, true);
                setText(R.id.tv_age, "     " + ageListArray.getStart_age() + "-" + ageListArray.getEnd_age() + "岁 ");
            }
            setGone(R.id.iv_main_alliance, matchBean.getBusinessUnion() == 1);
            setGone(R.id.tv_investment, matchBean.getCooperationShow() == 1);
            setGone(R.id.tv_label, true);
            setGone(R.id.tv_advertising, matchBean.getIndexs() == 0);
        }
    }


    /**
     * Maps the match type code to a label: 1 gives team competition, 2 gives individual plus team,
     * and any other value, such as 0 or 3, gives individual competition.
     */
    public String getTypeName(int type) {
        String name = "";
        if (type == 1) {
            name = "团体赛";
        } else if (type == 2) {
            name = "个+团";
        } else {
            name = "个人赛";
        }
        return name;
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        MatchInfoActivity.newInstance(getContext(), matchId);
    }


    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
