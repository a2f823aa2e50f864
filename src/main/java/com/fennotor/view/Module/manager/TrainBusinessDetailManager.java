/*
 * Builds the Tangram setup for a merchant detail page. registerTokenExCell maps three cell type
 * strings to module view classes and returns the built engine. generateTangramData emits a
 * three-card JSON layout, and every type or load string in it is one of the types registered
 * there, so the engine from one method can take the other's array as data. The class keeps no
 * instance state, so a singleton rebuilt after collection returns the same results.
 */
package com.fennotor.view.Module.manager;

import android.content.Context;

import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.Module.BannerModule;
import com.fennotor.view.Module.TabViewPagerModule;
import com.fennotor.view.Module.TrainBusinessDetailTopModule;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 商户详情页 Tangram 辅助类
 */
public class TrainBusinessDetailManager {
    /**
     * Held only weakly, so the single instance can be garbage collected once no caller keeps a
     * strong reference; getInstance then creates a new one.
     */
    private static WeakReference<TrainBusinessDetailManager> mInstance = null;

    public static TrainBusinessDetailManager getInstance() {
        // Both checks are needed: the field is null before the first call, and get() returns null
        // after the referent has been collected.
        if (null == mInstance || null == mInstance.get()) {
            mInstance = new WeakReference<TrainBusinessDetailManager>(new TrainBusinessDetailManager());
        }
        return mInstance.get();
    }

    private TrainBusinessDetailManager() {
    }

    public static final String BUSINESSDETAIL_BANNER_TYPE = "BUSINESSDETAIL_BANNER_TYPE";
    public static final String BUSINESSDETAIL_TOP_TYPE = "BUSINESSDETAIL_TOP_TYPE";
    public static final String BUSINESSDETAIL_VIEWPAGER_TYPE = "BUSINESSDETAIL_VIEWPAGER_TYPE";


    public static final String BUSINESSDETAIL_BANNER_ID = "BUSINESSDETAIL_BANNER_ID";
    public static final String BUSINESSDETAIL_TOP_ID = "BUSINESSDETAIL_TOP_ID";
    public static final String BUSINESSDETAIL_VIEWPAGER_ID = "BUSINESSDETAIL_VIEWPAGER_ID";


    /**
     * 注册展示对应cell类型
     */
    public TangramEngine registerTokenExCell(Context mContext) {
        // Each registerCell pairs a type string with the module class used for that cell; the
        // strings written by generateTangramData must match these exactly.
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(mContext);
        //广告
        builder.registerCell(BUSINESSDETAIL_BANNER_TYPE, BannerModule.class);
        builder.registerCell(BUSINESSDETAIL_TOP_TYPE, TrainBusinessDetailTopModule.class);
        builder.registerCell(BUSINESSDETAIL_VIEWPAGER_TYPE, TabViewPagerModule.class);


        return builder.build();
    }

    /**
     * 获得 转化为JSONArray类型数据
     *
     * @return JSONObject类型数组
     */
    public JSONArray generateTangramData(Context mContext) {

        List<Map<String, Object>> cardsData = new ArrayList<>();
        JSONArray dataArray = null;
        //广告
        Map<String, Object> topBanner = new HashMap<>();
        // The banner is a one-column container, not a cell; its load value is the banner cell type
        // string, and loadType -1 is passed to Tangram unchanged.
        topBanner.put("type", "container-oneColumn");
        topBanner.put("id", BUSINESSDETAIL_BANNER_ID);
        topBanner.put("load", BUSINESSDETAIL_BANNER_TYPE);
        topBanner.put("loadType", -1);
        cardsData.add(topBanner);

        Map<String, Object> headerModule = new HashMap<>();
        // The header and view pager entries use their cell type directly as type and carry nothing
        // but type and id.
        headerModule.put("type", BUSINESSDETAIL_TOP_TYPE);
        headerModule.put("id", BUSINESSDETAIL_TOP_ID);
        cardsData.add(headerModule);

        Map<String, Object> viewPagerModule = new HashMap<>();
        viewPagerModule.put("type", BUSINESSDETAIL_VIEWPAGER_TYPE);
        viewPagerModule.put("id", BUSINESSDETAIL_VIEWPAGER_ID);
        cardsData.add(viewPagerModule);

        try {
            // Gson turns the maps into a JSON string that org.json parses back into an array in
            // list order: banner, header, then view pager. On a JSONException the stack trace is
            // printed and null is returned, so callers must handle a null array.
            dataArray = new JSONArray(GsonUtil.toJson(cardsData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataArray;
    }
}
