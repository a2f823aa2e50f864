/*
 * Sets up the training home page in Tangram. registerTokenExCell registers six cell types on an
 * engine. generateTangramData emits five cards using five of those types: banner, category,
 * recommended merchants, a discount list header and the discount list, in that order. The helpers
 * build small maps placed in card data: addVGap makes the style used on the discount card, and
 * addHeader makes a bare header entry. dip2px converts dp to pixels through DisplayUtil, with a
 * shortcut for zero. There is no instance state behind the weakly held singleton.
 */
package com.fennotor.view.Module.manager;

import android.content.Context;

import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.Module.BannerModule;
import com.fennotor.view.Module.ImageViewModule;
import com.fennotor.view.Module.ListHeaderModule;
import com.fennotor.view.Module.TrainColumnModule;
import com.fennotor.view.Module.TrainDiscountModule;
import com.fennotor.view.Module.TrainRecommendModule;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class TrainTangramManager {
    /**
     * Weakly held, so the instance can be collected when unused and is then recreated by
     * getInstance.
     */
    private static WeakReference<TrainTangramManager> mInstance = null;

    /**
     * The value is DISCOUNT_HEADER_TYPE, not the constant's name; registration and card data both
     * use this constant, so they stay in step as long as neither uses the literal text.
     */
    public static final String LIST_HEADER_TYPE = "DISCOUNT_HEADER_TYPE";
    public static final String LIST_HEADER_ID = "DISCOUNT_HEADER_ID";
    public static final String TRAIN_COLUMN_TYPE = "TRAIN_COLUMN_TYPE";//分类模块
    public static final String TRAIN_RECOMMEND_TYPE = "TRAIN_RECOMMEND_TYPE";//推荐商户模块
    public static final String TOP_BANNER_TYPE = "TOP_BANNER_TYPE";
    public static final String TRAIN_ADVERTISEMENT_TYPE = "TRAIN_ADVERTISEMENT_TYPE";
    public static final String TRAIN_DISCOUNT_TYPE = "TRAIN_DISCOUNT_TYPE";

    public static final String BANNER_ID = "BANNER_ID";
    public static final String TRAIN_COLUMN_ID = "TRAIN_COLUMN_ID";
    public static final String TRAIN_RECOMMEND_ID = "TRAIN_RECOMMEND_ID";
    public static final String TRAIN_ADVERTISEMENT_ID = "TRAIN_ADVERTISEMENT_ID";
    public static final String TRAIN_DISCOUNT_ID = "TRAIN_DISCOUNT_ID";


    public static TrainTangramManager getInstance() {
        if (null == mInstance || null == mInstance.get()) {
            // Rebuilds the instance when the field is null or its referent has been collected;
            // because there are no fields, a rebuilt instance behaves the same.
            mInstance = new WeakReference<>(new TrainTangramManager());
        }
        return mInstance.get();
    }

    private TrainTangramManager() {
    }

    /**
     * 注册展示对应cell类型
     */
    public TangramEngine registerTokenExCell(Context mContext) {
        // The image ad type TRAIN_ADVERTISEMENT_TYPE is registered here but not emitted by
        // generateTangramData; any card data that names it still resolves to ImageViewModule.
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(mContext);
        //广告
        builder.registerCell(TOP_BANNER_TYPE, BannerModule.class);
        //分类
        builder.registerCell(TRAIN_COLUMN_TYPE, TrainColumnModule.class);
        //推荐商户
        builder.registerCell(TRAIN_RECOMMEND_TYPE, TrainRecommendModule.class);
        //图片广告
        builder.registerCell(TRAIN_ADVERTISEMENT_TYPE, ImageViewModule.class);


        //优惠课程
        builder.registerCell(TRAIN_DISCOUNT_TYPE, TrainDiscountModule.class);

        //优惠课程列表 header
        builder.registerCell(LIST_HEADER_TYPE, ListHeaderModule.class);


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
        // The first three cards are one-column containers whose load value is the matching cell
        // type, each with loadType -1 passed through to Tangram.
        topBanner.put("type", "container-oneColumn");
        topBanner.put("id", BANNER_ID);
        topBanner.put("load", TOP_BANNER_TYPE);
        topBanner.put("loadType", -1);
        cardsData.add(topBanner);

        //分类模块
        Map<String, Object> topColumn = new HashMap<>();
        topColumn.put("type", "container-oneColumn");
        topColumn.put("id", TRAIN_COLUMN_ID);
        topColumn.put("load", TRAIN_COLUMN_TYPE);
        topColumn.put("loadType", -1);
        cardsData.add(topColumn);

        //推荐商户
        Map<String, Object> topRecommend = new HashMap<>();
        topRecommend.put("type", "container-oneColumn");
        topRecommend.put("id", TRAIN_RECOMMEND_ID);
        topRecommend.put("load", TRAIN_RECOMMEND_TYPE);
        topRecommend.put("loadType", -1);
        cardsData.add(topRecommend);


        //优惠课程列表 header
        Map<String, Object> headerModule = new HashMap<>();
        // The header is placed between the recommended merchants and the discount list as its own
        // cell-typed card, with no load key.
        headerModule.put("type", LIST_HEADER_TYPE);
        headerModule.put("id", LIST_HEADER_ID);
        cardsData.add(headerModule);


        //优惠课程列表
        Map<String, Object> discountModule = new HashMap<>();
        discountModule.put("type", "container-oneColumn");
        discountModule.put("id", TRAIN_DISCOUNT_ID);
        discountModule.put("load", TRAIN_DISCOUNT_TYPE);
        discountModule.put("loadType", -1);
        // Adds the style map from addVGap, which gives {"vGap": 1, "bgColor": "#f5f5f5"} on this
        // card.
        discountModule.put("style", addVGap(1, "#f5f5f5"));
        cardsData.add(discountModule);

        try {
            // Serializes the card list with Gson and parses it into an org.json array; a
            // JSONException is printed and null is returned.
            dataArray = new JSONArray(GsonUtil.toJson(cardsData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataArray;
    }


    /**
     * 添加标题
     */
    public Map<String, Object> addHeader(String headerTitle) {
        // The returned map holds only the type key, set to LIST_HEADER_TYPE; headerTitle does not
        // appear in it.
        Map<String, Object> style1 = new HashMap<>();
        style1.put("type", LIST_HEADER_TYPE);
        return style1;
    }

    /**
     * 添加间隔样式
     */
    public Map<String, Object> addVGap(int id, String color) {
        Map<String, Object> style = new HashMap<>();
        // The first argument becomes the vGap value and the second the bgColor string, both stored
        // as given with no unit conversion.
        style.put("vGap", id);
        style.put("bgColor", color);
        return style;
    }

    public int dip2px(Context mContext, float dpValue) {
        // A zero dp value returns 0 directly without calling DisplayUtil; any other value,
        // negative included, is passed through to DisplayUtil.dip2px.
        if (dpValue == 0) {
            return 0;
        }
        return DisplayUtil.dip2px(mContext, dpValue);
    }

}
