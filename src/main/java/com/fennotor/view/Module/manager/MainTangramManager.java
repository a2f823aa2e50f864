/*
 * Builds the Tangram setup for the main list page. registerTokenExCell maps each *_TYPE string to
 * a cell view class and returns a new TangramEngine. generateTangramData returns, as a JSONArray,
 * the ordered card list that refers to those same strings. The two must be kept in step: a card
 * whose "type" or "load" string has no matching registration has no cell class. The class holds no
 * state besides its weakly held instance.
 */
package com.fennotor.view.Module.manager;

import android.content.Context;

import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.Module.ActivityBurstModule;
import com.fennotor.view.Module.BannerModule;
import com.fennotor.view.Module.CommunityBurstItemModele;
import com.fennotor.view.Module.GameBurstModule;
import com.fennotor.view.Module.ImageViewModule;
import com.fennotor.view.Module.ListHeaderModule;
import com.fennotor.view.Module.MainColumnModule;
import com.fennotor.view.Module.TrainItemViewModule;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MainTangramManager {

    /**
     * The instance is held only through a WeakReference. Once no caller keeps a strong reference,
     * the garbage collector may clear it and getInstance builds a new one. No state is kept
     * between calls, so the new instance behaves the same.
     */
    private static WeakReference<MainTangramManager> mInstance;

    private MainTangramManager() {
    }

    /**
     * Each *_TYPE string is both a cell type registered in registerTokenExCell and a "type" or
     * "load" value in generateTangramData. Each *_ID becomes a card's "id". Renaming one use
     * without the other breaks the match.
     */
    public static final String TOP_BANNER_TYPE = "TOP_BANNER_TYPE";// 顶部轮播广告
    public static final String BANNER_ID = "BANNER_ID";
    public static final String LABEL_TYPE = "LABEL_TYPE";//主要分栏按钮
    public static final String LABEL_ID = "LABEL_ID";


    public static final String SINGLE_TYPE = "SINGLE_TYPE";//宝贝分享卡片
    public static final String SINGLE_ID = "SINGLE_ID";

    public static final String COMMUNITY_BURS_TYPE = "COMMUNITY_BURS_TYPE";//社区分栏头部
    public static final String COMMUNITYBURS_ID = "COMMUNITYBURS_ID";

    public static final String TRAIN_LABEL_TYPE = "TRAIN_LABEL_TYPE";//非营利机构
    public static final String TRAIN_LABEL_ID = "TRAIN_LABEL_ID";

    public static final String ACTIVITY_BURS_TYPE = "ACTIVITY_BURS_TYPE";//实验亲子活动
    public static final String ACTIVITY_BURS_ID = "ACTIVITY_BURS_ID";

    public static final String GAME_BURS_TYPE = "GAME_BURS_TYPE";//比赛分栏
    public static final String GAME_BURS_ID = "GAME_BURS_ID";

    //头部搜索
    public static final String LIST_HEADER_TYPE = "LIST_HEADER_TYPE";
    public static final String LIST_HEADER_ID = "LIST_HEADER_ID";

    /**
     * 创建懒汉式单例
     *
     * @return MainTangramManager
     */
    public static MainTangramManager getInstance() {
        // Both checks are needed: the reference is null before the first call, and its referent is
        // null after collection.
        if (mInstance == null || mInstance.get() == null) {
            mInstance = new WeakReference<>(new MainTangramManager());
        }
        return mInstance.get();
    }

    /**
     * 注册所有的model
     */
    public TangramEngine registerTokenExCell(Context activity) {
        // Registrations go into this builder only, so each engine returned knows just these eight
        // types.
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(activity);
        builder.registerCell(LIST_HEADER_TYPE, ListHeaderModule.class);
        builder.registerCell(TOP_BANNER_TYPE, BannerModule.class);
        builder.registerCell(LABEL_TYPE, MainColumnModule.class);
        builder.registerCell(SINGLE_TYPE, ImageViewModule.class);
        builder.registerCell(COMMUNITY_BURS_TYPE, CommunityBurstItemModele.class);//社区分栏卡片列表
        builder.registerCell(TRAIN_LABEL_TYPE, TrainItemViewModule.class);//活动列表
        builder.registerCell(ACTIVITY_BURS_TYPE, ActivityBurstModule.class);//亲子活动列表
        builder.registerCell(GAME_BURS_TYPE, GameBurstModule.class);//比赛分栏卡片列表
        return builder.build();
    }

    /**
     * 设置布局
     */
    public JSONArray generateTangramData(Context activity) {
        // Each map is one card, and cards are added in the order they appear on screen. The maps
        // are plain key/value pairs that are serialized to JSON at the end.
        List<Object> data = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", BANNER_ID);
        // The card carries no items of its own. "load" names the key its content is fetched under,
        // and the same loadType of -1 is used on every container here.
        map.put("load", TOP_BANNER_TYPE);
        map.put("loadType", -1);
        data.add(map);

        //添加标签栏目
        map = new HashMap<>();
        // The label row uses its registered cell type directly as "type" instead of a container.
        // It is therefore a single top-level cell with no load key.
        map.put("type", LABEL_TYPE);
        map.put("id", LABEL_ID);
        data.add(map);

        // 添加分享卡片
        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", SINGLE_ID);
        map.put("load", SINGLE_TYPE);
        map.put("loadType", -1);
        data.add(map);

        //添加活跃分栏
        map = new HashMap<>();
        // This card uses the flow container type instead of one column. Its content is still
        // loaded under COMMUNITY_BURS_TYPE.
        map.put("type", "container-flow");
        map.put("id", COMMUNITYBURS_ID);
        map.put("load", COMMUNITY_BURS_TYPE);
        map.put("loadType", -1);
        data.add(map);

        //添加活动分栏
        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", TRAIN_LABEL_ID);
        map.put("load", TRAIN_LABEL_TYPE);
        map.put("loadType", -1);
        // The style map produced by addVGap is nested under "style", giving {vGap=1,
        // bgColor=#f5f5f5}.
        map.put("style", addVGap(1, "#f5f5f5"));
        data.add(map);

        //添加亲子活动分栏
        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", ACTIVITY_BURS_ID);
        // The load key here is the ACTIVITY_BURS_ID string, not ACTIVITY_BURS_TYPE. Whatever
        // supplies this card's content must answer to "ACTIVITY_BURS_ID".
        map.put("load", ACTIVITY_BURS_ID);
        map.put("loadType", -1);
        map.put("style", addVGap(1, "#f5f5f5"));
        data.add(map);

        //添加比赛分栏
        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", GAME_BURS_ID);
        // As with the activity card, the load key is "GAME_BURS_ID", the same string used as the
        // card's id.
        map.put("load", GAME_BURS_ID);
        map.put("loadType", -1);
        map.put("style", addVGap(1, "#f5f5f5"));
        data.add(map);

        JSONArray array = null;
        try {
            // The list is serialized with GsonUtil and then parsed back into an org.json array. If
            // parsing throws, the trace is printed and null is returned, so callers must handle
            // null.
            array = new JSONArray(GsonUtil.toJson(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * The returned map holds only a "type" of LIST_HEADER_TYPE; no "id" is put into it.
     */
    public Map<String, Object> addHeader(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", LIST_HEADER_TYPE);
        return map;
    }

    /**
     * Builds a card style map. For example, addVGap(1, "#f5f5f5") returns {vGap=1,
     * bgColor=#f5f5f5}.
     */
    public Map<String, Object> addVGap(int vGap, String color) {
        Map<String, Object> map = new HashMap<>();
        map.put("vGap", vGap);
        map.put("bgColor", color);
        return map;
    }

    public int dip2px(Context context, float dpValue) {
        // A zero value returns 0 directly without calling DisplayUtil; any other value is
        // converted by DisplayUtil.
        if (dpValue == 0) return 0;
        return DisplayUtil.dip2px(context, dpValue);
    }
}
