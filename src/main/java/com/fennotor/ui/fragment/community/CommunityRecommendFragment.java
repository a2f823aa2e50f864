/*
 * Shows a refreshable list of recommended community posts and handles the actions users take on
 * each post. Pull-to-refresh clears socialId and replaces the list, while load-more keeps it and
 * appends. FormatList sets each post's row type and adds every loaded post ID to socialId, which
 * is sent with each request. A scroll listener and the pause and destroy callbacks control the
 * shared GSYVideoManager player, and the adapter's callbacks send like, favourite, follow, report
 * and block requests that update the rows. A matching message event reloads the list after a
 * timer.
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
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.comm.CommunityConstants;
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
 * Describe: 推荐列表
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityRecommendDelegate.class)
public class CommunityRecommendFragment extends LazyloadFragment<CommunityRecommendDelegate> implements OnRefreshLoadMoreListener {
    /**
     * 是否对用户可见
     **/
    boolean isVisibleToUser;
    // Adapter position of the first row on screen, updated on every scroll by the listener in
    // bindEvenListener.
    public int firstVisibleItem;
    // Adapter position of the last row on screen, updated together with firstVisibleItem.
    public int lastVisibleItem;
    // The difference between the last and first visible positions, not the number of rows; with
    // rows 2 to 5 on screen it is 3. autoPlayVideo uses it as its loop bound.
    public int visibleCount;

    // Comma-joined IDs of every post loaded since the last reset, built by FormatList and sent as
    // the "socialId" parameter. It is set to "" before each full reload, so the next request
    // carries no earlier IDs.
    private String socialId;

    // Captured in initBasic and read on every scroll, so scroll callbacks must not run before
    // initBasic has finished.
    private LinearLayoutManager layoutManager;

    public static CommunityRecommendFragment newInstance() {
        return new CommunityRecommendFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The cast assumes the delegate's RecyclerView was given a LinearLayoutManager; the scroll
        // listener needs its first and last visible position lookups.
        layoutManager = (LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager();
        getViewDelegate().setAdapterType(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // This fragment is the refresh listener, so pull-down calls onRefresh and pull-up calls
        // onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: //拖拽中
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE: //静止
                        scrollState = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: //惯性滑动
                        scrollState = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll so that the range check below and autoPlayVideo use
                // the current visible rows.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
                // A negative play position is skipped, so nothing is released when no list item
                // holds the player.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        // Pauses and then frees the shared player once the playing row leaves the
                        // screen. For example, with position 3 playing and rows 5 to 9 visible,
                        // the video is released. The tag check stops this from stopping a player
                        // that was started with a different tag.
                        GSYVideoManager.onPause();
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });

        // Routes the adapter's like, favourite and follow taps to the request methods below. Each
        // request changes the bean only after the server reports success.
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
            public void onReport(CommunityListBean bean, String content, String remark, int action) {
                // The adapter's content and remark are passed in that order into
                // useShistleBlowing's first two parameters, together with the post ID.
                useShistleBlowing(content, remark, bean.getId());
            }

            @Override
            public void onShield(CommunityListBean bean, int action) {
                // Blocks the post's author by user ID and user type. A success result triggers a
                // reload in shieldUser.
                shieldUser(bean.getUserId(), bean.getUserType());
            }

            @Override
            public void onDelete(CommunityListBean bean, int action) {

            }
        });
    }

    // Walks the first visibleCount child views of the layout manager. Child indices count from the
    // first attached view, not from adapter positions. Rows without a R.id.videoplayer view are
    // skipped.
    private void autoPlayVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager == null || layoutManager.getChildAt(i) == null || layoutManager.getChildAt(i).findViewById(R.id.videoplayer) == null) {
                continue;
            }

            StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) layoutManager.getChildAt(i).findViewById(R.id.videoplayer);
            //判断Item是否完全显示,完全显示则立即播放
            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);
            int videoheight = player.getHeight();
            // A player counts as fully shown only when its visible rect starts at its top and
            // reaches its full height. A player clipped at either edge fails this test.
            if (rect.top == 0 && rect.bottom == videoheight) {
                // Start is clicked only for player states 0 and 7. In any other state the player
                // is left alone, but the loop still returns.
                if (player.getCurrentState() == 0 || player.getCurrentState() == 7) {
                    player.getStartButton().performClick();
                }
                // Stops at the first fully visible player, so at most one video is started per
                // call.
                return;
            }
        }
        // Reached only when no fully visible player was found, so any running video is released.
        GSYVideoManager.releaseAllVideos();
    }

    public void refresh() {
        if (getViewDelegate().getmRefresh() == null || getViewDelegate().getmRefresh() == null) {
            return;
        }
        // Scrolls to the top before autoRefresh. autoRefresh opens the refresh header and ends in
        // onRefresh, which reloads the first page.
        getViewDelegate().getmRecyclerView().scrollToPosition(0);
        getViewDelegate().getmRefresh().autoRefresh();
    }

    /**
     * 请求推荐列表
     *
     * @param clear true 追加数据，false 替换数据
     */
    private void getSocialList(boolean clear) {
        RequestParams params = new RequestParams();
        // Sends the IDs gathered so far. It is empty after a refresh reset, or a longer list such
        // as "5,9,12" during load-more.
        params.addParams("socialId", socialId);
        getRequest().getRecommendSocialList(this, params, new ResponseCallback<List<CommunityListBean>>() {
            @Override
            public void onStart(Request<List<CommunityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<CommunityListBean> result) {
                if (result != null) {
                    // FormatList sets row types in place and adds these IDs to socialId before the
                    // rows reach the adapter.
                    result = FormatList(result);
                    if (clear) {
                        getViewDelegate().getAdapter().addData(result);
                    } else {
                        getViewDelegate().getAdapter().replaceData(result);
                    }
                }

                // The empty or content view is chosen from the adapter's whole data set, not from
                // this response. A null result therefore leaves the existing rows and still picks
                // the view.
                if (getViewDelegate().getAdapter().getData() == null || getViewDelegate().getAdapter().getData().size() == 0) {
                    getViewDelegate().statusEmptyContentView();
                } else {
                    getViewDelegate().statusContentView();
                }

                // Both indicators are finished because the same callback serves both refresh and
                // load-more requests.
                getViewDelegate().getmRefresh().finishRefresh();
                getViewDelegate().getmRefresh().finishLoadMore();
            }

            @Override
            public void onError(ApiException e) {
                // On failure, rows that were already loaded stay on screen, and the empty view
                // appears only when the adapter holds no data.
                toast(e.getMessage());
                if (getViewDelegate().getAdapter().getData() == null || getViewDelegate().getAdapter().getData().size() == 0) {
                    getViewDelegate().statusEmptyContentView();
                } else {
                    getViewDelegate().statusContentView();
                }
                getViewDelegate().getmRefresh().finishRefresh();
                // 没有更多数据
                if (e.getCode() == 875940000) {
                    // This error code ends load-more in the "no more data" state, so further
                    // pull-up stops asking the server. Any other error just finishes the current
                    // load.
                    getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 用户点赞、取消点赞
     *
     * @param bean
     */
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
            public void onSuccess(String result) {
                // The count is taken from the old like flag before that flag is flipped on the
                // next line; changing this order would move the count the wrong way. For example,
                // isLike 0 with 10 likes becomes 11 likes and isLike 1.
                bean.setLikeNum(bean.getIsLike() == 0 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                // Redraws the whole list because the bean's position is not known here.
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
     * 点击收藏
     *
     * @param bean
     */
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
            public void onSuccess(Integer result) {
                //收藏/取消 成功
                if (result.intValue() == 1) {
                    //收藏成功
                    bean.setFavouriteNum(bean.getFavouriteNum() + 1);
                    bean.setIsFaourite(1);
                } else {
                    //取消收藏成功
                    long favouriteNum = bean.getFavouriteNum();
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

    /**
     * 用户关注
     *
     * @param bean
     */
    private void userFocus(CommunityListBean bean) {
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", bean.getUserId());
        // The user type is sent under the "foucsType" key, spelled as the request expects.
        params.addParams("foucsType", bean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String result) {
                // The message is picked from the follow state before it is flipped. A bean with
                // isFollow 0 shows follow_success and then becomes 1.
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

    // Changes the given list in place and returns the same list. Each post's ID is added to
    // socialId, so "5" followed by a post with ID 9 gives "5,9". Any socialType that matches none
    // of the constants, including null, gets TYPE_ORIGINAL.
    private List<CommunityListBean> FormatList(List<CommunityListBean> result) {
        for (int i = 0; i < result.size(); i++) {
            CommunityListBean social = result.get(i);
            socialId = TextUtils.isEmpty(socialId) ? social.getId() + "" : (socialId + "," + social.getId());
            if (TextUtils.equals(social.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {
                social.setItemType(CommunityListBean.TYPE_REPRINT);
            } else if (TextUtils.equals(social.getSocialType(), CommunityConstants.TYPE_ACTIVITY)) {
                social.setItemType(CommunityListBean.TYPE_ACTIVITY);
            } else if (TextUtils.equals(social.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)) {
                social.setItemType(CommunityListBean.TYPE_ACTIVITY_KOI);
            } else if (TextUtils.equals(social.getSocialType(), CommunityConstants.TYPE_MATCH)) {
                social.setItemType(CommunityListBean.TYPE_MATCH);
            } else if (TextUtils.equals(social.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                social.setItemType(CommunityListBean.TYPE_COURSES);
            } else {
                social.setItemType(CommunityListBean.TYPE_ORIGINAL);
            }
        }
        return result;
    }

    public void useShistleBlowing(String remark, String content, long postId) {
        // The progress dialog opens in onStart and closes in onFinish. A success result shows a
        // toast and changes no row.
        getRequest().useShistleBlowing(this, remark, content, postId, new ResponseCallback<String>() {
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

    public void shieldUser(long postUserId, String usertype) {
        getRequest().shieldUser(this, postUserId, usertype, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer s) {
                // Only a result of 1 counts as a block. Then the list scrolls to the top and
                // autoRefresh reloads it from the first page through onRefresh.
                if (s.intValue() == 1) {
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
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared player when the fragment is destroyed, so a video cannot keep playing
        // after the list is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than releases, so the video is paused instead of being torn down.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    public void onMessageState(int state, Event event) {
        // Reacts only to state 16 with a data bundle. Events for other tabs are dropped by the
        // position check against CommunityFragment.pageSelectedPosition.
        if (state == 16 && event.getData() != null) {
            int position = event.getData().getInt("position");
            if (CommunityFragment.pageSelectedPosition != position) return;
            // After the RxTimerUtil delay of 500, it clears socialId and replaces the list, the
            // same way onRefresh does, but without the refresh header animation.
            RxTimerUtil.timer(500, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    socialId = "";
                    getSocialList(false);
                }
            });
        }
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the gathered IDs before the request, so the server receives an empty socialId and
        // the response replaces the list instead of adding to it.
        socialId = "";
        getSocialList(false);
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps socialId, so the request sends every ID loaded so far, and the response is added
        // after the existing rows.
        getSocialList(true);
    }
}
