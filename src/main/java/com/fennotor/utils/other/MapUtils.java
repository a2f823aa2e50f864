/*
 * Reports which of three fixed map packages are installed, in the array's order.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装的地图应用（高德、百度、腾讯）
 */
public class MapUtils {

    private static final String[] MAP_PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};

    /**
     * An instance method, so callers need a MapUtils object.
     */
    public List<String> hasMap(Context context) {
        List<String> installed = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (String pkg : MAP_PACKAGES) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, which leaves
                // that package out of the result.
                pm.getPackageInfo(pkg, 0);
                installed.add(pkg);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return installed;
    }
}
