/*
 * Bottom sheet that sends one stored location to a map app installed on the device. At
 * construction it asks MapUtils.hasMap for a list of package strings and reveals the Gaode, Baidu
 * or Tencent button for each entry it recognizes, or a hint line when the list is empty. Each
 * button builds a URI in that app's own scheme from the bean's latitude and longitude, fires an
 * ACTION_VIEW intent, then dismisses the sheet.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.other.HisLocationBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.MapUtils;

import java.util.List;

public class MapListDialog extends BaseDialog {
    public MapListDialog(Context context, HisLocationBean bean) {
        this(context, R.style.MyDialog, bean);
    }

    public MapListDialog(Context context, int themeResId,  HisLocationBean bean) {
        super(context);
        initView(bean);
    }

    private void initView(HisLocationBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_toast, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, anchored to the bottom edge and animated with the bottom-sheet style.
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        // The root view is made transparent, so only the inflated map_toast layout shows as the
        // sheet's background.
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each map button launches the external app first and then dismisses. Nothing else in this
        // class refers to the dialog after that.
        view.findViewById(R.id.map_toast_gaodebt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGaodeNavi(getContext(),bean);
                dismiss();
            }
        });
        view.findViewById(R.id.map_toast_baidubt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBaidu(getContext(),bean);
                dismiss();
            }
        });
        view.findViewById(R.id.map_toast_tencentbt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTencent(getContext(),bean);
                dismiss();
            }
        });

        View tv = view.findViewById(R.id.map_toast_hinttv);
        // Entries are matched by substring, and each entry can reveal at most one button. An entry
        // that matches none of the three packages is ignored.
        List<String> list = new MapUtils().hasMap(getContext());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains("com.autonavi.minimap")) {
                view.findViewById(R.id.map_toast_gaodebt).setVisibility(View.VISIBLE);
            } else if (list.get(i).contains("com.baidu.BaiduMap")) {
                view.findViewById(R.id.map_toast_baidubt).setVisibility(View.VISIBLE);
            } else if (list.get(i).contains("com.tencent.map")) {
                view.findViewById(R.id.map_toast_tencentbt).setVisibility(View.VISIBLE);
            }
        }
        // The hint depends only on an empty list. If the list has entries but none match the three
        // packages, no button is revealed here and the hint stays as the layout sets it.
        if (list.size() == 0) {
            tv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Opens Baidu's geocoder view at "lat,lon". If no installed app handles the baidumap scheme,
     * startActivity throws ActivityNotFoundException.
     */
    public void toBaidu(Context mContext,HisLocationBean bean){
        mContext.startActivity(new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("baidumap://map/geocoder?location="+bean.getLat()+","+bean.getLon())));
    }
    /**
     * 高德导航
     */
    public void toGaodeNavi(Context mContext,HisLocationBean bean) {
        // Plans a route in Gaode. The start coordinates are left empty and the start is named as
        // the user's own position, so only dlat and dlon carry the bean's coordinates.
        mContext.startActivity(new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat="
                        +bean.getLat()+"&dlon="+bean.getLon()+"&dname=目的地&dev=0&t=2")));
    }
    public void toTencent(Context mContext,HisLocationBean bean) {
        // Opens a drive route plan in Tencent Maps. from and fromcoord are left empty, and tocoord
        // takes the bean's position as "lat,lon".
        mContext.startActivity(new Intent("android.intent.action.VIEW", android.net.Uri.
                parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord="
                        +bean.getLat()+","+bean.getLon()+"&policy=0&referer=appName")));
    }
}
