/*
 * Shows a paged list of activities that can be searched and filtered by distance, fee and time.
 * Every request is built from shared fields: the page index, three filter values and the search
 * text. A new search, filter choice or pull-to-refresh resets the page index to 1. Load-more
 * raises the page index, and a failed later page lowers it again. The page result decides whether
 * the list is replaced, appended or shown as empty, and whether more pages may be loaded. A notice
 * marquee is filled on start and on refresh, and it flips only between onStart and onStop.
 */
package com.fennotor.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.ActivityFilterBean;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.ActivityListDelegate;
import com.fennotor.view.widget.activity.ActivityFilterView;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(
        viewDelegate = ActivityListDelegate.class,
        dataBinder = {}
)
public class ActivityListActivity extends BaseActivity<ActivityListDelegate> implements MatchSearchToolbar.onToolbarClickListener, OnRefreshLoadMoreListener {

    // 1-based page index of the next request; it is set back to 1 whenever the query changes or
    // the list is refreshed.
    private int pageIndex = 1;
    // The defaults of -1 here and in byTime, and 0 for isNear, equal the id of the first option
    // each picker offers. All three values are sent with every request.
    private int isFree = -1;
    private int isNear;
    private int byTime = -1;
    // Comes from the intent or the toolbar, and is sent only when it is non-empty.
    private String searchText;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ActivityListActivity.class);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String searchText) {
        Intent intent = new Intent(context, ActivityListActivity.class);
        intent.putExtra("intent_01", searchText);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        getViewDelegate().getmToolBar().setOnToolbarClickListener(this);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmToolBar().setOnKeyListeners(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so one press sends one request;
                // returning true consumes that event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchText = getViewDelegate().getmToolBar().getEditSearchText();
                    hiddProcess();
                    // A new search must start from the first page, or the result would be treated
                    // as a later page and appended.
                    pageIndex = 1;
                    getActivityList();
                    return true;
                }
                return false;
            }
        });
        // A search text passed in the intent is put into the toolbar and used by the first request
        // below.
        searchText = getIntent().getStringExtra("intent_01");
        if (!TextUtils.isEmpty(searchText)) {
            getViewDelegate().getmToolBar().getEditSearch().setText(searchText);
        }
        getActivityList();
        // The delegate's getNoticeDtoList is given the marquee view and the argument 9; onRefresh
        // repeats the same call.
        getViewDelegate().getNoticeDtoList((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view), 9);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Each filter cell opens a picker with an index of 1 to 3, which showPickerView maps to
        // isNear, isFree or byTime.
        getViewDelegate().getFilterView().setOnClickListener(new ActivityFilterView.OnClickListener() {
            @Override
            public void setFilter(int type) {
                switch (type) {
                    case R.id.lay_filter1: // 距离
                        showPickerView(getIsNearData(), 1, "距离");
                        break;
                    case R.id.lay_filter2: // 费用
                        showPickerView(getIsFeeData(), 2, "费用");
                        break;
                    case R.id.lay_filter3: // 时间
                        showPickerView(getIsTimeData(), 3, "时间");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onFilter() {

    }

    private void getActivityList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("isFree", isFree);
        params.addParams("isNear", isNear);
        params.addParams("byTime", byTime);
        if (!TextUtils.isEmpty(searchText)) {
            params.addParams("searchText", searchText);
        }
        URLRequest.getUrlRequest().getActivityList(this, params, new ResponseCallback<PageInfo<ActivityListBean>>() {

            @Override
            public void onStart(Request<PageInfo<ActivityListBean>, ? extends Request> request) {
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<ActivityListBean> listPageInfo) {
                if (listPageInfo != null) {
                    // On the first page, a null or empty list shows the empty view and only ends
                    // the refresh.
                    if (pageIndex == 1 && listPageInfo.getList() == null) {
                        // 显示空的页面
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else if (pageIndex == 1 && listPageInfo.getList().size() == 0) {
                        // 显示空的页面
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(listPageInfo.getList());
                        // When the page number reaches the total page count, for example page 3 of
                        // 3, load-more is turned off; otherwise it is turned back on after an
                        // earlier end.
                        if (listPageInfo.getPageNum() >= listPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else {
                        // Later pages are appended to the shown list rather than replacing it.
                        getViewDelegate().addData(listPageInfo.getList());
                        if (listPageInfo.getPageNum() >= listPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // With no page info at all, the first page just fails the refresh. A later
                    // page rolls pageIndex back, so a failed page 3 leaves 2 and the next
                    // load-more asks for 3 again.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // The no-network view is shown on any failed page, and then the same rollback as
                // above is applied.
                getViewDelegate().statusNoNetWorkContentView();
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    pageIndex--;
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request, and the failure paths in getActivityList undo
        // it.
        pageIndex++;
        getActivityList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getActivityList();
        getViewDelegate().getNoticeDtoList((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view), 9);
    }

    // 收费
    private List<ActivityFilterBean> getIsFeeData() {
        List<ActivityFilterBean> filterBeans = new ArrayList<>();
        // The ids -1, 0 and 1 are paired with entries 0 to 2 of the string array, so the array
        // needs at least three entries. The chosen id becomes isFree.
        String[] strings = getRes().getStringArray(R.array.activity_is_fee);
        filterBeans.add(new ActivityFilterBean(-1, strings[0]));
        filterBeans.add(new ActivityFilterBean(0, strings[1]));
        filterBeans.add(new ActivityFilterBean(1, strings[2]));
        return filterBeans;
    }

    // 距离最近
    private List<ActivityFilterBean> getIsNearData() {
        List<ActivityFilterBean> filterBeans = new ArrayList<>();
        // Only two options here, with ids 0 and 1; the chosen id becomes isNear.
        String[] strings = getRes().getStringArray(R.array.activity_is_near);
        filterBeans.add(new ActivityFilterBean(0, strings[0]));
        filterBeans.add(new ActivityFilterBean(1, strings[1]));
        return filterBeans;
    }

    // 时间升降
    private List<ActivityFilterBean> getIsTimeData() {
        List<ActivityFilterBean> filterBeans = new ArrayList<>();
        String[] strings = getRes().getStringArray(R.array.activity_is_time);
        // Same -1, 0 and 1 pairing as the fee options; the chosen id becomes byTime.
        filterBeans.add(new ActivityFilterBean(-1, strings[0]));
        filterBeans.add(new ActivityFilterBean(0, strings[1]));
        filterBeans.add(new ActivityFilterBean(1, strings[2]));
        return filterBeans;
    }

    // On selection, the id of the chosen entry is written to the field picked by index, the filter
    // label shows the entry's name, and the list reloads from page 1. Any other index only
    // reloads.
    private void showPickerView(final List<ActivityFilterBean> data, final int index, String title) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String filterName = data.get(options1).getName();
                switch (index) {
                    case 1:
                        isNear = data.get(options1).getId();
                        getViewDelegate().getFilterView().setFilter(1, filterName);
                        break;
                    case 2:
                        isFree = data.get(options1).getId();
                        getViewDelegate().getFilterView().setFilter(2, filterName);
                        break;
                    case 3:
                        byTime = data.get(options1).getId();
                        getViewDelegate().getFilterView().setFilter(3, filterName);
                        break;
                }
                pageIndex = 1;
                getActivityList();
            }
        }).setTitleText(title).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pvOptions.setPicker(data);
        // The picker always opens on the first option, whatever filter is currently active.
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    @Override
    protected void onStart() {
        // The marquee flips only while the screen is visible; it is started here and stopped in
        // onStop.
        super.onStart();
        ((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view)).startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view)).stopFlipping();
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

}
