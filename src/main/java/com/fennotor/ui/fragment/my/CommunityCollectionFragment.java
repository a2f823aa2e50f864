/*
 * Shows the user's paged community posts in a pull-to-refresh list, lets a row be liked, collected
 * or followed, and keeps inline video playback tied to what is on screen. lazyLoad, refresh and
 * load-more all call getSocialList with list type 8. They share pageIndex, which the callbacks
 * read to choose between replacing rows, appending rows or rolling back the page. The scroll
 * listener needs the layoutManager stored in initBasic. Each row action sends one request and, on
 * success, changes that row's bean in place and redraws the list. Pause, resume and destroy are
 * passed on to GSYVideoManager.
 */
package com.fennotor.ui.fragment.my;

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
import com.fennotor.ui.view.CommunityCollectionDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityCollectionDelegate.class)
public class CommunityCollectionFragment extends LazyloadFragment<CommunityCollectionDelegate> implements OnRefreshLoadMoreListener {

    // Updated on every scroll event from the layout manager. visibleCount is the difference of the
    // two positions, so first 2 and last 5 give 3.
    public int firstVisibleItem;
    public int lastVisibleItem;
    public int visibleCount;
    // One-based page number. onRefresh sets it to 1, onLoadMore adds 1, and a failed later page
    // takes 1 back off.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;
    private LinearLayoutManager layoutManager;


    public static CommunityCollectionFragment newInstance() {
        return new CommunityCollectionFragment();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The cast assumes the delegate's RecyclerView uses a LinearLayoutManager; any other
        // manager throws ClassCastException here.
        layoutManager = (LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager();

    }

    @Override
    protected void lazyLoad() {
        getViewDelegate().getmRefresh().autoRefresh();
        getSocialList(8);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {

                    case RecyclerView.SCROLL_STATE_IDLE:
                        //页面静止状态
                        scrollState = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //手指接触并且正在拖拽的状态
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //手指离开屏幕，惯性滑动
                        scrollState = true;
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
                // Only a non-negative play position is checked, and the tag test limits this to
                // videos started by CommunityListAdapter. With row 7 playing while rows 2 to 5 are
                // visible, the player is paused and all videos are released.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //对应的播放列表TAG
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter")) {
                        // Pauses and releases when the playing row lies before the first or after
                        // the last visible row.
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            GSYVideoManager.onPause();
                            GSYVideoManager.releaseAllVideos();
                        }
                    }

                }
            }
        });
        // Routes the adapter's three row actions to their requests. Each receives the tapped row's
        // bean, so its callback changes that same object.
        getViewDelegate().getAdapter().setFunctionListener(new CommunityListAdapter.onFunctionListener() {
            @Override
            public void praise(CommunityListBean listBean) {//点赞
                userGiveLike(listBean);
            }

            @Override
            public void collection(CommunityListBean listBean) {//收藏
                addSocialFavourite(listBean);
            }

            @Override
            public void follow(CommunityListBean listBean) {//关注
                userFocus(listBean);
            }
        });
    }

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
            public void onSuccess(PageInfo<CommunityListBean> response) {

                if (response != null) {
                    // Item types are set before any branch hands the list to the delegate, so
                    // every row added here already has its view type. A null list stays null and
                    // reaches the empty checks below.
                    response.setList(FormatList(response.getList()));
                    if (pageIndex == 1 && response.getList() == null ||
                            pageIndex == 1 && response.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(response.getList());
                        // pageNum at or past pages means the response reports no further page;
                        // page 3 of 3, for example, turns the footer to no-more-data. Otherwise
                        // resetNoMoreData clears a no-more state left by an earlier load.
                        if (response.getPageNum() >= response.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else {
                        getViewDelegate().addData(response.getList());
                        if (response.getPageNum() >= response.getPages()) {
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
                    // Rolls the page back so the next load-more asks for the same page again. A
                    // failure on page 4 sets it to 3, and onLoadMore then raises it to 4.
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
            public void onSuccess(String response) {
                // The new count is taken from the old isLike before the flag flips, so these two
                // lines must stay in this order. isLike 0 with 10 likes becomes 11 likes and
                // isLike 1; any other isLike drops the count to 9 and sets 0.
                bean.setLikeNum(bean.getIsLike() == 0 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                // The whole list is redrawn because the bean is changed in place without its
                // position being known here.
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
            public void onSuccess(Integer response) {
                // A response of 1 counts as collected and adds one. Any other value removes one
                // and clears the flag, but only when the count is above zero, so a count of 0
                // leaves the row unchanged.
                if (response == 1) {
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
            public void onSuccess(String response) {
                // The toast text is picked from the old isFollow value before the flip. 0 shows
                // the follow-success text and the flag becomes 1; any other value shows the
                // follow-cancel text and the flag becomes 0.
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

    //处理数据，确定ItemType
    private List<CommunityListBean> FormatList(List<CommunityListBean> list) {
        // A null list passes straight through, so getSocialList's own null checks handle it.
        if (list == null) {
            return null;
        }

        // Changes each bean in place and returns the same list. TextUtils.equals accepts a null
        // socialType, and any value matching none of the constants is shown as TYPE_ORIGINAL.
        for (int i = 0; i < list.size(); i++) {
            CommunityListBean listBean = list.get(i);
            if (TextUtils.equals(listBean.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {//转载
                listBean.setItemType(CommunityListBean.TYPE_REPRINT);
            } else if (TextUtils.equals(listBean.getSocialType(), CommunityConstants.TYPE_ACTIVITY)) {//活动
                listBean.setItemType(CommunityListBean.TYPE_ACTIVITY);
            } else if (TextUtils.equals(listBean.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)) {
                listBean.setItemType(CommunityListBean.TYPE_ACTIVITY_KOI);
            } else if (TextUtils.equals(listBean.getSocialType(), CommunityConstants.TYPE_MATCH)) {//比赛
                listBean.setItemType(CommunityListBean.TYPE_MATCH);
            } else if (TextUtils.equals(listBean.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                listBean.setItemType(CommunityListBean.TYPE_COURSES);
            } else {
                listBean.setItemType(CommunityListBean.TYPE_ORIGINAL);
            }
        }
        return list;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request because getSocialList reads pageIndex when it builds the
        // parameters.
        pageIndex += 1;
        getSocialList(8);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response replace the list rather than append to it.
        pageIndex = 1;
        getSocialList(8);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面销毁时释放播放资源
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to GSYVideoManager so playback follows the fragment's
        // lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
