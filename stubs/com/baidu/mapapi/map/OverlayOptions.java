// Stand-in for Baidu's map SDK OverlayOptions: describes an overlay to add to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
