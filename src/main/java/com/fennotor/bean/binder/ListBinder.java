/*
 * Tracks 1-based paging state for list requests. pageIndex starts at 1, addIndex moves to the next
 * page, and resetIndex returns to the first.
 */
package com.fennotor.bean.binder;

import com.fennotor.base.library.model.IModel;
import com.fennotor.comm.RelyConfig;

public class ListBinder implements IModel {

    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void resetIndex() {
        pageIndex = 1;
    }

    /**
     * There is no upper bound; starting from a reset, two calls give page 3. setPageIndex likewise
     * accepts any int, including 0 or negatives.
     */
    public void addIndex() {
        pageIndex++;
    }
}
