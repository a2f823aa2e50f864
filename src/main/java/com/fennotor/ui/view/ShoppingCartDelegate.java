/*
 * Runs the shopping-cart tab, with a padded status area, a cart RecyclerView inside a
 * NestedScrollView and a set-meal button. initView creates the adapter that the data, selection
 * and getter methods all rely on, so none of them may run before it. The button starts disabled
 * and grey. setSetMealStatus switches it and, when disabling for a given item, clears that item's
 * cart selection in the adapter.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.cart.ShoppingCartAdapter;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.utils.other.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ShoppingCartDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_cart)    RecyclerView rv_cart;
    private ShoppingCartAdapter cartAdapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void initView() {
        setStatusView();
        rv_cart.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartAdapter = new ShoppingCartAdapter();
        rv_cart.setAdapter(cartAdapter);

        rv_cart.setFocusable(false);
        rv_cart.setNestedScrollingEnabled(false);

        // Passing null here only greys out and disables the button; the adapter loop is skipped.
        setSetMealStatus(false,null);
    }

    private void setStatusView(){
        View view_status = get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = view_status.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        view_status.setLayoutParams(layoutParams);
        view_status.requestLayout();
    }

    public void statusEmptyContentView(boolean isVisibility){
        setGone(R.id.rv_cart, isVisibility);
        setGone(R.id.lt_empty, !isVisibility);
    }

    public void setTopTitle(int queryItemList){
        setText(R.id.title_text,"购物车(" + queryItemList + ")");
    }

    /**
     * Chooses the red or grey background and sets the enabled state to match isShowColor. When
     * disabling with a non-null bean, only the first cart item with the same activityId is
     * deselected and passed to setKoiListBean. The list is then refreshed, even if no item
     * matched.
     */
    public void setSetMealStatus(boolean isShowColor, KoiListBean bean) {
        get(R.id.tv_set_meal).setBackground(isShowColor?getRes().getDrawable(R.drawable.bg_fb3c4c_20):getRes().getDrawable(R.drawable.bg_d2d2d2_20));
        get(R.id.tv_set_meal).setEnabled(isShowColor);
        if(!isShowColor && bean!= null){
            for (KoiListBean koiListBean : cartAdapter.getData()) {
                if(bean.getActivityId() == koiListBean.getActivityId()){
                    koiListBean.isCartSelect = false;
                    cartAdapter.setKoiListBean(koiListBean);
                    break;
                }
            }
            cartAdapter.notifyDataSetChanged();
        }
    }

    public void addData(List<KoiListBean> koiList,KoiListBean selectKoi) {
        cartAdapter.addData(koiList);
    }

    public void replaceData(List<KoiListBean> koiList,KoiListBean selectKoi) {
        cartAdapter.replaceData(koiList);
    }

    public void setDataTop() {
        ((NestedScrollView)get(R.id.nestview)).fling(0);
        ((NestedScrollView)get(R.id.nestview)).smoothScrollTo(0,0);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public ShoppingCartAdapter getCartAdapter() {
        return cartAdapter;
    }
}
