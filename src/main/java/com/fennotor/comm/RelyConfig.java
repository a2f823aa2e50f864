/*
 * Central configuration. Most members are compile-time literals (codes, page sizes, timing
 * values). A few are read from Android resources through Res while the class initializes. ISPRD
 * chooses between the production and test hosts and web URLs, and BASE_API_HOST is built from the
 * chosen host. Literal constants are inlined into callers and do not trigger initialization.
 * Reading ISPRD, ISSHOWlOG or any resource-derived host does run the static initializer, which
 * calls Res.getRes() and so MainApplication.getApplication(). Those reads therefore depend on that
 * method returning a usable application at that moment.
 */
package com.fennotor.comm;

import com.fennotor.R;

/**
 * 常用的依赖配置类
 */

public class RelyConfig {

    /**
     * 测试服务器地址
     */
    public static final String TEST_API_HOST = "https://test.example/";

    /**
     * 个人信息中更新头像的请求
     */
    public static final int ALBUM_CODE = 1001;

    /**
     * 启用正式服务
     */
    public static final boolean ISPRD = Res.getRes().getBoolean(R.bool.isPrd);

    /**
     * 是否显示控制台
     */
    public static final boolean ISSHOWlOG = Res.getRes().getBoolean(R.bool.isShowLog);

    /**
     * 图片加载占位资源
     */
    public static final int IL_ERROR_RES = R.mipmap.ic_load_img_bg;
    /**
     * The loading and error placeholders use the same mipmap, so an image looks the same whether a
     * load is pending or has failed.
     */
    public static final int IL_LOADING_RES = R.mipmap.ic_load_img_bg;

    /**
     * 正式服务器地址
     */
    public static final String PUBLISH_API_HOST = "https://prod.example/";

    /**
     * 金额符号
     */
    public static final String MSG_MONEY_FLAG = "¥";
    /**
     * 出发日历选择框的Tag
     */
    public static final String MSG_TAG_01 = "intent_01";
    public static final String MSG_TAG_02 = "intent_02";
    public static final String MSG_TAG_03 = "intent_03";
    public static final String MSG_TAG_04 = "intent_04";
    public static final String MSG_TAG_05 = "intent_05";
    public static final String MSG_TAG_06 = "intent_06";

    /**
     * 钢琴录频时长设置
     */
    public static final int COURSE_DAY_SOUND_MIN = 5; // 最短时间
    /**
     * Together with COURSE_DAY_SOUND_MIN, this bounds the piano recording length to the range 5 to
     * 60.
     */
    public static final int COURSE_DAY_SOUND_MAX = 60; // 最长时间

    /**
     * 常量点赞数
     */
    public static final int COMMUNITY_ONE = 1; // 点赞1
    public static final int COMMUNITY_TWO = 2; // 点赞2
    public static final int COMMUNITY_THREE = 3; // 点赞3
    public static final int COMMUNITY_FOUR = 4; // 点赞4
    public static final int COMMUNITY_FIVE = 5; // 点赞5
    public static final int COMMUNITY_SIX = 6; // 点赞6
    public static final int COMMUNITY_SENVEN = 7; // 点赞7
    public static final int COMMUNITY_SEVEN = 7; // 点赞7
    public static final int COMMUNITY_EIGHT = 8; // 盖楼的数量 信息列表加载的个数

    /**
     * 系统的一些分页逻辑处理
     */
    public static final int PAGESIZE = 10; // 默认分配页码
    public static final int PAGESIZE_20 = 20; // 品牌故事 每日一鱼分页数

    /**
     *  默认的服务器域名地址
     */
    public static final String BASE_HOST = ISPRD ? PUBLISH_API_HOST : TEST_API_HOST; // 默认域名地址
    /**
     * Not a compile-time constant, because BASE_HOST depends on ISPRD. Both host literals end with
     * a slash, so appending "api/" yields one extra path segment that also ends with a slash.
     */
    public static final String BASE_API_HOST = BASE_HOST + "api/"; // 默认域名地址
    /**
     * The web and share hosts come from string resources during class initialization. ISPRD
     * chooses the prod or uat resource, so switching them needs a resource change, not a code
     * change.
     */
    public static final String BASE_WEB_HOST = ISPRD ?Res.getRes().getString(R.string.prodWebUrl) :Res.getRes().getString(R.string.uatWebUrl); // 默认域名地址
    public static final String BASE_SHARE_HOST = ISPRD ?Res.getRes().getString(R.string.prodWebShareUrl) :Res.getRes().getString(R.string.uatWebShareUrl); // 默认域名地址
    /**
     * Unlike the hosts above, this reads the same resource whatever the value of ISPRD.
     */
    public static final String RONG_HOST = Res.getRes().getString(R.string.prodRongYun); // 默认域名地址
    public static final String NOVICE_Handbook = "http://handbook.example"; // 新手指导链接地址

    /**
     * 平台渠道来源
     */
    public static final String APP_CHANNEL_FROM = "XZB";

    /**
     * 用户异常响应码
     */
    public static final int EXCEPTION_CODE_USER_ACCOUNT_INVALID = 10000006; // 用户账号失效
    public static final int EXCEPTION_CODE_USER_PROHIBIT_THE_LOGIN = 10000007; // 用户账号禁止登陆
    public static final int EXCEPTION_CODE_USER_HAS_BEEN_CANCELLED = 10000008; // 用户账号已经注销
    public static final int EXCEPTION_CODE_USER_UNLOGIN = 10000009; // 用户账号未登录
    public static final int EXCEPTION_CODE_USER_TOKEN_INVALID = 15030003; // 用户token失效
    /**
     * Held as a String because 10000000000006 exceeds the int maximum of 2147483647. It must be
     * compared as text, not alongside the int codes above.
     */
    public static final String EXCEPTION_CODE_SPRINT_SHARE_NULL = "10000000000006"; // 用户份额超额
    public static final int RESPONSE_SUCCESS_WX = -2; // 微信返回码
    /**
     * Same number as the HTTP 200 OK status, and RESPONSE_ERROR below matches HTTP 400.
     */
    public static final int RESPONSE_SUCCESS = 200; // 成功

    /**
     * 网络响应码
     */
    public static final int RESPONSE_ERROR = 400; // 错误


    /**
     * 订阅类型
     */
    public static final String SUBSCRIBE_USER ="USER";
    /**
     * The subscribe types share the strings "USER" and "BUSINESS" with
     * CommunityConstants.TYPE_USER and TYPE_BUSINESS. Values compared across the two classes must
     * therefore change together.
     */
    public  static final String SUBSCRIBE_BUSSINESS ="BUSINESS";

    //============================= 课程回调响应码 ================================//

    public static final int RESPONSE_COURSE_EXCHANGE_TIME_OUT = 202; // 免费一元兑换超时
    public static final int RESPONSE_KOI_SET_MEAL_BUY_END = 2002; // 锦鲤套餐购买倒计时结束
    public static final int RESPONSE_KOI_SET_MEAL_FLASH_END= 2003; // 锦鲤套餐推荐更新(商品推荐的刷新时间处理响应码)

    // =================== 通用配置项 ======================//
    public static final int HTTP_TIME_OUT = 5000 ; //超时时间
    /**
     * 180000 divided by 1000 gives the 180 s in its comment, so this value is in milliseconds.
     */
    public static final int MAX_RECORD_TIME = 180000; //180s
    public static final int MAX_AGE_OFFLINE = 3000;
    public static final String APK_SUFFIX = ".apk"; //apk后缀
    /**
     * The id and display name of one notification channel. The system keys a channel by its id,
     * while the name is what the user sees in settings.
     */
    public static final String DEFAULT_CHANNEL_ID = "appUpdate"; //默认的通知栏ID
    public static final String DEFAULT_CHANNEL_NAME = "版本更新"; //默认版本更新的标题
    public static final int DEFAULT_RETRY_COUNT = 3; //默认的重试次数
    public static final int REPORT_ANIM_TIME = 1000;
    public static final String THREAD_NAME = "app update thread";
    public static final String TAG = "AppUpdate.";
    public static final String AAP_ID = "YOUR_WECHAT_APP_ID"; // 微信ID
    public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID"; // 微信商户号
    public static final String YS_ID_MINIPROGRAM = "YOUR_MINIPROGRAM_ID"; // 微信小程序原始ID
    /** 权限申请码 **/
    public static final int PERMISSION_REQUEST_CODE = 1997;
    /** 应用更新时间广播进度 **/
    public static final String PROGRESS = "app_update_progress";
    // 切换使用流量的提示
    public static final String PLAY_NOT_WIFI_TIP = "PLAY_NOT_WIFI_TIP_KEY";
    // 使用shield 标识来规定哪些页面不显示广告
    public static final int SHIELD_USER = 16;
    public static final int GO_TOP_OFFSET = 10;
}
