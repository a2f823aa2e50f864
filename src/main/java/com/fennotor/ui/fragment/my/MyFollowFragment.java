/*
 * Shows a paged list of the users being followed, with pull-to-refresh and load-more, and lets
 * each row follow or unfollow that user. initBasic registers this fragment as the refresh listener
 * and loads page 1. onRefresh resets the page and clears the rows; onLoadMore advances the page.
 * Both then call getUserFousesListByType, whose callback uses pageIndex to decide whether to
 * replace or append rows and how to close the refresh layout. Follow taps go through userFocus,
 * which flips the row's isFollow flag locally once the server call succeeds.
 */
package com.fennotor.ui.fragment.my;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.my.MyFollowListAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.my.FollowFansBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.activity.mine.MyFollowListActivity;
import com.fennotor.ui.view.MyFollowDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyFollowDelegate.class)
public class MyFollowFragment extends LazyloadFragment<MyFollowDelegate> implements OnRefreshLoadMoreListener {
    // One-based page number sent with every list request and read again in the callback to pick
    // the first-page or load-more branch; onRefresh sets it to 1, onLoadMore raises it before
    // fetching, and a failed load-more lowers it again.
    private int pageIndex = 1;
    public static MyFollowFragment newInstance() {
        return new MyFollowFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getFollowListAdapter().setSubscribeListener(new MyFollowListAdapter.onSubscribeListener() {
            @Override
            public void onSubscribe(FollowFansBean followFansBean) {
                userFocus(followFansBean);
            }
        });

        getViewDelegate().getFollowListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row maps straight
                // to its bean.
                final FollowFansBean fansBean = getViewDelegate().getFollowListAdapter().getData().get(position);
                //普通用户
                if (!TextUtils.equals(fansBean.getUserType(), "BUSINESS") && TextUtils.equals(fansBean.getUserType(), "USER")) {
                    CommunityPersonalCenterActivity.newInstance(getActivity(), fansBean.getUid());
                }

            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getUserFousesListByType();
    }

    public void getUserFousesListByType() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("focusType", "1");
        // A userId of -1 leaves uid out of the request; any other value sends it.
        if (MyFollowListActivity.userId != -1) {
            params.addParams("uid", MyFollowListActivity.userId);
        }


        getRequest().getMessageList(this, "user/getUserFousesListByType", params, new ResponseCallback<PageInfo<FollowFansBean>>() {
            @Override
            public void onSuccess(PageInfo<FollowFansBean> pageInfo) {
                if (pageInfo != null) {

                    // && binds tighter than ||, so this reads as page 1 with a null list or page 1
                    // with an empty list; on later pages a null or empty list falls through to the
                    // final else branch.
                    if (pageIndex == 1 && pageInfo.getList() == null || pageIndex == 1 && pageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else if (pageIndex == 1) {
                        getViewDelegate().setListData(pageInfo.getList());
                        // The first page uses a strict > while later pages use >=, so pageNum 1
                        // with pages 1 resets no-more-data here, but pageNum 3 with pages 3 on a
                        // later page marks the end.
                        if (pageInfo.getPageNum() > pageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().updateListData(pageInfo.getList());
                        if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();

                    }
                } else {
                    // A null response closes the layout as failed, but unlike onError it leaves
                    // pageIndex as it was.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    // Stepping back makes the next load-more ask for the same page again: a
                    // failure at page 3 returns pageIndex to 2, and the next onLoadMore requests 3
                    // once more.
                    pageIndex--;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    /**
     * 关注
     */
    private void userFocus(final FollowFansBean fansBean) {
        // The row's uid and userType go to the server as focusedUserId and foucsType.
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", fansBean.getUid());
        params.addParams("foucsType", fansBean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String result) {
                // The message is picked from isFollow before it is flipped: 0 shows follow_success
                // and then becomes 1, while any non-zero value shows follow_cancel and then
                // becomes 0.
                toast(getString(fansBean.getIsFollow() == 0 ? R.string.follow_success : R.string.follow_cancel));
                fansBean.setIsFollow(fansBean.getIsFollow() == 0 ? 1 : 0);
                // Only the bean is known here, not its position, so every row is redrawn.
                getViewDelegate().getFollowListAdapter().notifyDataSetChanged();

            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());

            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }


    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // The rows are cleared at once, before the page-1 response arrives.
        getViewDelegate().clearListData();
        getUserFousesListByType();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request is sent; onError lowers it again if the request
        // fails.
        pageIndex++;
        getUserFousesListByType();
    }
}
