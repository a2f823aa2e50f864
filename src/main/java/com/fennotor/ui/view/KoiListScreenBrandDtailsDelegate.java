/*
 * Brand detail screen. setData titles the toolbar from the brand name and loads the brand image
 * into the background. replaceData and addData pass item lists to the adapter, and two status
 * methods toggle the empty placeholder and a divider line. statusTaskContentView reads the
 * placeholder's visibility, so it should follow statusEmptyContentView.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.KoiScreenListZCAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.BrandBean;
import com.fennotor.bean.koi.KoiListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class KoiListScreenBrandDtailsDelegate extends TitleDelegate {
    private KoiScreenListZCAdapter zcAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_list_screen_brand_details;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("");
        setText(R.id.empty_text, "暂无数据~");
        // The placeholder text is white.
        setTextViewColor(R.id.empty_text,R.color.color_FFFFFF);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        zcAdapter = new KoiScreenListZCAdapter();
        mRecyclerView.setAdapter(zcAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(BrandBean brandBean) {
        // An empty name gives an empty title; type 0 appends 专场 to the name, and any other type
        // uses the name alone.
        setWhiteToolBar(!TextUtils.isEmpty(brandBean.getBrandName()) ? ((brandBean.type == 0) ? (brandBean.getBrandName() + "专场") : brandBean.getBrandName()) : "");
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_bg), brandBean.getBrandImageUrl());
    }

    public void replaceData(List<KoiListBean> match2919List) {
        // The list goes straight to the adapter with no null check.
        zcAdapter .replaceData(match2919List);
    }

    public void addData(List<KoiListBean> match2919List) {
        zcAdapter .addData(match2919List);
    }

    public void statusEmptyContentView(boolean isNormal) {
        setGone(R.id.recyclerView, isNormal);
        setGone(R.id.lt_empty, !isNormal);
    }

    public void statusTaskContentView(boolean isNormal) {
        // Visibility is read before the line is changed, so it reflects the last
        // statusEmptyContentView call.
        boolean isVisible = get(R.id.lt_empty).getVisibility() == View.VISIBLE;
        setGone(R.id.lay_line, isNormal);
        // While the placeholder is visible, the line always gets false, overriding isNormal.
        if(isVisible) {
            setGone(R.id.lay_line, false);
        }
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


}
