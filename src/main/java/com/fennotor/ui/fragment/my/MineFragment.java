/*
 * Drives the "mine" screen: it routes taps on the delegate's buttons and three list adapters to
 * activities, web pages and dialogs, and reloads user data whenever the screen resumes, is
 * unhidden or is pulled to refresh. Every reload goes through getUserInfo, which stores and caches
 * the user and then branches on getExpert(): a value of 1 loads expert info, collections and
 * community data, and any other value loads home details and the lottery list. The fields
 * loginInfo, luckListBeans and isVisibleToUser are written by these callbacks and read by the
 * click handlers and the level-up dialog. Unhiding also asks for activity pushes, which are
 * limited by per-activity preference keys. Requests from getRequest() are tagged with the
 * fragment, and onDestroy cancels them.
 */
package com.fennotor.ui.fragment.my;

import android.app.Dialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.banner.LuckListBean;
import com.fennotor.bean.community.MineCommunityAllRepLyBean;
import com.fennotor.bean.daren.CommunityOperateBean;
import com.fennotor.bean.daren.DaRenTypeBean;
import com.fennotor.bean.daren.ExpertCollectBean;
import com.fennotor.bean.daren.ExpertInfoBean;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.main.MainActivityUrlBean;
import com.fennotor.bean.my.MineToolBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.WebUrl;
import com.fennotor.dlcode.activity.DarenInviteActivityDl;
import com.fennotor.ui.activity.baby.AddBabyInfoActivity;
import com.fennotor.ui.activity.courselist.CourseListHistoryActivity;
import com.fennotor.ui.activity.daren.DaRenFansActivity;
import com.fennotor.ui.activity.daren.DarenAgentActivity;
import com.fennotor.ui.activity.daren.IntegralDetailsActivity;
import com.fennotor.ui.activity.daren.WXUpHeadActivity;
import com.fennotor.ui.activity.darennew.DarenOrderListActivity;
import com.fennotor.ui.activity.darennew.DarenTypeActivity;
import com.fennotor.ui.activity.darennew.WelfareTaskActivity;
import com.fennotor.ui.activity.mine.ExchangeCodeActivity;
import com.fennotor.ui.activity.mine.MyCollectionActivity;
import com.fennotor.ui.activity.mine.MyKoiListActivity;
import com.fennotor.ui.activity.mine.MyRedPacketActivity;
import com.fennotor.ui.activity.order.OrderActivity;
import com.fennotor.ui.activity.order.RefundServiceActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.profit.MyProfitActivity;
import com.fennotor.ui.activity.seting.PersonalInformationActivity;
import com.fennotor.ui.activity.seting.SetingActivity;
import com.fennotor.ui.activity.source.SourceListActivity;
import com.fennotor.ui.dialog.MainSprintOrderTipDialog;
import com.fennotor.ui.dialog.OneKeyChangeUrlDialog;
import com.fennotor.ui.view.MineDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.utils.other.TimeUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.qiyi.video.svg.event.Event;

/**
 * The annotation names MineDelegate, which is also the type parameter, so getViewDelegate()
 * returns the object that owns every view and adapter this fragment reads or changes.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = MineDelegate.class)
public class MineFragment extends LazyloadFragment<MineDelegate> implements View.OnClickListener, OnRefreshListener {
    // Set only when getUserInfo succeeds with non-null data, and never cleared here. Until that
    // happens, rel_baby taps do nothing.
    private UserInfo loginInfo;
    // Replaced only when a non-empty lottery list arrives while the tool adapter holds exactly
    // five items. The lottery click reads only element 0.
    private List<LuckListBean> luckListBeans; // 抽奖列表
    // Written only in onHiddenChanged and false by default, so the level-up dialog in
    // getExpertInfo stays suppressed until the fragment has been unhidden at least once.
    private boolean isVisibleToUser;

    // Takes no arguments. All state is filled later by the network callbacks.
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initBasic() {

    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The fragment is its own refresh listener, so a pull gesture lands in onRefresh.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // Every id registered here is dispatched by view id in onClick.
        getViewDelegate().setOnClickListener(this, R.id.iv_setting, R.id.rel_use_info, R.id.rel_add_baby, R.id.rel_baby, R.id.rel_order,
                R.id.gv_mine_order_pay, R.id.gv_mine_order_use, R.id.gv_mine_order_service, R.id.iv_head_portrait_daren,
                R.id.lay_integral, R.id.iv_mine_daren_grade_details, R.id.iv_mine_daren_banner, R.id.rel_mrbb,
                R.id.lay_tomonth_sales_amount, R.id.lay_tomonth_earninngs, R.id.lay_tomonth_team_earnings, R.id.lay_agent, R.id.lay_fans,
                R.id.iv_wx,R.id.iv_join_platinum, R.id.iv_platinum_details, R.id.rel_account_task, R.id.lay_account_money,
                R.id.lay_account_team, R.id.iv_team_leader, R.id.iv_down_order, R.id.rel_wx_code, R.id.lay_code_close);
        // 普通用户工具栏
        getViewDelegate().getMineToolAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Taps do nothing unless isUserInfo() passes, so every tool is gated on it.
                if (!isUserInfo()) return;
                // Dispatches on the item's stored clickIndex, not its position. The lottery item
                // inserted at position 3 carries clickIndex 3, and the items after it keep their
                // own indexes, so inserting or removing it never changes what the other entries
                // open.
                int clickIndex = getViewDelegate().getMineToolAdapter().getData().get(i).getClickIndex();
                switch (clickIndex) {
                    case 0: //我的收藏
                        MyCollectionActivity.newInstance(getActivity());
                        break;
                    case 5: // 联系客服
                        DialogManager.sendCustomerServiceDialog(getContext(), getRes());
                        break;
                    case 1: // 我的红包
                        MyRedPacketActivity.newInstance(getActivity());
                        break;
                    case 2: // 兑换课程码
                        ExchangeCodeActivity.newInstance(getActivity());
                        break;
                    case 3: // 抽奖
                        // Only the first entry is used. advType 2 opens the dailylottery page and
                        // advType 3 opens LuckDetail, both with the entry's dataId and the current
                        // token in the query. Any other type, or an empty or null list, does
                        // nothing.
                        if (luckListBeans != null && luckListBeans.size() > 0) {
                            LuckListBean luckListBean = luckListBeans.get(0);
                            if (luckListBean != null) {
                                if (luckListBean.getAdvType() == 2) {
                                    WebUrl.switchToKoiShareWeb(getContext(), "dailylottery?id=" + luckListBean.getDataId() + "&token="
                                            + MainApplication.getToken(), "");
                                } else if (luckListBean.getAdvType() == 3) {
                                    WebUrl.switchToKoiShareWeb(getContext(), "LuckDetail?id=" + luckListBean.getDataId() + "&token="
                                            + MainApplication.getToken(), "");
                                }
                            }
                        }
                        break;
                    case 4: // 我的奖品
                        WebUrl.switchToKoiShareWeb(getActivity(), "myprize", "");
                        break;

                }
            }
        });

        // 达人工具栏
        getViewDelegate().getDaRenToolAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // This toolbar switches on the adapter position, so item order alone decides the
                // action. The bean supplies only the null guard and, at position 4, the link.
                DaRenTypeBean bean = getViewDelegate().getDaRenToolAdapter().getData().get(i);
                if (bean == null) return;
                switch (i) {
                    case 0: // 达人订单
                        DarenOrderListActivity.newInstance(getActivity());
                        break;
                    case 3: // 历史观看
                        CourseListHistoryActivity.newInstance(getActivity());
                        break;
                    case 1:
                        MyRedPacketActivity.newInstance(getActivity());
                        break;
                    case 4: // 活动中心
                        WebViewActivity.newInstance(getActivity(), bean.activityCenterLinkUrl);
                        break;
                    case 2: // 一键转链
                        new OneKeyChangeUrlDialog(getActivity()).show();
                        break;
                }
            }
        });

        // 达人服务栏
        getViewDelegate().getDaRenServiceAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Also dispatched by position. Positions 1 and 2 match no case and do nothing.
                DaRenTypeBean daRenTypeBean = getViewDelegate().getDaRenServiceAdapter().getData().get(i);
                if (daRenTypeBean == null) return;
                switch (i) {
                    case 0: // 邀请有礼
                        DarenInviteActivityDl.newInstance(getActivity());
                        break;
                    case 3:
                        WebViewActivity.newInstance(getActivity(), "http://m.shop.example");
                        break;
                    case 4: // 足迹
                        WebViewActivity.newInstance(getActivity(), RelyConfig.BASE_SHARE_HOST + "footPrint");
                        break;
                    case 5: // 资源列表
                        SourceListActivity.newInstance(getActivity());
                        break;
                    case 6: // 我的锦鲤
                        MyKoiListActivity.newInstance(getActivity());
                        break;

                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records visibility for the level-up dialog, then reloads only when the fragment becomes
        // visible. The activity-push request is made only on this path, not in onResume or
        // onRefresh.
        this.isVisibleToUser = !hidden;
        if (!hidden) {
            // Passes true when no user is held by MainApplication. The user request is sent only
            // when a user exists.
            getViewDelegate().setUserGone(MainApplication.getUserInfo() == null);
            if (MainApplication.getUserInfo() != null) {
                getUserInfo();
            }
            getActivityPush();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload as onHiddenChanged, but without the activity-push request.
        getViewDelegate().setUserGone(MainApplication.getUserInfo() == null);
        if (MainApplication.getUserInfo() != null) {
            getUserInfo();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh repeats the resume logic. The refresh indicator is finished by the
        // request callbacks that follow getUserInfo.
        getViewDelegate().setUserGone(MainApplication.getUserInfo() == null);
        if (MainApplication.getUserInfo() != null) {
            getUserInfo();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                switchTo(SetingActivity.class);
                break;
            case R.id.rel_use_info:
                if (!isUserInfo()) return;
                switchTo(PersonalInformationActivity.class);
                break;
            case R.id.rel_order:
                if (!isUserInfo()) return;
                // The int selects the variant OrderActivity shows: 0 for rel_order, 1 for the pay
                // entry and 2 for the use entry. Refunds open a separate activity.
                OrderActivity.newInstance(getActivity(), 0);
                break;
            case R.id.gv_mine_order_pay:
                if (!isUserInfo()) return;
                OrderActivity.newInstance(getActivity(), 1);
                break;
            case R.id.gv_mine_order_use:
                if (!isUserInfo()) return;
                OrderActivity.newInstance(getActivity(), 2);
                break;
            case R.id.gv_mine_order_service:
                if (!isUserInfo()) return;
                RefundServiceActivity.newInstance(getActivity());
                break;
            case R.id.rel_add_baby:
                if (!isUserInfo()) return;
                // Passes null for the baby data, whereas rel_baby passes the loaded user's
                // getBabyDto().
                AddBabyInfoActivity.newInstance(getActivity(), null);
                break;
            case R.id.rel_baby:
                // Not gated by isUserInfo(). It depends only on a successful getUserInfo having
                // filled loginInfo.
                if (loginInfo != null) {
                    if (loginInfo != null) {
                        AddBabyInfoActivity.newInstance(getActivity(), loginInfo.getBabyDto());
                    }
                }
                break;
            case R.id.iv_head_portrait_daren:
                switchTo(SetingActivity.class);
                break;
            case R.id.lay_integral:
                IntegralDetailsActivity.newInstance(getActivity());
                break;
            case R.id.iv_mine_daren_banner:
                WelfareTaskActivity.newInstance(getActivity());
                break;
            case R.id.rel_mrbb:
                // Opens the same variant, 1, as lay_tomonth_earninngs. The values 0, 1 and 2 used
                // below follow the sales, earnings and team-earnings layouts.
                DarenTypeActivity.newInstance(getActivity(), 1);
                break;
            case R.id.lay_tomonth_sales_amount: // 本月销售额
                DarenTypeActivity.newInstance(getActivity(), 0);
                break;
            case R.id.lay_tomonth_earninngs: // 本月收益
                DarenTypeActivity.newInstance(getActivity(), 1);
                break;
            case R.id.lay_tomonth_team_earnings: // 本月团队收益
                DarenTypeActivity.newInstance(getActivity(), 2);
                break;
            case R.id.lay_agent: //代理
                DarenAgentActivity.newInstance(getActivity());
                break;
            case R.id.lay_fans: //粉丝
                DaRenFansActivity.newInstance(getActivity());
                break;
            case R.id.iv_wx:
                // Reads the ExpertInfoBean that getExpertInfo stores through
                // setExpertInfoBeanData, so it reflects the last expert-info response. rel_wx_code
                // below opens the same QR code.
                WXUpHeadActivity.getInstance(getActivity(), getViewDelegate().getExpertInfoBean().getWechatQrcode());
                break;
            case R.id.iv_join_platinum: // 加白金群
                // The QR code comes from the bean that getCommunityOperate stores through
                // setCommunityOperateInfo.
                DialogManager.showMineJoinPlatinumCilceTipDialog(getActivity(), getViewDelegate().getCommunityOperateBean().getPlatinumTeamOwnerJoinQrCode());
                break;
            case R.id.iv_down_order:
                // The page URL is BASE_SHARE_HOST + "specialDetails?shelfId=" + the popular shelf
                // id from the stored expert info.
                WebViewActivity.newInstance(getActivity(), RelyConfig.BASE_SHARE_HOST + "specialDetails?shelfId=" +
                        getViewDelegate().getExpertInfoBean().getPopularShelfId());
                break;
            case R.id.rel_wx_code:
                WXUpHeadActivity.getInstance(getActivity(), getViewDelegate().getExpertInfoBean().getWechatQrcode());
                break;
            case R.id.lay_code_close:
                // Only changes the view's visibility. No flag or preference records the close.
                getViewDelegate().get(R.id.rel_wx_code).setVisibility(View.GONE);
                break;
            case R.id.lay_account_money:
                MyProfitActivity.newInstance(getActivity());
                break;
            case R.id.lay_account_team: //团队
                DarenAgentActivity.newInstance(getActivity());
                break;
        }
    }

    @Override
    public void publish(Event event) {
        // Adds nothing to the parent's handling.
        super.publish(event);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Passing this tags the request, so onDestroy can cancel it.
        getRequest().getUserInfo(this, new ResponseCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    loginInfo = data;
                    // Caches the response as JSON under the "UserInfo" key, next to the in-memory
                    // loginInfo.
                    SPUtils.put(getActivity(), "UserInfo", GsonUtil.toJson(data));
                    // The delegate is updated before the follow-up requests start, so they draw on
                    // a screen that already shows the new user.
                    getViewDelegate().updateUserInfo(data);
                    if (data != null) {
                        // An expert value of 1 loads the three expert sections. Any other value
                        // loads the ordinary-user home details and the lottery list.
                        if (data.getExpert() == 1) {
                            getExpertInfo();
                            getExpertCollect();
                            getCommunityOperate();
                        } else {
                            getUserHomeDetails();
                            getLuckyDrawBannerList();
                        }
                        // Refresh is finished here on success with non-null data, and in onError
                        // on failure. On the non-expert path, getUserHomeDetails finishes it
                        // again in its onFinish.
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed user request shows the message and stops the refresh indicator. None of
                // the follow-up requests are made.
                toast(e.getMessage());
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    /**
     * 用户主页数据
     */
    public void getUserHomeDetails() {
        RequestParams params = new RequestParams();
        // Sends an empty RequestParams, so the server chooses the user from the request itself.
        getRequest().getUserHomeDetails(this, params, new ResponseCallback<MineCommunityAllRepLyBean>() {
            @Override
            public void onSuccess(MineCommunityAllRepLyBean data) {

                // Forwards the data to the delegate without a null check here.
                getViewDelegate().setUserCommunityPointPraise(data);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs on success and on failure, so the refresh indicator stops on the non-expert
                // path either way.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    /**
     * 获取抽奖
     */
    private void getLuckyDrawBannerList() {
        RequestParams params = new RequestParams();
        getRequest().getLuckyDrawBannerList(this, params, new ResponseCallback<List<LuckListBean>>() {
            @Override
            public void onSuccess(List<LuckListBean> data) {
                if (data != null && data.size() > 0) {
                    // Five items means the list without the lottery entry and six means it is
                    // present at position 3. Example: five items and a two-entry list give
                    // luckListBeans = that list and an insert at 3, making six. A later empty or
                    // null response at six removes position 3, returning to five. A non-empty list
                    // arriving at six changes nothing, not even luckListBeans.
                    if (getViewDelegate().getMineToolAdapter().getData().size() == 5) {
                        luckListBeans = data;
                        MineToolBean mineToolBean = new MineToolBean();
                        mineToolBean.setTitle("抽奖");
                        mineToolBean.setDrawId(R.mipmap.iv_mine_type_cj);
                        mineToolBean.setClickIndex(3);
                        getViewDelegate().getMineToolAdapter().addData(3, mineToolBean);
                    }
                } else {
                    if (getViewDelegate().getMineToolAdapter().getData().size() == 6) {
                        getViewDelegate().getMineToolAdapter().remove(3);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 达人基本信息
     */
    private void getExpertInfo() {
        RequestParams params = new RequestParams();
        getRequest().getExpertInfo(this, params, new ResponseCallback<ExpertInfoBean>() {
            @Override
            public void onSuccess(ExpertInfoBean data) {
                if (data != null) {
                    getViewDelegate().setExpertInfoBeanData(data);
                    // Only when isLevel is 1 and the fragment is visible is the dialog shown with
                    // the level image. Confirming it dismisses the dialog and sends
                    // userLevelUpAction. Otherwise no level-up request is made.
                    if (data.getIsLevel() == 1) {
                        if (isVisibleToUser) {
                            DialogManager.showMineLevelTipDialogNew(getActivity(), data.getLevelImageUrl(), new DialogInter.OnClickListeners1() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    userLevelUpAction();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Only defers to the parent. Expert requests do not finish the refresh indicator
                // themselves.
                super.onFinish();
            }
        });
    }

    /**
     * 达人收藏
     */
    private void getExpertCollect() {
        RequestParams params = new RequestParams();
        getRequest().getExpertCollect(this, params, new ResponseCallback<ExpertCollectBean>() {
            @Override
            public void onSuccess(ExpertCollectBean data) {
                if (data != null) {
                    // A null response leaves the previously shown collection data in place.
                    getViewDelegate().setExpertCollectInfo(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 社群运营信息
     */
    private void getCommunityOperate() {
        RequestParams params = new RequestParams();
        getRequest().getCommunityOperate(this, params, new ResponseCallback<CommunityOperateBean>() {
            @Override
            public void onSuccess(CommunityOperateBean data) {
                if (data != null) {
                    // The stored bean feeds the iv_join_platinum click in onClick.
                    getViewDelegate().setCommunityOperateInfo(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 达人升级
     */
    private void userLevelUpAction() {
        RequestParams params = new RequestParams();
        getRequest().userLevelUpAction(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onSuccess(MessageResponseBody<String> data) {
                // A successful level-up shows the server message and reloads the user. That reload
                // fetches expert info again, so the dialog returns if isLevel is still 1.
                if (data != null) {
                    toast(data.getResultMessage());
                    getViewDelegate().setUserGone(MainApplication.getUserInfo() == null);
                    if (MainApplication.getUserInfo() != null) {
                        getUserInfo();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh indicator whether the level-up succeeds or fails.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    /**
     * 获取我的页面的活动推送
     */
    private void getActivityPush() {
        RequestParams params = new RequestParams();
        // The "type" parameter picks this screen's pushes out of the shared push endpoint.
        params.addParams("type", "MINE_ACTIVITY_PUSH");
        // Uses URLRequest's shared instance with the activity as the first argument, instead of
        // getRequest() with the fragment.
        URLRequest request = URLRequest.getUrlRequest();
        request.getActivityPush(getActivity(), params, new ResponseCallback<List<MainActivityUrlBean>>() {
            @Override
            public void onSuccess(List<MainActivityUrlBean> data) {
                if (data != null && data.size() > 0) {
                    // Today's date string. It is compared with the stored value so that each
                    // activity shows at most once per day.
                    String day = TimeUtil.getCurrentYearMonthDay();
                    for (MainActivityUrlBean urlBean : data) {
                        //首先从缓存中取得时间 判断具体是哪个活动 的哪一天显示  其余的不显示
                        String saveTime = SharePreUtil.getString(getActivity(), "PushTimeMine" + urlBean.getActivityId(), "");
                        // Two keys per activity: "PushTimeMine"+id holds the last day the push was
                        // shown, and "PushIdMine"+id holds its own key name as a "seen" marker.
                        // For activity 7 these are PushTimeMine7 = today's date and PushIdMine7 =
                        // "PushIdMine7".
                        String saveType = SharePreUtil.getString(getActivity(), "PushIdMine" + urlBean.getActivityId(), "");
                        //该活动id 已保存过
                        if (saveType.equals("PushIdMine" + urlBean.getActivityId())) {
                            if (saveType.equals("PushIdMine" + urlBean.getActivityId())) {
                                //今天还没显示过 才显示
                                if (!saveTime.equals(day)) {
                                    // 时间不一样 覆盖存入缓存
                                    new MainSprintOrderTipDialog(getActivity(), urlBean).show();
                                    // Storing today's date stops this activity from showing again
                                    // until the date string changes.
                                    SharePreUtil.putString(getActivity(), "PushTimeMine" + urlBean.getActivityId(), day);
                                    SharePreUtil.putString(getActivity(), "PushIdMine" + urlBean.getActivityId(), "PushIdMine" + urlBean.getActivityId());
                                    // Leaving the loop caps each response at one dialog. Example:
                                    // if the first activity was already shown today and the second
                                    // has never been seen, only the second is shown, and later
                                    // activities wait for a future call.
                                    break;
                                }
                            }
                        } else {
                            // An activity with no stored marker is shown right away, and both keys
                            // are written so that later checks take the date branch.
                            new MainSprintOrderTipDialog(getActivity(), urlBean).show();
                            SharePreUtil.putString(getActivity(), "PushTimeMine" + urlBean.getActivityId(), day);
                            SharePreUtil.putString(getActivity(), "PushIdMine" + urlBean.getActivityId(), "PushIdMine" + urlBean.getActivityId());
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this fragment, so their callbacks cannot touch the
        // delegate after destruction.
        getRequest().cancelTag(this);
    }

}
