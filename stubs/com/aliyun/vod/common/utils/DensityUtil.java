// Stand-in for Aliyun VOD's DensityUtil: dp to px.
package com.aliyun.vod.common.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
