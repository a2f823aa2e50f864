/*
 * Base for search result pages that load lazily. A new search term is stored and run at once if
 * the page is visible; otherwise it is marked pending and run when setUserVisibleHint later
 * reports the page visible. Subclasses supply the adapter, the list size and homeSearch, and use
 * the page accessors for paging.
 */
package com.fennotor.ui.fragment.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.comm.RelyConfig;
import com.fennotor.utils.other.RxTimerUtil;

/**
 * des:搜索基类
 */

public abstract class BaseSerchFragment<T extends LazyloadDelegate> extends LazyloadFragment<T> {
    /**
     * True while a search term is waiting for the page to become visible.
     */
    boolean isCurrentPager = false;//是否有待执行的搜索
    boolean isVisibleToUser = false;//当前界面是否可见
    String serchName;//搜索名称
    int pageIndex = 1;
    int pageSize = RelyConfig.PAGESIZE;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check uses the new visibility argument, so a pending search runs once, as soon as
        // the page is shown.
        if (isCurrentPager && isVisibleToUser) {
            isCurrentPager = false;
            homeSearch();
        }
        this.isVisibleToUser = isVisibleToUser;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    public void setSerchName(String serchName) {
        isCurrentPager = true;
        // Reset to page 1 before homeSearch reads it.
        setPageIndex(1);
        this.serchName = serchName;
        if (isVisibleToUser) {
            isCurrentPager = false;
            homeSearch();
        }
        // After a delay of 100 through RxTimerUtil, the adapter's rows are cleared and the clears
        // hook runs; this happens after homeSearch may already have been started.
        RxTimerUtil.timer(100, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (null != getAdapter() && null != getAdapter().getData()) {
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    clears();

                }
            }
        });

    }

    /**
     * Empty hook that runs after the adapter rows are cleared.
     */
    protected void clears() {
    }


    /**
     * 返回当前显示的数据数量
     **/
    public abstract int getListSize();

    /**
     * 搜索内容
     **/
    public abstract void homeSearch();

    /**
     * 当前页面是否可见
     **/
    public boolean isCurrentPager() {
        // Returns the stored visibility, not the pending-search flag of the same name.
        return isVisibleToUser;
    }

    /**
     * 获取当前页码
     **/
    public int getPageIndex() {
        return pageIndex;
    }

    protected void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * 当前页码+1
     **/
    public void addPageIndex() {
        this.pageIndex += 1;
    }

    /**
     * 获取页面大小
     **/
    public int getPageSize() {
        return pageSize;
    }

    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public abstract BaseQuickAdapter getAdapter();

    /**
     * 获取搜索名字
     **/
    public String getSerchName() {
        return serchName;
    }

}
