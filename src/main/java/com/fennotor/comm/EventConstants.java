/*
 * Shared codes that message senders and receivers, activity-result handlers and view-state
 * switches compare by value. A code only means something where both sides use the same constant.
 * Every member is a static final int or String literal, so javac copies the value into each using
 * class, and changing a value means recompiling those classes too.
 */
package com.fennotor.comm;

/**
 * 事件常量
 */
public class EventConstants {

    /**
     * 修改个人设置的Action
     */
    public static final String APP_STATE_ALL = "APP_STATE_ALL";
    /**
     * 处理主页响应码
     */
    public static final int APP_HANDLER_CODE = 168;
    /**
     * 通用登录成功的响应码
     */
    public static final int APP_LOGIN_OK = 1000;

    /**
     * 请求码处理
     */
    public static final int NICKNAME_ASK = 2000;
    /**
     * Follows NICKNAME_ASK as the next request code in the pair. A result handler tells the two
     * edits apart only by comparing against these values.
     */
    public static final int SIGNATURE_ASK = 2001;

    /**
     * 微信登录成功响应码
     */
    public static final int APP_WEIXIN_LOGIN_OK = 100001;

    /**
     * 通用处理码
     */
    public static final int CODE_VIEW_CONTENT = 621;
    /**
     * CODE_VIEW_CONTENT, CODE_VIEW_EMPTY and CODE_VIEW_NETWORK form a consecutive run, 621 to 623.
     * The receiver picks exactly one view state per code, so each value must stay distinct from
     * the others in the group.
     */
    public static final int CODE_VIEW_EMPTY = 622;
    public static final int CODE_VIEW_NETWORK = 623;

    /**
     * 打开图库
     */
    public static final int REQUEST_CODE_CHOOSE = 578;
    /**
     * 处理拍照后的图片
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO_SHOOT = 579;

    /**
     * 裁剪图片
     */
    public static final int REQUEST_CODE_TAILOR = 580;


    /**
     * 主页相关
     */
    public static final int MSG_TYPE_MAIN_REFRESH = 2001; // 主页
    /**
     * The refresh codes run 2001, 2002, 2003 for the main, message and community pages. A handler
     * dispatching on them selects the page by exact value.
     */
    public static final int MSG_TYPE_MESSAGE_REFRESH = 2002; // 消息
    public static final int MSG_TYPE_COMMUNITY_REFRESH = 2003;  // 社区

    /**
     * 支付成功返回响应码
     */
    public static final int MSG_PAY_SUCCESS_BACK_CODE = 5001;

    /**
     * 退出登录的响应码
     */
    public static final int MSG_LOGOUT_CODE = 5003;

    /**
     * 网络变化的消息响应码
     **/
    public static final int MSG_NETWORK_CHANGE_CODE = 5004;

    /**
     * 开课结束的消息响应码
     **/
    public static final int MSG_TYPE_START_DATA = 20001;

    /**
     * 倒计时结束
     **/
    public static final int MSG_TYPE_COUNT_DOWN_TIME_FINISH = 30001;

    /**
     * 课程收费标准时间过期 - 1元兑换课
     **/
    public static final int MSG_TYPE_ONE_YUAN_EXCHANGE_TIME_OUT = 30002;

    /**
     * 更新确认课程订单之锦鲤套餐倒计时
     **/
    public static final int MSG_TYPE_KOI_SET_MEAL_PLAN_SUCCESS = 30003;

    /** 更新订单列表 **/
    public static final int MSG_TYPE_UPDATE_ORDER_LIST = 30005;

    /** 更新编辑收货地址 **/
    public static final int MSG_TYPE_UPDATE_EDIT_ADDRESS = 30006;

    /** 更新锦鲤课程列表 **/
    public static final int MSG_TYPE_UPDATE_KOI_LIST = 30007;

    /** 更新锦鲤课程详请 **/
    public static final int MSG_TYPE_UPDATE_KOI_DETAILS = 30008;

    /** 更新核销锦鲤订单 **/
    public static final int MSG_TYPE_UPDATE_VERFICATION_ORDER_LIST = 30009;

    /** 分享到微信朋友圈 **/
    public static final int MSG_TYPE_SHARE_WEIXIN_CIRCLE = 30004;
    /** 退出主页 **/
    public static final int MSG_TYPE_FINISH_SOURCEFIRST_PAGE = 300015;
    /** 回到首页 **/
    public static final int MSG_TYPE_GO_HOME = 300016;
    /** 锦鲤直播列表刷新 **/
    public static final int MSG_TYPE_UPDATE_LIVE_KOI_LIST = 300017;
    /** 顶部状态栏背景颜色 **/
    public static final int MSG_TYPE_UPDATE_TOP_STATUS_BG_COLOR = 300018;
    /**更新课程列表**/
    public static final int MSG_TYPE_UPDATE_SOURCE_LIST = 300014;
    /**更新课程订单详请与课程运动中内容**/
    public static final int MSG_TYPE_UPDATE_COURSER_ORDER_DETAILS = 300011;
    /**退出课程运动详请返回即可生效激活操作**/
    public static final int MSG_TYPE_UPDATE_ACTIVATE_ORDER_LIST = 300010;
    /**更新我的录制列表**/
    public static final int MSG_TYPE_UPDATE_STOP_RECORD_MY = 300020;
    /**关闭录制课程详情**/
    public static final int MSG_TYPE_UPDATE_STOP_RECORD_CIRCLE = 300021;
    /**关闭运动中的课程视频**/
    public static final int MSG_TYPE_UPDATE_STOP_COURSE_DAY_VIDEO = 300022;
    /**更新录制列表去点赞**/
    public static final int MSG_TYPE_UPDATE_RECORD_CIRCLE_DATA = 300023;
    /**个人中心-更新头像状态栏**/
    public static final int MSG_TYPE_UPDATE_EDIT_PERSON_ID = 300024;
    /**跳转到购物车**/
    public static final int MSG_TYPE_GO_SHOPPING_CART = 300025;
    /**更新加入购物车**/
    public static final int MSG_TYPE_GO_SHOPPING_CART_ADD_UPDATE = 300026;
    /**主页状态栏显示隐藏**/
    public static final int MSG_TYPE_UPDATE_TOP_STATUS_VISIABLE = 300027;
    /**底部状态栏显示隐藏**/
    public static final int MSG_TYPE_UPDATE_BOTTOM_STATUS_VISIABLE = 300028;
    /** 更新选择收获地址 **/
    public static final int MSG_TYPE_UPDATE_SELECT_ADDRESS = 300029;
}
