// Stand-in for Baidu's map SDK Overlay: something held by a BaiduMap, with its extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    private Bundle mExtraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
