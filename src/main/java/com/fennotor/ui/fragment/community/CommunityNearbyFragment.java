/*
 * Shows a paged list of community posts with pull-to-refresh and load-more, and manages the inline
 * video player inside those rows. Loading starts in lazyLoad and continues through onRefresh and
 * onLoadMore, which all call getSocialList with list type 2. They share pageIndex, so the
 * callbacks know whether to replace the list or append to it. Row actions from the adapter go to
 * request methods that change the clicked bean in place and redraw the list, or refresh the whole
 * list. The scroll listener and the lifecycle overrides pause or release the shared
 * GSYVideoManager player so that no video keeps running off screen.
 */
package com.fennotor.ui.fragment.community;

import android.graphics.Rect;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.onNotRuleListener;
import com.fennotor.ui.view.CommunityRecommendDelegate;
import com.fennotor.utils.other.RxTimerUtil;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import org.qiyi.video.svg.event.Event;

/**
 * 社区圈子界面
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = CommunityRecommendDelegate.class
)
public class CommunityNearbyFragment extends LazyloadFragment<CommunityRecommendDelegate> implements OnRefreshLoadMoreListener {

    // 1-based page number sent with every list request. onRefresh resets it to 1, onLoadMore adds
    // 1, and a failed load-more takes it back by 1; the callbacks read it to choose between
    // replace and append.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;
    // Adapter positions of the first and last visible rows and their difference, updated on every
    // scroll event and read by autoPlayVideo.
    public int firstVisibleItem;
    public int lastVisibleItem;
    public int visibleCount;
    // Set in setUserVisibleHint and not read elsewhere in this class.
    boolean isVisibleToUser;
    private LinearLayoutManager layoutManager;


    public static CommunityNearbyFragment newInstance() {
        return new CommunityNearbyFragment();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The cast requires the delegate's RecyclerView to use a LinearLayoutManager (or a
        // subclass); any other manager throws ClassCastException here. The scroll listener depends
        // on this field being set.
        layoutManager = (LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager();
        getViewDelegate().setAdapterType(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads the first page the first time the fragment is lazily shown, using the same list
        // type that refresh and load-more use.
        getSocialList(2);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The fragment itself handles pull-down refresh and bottom load-more.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True while the list is being dragged or settling, false once it is idle.
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        scrollState = false;
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {

                        scrollState = true;
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING: {

                        scrollState = true;
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //我们的布局一般用linearlayout,所以比较简单
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // This is the last index minus the first index, so it is one less than the number
                // of visible rows; for example, first 3 and last 6 give 3.
                visibleCount = lastVisibleItem - firstVisibleItem;
                // getPlayPosition is negative when no row is playing, so the check below runs only
                // while a video is active.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter")) {
                        // Rows outside the visible range stop their video. For example, if the
                        // video plays at position 2 and the visible rows are 4 to 9, the video is
                        // paused and released.
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            //正在播放的条目已滑出可见范围
                            GSYVideoManager.onPause();
                            GSYVideoManager.releaseAllVideos();
                        }
                    }
                }
            }
        });
        // The adapter sends like, favourite and follow taps here, and each one goes to its own
        // request method.
        getViewDelegate().getAdapter().setFunctionListener(new CommunityListAdapter.onFunctionListener() {
            @Override
            public void praise(CommunityListBean bean) {
                userGiveLike(bean);
            }

            @Override
            public void collection(CommunityListBean bean) {
                addSocialFavourite(bean);
            }

            @Override
            public void follow(CommunityListBean bean) {
                userFocus(bean);
            }
        });
        getViewDelegate().getAdapter().setNotRuleListener(new onNotRuleListener() {
            @Override
            public void onReport(CommunityListBean bean, String reason, String detail, int type) {
                // The adapter's reason becomes the report type and its detail becomes the report
                // text; the int type argument is not forwarded.
                useShistleBlowing(reason, detail, bean.getId());
            }

            @Override
            public void onShield(CommunityListBean bean, int type) {
                shieldUser(bean.getUserId(), bean.getUserType());
            }

            @Override
            public void onDelete(CommunityListBean bean, int type) {

            }
        });
    }


    private void autoPlayVideo(RecyclerView rv) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();

        // Checks child views 0 to visibleCount-1 of the layout manager. These are attached child
        // indices, not adapter positions.
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null) {
                if (layoutManager.getChildAt(i).findViewById(R.id.videoplayer) == null)
                    continue;
                StandardGSYVideoPlayer gsyVideoPlayer = layoutManager.getChildAt(i).findViewById(R.id.videoplayer);
                Rect rect = new Rect();
                gsyVideoPlayer.getLocalVisibleRect(rect);
                int videoheight = gsyVideoPlayer.getHeight();
                // Counts as fully visible only when the player's local visible rect spans from 0
                // to its full height, meaning no part is clipped at the top or bottom.
                if (rect.top == 0 && rect.bottom == videoheight) {
                    // 播放器处于初始或出错状态时才开始播放
                    if ((gsyVideoPlayer.getCurrentState() == 0 || gsyVideoPlayer.getCurrentState() == 7)) {
                        gsyVideoPlayer.getStartButton().performClick();
                    }
                    // Stops at the first fully visible player, whether or not it started playback.
                    return;
                }
            }
        }
        // Reached only when no checked child has a fully visible player, so any current video is
        // released.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here keeps the shared player from outliving the fragment.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refresh() {
        if (getViewDelegate().getmRefresh() != null && getViewDelegate().getmRefresh() != null) {
            // Scrolling to the top first means the list sits at the first row when page 1 replaces
            // the data.
            getViewDelegate().getmRecyclerView().scrollToPosition(0);
            // autoRefresh runs the refresh animation and triggers onRefresh, which resets
            // pageIndex to 1 and reloads.
            getViewDelegate().getmRefresh().autoRefresh();
        }
    }


    /**
     * 圈子列表
     *
     * @param searchSocialListType 列表类型
     */
    private void getSocialList(int searchSocialListType) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("searchSocialListType", searchSocialListType);
        requestParams.addParams("pageIndex", pageIndex);
        requestParams.addParams("pageSize", pageSize);
        getRequest().getSocialList(this, requestParams, new ResponseCallback<PageInfo<CommunityListBean>>() {
            @Override
            public void onStart(Request<PageInfo<CommunityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityListBean> data) {
                if (data != null) {
                    // FormatList sets each bean's item type before any branch below passes the
                    // list to the adapter.
                    data.setList(FormatList(data.getList()));
                    // A null or empty first page shows the empty view. An empty page after the
                    // first falls through to the append branch and adds nothing.
                    if (pageIndex == 1 && data.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else if (pageIndex == 1 && data.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(data.getList());
                        // For example, pageNum 3 with pages 3 turns off load-more, and pageNum 2
                        // with pages 3 turns it back on.
                        if (data.getPageNum() >= data.getPages()) {//没有更多
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(data.getList());
                        if (data.getPageNum() >= data.getPages()) {//没有更多
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null response ends the refresh or load-more as failed but keeps pageIndex
                    // as it is.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else
                        getViewDelegate().getmRefresh().finishLoadMore(false);

                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    // Undoing the increment from onLoadMore makes the next load-more ask for the
                    // same page again.
                    pageIndex -= 1;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // Changes the beans in place and returns the same list, or null for null input. The socialType
    // is compared with TextUtils.equals, which handles null; any type not matched becomes
    // TYPE_ORIGINAL.
    private List<CommunityListBean> FormatList(List<CommunityListBean> list) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            CommunityListBean bean = list.get(i);

            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {
                bean.setItemType(CommunityListBean.TYPE_REPRINT);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITY)) {
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)) {
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY_KOI);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_MATCH)) {
                bean.setItemType(CommunityListBean.TYPE_MATCH);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                bean.setItemType(CommunityListBean.TYPE_COURSES);
            } else {
                bean.setItemType(CommunityListBean.TYPE_ORIGINAL);
            }
        }
        return list;
    }

    /**
     * 用户点赞
     *
     * @param bean
     */
    private void userGiveLike(CommunityListBean bean) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("socialPostId", bean.getId());
        getRequest().userGiveLike(this, requestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                // The like count is updated before isLike flips, because the new count depends on
                // the old flag. For example, isLike 0 and likeNum 5 become likeNum 6 and isLike 1;
                // a second success takes them back to 5 and 0.
                bean.setLikeNum(bean.getIsLike() == 0 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 收藏动态
     *
     * @param bean
     */
    private void addSocialFavourite(CommunityListBean bean) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("socialPostId", bean.getId());
        getRequest().addSocialFavourite(this, requestParams, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer integer) {
                // The server's reply sets the direction. A reply of 1 adds one favourite; any
                // other reply removes one, but only while the count is above 0, so it never goes
                // negative.
                if (integer == 1) {
                    bean.setFavouriteNum(bean.getFavouriteNum() + 1);
                    bean.setIsFaourite(1);
                } else {
                    if (bean.getFavouriteNum() > 0) {
                        bean.setFavouriteNum(bean.getFavouriteNum() - 1);
                        bean.setIsFaourite(0);
                    }
                }
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 用户关注
     *
     * @param bean
     */
    private void userFocus(CommunityListBean bean) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("focusedUserId", bean.getUserId());
        requestParams.addParams("foucsType", bean.getUserType());
        getRequest().userFocus(this, requestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                // The message is picked from the follow state before it flips on the next line, so
                // following shows follow_success and unfollowing shows follow_cancel.
                toast(bean.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                bean.setIsFollow(bean.getIsFollow() == 0 ? 1 : 0);
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }


    /**
     * type-string  举报类型
     * context-string  举报内容
     * socialPostId-long  社区动态id
     *
     * @param type
     * @param context
     * @param socialPostId
     */
    public void useShistleBlowing(String type, String context, long socialPostId) {
        // Sends the report for the post id and shows a fixed confirmation message on success. The
        // progress indicator is shown in onStart and hidden in onFinish.
        getRequest().useShistleBlowing(this, type, context, socialPostId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String s) {
                toast("已举报，受理中");

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 拉黑用户
     *
     * @param userId
     * @param userType
     */
    public void shieldUser(long userId, String userType) {
        getRequest().shieldUser(this, userId, userType, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer data) {
                // Only a reply of 1 counts as success. The list then scrolls to the top and
                // refreshes from page 1.
                if (data == 1) {
                    toast("拉黑成功");
                    getViewDelegate().getmRecyclerView().scrollToPosition(0);
                    getViewDelegate().getmRefresh().autoRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the callbacks see a pageIndex above 1 and
        // append the results.
        pageIndex += 1;
        getSocialList(2);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting pageIndex back to 1 makes the success callback replace the list and the error
        // callback leave the page number alone.
        pageIndex = 1;
        getSocialList(2);
    }

    @Override
    public void onMessageState(final int key, Event eventType) {
        // Only events with key 16 are handled here, and only when they carry data. Everything else
        // is ignored.
        if (key == 16) {
            if (eventType.getData() != null) {
                final int position = eventType.getData().getInt("position");
                // The refresh runs only when the event's position equals the page
                // CommunityFragment has selected, so other pages are not reloaded.
                if (CommunityFragment.pageSelectedPosition == position) {
                    // The scroll to the top and the refresh run when RxTimerUtil's 500 timer
                    // fires, not right away.
                    RxTimerUtil.timer(500, new RxTimerUtil.IRxNext() {
                        @Override
                        public void doNext(long number) {
                            getViewDelegate().getmRecyclerView().scrollToPosition(0);
                            getViewDelegate().getmRefresh().autoRefresh();

                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Always returns true, so this fragment accepts messages delivered to onMessageState.
        return true;
    }

}
