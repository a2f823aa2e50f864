/*
 * Runs a brand landing page with an image carousel and page indicator, a category and price header
 * that also has a floating copy, and a two-column goods grid inside a nested scroll view with
 * refresh support. initView creates the grid adapter and the category popup, and the other public
 * methods rely on both. Goods pages arrive through setData, which replaces, and addData, which
 * appends to the kept listBeans. Banners arrive through setBannerList. updateType01Data opens the
 * popup, prepends an extra checked entry and fills the rows. A row tap checks that row, updates
 * both category labels and passes its position to the registered listener.
 */
package com.fennotor.dlcode.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.comm.EventConstants;
import com.fennotor.dlcode.adapter.CategoryListAdapterDl;
import com.fennotor.dlcode.adapter.RecommendScreenTypeAdapter;
import com.fennotor.dlcode.bean.BannerDetailNewBeanDl;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;
import com.fennotor.dlcode.bean.HomeGoodListBean;
import com.fennotor.dlcode.utils.BannerNewBeanDl;
import com.fennotor.dlcode.utils.MyNestedScrollView;
import com.fennotor.dlcode.utils.PageIndicatorView;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.pelvivel.banner.Banner;
import com.pelvivel.banner.loader.BannerEntry;
import com.pelvivel.banner.loader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.qiyi.video.svg.Andromeda;
import org.qiyi.video.svg.event.Event;

public class BrandLandingPageDelegateDl extends TitleDelegate {
    /**
     * Colour string published by the scroll handler while the previous scroll offset is within the
     * top band.
     */
    private String selectColor = "";
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    @BindView(R.id.rt_searchar)
    RelativeLayout rt_searchar;
    @BindView(R.id.rt_searchar_float)
    RelativeLayout rt_searchar_float;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ic_main_top_scan)
    ImageView ic_main_top_scan;
    @BindView(R.id.page_indicator)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.img_category)
    ImageView img_category;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.nestview)
    public MyNestedScrollView myNestedScrollView;
    private boolean isBannerAutoPlay;
    /**
     * Set to true after a scroll near the top stopped the carousel, and to false after a scroll
     * past the threshold restarted it.
     */
    private boolean isScrollBannerAutoPlay;
    /**
     * Running copy of all grid items. addData appends here and passes the full list to the
     * adapter.
     */
    private List<HomeGoodListBean.ListBean> listBeans = new ArrayList<>();


    private RecommendScreenTypeAdapter koiTypeMainAdapter01;
    private PopupWindow popupWindowType01;
    private CategoryRecommendItemBeanDl sectionListBean01;
    /**
     * Receives the index of the chosen category row. It may stay null.
     */
    private onclickScreenListener onclickScreenListener;
    CategoryListAdapterDl categoryListAdapterDl;
    @BindView(R.id.ic_main_top_scan_float)
    ImageView ic_main_top_scan_float;
    @BindView(R.id.img_category_float)
    ImageView img_category_float;
    @BindView(R.id.tv_category_float)
    TextView tv_category_float;
    @BindView(R.id.img_price_float)
    ImageView img_price_float;
    @BindView(R.id.tv_price_float)
    TextView tv_price_float;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        // The grid and the popup must exist before any data or popup call.
        setGoodsList();
        showPopopWindowType01();
    }

    public void setToolBar(String title){
        setWhiteToolBar(title);
    }

    /**
     * Compares oldScrollY, not scrollY, with dipTopx(200). If that value is 400, a move from 390
     * to 410 still counts as near the top, and only the next callback, with oldScrollY at 410,
     * switches. Past the threshold the handler publishes a fixed colour and starts autoplay; at or
     * below it, it publishes selectColor and stops autoplay. An event goes out on every scroll
     * callback.
     */
    private void initListener() {
        NestedScrollView nestview = (NestedScrollView) get(R.id.nestview);
        nestview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑至指定位置
                if (oldScrollY > dipTopx(200)) {
                    Bundle data = new Bundle();
                    // Each event carries the state code and a colour under the intent_01 key,
                    // published on the APP_STATE_ALL channel through Andromeda.
                    data.putInt("state", EventConstants.MSG_TYPE_UPDATE_TOP_STATUS_BG_COLOR);
                    data.putString("intent_01", "#81D7CF");
                    Andromeda.publish(new Event("APP_STATE_ALL", data));
                    banner.startAutoPlay();
                    isScrollBannerAutoPlay = false;
                } else {
                    Bundle data = new Bundle();
                    data.putInt("state", EventConstants.MSG_TYPE_UPDATE_TOP_STATUS_BG_COLOR);
                    data.putString("intent_01", selectColor);
                    Andromeda.publish(new Event("APP_STATE_ALL", data));
                    banner.stopAutoPlay();
                    isScrollBannerAutoPlay = true;
                }
            }
        });
    }


    /**
     * Fills the carousel from topList. The indicator is sized to the entry count, each banner URL
     * is wrapped with an empty second field, and Glide loads each page with automatic disk
     * caching. An empty list hides the carousel instead.
     */
    public void setBannerList(List<BannerDetailNewBeanDl> topList) {
        if (topList.size() > 0) {
            pageIndicatorView.initIndicator(topList.size());
            banner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            List<BannerNewBeanDl> imagesStrings = new ArrayList<>();
            for (BannerDetailNewBeanDl activityDetailBean : topList) {
                images.add(activityDetailBean.getBannerUrl());
                imagesStrings.add(new BannerNewBeanDl(activityDetailBean.getBannerUrl(), ""));
            }
            // This event carries only the state code and no intent_01 colour.
            Bundle data = new Bundle();
            data.putInt("state", EventConstants.MSG_TYPE_UPDATE_TOP_STATUS_BG_COLOR);
            Andromeda.publish(new Event("APP_STATE_ALL", data));
            banner.setBannerLoader(new ImageLoader() {
                @Override
                public void loadView(Context context, BannerEntry banner, int position, View bannerView) {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    Glide.with(context)
                            .load(banner.getBannerPath())
                            .apply(options)
                            .into((ImageView) bannerView);
                }
            });
            banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                @Override
                public void onBannerClick(int position) {
                    // Only entries whose type equals GOODS open a detail screen, using their
                    // business id. Other types do nothing on tap. The click position indexes
                    // topList directly, in the same order the paths were loaded.
                    if (topList.get(position).getBannerType().equals("GOODS")) {
                        KoiDetailsNewActivity.newInstance(getActivity(), topList.get(position).getBusinessId());
                    }
                }
            });
            banner.setBannerPagerChangedListener(new Banner.OnBannerSimplePagerListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the indicator's selected page in step with the visible carousel page.
                    pageIndicatorView.setSelectedPage(position);
                    Log.d("hsl777", "onPageSelected: ==>" + position);
                }
            });
            banner.loadImagePaths(imagesStrings);
        } else {
            banner.setVisibility(View.GONE);
        }
    }


    public Banner getMain_bar() {
        return banner;

    }

    public void setBannerAutoPlay(boolean isBannerAutoPlay) {
        this.isBannerAutoPlay = isBannerAutoPlay;
    }


    private void setGoodsList() {
        //设置RecyclerView 对性能的提升
        rv_good.setHasFixedSize(true);
        //创建一个两列的网格布局管理器
        rv_good.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        //创建适配器，并且设置
        categoryListAdapterDl = new CategoryListAdapterDl();
        rv_good.setAdapter(categoryListAdapterDl);
        // Nested scrolling is turned off, so the outer scroll view handles all vertical scrolling
        // of the grid.
        rv_good.setNestedScrollingEnabled(false);
    }

    /**
     * Replaces the grid and resets listBeans to the same page. A null bean or an empty list
     * changes nothing, so the earlier items stay.
     */
    public void setData(HomeGoodListBean bean) {
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                categoryListAdapterDl.replaceData(bean.getList());
                listBeans.clear();
                listBeans.addAll(bean.getList());
            }
        }
    }

    /**
     * Appends a later page. For example, 20 shown plus 10 new makes listBeans 30, and the adapter
     * receives all 30. Null or empty pages are ignored.
     */
    public void addData(HomeGoodListBean bean) {
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                listBeans.addAll(bean.getList());
                categoryListAdapterDl.replaceData(listBeans);
            }
        }
    }

    /**
     * Reads the default display's metrics through the window service and returns its width in
     * pixels. It is static, so any context will do.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * The popup is focusable, spans the full width and sizes its height to its content. Its rows
     * come from updateType01Data.
     */
    public void showPopopWindowType01() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        popupWindowType01 = new PopupWindow(view, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type_main = view.findViewById(R.id.rv_type_main);
        rv_type_main.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiTypeMainAdapter01 = new RecommendScreenTypeAdapter();
        rv_type_main.setAdapter(koiTypeMainAdapter01);
        koiTypeMainAdapter01.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every row's check flag first, so only the tapped row stays checked.
                // notifyDataSetChanged then redraws all rows.
                List<CategoryRecommendItemBeanDl> sectionListBeans = koiTypeMainAdapter01.getData();
                for (CategoryRecommendItemBeanDl sectionListBean : sectionListBeans) {
                    sectionListBean.setChecked(false);
                }
                sectionListBean01 = koiTypeMainAdapter01.getData().get(position);
                sectionListBean01.setChecked(true);
                koiTypeMainAdapter01.notifyDataSetChanged();
                popupWindowType01.dismiss();
                // Both the normal and the floating label get the chosen name, so the two headers
                // match.
                tv_category.setText(sectionListBean01.getCategoryName());
                tv_category_float.setText(sectionListBean01.getCategoryName());
                screenListener(position);
            }
        });
        popupWindowType01.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Tapping view_outer closes the popup without a choice.
        view.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType01.dismiss();
            }
        });
    }

    public void setOnclickScreenListener(onclickScreenListener onclickScreenListener) {
        this.onclickScreenListener = onclickScreenListener;
    }

    private void screenListener(int position) {
        if (onclickScreenListener != null) {
            onclickScreenListener.onclick(position);
        }
    }

    public void updateType01Data(List<CategoryRecommendItemBeanDl> list, int type) {
        // When type is 1 the popup anchors under rt_top_view; any other value anchors it under
        // rt_top_view_float. The popup is shown before its rows change.
        if (type == 1) {
            popupWindowType01.showAsDropDown(get(R.id.rt_top_view));
        } else {
            popupWindowType01.showAsDropDown(get(R.id.rt_top_view_float));
        }
        // With a non-empty list, a checked "全部" entry with category id 0 is inserted at index 0 of
        // the caller's own list. This shifts every position by one: for incoming A and B, tapping
        // A reports 1 and tapping the inserted entry reports 0. Incoming items keep their own
        // check flags. Passing the same list object again adds another such entry. A null or empty
        // list leaves the previous rows.
        if (list != null && list.size() > 0) {
            CategoryRecommendItemBeanDl sectionListBean = new CategoryRecommendItemBeanDl();
            sectionListBean.setChecked(true);
            sectionListBean.setCategoryId(0);
            sectionListBean.setCategoryName("全部");
            list.add(0, sectionListBean);
            koiTypeMainAdapter01.replaceData(list);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_landing_page_dl;


    }

    /**
     * The parameter is the tapped row's index in the popup adapter, counting the inserted first
     * entry.
     */
    public interface onclickScreenListener {
        void onclick(int type);
    }
}
