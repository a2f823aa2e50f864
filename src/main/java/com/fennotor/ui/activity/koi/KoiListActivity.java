/*
 * Shows a paged list of promotional activity entries for one activity type, or for all types when
 * the type is -1, with a scrolling notice bar and a share logo chosen by that type. newInstance
 * passes the type in an intent extra, and onCreate reads it, starts paging at page 1, then
 * requests the list and the notice data. Pull-to-refresh resets paging and reloads both. Load-more
 * advances the page and fetches only the list. The ListBinder page index is shared state: the
 * response handlers read it to choose between replacing and appending, and roll it back when a
 * later page fails.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.KoiListDelegate;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.fennotor.view.widget.other.CustomShareLogoView;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(
        viewDelegate = KoiListDelegate.class,
        dataBinder = {}
)
/**
 * 红包/优惠券活动列表页
 */
public class KoiListActivity extends BaseActivity<KoiListDelegate> implements OnRefreshLoadMoreListener {
    private ListBinder listBinder = new ListBinder();
    // Overwritten in onCreate. A value of -1 means the list request is sent without a type filter.
    private int preferentialActivityType = 0;//优惠活动类型，-1 表示全部

    public static void newInstance(Context context, int preferentialActivityType) {
        Intent intent = new Intent(context, KoiListActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("intent_01", preferentialActivityType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields -1, so the list is unfiltered and getNoticeDtoList leaves both of
        // its codes at -1.
        preferentialActivityType = getIntent().getIntExtra("intent_01", -1);
        // Must be set before getActivityFishPageInfo, which sends this index as pageIndex.
        listBinder.setPageIndex(1);
        listBinder.setPageSize(RelyConfig.PAGESIZE);
        getViewDelegate().setData(preferentialActivityType);
        getActivityFishPageInfo();
        getNoticeDtoList();
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The index is advanced before the request. The failure paths decrement it, so the next
        // load-more asks for the same page again.
        listBinder.addIndex();
        getActivityFishPageInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        listBinder.resetIndex();
        // Unlike load-more, refresh also reloads the notice bar and share logo.
        getActivityFishPageInfo();
        getNoticeDtoList();
    }


    /**
     * 优惠券/红包列表
     */
    public void getActivityFishPageInfo() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // Leaving the parameter out when the type is -1 requests every activity type.
        if (preferentialActivityType != -1) {
            params.addParams("preferentialActivityType", preferentialActivityType);
        }
        getRequest().getActivityFishPageInfo(this, params, new ResponseCallback<PageInfo<KoiListBean>>() {
            @Override
            public void onStart(Request<PageInfo<KoiListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<KoiListBean> pageInfoKoiListBean) {
                if (pageInfoKoiListBean != null) {
                    // On page 1, a null or empty list shows the empty view. The null test runs
                    // first, so size() is only called on a non-null list.
                    if ((listBinder.getPageIndex() == 1 && pageInfoKoiListBean.getList() == null) || (listBinder.getPageIndex() == 1 && pageInfoKoiListBean.getList().size() == 0)) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(pageInfoKoiListBean.getList());
                        // For example, pageNum 3 of pages 3 shows the no-more-data footer. pageNum
                        // 2 of 3 calls resetNoMoreData, which re-enables load-more after an
                        // earlier end was reached.
                        if (pageInfoKoiListBean.getPageNum() >= pageInfoKoiListBean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // Pages after the first are appended to what is already shown.
                        getViewDelegate().addData(pageInfoKoiListBean.getList());
                        if (pageInfoKoiListBean.getPageNum() >= pageInfoKoiListBean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null body is treated as a failed load. On a later page the index is rolled
                    // back, for example from 3 to 2.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On page 1, a failure also shows the empty view, so no stale content remains
                // under the error toast.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    getViewDelegate().statusEmptyContentView(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                }
                // The progress indicator is hidden here and again in onFinish.
                hiddProcess();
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
     * 获取轮播文字
     */
    public void getNoticeDtoList() {
        int type = -1;  //轮播文字类型
        int transferType = -1;  //广告转发类型
        // Activity type 2 maps to notice type 3 and transfer type 9, and each next type adds one
        // to both. Any other value, including -1, keeps both at -1.
        switch (preferentialActivityType) {
            case 2:
                transferType = 9;
                type = 3;
                break;
            case 3:
                transferType = 10;
                type = 4;
                break;
            case 4:
                transferType = 11;
                type = 5;
                break;
            case 5:
                transferType = 12;
                type = 6;
                break;
        }
        // The delegate loads the notices into the marquee view and the share info into the logo
        // view, both found by id.
        getViewDelegate().getNoticeDtoList((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view), type);
        getViewDelegate().getPositionShareInfo((CustomShareLogoView) getViewDelegate().get(R.id.share_logo), transferType);
    }


    @Override
    protected void onStart() {
        // The marquee flips only while the activity is started, and onStop stops it.
        super.onStart();
        ((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view)).startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view)).stopFlipping();
    }

    @Override
    protected void onDestroy() {
        // Requests were issued with this activity passed in. Cancelling by that tag before
        // super.onDestroy keeps pending responses from updating a destroyed screen.
        getRequest().cancelTag(this);
        super.onDestroy();
    }
}
