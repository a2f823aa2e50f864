/*
 * Pages through follow records of focusType "2" from user/getUserFousesListByType and shows them
 * in a list with pull-to-refresh and load-more. pageIndex holds the page to request. A refresh
 * resets it to 1 and clears the list, load-more increments it before the request, and a failed
 * load-more steps it back. The uid comes from a static on MyFollowListActivity and is omitted when
 * that value is -1L. Tapping a row whose user type is USER opens that user's personal center.
 */
package com.fennotor.ui.fragment.my;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.fennotor.ui.view.MyFansDelegate;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @describe(我的粉丝)
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = MyFansDelegate.class)
public class MyFansFragment extends LazyloadFragment<MyFansDelegate> implements OnRefreshLoadMoreListener {
    // Page to request, counting from 1. Unlike the comments fragment, it is advanced in onLoadMore
    // before the request rather than when the request is built.
    private int pageIndex = 1;
    public  static MyFansFragment newInstance(){
       return  new MyFansFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getFollowListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowFansBean bean = getViewDelegate().getFollowListAdapter().getData().get(position);
                // Only ordinary users open the personal center
                if (!TextUtils.equals(bean.getUserType(), "BUSINESS") && TextUtils.equals(bean.getUserType(), "USER")) {
                    // A null userType, BUSINESS or any other value besides USER does nothing on
                    // tap.
                    CommunityPersonalCenterActivity.newInstance(getActivity(), bean.getUid());
                }
            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The listener is attached before the first load, which initBasic starts with page 1.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getUserFousesListByType();
    }

    public void getUserFousesListByType() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("focusType", "2");
        // MyFollowListActivity.userId is a static value shared with that activity; when it equals
        // -1L, no uid parameter is sent.
        if (MyFollowListActivity.userId != -1L) {
            params.addParams("uid", MyFollowListActivity.userId);
        }
        getRequest().getMessageList(this,"user/getUserFousesListByType", params, new ResponseCallback<PageInfo<FollowFansBean>>() {
            @Override
            public void onSuccess(PageInfo<FollowFansBean> FollowFansBeanPageInfo) {
                if (FollowFansBeanPageInfo != null) {
                    // && binds tighter than ||, so this reads as page 1 with a null list, or page
                    // 1 with an empty list. size() is only evaluated when the list is non-null.
                    if (pageIndex == 1 && FollowFansBeanPageInfo.getList() == null || pageIndex == 1 && FollowFansBeanPageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().setListData(FollowFansBeanPageInfo.getList());
                        // The first page tests with > and later pages with >=. So pageNum 1 of 1
                        // pages resets no-more-data here, and the next load-more, returning
                        // pageNum 2, ends paging.
                        if (FollowFansBeanPageInfo.getPageNum() > FollowFansBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().updateListData(FollowFansBeanPageInfo.getList());
                        // For example, pageNum 3 with pages 3 marks no more data and stops further
                        // load-more.
                        if (FollowFansBeanPageInfo.getPageNum() >= FollowFansBeanPageInfo.getPages()) {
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
                // On page 1 there is no increment to undo. On later pages, stepping back makes the
                // next load-more ask for the same page again.
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the request, so a failed refresh leaves it empty.
        pageIndex = 1;
        getViewDelegate().clearListData();
        getUserFousesListByType();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After page 1 this asks for page 2; if that request errors, onError puts pageIndex back
        // to 1.
        pageIndex++;
        getUserFousesListByType();
    }
}
