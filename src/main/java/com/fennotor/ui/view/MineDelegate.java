/*
 * Fills a "mine" profile page in two modes: a plain user layout (avatar, signature, baby card,
 * order shortcuts, tool list) and an expert layout (level badge, growth bar, tool and service
 * grids, QR-code cards). initView must run before any setter, because it creates the four adapters
 * that the later calls fill. Callers then push data through updateUserInfo, setExpertInfoBeanData,
 * setExpertCollectInfo, setCommunityOperateInfo and setUserCommunityPointPraise in whatever order
 * it arrives. The prize entry and the last expert and community beans are kept in fields, so later
 * count updates and the getters can reach them.
 */
package com.fennotor.ui.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.DaRenCodeAdapter;
import com.fennotor.adapter.my.DaRenServiceAdapter;
import com.fennotor.adapter.my.DaRenToolAdapter;
import com.fennotor.adapter.my.MineToolAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.community.MineCommunityAllRepLyBean;
import com.fennotor.bean.daren.CommunityOperateBean;
import com.fennotor.bean.daren.DaRenTypeBean;
import com.fennotor.bean.daren.ExpertCollectBean;
import com.fennotor.bean.daren.ExpertInfoBean;
import com.fennotor.bean.login.BabyDtoBean;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.my.MineToolBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.other.GridItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的：自己
 */
public class MineDelegate extends LazyloadDelegate {

    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;

    /**
     * Three order shortcuts; setOrderImgDatas fills them in slot order 0, 1, 2, and
     * setUserCommunityPointPraise sets their red-tip counts.
     */
    @BindView(R.id.gv_mine_order_pay)
    GridItemView gv_order_pay;
    @BindView(R.id.gv_mine_order_use)
    GridItemView gv_order_use;
    @BindView(R.id.gv_mine_order_service)
    GridItemView gv_order_service;

    @BindView(R.id.recycle_type)
    RecyclerView recycle_type;

    /**
     * Expert level parsed in setExpertInfoBeanData; values 0 to 5 index the six-entry level arrays
     * below.
     */
    private int currentLevel;


    @BindView(R.id.status_bar)
    View status_bar;


    /**
     * Icons parallel to the order and tool string arrays: entry i goes with string i.
     */
    private int[] img_order = new int[]{R.mipmap.iv_mine_order_pay, R.mipmap.iv_mine_order_use, R.mipmap.iv_mine_order_service};
    private int[] img_type = new int[]{R.mipmap.iv_mine_type_sc, R.mipmap.iv_mine_type_hbkq, R.mipmap.iv_mine_type_dh};

    /**
     * Icons for the expert service row, indexed by position in the mine_daren_service_type array;
     * its length also sets the click index of the optional extra entry.
     */
    private int[] img_daren_service = new int[]{R.mipmap.iv_mine_daren_zjtd, R.mipmap.iv_mine_daren_lxzt, R.drawable.iv_mine_daren_hscd, R.mipmap.iv_mine_daren_xrsc, R.mipmap.iv_mine_daren_zj, R.mipmap.iv_mine_daren_hyjs};

    private int[] img_daren_tool = new int[]{R.mipmap.iv_mine_daren_qbdd, R.mipmap.iv_mine_daren_hbkq, R.mipmap.iv_mine_daren_yjzl, R.mipmap.iv_mine_daren_xktkb};

    /**
     * The four level arrays each hold six entries, for levels 0 to 5, and are read with the same
     * index; a new level needs an entry in all four.
     */
    private int[] integralFlag = new int[]{R.mipmap.iv_mine_daren_integral_flag_00, R.mipmap.iv_mine_daren_integral_flag_01, R.mipmap.iv_mine_daren_integral_flag_02, R.mipmap.iv_mine_daren_integral_flag_03, R.mipmap.iv_mine_daren_integral_flag_04, R.mipmap.iv_mine_daren_integral_flag_05};

    private int[] drawableLevel = new int[]{R.mipmap.iv_mine_daren_grade_00, R.mipmap.iv_mine_daren_grade_01, R.mipmap.iv_mine_daren_grade_02, R.mipmap.iv_mine_daren_grade_03, R.mipmap.iv_mine_daren_grade_04, R.mipmap.iv_mine_daren_grade_05};

    private int[] colorLevel = new int[]{R.color.color_854A4D, R.color.color_57638A, R.color.color_CC4C1F, R.color.color_1F3975, R.color.color_700726, R.color.color_0D0159};

    private int[] progressLevel = new int[]{R.drawable.progress_bar_style_mine_daren_integral_progress_00, R.drawable.progress_bar_style_mine_daren_integral_progress_01, R.drawable.progress_bar_style_mine_daren_integral_progress_02, R.drawable.progress_bar_style_mine_daren_integral_progress_03, R.drawable.progress_bar_style_mine_daren_integral_progress_04, R.drawable.progress_bar_style_mine_daren_integral_progress_05};


    @BindView(R.id.rv_daren_tool)
    RecyclerView rv_daren_tool;

    @BindView(R.id.rv_daren_service)
    RecyclerView rv_daren_service;

    @BindView(R.id.rv_daren_code)
    RecyclerView rv_daren_code;

    /**
     * The same object that sits in the tool adapter's list, so changing its prize count and
     * notifying the adapter redraws that row.
     */
    private MineToolBean prizeBean;

    private DaRenToolAdapter daRenToolAdapter;
    private DaRenServiceAdapter daRenServiceAdapter;
    private DaRenCodeAdapter daRenCodeAdapter;
    private MineToolAdapter mineToolAdapter;

    private CommunityOperateBean communityOperateBean1;


    /**
     * Last expert data received; getExpertInfoBean returns an empty bean while this is null.
     */
    private ExpertInfoBean expertInfoBean;
    private CommunityOperateBean communityOperateBean;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public void initView() {
        // The adapters are created here because setImgDatas below and every later setter call
        // replaceData or notifyDataSetChanged on them.
        recycle_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineToolAdapter = new MineToolAdapter();
        recycle_type.setAdapter(mineToolAdapter);
        // Nested scrolling and focus are turned off on each list, so the lists hand scrolling to
        // the enclosing layout and do not take focus when they get data.
        recycle_type.setNestedScrollingEnabled(false);
        recycle_type.setFocusable(false);

        // Five tool icons per row; the service row scrolls sideways and the QR cards sit three per
        // row.
        rv_daren_tool.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        daRenToolAdapter = new DaRenToolAdapter();
        rv_daren_tool.setAdapter(daRenToolAdapter);
        rv_daren_tool.setFocusable(false);
        rv_daren_tool.setNestedScrollingEnabled(false);

        rv_daren_service.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        daRenServiceAdapter = new DaRenServiceAdapter();
        rv_daren_service.setAdapter(daRenServiceAdapter);
        rv_daren_service.setFocusable(false);
        rv_daren_service.setNestedScrollingEnabled(false);

        rv_daren_code.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        daRenCodeAdapter = new DaRenCodeAdapter();
        rv_daren_code.setAdapter(daRenCodeAdapter);
        rv_daren_code.setFocusable(false);
        rv_daren_code.setNestedScrollingEnabled(false);

        setOrderImgDatas(getRes().getResources().getStringArray(R.array.mine_order_type), img_order);

        setImgDatas(getRes().getResources().getStringArray(R.array.mine_tool_user), img_type);

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * A null userInfo leaves the page unchanged. An expert value of 1 shows the expert layout with
     * a sized status bar; any other value hides the status bar and shows the plain layout.
     */
    public void updateUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            if (userInfo.getExpert() == 1) {
                setStatusHeight();

                // The two layouts always get opposite flags, so only one of them is in the shown
                // state at a time.
                setGone(R.id.lay_user, false);
                setGone(R.id.lay_user_daren, true);

                setDarenAvater(userInfo.getAvatar());
                setDarenNickName(userInfo.getName());

            } else {
                status_bar.setVisibility(View.GONE);
                setGone(R.id.lay_user, true);
                setGone(R.id.lay_user_daren, false);
                setGone(R.id.tv_go_login, false);
                setGone(R.id.tv_nickname, true);
                setGone(R.id.tv_signature, true);

                // The add-baby prompt and the baby card also get opposite flags, chosen by whether
                // a baby record exists.
                setGone(R.id.rel_add_baby, userInfo.getBabyDto() == null);
                setGone(R.id.rel_baby, !(userInfo.getBabyDto() == null));
                setAvater(userInfo.getAvatar());
                setNickName(userInfo.getNickname());
                setSignature(userInfo.getSignature());
                setChildDesc(userInfo.getBabyDto());

            }
        }
    }

    /**
     * The switch assigns entries 0, 1 and 2 to the pay, use and service items. Strings past index
     * 2 are skipped, so only the first three are used.
     */
    private void setOrderImgDatas(String[] strings, int[] img) {
        for (int i = 0, length = strings.length; i < length; i++) {
            switch (i) {
                case 0:
                    gv_order_pay.setTvLabel(strings[i]);
                    gv_order_pay.setImage(img[i]);
                    break;
                case 1:
                    gv_order_use.setTvLabel(strings[i]);
                    gv_order_use.setImage(img[i]);
                    break;
                case 2:
                    gv_order_service.setTvLabel(strings[i]);
                    gv_order_service.setImage(img[i]);
                    break;
            }
        }
    }


    /**
     * Builds the plain tool list: one entry per string, with click index equal to its position,
     * then the prize entry with index 4 and the hotline entry with index 5. With three strings the
     * indices are 0, 1, 2, 4, 5.
     */
    private void setImgDatas(String[] strings, int[] img) {
        List<MineToolBean> dataList = new ArrayList<>();
        for (int i = 0, length = strings.length; i < length; i++) {
            MineToolBean bean = new MineToolBean();
            bean.setTitle(strings[i]);
            bean.setDrawId(img[i]);
            bean.setClickIndex(i);
            dataList.add(bean);
        }

        MineToolBean bean = new MineToolBean();
        bean.setTitle("我的奖品");
        bean.setDrawId(R.mipmap.iv_mine_type_wdjp);
        bean.setClickIndex(4);
        // kept so the unclaimed prize count can be updated later
        prizeBean = bean;
        dataList.add(bean);

        MineToolBean bean1 = new MineToolBean();
        bean1.setTitle("客服电话");
        bean1.setDrawId(R.mipmap.iv_mine_type_kfdh);
        bean1.setClickIndex(5);
        dataList.add(bean1);

        // replaceData swaps in the whole list, so the indices above are what click handlers see.
        mineToolAdapter.replaceData(dataList);

    }

    /**
     * A null bean changes nothing. The three order counts map to unpaid, unused and refund totals.
     */
    public void setUserCommunityPointPraise(MineCommunityAllRepLyBean data) {
        if (data != null) {
            gv_order_pay.setRedTipCount(data.getUnpaidNum());
            gv_order_use.setRedTipCount(data.getNoUsedCount());
            gv_order_service.setRedTipCount(data.getRefoundSum());

            // A count of zero is pushed too, so an earlier non-zero prize count is cleared.
            if (prizeBean != null) {
                prizeBean.setUnPrizeNum(data.getUnPrizeNum());
                // Needed because only a field of an existing list item changed, and the adapter
                // would not otherwise redraw it.
                mineToolAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setAvater(final String url) {
        // The image load runs in the RxTimerUtil callback with a delay of 100 rather than at once.
        // A null url shows the default head. An empty string still goes to loadNet, unlike
        // setChildDesc, which checks for emptiness.
        RxTimerUtil.timers(100, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (url != null) {
                    LoaderManager.getLoader().loadNet(iv_head_portrait, url);
                } else {
                    iv_head_portrait.setImageResource(R.mipmap.iv_mine_default_head);
                }
            }
        });

    }

    public void setNickName(String nickName) {
        setText(R.id.tv_nickname, nickName);
    }

    /**
     * Same delayed load as setAvater, but it targets the expert avatar view, looked up by id
     * inside the callback.
     */
    public void setDarenAvater(final String url) {
        RxTimerUtil.timers(100, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (url != null) {
                    LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_portrait_daren), url);
                } else {
                    ((ImageView) get(R.id.iv_head_portrait_daren)).setImageResource(R.mipmap.iv_mine_default_head);
                }
            }
        });
    }

    public void setDarenNickName(String name) {
        // A trailing space is appended; a null name becomes the text "null " through string
        // concatenation.
        setText(R.id.tv_name_daren, name + " ");
    }

    public void setSignature(String signature) {
        // A null or empty signature shows the settine_signature placeholder string instead.
        if (!TextUtils.isEmpty(signature)) {
            setText(R.id.tv_signature, signature);
        } else {
            setText(R.id.tv_signature, getRes().getString(R.string.settine_signature));
        }
    }

    public void setChildDesc(BabyDtoBean babyDto) {
        if (babyDto != null) {
            // An empty or null baby image falls back to the default head. A sex value of 0 picks
            // the boy icon, and any other value picks the girl icon.
            if (!TextUtils.isEmpty(babyDto.getBabyImage())) {
                LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_baby_head), babyDto.getBabyImage());
            } else {
                ((ImageView) get(R.id.iv_baby_head)).setImageResource(R.mipmap.iv_mine_default_head);
            }

            if (babyDto.getBabySex() == 0) {
                ((ImageView) get(R.id.iv_sex_flag)).setImageResource(R.mipmap.iv_mine_add_baby_boy);
            } else {
                ((ImageView) get(R.id.iv_sex_flag)).setImageResource(R.mipmap.iv_mine_add_baby_girl);
            }
            setText(R.id.tv_baby_name, babyDto.getBabyAliasName());
            setText(R.id.tv_baby_time, babyDto.getBirthdayTimeStringShow());
        }
    }


    /**
     * The bean is stored before use so the getter returns it. Integer.valueOf requires expertLevel
     * to be a decimal string.
     */
    public void setExpertInfoBeanData(ExpertInfoBean expertInfoBean1) {

        this.expertInfoBean = expertInfoBean1;

        setStatusHeight();

        currentLevel = Integer.valueOf(expertInfoBean.getExpertLevel());

        // A level outside 0 to 5 skips the badge, text colour and flag icon. Level 3, for example,
        // uses drawableLevel[3], colorLevel[3] and integralFlag[3].
        if (currentLevel < 6 && currentLevel >= 0) {
            get(R.id.iv_grade_bg).setBackgroundResource(drawableLevel[currentLevel]);

            setText(R.id.tv_integral, "成长值" + expertInfoBean.getExpertExp() + "/" + expertInfoBean.getCurrentLevelTotalExp());
            ((TextView) get(R.id.tv_integral)).setTextColor(getRes().getColor(colorLevel[currentLevel]));
            Drawable drawable = getRes().getResources().getDrawable(integralFlag[currentLevel]);
            // setCompoundDrawables draws nothing without bounds, so the flag is sized to its own
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) get(R.id.tv_integral)).setCompoundDrawables(drawable, null, null, null);
        }


        get(R.id.seekbar).setEnabled(false);

        // The bar is set only when both strings are non-empty. A total of 0 gives max 1 and
        // progress 1, a full bar with no division by zero. Experience "40" out of "100" gives max
        // 100 and progress 40.
        if (!TextUtils.isEmpty(expertInfoBean.getExpertExp()) && !TextUtils.isEmpty(expertInfoBean.getCurrentLevelTotalExp())) {
            if (Integer.valueOf(expertInfoBean.getCurrentLevelTotalExp()) == 0) {
                ((SeekBar) get(R.id.seekbar)).setMax(1);
                ((SeekBar) get(R.id.seekbar)).setProgress(1);
            } else {
                ((SeekBar) get(R.id.seekbar)).setMax(Integer.valueOf(expertInfoBean.getCurrentLevelTotalExp()));
                ((SeekBar) get(R.id.seekbar)).setProgress(Integer.valueOf(expertInfoBean.getExpertExp()));
            }

            if (currentLevel < 6 && currentLevel >= 0) {
                ((SeekBar) get(R.id.seekbar)).setProgressDrawable(getRes().getDrawable(progressLevel[currentLevel]));
            }
        }

        // The tips text and the order money are joined, and the money string is passed separately
        // to fillColor together with a colour resource.
        setText(R.id.tv_grade_info, AppUtils.fillColor(getActivity(), expertInfoBean.getTipsFlagText() + expertInfoBean.getOrderMoney(), expertInfoBean.getOrderMoney(), R.color.color_840D12, 10, 0));

        // Rebuilds the tool and service grids, which read the expertInfoBean just stored.
        setDarenToolData();

        // The join and details icons get opposite flags from the platinum-owner value, 0 or 1.
        setGone(R.id.iv_join_platinum, expertInfoBean.getIsPlatinumTeamOwner() == 0);
        setGone(R.id.iv_platinum_details, expertInfoBean.getIsPlatinumTeamOwner() == 1);
        setGone(R.id.view_fans_line, expertInfoBean.getIsPlatinumTeamOwner() == 0);
        get(R.id.iv_team_leader).setVisibility((expertInfoBean.getPlatinumTeamState().equals("CREATED") || expertInfoBean.getPlatinumTeamState().equals("UNAVAILABLE")) ? View.GONE : View.VISIBLE);

        // The team-leader view is hidden for CREATED and UNAVAILABLE. The switch picks an image
        // for NOT_APPLIED, APPLIED and APPROVED only, so any other visible state keeps whatever
        // image the view already had.
        switch (expertInfoBean.getPlatinumTeamState()) {
            case "NOT_APPLIED":
                ((ImageView) get(R.id.iv_team_leader)).setImageResource(R.mipmap.iv_platinum_team_leader);
                break;

            case "APPLIED":
                ((ImageView) get(R.id.iv_team_leader)).setImageResource(R.mipmap.iv_platinum_team_leader_ing);
                break;

            case "APPROVED":
                ((ImageView) get(R.id.iv_team_leader)).setImageResource(R.mipmap.iv_platinum_team_leader_finish);
                break;
        }

        // The down-order icon's flag holds only at level 0 with a non-empty popular shelf id. The
        // QR block's flag depends on whether a WeChat QR code string is present.
        setGone(R.id.iv_down_order, currentLevel == 0 && !TextUtils.isEmpty(expertInfoBean.getPopularShelfId()));
        setGone(R.id.rel_wx_code, TextUtils.isEmpty(expertInfoBean.getWechatQrcode()));
    }


    /**
     * Used only by the expert layout: sets the placeholder's height to the status-bar height from
     * AppUtils, paints it white and shows it. The plain layout hides it instead.
     */
    public void setStatusHeight() {

        ViewGroup.LayoutParams layoutParams = status_bar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        status_bar.setLayoutParams(layoutParams);

        status_bar.requestLayout();
        status_bar.setBackgroundColor(getRes().getColor(R.color.white));
        status_bar.setVisibility(View.VISIBLE);
    }

    /**
     * Each string array must be no longer than its icon array, because entry i reads icon i.
     */
    private void setDarenToolData() {


        List<DaRenTypeBean> dataList1 = new ArrayList<>();

        String[] strings = getRes().getStringArray(R.array.mine_daren_tool_type);

        for (int i = 0; i < strings.length; i++) {
            DaRenTypeBean bean = new DaRenTypeBean();
            bean.setTitle(strings[i]);
            bean.setDrawblwId(img_daren_tool[i]);
            dataList1.add(bean);
        }


        // The activity-centre entry is added only when its link is non-empty. It carries a remote
        // icon URL in place of a drawable id, and its click index is not set.
        if (!TextUtils.isEmpty(expertInfoBean.getActivityCenterLinkUrl())) {
            DaRenTypeBean bean = new DaRenTypeBean();
            bean.activityCenterLinkUrl = expertInfoBean.getActivityCenterLinkUrl();
            bean.setTitle(expertInfoBean.getActivityCenterName());
            bean.activityCenterIconUrl = expertInfoBean.getActivityCenterIconUrl();
            dataList1.add(bean);
        }

        daRenToolAdapter.replaceData(dataList1);

        List<DaRenTypeBean> dataList = new ArrayList<>();

        String[] strings1 = getRes().getStringArray(R.array.mine_daren_service_type);

        for (int i = 0; i < strings1.length; i++) {
            DaRenTypeBean bean = new DaRenTypeBean();
            bean.setTitle(strings1[i]);
            bean.setDrawblwId(img_daren_service[i]);
            bean.setClickIndex(i);
            dataList.add(bean);
        }

        // The "my products" entry gets click index img_daren_service.length, which is 6. It
        // therefore follows the fixed entries when the service string array also has six items.
        if (expertInfoBean.getIsShare() == 1) {
            DaRenTypeBean bean = new DaRenTypeBean();
            bean.setClickIndex(img_daren_service.length);
            bean.setTitle("我的产品");
            bean.setDrawblwId(R.mipmap.iv_mine_daren_wdcp);
            dataList.add(bean);
        }

        daRenServiceAdapter.replaceData(dataList);
    }

    /**
     * Each amount is shown twice: as plain text, and as a line where the ¥-prefixed amount is
     * passed to fillColor with a red colour resource.
     */
    public void setExpertCollectInfo(ExpertCollectBean data) {
        setText(R.id.tv_total_enrnings, data.getTotalEarnings());
        setText(R.id.tv_tomonth_total_earnings, data.getToMonthTotalEarnings());

        setText(R.id.tv_account_task_money, AppUtils.fillColor(getActivity(), data.getDailyTaskRewardExp() + "/¥" + data.getDailyTaskRewardMoney(), "¥" + data.getDailyTaskRewardMoney(), R.color.color_FB3C4C));

        setText(R.id.tv_account_total_money, AppUtils.fillColor(getActivity(), "总  收  益:¥" + data.getTotalEarnings(), "¥" + data.getTotalEarnings(), R.color.color_FB3C4C));
        setText(R.id.tv_account_month_money, AppUtils.fillColor(getActivity(), "本月收益:¥" + data.getToMonthTotalEarnings(), "¥" + data.getToMonthTotalEarnings(), R.color.color_FB3C4C));


        setText(R.id.tv_account_total_team_num, "总  人  数: " + data.getTeamAllPeopleCount());
        setText(R.id.tv_account_month_add_num, "本月新增: " + data.getTeamAllPeopleCountCurrentMonth());

    }

    /**
     * Builds up to three QR cards in a fixed order: the platinum-owner join code if non-empty,
     * then the first two WeChat entries, titled inviter and operations. With an empty owner code
     * and a three-entry list, two cards are shown.
     */
    public void setCommunityOperateInfo(CommunityOperateBean communityOperateBean1) {
        this.communityOperateBean = communityOperateBean1;

        List<CommunityOperateBean.WXQrImageListBean> list = new ArrayList<>();

        CommunityOperateBean.WXQrImageListBean qrImageListBean = new CommunityOperateBean.WXQrImageListBean();

        if (!TextUtils.isEmpty(this.communityOperateBean.getPlatinumTeamOwnerJoinQrCode())) {
            qrImageListBean.setWeChatQrImg(this.communityOperateBean.getPlatinumTeamOwnerJoinQrCode());
            qrImageListBean.setTitle("铂金队长");
            list.add(qrImageListBean);
        }

        if (this.communityOperateBean.getWeChatQrImageList() != null && this.communityOperateBean.getWeChatQrImageList().size() > 0) {

            if (this.communityOperateBean.getWeChatQrImageList().size() >= 1) {
                // setTitle changes the bean inside the stored communityOperateBean itself, so
                // getCommunityOperateBean later returns the titled entries.
                this.communityOperateBean.getWeChatQrImageList().get(0).setTitle("邀请人");
                list.add(this.communityOperateBean.getWeChatQrImageList().get(0));
            }

            if (this.communityOperateBean.getWeChatQrImageList().size() >= 2) {
                this.communityOperateBean.getWeChatQrImageList().get(1).setTitle("行知宝运营");
                list.add(this.communityOperateBean.getWeChatQrImageList().get(1));
            }
        }

        daRenCodeAdapter.replaceData(list);
    }

    public ExpertInfoBean getExpertInfoBean() {
        // A fresh empty bean is returned but not stored, so each call made before data arrives
        // gets a new object.
        return expertInfoBean == null ? new ExpertInfoBean() : expertInfoBean;
    }

    public CommunityOperateBean getCommunityOperateBean() {
        return communityOperateBean != null ? communityOperateBean : new CommunityOperateBean();
    }

    public MineToolAdapter getMineToolAdapter() {
        return mineToolAdapter;
    }

    public DaRenToolAdapter getDaRenToolAdapter() {
        return daRenToolAdapter;
    }

    public DaRenServiceAdapter getDaRenServiceAdapter() {
        return daRenServiceAdapter;
    }

    /**
     * Does nothing when the flag is false. When it is true, it restores the plain layout with the
     * default avatar and the go-login text, hides the name, signature and both baby views, and
     * sets every red-tip and prize count back to 0.
     */
    public void setUserGone(boolean isLogin) {
        if (isLogin) {
            setGone(R.id.lay_user, true);
            setGone(R.id.lay_user_daren, false);
            iv_head_portrait.setImageResource(R.mipmap.iv_mine_default_head);
            setGone(R.id.tv_go_login, true);
            setGone(R.id.tv_nickname, false);
            setGone(R.id.tv_signature, false);
            setGone(R.id.rel_add_baby, false);
            setGone(R.id.rel_baby, false);

            gv_order_pay.setRedTipCount(0);
            gv_order_use.setRedTipCount(0);
            gv_order_service.setRedTipCount(0);

            // prizeBean is set in setImgDatas, which initView calls, so this call must come after
            // initView.
            prizeBean.setUnPrizeNum(0);
            mineToolAdapter.notifyDataSetChanged();

            setGone(R.id.rel_wx_code, false);
        }
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
