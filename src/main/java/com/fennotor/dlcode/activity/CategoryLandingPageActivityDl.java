/*
 * Shows a paged, sortable list of goods for one category, one search text or one brand, picked by
 * the type passed to newInstance, with a filter overlay. initBasics reads the intent extras and
 * sets the matching filter field. It then requests the goods list and the screening options, and
 * builds the trade-type choices. Click handlers and delegate callbacks only change shared fields
 * such as pageIndex, sortBy, orderBy, bannerId, origin, subCategoryId and tradeTypeValue, then
 * call getLightLessonHomeDto or trigger autoRefresh. getLightLessonHomeDto reads those fields when
 * it is called, so a filter must be stored before the request is started.
 */
package com.fennotor.dlcode.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.main.BannerNewBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;
import com.fennotor.dlcode.bean.GoodsScreeningBean;
import com.fennotor.dlcode.bean.HomeGoodListBean;
import com.fennotor.dlcode.view.CategoryLandingPageDelegateDl;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CategoryLandingPageDelegateDl.class)
public class CategoryLandingPageActivityDl extends BaseActivity<CategoryLandingPageDelegateDl> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Overwritten by every non-empty goods response, so it holds only the last page received, not
    // the list built up by load-more.
    private HomeGoodListBean lightLessonListBean = new HomeGoodListBean();
    // One-based page sent to the server. Sorting, filtering and refreshing reset it to 1,
    // load-more raises it, and a failed request lowers it again.
    private int pageIndex = 1;
    // Page count from the last non-empty goods response; empty responses leave it unchanged.
    private int allPages;
    // Set only when the page opens with type 0. While it is 0 the goods request leaves out
    // categoryId, but the sub-category and screening requests send it anyway.
    private int categoryId;
    // Sent as brandId when non-zero. It is set when a type 2 page opens, by a brand pick in the
    // filter overlay, and back to pageBrandId on reset.
    private int bannerId;
    // The brand a type 2 page was opened for; a filter reset goes back to it.
    private int pageBrandId;
    // Search text for a type 1 page; it is sent only when non-empty.
    private String searchString;
    private String title;
    // Trade type chosen in the overlay; 0 leaves tradeType out of the request.
    private int tradeTypeValue;
    // Sub-category from the recommend list or the overlay; 0 means it is not sent.
    private int subCategoryId;
    // Origin code from the overlay; an empty or null value is not sent.
    private String origin;
    // Direction flags for the sale and price sorts, flipped on every tap. The first sale tap turns
    // this to false and sends sortBy 2, while the first price tap turns isPriceTop to true and
    // sends sortBy 1.
    private boolean isSaleTop = true;
    private boolean isPriceTop = false;
    // Expanded state of the three screening lists; false means the list is shown cut down to six
    // entries.
    private boolean currentShowMore = false;
    private boolean brandShowMore = false;
    private boolean countryShowMore = false;
    // orderBy picks the sort field (1 from the sale button, 2 from price, 3 from tv_last) and
    // sortBy its direction (1 or 2), matched by the up or down arrow.
    private int orderBy = 1;
    private int sortBy = 1;
    // Filled by initPopwindow, which appends without clearing, so every call adds seven more
    // entries.
    List<CategoryRecommendItemBeanDl> tradeTypeItemBeanDls = new ArrayList<>();
    // Seven labels, the first being the all-types entry; each label's index becomes its item's
    // categoryId.
    private String[] tradeType = new String[]{"全部类型", "保税直供", "完税进口", "国内贸易", "香港直邮", "海外直邮", "直邮"};
    // Set only by a non-null sub-category response.
    List<CategoryRecommendItemBeanDl> categoryRecommendItemBeanDls;
    private List<BannerNewBean> bannerList;
    // Stays null until the screening request succeeds; until then the three show-more toggles
    // return without doing anything.
    private GoodsScreeningBean goodsScreeningBean;

    // Type 0 treats the id as a category, type 2 treats it as a brand, and type 1 uses
    // categoryName as the search text. The name is also shown as the title, except for type 1,
    // which shows a search title instead.
    public static void newInstance(Context context, int categoryId, String categoryName,int type) {
        Intent intent = new Intent(context, CategoryLandingPageActivityDl.class);
        intent.putExtra("intent_01", categoryId);
        intent.putExtra("intent_02", categoryName);
        intent.putExtra("intent_03", type);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Sort and page changes reload directly, while the overlay confirm and reset buttons go
        // through autoRefresh, which reaches onRefresh.
        switch (v.getId()) {
            case R.id.rl_price:
                isPriceTop = !isPriceTop ? true : false;
                if (isPriceTop) {
                    sortBy = 1;
                    getViewDelegate().get(R.id.img_price).setBackgroundResource(R.mipmap.ic_brand_landing_price_up);
                } else {
                    sortBy = 2;
                    getViewDelegate().get(R.id.img_price).setBackgroundResource(R.mipmap.ic_brand_landing_price);
                }
                // The price sort sets orderBy 2 in both directions. pageIndex goes back to 1 so
                // the response replaces the list rather than being appended.
                orderBy = 2;
                pageIndex = 1;
                getLightLessonHomeDto();
                break;
            case R.id.rl_sale:
                isSaleTop = !isSaleTop ? true : false;
                if (isSaleTop) {
                    sortBy = 1;
                    getViewDelegate().get(R.id.img_sale).setBackgroundResource(R.mipmap.ic_brand_landing_price_up);
                } else {
                    sortBy = 2;
                    getViewDelegate().get(R.id.img_sale).setBackgroundResource(R.mipmap.ic_brand_landing_price);
                }
                orderBy = 1;
                pageIndex = 1;
                getLightLessonHomeDto();
                break;
            // Opens the search screen with empty text and closes this one.
            case R.id.rl_hot_tag:
                SearchListActivityDl.newInstance("");
                finish();
                break;
            // rl_screen shows the filter overlay, and tapping the overlay itself hides it again.
            case R.id.rl_screen:
                getViewDelegate().get(R.id.rl_pop).setVisibility(View.VISIBLE);
                break;
            case R.id.rl_pop:
                getViewDelegate().get(R.id.rl_pop).setVisibility(View.GONE);
                break;
            case R.id.tv_reset:
                // These three filters are cleared before the refresh so the reload runs without
                // them; the brand goes back to the one the page was opened for, if any.
                bannerId = pageBrandId;
                origin = "";
                subCategoryId = 0;
                getViewDelegate().resetScreen();
                getViewDelegate().get(R.id.rl_pop).setVisibility(View.GONE);
                getViewDelegate().getmRefresh().autoRefresh();
                break;
            // The overlay picks were already stored by the delegate callbacks, so confirming only
            // closes the overlay and refreshes from page 1 with them.
            case R.id.tv_config:
                getViewDelegate().get(R.id.rl_pop).setVisibility(View.GONE);
                getViewDelegate().getmRefresh().autoRefresh();
                break;
            // Sorts by field 3 from page 1 but leaves the sale and price arrows and their flags as
            // they were.
            case R.id.tv_last:
                pageIndex = 1;
                orderBy = 3;
                sortBy = 1;
                getLightLessonHomeDto();
                break;

            case R.id.img_current_more:
                // Before the screening data arrives there is nothing to expand, so the arrow is
                // left unchanged.
                if (goodsScreeningBean == null || goodsScreeningBean.getCategoryList() == null) {
                    return;
                }
                // An expanded list collapses to its first six entries, and a collapsed one is
                // replaced by the full list; the flag and arrow follow.
                if (currentShowMore) {
                    getViewDelegate().setCurrentScreenType(formatScreenList(goodsScreeningBean.getCategoryList()));
                    currentShowMore = false;
                    getViewDelegate().get(R.id.img_current_more).setBackgroundResource(R.mipmap.iv_arrow_down);
                } else {
                    getViewDelegate().setCurrentScreenType(goodsScreeningBean.getCategoryList());
                    currentShowMore = true;
                    getViewDelegate().get(R.id.img_current_more).setBackgroundResource(R.mipmap.iv_arrow_up);
                }
                break;
            case R.id.img_brand_more:
                if (goodsScreeningBean == null || goodsScreeningBean.getBrandList() == null) {
                    return;
                }
                if (brandShowMore) {
                    getViewDelegate().setBrandScreenType(formatScreenList(goodsScreeningBean.getBrandList()));
                    brandShowMore = false;
                    getViewDelegate().get(R.id.img_brand_more).setBackgroundResource(R.mipmap.iv_arrow_down);
                } else {
                    getViewDelegate().setBrandScreenType(goodsScreeningBean.getBrandList());
                    brandShowMore = true;
                    getViewDelegate().get(R.id.img_brand_more).setBackgroundResource(R.mipmap.iv_arrow_up);
                }
                break;
            case R.id.img_country_more:
                if (goodsScreeningBean == null || goodsScreeningBean.getOriginList() == null) {
                    return;
                }
                if (countryShowMore) {
                    getViewDelegate().setCountryScreenType(formatScreenList(goodsScreeningBean.getOriginList()));
                    countryShowMore = false;
                    getViewDelegate().get(R.id.img_country_more).setBackgroundResource(R.mipmap.iv_arrow_down);
                } else {
                    getViewDelegate().setCountryScreenType(goodsScreeningBean.getOriginList());
                    countryShowMore = true;
                    getViewDelegate().get(R.id.img_country_more).setBackgroundResource(R.mipmap.iv_arrow_up);
                }
                break;
            // Hands the trade-type choices built by initPopwindow to the delegate.
            case R.id.tv_child_goods:
                getViewDelegate().updateType01Data(tradeTypeItemBeanDls);
                break;
        }
    }

    @Override
    protected void initBasics() {
        Intent intent = this.getIntent();
        if (intent != null) {
            if(intent.getStringExtra("intent_02") != null){
                getViewDelegate().setMyTitle(intent.getStringExtra("intent_02"));
            }
            // Without a type extra this is -1, so no filter field is set but the goods and
            // screening requests still run.
            int operationType = intent.getIntExtra("intent_03", - 1);
            if(operationType == 0){
                this.categoryId = intent.getIntExtra("intent_01", 0);
                // Only category pages fetch the sub-category recommend list.
                queryCategoryList();
            }else if(operationType == 1){
                // The intent_02 extra doubles as the search text here, and the title set just
                // above is replaced.
                this.searchString = intent.getStringExtra("intent_02");
              getViewDelegate().setMyTitle("搜索");
            }else if(operationType == 2){
                // Both fields get the brand, so a later filter reset returns to this brand instead
                // of clearing it.
                this.bannerId = pageBrandId = intent.getIntExtra("intent_01", 0);
            }
            // The three steps start in sequence; each request shows the progress view on start and
            // hides it when finished or failed.
            getLightLessonHomeDto();
            getGoodsScreening();
            initPopwindow();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // allPages stays 0 until a non-empty response arrives, so load-more only ends its
        // animation before that. With 3 pages it stops once pageIndex reaches 3.
        if (pageIndex < allPages) {
            pageIndex++;
            getLightLessonHomeDto();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    // Runs on pull-down and on every autoRefresh call; page 1 makes the response replace the list.
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        getLightLessonHomeDto();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // The right title action only shows a toast.
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(CategoryLandingPageActivityDl.this, "分享");
            }
        });
        // A trade type pick refreshes at once, while category, brand and origin picks are only
        // stored until tv_config or tv_reset.
        getViewDelegate().setOnclickScreenListener(new CategoryLandingPageDelegateDl.onclickScreenListener() {
            @Override
            public void onScreenClick(int tradeType) {
                tradeTypeValue = tradeType;
                getViewDelegate().getmRefresh().autoRefresh();
            }

            @Override
            public void onCategoryClick(int categoryId) {
                subCategoryId = categoryId;
            }

            @Override
            public void onBrandClick(int brandId) {
                bannerId = brandId;
            }

            @Override
            public void onOriginClick(String originCode) {
                origin = originCode;
            }
        });

        getViewDelegate().get(R.id.rl_hot_tag).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_sale).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_price).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_last).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_screen).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_config).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_pop).setOnClickListener(this);
        getViewDelegate().get(R.id.img_current_more).setOnClickListener(this);
        getViewDelegate().get(R.id.img_brand_more).setOnClickListener(this);
        getViewDelegate().get(R.id.img_country_more).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_child_goods).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_reset).setOnClickListener(this);

        // A recommend item reloads page 1 directly, without the refresh animation that autoRefresh
        // would show.
        getViewDelegate().setRecommedListClickListener(new CategoryLandingPageDelegateDl.RecommedListClickListener() {
            @Override
            public void onItemClick(int categoryId) {
                subCategoryId = categoryId;
                pageIndex = 1;
                getLightLessonHomeDto();
            }
        });
    }


    // Builds the request from the current fields. Zero or empty filters are left out, while the
    // page, page size, sortBy and orderBy are sent every time. A type 2 page for brand 15 first
    // sends brandId 15, pageIndex 1, sortBy 1 and orderBy 1.
    private void getLightLessonHomeDto() {
        RequestParams params = new RequestParams();
        if (categoryId != 0) {
            params.addParams("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(searchString)) {
            params.addParams("searchText", searchString);
        }
        if (bannerId != 0) {
            params.addParams("brandId", bannerId);
        }
        if (tradeTypeValue != 0) {
            params.addParams("tradeType", tradeTypeValue);
        }
        if (!TextUtils.isEmpty(origin)) {
            params.addParams("origin", origin);
        }
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("sortBy", sortBy);
        params.addParams("orderBy", orderBy);
        if (subCategoryId != 0) {
            params.addParams("subCategoryId", subCategoryId);
        }

        getRequest().getHomeGoodsList(this, params, new ResponseCallback<HomeGoodListBean>() {
            @Override
            public void onStart(Request<HomeGoodListBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(HomeGoodListBean homeGoodListBean) {
                // On page 1 the list is replaced and the refresh ends; later pages are appended.
                // With allPages 3, page 2 ends load-more normally and page 3 marks that there is
                // no more data.
                if (homeGoodListBean != null && homeGoodListBean.getList() != null && homeGoodListBean.getList().size() > 0) {
                    getViewDelegate().get(R.id.lt_empty).setVisibility(View.GONE);
                    getViewDelegate().rv_good.setVisibility(View.VISIBLE);
                    lightLessonListBean = homeGoodListBean;
                    allPages = homeGoodListBean.getPages();
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh();
                        getViewDelegate().setData(homeGoodListBean);
                    } else {
                        getViewDelegate().addData(homeGoodListBean);
                        if (pageIndex == allPages) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().finishLoadMore();
                        }
                    }
                } else {
                    // An empty response shows the empty view and hides the list, even for a page
                    // past the first, and leaves allPages unchanged.
                    getViewDelegate().get(R.id.lt_empty).setVisibility(View.VISIBLE);
                    getViewDelegate().rv_good.setVisibility(View.GONE);
                    getViewDelegate().getmRefresh().finishRefresh();
                    getViewDelegate().getmRefresh().finishLoadMore();

                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                // Lowers the page that failed, so the next load-more asks for it again; a failed
                // page 3 sets pageIndex back to 2.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Passing false ends both the refresh and load-more animations as failed.
                getViewDelegate().getmRefresh().finishRefresh(false);
                getViewDelegate().getmRefresh().finishLoadMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // Sends the fixed homeId with the category and hands a non-null result to the delegate's
    // recommend list; a null result leaves the earlier list in place.
    private void queryCategoryList() {
        RequestParams params = new RequestParams();
        params.addParams("homeId", 20);
        params.addParams("categoryId", categoryId);
        getRequest().getSubCategoryList(this, params, new ResponseCallback<List<CategoryRecommendItemBeanDl>>() {
            @Override
            public void onStart(Request<List<CategoryRecommendItemBeanDl>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<CategoryRecommendItemBeanDl> categoryRecommendItemBeanDls) {
                if (categoryRecommendItemBeanDls != null) {
                    CategoryLandingPageActivityDl.this.categoryRecommendItemBeanDls = categoryRecommendItemBeanDls;
                    getViewDelegate().setRecommendList(categoryRecommendItemBeanDls);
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


    // Stores the screening data and shows each of its three lists cut to six entries. The
    // show-more flags are not reset here.
    private void getGoodsScreening() {
        RequestParams params = new RequestParams();
        params.addParams("homeId", 20);
        params.addParams("categoryId", categoryId);
        getRequest().getGoodsScreening(this, params, new ResponseCallback<GoodsScreeningBean>() {
            @Override
            public void onStart(Request<GoodsScreeningBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(GoodsScreeningBean goodsScreeningBean) {
                if(goodsScreeningBean != null){
                   CategoryLandingPageActivityDl.this.goodsScreeningBean = goodsScreeningBean;
                    getViewDelegate().setBrandScreenType(formatScreenList(goodsScreeningBean.getBrandList()));
                    getViewDelegate().setCountryScreenType(formatScreenList(goodsScreeningBean.getOriginList()));
                    getViewDelegate().setCurrentScreenType(formatScreenList(goodsScreeningBean.getCategoryList()));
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

    // Collapsed screening lists show at most the first six entries
    private List<GoodsScreeningBean.ListBean> formatScreenList(List<GoodsScreeningBean.ListBean> list){
        // With 9 entries this returns a new list of the first 6. With 6 or fewer it returns the
        // same list it was given. A missing list gives an empty one.
        if(list == null){
            return new ArrayList<>();
        }
        if(list.size() > 6){
            List<GoodsScreeningBean.ListBean> itemBeans = new ArrayList<>();
            for(int i = 0;i<6;i++){
                itemBeans.add(list.get(i));
            }
            return itemBeans;
        }else{
            return list;
        }
    }



    // Makes one item per label with ids 0 to 6, only the first checked.
    private void initPopwindow() {
        for (int i = 0; i < tradeType.length; i++) {
            CategoryRecommendItemBeanDl itemBean = new CategoryRecommendItemBeanDl();
            if (i == 0) {
                itemBean.setChecked(true);
            } else {
                itemBean.setChecked(false);
            }
            itemBean.setCategoryId(i);
            itemBean.setCategoryName(tradeType[i]);
            tradeTypeItemBeanDls.add(itemBean);
        }

    }

    private void initScreeningCriteria(int orderBy){

    }
}
