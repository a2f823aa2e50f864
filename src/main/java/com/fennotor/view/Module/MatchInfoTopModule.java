/*
 * Fills a match sign-up header from a GameSignDetailBean that postBindView parses from the cell's
 * extras JSON. setViewData looks up its views on each call, feeds the picture URLs to a banner,
 * writes the text fields and rebuilds the age chip row. Fee and project-type strings come from
 * small formatting helpers. getNoticeDtoList shows or hides a marquee depending on what the
 * marquee's own lookup reports.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.activity.ActivityAge;
import com.fennotor.bean.game.GameSignDetailBean;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

public class MatchInfoTopModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    /**
     * Assigned in setViewData; getNoticeDtoList works on the marquee passed to it rather than on
     * this field.
     */
    private CustomMarqueeView marquee_view;

    public MatchInfoTopModule(Context context) {
        super(context);
    }

    public MatchInfoTopModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchInfoTopModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_matchinfo_top, this);
    }

    /**
     * Views are looked up here rather than in initView, so this needs the layout already inflated
     * and repeats the lookups on every bind.
     */
    public void setViewData(final GameSignDetailBean gameSign) {
        lay_age = (LinearLayout) findViewById(R.id.lay_age);
        rel_address = (RelativeLayout) findViewById(R.id.rel_address);
        marquee_view = (CustomMarqueeView) findViewById(R.id.marquee_view);
        BGABanner bgaBanner = get(R.id.bgaBanner);
        List<String> models = gameSign.getPics();
        // When the picture list is null the banner keeps its earlier adapter and data.
        if (models != null) {
            if (gameSign.getPics().size() <= 1) {
                //关闭自动轮播
                bgaBanner.setAutoPlayAble(false);
                //关闭滚动通道
                bgaBanner.setAllowUserScrollable(false);
            }
            bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {

                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // If either picture dimension is 0 the image loads unscaled; otherwise both
                    // dimensions let the banner item be sized to the picture's ratio.
                    if (gameSign.getUrlHeight() == 0 || gameSign.getUrlWidth() == 0) {
                        LoaderManager.getLoader().loadNet(itemView, model);
                    } else {
                        ImageUtils.scaleImageByBanner(gameSign.getUrlWidth(), gameSign.getUrlHeight(), banner, model, itemView);
                    }
                }
            });
            // Each picture is passed with an empty list as the second argument.
            bgaBanner.setData(gameSign.getPics(), new ArrayList<String>());
        }
        //赛事名称
        setText(R.id.tv_activity_name, gameSign.getName());
        //浏览人数
        setText(R.id.tv_viewingCount, String.valueOf(gameSign.getView()));
        //分享人数
        setText(R.id.tv_shareCount, String.valueOf(gameSign.getShare()));
        //是否显示赞助同型
        setGone(R.id.lt_investment, gameSign.getCooperationShow() == 1);
        //赞助说明
        setText(R.id.tv_investment_introduce, gameSign.getCooperationIntroduction());
        //报名时间
        setText(R.id.tv_registration_time, gameSign.getStartTime() + " 至 " + gameSign.getEndTime());
        //比赛开始时间
        setText(R.id.tv_match_time, gameSign.getMatchStartTime());
        //详细地址
        setText(R.id.tv_address, gameSign.getAddress());
        //名额限制
        setText(R.id.tv_1uota_limit, "已报名人数" + gameSign.getEnterNum() + "人/总报名人数" + gameSign.getAllowNum() + "人");
        //费用
        setText(R.id.tv_price, getMatchTypeName(gameSign.getMatchType(), gameSign.getMoney(), gameSign.getTeamMoney()));
        //员赛类型
        setText(R.id.tv_project_type, getProjectType(gameSign.getMatchType(), gameSign.getSignupMaxNumber()));
        //适合年龄
        setAgeData(gameSign);
        rel_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    private LinearLayout lay_age;
    private RelativeLayout rel_address;

    /**
     * 设置适合年龄
     *
     * @param gameSign
     */
    private void setAgeData(GameSignDetailBean gameSign) {
        // The row is emptied first so repeated binds do not pile up age chips.
        lay_age.removeAllViews();
        final ActivityAge ageListArray = gameSign.getAgeListArray();
        // If either bound is empty the whole row is hidden and no chip is built.
        if (TextUtils.isEmpty(ageListArray.getStart_age()) || TextUtils.isEmpty(ageListArray.getEnd_age())) {
            lay_age.setVisibility(GONE);
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setTextColor(getRes().getResources().getColor(R.color.black));
        textView.setText("适合年龄:  ");
        textView.setTextColor(getRes().getResources().getColor(R.color.color_333333));
        lay_age.addView(textView);
        TextView textViewAge = new TextView(getContext());
        // E.g. start "6" and end "12" give "    6-12岁    "; the spaces pad the text inside the
        // rounded background.
        textViewAge.setText("    " + ageListArray.getStart_age() + "-" + ageListArray.getEnd_age() + "岁    ");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(10, 5, 10, 5);
        textViewAge.setLayoutParams(layoutParams);
        textViewAge.setBackground(getRes().getDrawable(R.drawable.redius_gary_line));
        lay_age.addView(textViewAge);
    }

    /**
     * 比赛费用，按个人价格显示
     *
     * @param money 个人价格
     * @return
     */
    public String getMatchTypeName(int matchType, double money, double teamMoney) {
        // Only the personal price is used. Because it is a double, 50 shows as "¥50.0/人".
        return "¥" + money + "/人";
    }

    /**
     * 员赛类型
     *
     * @param matchType     类型 1团队，2都可以，其他个人
     * @param maxProjectNum 数量
     * @return
     */
    public String getProjectType(int matchType, int maxProjectNum) {
        // E.g. matchType 1 with maxProjectNum 3 gives "团队最多3项目"; any type other than 1 or 2 takes
        // the individual wording.
        String projectType;
        if (matchType == 1) {
            //团队
            projectType = "团队最多" + maxProjectNum + "项目";
        } else if (matchType == 2) {
            //都可以
            projectType = "个人或团队最多" + maxProjectNum + "项目";
        } else {
            //个人
            projectType = "个人最多" + maxProjectNum + "项目";
        }
        return projectType;
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras != null) {
            // The extras are serialized back to a string and parsed into the bean; if parsing
            // yields null, the view is left unchanged.
            GameSignDetailBean gameSignDetailBean = GsonUtil.fromJson(cell.extras.toString(), GameSignDetailBean.class);
            if (gameSignDetailBean != null) {
                setViewData(gameSignDetailBean);
            }
        }

    }

    /**
     * 获取公告列表，按结果显示或隐藏跑马灯
     */
    protected void getNoticeDtoList(final CustomMarqueeView marquee_view, int shopId) {
        // With no marquee there is nothing to fill; otherwise the callback's flag decides whether
        // the marquee stays visible.
        if (marquee_view == null) return;
        marquee_view.getNoticeDtoList(shopId,
                new CustomMarqueeView.onResultDataListener() {
                    @Override
                    public void onShowFlag(boolean showFlag) {
                        marquee_view.setVisibility(showFlag ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
