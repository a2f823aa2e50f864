package com.fennotor.comm;

/**
 * 社区的一些常用的对象
 */

public class CommunityConstants {

    /**
     * 搜索页面的选择类型对象
     */
    public static final String TYPE_BUSINESS ="BUSINESS"; //企业 商家的搜索 广告类型也属于这一种
    /**
     * Unlike TYPE_BUSINESS and TYPE_USER, these are not final. Any code can reassign them at
     * runtime, and they cannot be used as switch case labels.
     */
    public static String TYPE_ACTIVITY ="ACTIVITY";//活动
    public static String TYPE_COURSES ="COURSES";//课程
    public static String TYPE_ARTICLE ="ARTICLE";//文章
    public static String TYPE_VIDEO ="VIDEO";//视频
    public static String TYPE_DYNAMICS ="DYNAMICS";//动态
    public static String TYPE_ACTIVITYFISH ="ACTIVITYFISH";//锦鲤活动
    public static String TYPE_MATCH ="MATCH";//赛事
    public static String TYPE_TRANSPOD ="TRANSPOD";//转发类型
    /**
     * The values spell TRANSPOND while the names and TYPE_TRANSPOD use TRANSPOD. Compare against
     * the constants rather than building strings from the names.
     */
    public static String TYPE_TRANSPOD_DYNAMICS ="TRANSPOND_DYNAMICS";//转发类型-动态
    public static String TYPE_TRANSPOD_ARTICLE ="TRANSPOND_ARTICLE";//转发类型-文章
    public static String TYPE_TRANSPOD_VIDEO ="TRANSPOND_VIDEO";//转发类型-视频
    public static final String TYPE_USER ="USER";//用户的
    //社区所有的资源类型对象
    public static String RES_TEXT ="TEXT";//富文本
    public static String RES_COVER ="COVER";//视频封面
    /**
     * RES_VIDEO and TYPE_VIDEO hold the same value "VIDEO", so the value alone does not tell a
     * resource kind from a search type.
     */
    public static String RES_VIDEO ="VIDEO";//视频
    public static String RES_IMAGE ="IMAGE";//图片

}
