/*
 * Shows goods in a two-column grid and recommended categories in a horizontal strip with one
 * highlighted entry. initView builds the grid adapter, and after that setData replaces and addData
 * appends pages of ActionLandingBean items. Tapping a strip entry moves the highlight to it and
 * passes its category id to the listener set through setRecommedListClickListener.
 */
package com.fennotor.dlcode.view;

import android.view.View;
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
import com.fennotor.dlcode.adapter.ActionListAdapterDl;
import com.fennotor.dlcode.bean.ActionLandingBean;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 商品分类着陆页
 */
public class CategoryLandingPageDelegateForActionDl extends TitleDelegate {

    /**
     * Receives the category id of the tapped entry in the recommended strip.
     */
    public interface RecommedListClickListener {
        void onItemClick(int categoryId);
    }

    @BindView(R.id.rv_good)
    public RecyclerView rv_good;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    private boolean isBannerAutoPlay;
    private boolean isScrollBannerAutoPlay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty_text)
    TextView tvEmpty;

    CategoryRecommendAdapterDl categoryRecommendAdapterDl;
    RecommedListClickListener recommedListClickListener;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    private String selectColor = "";
    @Override
    public void initView() {
        setGoodsList();
    }

    public void setMyTitle(String title){
        setWhiteToolBar(title);
    }

    ActionListAdapterDl categoryListAdapterDl;

    /**
     * Creates the adapter that setData and addData write into, so initView must run before either
     * of them.
     */
    private void setGoodsList() {
        rv_good.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        categoryListAdapterDl = new ActionListAdapterDl();
        rv_good.setAdapter(categoryListAdapterDl);
    }

    /**
     * A null bean, a null list or an empty list leaves the grid as it is rather than clearing it.
     */
    public void setData(ActionLandingBean bean){
        if (bean != null && bean.getList() != null){
            if (bean.getList().size() > 0){
                categoryListAdapterDl.replaceData(bean.getList());
            }
        }

    }

    /**
     * Appends after the items already shown, with the same guards as setData; a page of 10 after a
     * first page of 10 shows 20 cells.
     */
    public void addData(ActionLandingBean bean){
        if (bean != null && bean.getList() != null){
            if (bean.getList().size() > 0){
                categoryListAdapterDl.addData(bean.getList());
            }
        }
    }

    /**
     * Builds a fresh adapter on each call, and the starting highlight comes from the items' own
     * checked flags.
     */
    public void setRecommendList(List<CategoryRecommendItemBeanDl> list){
        categoryRecommendAdapterDl = new CategoryRecommendAdapterDl();
        rv_recommend.setHasFixedSize(true);
        rv_recommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_recommend.setAdapter(categoryRecommendAdapterDl);
        categoryRecommendAdapterDl.replaceData(list);
    }

    class CategoryRecommendAdapterDl extends BaseQuickAdapter<CategoryRecommendItemBeanDl, BaseViewHolder> {
        public CategoryRecommendAdapterDl() {
            super(R.layout.item_category_recommed_dl);
        }
        @Override
        protected void convert(BaseViewHolder holder, final CategoryRecommendItemBeanDl item) {
            holder.setText(R.id.tv_title, item.getCategoryName());
            // The background is chosen from the checked flag on every bind, so a recycled row
            // never keeps an old highlight.
            if (item.isChecked()){
                holder.getView(R.id.tv_title).setBackgroundResource(R.drawable.bg_recommed_tv_select_dl);
            }else {
                holder.getView(R.id.tv_title).setBackgroundResource(R.drawable.bg_recommed_tv_dl);
            }
            holder.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking all items and then checking the tapped one leaves exactly one
                    // checked; the full refresh redraws the old highlight away before the
                    // listener, if one is set, is told.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChecked(false);
                    }
                    item.setChecked(true);
                    notifyDataSetChanged();
                    if (recommedListClickListener != null){
                        recommedListClickListener.onItemClick(item.getCategoryId());
                    }
                }
            });
        }
    }

    public void setRecommedListClickListener(RecommedListClickListener recommedListClickListener) {
        this.recommedListClickListener = recommedListClickListener;
    }

    /**
     * Hands out the bound refresh layout, which is null once the binding has been cleared.
     */
    public SmartRefreshLayout getmRefresh(){
        return mRefresh;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_landing_page_dl;
    }

}
