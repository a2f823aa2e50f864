/*
 * Shows the signed-in user's notifications as a paged list with pull-to-refresh and load-more, and
 * opens a screen chosen by each tapped item's link type. Paging state lives in pageIndex:
 * onRefresh sets it to 1, onLoadMore increments it, and both then call getMyNotificationList,
 * whose callbacks step it back when a later page fails. A first page replaces the list or shows
 * the empty view, and later pages are appended. Login and logout tags from the message bus refetch
 * or clear the list, and the first load in initBasic runs only when user info is present.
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
import com.fennotor.ui.activity.daren.MotherDarenActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.match.MatchOrderInfoActivity;
import com.fennotor.ui.activity.message.MessageDetailsActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.train.TrainCourseOrderDetailActivity;
import com.fennotor.ui.view.NotificationDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的通知
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = NotificationDelegate.class)
public class NotificationFragment extends LazyloadFragment<NotificationDelegate> implements OnRefreshLoadMoreListener {

    // Page number to request next, starting at 1. The request callbacks read this field when they
    // run, not the value it had when the request was sent, and use it to decide whether the
    // refresh or the load-more indicator is finished.
    private int pageIndex = 1;


    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Dispatches on the bean's link type string. A null or empty link type opens the plain
        // message details screen. JumpWallet and any unmatched type open nothing.
        getViewDelegate().getMessageListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean bean = (MessageListBean) adapter.getData().get(position);

                // Page value 2 is set on the bean before dispatch. Only MessageDetailsActivity is
                // handed the bean itself; every other destination gets at most its totalId.
                bean.setFromPage(2);
                if (TextUtils.isEmpty(bean.getLinkType())) {
                    MessageDetailsActivity.newInstance(getActivity(), bean);
                    //跳转到妈妈达人
                } else if (TextUtils.equals(bean.getLinkType(), "JumpExpertDetails")) {//妈妈达人
                    MotherDarenActivity.newInstance(getActivity());
                    //跳转到锦鲤详情
                } else if (TextUtils.equals(bean.getLinkType(), "JumpSecKillDetails")) {//锦鲤详情
                    // totalId is the record id that every single-record destination below
                    // receives.
                    KoiDetailsNewActivity.newInstance(getActivity(), bean.getTotalId());
                } else if (TextUtils.equals(bean.getLinkType(), "JumpWithdrawal")) {
                    CashAccountActivity.newInstance(getActivity());
                } else if (TextUtils.equals(bean.getLinkType(), "JumpWallet")) {
                    // 不跳转
                } else if (TextUtils.equals(bean.getLinkType(), "JumpLuckyDraw")) {//抽奖
                    WebUrl.switchToWeb(getActivity(), "luckDraw");
                } else if (TextUtils.equals(bean.getLinkType(), "JumpCoursesOrder")) { //跳转订单详情
                    TrainCourseOrderDetailActivity.newInstance(getActivity(), bean.getTotalId(), false);
                } else if (TextUtils.equals(bean.getLinkType(), "JumpActivityOrder")) {
                    // The activity order and activity package order link types both open this same
                    // order info screen with totalId.
                    ActivityOrderInfoActivity.newInstance(getActivity(), bean.getTotalId());
                } else if (TextUtils.equals(bean.getLinkType(), "JumpActivityPackageOrder")) {
                    ActivityOrderInfoActivity.newInstance(getActivity(), bean.getTotalId());
                } else if (TextUtils.equals(bean.getLinkType(), "JumpMatchOrder")) {
                    MatchOrderInfoActivity.newInstance(getActivity(), bean.getTotalId());
                } else if (TextUtils.equals(bean.getLinkType(), "JumpHomePage")) {
                    // Passes the fixed value -1L rather than an id taken from the bean.
                    CommunityPersonalCenterActivity.newInstance(getActivity(), -1L);
                } else if (TextUtils.equals(bean.getLinkType(), "JumpReportDetails")) {
                    DailyReportActivity.newInstance(getActivity());
                } else if (TextUtils.equals(bean.getLinkType(), "JumpRiceGameDetails")) {
                    // The URL is the share host with "gameXZD" appended.
                    WebViewActivity.newInstance(getActivity(), RelyConfig.BASE_SHARE_HOST + "gameXZD");
                } else if (TextUtils.equals(bean.getLinkType(), "JumpCommunity")) {
                    // Branches again on socialType. DYNAMICS and VIDEO open the original-post
                    // detail, ARTICLE opens article details, and the activity, course, match and
                    // three forwarded types open the retweet detail. Any other social type opens
                    // nothing.
                    if (TextUtils.equals(bean.getSocialType(), "DYNAMICS")) {//动态
                        CommunityOriginalDetailActivity.newInstance(getActivity(), bean.getTotalId());
                    } else if (TextUtils.equals(bean.getSocialType(), "ARTICLE")) {//文章
                        ArticleDetailsActivity.newInstance(getActivity(), bean.getTotalId());
                    } else if (TextUtils.equals(bean.getSocialType(), "VIDEO")) {//视频
                        CommunityOriginalDetailActivity.newInstance(getActivity(), bean.getTotalId());
                    } else if (TextUtils.equals(bean.getSocialType(), "ACTIVITY")) {//活动
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), bean.getTotalId());
                    } else if (TextUtils.equals(bean.getSocialType(), "COURSES")) {//培训课程
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), bean.getTotalId());
                    } else if (TextUtils.equals(bean.getSocialType(), "MATCH")) {//赛事
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), bean.getTotalId());
                    } else if (TextUtils.equals(bean.getSocialType(), "TRANSPOND_ARTICLE")) { //转发文章
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), bean.getTotalId());
                    }else if (TextUtils.equals(bean.getSocialType(), "TRANSPOND_DYNAMICS")) { //转发动态
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), bean.getTotalId());
                    }else if (TextUtils.equals(bean.getSocialType(), "TRANSPOND_VIDEO")) { //转发视频
                        CommunityRetWeetDetailActivity.newInstance(getActivity(), bean.getTotalId());
                    }
                }

            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // Registers this fragment for the refresh and load-more gestures, so that they reach
        // onRefresh and onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // With no user info, no request is sent. The list stays untouched until a login event
        // triggers the first load.
        if (MainApplication.getUserInfo() != null) {
            getMyNotificationList();
        }
    }

    @Override
    public void onMessageEvent(MessageWrap messageEvent) {
        super.onMessageEvent(messageEvent);
        // Tag 1000 refetches from page 1. Tag 5003 clears the list and shows the empty view
        // without any request. Other tags are ignored.
        switch (messageEvent.getTag()) {
            // Resets to page 1 so that onSuccess takes the first-page branch and replaces the list
            // instead of appending to it.
            case EventConstants.APP_LOGIN_OK:
                pageIndex = 1;
                getMyNotificationList();
                break;
            case EventConstants.MSG_LOGOUT_CODE:
                getViewDelegate().clearListData();
                getViewDelegate().statusEmptyContentView();
                break;

        }
    }


    public void refreshData() {
        // Both views are checked for null, since this public method can be called when the
        // delegate has not provided them. If either is missing, the call does nothing.
        if (getViewDelegate().getRv_message() != null && getViewDelegate().getmRefresh() != null) {
            getViewDelegate().getRv_message().scrollToPosition(0);
            // Scrolls to the top first so the refresh header is visible, then starts a refresh
            // that reaches onRefresh through the listener set in initBasic.
            getViewDelegate().getmRefresh().autoRefresh();
        }
    }


    /**
     * 获取通知列表
     */
    public void getMyNotificationList() {
        RequestParams params = new RequestParams();
        // Sends the current page and the fixed page size. For example, after one refresh and two
        // load-mores, pageIndex is 3.
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        getRequest().getMessageList(this, "message/getNotification", params, new ResponseCallback<PageInfo<MessageListBean>>() {
            @Override
            public void onStart(Request<PageInfo<MessageListBean>, ? extends Request> request) {
                super.onStart(request);
                // The progress indicator opened here is closed in onFinish.
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<MessageListBean> response) {
                if (response != null) {
                    // On page 1, a null list and an empty list both show the empty view. The null
                    // check comes first so that size() is never called on a null list.
                    if (pageIndex == 1 && response.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1 && response.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().setListData(response.getList());
                        // pageNum at or past pages, for example 3 of 3, marks no more data and
                        // stops the load-more footer. Otherwise, for example 1 of 3, the flag is
                        // reset so that a no-more state left from an earlier load is cleared.
                        if (response.getPageNum() >= response.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else {
                        // Later pages are appended to the items already shown.
                        getViewDelegate().updateListData(response.getList());
                        if (response.getPageNum() >= response.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null response fails whichever indicator matches the current page, without
                    // touching the list.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // Steps back so the next load more asks for the same page again. For
                        // example, a failed page 3 returns pageIndex to 2, and the next onLoadMore
                        // raises it to 3 again.
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());

                // The indicator finished here must match the action that started the request,
                // picked by pageIndex, or its spinner keeps running. A later page keeps the
                // loaded items and steps back so the next load more retries it.
                if (pageIndex == 1) {
                    // Unlike the null-response path, a first-page error also clears the list and
                    // shows the empty view.
                    getViewDelegate().clearListData();
                    getViewDelegate().statusEmptyContentView();
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    pageIndex--;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress indicator here, so it closes after success and after error
                // alike.
                hiddProcess();

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Clears the list before the request. The list is therefore empty while the request is in
        // flight, and it stays empty if the refresh fails.
        getViewDelegate().clearListData();
        getMyNotificationList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before requesting, so the request asks for the next page. The callbacks undo
        // this if that page fails.
        pageIndex++;
        getMyNotificationList();
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returns true for this fragment. The login and logout handling in onMessageEvent depends
        // on receiving those tags.
        return true;
    }
}
