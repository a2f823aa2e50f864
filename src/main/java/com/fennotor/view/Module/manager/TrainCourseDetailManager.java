/*
 * Describes the course detail page as Tangram cards. registerTokenExCell binds thirteen type
 * strings to module classes and returns the engine. generateTangramData reads a
 * TrainCourseDetailBean and emits an ordered list of cards: most are one-column containers whose
 * load value names a registered cell type, while the description area is built from the bean. A
 * non-empty web view string gives a single HTML card; otherwise a description header and a
 * description text card are used. The list is serialized with Gson and parsed into an org.json
 * array. The class has no instance state, so the weakly held singleton can be recreated freely.
 */
package com.fennotor.view.Module.manager;

import android.content.Context;
import android.text.TextUtils;

import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.Module.BusinessInfoItemViewModule;
import com.fennotor.view.Module.CourseDetailsBannerModule;
import com.fennotor.view.Module.LayoutWebViewModule;
import com.fennotor.view.Module.ListHeaderModule;
import com.fennotor.view.Module.TrainBusinessInputCommentModule;
import com.fennotor.view.Module.TrainBusinessParentEvaluateModule;
import com.fennotor.view.Module.TrainCourseBuyModule;
import com.fennotor.view.Module.TrainCourseDetailBusinessModule;
import com.fennotor.view.Module.TrainCourseDetailInfoModule;
import com.fennotor.view.Module.TrainCourseDetailSynopsisModule;
import com.fennotor.view.Module.TrainCourseDetailTitleModule;
import com.fennotor.view.Module.TrainCourseListHeaderModule;
import com.fennotor.view.Module.TrainCourseListModule;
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
 * 课程详情页 Tangram 辅助类
 */

public class TrainCourseDetailManager {
    /**
     * A weak reference, so the instance may be collected between calls; getInstance recreates it
     * when get() returns null, and since there are no fields nothing is lost.
     */
    private static WeakReference<TrainCourseDetailManager> mInstance = null;

    public static TrainCourseDetailManager getInstance() {
        if (null == mInstance || null == mInstance.get()) {
            mInstance = new WeakReference<TrainCourseDetailManager>(new TrainCourseDetailManager());
        }
        return mInstance.get();
    }

    private TrainCourseDetailManager() {
    }

    public static final String BANNER_TYPE = "BANNER_TYPE";    //广告
    public static final String COURSE_TITLE_TYPE = "COURSE_TITLE_TYPE";   //课程标题
    public static final String LIST_HEADER_TYPE = "LIST_HEADER_TYPE";   //列表标题
    public static final String COURSE_INFO_TYPE = "COURSE_INFO_TYPE";   //课程info
    public static final String COURSE_DESC_HEADER_TYPE = "COURSE_DESC_HEADER_TYPE";   //课程介绍标题
    public static final String COURSE_DESC_TYPE = "COURSE_DESC_TYPE";   //课程介绍
    public static final String COURSE_BUY_TYPE = "COURSE_BUY_TYPE";   //购买
    /**
     * The string value is COURSE_COMMENT_HEADER_TYPE, not the constant's name; that value is what
     * gets registered and matched, so code matching on the text must use it.
     */
    public static final String COMMENT_HEADER_TYPE = "COURSE_COMMENT_HEADER_TYPE";   //评论输入
    public static final String COURSE_COMMENT_TYPE = "COURSE_COMMENT_TYPE";   //评论
    public static final String COURSE_BUSINESS_TYPE = "COURSE_BUSINESS_TYPE";   //商户
    public static final String COURSE_LIST_TYPE = "COURSE_LIST_TYPE";   //相关课程
    public static final String BUSINESS_INFO_ITEM_TYPE = "BUSINESS_INFO_ITEM_TYPE";   //商户信息 item
    public static final String MATCH_WEBVIEW_TYPE = "MATCH_WEBVIEW_TYPE";  //课程详情 WebView


    public static final String BANNER_ID = "BANNER_ID";
    public static final String COURSE_TITLE_ID = "COURSE_TITLE_ID";
    public static final String LIST_HEADER_ID = "LIST_HEADER_ID";
    public static final String COURSE_INFO_ID = "COURSE_INFO_ID";
    public static final String COURSE_DESC_HEADER_ID = "COURSE_DESC_HEADER_ID";
    public static final String COURSE_DESC_ID = "COURSE_DESC_ID";
    public static final String COURSE_BUY_ID = "COURSE_BUY_ID";
    /**
     * As with the type above, the value carries a COURSE_ prefix that the constant name lacks.
     */
    public static final String COMMENT_HEADER_ID = "COURSE_COMMENT_HEADER_ID";
    public static final String COURSE_COMMENT_ID = "COURSE_COMMENT_ID";
    public static final String COURSE_BUSINESS_ID = "COURSE_BUSINESS_ID";
    public static final String COURSE_LIST_ID = "COURSE_LIST_ID";
    public static final String BUSINESS_INFO_ITEM_ID = "BUSINESS_INFO_ITEM_ID";
    public static final String MATCH_WEBVIEW_ID = "MATCH_WEBVIEW_ID";


    public TangramEngine registerTokenExCell(Context mContext) {
        // Every type string placed in the card data below has to be registered on this builder to
        // get a module class; COURSE_DESC_HEADER_TYPE is bound to the shared ListHeaderModule, not
        // to a course-specific class.
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(mContext);

        //课程详情页广告
        builder.registerCell(BANNER_TYPE, CourseDetailsBannerModule.class);

        //课程标题
        builder.registerCell(COURSE_TITLE_TYPE, TrainCourseDetailTitleModule.class);

        //列表标题
        builder.registerCell(LIST_HEADER_TYPE, TrainCourseListHeaderModule.class);

        //课程详情info
        builder.registerCell(COURSE_INFO_TYPE, TrainCourseDetailInfoModule.class);

        //课程介绍标题
        builder.registerCell(COURSE_DESC_HEADER_TYPE, ListHeaderModule.class);

        //课程详情简介
        builder.registerCell(COURSE_DESC_TYPE, TrainCourseDetailSynopsisModule.class);

        //课程详情购买
        builder.registerCell(COURSE_BUY_TYPE, TrainCourseBuyModule.class);

        //评论输入
        builder.registerCell(COMMENT_HEADER_TYPE, TrainBusinessInputCommentModule.class);

        //评论列表
        builder.registerCell(COURSE_COMMENT_TYPE, TrainBusinessParentEvaluateModule.class);

        //课程详情商户信息
        builder.registerCell(COURSE_BUSINESS_TYPE, TrainCourseDetailBusinessModule.class);

        //课程详情相关课程列表
        builder.registerCell(COURSE_LIST_TYPE, TrainCourseListModule.class);

        // The merchant info item has no label comment here; it is emitted right after the course
        // info card in generateTangramData.
        builder.registerCell(BUSINESS_INFO_ITEM_TYPE, BusinessInfoItemViewModule.class);

        //课程详情webView
        builder.registerCell(MATCH_WEBVIEW_TYPE, LayoutWebViewModule.class);

        // The returned engine holds these registrations; data from generateTangramData is only
        // matched against the types added above.
        return builder.build();
    }

    public JSONArray generateTangramData(Context mContext, TrainCourseDetailBean bean) {
        JSONArray dataArray = null;
        // Cards are appended in display order: banner, title, list header, info, merchant info
        // item, then the web view card or description header plus description, then buy, comments,
        // merchant and related courses. That gives 10 cards with a web view and 11 without.
        List<Map<String, Object>> cardsData = new ArrayList<>();
        //广告
        Map<String, Object> banner = new HashMap<>();
        // Container cards put the cell type under load rather than type, so the container itself
        // is always container-oneColumn and only the load key tells them apart.
        banner.put("type", "container-oneColumn");
        banner.put("id", BANNER_ID);
        banner.put("load", BANNER_TYPE);
        cardsData.add(banner);


        //课程标题
        Map<String, Object> courseTitle = new HashMap<>();
        courseTitle.put("type", "container-oneColumn");
        courseTitle.put("id", COURSE_TITLE_ID);
        courseTitle.put("load", COURSE_TITLE_TYPE);
        cardsData.add(courseTitle);


        //列表标题
        Map<String, Object> listHeader = new HashMap<>();
        listHeader.put("type", "container-oneColumn");
        listHeader.put("id", LIST_HEADER_ID);
        listHeader.put("load", LIST_HEADER_TYPE);
        cardsData.add(listHeader);


        //课程info
        Map<String, Object> courseInfo = new HashMap<>();
        courseInfo.put("type", "container-oneColumn");
        courseInfo.put("id", COURSE_INFO_ID);
        courseInfo.put("load", COURSE_INFO_TYPE);
        cardsData.add(courseInfo);

        //商户信息 item
        Map<String, Object> business_info_item = new HashMap<>();
        business_info_item.put("type", "container-oneColumn");
        business_info_item.put("id", BUSINESS_INFO_ITEM_ID);
        business_info_item.put("load", BUSINESS_INFO_ITEM_TYPE);
        cardsData.add(business_info_item);

        // bean must not be null, because getWebView is called on it. TextUtils.isEmpty treats null
        // and "" alike, so a null or empty web view string both take the description branch.
        if (!TextUtils.isEmpty(bean.getWebView())) {
            //课程详情 WebView
            Map<String, Object> webView = new HashMap<>();
            // The HTML goes inline under html on a card whose type is the web view cell itself,
            // instead of through a load key.
            webView.put("type", MATCH_WEBVIEW_TYPE);
            webView.put("id", MATCH_WEBVIEW_ID);
            webView.put("html", bean.getWebView());
            cardsData.add(webView);
        } else {
            //课程描述 标题
            Map<String, Object> courseDescHeader = new HashMap<>();
            // The description header card has only a type and an id; its view comes from
            // ListHeaderModule as registered above.
            courseDescHeader.put("type", COURSE_DESC_HEADER_TYPE);
            courseDescHeader.put("id", COURSE_DESC_HEADER_ID);
            cardsData.add(courseDescHeader);

            //课程描述
            Map<String, Object> courseDesc = new HashMap<>();
            courseDesc.put("type", COURSE_DESC_TYPE);
            courseDesc.put("id", COURSE_DESC_ID);
            // The description text is carried inline as jsonData. For example, a bean with webView
            // "" and desc null falls through both checks and yields jsonData "暂无简介".
            if (!TextUtils.isEmpty(bean.getDesc())) {
                courseDesc.put("jsonData", bean.getDesc());
            } else {
                courseDesc.put("jsonData", "暂无简介");
            }
            cardsData.add(courseDesc);
        }


        //购买
        Map<String, Object> courseBuy = new HashMap<>();
        // The cards after the description block are always added in this fixed order, whichever
        // branch was taken above.
        courseBuy.put("type", "container-oneColumn");
        courseBuy.put("id", COURSE_BUY_ID);
        courseBuy.put("load", COURSE_BUY_TYPE);
        cardsData.add(courseBuy);

        //评论
        Map<String, Object> courseComment = new HashMap<>();
        courseComment.put("type", "container-oneColumn");
        courseComment.put("id", COURSE_COMMENT_ID);
        courseComment.put("load", COURSE_COMMENT_TYPE);
        cardsData.add(courseComment);

        //课程列表商户信息
        Map<String, Object> courseBusiness = new HashMap<>();
        courseBusiness.put("type", "container-oneColumn");
        courseBusiness.put("id", COURSE_BUSINESS_ID);
        courseBusiness.put("load", COURSE_BUSINESS_TYPE);
        cardsData.add(courseBusiness);


        //相关课程
        Map<String, Object> courseList = new HashMap<>();
        courseList.put("type", "container-oneColumn");
        courseList.put("id", COURSE_LIST_ID);
        courseList.put("load", COURSE_LIST_TYPE);
        cardsData.add(courseList);

        try {
            // The round trip goes Gson string to org.json array. A JSONException is only printed,
            // and the method then returns null instead of a partial array.
            dataArray = new JSONArray(GsonUtil.toJson(cardsData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataArray;
    }
}
