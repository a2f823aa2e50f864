/*
 * Shows a paged, pull-to-refresh list of community posts from the social-list endpoint, with like,
 * favourite and follow actions per post and inline video playback. initBasics captures the
 * recycler's LinearLayoutManager and loads page 1. The refresh layout's callbacks reset or advance
 * pageIndex and reload, and getSocialList's callback replaces, appends or shows the empty view
 * depending on whether pageIndex is 1. The scroll listener reads the shared layoutManager to pause
 * the GSY video once its playing row leaves the screen. Each post action sends a request and, on
 * success, changes the matching fields on the bean in place and redraws the adapter.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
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
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.MyCommunityCollectionDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyCommunityCollectionDelegate.class)
public class MyCommuntiyCollecitonActivity extends BaseActivity<MyCommunityCollectionDelegate> implements OnRefreshLoadMoreListener {
    // 1-based page number sent with each request. It is set to 1 on refresh, incremented before a
    // load-more, and stepped back by one when a later page fails in onError.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;
    // Cached in initBasics and read by the scroll listener. The cast assumes the delegate's
    // RecyclerView already uses a LinearLayoutManager.
    private LinearLayoutManager layoutManager;
    // Recomputed on every scroll. visibleCount is last minus first, so a range of 2 to 5 gives 3;
    // autoPlayVideo uses it as its loop bound.
    public   int firstVisibleItem, lastVisibleItem, visibleCount;


    public static void newInstance(Context mContext) {
        Intent intent = new Intent(mContext, MyCommuntiyCollecitonActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected void initBasics() {
        super.initBasics();
        // Must be set before any scroll event, because onScrolled dereferences this field.
        layoutManager = (LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager();

        // The first load uses pageIndex 1 from the field initializer.
        getSocialList(8);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // This activity handles both pull-down refresh and pull-up load-more through onRefresh and
        // onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollState = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // newState是当前RecyclerView滑动的状态
                switch (newState) {
                    //空闲状态
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollState = false;
                        break;
                    //拖动状态
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollState = true;
                        break;
                    //惯性滑动状态
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollState = true;
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //最后一个可见的item位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //可见项
                visibleCount = lastVisibleItem - firstVisibleItem;
                // A negative play position means no list item holds the player, and in that case
                // every video is released.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //当前播放视频的tag
                    String tag = GSYVideoManager.instance().getPlayTag();
                    //因为列表有不止一个类型的视频，使用tag来区分
                    if (tag.equals("CommunityListAdapter")) {
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            GSYVideoManager.onPause();
                        }
                    }
                } else {
                    GSYVideoManager.releaseAllVideos();
                }
            }
        });
        // Routes the adapter's three item actions to the request methods below, passing the row's
        // bean so its fields can be updated in place.
        getViewDelegate().getAdapter().setFunctionListener(new CommunityListAdapter.onFunctionListener() {
            @Override
            public void praise(CommunityListBean activitydynamicBean) {
                userGiveLike(activitydynamicBean);
            }

            @Override
            public void collection(CommunityListBean activitydynamicBean) {
                addSocialFavourite(activitydynamicBean);
            }

            @Override
            public void follow(CommunityListBean bean) {
                userFocus(bean);
            }
        });
    }
    // Walks up to visibleCount child views looking for a videoplayer whose local visible rect
    // covers its full height. It starts that player through its start button if the state is 0 or
    // 7 and returns; if no player qualifies, all videos are released.
    private void autoPlayVideo(RecyclerView view) {

        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();

        for (int i = 0; i < visibleCount; i++) {

            if (layoutManager != null && layoutManager.getChildAt(i) != null) {
                if (layoutManager != null && layoutManager.getChildAt(i).findViewById(R.id.videoplayer) != null) {

                    StandardGSYVideoPlayer player = layoutManager.getChildAt(i).findViewById(R.id.videoplayer);
                    Rect rect = new Rect();
                    player.getLocalVisibleRect(rect);

                    int videoheight = player.getHeight();
                    // A clipped player gives top above 0 or bottom below its height, so only a
                    // fully visible one passes.
                    if (rect.top == 0 && rect.bottom == videoheight) {
                        // 0: normal state, 7: error state
                        if (player.getCurrentState() == 0 || player.getCurrentState() == 7) {
                            player.getStartButton().performClick();
                        }
                        // Stops after the first fully visible player, so at most one video is
                        // started per call.
                        return;
                    }
                }
            }
        }
        GSYVideoManager.releaseAllVideos();


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player so playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whatever is playing when the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    // Requests one page using the given list type plus the current pageIndex and pageSize. The
    // callback checks pageIndex == 1 to choose between refresh handling and append handling.
    private void getSocialList(int searchSocialListType) {
        RequestParams params = new RequestParams();
        params.addParams("searchSocialListType", searchSocialListType);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        getRequest().getSocialList(this, params, new ResponseCallback<PageInfo<CommunityListBean>>() {
            @Override
            public void onStart(Request<PageInfo<CommunityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityListBean> information) {
                if (information != null) {
                    // Item types are assigned before the list reaches the delegate so the adapter
                    // can choose a row layout for each bean.
                    information.setList(FormatList(information.getList()));
                    // A first page whose list is null or empty shows the empty-content view and
                    // does not replace the existing data.
                    if (pageIndex == 1 && information.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1 && information.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(information.getList());
                        // Once pageNum reaches pages, for example page 3 of 3, load-more is turned
                        // off. Otherwise resetNoMoreData turns it back on after an earlier final
                        // page.
                        if (information.getPageNum() >= information.getPages()) {

                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(information.getList());
                        if (information.getPageNum() >= information.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null body is reported as a failed refresh or load. pageIndex is not
                    // changed on this path.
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
                    // Undoes the increment from onLoadMore so the next pull-up asks for the same
                    // page again; for example, a failed page 3 sets pageIndex back to 2.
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

    // Toggles the like on one post. The string returned by the server is not read.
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
            public void onSuccess(String s) {
                // likeNum is adjusted from the old isLike before isLike is flipped. likeNum 5 with
                // isLike 0 becomes 6 and 1; with isLike 1 it becomes 4 and 0.
                bean.setLikeNum(bean.getIsLike() == 0 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                // Redraws the whole list, because the position of the changed row is not tracked.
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

    // Toggles the favourite. The returned Integer, not the bean's current flag, decides the new
    // state.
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
            public void onSuccess(Integer i) {
                // A result of 1 adds one to the count and sets the flag to 1. Any other value
                // lowers the count only when it is above 0, so with a count of 0 both the count
                // and the flag stay unchanged.
                if (i == 1) {
                    bean.setFavouriteNum(bean.getFavouriteNum() + 1);
                    bean.setIsFaourite(1);
                } else {
                    long num = bean.getFavouriteNum();
                    if (num > 0) {
                        bean.setFavouriteNum(num - 1);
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

    // Toggles following the post's author, sending the author's user id and user type.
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
            public void onSuccess(String s) {
                // The message is chosen from the old isFollow before it is flipped: 0 shows
                // follow_success, and isFollow then becomes 1.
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

    // Sets each bean's itemType from its socialType in place, defaulting to TYPE_ORIGINAL for any
    // value that matches nothing. It returns the same list, and a null list stays null.
    private List<CommunityListBean> FormatList(List<CommunityListBean> list) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            CommunityListBean bean = list.get(i);
            // TextUtils.equals accepts a null socialType, which falls through to the original
            // type.
            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {
                bean.setItemType(CommunityListBean.TYPE_REPRINT);
            }else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITY)) {
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY);
            }else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)) {
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY_KOI);
            }else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_MATCH)) {
                bean.setItemType(CommunityListBean.TYPE_MATCH);
            }else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                bean.setItemType(CommunityListBean.TYPE_COURSES);
            }else {
                bean.setItemType(CommunityListBean.TYPE_ORIGINAL);
            }
        }
        return list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before fetching; onError undoes this if the request fails.
        pageIndex = pageIndex + 1;
        getSocialList(8);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 so the callback replaces the data instead of appending.
        pageIndex = 1;
        getSocialList(8);
    }
}
