/*
 * Shows a paged list of community users that match a search key given in the launching intent, and
 * lets the user follow or unfollow an entry or open that user's personal center. initBasics reads
 * the key and loads page 1. After that, pull-to-refresh resets pageIndex to 1 and load-more
 * increments it, and both reload with the same key. The shared pageIndex field tells the response
 * callback whether to replace or append rows, and it is rolled back on failure so the next
 * load-more asks for the same page again. A follow tap changes the bean's isFollow locally only
 * after the server call succeeds.
 */
package com.fennotor.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityUserListAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.SearchCommuityUserBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.view.CommunitySearchUserListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunitySearchUserListDelegate.class)
public class CommunitySearchUserListActivity extends BaseActivity<CommunitySearchUserListDelegate> implements OnRefreshLoadMoreListener {

    // One-based page counter. It is changed before each request, so the callbacks read the page
    // that was actually requested.
    private int pageIndex = 1;
    // Read once in initBasics and reused unchanged by every refresh and load-more.
    private String useKey;

    // Stores the key under "intent_01", the same extra name that initBasics reads back.
    public static void newInstance(Context context, String useKey) {
        Intent intent = new Intent(context, CommunitySearchUserListActivity.class);
        intent.putExtra("intent_01", useKey);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getAdapter().setSubscribeListener(new CommunityUserListAdapter.onSubscribeListener() {
            @Override
            public void onSubscribe(SearchCommuityUserBean bean) {
                userFocus(bean);
            }

            @Override
            public void onClickHead(SearchCommuityUserBean bean) {
                // Only a user type of exactly "USER" opens the personal center; "BUSINESS" and any
                // other type do nothing on a head tap.
                if (!TextUtils.equals(bean.getUserType(), "BUSINESS") && TextUtils.equals(bean.getUserType(), "USER")) {
                    CommunityPersonalCenterActivity.newInstance(CommunitySearchUserListActivity.this, bean.getUid());
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        useKey = getIntent().getStringExtra("intent_01");
        getUserList(useKey);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increment first so the callback treats this as an append; for example, going from 2 to
        // 3, a failed request decrements it back to 2.
        pageIndex++;
        getUserList(useKey);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response replace the whole list instead of appending, and
        // its end-of-data check clears any earlier no-more-data state.
        pageIndex = 1;
        getUserList(useKey);
    }

    // The parameter shadows the field of the same name; both callers pass the field itself.
    private void getUserList(String useKey) {
        RequestParams params = new RequestParams();
        params.addParams("searchText", useKey);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        getRequest().getUserList(this, params, new ResponseCallback<PageInfo<SearchCommuityUserBean>>() {
            @Override
            public void onStart(Request<PageInfo<SearchCommuityUserBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<SearchCommuityUserBean> bean) {
                if (bean != null) {
                    // On the first page, a null list and an empty list both show the empty-content
                    // view and end the refresh spinner.
                    if (pageIndex == 1 && bean.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1 && bean.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(bean.getList());
                        // When pageNum reaches pages (for example page 3 of 3), load-more is
                        // disabled. Otherwise resetNoMoreData enables it again, which matters
                        // after a refresh that follows an earlier end of data.
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // Later pages are appended to the rows already in the adapter.
                        getViewDelegate().addData(bean.getList());
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null body counts as a failure: a first-page refresh is marked failed, and
                    // a load-more undoes its increment.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Same rollback as for a null body, so a failed page 3 leaves pageIndex at 2 and
                // the next load-more asks for page 3 again.
                toast(e.getMessage());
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
                // Hides the progress shown in onStart, after success and after error alike.
                hiddProcess();
            }

        });
    }

    // The same request is used to follow and to unfollow. It sends the user id and user type, and
    // the direction shown to the user comes from the bean's current isFollow.
    private void userFocus(SearchCommuityUserBean bean) {
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", bean.getUid());
        params.addParams("foucsType", bean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String response) {
                // The message is picked before toggling: isFollow 0 shows follow_success and
                // becomes 1, and any other value shows follow_cancel and becomes 0.
                toast(bean.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                bean.setIsFollow(bean.getIsFollow() == 0 ? 1 : 0);
                // Redraws the whole list because the position of the changed bean is not known
                // here.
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

}
