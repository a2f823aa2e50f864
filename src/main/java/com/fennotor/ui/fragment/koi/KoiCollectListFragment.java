/*
 * Lists the user's collected koi activities in pages, converting each collection entry into the
 * bean type the koi list view uses. Nothing is loaded in initBasic. Instead, lazyLoad attaches the
 * refresh and load-more listener, starts the refresh animation and requests the current page.
 * getMyCollection sends pageIndex and pageSize with type 3 and activityType 2. Its callback
 * converts the nested page list through dataConversion and, depending on pageIndex, shows the
 * empty state, replaces the data or appends to it. A failed load-more steps pageIndex back, so the
 * next attempt requests the same page again.
 */
package com.fennotor.ui.fragment.koi;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.other.MyCollectionListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.KoiCollectListDelegate;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 锦鲤列表
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiCollectListDelegate.class)
public class KoiCollectListFragment extends LazyloadFragment<KoiCollectListDelegate> implements OnRefreshLoadMoreListener {
    // One-based page number, reset by onRefresh and advanced by onLoadMore. It is read by the
    // callback, which lowers it again on a failed later page.
    int pageIndex = 1;
    int pageSize = RelyConfig.PAGESIZE;

    public static KoiCollectListFragment newInstance() {

        return new KoiCollectListFragment();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
    }

    @Override
    protected void lazyLoad() {
        // The listener is registered before autoRefresh so that the layout's refresh and load-more
        // events reach this fragment.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRefresh().autoRefresh();
        getMyCollection();
        ViseLog.e("lazyLoad");
    }

    /**
     * 我的收藏
     */
    public void getMyCollection() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        // Fixed filters that select which collection entries the server returns.
        params.addParams("type", 3);
        params.addParams("activityType", 2);
        getRequest().getMyCollection(this, params, new ResponseCallback<MyCollectionListBean>() {
            @Override
            public void onSuccess(MyCollectionListBean bean) {
                // The response is usable only when the bean, its activityDtoList and the inner
                // list are all non-null; any missing level goes to the failure branch below.
                if (bean != null && bean.getActivityDtoList() != null && bean.getActivityDtoList().getList() != null) {
                    List<KoiListBean> collectListBeanList = dataConversion(bean.getActivityDtoList().getList());
                    // An empty converted first page switches to the empty state. Empty later pages
                    // are still appended, with nothing added.
                    if (pageIndex == 1 && collectListBeanList.size() == 0) {
                        //列表为空
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(collectListBeanList);
                        // Paging state comes from activityDtoList. For example, pageNum 4 with
                        // pages 4 ends load-more, while pageNum 1 with pages 4 resets it.
                        if (bean.getActivityDtoList().getPageNum() >= bean.getActivityDtoList().getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(collectListBeanList);
                        if (bean.getActivityDtoList().getPageNum() >= bean.getActivityDtoList().getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // Missing data is handled like an error. Page 1 ends the refresh as failed,
                    // and later pages undo the onLoadMore increment.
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
                // Only errors whose code equals RelyConfig.RESPONSE_ERROR are shown to the user.
                // Other errors are silent, but they still settle the refresh layout below.
                if (e != null && e.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(e.getMessage());
                }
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
                // No progress is shown in a start callback here; this only hides the process
                // indicator through the delayed variant.
                hiddDelayProcess();
            }
        });
    }

    /**
     * 对象属性数据转换
     */
    public List<KoiListBean> dataConversion(List<MyCollectionListBean.ActivityDtoListBean.CollectionActiveBean> collectActiveBeanList) {

        // Builds a new list in the same order as the input, one KoiListBean per entry. The null
        // check in the loop condition makes a null input return an empty list.
        List<KoiListBean> dataList = new ArrayList<>();
        for (int i = 0; collectActiveBeanList != null && i < collectActiveBeanList.size(); i++) {
            KoiListBean activeListBean = new KoiListBean();
            MyCollectionListBean.ActivityDtoListBean.CollectionActiveBean collectActiveBean = collectActiveBeanList.get(i);
            activeListBean.setActivityId(collectActiveBean.getActivityId());
            activeListBean.setActivityName(collectActiveBean.getActivityName());
            // The collection entry's money value is stored as the koi bean's price.
            activeListBean.setPrice(collectActiveBean.getMoney());
            activeListBean.setTitle(collectActiveBean.getTitle());
            activeListBean.setUrl(collectActiveBean.getUrl());
            activeListBean.setView(collectActiveBean.getView());
            dataList.add(activeListBean);
        }
        return dataList;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; the callback reverts it if this page fails.
        pageIndex++;
        getMyCollection();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getMyCollection();
    }
}
