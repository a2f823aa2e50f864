/*
 * Shows a paged community feed inside a lazily loaded fragment whose recycler view, refresh layout
 * and adapter all come from CommunityRecommendDelegate. lazyLoad, onRefresh, onLoadMore and the
 * tab-reselect message all end in getSocialList, which tags each bean with a row type and then
 * replaces or appends rows and settles the refresh layout. pageIndex is the state they share:
 * refresh resets it to 1, load more raises it before the request, and a failed load more lowers it
 * again. A scroll listener tracks the visible row range and releases the shared GSYVideoManager
 * player once the playing row leaves it. Adapter callbacks route like, favourite, follow, report
 * and shield taps to request methods that change the tapped bean in place and redraw the list.
 */
package com.fennotor.ui.fragment.community;

import android.graphics.Rect;
import android.os.Bundle;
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
 * The annotation binds CommunityRecommendDelegate as the view delegate, so every getViewDelegate()
 * call below returns that type.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityRecommendDelegate.class)
public class CommunityHotFragment extends LazyloadFragment<CommunityRecommendDelegate> implements OnRefreshLoadMoreListener {

    // Cached in initBasic and read on every scroll, so initBasic has to run before any scroll
    // event arrives.
    private LinearLayoutManager layoutManager;
    // Recomputed on each onScrolled call; visibleCount is last minus first, so rows 3 to 7 on
    // screen give 4, one less than the rows shown.
    public int firstVisibleItem, lastVisibleItem;
    public int visibleCount;

    public static CommunityHotFragment newInstance() {
        return new CommunityHotFragment();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The cast holds only if the delegate's recycler view uses a LinearLayoutManager; any
        // other manager throws ClassCastException here.
        layoutManager = ((LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager());
        getViewDelegate().setAdapterType(2);
    }

    boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // pageIndex is still 1 on the first lazy load, so its response takes the first-page branch
        // in onSuccess.
        getSocialList(3);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The fragment itself handles pull-to-refresh and load-more, which reset or advance
        // pageIndex.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);

        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollState = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Positions are adapter positions of the rows at least partly on screen.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
                // A negative play position means the manager has nothing playing, so no range
                // check is made.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter") && (playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {
                        //被回收的位置
                        GSYVideoManager.onPause();
                        // releaseAllVideos acts on the single shared manager, not just this list's
                        // row.
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });

        // Each callback receives the bean of the tapped row, and the request methods below change
        // that same object before redrawing.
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
            public void onReport(CommunityListBean bean, String type, String typeDesc, int index) {
                // The bean id is sent as the post id of the report.
                useShistleBlowing(type, typeDesc, bean.getId());
            }

            @Override
            public void onShield(CommunityListBean bean, int index) {
                // Shielding targets the post's author, identified by user id and user type
                // together.
                shieldUser(bean.getUserId(), bean.getUserType());
            }

            @Override
            public void onDelete(CommunityListBean bean, int index) {

            }
        });
    }

    /**
     * 播放
     */
    private void autoPlayVideo(RecyclerView view) {
        RecyclerView.LayoutManager llm = view.getLayoutManager();
        // getChildAt indexes the attached child views from 0, not adapter positions, and the loop
        // checks only the first visibleCount of them.
        for (int i = 0; i < visibleCount; i++) {//遍历可见的条目
            if (llm != null && llm.getChildAt(i) != null) {
                if (llm.getChildAt(i).findViewById(R.id.videoplayer) != null) {
                    StandardGSYVideoPlayer mVideoView = (StandardGSYVideoPlayer) llm.getChildAt(i).findViewById(R.id.videoplayer);
                    Rect rect = new Rect();
                    mVideoView.getLocalVisibleRect(rect);
                    int videoheight = mVideoView.getHeight();
                    // Top 0 and bottom equal to the height means the player is fully visible
                    // vertically; a 400 px player with rect 0 to 400 plays, one with 0 to 250 does
                    // not.
                    if (rect.top == 0 && rect.bottom == videoheight) {//根据可见视频的可见宽高判断是否满足自动播放视频条件
                        //执行播放 (state 0: normal, 7: error)
                        if (mVideoView.getCurrentState() == 0 || mVideoView.getCurrentState() == 7) {
                            // Clicking the start button runs the player's own start path rather
                            // than calling a play method directly.
                            mVideoView.getStartButton().performClick();
                        }
                        // Returning here stops the scan at the first fully visible player, so it
                        // is the only one auto-played and the release below is skipped.
                        return;//一般只需要一个条目视频自动播放
                    }
                }
            }
        }
        // Reached only when no visible child holds a fully visible player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing on destroy leaves the shared manager without a player from this fragment.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whatever the shared manager is playing when the fragment leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refresh() {
        if (getViewDelegate().getmRefresh() == null) {
            return;
        }

        if (getViewDelegate().getmRefresh() != null) {
            // Scrolling to the top before autoRefresh means the reloaded first page is shown from
            // its start; autoRefresh then calls onRefresh, which resets pageIndex to 1.
            getViewDelegate().getmRecyclerView().scrollToPosition(0);
            getViewDelegate().getmRefresh().autoRefresh();
        }
    }

    // pageIndex is read when the response arrives, not when the request is sent, so the callbacks
    // see whatever value refresh or load more last set.
    private int pageIndex = 1, pageSize = RelyConfig.PAGESIZE;

    private void getSocialList(int type) {
        RequestParams params = new RequestParams();
        // The list type is always passed as 3 by the callers in this fragment.
        params.addParams("searchSocialListType", type);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);

        getRequest().getSocialList(this, params, new ResponseCallback<PageInfo<CommunityListBean>>() {
            @Override
            public void onStart(Request<PageInfo<CommunityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityListBean> pageInfo) {
                if (pageInfo != null) {
                    // Row types must be set before the list reaches the delegate; a null list
                    // passes through as null.
                    pageInfo.setList(FormatList(pageInfo.getList()));
                    // A first page that is null or empty shows the empty-content view instead of
                    // rows.
                    if (pageIndex == 1 && pageInfo.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1 && pageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(pageInfo.getList());
                        // pageNum at or past pages marks the last page; page 3 of 3 disables
                        // further load more, while page 1 of 3 re-enables it after an earlier end.
                        if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // Later pages are appended to the rows already shown instead of replacing
                        // them.
                        getViewDelegate().addData(pageInfo.getList());
                        if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null page object finishes refresh or load more with the failure flag,
                    // chosen by whether the first page was requested.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    // A failed load more steps pageIndex back so the next load more asks for the
                    // same page again; a failure on page 3 returns it to 2, and the next attempt
                    // requests 3.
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

    // Sets each bean's item type from its socialType and returns the same list, changed in place;
    // a socialType matching none of the five constants, null included, falls through to
    // TYPE_ORIGINAL.
    private List<CommunityListBean> FormatList(List<CommunityListBean> beans) {
        if (beans == null) {
            return null;
        }
        for (int i = 0; i < beans.size(); i++) {
            CommunityListBean bean = beans.get(i);
            // TextUtils.equals accepts null on either side, so a bean without a socialType does
            // not throw.
            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {
                //帖子
                bean.setItemType(CommunityListBean.TYPE_REPRINT);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITY)) {
                //活动
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)) {
                //有鱼活动
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY_KOI);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_MATCH)) {
                //赛事
                bean.setItemType(CommunityListBean.TYPE_MATCH);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                //课程
                bean.setItemType(CommunityListBean.TYPE_COURSES);
            } else {
                bean.setItemType(CommunityListBean.TYPE_ORIGINAL);
            }
        }
        return beans;
    }

    private void userGiveLike(CommunityListBean bean) {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", bean.getId());
        getRequest().userGiveLike(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String o) {
                // The count is adjusted from the old isLike before the flag flips; isLike 0 with
                // likeNum 5 becomes likeNum 6 and isLike 1. Swapping these two lines would move
                // the count the wrong way.
                bean.setLikeNum(bean.getIsLike() == 0 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                // notifyDataSetChanged redraws every row, since the changed bean's position is not
                // passed back.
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

    private void addSocialFavourite(CommunityListBean bean) {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", bean.getId());
        getRequest().addSocialFavourite(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer isFaourite) {
                // The response carries the new favourite state: 1 adds one to the count and sets
                // the flag.
                if (isFaourite == 1) {
                    bean.setFavouriteNum(bean.getFavouriteNum() + 1);
                    bean.setIsFaourite(1);
                } else {
                    long favouriteNum = bean.getFavouriteNum();
                    // The count is lowered only when above zero, so it never goes negative; at
                    // zero the flag is left as it was.
                    if (favouriteNum > 0) {
                        bean.setFavouriteNum(favouriteNum - 1);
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

    private void userFocus(CommunityListBean bean) {
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", bean.getUserId());
        params.addParams("foucsType", bean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String o) {
                // The toast text is picked from the old isFollow before it flips, so following
                // shows the success string and unfollowing the cancel string.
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
     * 举报
     *
     * @param type
     * @param typeDesc
     * @param socialPostId
     */
    public void useShistleBlowing(String type, String typeDesc, long socialPostId) {
        // Report type, its description and the post id are passed straight to the request with no
        // params object.
        getRequest().useShistleBlowing(this, type, typeDesc, socialPostId, new ResponseCallback<String>() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String object) {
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
     * 用户拉黑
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
            public void onSuccess(Integer isShield) {
                // Only a result of 1 reloads the feed from the top, so the shielded user's posts
                // disappear with the new first page.
                if (isShield == 1) {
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
        // pageIndex advances before the request is sent; onError steps it back if the request
        // fails.
        pageIndex += 1;
        getSocialList(3);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page, which takes the replace branch in
        // onSuccess.
        pageIndex = 1;
        getSocialList(3);
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true subscribes the fragment to messages delivered through onMessageState.
        return true;
    }

    @Override
    public void onMessageState(int state, Event event) {
        switch (state) {
            // tab item reselected
            case 16:
                // A message without a Bundle is ignored.
                if (event.getData() == null) {
                    break;
                }
                Bundle bundleRefresh = event.getData();
                // Bundle.getInt returns 0 when the key is absent, which would match a selected
                // position of 0.
                int refreshPosition = bundleRefresh.getInt("position");
                // Only the page whose position matches the tab currently selected in
                // CommunityFragment reacts to the reselect.
                if (CommunityFragment.pageSelectedPosition == refreshPosition) {
                    // After a 500 ms delay the list scrolls to the top and auto-refreshes, which
                    // reloads page 1 through onRefresh.
                    RxTimerUtil.timer(500, new RxTimerUtil.IRxNext() {
                        @Override
                        public void doNext(long number) {
                            getViewDelegate().getmRecyclerView().scrollToPosition(0);
                            getViewDelegate().getmRefresh().autoRefresh();
                        }
                    });
                }

                break;
        }
    }
}
