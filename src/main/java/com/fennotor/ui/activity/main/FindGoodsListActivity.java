/*
 * Shows a paged list of goods split into subject tabs, where each row can be liked or unliked. On
 * start the subject list is fetched, and its first entry becomes the current tab and triggers the
 * first goods query. After that, tab taps, pull-to-refresh and load-more all run the same goods
 * query, which reads the shared tabBean and listBinder paging state. Each goods reply is handled
 * by whether page 1 or a later page was requested: page 1 replaces the rows or shows the empty
 * view, and later pages append rows or end paging. Like and unlike requests change the tapped
 * row's bean and redraw only that row, and only after the server succeeds.
 */
package com.fennotor.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.main.newmain.FindGoodsListAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.main.FindGoodsListBean;
import com.fennotor.bean.main.FindGoodsTabBean;
import com.fennotor.ui.view.FindGoodsListDelegate;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Binds FindGoodsListDelegate as this screen's view layer; the activity reaches its refresh
 * layout, tab strip and adapter through getViewDelegate().
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = FindGoodsListDelegate.class)
public class FindGoodsListActivity extends BaseActivity<FindGoodsListDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {


    // 页面相关
    private ListBinder listBinder = new ListBinder();
    // The subject whose goods are listed; it is sent as subjectId when set, and while it is null
    // the goods query goes out with no subject filter.
    private FindGoodsTabBean tabBean;
    // Set only once the subject query returns a non-empty list, so tab taps before that do
    // nothing.
    private List<FindGoodsTabBean> tabBeans;

    // Starts this screen from any Context; the Intent carries no extras.
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, FindGoodsListActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // This activity receives both pull-to-refresh and load-more, and both end up in
        // queryFindGoodsList.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);

        getViewDelegate().setOnClickListener(this, R.id.ll_left_btn);

        getViewDelegate().getSlidingTabLayoutHolder().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tapped position indexes tabBeans directly, which relies on the tab strip
                // having been filled from that same list in queryFindGoodsSubjectList.
                if (tabBeans != null && tabBeans.size() > 0) {
                    tabBean = tabBeans.get(position);
                    // Paging restarts before the query so the new subject's reply is handled as a
                    // first page and replaces the rows instead of appending to them.
                    listBinder.resetIndex();
                    queryFindGoodsList();

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        getViewDelegate().getFlashListAdapter().setLikeClickListener(new FindGoodsListAdapter.onLikeClickListener() {
            @Override
            public void onClick(FindGoodsListBean listBean, int position) {
                // getIsLike picks the request: 0 sends a like, 1 sends an unlike, and any other
                // value makes the tap do nothing.
                if (listBean.getIsLike() == 0) {
                    likeGoods(listBean,position);
                }else if (listBean.getIsLike() == 1) {
                    dislikeGoods(listBean,position);
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Only the subjects are fetched here; the goods list is requested from that query's
        // success callback.
        queryFindGoodsSubjectList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter is advanced before the request; if that page fails or comes back null,
        // the reply handlers step it back.
        listBinder.addIndex();
        queryFindGoodsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        queryFindGoodsList();
    }

    /**
     * 查询看看分类
     */
    private void queryFindGoodsSubjectList() {
        RequestParams params = new RequestParams();
        getRequest().queryFindGoodsSubjectList(this, params, new ResponseCallback<List<FindGoodsTabBean>>() {
            @Override
            public void onStart(Request<List<FindGoodsTabBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<FindGoodsTabBean> findGoodsTabBeans) {
                // setTabData runs even for an empty list, but then tabBean and tabBeans stay unset
                // and no goods query starts.
                if (findGoodsTabBeans != null) {
                    getViewDelegate().setTabData(findGoodsTabBeans);
                    if (findGoodsTabBeans.size() > 0) {
                        tabBean = findGoodsTabBeans.get(0);
                        tabBeans = findGoodsTabBeans;
                        queryFindGoodsList();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 查询看看好物列表
     */
    private void queryFindGoodsList() {
        RequestParams params = new RequestParams();
        // The same orderBy and sortBy values go with every page, so the ordering does not change
        // between pages.
        params.addParams("orderBy", 1);
        params.addParams("sortBy", 2);
        if (tabBean != null) {
            params.addParams("subjectId", tabBean.getSubjectId());
        }
        // Page index and size come from listBinder, the state that refresh, load-more and tab taps
        // adjust before calling here.
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", listBinder.getPageSize());
        getRequest().queryFindGoodsList(this, params, new ResponseCallback<PageInfo<FindGoodsListBean>>() {
            @Override
            public void onStart(Request<PageInfo<FindGoodsListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<FindGoodsListBean> flashListBeanPageInfo) {
                if (flashListBeanPageInfo != null) {
                    // Because && binds tighter than ||, both clauses require page 1. For page 2
                    // with a null list, the second clause fails at its page check, so size() is
                    // never called on null.
                    if (listBinder.getPageIndex() == 1 && flashListBeanPageInfo.getList() == null
                            || (listBinder.getPageIndex() == 1 && flashListBeanPageInfo.getList().size() == 0)) {
                        // 第一页数据为空，显示空布局
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        // A non-empty first page hides the empty view before the rows are
                        // replaced, which undoes an earlier empty state.
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(flashListBeanPageInfo.getList());
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        // On a later page, a null or empty list means the data has run out, and
                        // finishLoadMoreWithNoMoreData tells the refresh layout that no more pages
                        // remain.
                        if (flashListBeanPageInfo.getList() == null || flashListBeanPageInfo.getList().size() == 0) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().addData(flashListBeanPageInfo.getList());
                        }
                        // finishLoadMore runs in both branches, so the load-more gesture is closed
                        // whether rows were added or not.
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    // A null body closes whichever gesture is running, chosen by the page number,
                    // and marks it as failed; a failed load-more steps the page number back so the
                    // next one asks for the same page again.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    } else {
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // The server message is shown, and the page rollback below matches the null-body
                // case. For example, a failure on page 3 sets the index back to 2, so the next
                // load-more asks for page 3 again.
                toast(e.getMessage());
                hiddProcess();
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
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
     * 喜欢好物
     */
    private void likeGoods(FindGoodsListBean listBean,int position) {
        RequestParams params = new RequestParams();
        // The row is identified to the server only by its findGoodsId.
        params.addParams("findGoodsId", listBean.getFindGoodsId());
        URLRequest.getUrlRequest().likeGoods(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> stringMessageResponseBody) {
                if (stringMessageResponseBody != null) {
                    toast(stringMessageResponseBody.getResult());

                    // likeCount is kept as a string, so it is parsed, raised by one and written
                    // back as text: "12" becomes "13".
                    int count = Integer.valueOf(listBean.getLikeCount()).intValue();
                    listBean.setLikeCount(count+1+"");
                    // The flag becomes 1, so the next tap on this row sends the unlike request.
                    listBean.setIsLike(1);
                    // Only the tapped row is rebound, so position must still point at listBean in
                    // the adapter for the right row to redraw.
                    getViewDelegate().getFlashListAdapter().notifyItemChanged(position);
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the bean is not changed, so the row keeps its old count and like
                // state.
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
     * 取消喜欢好物
     */
    private void dislikeGoods(FindGoodsListBean listBean,int position) {
        RequestParams params = new RequestParams();
        params.addParams("findGoodsId", listBean.getFindGoodsId());
        URLRequest.getUrlRequest().dislikeGoods(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> stringMessageResponseBody) {
                if (stringMessageResponseBody != null) {
                    toast(stringMessageResponseBody.getResult());

                    // Mirrors likeGoods: "13" becomes "12", and the flag goes back to 0 below, so
                    // the next tap likes again.
                    int count = Integer.valueOf(listBean.getLikeCount()).intValue();
                    listBean.setLikeCount(count-1+"");
                    listBean.setIsLike(0);
                    getViewDelegate().getFlashListAdapter().notifyItemChanged(position);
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
}
