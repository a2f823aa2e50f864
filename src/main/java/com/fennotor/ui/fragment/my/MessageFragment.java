/*
 * Shows the signed-in user's message list page by page, loading it from "message/getMessage", and
 * opens a target screen when an item is tapped. The first load, pull-to-refresh, load-more, the
 * login event and refreshData all lead into getMyMessageList. That method sends the shared
 * pageIndex field, and its callbacks read the field again when the response arrives to decide
 * whether the result replaces the list or extends it. So each caller sets pageIndex before the
 * request, and a failed later page steps it back. A logout event empties the list and shows the
 * empty state without sending a request.
 */
package com.fennotor.ui.fragment.my;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.my.MessageListBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.activity.community.ArticleDetailsActivity;
import com.fennotor.ui.activity.community.CommunityOriginalDetailActivity;
import com.fennotor.ui.activity.community.CommunityRetWeetDetailActivity;
import com.fennotor.ui.activity.daren.DailyReportActivity;
import com.fennotor.ui.activity.match.MatchOrderInfoActivity;
import com.fennotor.ui.activity.message.MessageDetailsActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.train.TrainCourseOrderDetailActivity;
import com.fennotor.ui.view.MessageDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MessageDelegate.class)
public class MessageFragment extends LazyloadFragment<MessageDelegate> implements OnRefreshLoadMoreListener {

    // Next page to request, counted from 1. onLoadMore raises it before the request and a failed
    // later page lowers it again. For example, after a failed load of page 3 it is back at 2, so
    // the next load-more asks for page 3 again.
    private int pageIndex = 1;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        //列表内容的事件监听
        getViewDelegate().getMessageListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean messageBean = (MessageListBean) adapter.getData().get(position);
                // Marks the bean with from-page 1 before it can be handed to
                // MessageDetailsActivity.
                messageBean.setFromPage(1);
                // A message with no link type opens the generic details screen with the whole
                // bean. Every other branch passes at most the bean's total id.
                if (TextUtils.isEmpty(messageBean.getLinkType())) {
                    MessageDetailsActivity.newInstance(getActivity(), messageBean);
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpWithdrawal")) {
                    //提现
                    CashAccountActivity.newInstance(getActivity());
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpWallet")) {
                    //钱包

                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpLuckyDraw")) {
                    //抽奖
                    WebUrl.switchToWeb(getActivity(), "luckDraw");
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpCoursesOrder")) {
                    //课程订单
                    TrainCourseOrderDetailActivity.newInstance(getActivity(), messageBean.getTotalId(), false);
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpActivityOrder")) {
                    //活动订单
                    ActivityOrderInfoActivity.newInstance(getActivity(), messageBean.getTotalId());
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpActivityPackageOrder")) {
                    //活动套餐订单
                    ActivityOrderInfoActivity.newInstance(getActivity(), messageBean.getTotalId());
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpMatchOrder")) {
                    //比赛订单
                    MatchOrderInfoActivity.newInstance(getActivity(), messageBean.getTotalId());
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpHomePage")) {
                    //个人中心
                    CommunityPersonalCenterActivity.newInstance(getActivity(), -1L);
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpReportDetails")) {
                    //日报
                    DailyReportActivity.newInstance(getActivity());
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpRiceGameDetails")) {
                    //游戏详情
                    WebViewActivity.newInstance(getActivity(), RelyConfig.BASE_SHARE_HOST + "gameXZD");
                } else if (TextUtils.equals(messageBean.getLinkType(), "JumpCommunity")) {
                    //社区
                    if (TextUtils.equals(messageBean.getSocialType(), "DYNAMICS")) {
                        // For community links the social type picks the screen. DYNAMICS and VIDEO
                        // open the original-post detail and ARTICLE opens the article detail.
                        // ACTIVITY, COURSES, MATCH and the three TRANSPOND types open the repost
                        // detail, and any other social type opens nothing.
                        CommunityOriginalDetailActivity.newInstance(getActivity(), messageBean.getTotalId());
                    } else if (TextUtils.equals(messageBean.getSocialType(), "ARTICLE")) {
                        ArticleDetailsActivity.newInstance(getActivity(), messageBean.getTotalId());
                    } else if (TextUtils.equals(messageBean.getSocialType(), "VIDEO")) {
                        CommunityOriginalDetailActivity.newInstance(getActivity(), messageBean.getTotalId());
                    } else if (TextUtils.equals(messageBean.getSocialType(), "ACTIVITY")) {
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), messageBean.getTotalId());
                    } else if (TextUtils.equals(messageBean.getSocialType(), "COURSES")) {
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), messageBean.getTotalId());
                    } else if (TextUtils.equals(messageBean.getSocialType(), "MATCH")) {
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), messageBean.getTotalId());//比赛
                    } else if (TextUtils.equals(messageBean.getSocialType(), "TRANSPOND_ARTICLE")) {
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), messageBean.getTotalId());//转发文章
                    } else if (TextUtils.equals(messageBean.getSocialType(), "TRANSPOND_DYNAMICS")) {
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), messageBean.getTotalId());//转发原创
                    } else if (TextUtils.equals(messageBean.getSocialType(), "TRANSPOND_VIDEO")) {
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), messageBean.getTotalId());//转发视频
                    }
                }
            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // Registers this fragment for both pull-to-refresh and load-more, so the layout's gestures
        // reach onRefresh and onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // Without user info no request is sent here, and the list is first filled when the login
        // event arrives in onMessageEvent.
        if (MainApplication.getUserInfo() != null) {
            getMyMessageList();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true opts this fragment into the events handled in onMessageEvent.
        return true;
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        // The base handling runs first for every tag, and only login and logout get extra handling
        // here.
        super.onMessageEvent(messageWrap);
        switch (messageWrap.getTag()) {
            // This resets pageIndex to 1 so the page-1 result replaces the list.
            case EventConstants.APP_LOGIN_OK:  //刷新消息
                pageIndex = 1;
                getMyMessageList();
                break;
            case EventConstants.MSG_LOGOUT_CODE:   //如果换账户了，刷新列表
                // Logout does not reset pageIndex; the next login event does that before it
                // reloads.
                getViewDelegate().clearListData();
                getViewDelegate().statusEmptyContentView();
                break;
        }
    }

    public void refreshData() {
        // Does nothing until the delegate has created both the list and the refresh layout.
        if (getViewDelegate().getRv_message() != null && getViewDelegate().getmRefresh() != null) {
            getViewDelegate().getRv_message().scrollToPosition(0);
            // Triggers the layout's automatic refresh, which calls back into onRefresh and so
            // reloads page 1 with an empty list.
            getViewDelegate().getmRefresh().autoRefresh();
        }
    }



    //获取我的消息列表
    public void getMyMessageList() {
        RequestParams params = new RequestParams();
        // The callbacks below read pageIndex again when the response arrives and judge page 1 or a
        // later page by its value at that time.
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        getRequest().getMessageList(this, "message/getMessage", params, new ResponseCallback<PageInfo<MessageListBean>>() {
            @Override
            public void onStart(Request<PageInfo<MessageListBean>, ? extends Request> request) {
                super.onStart(request);
                // Shows the progress indicator, which onFinish hides again.
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<MessageListBean> bean) {
                // A null page counts as a failure. Page 1 ends the refresh as failed, while a
                // later page steps pageIndex back so the next load-more retries it.
                if (bean != null) {
                    // A null or empty first page shows the empty state and ends only the refresh,
                    // leaving the load-more state as it was.
                    if (pageIndex == 1 && bean.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                        return;
                    }
                    if (pageIndex == 1 && bean.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                        return;
                    }
                    if (pageIndex == 1) {
                        getViewDelegate().setListData(bean.getList());
                        // The last page is reached when the returned page number is at least the
                        // page count. For example, pageNum 3 of 3 pages turns load-more off, while
                        // pageNum 2 of 3 turns it back on.
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // A later page goes to updateListData instead of replacing the list, and
                        // it ends the load-more spinner instead of the refresh one.
                        getViewDelegate().updateListData(bean.getList());
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        pageIndex -= 1;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }


            }

            @Override
            public void onError(ApiException ex) {
                toast(ex.getMessage());
                // A failure on page 1 clears every loaded item and shows the empty state. A later
                // page keeps the loaded items and steps back so the next load more retries it.
                if (pageIndex == 1) {
                    getViewDelegate().clearListData();
                    getViewDelegate().statusEmptyContentView();
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    pageIndex -= 1;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress indicator shown in onStart.
                hiddProcess();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 and empties the list before the request, so the page-1 result starts a
        // fresh list and a failure leaves it empty.
        pageIndex = 1;
        getViewDelegate().clearListData();
        getMyMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances before the request so getMyMessageList sends the new page. The success and
        // error callbacks step it back if that page fails.
        pageIndex += 1;
        getMyMessageList();
    }


}
