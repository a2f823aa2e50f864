/*
 * Builds the Tangram setup for a match detail page from a GameSignDetailBean. registerTokenExCell
 * returns an engine that knows this page's cell types. generateTangramData turns the bean into an
 * ordered card list. The top card and the sponsor card are the bean's own fields flattened into
 * maps by object2Map, with "type" and "id" added. Other cards are containers loaded later by key.
 * getTopCloneable supplies a copy of the bean without its sponsor, so sponsor data appears only in
 * its own card.
 */
package com.fennotor.view.Module.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennotor.bean.game.GameSignDetailBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.Module.AppraiseModule;
import com.fennotor.view.Module.GameBurstModule;
import com.fennotor.view.Module.LayoutWebViewModule;
import com.fennotor.view.Module.ListHeaderModule;
import com.fennotor.view.Module.MactchInputAppraiseModule;
import com.fennotor.view.Module.MatchAboutViewModule;
import com.fennotor.view.Module.MatchInfoTopModule;
import com.fennotor.view.Module.MatchLabelViewModule;
import com.fennotor.view.Module.SponserViewModule;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class MatchInfoTangramManager {
    private MatchInfoTangramManager() {
    }

    /**
     * The instance is weakly held, so it may be collected between uses and rebuilt by getInstance.
     * It keeps no state, so a rebuilt instance behaves the same.
     */
    private static WeakReference<MatchInfoTangramManager> mInstance;

    /**
     * The header type string is prefixed with "MATCH_", so it differs from MainTangramManager's
     * "LIST_HEADER_TYPE" even though both map to ListHeaderModule.
     */
    public static final String LIST_HEADER_TYPE = "MATCH_LIST_HEADER_TYPE";

    public static final String MATCHINFO_TOP_TYPE = "MATCHINFO_TOP_TYPE";//头部信息
    public static final String MATCHINFO_TOP_ID = "MATCHINFO_TOP_ID";

    public static final String MATCHINFO_SPONSER_TYPE = "MATCHINFO_SPONSER_TYPE";//赞助商
    public static final String MATCHINFO_SPONSER_ID = "MATCHINFO_SPONSER_ID";

    public static final String MATCHINFO_LABEL_TYPE = "MATCHINFO_LABEL_TYPE";//分类标签
    public static final String MATCHINFO_LABEL_ID = "MATCHINFO_LABEL_ID";

    public static final String MATCHINFO_INPUT_APPRAISE_TYPE = "MATCHINFO_INPUT_APPRAISE_TYPE";//输入评论
    public static final String MATCHINFO_INPUT_APPRAISE_ID = "MATCHINFO_INPUT_APPRAISE_ID";

    public static final String MATCHINFO_APPRAISE_TYPE = "MATCHINFO_APPRAISE_TYPE";//评论
    public static final String MATCHINFO_APPRAISE_ID = "MATCHINFO_APPRAISE_ID";

    public static final String MATCHINFO_ABOUT_TYPE = "MATCHINFO_ABOUT_TYPE";//关于比赛
    public static final String MATCHINFO_ABOUT_ID = "MATCHINFO_ABOUT_ID";

    public static final String MATCH_WEBVIEW_TYPE = "MATCH_WEBVIEW_TYPE";//关于比赛-网页
    public static final String MATCH_WEBVIEW_ID = "MATCH_WEBVIEW_ID";

    /**
     * The type string is "GAME_BURS_TYPE_MATCH", unlike the main page's "GAME_BURS_TYPE", while
     * GAME_BURS_ID is the same "GAME_BURS_ID" string in both classes.
     */
    public static final String GAME_BURS_TYPE = "GAME_BURS_TYPE_MATCH";//比赛分栏
    public static final String GAME_BURS_ID = "GAME_BURS_ID";

    /**
     * 创建懒汉式单例
     *
     * @return MatchInfoTangramManager
     */
    public static MatchInfoTangramManager getInstance () {
        // A null reference (first call) and a cleared referent (after garbage collection) both
        // lead to a new instance.
        if (mInstance == null || mInstance.get () == null) {
            mInstance = new WeakReference<> (new MatchInfoTangramManager ());
        }
        return mInstance.get ();
    }

    /**
     * 注册所有的model
     */
    public TangramEngine registerTokenExCell (Context activity) {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder (activity);
        builder.registerCell (LIST_HEADER_TYPE, ListHeaderModule.class);
        builder.registerCell (MATCHINFO_TOP_TYPE, MatchInfoTopModule.class);
        builder.registerCell (MATCHINFO_SPONSER_TYPE, SponserViewModule.class);
        builder.registerCell (MATCHINFO_LABEL_TYPE, MatchLabelViewModule.class);
        builder.registerCell (MATCHINFO_INPUT_APPRAISE_TYPE, MactchInputAppraiseModule.class);
        builder.registerCell (MATCHINFO_APPRAISE_TYPE, AppraiseModule.class);
        builder.registerCell (MATCHINFO_ABOUT_TYPE, MatchAboutViewModule.class);
        builder.registerCell (MATCH_WEBVIEW_TYPE, LayoutWebViewModule.class);
        // GameBurstModule is registered here under this page's own type string, separate from the
        // main page engine's registration.
        builder.registerCell (GAME_BURS_TYPE, GameBurstModule.class);//比赛天分栏卡片列表
        return builder.build ();
    }


    /**
     * 设置布局
     *
     * @param detailBean 详情界面
     */
    public JSONArray generateTangramData (GameSignDetailBean detailBean) {
        List<Object> data = new ArrayList<> ();
        // The top card is the sponsor-free copy of the bean, converted to a map. Its fields become
        // top-level keys of the card, and "type" and "id" are then put over any fields with those
        // names. detailBean must not be null, as every branch below dereferences it.
        Map<String, Object> map = object2Map (getTopCloneable (detailBean));
        map.put ("type", MATCHINFO_TOP_TYPE);//头部信息必有
        map.put ("id", MATCHINFO_TOP_ID);
        data.add (map);

        //赞助商
        if (null != detailBean.getMatchBusinessDto ()) {
            map = object2Map (detailBean.getMatchBusinessDto ());
            map.put ("type", MATCHINFO_SPONSER_TYPE);
            map.put ("id", MATCHINFO_SPONSER_ID);
            data.add (map);
        }

        //输入评论
        map = new HashMap<> ();
        map.put ("type", "container-oneColumn");
        map.put ("id", MATCHINFO_INPUT_APPRAISE_ID);
        map.put ("load", MATCHINFO_INPUT_APPRAISE_TYPE);
        map.put ("loadType", -1);
        data.add (map);

        //关于比赛
        if (!TextUtils.isEmpty (detailBean.getWebView ())) {
            map = new HashMap<> ();
            map.put ("type", MATCH_WEBVIEW_TYPE);
            map.put ("id", MATCH_WEBVIEW_ID);
            map.put ("html", detailBean.getWebView ());
            data.add (map);
        } else if (!TextUtils.isEmpty (detailBean.getIntroduction ())) {
            map = new HashMap<> ();
            map.put ("type", MATCHINFO_ABOUT_TYPE);
            map.put ("id", MATCHINFO_ABOUT_ID);
            map.put ("jsonData", detailBean.getIntroduction ());
            data.add (map);
        }
        //分类标签
        map = new HashMap<> ();
        map.put ("type", MATCHINFO_LABEL_TYPE);
        map.put ("id", MATCHINFO_LABEL_ID);
        // The item list is passed to the label cell as a JSON string under "jsonData", not as
        // nested objects.
        map.put ("jsonData", GsonUtil.toJson (detailBean.getMatchItemDtoList ()));
        data.add (map);

        //精彩回顾
        map = new HashMap<> ();
        map.put ("type", "container-oneColumn");
        map.put ("id", GAME_BURS_ID);
        // The load key is the GAME_BURS_ID string, so this page's review section is fetched under
        // "GAME_BURS_ID".
        map.put ("load", GAME_BURS_ID);
        map.put ("loadType", -1);
        map.put ("style", addVGap (1, "#f5f5f5"));
        data.add (map);

        JSONArray array = null;
        try {
            // The card list is serialized with GsonUtil and parsed into an org.json array. On
            // JSONException the trace is printed and null is returned.
            array = new JSONArray (GsonUtil.toJson (data));
        } catch (JSONException e) {
            e.printStackTrace ();
        }
        return array;
    }

    /**
     * Copies the bean with clone and clears the sponsor on the copy. This lets the top card omit
     * sponsor data while detailBean itself is not passed to setMatchBusinessDto.
     */
    public GameSignDetailBean getTopCloneable (GameSignDetailBean detailBean) {
        GameSignDetailBean baby = null;
        try {
            baby = (GameSignDetailBean) detailBean.clone ();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace ();
        }
        baby.setMatchBusinessDto (null);
        return baby;
    }

    private Map<String, Object> object2Map (Object object) {
        // fastjson's JSON.toJSON turns the bean into a JSONObject, and the cast requires the
        // object to serialize as a JSON object. The entries are copied into a new HashMap so
        // callers can add "type" and "id" to their own map.
        Set<Map.Entry<String, Object>> set = ((JSONObject) JSON.toJSON (object)).entrySet ();
        Map<String, Object> map = new HashMap<String, Object> ();
        for (Map.Entry<String, Object> me : set) {
            map.put (me.getKey (), me.getValue ());
        }
        return map;
    }

    /**
     * Returns a style map of vertical gap and background colour. For example, addVGap(1,
     * "#f5f5f5") gives {vGap=1, bgColor=#f5f5f5}.
     */
    public Map<String, Object> addVGap (int vGap, String color) {
        Map<String, Object> map = new HashMap<> ();
        map.put ("vGap", vGap);
        map.put ("bgColor", color);
        return map;
    }

    public int dip2px (Context context, float dpValue) {
        // A zero value returns 0 without calling DisplayUtil.
        if (dpValue == 0) return 0;
        return DisplayUtil.dip2px (context, dpValue);
    }
}
