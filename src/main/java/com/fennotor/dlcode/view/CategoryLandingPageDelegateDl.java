/*
 * Drives a category landing screen made of a two-column goods grid, a horizontal row of
 * recommended categories, three filter grids and a drop-down popup list of trade types. Callers
 * push data in through setData, addData, setRecommendList, the three set…ScreenType methods and
 * updateType01Data, and get the user's choices back through two listener interfaces. Selection
 * lives in each bean's checked flag: a tap clears the flags of the relevant lists, checks the
 * tapped bean and reports its id, name or position. initView must run before any data method,
 * since it creates the adapters and the popup those methods use.
 */
package com.fennotor.dlcode.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.dlcode.adapter.CategoryListAdapterDl;
import com.fennotor.dlcode.adapter.ScreenTypeAdapter;
import com.fennotor.dlcode.adapter.TradeTypeAdapter;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;
import com.fennotor.dlcode.bean.GoodsScreeningBean;
import com.fennotor.dlcode.bean.HomeGoodListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CategoryLandingPageDelegateDl extends TitleDelegate {

    @BindView(R.id.rv_good)//商品列表
    public RecyclerView rv_good;
    @BindView(R.id.rv_recommend)//分类
    RecyclerView rv_recommend;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.empty_text)
    TextView tvEmpty;
    /**
     * Created anew on every setRecommendList call, so it stays null until the first call.
     */
    CategoryRecommendAdapterDl categoryRecommendAdapterDl;
    /**
     * Created by setGoodsList during initView; its items are replaced by setData and extended by
     * addData.
     */
    public CategoryListAdapterDl categoryListAdapterDl;

    RecommedListClickListener recommedListClickListener;

    //筛选
    @BindView(R.id.rv_current_type)//当前期分类
            RecyclerView rv_current_type;
    @BindView(R.id.rv_brand_type)//品牌
            RecyclerView rv_brand_type;
    @BindView(R.id.rv_country_type)//国家
            RecyclerView rv_country_type;
    /**
     * The three filter adapters share one selection: a tap in any of them unchecks every item in
     * all three before checking the tapped one.
     */
    private ScreenTypeAdapter screenCurrentAdapter;
    private ScreenTypeAdapter screenBrandAdapter;
    private ScreenTypeAdapter screenCountryAdapter;
    /**
     * Last tapped filter bean, from whichever of the three grids was tapped.
     */
    private GoodsScreeningBean.ListBean sectionListBean01;


    @BindView(R.id.tv_child_goods)//分类
            TextView tvTradeType;


    private String selectColor = "";

    /**
     * Hold the lists last passed to the set…ScreenType methods, including null or empty ones that
     * the adapters never receive.
     */
    private List<GoodsScreeningBean.ListBean> currentList;
    private List<GoodsScreeningBean.ListBean> brandList;
    private List<GoodsScreeningBean.ListBean> countryList;
    private TradeTypeAdapter koiTypeMainAdapter01;
    /**
     * Built once by showPopopWindowType01 and reused by each updateType01Data call.
     */
    private PopupWindow popupWindowType01;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    /**
     * Each step creates what later data calls rely on: the goods adapter, the filter adapters with
     * their tap handlers, and the popup with its adapter.
     */
    @Override
    public void initView() {
        setGoodsList();
        tvEmpty.setText("暂无数据");
        setScreenTypeList();
        showPopopWindowType01();
    }

    public void setMyTitle(String className) {
        setWhiteToolBar(className);
    }

    /**
     * Goods are laid out two per row.
     */
    private void setGoodsList() {
        rv_good.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        categoryListAdapterDl = new CategoryListAdapterDl();
        rv_good.setAdapter(categoryListAdapterDl);
    }

    /**
     * Each filter grid shows three items per row.
     */
    private void setScreenTypeList() {
        rv_brand_type.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_country_type.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_current_type.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        screenCurrentAdapter = new ScreenTypeAdapter();
        screenBrandAdapter = new ScreenTypeAdapter();
        screenCountryAdapter = new ScreenTypeAdapter();
        rv_country_type.setAdapter(screenCountryAdapter);
        rv_current_type.setAdapter(screenCurrentAdapter);
        rv_brand_type.setAdapter(screenBrandAdapter);


        screenCurrentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing first leaves exactly one checked bean across all three grids.
                resetScreen();
                sectionListBean01 = screenCurrentAdapter.getData().get(position);
                sectionListBean01.setChecked(true);
                if (onclickScreenListener != null) {
                    // Category taps report the bean id.
                    onclickScreenListener.onCategoryClick(sectionListBean01.getId());
                }
            }
        });
        screenCountryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                resetScreen();
                sectionListBean01 = screenCountryAdapter.getData().get(position);
                sectionListBean01.setChecked(true);
                if (onclickScreenListener != null) {
                    // Country taps report the bean name rather than an id, matching the String
                    // parameter of onOriginClick.
                    onclickScreenListener.onOriginClick(sectionListBean01.getName());
                }
            }
        });
        screenBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                resetScreen();
                sectionListBean01 = screenBrandAdapter.getData().get(position);
                sectionListBean01.setChecked(true);
                if (onclickScreenListener != null) {
                    onclickScreenListener.onBrandClick(sectionListBean01.getId());
                }
            }
        });


    }

    /**
     * Replaces the whole goods list, but only with a non-empty list; null or empty input leaves
     * the current items shown, so this call cannot clear the grid.
     */
    public void setData(HomeGoodListBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0)
            categoryListAdapterDl.replaceData(bean.getList());
    }

    /**
     * Appends items with the same guard, so an empty page adds nothing.
     */
    public void addData(HomeGoodListBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0)
            categoryListAdapterDl.addData(bean.getList());
    }

    /**
     * Inserts a checked recommended entry with category id 0 at the front of the caller's own
     * list, then builds a new adapter and layout manager on every call; passing the same list
     * twice leaves two such entries in it. Tapping that entry reports id 0 to the listener.
     */
    public void setRecommendList(List<CategoryRecommendItemBeanDl> list) {
        CategoryRecommendItemBeanDl ib = new CategoryRecommendItemBeanDl();
        ib.setCategoryName("推荐");
        ib.setCategoryId(0);
        ib.setChecked(true);
        list.add(0, ib);
        categoryRecommendAdapterDl = new CategoryRecommendAdapterDl();
        rv_recommend.setHasFixedSize(true);
        rv_recommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_recommend.setAdapter(categoryRecommendAdapterDl);
        categoryRecommendAdapterDl.replaceData(list);
    }

    /**
     * Unchecks every bean first, so a fresh list starts unselected; the list is stored even when
     * null or empty, but the adapter only takes a non-empty list, so an empty update leaves the
     * old items in the grid.
     */
    public void setCurrentScreenType(List<GoodsScreeningBean.ListBean> currentList) {
        if (currentList != null)
            for (GoodsScreeningBean.ListBean bean : currentList) {
                bean.setChecked(false);
            }
        this.currentList = currentList;
        if (currentList != null && currentList.size() > 0)
            screenCurrentAdapter.replaceData(currentList);
    }

    /**
     * Same rules as setCurrentScreenType, applied to the country grid.
     */
    public void setCountryScreenType(List<GoodsScreeningBean.ListBean> currentList) {
        if (currentList != null)
            for (GoodsScreeningBean.ListBean bean : currentList) {
                bean.setChecked(false);
            }
        this.countryList = currentList;
        if (currentList != null && currentList.size() > 0)
            screenCountryAdapter.replaceData(currentList);
    }

    /**
     * Same rules as setCurrentScreenType, applied to the brand grid.
     */
    public void setBrandScreenType(List<GoodsScreeningBean.ListBean> currentList) {
        if (currentList != null)
            for (GoodsScreeningBean.ListBean bean : currentList) {
                bean.setChecked(false);
            }
        this.brandList = currentList;
        if (currentList != null && currentList.size() > 0)
            screenBrandAdapter.replaceData(currentList);
    }

    public void setRecommedListClickListener(RecommedListClickListener recommedListClickListener) {
        this.recommedListClickListener = recommedListClickListener;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    //给分类关联数据的item点击添加事件

    public interface RecommedListClickListener {
        /**
         * Receives the categoryId of the tapped recommended entry, which is 0 for the entry added
         * by setRecommendList.
         */
        void onItemClick(int id);
    }

    /**
     * Unchecks every bean held by the three filter adapters and redraws all three grids; each
     * filter tap calls this before checking its own bean.
     */
    public void resetScreen() {
        for (GoodsScreeningBean.ListBean bean : screenBrandAdapter.getData()) {
            bean.setChecked(false);
        }

        for (GoodsScreeningBean.ListBean bean : screenCountryAdapter.getData()) {
            bean.setChecked(false);
        }
        for (GoodsScreeningBean.ListBean bean : screenCurrentAdapter.getData()) {
            bean.setChecked(false);
        }


        screenCurrentAdapter.notifyDataSetChanged();
        screenBrandAdapter.notifyDataSetChanged();
        screenCountryAdapter.notifyDataSetChanged();
    }

    /**
     * Inner, non-static class, so its click handler can reach the delegate's
     * recommedListClickListener.
     */
    class CategoryRecommendAdapterDl extends BaseQuickAdapter<CategoryRecommendItemBeanDl, BaseViewHolder> {

        public CategoryRecommendAdapterDl() {
            super(R.layout.item_category_recommed_dl);
        }


        @Override
        protected void convert(BaseViewHolder helper, CategoryRecommendItemBeanDl item) {
            // Both branches set the background and the text colour, because recycled rows would
            // otherwise keep the look of the row they showed before.
            TextView textView = helper.getView(R.id.tv_title);
            helper.setText(R.id.tv_title, item.getCategoryName());
            if (item.isChecked()) {
                helper.getView(R.id.tv_title).setBackgroundResource(R.drawable.bg_recommed_tv_select_dl);
                textView.setTextColor(Color.parseColor("#FE6747"));
            } else {
                helper.getView(R.id.tv_title).setBackgroundResource(R.drawable.bg_recommed_tv_dl);
                textView.setTextColor(Color.parseColor("#333333"));
            }

            // A new listener is set on each bind and captures this row's item; together the rows
            // act like a radio group over mData.
            helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChecked(false);
                    }
                    // For example, tapping the third of four entries leaves only that entry
                    // checked, redraws all rows, then reports its id.
                    item.setChecked(true);
                    notifyDataSetChanged();
                    if (recommedListClickListener != null)
                        recommedListClickListener.onItemClick(item.getCategoryId());

                }
            });
        }
    }

    //类型类型弹窗
    public void showPopopWindowType01() {
        // Builds the trade-type popup once: the content is inflated without a parent and shown
        // full width, with wrapped height, and focusable. Its rows use the same radio-style
        // checked flag as the recommended row.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentViewFilterType01 = layoutInflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        popupWindowType01 = new PopupWindow(contentViewFilterType01, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rvTypeMain = (RecyclerView) contentViewFilterType01.findViewById(R.id.rv_type_main);
        rvTypeMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiTypeMainAdapter01 = new TradeTypeAdapter();
        rvTypeMain.setAdapter(koiTypeMainAdapter01);
        koiTypeMainAdapter01.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (CategoryRecommendItemBeanDl ib : koiTypeMainAdapter01.getData()) {
                    ib.setChecked(false);
                }
                // Kept in tradeListBean01 so its name can be shown in tvTradeType after the popup
                // closes.
                tradeListBean01 = koiTypeMainAdapter01.getData().get(position);
                tradeListBean01.setChecked(true);
                koiTypeMainAdapter01.notifyDataSetChanged();
                // Dismissed before the label update and the callback, so the listener runs with
                // the popup already closed.
                popupWindowType01.dismiss();
                tvTradeType.setText(tradeListBean01.getCategoryName());
                tvTradeType.setTextColor(Color.parseColor("#F93543"));
                // Reports the row position, not the category id, so a listener that needs the id
                // has to look it up in the list it passed to updateType01Data.
                screenListener(position);
            }
        });

        // Empty dismiss listener: closing the popup changes no state here.
        popupWindowType01.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // A tap on the outer area of the popup layout closes it.
        View viewOuter01 = contentViewFilterType01.findViewById(R.id.view_outer);
        viewOuter01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType01.dismiss();
            }
        });
    }

    /**
     * Needs showPopopWindowType01 to have run already; it shows the popup below the view with id
     * ll_01 first, then loads the rows, so the list fills while the popup is visible.
     */
    public void updateType01Data(List<CategoryRecommendItemBeanDl> chaildList) {
        popupWindowType01.showAsDropDown(get(R.id.ll_01));
        koiTypeMainAdapter01.replaceData(chaildList);
    }

    private CategoryRecommendItemBeanDl tradeListBean01;

    /**
     * 点击interface
     */
    public interface onclickScreenListener {
        /**
         * Receives the position of the popup row that was tapped.
         */
        void onScreenClick(int position);

        void onCategoryClick(int id);

        void onOriginClick(String id);

        void onBrandClick(int id);
    }

    /**
     * Shares its name with the interface type and stays null until setOnclickScreenListener is
     * called; every call site checks for null, so taps made before then are silently dropped.
     */
    private onclickScreenListener onclickScreenListener;

    public void setOnclickScreenListener(onclickScreenListener onclickScreenListener) {
        this.onclickScreenListener = onclickScreenListener;
    }


    private void screenListener(int position) {
        if (onclickScreenListener != null) {
            onclickScreenListener.onScreenClick(position);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_category_landing_page_dl;
    }
}
