/*
 * Shows a paged, pull-to-refresh list of community posts for the business whose id the host
 * activity supplies, and handles likes, favourites, follows, reports and user blocking from that
 * list. Refresh and load-more events from the delegate's refresh layout both end in getSocialList,
 * which uses the shared pageIndex to choose between replacing the list and appending to it. The
 * post-action methods change the tapped CommunityListBean in place when the server answers, then
 * redraw the adapter. A scroll listener stops the shared video player once its playing row leaves
 * the visible range. Every request is tagged with this fragment, so onDestroyView can cancel
 * whatever is still running.
 */
package com.fennotor.ui.fragment.train;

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
import com.fennotor.ui.activity.train.TrainBusinessDetailActivity;
import com.fennotor.ui.view.TrainBusinessDetailCommunityDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * The annotation names the same delegate class as the generic parameter, and every view access
 * here goes through getViewDelegate().
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = TrainBusinessDetailCommunityDelegate.class)
public class TrainBusinessDetailCommunityFragment extends LazyloadFragment<TrainBusinessDetailCommunityDelegate> implements OnRefreshLoadMoreListener {

    // This is a 1-based page number. onRefresh resets it to 1, onLoadMore increments it, and a
    // failed load-more rolls it back by one.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;
    // This is the business id from the host activity, sent as "uid". It stays 0 if no activity is
    // attached when initBasic runs.
    private long uid;
    // These three public fields are overwritten on every onScrolled call from the layout manager's
    // visible positions.
    public int firstVisibleItem;
    public int lastVisibleItem;
    public int visibleCount;

    private LinearLayoutManager layoutManager;

    public static TrainBusinessDetailCommunityFragment newInstance() {
        return new TrainBusinessDetailCommunityFragment();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The cast needs the delegate's RecyclerView to use a LinearLayoutManager, or it throws
        // ClassCastException. The result is cached because onScrolled reads it on every scroll
        // event.
        layoutManager = (LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager();
        if (null != getActivity()) {
            // The host must be a TrainBusinessDetailActivity, or this cast throws.
            uid = ((TrainBusinessDetailActivity) getActivity()).getBusinesId();
        }
        // autoRefresh runs the refresh animation and then calls onRefresh through the listener
        // registered in bindEvenListener, which loads page 1.
        getViewDelegate().getmRefresh().autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getViewDelegate().getmRefresh().autoRefresh();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Registering this fragment sends pull-down to onRefresh and pull-up to onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollState = false;
                        break;
                    // 当滚动时
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollState = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Suppose the first visible row is 3 and the last is 6. Then visibleCount is 3,
                // which is the difference between the positions, not the four rows actually shown.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // Playback is paused first and then every video is released, so the
                        // off-screen row no longer holds the player.
                        GSYVideoManager.onPause();
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });
        // The adapter's praise, collection and follow buttons each pass the row's bean to the
        // matching request method below.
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
            public void onReport(CommunityListBean bean, String reason, String desc, int position) {
                // A report carries only the post id, so the list position is not used.
                useShistleBlowing(reason, desc, bean.getId());
            }

            @Override
            public void onDelete(CommunityListBean bean, int position) {
            }

            @Override
            public void onShield(CommunityListBean bean, int position) {
                // Blocking works on the post author's user id and user type, not on the post.
                shieldUser(bean.getUserId(), bean.getUserType());
            }
        });
    }

    /**
     * 获取帖子列表
     */
    private void getSocialList(int searchType) {
        // Each call builds fresh parameters from the current pageIndex, so a caller must set
        // pageIndex before calling.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParams("searchSocialListType", searchType);
        mRequestParams.addParams("uid", uid);
        mRequestParams.addParams("pageIndex", pageIndex);
        mRequestParams.addParams("pageSize", pageSize);
        // Passing this as the request tag lets cancelTag(this) in onDestroyView drop the call.
        getRequest().getSocialList(this, mRequestParams, new ResponseCallback<PageInfo<CommunityListBean>>() {
            @Override
            public void onStart(Request<PageInfo<CommunityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityListBean> bean) {
                if (null != bean) {
                    // FormatList marks each item's row type in place and keeps a null list null,
                    // so the null check below still works.
                    bean.setList(FormatList(bean.getList()));
                    // On page 1, a null or empty list shows the empty state. Otherwise the list
                    // replaces the adapter data. Later pages are appended.
                    if (pageIndex == 1 && null == bean.getList()) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1 && bean.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(bean.getList());
                        // Once the returned page number reaches the total page count, load-more is
                        // switched off. For example, page 3 of 3 shows "no more data", while page
                        // 2 of 3 re-enables loading.
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // This branch runs for pageIndex greater than 1 and appends the page below
                        // the rows already shown.
                        getViewDelegate().addData(bean.getList());
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null response ends the running refresh or load-more as failed, without
                    // changing the adapter or pageIndex.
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
                    // The rollback makes the next pull-up ask for the same page again. For
                    // example, page 2 fails, pageIndex drops back to 1, and the next onLoadMore
                    // raises it to 2 again.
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

    /**
     * 格式化数据
     */
    private List<CommunityListBean> FormatList(List<CommunityListBean> bean) {
        // A null list is passed straight back, so no item is marked.
        if (bean == null) {
            return null;
        }
        for (int i = 0; i < bean.size(); i++) {
            CommunityListBean mListBean = bean.get(i);
            // A post whose social type equals TYPE_TRANSPOD is drawn as a reprint row, and every
            // other type, including null, is drawn as an original row.
            if (TextUtils.equals(mListBean.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {
                mListBean.setItemType(CommunityListBean.TYPE_REPRINT);
            } else {
                mListBean.setItemType(CommunityListBean.TYPE_ORIGINAL);
            }
        }
        return bean;
    }


    /**
     * 点赞
     */
    private void userGiveLike(CommunityListBean bean) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParams("socialPostId", bean.getId());
        getRequest().userGiveLike(this, mRequestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String str) {
                // The like count goes up by one locally whenever the call succeeds. The response
                // text is not read.
                bean.setLikeNum(bean.getLikeNum() + 1);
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
     * 收藏 取消收藏
     */
    private void addSocialFavourite(CommunityListBean bean) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParams("socialPostId", bean.getId());
        getRequest().addSocialFavourite(this, mRequestParams, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer integer) {
                // A response of 1 counts as added to favourites. Any other value counts as
                // removed, but the count is lowered only when it is above zero. For example, with
                // a favourite count of 0 and a response of 0, neither the count nor the isFaourite
                // flag changes.
                if (integer == 1) {
                    bean.setFavouriteNum(bean.getFavouriteNum() + 1);
                    bean.setIsFaourite(1);
                } else {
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
     * 关注 取消关注
     */
    private void userFocus(CommunityListBean bean) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParams("focusedUserId", bean.getUserId());
        // The followed user's id and type come from the post's author.
        mRequestParams.addParams("foucsType", bean.getUserType());
        getRequest().userFocus(this, mRequestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String str) {
                // The toast is chosen from the state before the flip. A bean with isFollow 0 shows
                // follow_success and then becomes 1, and a bean with 1 shows follow_cancel and
                // becomes 0.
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
     */
    public void useShistleBlowing(String reason, String desc, long socialPostId) {
        // The reason and description are passed through exactly as the adapter's report callback
        // supplied them.
        getRequest().useShistleBlowing(this, reason, desc, socialPostId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String str) {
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
     * 屏蔽用户
     */
    public void shieldUser(long msgcoverid, String userType) {
        getRequest().shieldUser(this, msgcoverid, userType, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer integer) {
                // Only a response of 1 confirms the block. The list then reloads from page 1
                // through onRefresh. Any other value leaves the list as it is, with no message.
                if (integer == 1) {
                    toast("拉黑成功");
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
        // The increment happens before the request, so getSocialList loads the next page.
        pageIndex++;
        // Refresh and load-more both send the same search type. Only pageIndex differs between
        // them.
        getSocialList(7);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list instead of appending to it.
        pageIndex = 1;
        getSocialList(7);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by this tag stops in-flight requests whose callbacks would otherwise call
        // getViewDelegate() after the view is gone. Releasing videos frees the shared player.
        getRequest().cancelTag(this);
        GSYVideoManager.releaseAllVideos();
    }
}
