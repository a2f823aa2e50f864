/*
 * Tangram cell view that holds a two-column, vertically stacked staggered list of community posts.
 * The list, its adapter and its decoration are built once in the constructor. Each bind parses the
 * extras "data" JSON array into TangramCommunityListBean items and replaces the adapter's contents
 * with them.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fennotor.R;
import com.fennotor.adapter.main.MainCommunityItemAdapter;
import com.fennotor.bean.community.TangramCommunityListBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.widget.other.StaggeredDividerItemDecoration;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

/**
 *描述:- 社区动态
 */
public class CommunityBurstItemModele extends FrameLayout implements ITangramViewLifeCycle  {
    /**
     * A single adapter lives for the life of the view, so rebinding only swaps its data.
     */
    private MainCommunityItemAdapter communityItemAdapter;
    private RecyclerView recyclerView;

    public CommunityBurstItemModele(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.item_recyclerview, this);
        communityItemAdapter = new MainCommunityItemAdapter();
        recyclerView = findViewById(R.id.recyclerView);
        // 15dp converted to pixels is used as the left, top and right margin; the bottom margin
        // stays 0.
        int padding= DisplayUtil.dip2px(getContext(), 15);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding,padding,padding,0);
        recyclerView.setLayoutParams(layoutParams);
        /*两列，垂直方向排列*/
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Added once here; adding it again on each bind would stack the spacing.
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), 0));
        recyclerView.setAdapter(communityItemAdapter);
    }


    @Override
    public void postBindView(BaseCell cell) {
        layoutParamsGap(cell);
    }

    /*解析cell中的社区数据并刷新列表*/
    private void layoutParamsGap(BaseCell cell) {
        // optString returns an empty string when the key is missing, so the list keeps its
        // previous items.
        String data = cell.extras.optString("data");
        if (!TextUtils.isEmpty(data)) {
            List<TangramCommunityListBean> tangramBeanList = GsonUtil.jsonToList(data.toString(),TangramCommunityListBean.class);
            // Replaces the whole list rather than appending to it.
            communityItemAdapter.replaceData(tangramBeanList);
        }
    }


    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
