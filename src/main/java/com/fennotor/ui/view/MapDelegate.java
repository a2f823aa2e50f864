/*
 * Provides the view layer for a map screen: it inflates the map layout, turns the status bar to
 * light mode and sizes a placeholder view to the status bar height. It exposes the bound map view
 * and top widget to callers, and writes an organization's name and info into the bottom panel. The
 * bound fields are filled by MapDelegate_ViewBinding.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.other.MapTopView;

public class MapDelegate extends TitleDelegate {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.map_top_view)
    MapTopView mapTopView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        statusBarLightMode();
        setStatusView();
    }

    /**
     * 设置顶部状态栏占位view的高度
     */
    private void setStatusView() {
        View statusView = get(R.id.status_view);
        ViewGroup.LayoutParams statusParams = statusView.getLayoutParams();
        // The placeholder takes the activity's status bar height so that the content under it
        // starts below the bar; setLayoutParams and requestLayout apply the new height.
        statusParams.height = AppUtils.getStatusHeight(getActivity());
        statusView.setLayoutParams(statusParams);
        statusView.requestLayout();
    }

    public MapTopView getMapTopView() {
        return mapTopView;
    }

    public MapView getBmapView() {
        return mMapView;
    }

    /**
     * 显示服务机构的信息
     */
    public void setMapBottomData(String tvName, String tvInfo) {
        setText(R.id.tv_name, tvName);
        setText(R.id.tv_info, tvInfo);
    }
}
