/*
 * Builds the Tangram setup for a training business detail page. registerTokenExCell returns an
 * engine in which each *_TYPE string is bound to a cell view class. generateTangramData describes
 * the page as eight one-column containers, and each container's "load" value is one of those
 * registered type strings. The content of each section is therefore fetched by that key rather
 * than carried in the array. The two methods share only the string constants, so a type renamed in
 * one place must be renamed in the other.
 */
package com.fennotor.view.Module.manager;

import android.content.Context;

import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.Module.TrainBusinessInputCommentModule;
import com.fennotor.view.Module.TrainBusinessParentEvaluateModule;
import com.fennotor.view.Module.TrainBusninessCouponModule;
import com.fennotor.view.Module.TrainCourseListHeaderModule;
import com.fennotor.view.Module.TrainCourseListModule;
import com.fennotor.view.Module.TrainFriendsLikeModule;
import com.fennotor.view.Module.TrainTeacherListModule;
import com.fennotor.view.Module.ZoomTextViewModule;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class TrainBusinessDetailCourseListManager {

    /**
     * The singleton is weakly held and is rebuilt by getInstance after garbage collection. The
     * class keeps no state, so any instance gives the same results.
     */
    private static WeakReference<TrainBusinessDetailCourseListManager> mInstance;

    private TrainBusinessDetailCourseListManager() {
    }

    /**
     * The string "LIST_HEADER_TYPE" is also used by MainTangramManager. Here it is bound to
     * TrainCourseListHeaderModule, and each builder keeps its own registrations, so the two
     * engines do not clash.
     */
    public static final String LIST_HEADER_TYPE = "LIST_HEADER_TYPE";//顶部筛选
    public static final String LIST_HEADER_ID = "LIST_HEADER_ID";

    public static final String BUSINESS_SHOP_ACTIVATION_TYPE = "BUSINESS_SHOP_ACTIVATION_TYPE";// 店铺激活
    public static final String BUSINESS_SHOP_ACTIVATION_ID = "BUSINESS_SHOP_ACTIVATION_ID";

    public static final String EXPERIENCE_COURSE_LIST_TYPE = "EXPERIENCE_COURSE_LIST_TYPE";//体验课课程
    public static final String EXPERIENCE_COURSE_LIST_ID = "EXPERIENCE_COURSE_LIST_ID";

    public static final String NORMAL_COURSE_LIST_TYPE = "NORMAL_COURSE_LIST_TYPE";//正常课程
    public static final String NORMAL_COURSE_LIST_ID = "NORMAL_COURSE_LIST_ID";

    public static final String MEAL_COURSE_LIST_TYPE = "MEAL_COURSE_LIST_TYPE";//套餐课程
    public static final String MEAL_COURSE_LIST_ID = "MEAL_COURSE_LIST_ID";

    public static final String TEACHER_LIST_TYPE = "TEACHER_LIST_TYPE";//课程老师
    public static final String TEACHER_LIST_ID = "TEACHER_LIST_ID";

    public static final String COMMENT_HEADER_TYPE = "COMMENT_HEADER_TYPE";//课程评论头部
    public static final String COMMENT_HEADER_ID = "COMMENT_HEADER_ID";

    public static final String COMMENT_LIST_TYPE = "COMMENT_LIST_TYPE";//课程评论列
    public static final String COMMENT_LIST_ID = "COMMENT_LIST_ID";

    public static final String BRAND_INTRODUCE_TYPE = "BRAND_INTRODUCE_TYPE";//品牌介绍
    public static final String BRAND_INTRODUCE_ID = "BRAND_INTRODUCE_ID";

    public static final String FRIENDS_LIKE_TYPE = "FRIENDS_LIKE_TYPE";//朋友喜欢品牌
    public static final String FRIENDS_LIKE_ID = "FRIENDS_LIKE_ID";


    /**
     * 创建懒汉式单例
     *
     * @return TrainBusinessDetailCourseListManager
     */
    public static TrainBusinessDetailCourseListManager getInstance() {
        // Both a missing reference and a cleared referent lead to a new instance.
        if (mInstance == null || mInstance.get() == null) {
            mInstance = new WeakReference<>(new TrainBusinessDetailCourseListManager());
        }
        return mInstance.get();
    }

    /**
     * 注册所有的model
     */
    public TangramEngine registerTokenExCell(Context activity) {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(activity);
        // 为框架注册Cell及绑定数据解析器
        builder.registerCell(LIST_HEADER_TYPE, TrainCourseListHeaderModule.class);//课程类型头部
        builder.registerCell(BUSINESS_SHOP_ACTIVATION_TYPE, TrainBusninessCouponModule.class);//优惠券激活模块
        // The experience, normal and meal course types all use TrainCourseListModule. Only their
        // type strings, and so their load keys, tell the three sections apart.
        builder.registerCell(EXPERIENCE_COURSE_LIST_TYPE, TrainCourseListModule.class);//体验课程
        builder.registerCell(NORMAL_COURSE_LIST_TYPE, TrainCourseListModule.class);//正常课程
        builder.registerCell(MEAL_COURSE_LIST_TYPE, TrainCourseListModule.class);//套餐课程
        builder.registerCell(TEACHER_LIST_TYPE, TrainTeacherListModule.class);//老师列表
        builder.registerCell(COMMENT_HEADER_TYPE, TrainBusinessInputCommentModule.class);//评论开头部
        builder.registerCell(COMMENT_LIST_TYPE, TrainBusinessParentEvaluateModule.class);//品牌品牌评论列表
        builder.registerCell(BRAND_INTRODUCE_TYPE, ZoomTextViewModule.class);//品牌介绍
        builder.registerCell(FRIENDS_LIKE_TYPE, TrainFriendsLikeModule.class);//朋友喜欢品牌
        // Each call builds a separate engine with these ten registrations.
        return builder.build();
    }

    public JSONArray generateTangramData(Context activity) {
        List<Object> data = new ArrayList<>();
        // Cards are listed in display order: shop activation, the three course lists, teachers,
        // brand introduction, comments, then friends' likes. Unlike the other managers'
        // containers, none of these cards sets "loadType" or "style".
        Map<String, Object> map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", BUSINESS_SHOP_ACTIVATION_ID);
        map.put("load", BUSINESS_SHOP_ACTIVATION_TYPE);
        // Every container here uses its *_TYPE string as the load key and its *_ID string as the
        // card id.
        data.add(map);

        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", EXPERIENCE_COURSE_LIST_ID);
        map.put("load", EXPERIENCE_COURSE_LIST_TYPE);
        data.add(map);

        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", NORMAL_COURSE_LIST_ID);
        map.put("load", NORMAL_COURSE_LIST_TYPE);
        data.add(map);

        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", MEAL_COURSE_LIST_ID);
        map.put("load", MEAL_COURSE_LIST_TYPE);
        data.add(map);

        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", TEACHER_LIST_ID);
        map.put("load", TEACHER_LIST_TYPE);
        data.add(map);

        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", BRAND_INTRODUCE_ID);
        map.put("load", BRAND_INTRODUCE_TYPE);
        data.add(map);

        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", COMMENT_LIST_ID);
        map.put("load", COMMENT_LIST_TYPE);
        data.add(map);

        map = new HashMap<>();
        map.put("type", "container-oneColumn");
        map.put("id", FRIENDS_LIKE_ID);
        map.put("load", FRIENDS_LIKE_TYPE);
        data.add(map);

        JSONArray array = null;
        try {
            // The list goes through GsonUtil to a JSON string and is parsed into an org.json
            // array. If parsing throws, the trace is printed and null is returned.
            array = new JSONArray(GsonUtil.toJson(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }


    /**
     * Builds a style map with "vGap" and "bgColor". For example, addVGap(1, "#f5f5f5") gives
     * {vGap=1, bgColor=#f5f5f5}. generateTangramData here attaches no style, so this is available
     * for callers building their own cards.
     */
    public Map<String, Object> addVGap(int vGap, String color) {
        Map<String, Object> map = new HashMap<>();
        map.put("vGap", vGap);
        map.put("bgColor", color);
        return map;
    }


}
