/*
 * Shows a paged, sortable list of goods for one shelf, which newInstance passes in as intent
 * extras. Every user action (sort buttons, a pick in the recommend list, pull-to-refresh,
 * load-more) changes the shared fields pageIndex, orderBy, sortBy and categoryId, then calls
 * getLightLessonHomeDto, which sends those fields as request parameters. A response for page 1
 * replaces the list and a response for a later page is appended to it. The page count in the
 * response limits load-more, and a failed load steps pageIndex back so the same page is asked for
 * again.
 */
package com.fennotor.dlcode.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.main.BannerNewBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.dlcode.bean.ActionLandingBean;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;
import com.fennotor.dlcode.bean.HomeGoodListBean;
import com.fennotor.dlcode.view.CategoryLandingPageDelegateForActionDl;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = CategoryLandingPageDelegateForActionDl.class
)
public class CategoryLandingPageActivityForActionDl extends BaseActivity<CategoryLandingPageDelegateForActionDl> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Set by queryCategoryList to the fetched categories, with a "推荐" entry added at index 0.
    List<CategoryRecommendItemBeanDl> categoryRecommendItemBeanDls;
     /**
     * 广告位
     */
    private List<BannerNewBean> bannerList;

    // Read from extra "intent_01" in initBasics, 0 if the extra is absent; sent with every list
    // request.
    private int shelfId;

     /**
     *  课程列表
     */
    private HomeGoodListBean lightLessonListBean=new HomeGoodListBean();
    private String title;

    // 1-based page number; every sort, category or refresh action resets it to 1 so the next
    // response replaces the list.
    private int  pageIndex=1;
    // Total page count, taken from each non-empty response; onLoadMore and onSuccess compare
    // pageIndex against it.
    private int  allPages;
    // The two direction flags toggle independently, and each one decides sortBy only when its own
    // button is tapped.
    private boolean isSaleTop=true;
    private boolean isPriceTop=false;

    // onClick sets 1 for the sales button, 2 for the price button and 3 for tv_last.
    private int  orderBy=1;
    private int  sortBy=1; //1: 升序，2：降序

    // 0 means no category filter, because getLightLessonHomeDto leaves the parameter out when it
    // is 0.
    private int  categoryId;

    private String searchString;

    // The extra keys here must match the ones initBasics reads.
    public static void newInstance(Context context, int shelfId,String title) {
        Intent intent = new Intent(context, CategoryLandingPageActivityForActionDl.class);
        intent.putExtra("intent_01",shelfId);
        intent.putExtra("intent_02",title);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_hot_tag:  // 搜索
                // Opens search with an empty keyword and closes this page.
                SearchListActivityDl.newInstance("");
                finish();
                break;
            case R.id.rl_sale:  // 销量
                // isSaleTop starts true, so the first tap makes it false, giving sortBy 2 and the
                // plain icon; a second tap restores sortBy 1 and the up icon.
                isSaleTop=!isSaleTop;
                if (isSaleTop){
                    sortBy=1;
                    getViewDelegate().get(R.id.img_sale).setBackgroundResource(R.mipmap.ic_brand_landing_price_up);
                }else {
                    sortBy=2;
                    getViewDelegate().get(R.id.img_sale).setBackgroundResource(R.mipmap.ic_brand_landing_price);
                }
                orderBy=1;
                // Starts the new order from the first page, so the response replaces the current
                // list instead of being appended.
                pageIndex=1;
                getLightLessonHomeDto();
                break;
            case R.id.rl_price: // 价格
                // isPriceTop starts false, so the first tap gives sortBy 1 with the up icon.
                isPriceTop=!isPriceTop;
                if (isPriceTop){
                    sortBy=1;
                    getViewDelegate().get(R.id.img_price).setBackgroundResource(R.mipmap.ic_brand_landing_price_up);
                }else {
                    sortBy=2;
                    getViewDelegate().get(R.id.img_price).setBackgroundResource(R.mipmap.ic_brand_landing_price);
                }
                orderBy=2;
                pageIndex=1;
                getLightLessonHomeDto();
                break;
            case R.id.tv_last:
                // Always ascending, and neither arrow icon is changed.
                pageIndex=1;
                orderBy=3;
                sortBy=1;
                getLightLessonHomeDto();
                break;
            default:
                break;
        }

    }

    private void initScreeningCriteria(int id) {

    }

    @Override
    protected void initBasics() {
        Intent intent = getIntent();
        if (intent != null) {
            // The title is only replaced when the extra is present.
            if(intent.getStringExtra("intent_02")!=null){
                getViewDelegate().setMyTitle(intent.getStringExtra("intent_02"));
            }
            shelfId = intent.getIntExtra("intent_01",0);
        }
        // First load, with the defaults page 1, orderBy 1, sortBy 1 and no category.
        getLightLessonHomeDto();

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With allPages 3 and pageIndex 2, the index becomes 3 and loads; once it is at 3, only
        // the load-more spinner is stopped.
        if(pageIndex < allPages){
            pageIndex+=1;
            getLightLessonHomeDto();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Keeps the current sort and category, and reloads from page 1.
        pageIndex=1;
        getLightLessonHomeDto();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // This activity handles both pull-to-refresh and load-more.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button only shows a toast.
                ToastUtils.showToast(CategoryLandingPageActivityForActionDl.this,"分享");
            }
        });
        getViewDelegate().get(R.id.rl_hot_tag).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_sale).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_price).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_last).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_screen).setOnClickListener(this);

        getViewDelegate().setRecommedListClickListener(new CategoryLandingPageDelegateForActionDl.RecommedListClickListener() {
            @Override
            public void onItemClick(int productId) {
                // The id passed by the delegate becomes the category filter, and the reload starts
                // at page 1.
                categoryId = productId;
                pageIndex = 1;
                getLightLessonHomeDto();
            }
        });

    }

    /**
     * 加载货架商品列表
     */
    private void getLightLessonHomeDto() {
        // Builds the request from the current field values; the page size comes from
        // RelyConfig.PAGESIZE.
        RequestParams params = new RequestParams();
        params.addParams("shelfId", shelfId);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("sortBy", sortBy);
        params.addParams("orderBy", orderBy);
        if (categoryId != 0){
            params.addParams("categoryId", categoryId);
        }
        getRequest().getHomeShelfGoodsList(this, params, new ResponseCallback<ActionLandingBean>() {
            @Override
            public void onStart(Request<ActionLandingBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ActionLandingBean lightLessonListBean) {
                // A null bean, a null list or an empty list all fall through to the empty view.
                if (lightLessonListBean != null&&lightLessonListBean.getList()!=null&&lightLessonListBean.getList().size()>0) {
                    getViewDelegate().get(R.id.lt_empty).setVisibility(View.GONE);
                    getViewDelegate().rv_good.setVisibility(View.VISIBLE);
                    allPages = lightLessonListBean.getPages();
                    // Page 1 (first load, refresh or a new sort) replaces the data; any later page
                    // is appended.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh();
                        getViewDelegate().setData(lightLessonListBean);
                    } else {
                        getViewDelegate().addData(lightLessonListBean);
                        // For example, with allPages 3, loading page 3 switches the footer to the
                        // no-more-data state.
                        if(pageIndex == allPages){
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        }else {
                            getViewDelegate().getmRefresh().finishLoadMore();
                        }
                    }
                }else {
                    // allPages keeps its previous value here, and both refresh and load-more
                    // spinners are stopped.
                    getViewDelegate().get(R.id.lt_empty).setVisibility(View.VISIBLE);
                    getViewDelegate().rv_good.setVisibility(View.GONE);
                    getViewDelegate().getmRefresh().finishRefresh();
                    getViewDelegate().getmRefresh().finishLoadMore();
                }

            }

            @Override
            public void onError(ApiException error) {
                hiddProcess();
                // Undoes the increment from onLoadMore, so if loading page 3 fails, pageIndex
                // returns to 2 and the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                getViewDelegate().getmRefresh().finishRefresh();
                getViewDelegate().getmRefresh().finishLoadMore();
                ToastUtils.showToast(CategoryLandingPageActivityForActionDl.this, error.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // Fetches the category list for homeId 20 and gives it to the view with a checked "推荐" entry
    // (id 0) in front.
    private void queryCategoryList() {
        RequestParams params = new RequestParams();
        params.addParams("homeId", 20);
        getRequest().getQueryCategoryList(this, params, new ResponseCallback<List<CategoryRecommendItemBeanDl>>() {
            @Override
            public void onStart(Request<List<CategoryRecommendItemBeanDl>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<CategoryRecommendItemBeanDl> categoryRecommendItemBeanDls) {
                if (categoryRecommendItemBeanDls != null) {
                    CategoryLandingPageActivityForActionDl.this.categoryRecommendItemBeanDls = categoryRecommendItemBeanDls;
                    CategoryRecommendItemBeanDl categoryRecommendItemBean=new CategoryRecommendItemBeanDl();
                    categoryRecommendItemBean.setChecked(true);categoryRecommendItemBean.setCategoryName("推荐");categoryRecommendItemBean.setCategoryId(0);
                    // The entry is inserted into the returned list itself, which is the same list
                    // object stored in the field above.
                    categoryRecommendItemBeanDls.add(0,categoryRecommendItemBean);
                    getViewDelegate().setRecommendList(categoryRecommendItemBeanDls);
                }
            }

            @Override
            public void onError(ApiException error) {
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


}
