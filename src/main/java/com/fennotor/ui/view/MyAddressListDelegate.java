/*
 * Shows the user's shipping addresses in a vertical list inside a pull-to-refresh layout,
 * switching between the list and an empty-state view. initView() sets up the list and its adapter,
 * which must happen before setAddressData() feeds it rows. The refresh layout and adapter are
 * exposed to callers that drive loading.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MyAddressAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.my.AddressListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyAddressListDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_address)
    RecyclerView rv_address ;
    @BindView(R.id.lt_empty)
    LinearLayout lt_empty ;
    private MyAddressAdapter addressAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("收货地址");
        // Auto-measure is turned on and nested scrolling is turned off so the list sizes to its
        // content and scrolls with its parent, not on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_address.setLayoutManager(linearLayoutManager);
        rv_address.setHasFixedSize(true);
        rv_address.setNestedScrollingEnabled(false);
        rv_address.setFocusable(false);
        addressAdapter = new MyAddressAdapter();
        rv_address.setAdapter(addressAdapter);
    }

    /**
     * Expects a non-null list. An empty list only switches to the empty view and leaves the
     * adapter's earlier rows in place, hidden.
     */
    public void setAddressData(List<AddressListBean> addressListBeans){
        if (addressListBeans.size() > 0) {
            addressAdapter.replaceData(addressListBeans);
            statusContentView();
        } else {
            statusEmptyContentView();
        }
    }

    /**
     * This method and statusContentView() always set opposite visibilities, so the list and the
     * empty view are never shown together.
     */
    public void statusEmptyContentView() {
        rv_address.setVisibility(View.GONE);
        lt_empty.setVisibility(View.VISIBLE);
    }

    public void statusContentView() {
        rv_address.setVisibility(View.VISIBLE);
        lt_empty.setVisibility(View.GONE);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Replaces the field that the binding filled, so getSmartRefreshLayout() returns the
     * replacement from then on.
     */
    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public MyAddressAdapter getAddressAdapter() {
        return addressAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address_list;
    }
}
