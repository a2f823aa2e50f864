/*
 * Shows a shelf landing page. Its banner image and title come from the HomeShelfBeanDl passed to
 * newInstance, getLightLessonHomeDto fetches a paged goods list, and queryCategoryList fetches the
 * category filters. Each sort control exists twice, once in the header and once in a floating bar
 * (ll_03). The floating bar becomes visible once scrolling passes the header height that getHetght
 * measures. Both copies share one handler, so their icons stay in step. pageIndex, allPages,
 * orderBy, sortBy and categoryId are shared by the click, refresh and load-more paths and the
 * response callback. Every sort or filter change resets pageIndex to 1, so the next response
 * replaces the list instead of appending to it.
 */
package com.fennotor.dlcode.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.main.BannerNewBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.dlcode.bean.ActionLandingBean;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;
import com.fennotor.dlcode.bean.HomeShelfBeanDl;
import com.fennotor.dlcode.utils.MyNestedScrollView;
import com.fennotor.dlcode.view.ActionLandingPageDelegateDl;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc 活动落地页
 */
@ViewBinderRouter(viewDelegate = ActionLandingPageDelegateDl.class,
        dataBinder = {})
public class ActionLandingPageActivityDl extends BaseActivity<ActionLandingPageDelegateDl>
        implements View.OnClickListener , OnRefreshLoadMoreListener, MyNestedScrollView.MyNestedScrollViewListener {
    private List<BannerNewBean> bannerList;
    // Replaced by each non-null goods-list response.
    private ActionLandingBean lightLessonListBean = new ActionLandingBean();
    // 1-based page number sent with each request. It is rolled back by one when a load-more
    // request fails.
    private int pageIndex = 1;
    // Total page count from the latest response. It stays 0 until the first success.
    private int allPages;
    // 标签的条件
    private String searchString;
    // Header height in pixels, measured after layout. It is the scroll threshold for showing the
    // floating filter bar.
    private int height;
    // The sale flag starts true, so the first sale tap flips it to false and sends sortBy 2. The
    // price flag starts false, so the first price tap sends sortBy 1.
    private boolean isSaleTop = true;
    private boolean isPriceTop = false;
    private int orderBy = 1;
    private int sortBy = 1;
    // 0 means no category filter, and getLightLessonHomeDto then leaves the parameter out. The
    // "全部" entry carries 0, so choosing it clears the filter.
    private int categoryId;
    // 外部传入的 参数
    private HomeShelfBeanDl homeShelfBeanDl;
    // Starts empty. After queryCategoryList succeeds it holds the server list with a "全部" entry
    // inserted at index 0, which shifts every server item up one position.
    private List<CategoryRecommendItemBeanDl> categoryRecommendItemBeanDls = new ArrayList<>();

    // The bean is stored under "intent_01". initBasics reads that key back with
    // getSerializableExtra.
    public static void newInstance(Context context, HomeShelfBeanDl homeShelfBeanDl) {
        Intent intent = new Intent(context, ActionLandingPageActivityDl.class);
        intent.putExtra("intent_01", homeShelfBeanDl);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each header button and its floating copy share a case, so either tap updates both icons
        // and issues the same request.
        switch (v.getId()) {
            // 价格
            case R.id.rl_price:
            case R.id.rl_price_float:
                // Each tap reverses the direction. Here true maps to sortBy 1 with the up icon,
                // and false maps to sortBy 2.
                isPriceTop = !isPriceTop;
                if (isPriceTop) {
                    sortBy = 1;
                    getViewDelegate().get(R.id.img_price).setBackgroundResource(R.mipmap.ic_brand_landing_price_up);
                    getViewDelegate().get(R.id.img_price_float).setBackgroundResource(R.mipmap.ic_brand_landing_price_up);
                } else {
                    sortBy = 2;
                    getViewDelegate().get(R.id.img_price).setBackgroundResource(R.mipmap.ic_brand_landing_price);
                    getViewDelegate().get(R.id.img_price_float).setBackgroundResource(R.mipmap.ic_brand_landing_price);
                }
                orderBy = 2;
                // Going back to page 1 makes onSuccess call setData and replace the list rather
                // than append to it.
                pageIndex = 1;
                getLightLessonHomeDto();
                break;
            // 销量
            case R.id.rl_sale:
            case R.id.rl_sale_float:
                isSaleTop = !isSaleTop;
                if (isSaleTop) {
                    sortBy = 1;
                    getViewDelegate().get(R.id.img_sale).setBackgroundResource(R.mipmap.ic_brand_landing_price_up);
                    getViewDelegate().get(R.id.img_sale_float).setBackgroundResource(R.mipmap.ic_brand_landing_price_up);
                } else {
                    sortBy = 2;
                    getViewDelegate().get(R.id.img_sale).setBackgroundResource(R.mipmap.ic_brand_landing_price);
                    getViewDelegate().get(R.id.img_sale_float).setBackgroundResource(R.mipmap.ic_brand_landing_price);
                }
                orderBy = 1;
                pageIndex = 1;
                getLightLessonHomeDto();
                break;
            // 最新的课程
            case R.id.tv_last:
            case R.id.tv_last_float:
                // Newest order has no direction toggle; sortBy is always reset to 1.
                pageIndex = 1;
                orderBy = 3;
                sortBy = 1;
                getLightLessonHomeDto();
                break;

            // 点击标签
            case R.id.rl_hot_tag:
                // 打开搜索列表
                SearchListActivityDl.newInstance("");
                break;
            // Both calls pass the same category list. The header button passes 1 and the floating
            // one passes 2.
            case R.id.rl_child_goods:
                getViewDelegate().updateType01Data(categoryRecommendItemBeanDls, 1);
                break;
            case R.id.rl_child_goods_float:
                getViewDelegate().updateType01Data(categoryRecommendItemBeanDls, 2);
                break;

        }
    }

    @Override
    protected void initBasics() {

        // 获取所有传进来的数据
        Intent intent = getIntent();
        if (intent != null) {
            // 板块按钮对象
            homeShelfBeanDl = (HomeShelfBeanDl) intent.getSerializableExtra("intent_01");
            // These lines, and both requests below, dereference homeShelfBeanDl, so they rely on
            // the extra that newInstance sets.
            LoaderManager.getLoader().loadNet(((ImageView) getViewDelegate().get(R.id.image_ad)), homeShelfBeanDl.getShelfImageUrl());
            getViewDelegate().setMyTitle(homeShelfBeanDl.getShelfTitle());
        }
        // The goods list and the category list are requested in parallel. getHetght only registers
        // a layout listener, so the height is not yet known when this method returns.
        getLightLessonHomeDto();
        queryCategoryList();
        getHetght();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pages advance only while below allPages, which comes from the last response. Before the
        // first response allPages is 0, so load-more just finishes.
        if (pageIndex < allPages) {
            pageIndex++;
            getLightLessonHomeDto();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Also reached through autoRefresh when a category is picked, so a new categoryId is
        // always fetched from page 1.
        pageIndex = 1;
        getLightLessonHomeDto();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // 点击了右标题
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(ActionLandingPageActivityDl.this, "分享");
            }
        });
        // position indexes the list that includes the leading "全部" entry, so position 0 yields
        // categoryId 0. autoRefresh then triggers onRefresh.
        getViewDelegate().setOnclickScreenListener(new ActionLandingPageDelegateDl.onclickScreenListener() {
            @Override
            public void onclick(int position) {
                categoryId = categoryRecommendItemBeanDls.get(position).getCategoryId();
                getViewDelegate().getmRefresh().autoRefresh();
            }
        });

        // 点击了标签
        getViewDelegate().get(R.id.rl_hot_tag).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_sale).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_price).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_last).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_screen).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_child_goods).setOnClickListener(this);
        // 浮动的价格
        getViewDelegate().get(R.id.rl_sale_float).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_price_float).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_last_float).setOnClickListener(this);
        getViewDelegate().get(R.id.tv_screen_float).setOnClickListener(this);
        getViewDelegate().get(R.id.rl_child_goods_float).setOnClickListener(this);

    }

    /**
     * 获取课程
     *
     */
    private void getLightLessonHomeDto() {
        RequestParams params = new RequestParams();
        // shelfId comes from the intent bean. pageSize is the shared RelyConfig value.
        params.addParams("shelfId", homeShelfBeanDl.getHomeShelfId());
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // 排序方向，随按钮切换为 1 或 2
        params.addParams("sortBy", sortBy);
        // 1 销量，2 价格，3 最新
        params.addParams("orderBy", orderBy);
        if (categoryId != 0) {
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
                if (lightLessonListBean != null) {
                    ActionLandingPageActivityDl.this.lightLessonListBean = lightLessonListBean;
                    allPages = lightLessonListBean.getPages();
                    // A first page ends the refresh animation and replaces the data. Later pages
                    // are appended. For example, with allPages 3, a successful page 3 switches the
                    // footer to its no-more-data state.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh();
                        getViewDelegate().setData(lightLessonListBean);
                    } else {
                        getViewDelegate().addData(lightLessonListBean);
                        // 判断页数展示收起布局
                        if (pageIndex == allPages) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().finishLoadMore();
                        }
                    }
                } else {
                    // With a null body, both the refresh and the load-more states are ended,
                    // because either one may be in progress.
                    getViewDelegate().getmRefresh().finishRefresh();
                    getViewDelegate().getmRefresh().finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                // On failure the page number is rolled back. If page 3 fails, pageIndex returns to
                // 2, so the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                    getViewDelegate().getmRefresh().finishLoadMore();
                } else {
                    getViewDelegate().getmRefresh().finishRefresh();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Progress is hidden here and also in onError, so on an error it is hidden twice.
                hiddProcess();
            }
        });
    }

    // 监听滚动的数据
    @Override
    public void onScrollChanged(MyNestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 获取滚动条距离顶部的值
        if (scrollY <= height) {
            // 隐藏筛选
            getViewDelegate().get(R.id.ll_03).setVisibility(View.INVISIBLE);
        } else {
            // 显示浮动筛选
            getViewDelegate().get(R.id.ll_03).setVisibility(View.VISIBLE);
        }
    }

    private void getHetght() {
        ViewTreeObserver vto = getViewDelegate().get(R.id.ll_head).getViewTreeObserver();
        // The listener stays registered, so every layout pass re-reads the header height and sets
        // the scroll listener again. Scrolling is only tracked after the first layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = getViewDelegate().get(R.id.ll_head).getHeight();
                getViewDelegate().myNestedScrollView.setScrollViewListener(ActionLandingPageActivityDl.this);
            }
        });
    }

    /**
     * 获取实物品类表
     */
    private void queryCategoryList(){
        RequestParams params = new RequestParams();
        // shelfId comes from the intent bean, so this call has the same precondition as the
        // goods-list request.
        params.addParams("homeId", 20);
        params.addParams("shelfId", homeShelfBeanDl.getHomeShelfId());
        getRequest().getQueryCategoryList(this, params, new ResponseCallback<List<CategoryRecommendItemBeanDl>>() {
            @Override
            public void onStart(Request<List<CategoryRecommendItemBeanDl>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<CategoryRecommendItemBeanDl> listBeans) {
                if (listBeans != null) {
                    // Only a non-null list replaces the field. On a null list or an error the
                    // field stays an empty list.
                    categoryRecommendItemBeanDls = listBeans;
                    CategoryRecommendItemBeanDl beanDl = new CategoryRecommendItemBeanDl();
                    beanDl.setChecked(true);
                    beanDl.setCategoryId(0);
                    beanDl.setCategoryName("全部");
                    // Inserted at index 0 and pre-checked, so "全部" is the default selection and
                    // maps to categoryId 0.
                    categoryRecommendItemBeanDls.add(0, beanDl);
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

}
