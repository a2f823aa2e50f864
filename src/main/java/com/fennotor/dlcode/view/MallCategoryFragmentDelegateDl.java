/*
 * Shows package goods in a two-column grid that the owner fills: setData replaces the contents and
 * addData appends a page, and both keep listBeans as a copy of what is shown. The refresh layout
 * and the list view are handed out so the owner can work with them directly.
 */
package com.fennotor.dlcode.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.dlcode.adapter.PackageGoodsListAdapterDl;
import com.fennotor.dlcode.bean.HomePackageGoodsList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryFragmentDelegateDl extends LazyloadDelegate {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Running copy of every item passed in: addData grows it and setData resets it to the new
     * list.
     */
    private List<HomePackageGoodsList.ListBean> listBeans = new ArrayList<>();

    @Override
    public void initView() {
        setGoodsList();
    }

    private void setGoodsList() {
        rv_data.setHasFixedSize(true);
        rv_data.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        categoryListAdapterDl = new PackageGoodsListAdapterDl();
        rv_data.setAdapter(categoryListAdapterDl);
    }

    PackageGoodsListAdapterDl categoryListAdapterDl;

    public void setData(List<HomePackageGoodsList.ListBean> list){
        if (list != null && list != null){
            if (list.size() > 0){
                categoryListAdapterDl.replaceData(list);
                listBeans.clear();
                listBeans.addAll(list);
            }
        }

    }

    /**
     * Appends to listBeans and hands the whole list to the adapter, so 10 items followed by a page
     * of 10 show 20; null or empty input changes nothing.
     */
    public void addData(List<HomePackageGoodsList.ListBean> list){
        if (list != null && list != null){
            if (list.size() > 0){
                listBeans.addAll(list);
                categoryListAdapterDl.replaceData(listBeans);
            }
        }
    }

    public SmartRefreshLayout getmRefresh(){
        return mRefresh;
    }

    public RecyclerView getRecycleView(){
        return rv_data;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_mall_category_dl;
    }

    @Override
    public void lazyLoad() {

    }
}
