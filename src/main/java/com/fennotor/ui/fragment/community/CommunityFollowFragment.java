/*
 * Shows a paged list of community posts with pull-to-refresh and load-more, loading pages from the
 * server lazily. It also routes likes, favourites, follows, reports and blocks from the list
 * adapter to request methods, which change the item and redraw the list on success. pageIndex is
 * the shared state: onRefresh resets it to 1, onLoadMore raises it, and the getSocialList
 * callbacks read it to decide whether to replace or append rows and which finish call to make.
 * Scrolling pauses and releases the shared GSY player when its row leaves the visible range. A bus
 * message with code 16 reloads from the top only when CommunityFragment's selected page equals the
 * event's position.
 */
package com.fennotor.ui.fragment.community;

import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;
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
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.List;

import org.qiyi.video.svg.event.Event;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityRecommendDelegate.class)
public class CommunityFollowFragment extends LazyloadFragment<CommunityRecommendDelegate> implements OnRefreshLoadMoreListener {

    // Visible adapter range, rewritten on every scroll event. visibleCount is last minus first, so
    // rows 3 to 6 on screen give 3, and a single visible row gives 0.
    public int firstVisibleItem, lastVisibleItem, visibleCount;

    // Cached in initBasic and read by the scroll listener, so initBasic must run before any scroll
    // callback arrives.
    private LinearLayoutManager layoutManager;

    boolean isVisibleToUser;

    public static CommunityFollowFragment newInstance() {
        return new CommunityFollowFragment();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The cast assumes the delegate's RecyclerView uses a LinearLayoutManager; any other
        // manager type throws ClassCastException here.
        layoutManager = (LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager();
        getViewDelegate().setAdapterType(3);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load runs with pageIndex still at its initial 1, so the response takes the
        // first-page branches. The argument 1 is sent as searchSocialListType.
        getSocialList(1);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // This fragment is the listener, so pull and load-more gestures arrive at onRefresh and
        // onLoadMore below.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True while the list is dragged or settling, false once it is idle.
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 空闲的
                        scrollState = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:   //当屏幕滚动且用户使用的触碰或手指还在屏幕上
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: //由于用户的操作，屏幕产生惯性滑动
                        scrollState = true;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
                // Acts only when the manager reports a non-negative play position.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // Pauses first, then releases, so the player frees its resources instead
                        // of resuming later.
                        GSYVideoManager.onPause();
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });
        // Each adapter action becomes a server request; the bean is changed only in that request's
        // onSuccess.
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
            public void onReport(CommunityListBean item, String content, String resson, int tag) {
                // Passes the two report strings and the post id straight through to
                // useShistleBlowing.
                useShistleBlowing(content, resson, item.getId());
            }

            @Override
            public void onShield(CommunityListBean item, int tag) {
                // Blocks the post's author by user id and user type.
                shieldUser(item.getUserId(), item.getUserType());
            }

            @Override
            public void onDelete(CommunityListBean item, int tag) {
            }
        });
    }

    // Walks layout-manager children by child index from 0 up to visibleCount, skipping rows with
    // no videoplayer view. It starts the first player that is fully on screen, and if none is
    // found it releases all videos. With visibleCount 3, children 0, 1 and 2 are checked.
    private void autoPlayVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager == null || layoutManager.getChildAt(i) == null) {
                continue;
            }
            if (layoutManager.getChildAt(i).findViewById(R.id.videoplayer) == null) {
                continue;
            }
            StandardGSYVideoPlayer jzvdStd = layoutManager.getChildAt(i).findViewById(R.id.videoplayer);
            Rect rect = new Rect();
            jzvdStd.getLocalVisibleRect(rect);
            int videoHeight = jzvdStd.getHeight();
            //播放器完全可见时才自动播放
            if (rect.top == 0 && rect.bottom == videoHeight) {
                // Clicks start only from the normal or error state, so a player that is already
                // playing or paused is not restarted.
                if (jzvdStd.getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL
                        || jzvdStd.getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR) {
                    jzvdStd.getStartButton().performClick();
                }
                // Returns after the first fully visible player, even when it was not started, so
                // the final release is skipped.
                return;
            }
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player when the fragment is destroyed, so no video outlives this
        // list.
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

    // Called by CommunityFragment for the active tab. autoRefresh triggers onRefresh, which resets
    // pageIndex to 1 and reloads.
    public void refresh() {
        if (getViewDelegate().getmRefresh() == null) {
            return;
        }
        if (getViewDelegate().getmRefresh() == null) {
            return;
        }
        getViewDelegate().getmRecyclerView().scrollToPosition(0);
        getViewDelegate().getmRefresh().autoRefresh();
    }

    // Page number, starting at 1. The request callbacks read it when the response arrives, not
    // when the request is sent.
    private int pageIndex = 1;

    // Page size from RelyConfig, sent unchanged with every list request.
    private int pageSize = RelyConfig.PAGESIZE;


    // Builds the list query from the type argument and the current pageIndex and pageSize. The
    // callback then decides between replace and append by comparing pageIndex with 1.
    private void getSocialList(int serachSocialListType) {
        RequestParams params = new RequestParams();
        params.addParams("searchSocialListType", serachSocialListType);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        getRequest().getSocialList(this, params, new ResponseCallback<PageInfo<CommunityListBean>>() {
            @Override
            public void onStart(Request<PageInfo<CommunityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityListBean> model) {
                if (model != null) {
                    // Item types are set before the list reaches the adapter; a null list stays
                    // null.
                    model.setList(FormatList(model.getList()));
                    //json数据处理
                    if (pageIndex == 1 && model.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1 && model.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(model.getList());
                        // The server's page number is compared with its page count. Page 3 of 3
                        // disables load-more, while page 2 of 3 resets the no-more state so
                        // load-more stays available.
                        if (model.getPageNum() >= model.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // Later pages are appended to the rows already shown.
                        getViewDelegate().addData(model.getList());
                        if (model.getPageNum() >= model.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    if (pageIndex == 1) {
                        // A null model ends the pending refresh or load-more with the failure
                        // flag.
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
                    // A failed load-more steps pageIndex back, so the next load-more asks for the
                    // same page again. If page 3 fails, pageIndex returns to 2 and the next
                    // onLoadMore requests 3.
                    pageIndex = pageIndex - 1;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }


    // Sets each bean's item type in place from its socialType and returns the same list.
    // TextUtils.equals accepts a null socialType, which, like any unmatched value, ends as
    // TYPE_ORIGINAL.
    private List<CommunityListBean> FormatList(List<CommunityListBean> mListArry) {
        if (mListArry == null) {
            return null;
        }
        for (int index = 0; index < mListArry.size(); index++) {
            CommunityListBean bean = mListArry.get(index);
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
        return mListArry;

    }


    /**
     * 点赞/取消点赞
     */
    private void userGiveLike(final CommunityListBean bean) {
        // The like state changes only after the server confirms, and the progress indicator spans
        // the request.
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", bean.getId());        //动态id
        getRequest().userGiveLike(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String result) {
                // The count is derived from the old isLike before it is flipped, so these two
                // lines must stay in this order. isLike 0 with 5 likes gives 6 and isLike 1;
                // isLike 1 with 5 likes gives 4 and isLike 0.
                bean.setLikeNum(bean.getIsLike() == 0 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                // Redraws every row, not just the changed item.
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
     * 收藏/取消收藏
     */
    private void addSocialFavourite(final CommunityListBean baen) {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", baen.getId());        //动态id
        getRequest().addSocialFavourite(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer i) {
                // The server result picks the direction: 1 adds one and sets the flag. Any other
                // value subtracts one and clears the flag only while the count is above 0, so with
                // 7 favourites the count becomes 6, and with 0 nothing changes.
                if (i == 1) {
                    baen.setFavouriteNum(baen.getFavouriteNum() + 1);
                    baen.setIsFaourite(1);
                } else {
                    long num = baen.getFavouriteNum();
                    if (num > 0) {
                        baen.setFavouriteNum(num - 1);
                        baen.setIsFaourite(0);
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
     * 关注/取消关注
     */
    private void userFocus(final CommunityListBean bean) {

        RequestParams params = new RequestParams();
        // The followed user is identified by id plus user type, sent under the key names shown.
        params.addParams("focusedUserId", bean.getUserId());        //关注用户的id
        params.addParams("foucsType", bean.getUserType());                //关注用户类型
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String result) {
                // The toast is chosen from isFollow before it is flipped: 0 shows follow_success
                // and then becomes 1.
                toast(getString(bean.getIsFollow() == 0 ? R.string.follow_success : R.string.follow_cancel));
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


    public void useShistleBlowing(String reportType, String reportContent, long socialPostId) {
        // Progress is shown after the base onStart and hidden after the base onFinish; success
        // shows a fixed confirmation toast.
        getRequest().useShistleBlowing(this, reportType, reportContent, socialPostId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String jsonObject) {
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

    public void shieldUser(long shieldedUserId, String shieldedUserType) {
        getRequest().shieldUser(this, shieldedUserId, shieldedUserType, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer result) {
                // Only a result of 1 counts as blocked. That result scrolls to the top and
                // auto-refreshes, so the list reloads from page 1. Any other result only hides the
                // progress indicator.
                if (result == 1) {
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the callback sees the new page as not-first and
        // appends.
        pageIndex = pageIndex + 1;
        getSocialList(1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset so the callback takes the first-page branches and replaces the rows.
        pageIndex = 1;
        getSocialList(1);
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    public void onMessageState(int code, Event event) {
        if (code == 16) {
            if (event.getData() == null) {
                return;
            }
            // A missing position defaults to -1, which never equals pageSelectedPosition, because
            // that value starts at 0 and is otherwise set from ViewPager page indexes.
            final int position = event.getData().getInt("position", -1);
            if (CommunityFragment.pageSelectedPosition == position) {
                // The scroll-to-top and auto-refresh are deferred through RxTimerUtil with a delay
                // of 500.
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
