/*
 * Shows a paged list of matches that can be searched by text and filtered by category, with a
 * notice marquee above it. The Enter key in the search box, the category picker, pull-to-refresh,
 * load-more and taps on the status pages all end in getMatchList. getMatchList builds its request
 * from the shared fields pageIndex, type, catagoryId and searchText. Its callback replaces or
 * appends rows, or falls back to the empty or network page, and setStateView switches pages only
 * while the list holds no rows. Category names for the picker are fetched by matchCategoryTypeList
 * during initBasics and kept for onFilter, and the marquee runs only between onStart and onStop.
 */
package com.fennotor.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.game.GameSignTypeListBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.MatchListDelagate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = MatchListDelagate.class)
public class MatchListActivity extends BaseActivity<MatchListDelagate> implements OnRefreshLoadMoreListener, MatchSearchToolbar.onToolbarClickListener {

    // The 1-based page sent to the server. Search, refresh and status-page taps reset it to 1, and
    // load-more raises it. A failed load-more lowers it again in onError.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;

    private String searchText;
    private List<GameSignTypeListBean> gameSignTypeList;
    // -1 means no filter for type and catagoryId: getMatchList leaves that parameter out of the
    // request.
    private int type = -1;
    private int regionId = -1;
    private long catagoryId = -1;

    // No extra is set here, so searchText reads back as null and the first request carries no
    // search term.
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MatchListActivity.class);
        context.startActivity(intent);
    }

    // The value is read back in initBasics as the starting search text and also filled into the
    // search box.
    public static void newInstance(Context context, String value) {
        Intent intent = new Intent(context, MatchListActivity.class);
        intent.putExtra("intent_01", value);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        getViewDelegate().getmToolBar().setOnToolbarClickListener(this);
        getViewDelegate().getmToolBar().setOnKeyListeners(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts a new search from page 1 using the box text and clears the category
                // filter. Returning true consumes the key, and any other key is passed on by
                // returning false.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String trim = getViewDelegate().getmToolBar().getEditSearchText();
                    KeyBordKit.hideSoftKeyboard(v);
                    searchText = trim;
                    pageIndex = 1;
                    // The search covers all categories, so the category id goes back to -1 and the
                    // delegate resets the filter label's color.
                    catagoryId = -1;
                    getViewDelegate().setToolBarFilter(getRes().getColor(R.color.color_333333));
                    showProcess();
                    getMatchList();
                    return true;
                }
                return false;
            }
        });

        // The empty page and the network page both retry from page 1, keeping the current search
        // and category.
        getViewDelegate().getStatusView().getEmptyPage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 1;
                getMatchList();
            }
        });
        getViewDelegate().getStatusView().getNetworkPage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 1;
                getMatchList();
            }
        });


        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);

        // Both requests below call hiddProcess in onFinish, so whichever finishes first hides the
        // progress indicator.
        showProcess();

        // If the extra is missing, searchText is null and TextUtils.isEmpty skips both filling the
        // box and sending the parameter.
        searchText = getIntent().getStringExtra("intent_01");
        if (!TextUtils.isEmpty(searchText)) {
            getViewDelegate().getmToolBar().getEditSearch().setText(searchText);
        }
        getMatchList();
        matchCategoryTypeList();

        // Loads the marquee notices through the delegate. onRefresh repeats this call on every
        // pull-to-refresh.
        getViewDelegate().getNoticeDtoList(((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view)), 15);
    }

    // Sends pageIndex and pageSize on every call. type, categoryId and searchText are added only
    // when they are set.
    public void getMatchList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);

        if (type != -1) {
            params.addParams("type", type);
        }
        if (catagoryId != -1) {
            params.addParams("categoryId", catagoryId);
        }
        if (!TextUtils.isEmpty(searchText)) {
            params.addParams("searchText", searchText);
        }

        getRequest().getMatchList(this, params, new ResponseCallback<PageInfo<GameSignListBean>>() {
            @Override
            public void onSuccess(PageInfo<GameSignListBean> pageInfo) {

                if (pageInfo != null) {
                    // This empty check uses the local pageIndex, while the replace-or-append
                    // choice below uses the page number the server returns.
                    if (pageIndex == 1 && (pageInfo.getList() == null || pageInfo.getList().size() <= 0)) {
                        // 第一页为空，说明没数据
                        getViewDelegate().getMatchListAdapter().getData().clear();
                        getViewDelegate().getMatchListAdapter().notifyDataSetChanged();
                        getViewDelegate().getmRefresh().finishRefresh();
                        setStateView(EventConstants.CODE_VIEW_EMPTY);
                    } else {
                        // Page 1 replaces the adapter data, so rows from an earlier search or
                        // category are dropped. Later pages are appended.
                        if (pageInfo.getPageNum() == 1) {
                            setStateView(EventConstants.CODE_VIEW_CONTENT);
                            getViewDelegate().replaceData(pageInfo.getList());
                            // For example, pageNum 3 of 3 pages marks no more data and stops
                            // load-more. pageNum 1 of 4 calls resetNoMoreData, which turns
                            // load-more back on after an earlier search used up every page.
                            if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                                getViewDelegate().getmRefresh().finishRefresh();
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                            } else {
                                getViewDelegate().getmRefresh().finishRefresh();
                                getViewDelegate().getmRefresh().resetNoMoreData();
                            }
                        } else {
                            setStateView(EventConstants.CODE_VIEW_CONTENT);
                            getViewDelegate().addData(pageInfo.getList());

                            if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                                // 数据加载完成
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                            } else {
                                getViewDelegate().getmRefresh().finishLoadMore();
                                getViewDelegate().getmRefresh().resetNoMoreData();
                            }
                        }
                    }
                } else {
                    // A null page marks the refresh or load-more as failed. setStateView then
                    // shows the empty page only if no rows are shown.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                    setStateView(EventConstants.CODE_VIEW_EMPTY);
                }

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // Rolling back a failed load-more makes the next attempt ask for the same page.
                // For example, at page 2 load-more sets 3, and a failure returns it to 2.
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    pageIndex--;
                }
                // An error whose code is RESPONSE_ERROR shows the empty page, and any other code
                // shows the network page.
                setStateView(e.getCode() == RelyConfig.RESPONSE_ERROR ? EventConstants.CODE_VIEW_EMPTY : EventConstants.CODE_VIEW_NETWORK);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // Acts only while the adapter list is empty, so a failed load-more or refresh keeps the rows
    // already shown. State values not handled below do nothing.
    public void setStateView(int state) {
        if (getViewDelegate().getListData().size() <= 0) {// 第一次没有数据
            switch (state) {
                case EventConstants.CODE_VIEW_CONTENT:
                    getViewDelegate().statusContentView();
                    break;
                case EventConstants.CODE_VIEW_NETWORK:
                    getViewDelegate().statusNetworkContentView();
                    break;
                case EventConstants.CODE_VIEW_EMPTY:
                    getViewDelegate().statusEmptyContentView();
                    break;
            }
        }
    }

    // The list is kept for onFilter. If the request fails, gameSignTypeList stays null and the
    // picker offers only the first entry.
    public void matchCategoryTypeList() {
        getRequest().matchCategoryTypeList(this, new ResponseCallback<List<GameSignTypeListBean>>() {
            @Override
            public void onSuccess(List<GameSignTypeListBean> list) {
                gameSignTypeList = list;
            }

            @Override
            public void onError(ApiException e) {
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
        // Raised before the request is sent, and onError lowers it again if the request fails.
        pageIndex++;
        getMatchList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getMatchList();
        getViewDelegate().getNoticeDtoList(((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view)), 15);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onFilter() {
        // Entry 0 stands for all categories, so picker index n maps to gameSignTypeList element
        // n-1.
        List<String> stringList = new ArrayList<>();
        stringList.add("全部");
        if (gameSignTypeList != null) {
            for (GameSignTypeListBean bean : gameSignTypeList) {
                stringList.add(bean.getName());
            }
        }
        DialogManager.showOptionsPickerView(this,"选择分类",stringList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    catagoryId = -1;
                } else {
                    // For example, picking index 2 takes the id of the first element's successor,
                    // element 1.
                    catagoryId = gameSignTypeList.get(options1-1).getId();
                }
                getViewDelegate().getmToolBar().getFilter().setText(stringList.get(options1));
                // The rows are cleared first so setStateView sees an empty list and can show a
                // status page. autoRefresh then triggers onRefresh, which reloads page 1 with the
                // new category.
                getViewDelegate().getMatchListAdapter().getData().clear();
                getViewDelegate().getMatchListAdapter().notifyDataSetChanged();
                getViewDelegate().getmRefresh().autoRefresh();
            }
        }).show();
    }

    // The marquee flips only while the screen is visible. onStop stops it again.
    @Override
    protected void onStart() {
        super.onStart();
        ((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view)).startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view)).stopFlipping();
    }
}
