package com.fennotor.comm;

import android.content.Context;

import com.fennotor.ui.activity.other.WebViewActivity;

/**
 * 存放所有web端对应的接口名
 */
public class WebUrl {
    // web端统一页面
    public static final String KOI_WEBVIEW_NEW = "apphtmlview?";
    // H5 老版页面跳转路径
    public static final String APP_HTML_VIEW = "apphtmlview?url=";
    // 最新路径
    public static final String APP_FOOT_PRINT = "footPrint";
    //最新路径
    public static final String APP_SPECIAL_DETAILS = "specialDetails?shelfId=";

    public static final String NOVICEGUIDANCEMANUAL = "noviceguidancemanual";// 新手指导

    // 在线报名
    public static final String WEB_MATCH_MANAGER = "myMatch";
    //抽奖
    public static final String WEB_LOTTERY_LUCKDRAW = "luckDraw";
    // 学钻规则
    public static final String XZD = "gameXZD";


    // 家长认证
    public static final String WEB_SOCIETY = "Authentication";
    // 完善信息
    public static final String WEB_FEEDBACK = "Feedback";
    // 审核中
    public static final String WEB_APPROVE = "judge";
    // 学钻积分明细
    public static final String WEB_LUCK_DETAIL = "LuckDetail";
    // 学钻奖品
    public static final String WEB_MY_PRIZE = "myprize";
    // 下载应用
    public static final String WEB_DOWNLOAD = "downloadApp";
    // 铭医主播特权
    public static final String WEB_MOTHER_DAREN = "equities?es=";
    // 铭医主播特权Q&A
    public static final String WEB_MOTHER_DAREN_QA = "qalist";

    // 签到界面
    public static final String WEB_SIGN = "Sign";
    // 认证图标
    public static final String WEB_CERTIFICATIONIICON = "CertificatioIicon";
    // 邀请奖励
    public static final String WEB_INVITE_PRIZE = "Invitation";
    // 协议
    public static final String WEB_AGREEMENT = "Agreement";
    // 供货商协议
    public static final String SOURCE_AGREEMENT = "supplyagreement";
    // 供货商规则
    public static final String SOURCE_RULE = "supplyrule?es=1";

    // 课程列表的H5页面
    public static final String COURSE_LSIT = "courseList?from=XZB";

    // 资源管理
    public static final String SHARE_RESOURCE_MANAGE = "sharedResourceManage?activityId=";
    // 锁粉工具
    public static final String LOCK_FANS_TOOL = "getFansCourse";
    /**
     * This constant and every one below it are complete addresses. Passing one to switchToWeb or
     * switchToKoiShareWeb would put a second host in front of it.
     */
    public static final String WEB_PRIVACY_AGREEMENT = "https://share.example/share/#/webPageShow?webPageKey=MY6yOVlIIPHMTTt6dJMa&type=agreement";
    // 薅羊毛课程领取的banner
    public static final String MAIN_COURSE_COUPON = "https://assets-b.example/Banner/shouye_FQ.png";
    // 薅羊毛课程领取的list的banner
    public static final String MAIN_COURSE_COUPON_LIST_BANNER = "https://assets-b.example/Banner/class%20list%20banner.jpg";

    // 微信分享的网页图icon
    public static final String MIN_IMG = "https://assets-c.example/image/logo.png";
    // 绑定微信
    public static final String DAREN_BANDING_WX_HEAD_TIP = "https://assets-a.example/H5/img/wx_bcrwm.png";
    // 分享对应的广告信息
    public static final String DAREN_INVITE_BG = "https://assets-a.example/H5/img/ic_Invite_agent.jpeg";
    // 学钻分值积分
    public static final String WEB_GRADE_RULE = "https://assets-a.example/H5/images/poster_ranking_integral.jpg";

    //发现页面我的
    public static final String MINE_DAREN_URL = "http://assets-b.example/Banner/BM_enter.png";

    /**
     * 跳转到web页面详情----完整地址
     */
    public static void switchToWebAll(Context context, String url) {
        // The url is opened exactly as given, with no host added.
        WebViewActivity.newInstance(context, url);
    }

    /**
     * 跳转到web页面详情----配置接口
     *
     * @param url
     */
    public static void switchToWeb(Context context, String url) {
        // Plain string concatenation with no separator added, so any slash between the host and
        // the fragment must come from BASE_WEB_HOST or from the fragment itself.
        WebViewActivity.newInstance(context, RelyConfig.BASE_WEB_HOST + url);
    }

    /**
     * 跳转到web页面详情----分享接口
     *
     * @param url
     */
    public static void switchToKoiShareWeb(Context context, String url, String title) {
        // Same joining as switchToWeb but on the share host; the title is passed through to the
        // web view screen.
        WebViewActivity.newInstance(context, RelyConfig.BASE_SHARE_HOST + url, title);
    }
}
