/*
 * Shows a paged list of training businesses that can be narrowed by category, region, search text
 * and a hot-ordering option. initBasics reads the launch extras and the region choice stored under
 * the "tradingArea" key, sets the filter labels, wires the toolbar, refresh and filter listeners,
 * and then calls initData. initData loads the category tree, the address tree from the assets and
 * the hot options, and starts the first page. Every filter change writes into the shared query
 * fields, resets pageIndex to 1 and calls getBusinessList, whose callback either replaces the list
 * or appends to it.
 */
package com.fennotor.ui.activity.train;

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
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.addres.CityListBean;
import com.fennotor.bean.addres.CountyListBean;
import com.fennotor.bean.addres.DistrictListBean;
import com.fennotor.bean.addres.TradingAreaBean;
import com.fennotor.bean.other.PrivateTradingAreaBean;
import com.fennotor.bean.train.BazaarTrainListBean;
import com.fennotor.bean.train.TrainBusinessClassifyInfoBean;
import com.fennotor.bean.train.TrainBusinessFilterBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.TrainBusinessListDelegate;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.other.TrainFilterView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the toolbar, the refresh layout and the filter bar; the fields below hold the current
 * query, which getBusinessList reads on every request.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = TrainBusinessListDelegate.class)
public class TrainBusinessListActivity extends BaseActivity<TrainBusinessListDelegate> implements MatchSearchToolbar.onToolbarClickListener,OnRefreshLoadMoreListener, TrainFilterView.OnClickListener {

    public static final String ParentCategoryId = "TrainBusinessListActivity.ParentCategoryId";//父类别id
    public static final String ParentCategoryName = "TrainBusinessListActivity.ParentCategoryName";//父类别名
    // initBasics reads this key, but no newInstance overload here puts it, so it arrives only
    // through an intent built elsewhere.
    public static final String CategoryId = "TrainBusinessListActivity.categoryId";//分类id

    // One-based page number: refresh and every filter change set it to 1, load-more raises it, and
    // a failed load-more lowers it again so the next try asks for the same page.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;
    // A value of -1 means no region filter. Both branches in initBasics overwrite this starting
    // value.
    private int regionId = 3;


    private String searchText;
    private String parentCategoryId;//父类别id
    private String parentCategoryName;//父类别名
    private String categoryId;
    // Id of the chosen hot option, sent as a string; the ids run from 1 up to the number of
    // entries in the hot filter array.
    private String byHot;

    private List<CityListBean> cityList;

    // countyList, districtList and tradingArea form one three-level tree indexed in parallel:
    // countyList[i] has the children districtList[i], and districtList[i][j] has the children
    // tradingArea[i][j].
    private List<CountyListBean> countyList;
    private List<List<DistrictListBean>> districtList;
    private List<List<List<TradingAreaBean>>> tradingArea;

    // Stays null until the category request succeeds. SubClassify[i] holds the sub-categories of
    // ParentClassify[i], the two-level shape the category picker expects.
    private List<TrainBusinessClassifyInfoBean> ParentClassify;
    private List<List<TrainBusinessClassifyInfoBean.BusinessRegionDtoListBean>> SubClassify;

    // Filled once in initData from the train_filter_hot string array.
    private List<TrainBusinessFilterBean> mHotFilterList = new ArrayList<>();

    private boolean isGoAdLabel;
    // Holds the last region choice, with its name, id and the three picker indexes. showPickerView
    // reopens at those indexes and setRegion updates them.
    private PrivateTradingAreaBean tradingAreabean;
    // 1 means the list gets focus at start instead of an automatic refresh.
    private int isFocus = 0;


    // The isGoAdLabel flag travels under the "intent_01" key, which initBasics reads back with
    // false as its default.
    public static void newInstance(Context context, String parentCategoryId, String parentCategoryName, boolean isGoAdLabel) {
        Intent intent = new Intent(context, TrainBusinessListActivity.class);
        intent.putExtra(ParentCategoryId, parentCategoryId);
        intent.putExtra(ParentCategoryName, parentCategoryName);
        intent.putExtra("intent_01", isGoAdLabel);
        context.startActivity(intent);
    }

    // Also sends searchText under "intent_02", so the toolbar is prefilled and the first request
    // is filtered by that text.
    public static void newInstance(Context context, String parentCategoryId, String parentCategoryName, boolean isGoAdLabel, String searchText) {
        Intent intent = new Intent(context, TrainBusinessListActivity.class);
        intent.putExtra(ParentCategoryId, parentCategoryId);
        intent.putExtra(ParentCategoryName, parentCategoryName);
        intent.putExtra("intent_01", isGoAdLabel);
        intent.putExtra("intent_02", searchText);
        context.startActivity(intent);
    }

    public static final String Focus = "TrainBusinessListActivity.Focus";

    // Sends isFocus under the Focus key; any value other than 1 leaves the normal auto-refresh on.
    public static void newInstance(Context context, String parentCategoryId, String parentCategoryName, boolean isGoAdLabel, int isFocus) {
        Intent intent = new Intent(context, TrainBusinessListActivity.class);
        intent.putExtra(ParentCategoryId, parentCategoryId);
        intent.putExtra(ParentCategoryName, parentCategoryName);
        intent.putExtra("intent_01", isGoAdLabel);
        intent.putExtra(Focus, isFocus);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        parentCategoryId = getIntent().getStringExtra(ParentCategoryId);
        parentCategoryName = getIntent().getStringExtra(ParentCategoryName);
        categoryId = getIntent().getStringExtra(CategoryId);
        isGoAdLabel = getIntent().getBooleanExtra("intent_01", false);
        searchText = getIntent().getStringExtra("intent_02");
        isFocus = getIntent().getIntExtra(Focus, 0);
        // Starts with the first hot option, so the first request always carries byHot=1.
        byHot = "1";

        // The stored JSON defaults to an empty string, so no saved region leaves tradingAreabean
        // null until the check below.
        String areabean = SPUtils.get(this, "tradingArea", "").toString();

        if (!TextUtils.isEmpty(areabean)) {
            PrivateTradingAreaBean bean = GsonUtil.fromJson(areabean, PrivateTradingAreaBean.class);
            if (bean != null) {
                tradingAreabean = bean;
            }
        }

        // A fallback object keeps tradingAreabean non-null, because showPickerView and setRegion
        // call it without checking.
        if (tradingAreabean == null) {
            tradingAreabean = new PrivateTradingAreaBean();
        }

        // With no parent category the region filter is cleared to -1 and both labels are reset, so
        // the first request carries no category and no region. Otherwise regionId comes from
        // MainApplication and the label shows the stored region name.
        if(TextUtils.isEmpty(parentCategoryId)){
            parentCategoryId = "";
            regionId = -1;
            getViewDelegate().getmFilter_view().setFilter(1, "全上海市");
            getViewDelegate().getmFilter_view().setFilter(2, "类别");
        }else {
            regionId = MainApplication.getRegionId();
            getViewDelegate().getmFilter_view().setFilter(1, tradingAreabean.getRegionName());
            getViewDelegate().getmFilter_view().setFilter(2, parentCategoryName);
        }





        if (!TextUtils.isEmpty(searchText)) {//如果传入值就显示
            getViewDelegate().getmToolBar().getEditSearch().setText(searchText);
        }

        // Hands the launch flag to the adapter.
        getViewDelegate().getmBusinessListAdapter().isGoAdLabel = isGoAdLabel;
        getViewDelegate().getmToolBar().setOnToolbarClickListener(this);


        // Enter starts a fresh search: it clears the category and region filters and their labels
        // but keeps byHot, then loads page 1 with the progress view shown. Returning true consumes
        // the key.
        getViewDelegate().getmToolBar().setOnKeyListeners(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchText = getViewDelegate().getmToolBar().getEditSearchText();
                    parentCategoryId = "";
                    categoryId = "";
                    regionId = -1;
                    getViewDelegate().getmFilter_view().setFilter(1, "全上海市");
                    getViewDelegate().getmFilter_view().setFilter(2, "类别");
                    pageIndex = 1;
                    showProcess();
                    getBusinessList();
                    return true;
                }
                return false;
            }
        });
        // The listener is set before initData runs, so the autoRefresh call there reaches
        // onRefresh and loads page 1.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmFilter_view().setOnClickListener(this);
        initData();
    }

    // The category request runs in the background while the first page loads; if it is not back
    // yet when the category filter is tapped, setFilter asks again.
    private void initData() {
        getBusinessCategoryList();
        if (isFocus == 1) {
            getViewDelegate().getFocus();
        } else {
            getViewDelegate().getmRefresh().autoRefresh();
        }
        initAddres();
        // Turns the array into options with ids starting at 1: an array of three names gives ids
        // 1, 2 and 3, so picker position 0 has id 1.
        String[] filters = getRes().getStringArray(R.array.train_filter_hot);
        for (int i = 1; i < filters.length + 1; i++) {
            TrainBusinessFilterBean train = new TrainBusinessFilterBean();
            train.setId(i);
            train.setName(filters[i - 1]);
            mHotFilterList.add(train);
        }
    }

    // Builds the query from the shared fields. For example, with categoryId "12" and
    // parentCategoryId "3" it sends categoryId=12, and with categoryId empty it sends 3.
    private void getBusinessList() {
        RequestParams params = new RequestParams();
        // A picked sub-category is sent in place of its parent.
        if(!TextUtils.isEmpty(categoryId)){
            params.addParams("categoryId",categoryId);
        }else if(!TextUtils.isEmpty(parentCategoryId)){
            params.addParams("categoryId",parentCategoryId);
        }
        if(!TextUtils.isEmpty(searchText)){
            params.addParams("searchText",searchText);
        }
        // For -1 or 200000 the request carries no regionId at all.
        if(regionId != 200000 && regionId != -1){
            params.addParams("regionId",regionId);
        }
        params.addParams("byHot",byHot);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        // The activity is passed as the request tag, which onDestroy uses to cancel the request.
        getRequest().getBusinessListByCategory(this,
                params,
                new ResponseCallback<PageInfo<BazaarTrainListBean>>() {
                    @Override
                    public void onSuccess(PageInfo<BazaarTrainListBean> list) {
                        // On page 1, a null or empty list shows the empty view and turns off
                        // load-more. Otherwise page 1 replaces the data and later pages append.
                        // When pageNum reaches pages (for example page 2 of 2) load-more is marked
                        // finished; otherwise that mark is cleared.
                        if (null != list) {
                            if (pageIndex == 1 && list.getList() == null) {
                                getViewDelegate().statusEmptyContentView();
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                getViewDelegate().getmRefresh().finishRefresh();
                            } else if (pageIndex == 1 && list.getList().size() == 0) {
                                getViewDelegate().statusEmptyContentView();
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                getViewDelegate().getmRefresh().finishRefresh();
                            } else if (pageIndex == 1) {
                                getViewDelegate().replaceData(list.getList());
                                if (list.getPageNum() >= list.getPages()) {
                                    getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                } else {
                                    getViewDelegate().getmRefresh().resetNoMoreData();
                                }
                                getViewDelegate().getmRefresh().finishRefresh();
                            } else {
                                getViewDelegate().addData(list.getList());
                                if (list.getPageNum() >= list.getPages()) {
                                    getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                } else {
                                    getViewDelegate().getmRefresh().resetNoMoreData();
                                }
                                getViewDelegate().getmRefresh().finishLoadMore();
                            }
                        } else {
                            // A null body counts as a failure. On a later page the index is
                            // stepped back so the next load-more asks for the same page again.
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
                        // Shows the error text and rolls back the page count the same way as a
                        // null body.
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
                        hiddProcess();
                        super.onFinish();
                    }
                });
    }

    // Sends an empty parameter set. On success the category tree is rebuilt; on error only a toast
    // is shown, so ParentClassify stays as it was.
    private void getBusinessCategoryList() {
        RequestParams params = new RequestParams();
        getRequest().getBusinessCategoryList(this,
                params,
                new ResponseCallback<List<TrainBusinessClassifyInfoBean>>() {
                    @Override
                    public void onSuccess(List<TrainBusinessClassifyInfoBean> list) {
                        initCategory(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                    }
                });
    }

    // Stores the parent list and gathers each parent's sub-category list, in the same order, for
    // the two-level picker.
    private void initCategory(List<TrainBusinessClassifyInfoBean> list) {
        ParentClassify = list;
        SubClassify = new ArrayList<>();
        for (TrainBusinessClassifyInfoBean l1 : list) {
            SubClassify.add(l1.getBusinessRegionDtoList());
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onFilter() {

    }

    // Raises the page first, so getBusinessList asks for the next page and its callback appends.
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getBusinessList();
    }

    // Resets to page 1 so the callback replaces the list instead of appending.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getBusinessList();
    }

    // Opens the picker for the tapped filter slot. If the categories are not loaded yet, a
    // category tap only asks for them and shows nothing, so a second tap is needed after they
    // arrive.
    @Override
    public void setFilter(int viewId) {
        switch (viewId) {
            case R.id.lay_filter1:
                showPickerView(1, "区域选择");
                break;
            case R.id.lay_filter2:
                if (ParentClassify == null) {
                    getBusinessCategoryList();
                    break;
                }
                showClassifyPickerView(2, "分类选择");
                break;
            case R.id.lay_filter3:
                showHotPickerView(3, "", mHotFilterList);
                break;
        }
    }

    // The chosen option's label goes into the given filter slot and its id becomes byHot. The list
    // then reloads from page 1, keeping the category, region and search filters.
    private void showHotPickerView(final int position, String title, List<TrainBusinessFilterBean> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                getViewDelegate().getmFilter_view().setFilter(position, list.get(options1).getName());
                byHot = list.get(options1).getId() + "";
                pageIndex = 1;
                getBusinessList();
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(list);
        pvOptions.show();
    }


    // Parses province.json from the assets into the county list, then builds the district and
    // trading-area lists from each county's children, keeping the same indexes.
    private void initAddres() {
        String json = AppUtils.getAssetsData(this, "province.json");
        countyList = GsonUtil.jsonToList(json, CountyListBean.class);
        districtList = new ArrayList<>();
        tradingArea = new ArrayList<>();
        for (CountyListBean l1 : countyList) {
            List<List<TradingAreaBean>> l2_1 = new ArrayList<>();
            districtList.add(l1.getCity());
            for (DistrictListBean l2 : l1.getCity()) {
                l2_1.add(l2.getCounty());
            }
            tradingArea.add(l2_1);
        }
    }

    // Picks the most specific id the selection has: the trading area's id if it is not empty, else
    // the district's id, else the county's id. The chosen name and all three indexes go to
    // setRegion. The picker opens at the indexes stored in tradingAreabean.
    private void showPickerView(final int position, String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (TextUtils.isEmpty(tradingArea.get(options1).get(options2).get(options3).getAreaId())) {
                    if (TextUtils.isEmpty(districtList.get(options1).get(options2).getNameId())) {
                        CountyListBean countyListBean = countyList.get(options1);
                        setRegion(Integer.valueOf(countyListBean.getNameId()), countyListBean.getName(), options1, options2, options3);
                    } else {
                        DistrictListBean districtListBean = districtList.get(options1).get(options2);
                        setRegion(Integer.valueOf(districtListBean.getNameId()), districtListBean.getName(), options1, options2, options3);
                    }
                } else {
                    TradingAreaBean tradingAreaBean = tradingArea.get(options1).get(options2).get(options3);
                    setRegion(Integer.valueOf(tradingAreaBean.getAreaId()), tradingAreaBean.getArea(), options1, options2, options3);
                }
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(tradingAreabean.getOptions1(), tradingAreabean.getOptions2(), tradingAreabean.getOptions3())
                .build();

        pvOptions.setPicker(countyList, districtList, tradingArea);
        pvOptions.show();
    }

    // Puts the name on filter slot 1, saves the id, name and picker indexes in tradingAreabean so
    // the picker reopens there, and reloads from page 1 with the new region.
    public void setRegion(int regionId, String name, int options1, int options2, int options3) {
        getViewDelegate().getmFilter_view().setFilter(1, name);
        tradingAreabean.setRegionId(regionId);
        tradingAreabean.setRegionName(name);
        tradingAreabean.setOptions1(options1);
        tradingAreabean.setOptions2(options2);
        tradingAreabean.setOptions3(options3);
        this.regionId = regionId;
        pageIndex = 1;
        getBusinessList();
    }


    // The label shows the parent name when the first sub-entry (index 0) is picked and the
    // sub-entry's name otherwise. Both ids are then stored: with options1=2 and options2=0,
    // parentCategoryId is the third parent's id and categoryId is that parent's first sub-entry
    // id. Because categoryId is then non-empty, getBusinessList sends the sub-entry's id.
    private void showClassifyPickerView(final int position, String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options2 == 0) {
                    getViewDelegate().getmFilter_view().setFilter(position, ParentClassify.get(options1).getName());
                } else {
                    getViewDelegate().getmFilter_view().setFilter(position, ParentClassify.get(options1).getBusinessRegionDtoList().get(options2).getPickerViewText());
                }
                // The request sends the picked sub-category, as CourseCouponListActivity does.
                parentCategoryId = ParentClassify.get(options1).getId() + "";
                categoryId = ParentClassify.get(options1).getBusinessRegionDtoList().get(options2).getId() + "";
                pageIndex = 1;
                getBusinessList();
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(ParentClassify, SubClassify);
        pvOptions.show();
    }

    // Cancels any requests still tagged with this activity once it is destroyed.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getRequest().cancelTag(this);
    }

}
