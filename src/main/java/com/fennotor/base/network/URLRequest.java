/*
 * Maps each app operation to one backend endpoint path and a request body, all through a single
 * shared instance. Most methods either serialize a RequestParams the caller filled in, or build a
 * new one from their own arguments and serialize that. They then go through post, which hands the
 * tag, the relative path, the body string and the callback to the HttpManager singleton.
 * getRongToken, getWallet and cancelTag call HttpManager directly instead. The class holds no
 * per-request state, since its only field is the static instance reference, so methods can be
 * called in any order and results reach the caller only through the Callback.
 */
package com.fennotor.base.network;

import android.text.TextUtils;

import com.fennotor.comm.RelyConfig;
import com.lzy.okgo.callback.Callback;

public class URLRequest {

    /**
     * Private, so code outside the class can only get an instance through getUrlRequest. The
     * constructor does no work, so creating the instance has no side effects.
     */
    private URLRequest() {

    }

    /**
     * Stays null until the first getUrlRequest call creates the instance. Because the field is
     * public and assignable, any non-null value stored here is what getUrlRequest returns from
     * then on.
     */
    public static URLRequest urlRequest;

    /**
     * Lazy creation with a check before and after taking the class lock. The outer check lets
     * calls after creation skip the lock. The inner check re-reads the field, so a thread that
     * waited on the lock while another thread created the instance reuses that instance instead of
     * making a second one.
     */
    public static URLRequest getUrlRequest() {
        if (urlRequest == null) {
            synchronized (URLRequest.class) {
                if (urlRequest == null) {
                    urlRequest = new URLRequest();
                }
            }
        }
        // After the first call this is non-null, and every later call returns the same object.
        return urlRequest;
    }

    // 新建融云上传
    public void getRongToken(Object tag, String userId, String username, String header, Callback call) {
        // Skips post and builds no RequestParams. The three raw strings go straight to
        // HttpManager.getRongToken, and no path appears here. getNewRongToken below reaches a
        // token endpoint through the ordinary post route instead.
        HttpManager.getHttpManager().getRongToken(tag, userId, username, header, call);
    }

    // 消息验证码
    public void getTicket(Object tag, RequestParams params, Callback callback) {
        // Adds and checks nothing, so the body holds exactly the keys the caller put into params.
        // getTicket and refreshTicket differ only in the path they post to.
        post(tag, "call/getTicket", params.toJson(), callback);
    }

    //刷新ticket
    public void refreshTicket(Object tag, RequestParams params, Callback callback) {
        post(tag, "call/refreshTicket", params.toJson(), callback);
    }

    // 添加获取token
    public void getNewRongToken(Object tag, Long userId, String username, String header, Callback callback) {
        // The key names differ from the argument names: username goes under "name" and header
        // under "portraitUri", while userId keeps its own name. A renamed server field must be
        // changed here, not at the call sites.
        RequestParams params = new RequestParams();
        params.addParams("userId", userId);
        params.addParams("name", username);
        params.addParams("portraitUri", header);
        post(tag, "call/getToken", params.toJson(), callback);

    }

    /**
     * @param mobile 手机号
     */
    public void appMobileNumber(Object tag, String mobile, Callback callback) {
        // Sends only the "mobile" key. The overload below posts to the same path but also sends
        // "type", so which overload a caller picks decides whether the server receives a type at
        // all.
        RequestParams params = new RequestParams();
        params.addParams("mobile", mobile);
        post(tag, "auth/appMobileNumber", params.toJson(), callback);
    }

    public void appMobileNumber(Object tag, String mobile, String type, Callback callback){
        // Same path as the two-argument overload above, with the extra "type" key. type is
        // forwarded unchanged, including an empty string.
        RequestParams params = new RequestParams();
        params.addParams("mobile", mobile);
        params.addParams("type", type);
        post(tag, "auth/appMobileNumber", params.toJson(), callback);
    }

    public void appMobileLogin(Object tag, String mobile, String messageCode, String clientId, Callback callback) {
        // messageCode is sent under "code" and clientId under "jPush". login near the end of the
        // class sends these same three keys to auth/login instead of auth/appMobileLogin.
        RequestParams params = new RequestParams();
        params.addParams("mobile", mobile);
        params.addParams("code", messageCode);
        params.addParams("jPush", clientId);
        post(tag, "auth/appMobileLogin", params.toJson(), callback);
    }

    //顶部Banner
    public void bannerList(Object tag, String positionCode, long regionId, Callback callback) {
        // bannerList and couponList build identical bodies from positionCode and a long regionId,
        // and they differ only in path. The advert* methods further down take regionId as an int
        // instead.
        RequestParams params = new RequestParams();
        params.addParams("positionCode", positionCode);
        params.addParams("regionId", regionId);
        post(tag, "home/bannerList", params.toJson(), callback);
    }

    //首页推荐位-优惠券
    public void couponList(Object tag, String positionCode, long regionId, Callback callback) {
        RequestParams params = new RequestParams();
        params.addParams("positionCode", positionCode);
        params.addParams("regionId", regionId);
        post(tag, "home/couponList", params.toJson(), callback);
    }

    //首页推荐位-商家
    public void businessList(Object tag, String positionCode, long regionId, int pageSize, Callback callback) {
        // Same positionCode and regionId keys as bannerList, plus "pageSize". Callers choose the
        // page size here, whereas allDiscussList takes it from RelyConfig.
        RequestParams params = new RequestParams();
        params.addParams("positionCode", positionCode);
        params.addParams("regionId", regionId);
        params.addParams("pageSize", pageSize);
        post(tag, "/home/businessList", params.toJson(), callback);
    }

    //精选赛事推荐位
    public void getMatchList(Object tag, RequestParams params, Callback callback) {
        // The caller must fill every key itself. The overload below is the convenience form that
        // builds the paging body for the same endpoint.
        post(tag, "match/getAppIndex", params.toJson(), callback);
    }

    public void getMatchList(Object tag, int pageIndex, int pageSize, String searchText, Callback callback) {
        // The paging keys come straight from the arguments, and "orderById" is always the constant
        // 1, which callers of this overload cannot change. For example, (2, 20, "cup") sends
        // pageIndex 2, pageSize 20, searchText "cup" and orderById 1. To send another ordering or
        // extra keys, use the RequestParams overload above.
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        params.addParams("searchText", searchText);
        params.addParams("orderById", 1);
        post(tag, "match/getAppIndex", params.toJson(), callback);
    }

    public void getBusinessListByCategory(Object tag, RequestParams params, Callback callback) {
        // Forwards params unchanged. Any filter keys the category listing needs must already be in
        // params.
        post(tag, "/business/getBusinessListByCategory", params.toJson(), callback);
    }

    /** 课程日程安排 */

    //获取课程日程日期
    public void getUserClassScheduleDate(Object tag, Callback callback) {
        // Sends a serialized empty RequestParams, not the empty string that getUser sends. The
        // body is therefore whatever toJson produces for an instance with no parameters.
        post(tag, "classSchedule/getUserClassScheduleDate", new RequestParams().toJson(), callback);
    }

    //添加日程安排
    public void addClassSchedule(Object tag, String beginTime, String endTime, String title, String remark, Callback callback) {
        // All four strings are forwarded as given, and no time format or ordering of beginTime and
        // endTime is checked. A malformed value reaches the server unchanged.
        RequestParams params = new RequestParams();
        params.addParams("beginTime", beginTime);
        params.addParams("endTime", endTime);
        params.addParams("title", title);
        params.addParams("remark", remark);
        post(tag, "classSchedule/createClassSchedule", params.toJson(), callback);
    }

    //删除日程安排
    public void removeClassSchedule(Object tag, int classScheduleId, Callback callback) {
        // Sends only "classScheduleId" as an int. Ids that do not fit in an int cannot be
        // expressed through this signature.
        RequestParams params = new RequestParams();
        params.addParams("classScheduleId", classScheduleId);
        post(tag, "classSchedule/removeClassSchedule", params.toJson(), callback);
    }

    //获取赛事具体信息
    public void getMatchInfo(Object tag, long matchId, Callback callback) {
        // Sends only the long "matchId". The endpoint is match/appDetail, while the
        // match/getAppIndex used by getMatchList serves the list.
        RequestParams params = new RequestParams();
        params.addParams("matchId", matchId);
        post(tag, "match/appDetail", params.toJson(), callback);
    }

    //首页推荐位-赛事
    public void advertmatchList(Object tag, String positionCode, int regionId, int pageSize, Callback callback) {
        // advertmatchList and advertActivityList build identical bodies (positionCode, an int
        // regionId, pageSize) and differ only in their home/ path.
        RequestParams params = new RequestParams();
        params.addParams("positionCode", positionCode);
        params.addParams("regionId", regionId);
        params.addParams("pageSize", pageSize);
        post(tag, "home/matchList", params.toJson(), callback);
    }

    //首页推荐位-活动
    public void advertActivityList(Object tag, String positionCode, int regionId, int pageSize, Callback callback) {
        // Same three keys as advertmatchList, posted to home/activityList.
        RequestParams params = new RequestParams();
        params.addParams("positionCode", positionCode);
        params.addParams("regionId", regionId);
        params.addParams("pageSize", pageSize);
        post(tag, "home/activityList", params.toJson(), callback);
    }

    //领取优惠券
    public void receiveCoupon(Object tag, long couponId, Callback callback) {
        // Sends only "couponId". The overload below posts to the same user/receiveCoupon path but
        // also adds "couponType".
        RequestParams params = new RequestParams();
        params.addParams("couponId", couponId);
        post(tag, "user/receiveCoupon", params.toJson(), callback);
    }

    //领取优惠券
    public void receiveCoupon(Object tag, long couponId, int couponType, Callback callback) {
        // Same path as the one-id overload, with "couponType" added. Choosing this overload is the
        // only way to send that key.
        RequestParams params = new RequestParams();
        params.addParams("couponId", couponId);
        params.addParams("couponType", couponType);
        post(tag, "user/receiveCoupon", params.toJson(), callback);
    }

    //获取赛事分类
    public void matchCategoryTypeList(Object tag, Callback callback) {
        // No keys are sent. The body is a serialized empty RequestParams, and the path lies under
        // business/ even though the data is match categories.
        post(tag, "business/getMatchCategoryList", new RequestParams().toJson(), callback);
    }

    /**
     * Every request in this class except getRongToken and getWallet passes through here. Any
     * cross-cutting step added here, such as logging or a common parameter, therefore applies to
     * all of them. url is a relative path, and json may be an empty string, as getUser, switchUser
     * and getUserInfo pass.
     */
    public void post(Object tag, String url, String json, Callback callback) {
        HttpManager.getHttpManager().post(tag, url, json, callback);
    }

    public void cancelTag(Object tag) {
        // Hands the tag to HttpManager.cancelTag. Every request method forwards its tag unchanged,
        // so passing the same tag object that was given to those calls is what links them to this
        // call.
        HttpManager.getHttpManager().cancelTag(tag);
    }

    //获取成长信息
    public void getFamilyList(Object tag, RequestParams requestParams, Callback callback) {
        // Posts the caller's params to the family endpoint with no keys added. The path literal is
        // used exactly as written.
        post(tag, "family/getFamily ", requestParams.toJson(), callback);
    }

    //添加家长
    public void addParent(Object tag, RequestParams requestParams, Callback callback) {
        // addParent and addChildren both forward caller-built params to family/ paths. Every
        // required field must already be in requestParams.
        post(tag, "family/addParents", requestParams.toJson(), callback);
    }

    //添加孩子
    public void addChildren(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "family/addChildren", requestParams.toJson(), callback);
    }

    //获取user
    public void getUser(Object tag, Callback callback) {
        // Passes the empty string as the body instead of a serialized RequestParams. switchUser
        // and getUserInfo are the only other methods that do the same.
        post(tag, "auth/getUser", "", callback);
    }

    //获取钱包
    public void getWallet(Object tag, Callback callback) {
        // The only method that calls HttpManager.get instead of post. The empty string and null in
        // the third and fourth positions are interpreted inside HttpManager.
        HttpManager.getHttpManager().get(tag, "asset/getWallet", "", null, callback);
    }

    public void getMessageList(Object tag, String url, RequestParams requestParams, Callback callback) {
        // The path is supplied by the caller, not fixed here, so this method can reach any
        // endpoint. Apart from post itself, it is the only method that takes the path as an
        // argument.
        post(tag, url, requestParams.toJson(), callback);
    }

    public void getRedPacket(Object tag, RequestParams requestParams, Callback callback) {
        // The path is asset/getCouponList, so the data is fetched from the asset/ group, not from
        // pay/.
        post(tag, "asset/getCouponList", requestParams.toJson(), callback);
    }

    //获取活动评价
    public void getMyComments(Object tag, RequestParams requestParams, Callback callback) {
        // Posts to appUser/getDiscuss. This is the only appUser/ path in the class, separate from
        // the match/, activity/ and comment/ paths used elsewhere for discussions.
        post(tag, "appUser/getDiscuss", requestParams.toJson(), callback);
    }

    //获取活动列表
    public void getActiveList(Object tag, RequestParams requestParams, Callback callback) {
        // Lists the user's activity orders from activityOrder/, unlike getActivityList, which
        // reads activity/getAppIndex.
        post(tag, "activityOrder/getActivityOrderList ", requestParams.toJson(), callback);
    }

    //获取赛事列表
    public void getGameList(Object tag, RequestParams requestParams, Callback callback) {
        // getGameList and getOrgCourseList forward caller params to the matchOrder/ and
        // coursesOrder/ list paths. Paging keys must come from the caller.
        post(tag, "matchOrder/getMatchOrderList", requestParams.toJson(), callback);
    }

    //获取课程列表
    public void getOrgCourseList(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "coursesOrder/getCoursesOrderList", requestParams.toJson(), callback);
    }

    //获取首页活动列表
    public void getActivityList(Object tag, RequestParams requestParams, Callback callback) {
        // Caller-filled body. The overload below builds the paging body for the same
        // activity/getAppIndex path.
        post(tag, "activity/getAppIndex", requestParams.toJson(), callback);
    }

    public void getActivityList(Object tag, int pageIndex, int pageSize, String searchText, Callback callback) {
        // Builds the same four keys as the paging getMatchList overload, including the fixed
        // "orderById" of 1, and posts them to activity/getAppIndex. For example, (1, 10, "") sends
        // pageIndex 1, pageSize 10, searchText "" and orderById 1.
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        params.addParams("searchText", searchText);
        params.addParams("orderById", 1);
        post(tag, "activity/getAppIndex", params.toJson(), callback);
    }

    //获取活动详情
    public void getActivityListDetails(Object tag, RequestParams requestParams, Callback callback) {
        // Posts to activity/getDetail. The detail key, usually an activity id, must be in
        // requestParams.
        post(tag, "activity/getDetail", requestParams.toJson(), callback);
    }

    //获取课程详情
    public void getBusinessCourseInfo(Object tag, RequestParams requestParams, Callback callback) {
        // Course detail comes from businessCourses/, whereas the course lists below use
        // URLConst.Version1 constants.
        post(tag, "businessCourses/getBusinessCourseInfo", requestParams.toJson(), callback);
    }

    //获取下拉分类
    public void getBusinessCategoryList(Object tag, RequestParams requestParams, Callback callback) {
        // Posts to business/getBusinessScreenCategoryList, so the list comes from the
        // screen-category endpoint rather than business/getMatchCategoryList.
        post(tag, "business/getBusinessScreenCategoryList", requestParams.toJson(), callback);
    }

    //训练课程的Banner
    public void TrainCourseAdList(Object tag, RequestParams requestParams, Callback callback) {
        // Posts to home/coursesList, in the home/ group rather than businessCourses/.
        post(tag, "home/coursesList", requestParams.toJson(), callback);
    }

    //下单前置接口
    public void downMatchOrder(Object tag, RequestParams requestParams, Callback callback) {
        // downMatchOrder posts to matchOrder/downMatchOrder and enterMatchOrder posts to
        // matchOrder/enterMatchOrder. The body of each is exactly what the caller supplies.
        post(tag, "matchOrder/downMatchOrder", requestParams.toJson(), callback);
    }

    //支付跳轉
    public void enterMatchOrder(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "matchOrder/enterMatchOrder", requestParams.toJson(), callback);
    }

    //获取商家详情
    public void getBusinessDetails(Object tag, RequestParams requestParams, Callback callback) {
        // Posts to business/getBusinessDetailsBybusinessId with the caller's params. The path
        // literal, including its casing, is used exactly as written.
        post(tag, "business/getBusinessDetailsBybusinessId", requestParams.toJson(), callback);
    }

    //删除孩子
    public void delChild(Object tag, RequestParams requestParams, Callback callback) {
        // Child removal goes to family/delChildren. The separate delTempMember method further down
        // posts to family/delTempMember instead.
        post(tag, "family/delChildren", requestParams.toJson(), callback);
    }

    //修改父母信息回显
    public void getParentDetail(Object tag, RequestParams requestParams, Callback callback) {
        // getParentDetail and editParentDetail pair up to read and then write parent data through
        // family/getParents and family/editParents.
        post(tag, "family/getParents", requestParams.toJson(), callback);
    }

    //修改父母信息
    public void editParentDetail(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "family/editParents", requestParams.toJson(), callback);
    }

    //赛事订单详情
    public void matchOrderDetails(Object tag, long matchOrderId, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // Sends only the long "matchOrderId". getActivityOrderDetails below follows the same
        // single-id pattern for activity orders.
        requestParams.addParams("matchOrderId", matchOrderId);
        post(tag, "matchOrder/getMatchOrderDetails", requestParams.toJson(), callback);
    }

    //课程列表
    public void getBusinessCourseList(Object tag, RequestParams requestParams, Callback callback) {
        // The path comes from the URLConst.Version1 constant, not a literal. Changing that
        // constant changes the endpoint for every method that reads it, not just this one.
        post(tag, URLConst.Version1.getBusinessCourseList, requestParams.toJson(), callback);
    }

    //获取教练列表
    public void getBusinessTeacherList(Object tag, RequestParams requestParams, Callback callback) {
        // Path from URLConst.Version1.getBusinessTeacherList. The caller's params are forwarded
        // unchanged.
        post(tag, URLConst.Version1.getBusinessTeacherList, requestParams.toJson(), callback);
    }

    //课程评论列表
    public void getBusinessCourseDisscusList(Object tag, RequestParams requestParams, Callback callback) {
        // Path from URLConst.Version1.getBusinessCourseDisscusList. The constant name is used
        // exactly as declared in URLConst.
        post(tag, URLConst.Version1.getBusinessCourseDisscusList, requestParams.toJson(), callback);
    }

    //修改名字
    public void updateNickName(Object tag, String nickName, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // Sends only "nickName". updatePersonalData further down can change the nickname together
        // with the photo and signature in one request.
        requestParams.addParams("nickName", nickName);
        post(tag, "user/updateNickName", requestParams.toJson(), callback);
    }

    //活动评论列表
    public void getActivityAllDiscussList(Object tag, RequestParams requestParams, Callback callback) {
        // Path from URLConst.Version1. Activity discussions use this constant-based path, while
        // match discussions use the match/allDiscuss literal.
        post(tag, URLConst.Version1.getActivityAllDiscussList, requestParams.toJson(), callback);
    }

    //商家/课程收藏
    public void addBusinessUserCollect(Object tag, RequestParams requestParams, Callback callback) {
        // Path from URLConst.Version1.addBusinessUserCollect. createCollect further down reads a
        // different constant and builds its own keys.
        post(tag, URLConst.Version1.addBusinessUserCollect, requestParams.toJson(), callback);
    }

    //获取活动报名数据
    public void getActivityEnrollDetails(Object tag, RequestParams requestParams, Callback callback) {
        // getActivityEnrollDetails and getActivityEnrollSubmitOrder both resolve their paths from
        // URLConst.Version1 and add no keys of their own.
        post(tag, URLConst.Version1.getActivityEnrollDetails, requestParams.toJson(), callback);
    }

    //提交订单，无支付
    public void getActivityEnrollSubmitOrder(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, URLConst.Version1.getActivityEnrollSubmitOrder, requestParams.toJson(), callback);
    }

    //修改孩子信息回显接口
    public void getChildrenDetail(Object tag, RequestParams requestParams, Callback callback) {
        // getChildrenDetail and editChildren use the URLConst.Version1 getChildDetail and
        // editChild constants, not the family/ literals used by addChildren and delChild.
        post(tag, URLConst.Version1.getChildDetail, requestParams.toJson(), callback);
    }

    //支付页面信息；
    public void getOrderPay(Object tag, RequestParams requestParams, Callback callback) {
        // Path from URLConst.Version1.getOrderPay. Whatever order keys the payment page needs must
        // be in requestParams.
        post(tag, URLConst.Version1.getOrderPay, requestParams.toJson(), callback);
    }

    //修改孩子信息接口
    public void editChildren(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, URLConst.Version1.editChild, requestParams.toJson(), callback);
    }

    //下单接口返回支付页面信息
    public void enterCoursesOrder(Object tag, RequestParams requestParams, Callback callback) {
        // enterCoursesOrder and uploadBusinessCourseOrder both take their paths from
        // URLConst.Version1 constants. The body is passed through unchanged.
        post(tag, URLConst.Version1.enterCoursesOrder, requestParams.toJson(), callback);
    }

    //上传订单信息，非学费；
    public void uploadBusinessCourseOrder(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, URLConst.Version1.uploadBusinessCourseOrder, requestParams.toJson(), callback);
    }

    //训练业务订单详情
    public void getCoursesOrderDetails(Object tag, RequestParams requestParams, Callback callback) {
        // Path from URLConst.Version1.getCoursesOrderDetails, unlike matchOrderDetails, which
        // builds its own id key against a literal path.
        post(tag, URLConst.Version1.getCoursesOrderDetails, requestParams.toJson(), callback);
    }

    //训练课程详情界面Banner
    public void trainApplyAdvList(Object tag, RequestParams requestParams, Callback callback) {
        // Path from URLConst.Version1.trainApplyAdvList. The caller's params are forwarded
        // unchanged.
        post(tag, URLConst.Version1.trainApplyAdvList, requestParams.toJson(), callback);
    }

    //更新头像
    public void updateHeadPhoto(Object tag, String path, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // The photo location is sent under the key "path". updatePersonalData reuses the same
        // "path" key for its headPhoto argument.
        requestParams.addParams("path", path);
        post(tag, "user/updateHeadPhoto", requestParams.toJson(), callback);
    }

    //取消订单
    public void cancelOrder(Object tag, long orderId, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // cancelOrder and queryOrderStatus each send only the long "orderId", and they differ only
        // in their pay/ path.
        requestParams.addParams("orderId", orderId);
        post(tag, "pay/cancelOrder", requestParams.toJson(), callback);
    }

    //查询订单并返回 退款详情
    public void queryOrderStatus(Object tag, long orderId, Callback callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("orderId", orderId);
        post(tag, "pay/queryOrderStatus", requestParams.toJson(), callback);
    }

    //获取活动订单详情
    public void getActivityOrderDetails(Object tag, long activityOrderId, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // Sends only the long "activityOrderId" to activityOrder/getActivityOrderDetails.
        requestParams.addParams("activityOrderId", activityOrderId);
        post(tag, "activityOrder/getActivityOrderDetails", requestParams.toJson(), callback);
    }

    //生成赛事评论
    public void createComments(Object tag, long matchId, long uid, String content, int score, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // Sends matchId, uid, content and score. Here the user id is passed explicitly as "uid",
        // while createActivityComments sends no user id at all.
        requestParams.addParams("matchId", matchId);
        requestParams.addParams("uid", uid);
        requestParams.addParams("content", content);
        requestParams.addParams("score", score);
        post(tag, "match/createComments", requestParams.toJson(), callback);
    }

    //赛事所有评论
    public void allDiscussList(Object tag, long matchId, int pageIndex, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // The caller chooses only the page. pageSize always comes from RelyConfig.PAGESIZE, so the
        // page size for every caller changes in one place.
        requestParams.addParams("matchId", matchId);
        requestParams.addParams("pageIndex", pageIndex);
        requestParams.addParams("pageSize", RelyConfig.PAGESIZE);
        post(tag, "match/allDiscuss", requestParams.toJson(), callback);
    }

    public void allMyDiscussList(Object tag, RequestParams params, Callback callback) {
        // Posts to the same match/allDiscuss path as allDiscussList, but the caller supplies every
        // key, including pageSize.
        post(tag, "match/allDiscuss", params.toJson(), callback);
    }

    //课程评论写入接口
    public void addCourseComment(Object tag, RequestParams requestParams, Callback callback) {
        // addCourseComment and addBusinessComment post through URLConst.Version1 paths.
        // addBusinessScore further down posts business ratings to a literal path instead.
        post(tag, URLConst.Version1.addCourseComment, requestParams.toJson(), callback);
    }

    //商家评论写入接口
    public void addBusinessComment(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, URLConst.Version1.addBusinessComment, requestParams.toJson(), callback);
    }

    public void createCollect(Object tag, long matchId, int matchType, Callback callback) {
        // The key names differ from the parameter names: matchId is sent as "typeId" and matchType
        // as "type". The same endpoint can therefore record other kinds of items if the caller
        // passes another id and type.
        RequestParams params = new RequestParams();
        params.addParams("typeId", matchId);
        params.addParams("type", matchType);
        post(tag, URLConst.Version1.createCollect, params.toJson(), callback);
    }

    //扫描二维码返回接口
    public void getScanResult(Object tag, RequestParams params, Callback callback) {
        // Posts the caller's params to qrcode/scanQrcode. The scanned content must be placed in
        // params by the caller.
        post(tag, "qrcode/scanQrcode", params.toJson(), callback);
    }

    //获取我的收藏List
    public void getMyCollection(Object tag, RequestParams params, Callback callback) {
        // This path has three segments (mine/collect/...), unlike most paths in the class, and is
        // forwarded exactly as written.
        post(tag, "mine/collect/myCollection", params.toJson(), callback);
    }

    //生成活动评论
    public void createActivityComments(Object tag, long activityId, String content, int score, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // Sends activityId, content and score only. Unlike createComments, no user id is included.
        requestParams.addParams("activityId", activityId);
        requestParams.addParams("content", content);
        requestParams.addParams("score", score);
        post(tag, "activity/createComments", requestParams.toJson(), callback);
    }

    //获取商家列表详情
    public void getBusinessListByCondition(Object tag, RequestParams params, Callback callback) {
        // Posts to business/getBusinessListByCondition. The filter keys are whatever the caller
        // put in params.
        post(tag, "business/getBusinessListByCondition", params.toJson(), callback);
    }

    //获取商圈
    public void getTradeArea(Object tag, String lng, String lat, Callback callback) {
        RequestParams params = new RequestParams();
        // lng and lat are sent as strings exactly as given, so their formatting and precision are
        // the caller's responsibility.
        params.addParams("lng", lng);
        params.addParams("lat", lat);
        post(tag, "map/getTradeAreaLatLng", params.toJson(), callback);
    }

    //人民币转换金币
    public void exchangeCommission(Object tag, RequestParams params, Callback callback) {
        // Posts to asset/exchangeCommission. The amount and any other keys must be in params.
        post(tag, "asset/exchangeCommission", params.toJson(), callback);
    }

    //获取我的收入支出记录列表
    public void getAssetDetailList(Object tag, RequestParams params, Callback callback) {
        // Posts the caller's paging params to asset/getAssetDetailList. getAssetList further down
        // reads asset/getAssetList instead.
        post(tag, "asset/getAssetDetailList", params.toJson(), callback);
    }

    //更新用户签名
    public void updateSignature(Object tag, String signature, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // Sends only "signature". An empty string is forwarded as is, with no check here.
        requestParams.addParams("signature", signature);
        post(tag, "user/updateSignature", requestParams.toJson(), callback);
    }

    //退出登录
    public void logOut(Object tag, Callback callback) {
        // The body is a serialized empty RequestParams posted to auth/logout. No local session
        // state is cleared here.
        post(tag, "auth/logout", new RequestParams().toJson(), callback);
    }

    //获取可用优惠券
    public void queryCanUseCourseCouponList(Object tag, RequestParams params, Callback callback) {
        // The three queryCanUse*CouponList methods share one shape and differ only in their pay/
        // path, one each for courses, matches and activities.
        post(tag, "pay/queryCanUseCourseCouponList", params.toJson(), callback);
    }

    //获取可用赛事优惠券
    public void queryCanUseMatchCouponList(Object tag, RequestParams params, Callback callback) {
        post(tag, "pay/queryCanUseMatchCouponList", params.toJson(), callback);
    }

    //获取可用活动优惠券
    public void queryCanUseActivityCouponList(Object tag, RequestParams params, Callback callback) {
        post(tag, "pay/queryCanUseActivityCouponList", params.toJson(), callback);
    }

    //获取话题和看球社群标签
    public void getsocialTopicList(Object tag, RequestParams params, Callback callback) {
        // Posts to socialTopic/getsocialTopicList with the caller's params. The lower-case
        // "social" in the path is used exactly as written.
        post(tag, "socialTopic/getsocialTopicList", params.toJson(), callback);
    }

    //根据id获取头像名称
    public void getChatUserInfo(Object tag, RequestParams params, Callback callback) {
        // Posts to user/getChatUserInfo. The ids to look up must already be in params.
        post(tag, "user/getChatUserInfo", params.toJson(), callback);
    }

    //看球社群是否关注
    public void getSocialList(Object tag, RequestParams params, Callback callback) {
        // getSocialList and getRecommendSocialList both read from the social/ group with
        // caller-built params.
        post(tag, "social/getSocialList", params.toJson(), callback);
    }

    //全部社群和发布帖子的社群select框列表
    public void getRecommendSocialList(Object tag, RequestParams params, Callback callback) {
        post(tag, "social/getRecommendSocialList", params.toJson(), callback);
    }

    //社群页发帖
    public void addSocialPost(Object tag, RequestParams params, Callback callback) {
        // Posts to social/addSocialPost. addHtmlArticleSocialPost posts article-style content to a
        // different social/ path.
        post(tag, "social/addSocialPost", params.toJson(), callback);
    }

    //用户主页详情
    public void getUserHomeDetails(Object tag, RequestParams params, Callback callback) {
        // getUserHomeDetails and getSocialDetails forward caller params to their social/ detail
        // paths.
        post(tag, "social/getUserHomeDetails", params.toJson(), callback);
    }

    //帖子详情
    public void getSocialDetails(Object tag, RequestParams params, Callback callback) {
        post(tag, "social/getSocialDetails", params.toJson(), callback);
    }

    //获取评论列表
    public void getCommentList(Object tag, RequestParams params, Callback callback) {
        // The comment list is read from socialComment/, while new comments are written through
        // social/addSocialComment. Reading and writing therefore use different path groups.
        post(tag, "socialComment/getCommentList", params.toJson(), callback);
    }

    //获取二级评论列表
    public void getCommentDetails(Object tag, RequestParams params, Callback callback) {
        // Posts to socialComment/getCommentDetails for second-level comments. The parent comment's
        // key must be in params.
        post(tag, "socialComment/getCommentDetails", params.toJson(), callback);
    }

    //添加评论
    public void addSocialComment(Object tag, RequestParams params, Callback callback) {
        // Writes a comment through the social/ group, not socialComment/ where the lists are read.
        post(tag, "social/addSocialComment", params.toJson(), callback);
    }

    //评论点赞
    public void commentGiveLike(Object tag, RequestParams params, Callback callback) {
        // commentGiveLike targets a comment, and userGiveLike below targets the post itself. Both
        // take caller params.
        post(tag, "social/commentGiveLike", params.toJson(), callback);
    }

    //帖子主体点赞
    public void userGiveLike(Object tag, RequestParams params, Callback callback) {
        post(tag, "social/userGiveLike", params.toJson(), callback);
    }

    //帖子主体收藏
    public void addSocialFavourite(Object tag, RequestParams params, Callback callback) {
        // addSocialFavourite, userFocus and forwardSocialPost are plain pass-throughs to their
        // social/ paths.
        post(tag, "social/addSocialFavourite", params.toJson(), callback);
    }

    //用户关注与取消关注
    public void userFocus(Object tag, RequestParams params, Callback callback) {
        post(tag, "social/userFocus", params.toJson(), callback);
    }

    //转发帖子
    public void forwardSocialPost(Object tag, RequestParams params, Callback callback) {
        post(tag, "social/forwardSocialPost", params.toJson(), callback);
    }

    /**
     * 微信登录
     *
     * @param tag
     * @param params mobile   手机号
     *               code     验证码
     *               userId   友盟第三方用户id
     *               wxUname  对方用户昵称
     *               picUrl   对方用户头像
     *               jPush    极光id
     *               type
     * @param call
     */
    public void appWxLogin(Object tag, RequestParams params, Callback call) {
        // No keys are added here. Every field described in the Javadoc must be put into params by
        // the caller before this call.
        post(tag, "auth/appWxLogin", params.toJson(), call);
    }

    //快捷登录
    public void appShortcutLogin(Object tag, RequestParams params, Callback call) {
        // Posts to auth/appShortcutLogin with the caller's params. Nothing is added or checked
        // here.
        post(tag, "auth/appShortcutLogin", params.toJson(), call);
    }

    //查询融客门首页推荐列表
    public void getHomePageRecommend(Object tag, RequestParams params, Callback callback) {
        // Posts the caller's params to home/getHomePageRecommend.
        post(tag, "home/getHomePageRecommend", params.toJson(), callback);
    }

    //签到
    public void signIn(Object tag, RequestParams params, Callback callback) {
        // Posts to user/signIn. signInWelfareTask further down posts to expertTask/signIn, which
        // is a different endpoint.
        post(tag, "user/signIn", params.toJson(), callback);
    }

    //切换用户身份
    public void switchUser(Object tag, Callback callback) {
        // Like getUser, sends the empty string as the body rather than serialized params.
        post(tag, "user/switchUser", "", callback);
    }

    //获取赛程预约数据
    public void getMatchAppointmentData(Object tag, RequestParams params, Callback callback) {
        // The three matchOrder appointment methods share one shape. They read available data, read
        // existing bookings, then book, but the class itself enforces no calling order.
        post(tag, "matchOrder/getMatchAppointmentData", params.toJson(), callback);
    }

    //获取已经赛程预约数据
    public void getMatchHaveAppointmentData(Object tag, RequestParams params, Callback callback) {
        post(tag, "matchOrder/getMatchHaveAppointmentData", params.toJson(), callback);
    }

    //开始赛程预约
    public void appointmentMatch(Object tag, RequestParams params, Callback callback) {
        post(tag, "matchOrder/appointmentMatch", params.toJson(), callback);
    }

    //获取用户关注列表 -- 我的关注
    public void getUserFousesListByType(Object tag, RequestParams params, Callback callback) {
        // Posts to user/getUserFousesListByType with the caller's params. The path spelling is
        // used exactly as written.
        post(tag, "user/getUserFousesListByType", params.toJson(), callback);
    }

    //重新获取支付页面参数
    public void againQueryActivityOrder(Object tag, RequestParams params, Callback callback) {
        // againQueryActivityOrder, againActivityOrder and checkAgainActivityOrder all use
        // activityOrder/ "again" paths. The class enforces no ordering between them.
        post(tag, "activityOrder/againQueryActivityOrder", params.toJson(), callback);
    }

    //活动订单重新删除并且下单
    public void againActivityOrder(Object tag, RequestParams params, Callback callback) {
        post(tag, "activityOrder/againActivityOrder", params.toJson(), callback);
    }

    //查询课程退课记录表信息
    public void getCoursesRefundOrderDetailsDto(Object tag, RequestParams params, Callback callback) {
        // Posts to coursesOrder/getCoursesRefundOrderDetailsDto. The order key must be in params.
        post(tag, "coursesOrder/getCoursesRefundOrderDetailsDto", params.toJson(), callback);
    }

    /**
     * 个人中心举报接口
     * shistleType 举报类型（字典类型）
     * describe 举报描述
     * totalId 举报帖子id或者是用户id
     */
    public void useShistleBlowing(Object tag, String shistleType, String describe, long totalId, Callback callback) {
        RequestParams params = new RequestParams();
        // Sends shistleType, describe and totalId. totalId is a single long that covers either a
        // post id or a user id, so the server must tell them apart from other fields.
        params.addParams("shistleType", shistleType);
        params.addParams("describe", describe);
        params.addParams("totalId", totalId);
        post(tag, "user/useShistleBlowing", params.toJson(), callback);
    }
    /**
     * 拉黑某人
     * @param shieldUserId
     * @param shieldType
     */
    public void shieldUser(Object tag, long shieldUserId, String shieldType, Callback callback){
        RequestParams params = new RequestParams();
        // shieldType is sent under "shieldUserType". The key is not "shieldType", so a server
        // field rename must be matched here.
        params.addParams("shieldUserType", shieldType);
        params.addParams("shieldUserId", shieldUserId);
        post(tag, "user/shieldUser", params.toJson(), callback);
    }

    /**
     * 删除帖子
     * @param socialId
     * @param callback
     */
    public void deleteSocial(Object tag, long socialId, Callback callback){
        RequestParams params = new RequestParams();
        // Sends only the long "socialId" to social/deleteSocial.
        params.addParams("socialId", socialId);
        post(tag, "social/deleteSocial", params.toJson(), callback);
    }

    //获取会员卡以及未读消息
    public void getReading(Object tag, Callback callback) {
        // No keys are sent. The body is a serialized empty RequestParams, and the path is
        // message/getReading.
        post(tag, "message/getReading", new RequestParams().toJson(), callback);
    }

    //奖券退款
    public void refundOrder(Object tag, RequestParams params, Callback callback) {
        // refundOrder and undoRefundOrder share the pay/ group. getActivityRefundByOrderId reads
        // refund details from activityOrder/.
        post(tag, "pay/refundOrder", params.toJson(), callback);
    }


    //获取活动退款信息
    public void getActivityRefundByOrderId(Object tag, RequestParams params, Callback callback) {
        post(tag, "activityOrder/getActivityRefundByOrderId", params.toJson(), callback);
    }


    //取消退款
    public void undoRefundOrder(Object tag, RequestParams params, Callback callback) {
        post(tag, "pay/undoRefundOrder", params.toJson(), callback);
    }

    //获取版本信息
    public void appVersion(Object tag, Callback callback) {
        // Sends a serialized empty RequestParams to app/appVersion.
        post(tag, "app/appVersion", new RequestParams().toJson(), callback);
    }

    /**
     * 点赞商家评价接口
     *
     * @param scoreId
     * @param callback
     */
    public void addBusinessScoreLike(Object tag, long scoreId, Callback callback) {
        RequestParams requestParams = new RequestParams();
        // Sends only the long "scoreId". The activity, match and course like methods below instead
        // take caller-built params.
        requestParams.addParams("scoreId", scoreId);
        post(tag, "business/addBusinessScoreLike", requestParams.toJson(), callback);
    }

    /**
     * 获取商家评价列表接口
     *
     * @param params
     * @param callback
     */
    public void getBusinessScoreList(Object tag, RequestParams params, Callback callback) {
        // Posts to business/getBusinessScoreList. Paging keys must come from the caller.
        post(tag, "business/getBusinessScoreList", params.toJson(), callback);
    }

    /**
     * 添加商家评价接口
     *
     * @param businessId
     * @param score
     * @param content
     * @param callback
     */
    public void addBusinessScore(Object tag, long businessId, int score, String content, Callback callback) {
        RequestParams params = new RequestParams();
        // Sends businessId, score and content with no range check on score. Any int is forwarded
        // unchanged.
        params.addParams("businessId", businessId);
        params.addParams("score", score);
        params.addParams("content", content);
        post(tag, "business/addBusinessScore", params.toJson(), callback);
    }

    /**
     * 搜索用户
     *
     * @param requestParams
     * @param callback
     */
    public void getUserList(Object tag, RequestParams requestParams, Callback callback) {
        // Posts to social/getUserList. The search keys are supplied by the caller.
        post(tag, "social/getUserList", requestParams.toJson(), callback);
    }

    //添加活动评价点赞接口
    public void addActivityScoreLike(Object tag, RequestParams requestParams, Callback callback) {
        // The three *ScoreLike methods here differ only in their activity/, match/ and
        // businessCourses/ paths.
        post(tag, "activity/addActivityScoreLike", requestParams.toJson(), callback);
    }

    //赛事评价点赞接口
    public void addMatchScoreLike(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "match/addMatchScoreLike", requestParams.toJson(), callback);
    }

    //课程评价点赞接口
    public void addCoursesScoreLike(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "businessCourses/addCoursesScoreLike", requestParams.toJson(), callback);
    }

    //活动分享成功调用接口
    public void addActivtyShareNum(Object tag, RequestParams requestParams, Callback callback) {
        // addActivtyShareNum and addMatchShareNum each post to their own path with caller params.
        post(tag, "activity/addActivtyShareNum", requestParams.toJson(), callback);
    }

    //分享赛事成功接口
    public void addMatchShareNum(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "match/addMatchShareNum", requestParams.toJson(), callback);
    }

    /**
     * 评论删除接口
     * commentId 评论id
     * type      1=>赛事评论 2=>活动评论 3=>商户评论 4=>课程评论
     */
    public void deleteComment(Object tag, RequestParams requestParams, Callback callback) {
        // The method adds nothing, so commentId and type must both already be in requestParams.
        post(tag, "comment/deleteComment", requestParams.toJson(), callback);
    }

    /**
     * 写文章2
     *
     * @param requestParams
     * {
     *   "fromId": "string",
     *   "htmlArticle": "string",
     *   "htmlArticleUrl": "string",
     *   "htmlArticleUrl2": "string",
     *   "htmlArticleUrl3": "string",
     *   "matchId": 0,
     *   "schduleId": 0,
     *   "socialId": 0,
     *   "socialTopic": "string",
     *   "videoUrl": "string"
     * }
     * @param callback
     */
    public void addHtmlArticleSocialPost(Object tag, RequestParams requestParams, Callback callback) {
        // Posts to social/addHtmlArticleSocialPost. Every field shown in the Javadoc has to be set
        // by the caller.
        post(tag, "social/addHtmlArticleSocialPost", requestParams.toJson(), callback);
    }

    //爆料馆 -- 详情
    public void getActivityFishDetails(Object tag, RequestParams requestParams, Callback callback) {
        // The activityFish/ detail, package-detail, package-business and package-list methods are
        // plain pass-throughs.
        post(tag, "activityFish/getActivityFishDetails", requestParams.toJson(), callback);
    }

    //爆料馆  -- 套餐信息
    public void getActivityFishPackageDetails(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "activityFish/getActivityFishPackageDetails", requestParams.toJson(), callback);
    }

    //爆料馆 -- 套餐对应的商家列表
    public void getActivityFishPackageBusinessList(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "activityFish/getActivityFishPackageBusinessList", requestParams.toJson(), callback);
    }

    //爆料馆 -- 获取套餐列表
    public void getActivityFishPackageList(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "activityFish/getActivityFishPackageList", requestParams.toJson(), callback);
    }

    //爆料馆 -- 爆料支付页面编辑信息
    public void enterActivityPackageOrder(Object tag, RequestParams requestParams, Callback callback) {
        // enterActivityPackageOrder and downActivityPackageOrder post to activityOrder/ paths, not
        // activityFish/.
        post(tag, "activityOrder/enterActivityPackageOrder", requestParams.toJson(), callback);
    }

    //爆料馆 -- 跳转支付(下单)
    public void downActivityPackageOrder(Object tag, RequestParams requestParams, Callback callback) {
        post(tag, "activityOrder/downActivityPackageOrder", requestParams.toJson(), callback);
    }

    //爆料列表
    public void getActivityFishList(Object tag, int pageIndex, int pageSize, Callback callback) {
        RequestParams params = new RequestParams();
        // Sends only the two paging keys. Unlike getMatchList's paging overload, neither
        // activityFish list overload sends "orderById".
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        post(tag, "activityFish/getActivityFishList", params.toJson(), callback);
    }

    //爆料列表
    public void getActivityFishList(Object tag, int pageIndex, int pageSize, String searchText, Callback callback) {
        RequestParams params = new RequestParams();
        // Same path as the overload above, with "searchText" added. This overload is needed to
        // filter the list at all.
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        params.addParams("searchText", searchText);
        post(tag, "activityFish/getActivityFishList", params.toJson(), callback);
    }

    /**
     * 激活可用
     * @param tag
     * @param packListId
     * @param callback
     */
    public void activationImageCode(Object tag, long packListId, Callback callback) {
        RequestParams params = new RequestParams();
        // Sends only the long "packListId" to activityFish/activationImageCode.
        params.addParams("packListId", packListId);
        post(tag, "activityFish/activationImageCode", params.toJson(), callback);
    }

    //爆料馆 -- 通过订单id获取订单详情(套餐信息以及可以使用的商家)
    public void getActivityFishPackageDetailsByOrder(Object tag, RequestParams params, Callback call) {
        // Posts to activityFish/getActivityFishPackageDetailsByOrder. The order key must be in
        // params.
        post(tag, "activityFish/getActivityFishPackageDetailsByOrder", params.toJson(), call);
    }

    //首页各个列表搜索
    public void homeSearch(Object tag, int pageIndex, int pageSize, String searchText, Callback call) {
        RequestParams params = new RequestParams();
        // Builds pageIndex, pageSize and searchText for home/homeSearch. getHomeTotalSearch
        // further down posts to home2/queryHomeGoodsList instead.
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        params.addParams("searchText", searchText);
        post(tag, "home/homeSearch", params.toJson(), call);
    }

    //删除单个搜索记录
    public void deleteHomeHistory(Object tag, RequestParams params, Callback call) {
        // deleteHomeHistory and getHomeSearchHistroyList work on home/ search history. The home2/
        // history methods further down use separate paths.
        post(tag, "home/deleteHomeHistory", params.toJson(), call);
    }

    //获取首页搜索的列表
    public void getHomeSearchHistroyList(Object tag, Callback call) {
        // Sends a serialized empty RequestParams, so the list is not filtered by anything the
        // caller passes.
        post(tag, "home/getHomeSearchHistroyList", new RequestParams().toJson(), call);
    }

    public void getBusinessCoursePageInfo(Object tag, int pageIndex, int pageSize, String searchText, Callback callback) {
        // Builds the same three paging keys as homeSearch and posts them to
        // businessCourses/getBusinessCoursePageInfo. The RequestParams overload below reaches the
        // same path.
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        params.addParams("searchText", searchText);
        post(tag, "businessCourses/getBusinessCoursePageInfo", params.toJson(), callback);
    }

    //首页搜索结果
    public void getBusinessCoursePageInfo(Object tag, RequestParams params, Callback call) {
        // Same path as the paging overload above, with the body left entirely to the caller.
        post(tag, "businessCourses/getBusinessCoursePageInfo", params.toJson(), call);
    }

    //查找家庭成员
    public void getFamilyMembers(Object tag, RequestParams params, Callback call) {
        // The four family/ member methods (get, add, edit, delete) share one pass-through shape.
        post(tag, "family/getFamilyMembers", params.toJson(), call);
    }

    //添加儿童
    public void addTempMember(Object tag, RequestParams params, Callback call) {
        post(tag, "family/addTempMember", params.toJson(), call);
    }

    //编辑儿童
    public void editTempMember(Object tag, RequestParams params, Callback call) {
        post(tag, "family/editTempMember", params.toJson(), call);
    }

    //删除儿童
    public void delTempMember(Object tag, RequestParams params, Callback call) {
        post(tag, "family/delTempMember", params.toJson(), call);
    }

    //爆料通过特殊编码封顶数据信息
    public void getActivityFishPackageDetailsByFishExchangeCode(Object tag, RequestParams params, Callback call) {
        // Posts to activityFish/getActivityFishPackageDetailsByFishExchangeCode. The exchange code
        // must be in params.
        post(tag, "activityFish/getActivityFishPackageDetailsByFishExchangeCode", params.toJson(), call);
    }

    //经销商首页
    public void getUserDistributor(Object tag, Callback call) {
        // getUserDistributor and getWithdrawalRecord send a serialized empty RequestParams to
        // userDistributor/ paths.
        post(tag, "userDistributor/getUserDistributor", new RequestParams().toJson(), call);
    }

    //获取提现记录
    public void getWithdrawalRecord(Object tag, Callback call) {
        post(tag, "userDistributor/getWithdrawalRecord", new RequestParams().toJson(), call);
    }

    //提现申请
    public void withdrawalApplication(Object tag, String cashAmount, Callback callback) {
        RequestParams params = new RequestParams();
        // cashAmount is sent as a string exactly as given. No parsing or rounding happens here, so
        // the decimal format is the caller's responsibility.
        params.addParams("cashAmount", cashAmount);
        post(tag, "userDistributor/withdrawalApplication", params.toJson(), callback);
    }

    /**
     * 生成分享图片
     *
     * @param params shareType
     *               socialId  帖子id
     *               iconUrl   图标
     *               typeId    id
     *               nickName
     *               signature
     *               shareEnum 分享类型 -> 赛事标签 LABELMATCH 标签赛事分享 SOCIALCOLUMN 课程分享 ORGANIZATIONANCOURSE 赛事分享 MATCH 活动分享 ACTIVITY
     * @param call
     */
    public void createShareIcon(Object tag, RequestParams params, Callback call) {
        // Posts to share/createShareIcon. shareEnum and the other Javadoc fields must be set by
        // the caller.
        post(tag, "share/createShareIcon", params.toJson(), call);
    }

    /**
     * 获取奖券信息
     *
     * @param params
     * @param call
     */
    public void getGiftList(Object tag, RequestParams params, Callback call) {
        // getGiftList and getGiftListByUserId differ only in path. The user id for the second must
        // be in params.
        post(tag, "gift/getGiftList", params.toJson(), call);
    }

    /**
     * 根据用户ID获取奖券信息
     *
     * @param params
     * @param call
     */
    public void getGiftListByUserId(Object tag, RequestParams params, Callback call) {
        post(tag, "gift/getGiftListByUserId", params.toJson(), call);
    }

    /**
     * 激活奖券
     *
     * @param params
     * @param call
     */
    public void remindUserActivation(Object tag, RequestParams params, Callback call) {
        // Posts to gift/remindUserActivation with the caller's params.
        post(tag, "gift/remindUserActivation", params.toJson(), call);
    }

    /**
     * 启动页广告页
     *
     * @param call
     */
    public void startPhotoAdv(Object tag, Callback call) {
        // Sends a serialized empty RequestParams to app/startPhotoAdv.
        post(tag, "app/startPhotoAdv", new RequestParams().toJson(), call);
    }

    /**
     * 更改用户头像、昵称、签名
     *
     * @param headPhoto
     * @param nickName
     * @param signature
     * @param call
     */
    public void updatePersonalData(Object tag, String headPhoto, String nickName, String signature, Callback call) {
        RequestParams params = new RequestParams();
        // headPhoto is sent under "path", the same key that updateHeadPhoto uses. All three values
        // are sent even when empty.
        params.addParams("path", headPhoto);
        params.addParams("nickName", nickName);
        params.addParams("signature", signature);
        post(tag, "user/updatePersonalData", params.toJson(), call);
    }

    /**
     * 训练业务激活图
     *
     * @param tag
     * @param params
     * @param call
     */
    public void activationCoursesImgageCode(Object tag, RequestParams params, Callback call) {
        // Posts to coursesOrder/activationCoursesImgageCode. The path spelling is used exactly as
        // written.
        post(tag, "coursesOrder/activationCoursesImgageCode", params.toJson(), call);
    }

    /**
     * 生成分享二维码
     * @param tag
     * @param params
     * @param call
     */
    public void createShareCourseIcon(Object tag, RequestParams params, Callback call) {
        // createShareCourseIcon and createShareBusinessIcon post to share/ paths with caller
        // params.
        post(tag, "share/createShareCourseIcon", params.toJson(), call);
    }

    /**
     * 生成二维码
     *
     * @param tag
     * @param params
     * @param call
     */
    public void createShareBusinessIcon(Object tag, RequestParams params, Callback call) {
        post(tag, "share/createShareBusinessIcon", params.toJson(), call);
    }

    /**
     * 爆料馆Banner
     *
     * @param tag
     * @param params
     * @param call
     */

    public void getActivityFishBannerList(Object tag, RequestParams params, Callback call) {
        // Posts to activityFish/getActivityFishBannerList.
        post(tag, "activityFish/getActivityFishBannerList", params.toJson(), call);
    }

    //新版爆料馆列表
    public void getActivityFishPageInfo(Object tag, RequestParams params, Callback callback) {
        // Posts to index/queryGoodsList, the same path that queryGoodsListHome uses. Changing the
        // endpoint for one of them does not change the other.
        post(tag, "index/queryGoodsList", params.toJson(), callback);
    }

    /**
     * 更换手机号
     * @param tag
     * @param code
     * @param changePhone
     * @param changeCode
     * @param callback
     */
    public void userChangePhone(Object tag, String code, String changePhone, String changeCode, Callback callback){
        RequestParams params = new RequestParams();
        // Sends three values: "code", "changePhone" and "changeCode". Two separate codes are
        // forwarded, so both must be supplied.
        params.addParams("code", code);
        params.addParams("changePhone", changePhone);
        params.addParams("changeCode", changeCode);
        post(tag, "user/userChangePhone", params.toJson(), callback);
    }

    public void userCheckPhone(Object tag, String checkPhoneCode, Callback callback){
        RequestParams params = new RequestParams();
        // checkPhoneCode is sent under the key "code".
        params.addParams("code", checkPhoneCode);
        post(tag, "user/userCheckPhone", params.toJson(), callback);
    }

    public void getGiftDetaisByCouponId(Object tag, RequestParams params, Callback call) {
        // Posts to gift/getGiftDetaisByCouponId. The path spelling is used exactly as written.
        post(tag, "gift/getGiftDetaisByCouponId", params.toJson(), call);
    }

    /**
     * 查询套餐可预约门店
     *
     * @param tag
     * @param params
     * @param call
     */
    public void queryActivityPackageItemAppointmentStore(Object tag, RequestParams params, Callback call) {
        // The three activityPackageItemAppointment methods post to activityOrder/. The query
        // methods read stores and sessions, and the last one books.
        post(tag, "activityOrder/queryActivityPackageItemAppointmentStore", params.toJson(), call);
    }

    /**
     * 热门头条非必须预约类型获取门店时间
     *
     * @param tag
     * @param params
     * @param call
     */
    public void queryActivityPackageItemAppointmentSession(Object tag, RequestParams params, Callback call) {
        post(tag, "activityOrder/queryActivityPackageItemAppointmentSession", params.toJson(), call);
    }

    /**
     * 热门头条预约门店非必须预约类型
     *
     * @param tag
     * @param params
     * @param call
     */
    public void activityPackageItemAppointmentSession(Object tag, RequestParams params, Callback call) {
        post(tag, "activityOrder/activityPackageItemAppointmentSession", params.toJson(), call);
    }

    //获取自主抽奖列表
    public void getSelfLuckyDrawList(Object tag, RequestParams params, Callback call) {
        // getSelfLuckyDrawList and getLuckyDrawBannerList use the selfluck/ path group.
        post(tag, "selfluck/getSelfLuckyDrawList", params.toJson(), call);
    }

    //获取地址列表
    public void getAddressList(Object tag, RequestParams params, Callback call) {
        // getAddressList, insertOrUpdateAddress and deleteAddress are pass-throughs to user/
        // address paths.
        post(tag, "user/getAddressList", params.toJson(), call);
    }

    //新增地址
    public void insertOrUpdateAddress(Object tag, RequestParams params, Callback call) {
        post(tag, "user/insertOrUpdateAddress", params.toJson(), call);
    }

    //获取抽奖Banner列表
    public void getLuckyDrawBannerList(Object tag, RequestParams params, Callback call) {
        post(tag, "selfluck/getLuckyDrawBannerList", params.toJson(), call);
    }

    //我的订单列表
    public void getOrderList(Object tag, RequestParams params, Callback call) {
        // getOrderList and getTotalList share one source comment but post to different user/
        // paths.
        post(tag, "user/getOrderList", params.toJson(), call);
    }

    //我的订单列表
    public void getTotalList(Object tag, RequestParams params, Callback call) {
        post(tag, "user/getTotalList", params.toJson(), call);
    }

    //删除地址
    public void deleteAddress(Object tag, RequestParams params, Callback call) {
        post(tag, "user/deleteAddress", params.toJson(), call);
    }

    //删除文章或者订单（同时删除雷锋）
    public void deleteMyOrder(Object tag, RequestParams params, Callback call) {
        // Posts to user/deleteMyOrder. Which record to delete must be in params.
        post(tag, "user/deleteMyOrder", params.toJson(), call);
    }

    /**
     * 评价文章雷锋
     * @param totalId
     * @param orderId
     * @param type
     * @param score
     * @param content
     * @param callback
     */
    public void addTotalScore(Object tag, long totalId, long orderId, int type, int score, String content, int totalType, String imageIds, long businessId, Callback callback){
        // Builds the body conditionally. The type argument itself is never sent; it only decides
        // whether orderId is included.
        RequestParams params = new RequestParams();
        // "totalId" is sent only when positive, so 0 or a negative value omits the key instead of
        // sending it.
        if (totalId > 0){
            params.addParams("totalId", totalId);
        }
        // orderId is added only when type is exactly 1. For example, (totalId 5, orderId 9, type
        // 2) sends totalId 5 and no orderId.
        if (type == 1){
            params.addParams("orderId", orderId);
        }
        // score, content and totalType are always sent, whatever their values.
        params.addParams("score", score);
        params.addParams("content", content);
        // TextUtils.isEmpty is true for both null and "", so either one leaves out the "imageList"
        // key. The image ids travel as the single string the caller formatted.
        if (!TextUtils.isEmpty(imageIds)){
            params.addParams("imageList", imageIds);
        }
        params.addParams("totalType", totalType);
        // "businessId" is sent only when positive. Worked example: (totalId 0, orderId 7, type 1,
        // score 5, content "ok", totalType 2, imageIds null, businessId 3) sends orderId 7, score
        // 5, content "ok", totalType 2 and businessId 3.
        if (businessId > 0){
            params.addParams("businessId", businessId);
        }
        post(tag, "user/addTotalScore", params.toJson(), callback);
    }

    public void checkAgainActivityOrder(Object tag, RequestParams params, Callback call) {
        // Posts to activityOrder/checkAgainActivityOrder with the caller's params.
        post(tag, "activityOrder/checkAgainActivityOrder", params.toJson(), call);
    }

    /**
     * 获取分享奖励表
     * @param tag
     * @param params
     * @param call
     */
    public void getShareList(Object tag, RequestParams params, Callback call) {
        // getShareList and getShareRecordList are pass-throughs to share/ paths.
        post(tag, "share/getShareList", params.toJson(), call);
    }
    /**
     * 获取用户邀请用戶
     * @param tag
     * @param params
     * @param call
     */
    public void getShareRecordList(Object tag, RequestParams params, Callback call) {
        post(tag, "share/getShareRecordList", params.toJson(), call);
    }
    /**
     * 获取推广图片
     * @param tag
     * @param params
     * @param call
     */
    public void getPopularizePhoto(Object tag, RequestParams params, Callback call) {
        // Posts to common/getPopularizePhoto, the only common/ path in the class.
        post(tag, "common/getPopularizePhoto", params.toJson(), call);
    }
    /**
     * 获取专家详情
     * @param tag
     * @param params
     * @param call
     */
    public void expertDetails(Object tag, RequestParams params, Callback call) {
        // Posts to expert/expertDetails, a different path from getExpertDetails further down,
        // which posts to expert/getExpertDetails.
        post(tag, "expert/expertDetails", params.toJson(), call);
    }

    /**
     * 获取用户可用优惠券
     * @param callback
     */
    public void getUserCouponList(Object tag, long totalId, String typeEnum, int itemId, int numbers, int couponStatus, Callback callback){
        // Each optional filter is added only when it carries a value. The RequestParams overload
        // further down posts to pay/getUserCouponListNew instead of this path.
        RequestParams params = new RequestParams();
        // totalId, itemId and numbers are each sent only when greater than 0, so 0 means "not
        // given" and can never be sent as a real value.
        if (totalId > 0){
            params.addParams("totalId", totalId);
        }
        // typeEnum is sent only when it is neither null nor empty.
        if (!TextUtils.isEmpty(typeEnum)){
            params.addParams("typeEnum", typeEnum);
        }
        if (itemId > 0){
            params.addParams("itemId", itemId);
        }
        if (numbers > 0){
            params.addParams("numbers", numbers);
        }
        // couponStatus is always sent, including 0. For example, (0, "", 0, 0, 0) sends only
        // couponStatus 0.
        params.addParams("couponStatus", couponStatus);
        post(tag, "pay/getUserCouponList", params.toJson(), callback);
    }
    /**
     * [0]本店已预约 [1]跨店预约 [2]本店消化跨店客人
     * */
    public void queryBookedList(Object tag, RequestParams params, Callback callback) {
        // Posts to expert/queryBookedList. The bracketed numbers in the Javadoc are values the
        // caller places in params.
        post(tag, "expert/queryBookedList", params.toJson(), callback);
    }
    /**
     * 查询专家新粉丝
     * [0]查无微信群 [1]门店进群无预约 [2]未报白 [3]新粉丝
     * */
    public void queryFansList(Object tag, RequestParams params, Callback callback) {
        // Posts to expert/queryFansList. The category value must be set by the caller.
        post(tag, "expert/queryFansList", params.toJson(), callback);
    }
    /**
     * 查询专家积分收益列表
     * */
    public void queryIntegralList(Object tag, RequestParams params, Callback callback) {
        // The expert/ earnings, browse-shop and promotion-task methods are plain pass-throughs.
        post(tag, "expert/queryIntegralList", params.toJson(), callback);
    }
    /**
     * 专家浏览门店
     * */
    public void expertBrowseShop(Object tag, RequestParams params, Callback callback) {
        post(tag, "expert/expertBrowseShop", params.toJson(), callback);
    }
    /**
     * 获取推广专员任务
     * */
    public void receivePromotionTask(Object tag, RequestParams params, Callback callback) {
        post(tag, "expert/receivePromotionTask", params.toJson(), callback);
    }
    /**
     * 活动中奖分享
     * */
    public void createShareLuckDraw(Object tag, RequestParams params, Callback callback) {
        // Posts to share/createShareLuckDraw with the caller's params.
        post(tag, "share/createShareLuckDraw", params.toJson(), callback);
    }

    /**
     * 提醒预约核销
     * */
    public void remindUserOpenFlash(Object tag, RequestParams params, Callback callback) {
        // Posts to activityFish/remindUserOpenFlash. queryOrderExpressInfo below posts to
        // activityOrder/.
        post(tag, "activityFish/remindUserOpenFlash", params.toJson(), callback);
    }
    /**
     * 查询物流信息
     * */
    public void queryOrderExpressInfo(Object tag, RequestParams params, Callback callback) {
        post(tag, "activityOrder/queryOrderExpressInfo", params.toJson(), callback);
    }
    /**
     *  获取家长排行榜
     * */
    public void getParentRankList(Object tag, RequestParams params, Callback callback) {
        // getParentRankList and getExpertQuestion are pass-throughs to expert/ paths.
        post(tag, "expert/getParentRankList", params.toJson(), callback);
    }
    /**
     * 专家问答
     * */
    public void getExpertQuestion(Object tag, RequestParams params, Callback callback) {
        post(tag, "expert/getExpertQuestion", params.toJson(), callback);
    }
    /**
     * 获取海报信息
     * */
    public void getSharePosterList(Object tag, RequestParams params, Callback callback) {
        // getSharePosterList, createShareGroupIcon and getShareCourseIcon post to share/ paths.
        // expertWeChatShare posts to expert/ instead.
        post(tag, "share/getSharePosterList", params.toJson(), callback);
    }
    /**
     * 生成群分享图片
     * */
    public void createShareGroupIcon(Object tag, RequestParams params, Callback callback) {
        post(tag, "share/createShareGroupIcon", params.toJson(), callback);
    }
    /**
     *  专家微信分享接口
     * */
    public void expertWeChatShare(Object tag, RequestParams params, Callback callback) {
        post(tag, "expert/expertWeChatShare", params.toJson(), callback);
    }
    /**
     *  生成训练营海报
     * */
    public void getShareCourseIcon(Object tag, RequestParams params, Callback callback) {
        post(tag, "share/getShareCourseIcon", params.toJson(), callback);
    }
    /**********************************************************新版首页接口*********************************************************/
    /**
     * 首页搜索
     * */
    public void getHomeTotalSearch(Object tag, RequestParams params, Callback callback) {
        // Posts to home2/queryHomeGoodsList, the same path that getHomeGoodsList uses further
        // down. Both methods reach one endpoint.
        post(tag, "home2/queryHomeGoodsList", params.toJson(), callback);
    }
    /**
     * 获取核销列表
     * */
    public void getActivationOrderList(Object tag, RequestParams params, Callback callback) {
        // The activation methods split across two groups: activationOrder/ for the order list,
        // details and info, and activation/ for the state update and records.
        post(tag, "activationOrder/getActivationOrderList", params.toJson(), callback);
    }
    /**
     * 核销
     * */
    public void updateActivationState(Object tag, RequestParams params, Callback callback) {
        // Posts to activation/updateActivationState. The state change depends on the keys the
        // caller supplies.
        post(tag, "activation/updateActivationState", params.toJson(), callback);
    }
    /**
     * 核销详情
     * */
    public void getActivationDetails(Object tag, RequestParams params, Callback callback) {
        post(tag, "activationOrder/getActivationDetails", params.toJson(), callback);
    }
    /**
     * 获取核销记录
     * */
    public void getActivationDtoList(Object tag, RequestParams params, Callback callback) {
        post(tag, "activation/getActivationDtoList", params.toJson(), callback);
    }
    /**
     * 根据核销码获取订单信息
     */
    public void getActivationOrderInfo(Object tag, RequestParams params, Callback callback) {
        // Posts to activationOrder/getActivationOrderInfo. The code to look up must be in params.
        post(tag, "activationOrder/getActivationOrderInfo", params.toJson(), callback);
    }
    /**
     * 获取分类列表
     * */
    public void getActivityFishCategoryList(Object tag, RequestParams params, Callback callback) {
        // Posts to activityFish/getActivityFishCategoryList. The home2/ and fun/ category methods
        // use other paths.
        post(tag, "activityFish/getActivityFishCategoryList", params.toJson(), callback);
    }
    /**
     * 上传专家微信二维码
     * */
    public void updateWeChatQrCode(Object tag, RequestParams params, Callback callback) {
        // Posts to user/updateWeChatQrCode. The uploaded image reference must be in params.
        post(tag, "user/updateWeChatQrCode", params.toJson(), callback);
    }
    /**
     * 获取专家详情
     * */
    public void getExpertDetails(Object tag, RequestParams params, Callback callback) {
        // Posts to expert/getExpertDetails, not the expert/expertDetails path used by
        // expertDetails.
        post(tag, "expert/getExpertDetails", params.toJson(), callback);
    }
    /**
     * 查询专家收益
     * */
    public void queryExpertEarnings(Object tag, RequestParams params, Callback callback) {
        // queryExpertEarnings, queryExpertTeamDetails and queryExpertTeamList share the expert/
        // group.
        post(tag, "expert/queryExpertEarnings", params.toJson(), callback);
    }
    /**
     * 获取专家金牌团队数据
     * */
    public void queryExpertTeamDetails(Object tag, RequestParams params, Callback callback) {
        post(tag, "expert/queryExpertTeamDetails", params.toJson(), callback);
    }
    /**
     *专家金牌团队列表
     * */
    public void queryExpertTeamList(Object tag, RequestParams params, Callback callback) {
        post(tag, "expert/queryExpertTeamList", params.toJson(), callback);
    }
    /**
     * 生成分享图片
     *
     * @param params shareType
     *               socialId  帖子id
     *               iconUrl   图标
     *               typeId    id
     *               nickName
     *               signature
     *               shareEnum 分享类型 -> 赛事标签 LABELMATCH 标签赛事分享 SOCIALCOLUMN 课程分享 ORGANIZATIONANCOURSE 赛事分享 MATCH 活动分享 ACTIVITY
     * @param json
     */
    public void createShareExpertIcon(Object tag, RequestParams params, Callback json) {
        // Serializes with RequestParams.toJson1 instead of toJson. The next six methods, through
        // goodsSourceInfo, do the same, so whatever differs between the two serializers applies
        // only to these seven endpoints.
        post(tag, "share/createShareExpertIcon", params.toJson1(), json);
    }

    //大搏返券
    public void downAutoOrder(Object tag, RequestParams params,Callback json){
        // Also serialized with toJson1. The path is activityOrder/downAutoOrder.
        post(tag, "activityOrder/downAutoOrder", params.toJson1(), json);
    }
    /***************************客服*************************/
    /**
     * 获取总专业客服
     */
    public void getCustomerService(Object tag, RequestParams params,Callback json){
        // getCustomerService and addNewCustomer both use toJson1 against customerService/ paths.
        post(tag, "customerService/getCustomerService", params.toJson1(), json);
    }
    /**
     * 获取uuid
     */
    public void addNewCustomer(Object tag, RequestParams params,Callback json){
        post(tag, "customerService/addNewCustomer", params.toJson1(), json);
    }
    /*************************************我是货源信*******************************************/
    public void goodsSourceApply(Object tag, RequestParams params,Callback json){
        // The three goodsSource/ methods all use toJson1. They are the last methods in the class
        // to do so.
        post(tag, "goodsSource/goodsSourceApply", params.toJson1(), json);
    }
    public void goodsSourceList(Object tag, RequestParams params,Callback json){
        post(tag, "goodsSource/goodsSourceList", params.toJson1(), json);
    }
    public void goodsSourceInfo(Object tag, RequestParams params,Callback json){
        post(tag, "goodsSource/goodsSourceInfo", params.toJson1(), json);
    }
    /**
     * 获取用户优惠券列表
     */
    public void getUserCouponList(Object tag, RequestParams params,Callback json){
        // Goes back to toJson and posts to pay/getUserCouponListNew. Choosing this overload rather
        // than the primitive-argument one also chooses a different endpoint.
        post(tag, "pay/getUserCouponListNew", params.toJson(), json);
    }
    /**
     *获取消息
     */
    public void getNoticeDtoList(Object tag, RequestParams params,Callback json){
        // Posts to notice/getNoticeDtoList with the caller's params.
        post(tag, "notice/getNoticeDtoList",params.toJson(), json);
    }
    /**
     * 获取微信分享信息
     */
    public void getPositionShareInfo(Object tag, RequestParams params,Callback json){
        // Posts to share/getPositionShareInfo.
        post(tag, "share/getPositionShareInfo",params.toJson(), json);
    }
    /*********************************************经销商*******************************************************/
    /**
     *个人报表
     * report/getReportDto
     */
    public void getReportDto(Object tag, RequestParams params,Callback json){
        // getReportDto, getShareLinkDtoList and getShareLinkUserDtoList use report/ paths. The two
        // getActivityFishReport methods use activityFish/ paths.
        post(tag, "report/getReportDto",params.toJson(), json);
    }
    /**
     *本店报表
     * activityFish/getActivityFishReport
     */
    public void getActivityFishReport(Object tag, RequestParams params,Callback json){
        post(tag, "activityFish/getActivityFishReport",params.toJson(), json);
    }
    /**
     * 我的客户
     */
    public void getShareLinkDtoList(Object tag, RequestParams params,Callback json){
        post(tag, "report/getShareLinkDtoList",params.toJson(), json);
    }
    /**
     * 我的客户
     */
    public void getShareLinkUserDtoList(Object tag, RequestParams params,Callback json){
        post(tag, "report/getShareLinkUserDtoList",params.toJson(), json);
    }
    /**
     * 获取经销商核对页面的数据
     */
    public void getActivityFishReportInfo(Object tag, RequestParams params,Callback json){
        post(tag, "activityFish/getActivityFishReportInfo",params.toJson(), json);
    }

    public void getUserDistributorPage(Object tag, RequestParams params,Callback json){
        // Posts to userDistributor/getUserDistributorPage with caller-supplied paging keys.
        post(tag, "userDistributor/getUserDistributorPage",params.toJson(), json);
    }
    /*********************************视频相关*************************************/
    /**
     * 获取视频列表
     */
    public void getLiveDetails(Object tag, RequestParams params,Callback json){
        // The live/ methods share one shape. addOrUpdateLive and addOrUpdateTotal carry the same
        // source comment but post to different paths.
        post(tag, "live/getLiveDetails",params.toJson(), json);
    }

    /**
     * 添加或编辑视频
     */
    public void addOrUpdateLive(Object tag, RequestParams params,Callback json){
        post(tag, "live/addOrUpdateLive",params.toJson(), json);
    }
    /**
     * 添加或编辑视频
     */
    public void addOrUpdateTotal(Object tag, RequestParams params,Callback json){
        post(tag, "live/addOrUpdateTotal",params.toJson(), json);
    }

    /**
     * 首页顶部推荐
     */
    public void homeTopList(Object tag, RequestParams params,Callback json){
        // homeTopList, bannerListNew, shelfHomeList and searchTextList read home/ paths, not the
        // home2/ paths used by the newer home methods.
        post(tag, "home/homeTopList",params.toJson(), json);
    }
    /**
     * 首页banner图
     */
    public void bannerListNew(Object tag, RequestParams params,Callback json){
        post(tag, "home/bannerListNew",params.toJson(), json);
    }
    /**
     * 获取首页爆料管标签
     */
    public void shelfHomeList(Object tag, RequestParams params,Callback json){
        post(tag, "home/shelfHomeList",params.toJson(), json);
    }
    /**
     * 获取首页爆料管列表
     */
    public void getHomeGoodsPackDtoList(Object tag, RequestParams params,Callback json){
        // getHomeGoodsPackDtoList, getActivityNewList and getHomeGoodsPackDetails use the
        // homePack/ group.
        post(tag, "homePack/getHomeGoodsPackDtoList",params.toJson(), json);
    }
    /**
     *获取搜索文案
     */
    public void searchTextList(Object tag, RequestParams params,Callback json){
        post(tag, "home/searchTextList",params.toJson(), json);
    }
    /**
     * 获取热门活动列表
     */
    public void getActivityNewList(Object tag, RequestParams params,Callback json){
        post(tag, "homePack/getActivityNewList",params.toJson(), json);
    }
    /**
     * 获取货架详情
     */
    public void getShelfDetails(Object tag, RequestParams params,Callback json){
        // getShelfDetails and shelfList read home/ shelf paths.
        post(tag, "home/getShelfDetails",params.toJson(), json);
    }
    /**
     * 获取首页推荐列表
     */
    public void shelfList(Object tag, RequestParams params,Callback json){
        post(tag, "home/shelfList",params.toJson(), json);
    }
    /**
     * 获取活动搜索参数
     */
    public void getActivitySearchParam(Object tag, RequestParams params,Callback json){
        // Posts to activityFish/getActivitySearchParam. getSearchParam further down reads
        // lesson/getSearchParam.
        post(tag, "activityFish/getActivitySearchParam",params.toJson(), json);
    }
    /**
     * 转赠优惠券
     */
    public void transferUserCoupon(Object tag, RequestParams params,Callback json){
        // transferUserCoupon and deleteUserCoupon both post to pay/ paths with caller params.
        post(tag, "pay/transferUserCoupon",params.toJson(), json);
    }
    /**
     ***任务中心列表
     */
    public void getExpertTaskList(Object tag, RequestParams params,Callback json){
        // getExpertTaskList and delayExpertTask use the expertTask/ group.
        post(tag, "expertTask/getExpertTaskList",params.toJson(), json);
    }
    /**
     * 任务中心领取金额延期
     */
    public void delayExpertTask(Object tag, RequestParams params,Callback json){
        post(tag, "expertTask/delayExpertTask",params.toJson(), json);
    }
    /**
     * 详情套餐
     * */
    public void getHomeGoodsPackDetails(Object tag, RequestParams params,Callback json){
        post(tag, "homePack/getHomeGoodsPackDetails",params.toJson(), json);
    }
    /**
     * 编辑婴儿导入接口
     * */
    public void addOrUpdateBaby(Object tag, RequestParams params,Callback json){
        // Posts to family/addOrUpdateBaby, a single endpoint for both create and update.
        post(tag, "family/addOrUpdateBaby",params.toJson(), json);
    }
    /********************************************营销平台*****************************************************/
    /**
     * 热门活动订单上传
     * */
    public void enterActivityPackageOrderCoupon(Object tag, RequestParams params,Callback json){
        // Posts to activityOrder/enterActivityPackageOrderCoupon, which is separate from
        // enterActivityPackageOrder.
        post(tag, "activityOrder/enterActivityPackageOrderCoupon",params.toJson(), json);
    }
    /********************************************上课首页*****************************************************/
    /**
     * 上课首页数据
     * */
    public void getLightLessonHomeDto(Object tag, RequestParams params,Callback json){
        // The lightLessonHome/ methods cover home data, top list and search text. The lightLesson/
        // methods below handle lessons and records.
        post(tag, "lightLessonHome/getLightLessonHomeDto",params.toJson(), json);
    }
    /**
     * 上课首页推荐课程
     * */
    public void lightHomeTopList(Object tag, RequestParams params,Callback json){
        post(tag, "lightLessonHome/lightHomeTopList",params.toJson(), json);
    }
    /**
     * 上课首页搜索文案
     * */
    public void lightSearchTextList(Object tag, RequestParams params,Callback json){
        post(tag, "lightLessonHome/lightSearchTextList",params.toJson(), json);
    }
    /**
     * 查询上课首页
     * */
    public void getLightLessonDtoList(Object tag, RequestParams params,Callback json){
        // Posts to lightLesson/getLightLessonDtoList. Paging and filter keys come from the caller.
        post(tag, "lightLesson/getLightLessonDtoList",params.toJson(), json);
    }
    /**
     * 上课首页查询跟踪列表
     * */
    public void getUserLightLessonRecordFollowUp(Object tag, RequestParams params,Callback json){
        // getUserLightLessonRecordFollowUp and deleteLightLessonHistory are pass-throughs to
        // lightLesson/ paths.
        post(tag, "lightLesson/getUserLightLessonRecordFollowUp",params.toJson(), json);
    }
    /**
     * 删除上课历史记录
     * */
    public void deleteLightLessonHistory(Object tag, RequestParams params,Callback json){
        post(tag, "lightLesson/deleteLightLessonHistory",params.toJson(), json);
    }
    /**
     * 上课获取课程
     * */
    public void getLightLessonDto(Object tag, RequestParams params,Callback json){
        // getLightLessonDto, getLightLessonResourceAction and getLightLessonAudioResourceAction
        // read one lesson and its resources. The lesson key must be in params.
        post(tag, "lightLesson/getLightLessonDto",params.toJson(), json);
    }
    /**
     * 获取素材列表
     * */
    public void getLightLessonResourceAction(Object tag, RequestParams params,Callback json){
        post(tag, "lightLesson/getLightLessonResourceAction",params.toJson(), json);
    }
    /**
     * 获取素材音频
     * */
    public void getLightLessonAudioResourceAction(Object tag, RequestParams params,Callback json){
        post(tag, "lightLesson/getLightLessonAudioResourceAction",params.toJson(), json);
    }
    /**
     * 获取上课记录
     * */
    public void getLightLessonRecord(Object tag, RequestParams params,Callback json){
        // getLightLessonRecord and signInLightLesson post to lightLesson/ with caller params.
        post(tag, "lightLesson/getLightLessonRecord",params.toJson(), json);
    }
    /**
     * 上课签到
     * */
    public void signInLightLesson(Object tag, RequestParams params,Callback json){
        post(tag, "lightLesson/signInLightLesson",params.toJson(), json);
    }
    /**
     * 购买下单课程
     * */
    public void downLightLessonPayCashier(Object tag, RequestParams params,Callback json){
        // Posts to lightLessonOrder/, the only path in that group. The order is placed through
        // this call.
        post(tag, "lightLessonOrder/downLightLessonPayCashier",params.toJson(), json);
    }
    /**
     * 跟新课程记录
     * */
    public void updateLessonRecord(Object tag, RequestParams params,Callback json){
        // Posts to lightLesson/updateLessonRecord. generateLightLessonSharePoster and the two
        // reward methods below are plain pass-throughs.
        post(tag, "lightLesson/updateLessonRecord",params.toJson(), json);
    }
    /**
     * 生成课程分享海报
     * */
    public void generateLightLessonSharePoster(Object tag, RequestParams params,Callback json){
        post(tag, "lightLesson/generateLightLessonSharePoster",params.toJson(), json);
    }
    /**
     * 上课用户奖励
     * */
    public void getLightLessonDailyRewardRecord(Object tag, RequestParams params,Callback json){
        post(tag, "lightLesson/getLightLessonDailyRewardRecord",params.toJson(), json);
    }
    /**
     * 领取上课奖励
     * */
    public void receiveLessonReward(Object tag, RequestParams params,Callback json){
        post(tag, "lightLesson/receiveLessonReward",params.toJson(), json);
    }
    /*******************************************签到******************************************/
    /**
     * 查看签到列表
     * */
    public void getWelfareExpertDetails(Object tag, RequestParams params,Callback json){
        // The expertTask/ sign-in methods: getWelfareExpertDetails reads, signInWelfareTask signs
        // in, and replaceTask swaps tasks.
        post(tag, "expertTask/getWelfareExpertDetails",params.toJson(), json);
    }
    /**
     * 签到
     * */
    public void signInWelfareTask(Object tag, RequestParams params,Callback json){
        // Posts to expertTask/signIn, not the user/signIn used by signIn. The two methods are not
        // interchangeable.
        post(tag, "expertTask/signIn",params.toJson(), json);
    }
    /**
     * 顶替明日任务
     * */
    public void replaceTask(Object tag, RequestParams params,Callback json){
        post(tag, "expertTask/replaceTask",params.toJson(), json);
    }
    /**
     * 查询专家签到成功分享数据
     * */
    public void getWelfareExpertTaskDetailsDto(Object tag, RequestParams params,Callback json){
        // getWelfareExpertTaskDetailsDto, getExpertTotalEarnings and unfreezeMoneyTask share the
        // expertTask/ group.
        post(tag, "expertTask/getWelfareExpertTaskDetailsDto",params.toJson(), json);
    }
    /**
     * 获取我的奖金明细
     * */
    public void getExpertTotalEarnings(Object tag, RequestParams params,Callback json){
        post(tag, "expertTask/getExpertTotalEarnings",params.toJson(), json);
    }
    /**
     *分享后解冻现金
     * */
    public void unfreezeMoneyTask(Object tag, RequestParams params,Callback json){
        post(tag, "expertTask/unfreezeMoneyTask",params.toJson(), json);
    }
    /**
     * 关闭任务
     * */
    public void closeTask(Object tag, RequestParams params,Callback json){
        // closeTask, shareOrViewTotalTaskAction and invitationUser post to expertTask/ with caller
        // params.
        post(tag, "expertTask/closeTask",params.toJson(), json);
    }
    /**
     * 分享或查看任务
     * */
    public void shareOrViewTotalTaskAction(Object tag, RequestParams params,Callback json){
        post(tag, "expertTask/shareOrViewTotalTaskAction",params.toJson(), json);
    }
    /**
     * 任务中心新增
     * */
    public void invitationUser(Object tag, RequestParams params,Callback json){
        post(tag, "expertTask/invitationUser",params.toJson(), json);
    }

    /**************************************直客逻辑******************************************/
    /**
     * 总销售额
     * */
    public void totalSalesQuota(Object tag, RequestParams params,Callback json){
        // totalSalesQuota, totalYield and teamYield read report/ paths.
        post(tag, "report/totalSalesQuota",params.toJson(), json);
    }
    /**
     * 总收益
     * */
    public void totalYield(Object tag, RequestParams params,Callback json){
        post(tag, "report/totalYield",params.toJson(), json);
    }
    /**
     * 团队收益
     * */
    public void teamYield(Object tag, RequestParams params,Callback json){
        post(tag, "report/teamYield",params.toJson(), json);
    }
    /**
     ***查询预约类型
     * */
    public void queryBookedTypeList(Object tag, RequestParams params,Callback json){
        // Posts to expert/queryBookedTypeList. queryFansTimeTypeList further down follows the same
        // pattern.
        post(tag, "expert/queryBookedTypeList",params.toJson(), json);
    }

    /***********************************首页***********************************************/
    /**
     * 工作人员订单核销中查询当前返佣列表
     * */
    public void getOrderListAll(Object tag, RequestParams params,Callback json){
        // Posts to activation/getOrderListAll, in the activation/ group despite its list-style
        // name.
        post(tag, "activation/getOrderListAll",params.toJson(), json);
    }
    /**
     * 获取首页活动列表
     * */

    public void getHomeActivityPush(Object tag, RequestParams params,Callback json) {
        // Posts to home/getHomeActivityPush. getActivityPush further down reads
        // index/getActivityPush instead.
        post(tag, "home/getHomeActivityPush", params.toJson(), json);
    }
    /**
     * 新星之吧排名奖励
     *
     * **/
    public void getXzbSalesVolumeRewardList(Object tag, RequestParams params,Callback json) {
        // getXzbSalesVolumeRewardList and getXzbSalesVolumeRewardDetails use salesVolume/ paths.
        post(tag, "salesVolume/getXzbSalesVolumeRewardList", params.toJson(), json);
    }
    /**
     * 周/月奖励查看详情
     *
     * **/
    public void getXzbSalesVolumeRewardDetails(Object tag, RequestParams params,Callback json) {
        post(tag, "salesVolume/getXzbSalesVolumeRewardDetails", params.toJson(), json);
    }
    /**
     * 新星之吧
     *
     * **/
    public void getSalesVolumeOrderList(Object tag, RequestParams params,Callback json) {
        // Posts to salesVolume/getSalesVolumeOrderList.
        post(tag, "salesVolume/getSalesVolumeOrderList", params.toJson(), json);
    }
    /**
     * 新星之吧Y一键发圈
     *
     * **/
    public void getSalesShowOrderBaseInfo(Object tag, RequestParams params,Callback json) {
        // The salesShowOrder/ methods cover base info, the share reward list and the show-order
        // lists.
        post(tag, "salesShowOrder/getSalesShowOrderBaseInfo", params.toJson(), json);
    }
    /**
     * 新星之吧一键发圈
     *
     * **/
    public void getXzbSalesVolumeRewardListShare(Object tag, RequestParams params,Callback json) {
        // Shares its final path segment with getXzbSalesVolumeRewardList but sits under
        // salesShowOrder/, so it reaches a different endpoint.
        post(tag, "salesShowOrder/getXzbSalesVolumeRewardList", params.toJson(), json);
    }
    /**
     * 新星之吧发圈
     *
     * **/
    public void oneKeyShowOrderList(Object tag, RequestParams params,Callback json) {
        // Posts to salesShowOrder/oneKeyShowOrderList. oneKeyShowOrderListByTotalId further down
        // uses a sibling path that is keyed by a total id.
        post(tag, "salesShowOrder/oneKeyShowOrderList", params.toJson(), json);
    }
    /**
     * 查看新粉丝是否有消费满减返利
     *
     * **/
    public void queryFansTimeTypeList(Object tag, RequestParams params,Callback json) {
        // Posts to expert/queryFansTimeTypeList with the caller's params.
        post(tag, "expert/queryFansTimeTypeList", params.toJson(), json);
    }
    /**************************团队分析****************************/
    /**
     * 获取店铺数据
     * */
    public void teamPeopleReport(Object tag, RequestParams params,Callback json) {
        // Posts to report/teamPeopleReport. team/teamDataAnalyseReport further down is a separate
        // endpoint.
        post(tag, "report/teamPeopleReport", params.toJson(), json);
    }

    //首页商城改版
    public void getHomeMessageDto(Object tag, RequestParams params,Callback json){
        // getHomeMessageDto posts to home2/queryMessageList. The following home2/ methods each map
        // to a single query path.
        post(tag, "home2/queryMessageList", params.toJson(), json);
    }
    public void getBannerListNewMall(Object tag, RequestParams params,Callback json){
        // Posts to home2/queryHomeBannerList, separate from the home/bannerListNew path.
        post(tag,"home2/queryHomeBannerList",params.toJson(), json);
    }
    public void getBrandListMall(Object tag, RequestParams params,Callback json) {
        // getBrandListMall reads home2/queryHomeBrandList. queryBrandList further down reads
        // lesson/queryBrandList.
        post(tag,"home2/queryHomeBrandList",params.toJson(), json);
    }
    public void getHomeShelfList(Object tag, RequestParams params,Callback json){
        // getHomeShelfList and getSimpleHomeShelfList post to two different home2/ shelf paths.
        post(tag,"home2/queryHomeShelfList",params.toJson(),json);
    }
    public void getHomeBannerShelf(Object tag, RequestParams params,Callback json){
        // Posts to home2/getHomeBannerShelf.
        post(tag,"home2/getHomeBannerShelf",params.toJson(),json);
    }
    public void getHomeCategoryDto(Object tag, RequestParams params,Callback json) {
        // Posts to home2/queryHomeGoodsPackageList, despite the Category in the method name.
        post(tag,"home2/queryHomeGoodsPackageList",params.toJson(),json);
    }
    public void getHomeBannerDetailList(Object tag, RequestParams params,Callback json) {
        // getHomeBannerDetailList and getHomePackageGoodsList are pass-throughs to home2/ query
        // paths.
        post(tag,"home2/queryHomeBannerDetailList",params.toJson(),json);
    }
    public void getHomePackageGoodsList(Object tag, RequestParams params,Callback json) {
        post(tag,"home2/queryHomePackageGoodsList",params.toJson(),json);
    }
    public void getSimpleHomeShelfList(Object tag, RequestParams params,Callback json) {
        // Posts to home2/querySimpleHomeShelfList.
        post(tag,"home2/querySimpleHomeShelfList",params.toJson(),json);
    }
    public void getHomeSearchInfoList(Object tag, RequestParams params,Callback json) {
        // getHomeSearchInfoList reads home2/. aleQuerySearchInfoList further down reads
        // fun/querySearchInfoList.
        post(tag,"home2/queryHomeSearchInfoList",params.toJson(),json);
    }
    public void getHomeCouponList(Object tag, RequestParams params,Callback json) {
        // Posts to home2/queryHomeCouponList with the caller's params.
        post(tag,"home2/queryHomeCouponList",params.toJson(),json);
    }
    public void getHomeGoodsList(Object tag, RequestParams params,Callback json)
    {
        // Same path as getHomeTotalSearch. The two methods differ only in name.
        post(tag,"home2/queryHomeGoodsList",params.toJson(),json);
    }
    public void getQueryCategoryList(Object tag, RequestParams params,Callback json)
    {
        // Reads home2/queryCategoryList. aleQueryCategoryList reads fun/queryCategoryList, so the
        // two category methods reach different endpoints.
        post(tag,"home2/queryCategoryList",params.toJson(),json);
    }
    public void getSearchHistroyList(Object tag, RequestParams params,Callback json)
    {
        // Reads home2/querySearchHistroyList, separate from the home/getHomeSearchHistroyList
        // history.
        post(tag,"home2/querySearchHistroyList",params.toJson(),json);
    }
    public void getDeleteSearchHistory(Object tag, RequestParams params,Callback json)
    {
        // Despite the get prefix, this posts to home2/deleteSearchHistory.
        post(tag,"home2/deleteSearchHistory",params.toJson(),json);
    }
    public void getHomeShelfGoodsList(Object tag, RequestParams params,Callback json)
    {
        // Posts to home2/queryHomeShelfGoodsList.
        post(tag,"home2/queryHomeShelfGoodsList",params.toJson(),json);
    }
    public void expertLevelRightsDto(Object tag, RequestParams params,Callback json)
    {
        // expertLevelRightsDto and userLevelUpAction post to expert/ and user/ respectively.
        post(tag,"expert/expertLevelRightsDto",params.toJson(),json);
    }
    public void userLevelUpAction(Object tag, RequestParams params,Callback json)
    {
        post(tag,"user/userLevelUpAction",params.toJson(),json);
    }
    public void deleteUserCoupon(Object tag, RequestParams params,Callback json)
    {
        // Posts to pay/deleteUserCoupon. The coupon key must be in params.
        post(tag,"pay/deleteUserCoupon",params.toJson(),json);
    }

    /**
     * 二级类目
     *
     * **/
    public void getSubCategoryList(Object tag, RequestParams params,Callback json)
    {
        // Posts to home2/querySubCategoryList. The parent category key is set by the caller.
        post(tag,"home2/querySubCategoryList",params.toJson(),json);
    }

    /**
     * 获取团队数据
     *
     * **/
    public void getXzbGroupSalesRewardList(Object tag, RequestParams params,Callback json)
    {
        // The groupSales/ methods read the reward list and its details.
        post(tag,"groupSales/getXzbGroupSalesRewardList",params.toJson(),json);
    }
    /**
     * 团队数据详情
     *
     * **/
    public void getXzbGroupSalesRewardDetails(Object tag, RequestParams params,Callback json)
    {
        post(tag,"groupSales/getXzbGroupSalesRewardDetails",params.toJson(),json);
    }
    /**
     * 获取城市列表
     *
     * **/
    public void queryRegionList(Object tag, RequestParams params,Callback json)
    {
        // The fun/ group starts here: region list, banner list, goods package list, goods list,
        // categories and search info.
        post(tag,"fun/queryRegionList",params.toJson(),json);
    }
    /**
     * 获取广告语
     *
     * **/
    public void queryBannerList(Object tag, RequestParams params,Callback json)
    {
        // Posts to fun/queryBannerList, separate from the home/ and home2/ banner paths.
        post(tag,"fun/queryBannerList",params.toJson(),json);
    }
    /**
     * 获取爆料list列表
     *
     * **/
    public void queryGoodsPackageList(Object tag, RequestParams params,Callback json)
    {
        // queryGoodsPackageList and queryGoodsList share one source comment but post to
        // fun/queryGoodsPackageList and fun/queryGoodsList.
        post(tag,"fun/queryGoodsPackageList",params.toJson(),json);
    }
    /**
     * 获取爆料list列表
     *
     * **/
    public void queryGoodsList(Object tag, RequestParams params,Callback json)
    {
        // Reads fun/queryGoodsList, not the index/queryGoodsList used by queryGoodsListHome and
        // getActivityFishPageInfo.
        post(tag,"fun/queryGoodsList",params.toJson(),json);
    }
    /**
     * 获取分类
     *
     * **/
    public void aleQueryCategoryList(Object tag, RequestParams params,Callback json)
    {
        // Reads fun/queryCategoryList, as distinct from home2/queryCategoryList in
        // getQueryCategoryList.
        post(tag,"fun/queryCategoryList",params.toJson(),json);
    }
    /**
     * 获取搜索信息
     *
     * **/
    public void aleQuerySearchInfoList(Object tag, RequestParams params,Callback json)
    {
        // Posts to fun/querySearchInfoList with the caller's params.
        post(tag,"fun/querySearchInfoList",params.toJson(),json);
    }

    /**
     * 爆料馆--查询活动规则
     *
     * **/
    public void getActivityWebViewDesc(Object tag, RequestParams params,Callback json)
    {
        // Posts to activityFish/getActivityWebViewDesc.
        post(tag,"activityFish/getActivityWebViewDesc",params.toJson(),json);
    }
    /**
     * 热门头条筛选
     *
     * **/
    public void getGoodsScreening(Object tag, RequestParams params,Callback json)
    {
        // Posts to home2/queryGoodsScreeningCondition.
        post(tag,"home2/queryGoodsScreeningCondition",params.toJson(),json);
    }
    /**
     * 获取用户身份信息
     * **/
    public void getUserIDCard(Object tag, RequestParams params,Callback json) {
        // getUserIDCard, addOrUpdateUserIDCard and deleteUserIDCard form the user/ identity group.
        post(tag, "user/getUserIDCard", params.toJson(), json);
    }
    /**
     * 添加或更新用户身份信息
     * **/
    public void addOrUpdateUserIDCard(Object tag, RequestParams params,Callback json) {
        post(tag, "user/addOrUpdateUserIDCard", params.toJson(), json);
    }
    /**
     * 删除用户身份信息
     * **/
    public void deleteUserIDCard(Object tag, RequestParams params,Callback json) {
        post(tag, "user/deleteUserIDCard", params.toJson(), json);
    }
    /**
     * 获取专家团队提成明细
     * **/
    public void queryExpertMyBonusList(Object tag, RequestParams params,Callback json) {
        // Posts to expert/queryExpertMyBonusList.
        post(tag, "expert/queryExpertMyBonusList", params.toJson(), json);
    }
    /**
     * 获取发圈礼包
     * **/
    public void oneKeyShowOrderListByTotalId(Object tag, RequestParams params,Callback json) {
        // Posts to salesShowOrder/oneKeyShowOrderListByTotalId. The total id must be in params.
        post(tag, "salesShowOrder/oneKeyShowOrderListByTotalId", params.toJson(), json);
    }
    /**
     * 获取品牌
     * **/
    public void queryBrandList(Object tag, RequestParams params,Callback json) {
        // The lesson/ group covers the brand list, lesson list, search params, calendar lessons,
        // hot lessons and calendar dates.
        post(tag, "lesson/queryBrandList", params.toJson(), json);
    }
    /**
     * 获取课程list
     *
     * **/
    public void queryLessonList(Object tag, RequestParams params,Callback j) {
        // j is the Callback, passed through unchanged like the callback parameters elsewhere.
        post(tag, "lesson/queryLessonList", params.toJson(), j);
    }

    /**
     * 获取搜索文案
     *
     * **/
    public void getSearchParam(Object tag, RequestParams params,Callback j) {
        // Posts to lesson/getSearchParam, not activityFish/getActivitySearchParam.
        post(tag, "lesson/getSearchParam", params.toJson(), j);
    }
    /**
     * 获取素材
     *
     * **/
    public void getXzbActivityMaterialList(Object tag, RequestParams params,Callback j) {
        // The three homePack/ material methods read, add or update, and delete material.
        post(tag, "homePack/getXzbActivityMaterialList", params.toJson(), j);
    }
    /**
     * 添加或更新素材
     *
     * **/
    public void addOrUpdateMaterial(Object tag, RequestParams params,Callback j) {
        post(tag, "homePack/addOrUpdateMaterial", params.toJson(), j);
    }
    /**
     * 删除素材
     *
     * **/
    public void deleteMaterial(Object tag, RequestParams params,Callback j) {
        post(tag, "homePack/deleteMaterial", params.toJson(), j);
    }
    /**
     * 添加商品
     *
     * **/
    public void addOrUpdateShopping(Object tag, RequestParams params,Callback j) {
        // The activityMine/ methods cover goods (add, list, delete) and followed activities (add,
        // delete).
        post(tag, "activityMine/addOrUpdateShopping", params.toJson(), j);
    }
    /**
     * 获取我的商品列表
     *
     * **/
    public void getActivityFishMineList(Object tag, RequestParams params,Callback j) {
        post(tag, "activityMine/getActivityFishMineList", params.toJson(), j);
    }
    /**
     * 删除商品
     *
     * **/
    public void deleteShopping(Object tag, RequestParams params,Callback j) {
        post(tag, "activityMine/deleteShopping", params.toJson(), j);
    }
    /**
     * 添加我的关注
     *
     * **/
    public void addMyActivity(Object tag, RequestParams params,Callback j) {
        // addMyActivity and deleteMyActivity post to activityMine/ with caller params.
        post(tag, "activityMine/addMyActivity", params.toJson(), j);
    }
    /**
     * 删除我的关注
     *
     * **/
    public void deleteMyActivity(Object tag, RequestParams params,Callback j) {
        post(tag, "activityMine/deleteMyActivity", params.toJson(), j);
    }
    /**
     * 白金精英团队可以任务数据
     *
     * **/
    public void getXzbPlatinumTeamDetails(Object tag, RequestParams params,Callback j) {
        // The platinumTeam/ group begins here. Each method forwards the caller's params to one
        // path, and the class enforces no order between them.
        post(tag, "platinumTeam/getXzbPlatinumTeamDetails", params.toJson(), j);
    }
    /**
     * 白金精英团队--获取当月达标天数
     *
     * **/
    public void getXzbPlatinumTeamAchievementByDay(Object tag, RequestParams params,Callback j) {
        // getXzbPlatinumTeamAchievementByDay and getXzbPlatinumTeamAchievementByDays differ by one
        // letter in both name and path.
        post(tag, "platinumTeam/getXzbPlatinumTeamAchievementByDay", params.toJson(), j);
    }
    /**
     * 白金精英团队--获取当月达标天内容格式
     *
     * **/
    public void getExpertPlatinumTeamMemberList(Object tag, RequestParams params,Callback j) {
        // Posts to platinumTeam/getExpertPlatinumTeamMemberList. Later methods use ByDayOrder,
        // ByParent and ByTarget variants of the same path.
        post(tag, "platinumTeam/getExpertPlatinumTeamMemberList", params.toJson(), j);
    }
    /**
     * 白金精英团队--获取当周达标天
     *
     * **/
    public void getXzbPlatinumTeamWeekTargetDtoList(Object tag, RequestParams params,Callback j){
        // Posts to platinumTeam/getXzbPlatinumTeamWeekTargetDtoList.
        post(tag, "platinumTeam/getXzbPlatinumTeamWeekTargetDtoList",params.toJson(),j);
    }
    /**
     * 白金精英团队--获取当周达标天内容格式
     *
     * **/
    public void getXzbPlatinumTeamAchievementByDays(Object tag, RequestParams params,Callback j){
        // Posts to the plural ...AchievementByDays path, not the singular ...AchievementByDay
        // path.
        post(tag, "platinumTeam/getXzbPlatinumTeamAchievementByDays",params.toJson(),j);
    }
    /**
     * 白金精英团队--获取当月消耗指数
     *
     * **/
    public void XzbExpertPlatinumTeamMonthTargetDtoList(Object tag, RequestParams params,Callback j){
        // The method name begins with an upper-case X, matching its path segment exactly.
        post(tag, "platinumTeam/XzbExpertPlatinumTeamMonthTargetDtoList",params.toJson(),j);
    }
    /**
     * 白金精英团队--获取当月每日达标情况
     *
     * **/
    public void getExpertPlatinumDayAchievementByMonth(Object tag, RequestParams params,Callback j){
        // Posts to platinumTeam/getExpertPlatinumDayAchievementByMonth.
        post(tag, "platinumTeam/getExpertPlatinumDayAchievementByMonth",params.toJson(),j);
    }
    /**
     * 白金精英团队--滑动进度
     *
     * **/
    public void getXzbPlatinumDayOrderMoneyDto(Object tag, RequestParams params,Callback j){
        // Posts to platinumTeam/getXzbPlatinumDayOrderMoneyDto.
        post(tag, "platinumTeam/getXzbPlatinumDayOrderMoneyDto",params.toJson(),j);
    }
    /**
     * 白金精英团队--排行榜
     *
     * **/
    public void getExpertPlatinumTeamMemberListByDayOrder(Object tag, RequestParams params,Callback j){
        // The ByDayOrder, ByParent and ByTarget member-list methods differ only in the suffix of
        // their path.
        post(tag, "platinumTeam/getExpertPlatinumTeamMemberListByDayOrder",params.toJson(),j);
    }
    /**
     * 白金精英团队--团队成员
     *
     * **/
    public void getXzbPlatinumTeamDayOrderListDto(Object tag, RequestParams params,Callback j){
        // Posts to platinumTeam/getXzbPlatinumTeamDayOrderListDto.
        post(tag, "platinumTeam/getXzbPlatinumTeamDayOrderListDto",params.toJson(),j);
    }
    /**
     * 白金精英团队--直属信息
     *
     * **/
    public void getExpertPlatinumTeamMemberListByParent(Object tag, RequestParams params,Callback j){
        post(tag, "platinumTeam/getExpertPlatinumTeamMemberListByParent",params.toJson(),j);
    }
    /**
     * 白金精英团队--目标
     *
     * **/
    public void getExpertPlatinumTeamMemberListByTarget(Object tag, RequestParams params,Callback j){
        post(tag, "platinumTeam/getExpertPlatinumTeamMemberListByTarget",params.toJson(),j);
    }

    /**
     * 获取所有活动列表
     *
     * **/
    public void queryTopSubjectList(Object tag, RequestParams params,Callback j){
        // The index/ group covers subject lists, index info, goods lists, seckill lists and like
        // or dislike.
        post(tag, "index/queryTopSubjectList",params.toJson(),j);
    }

    /**
     * 获取首页头信息
     *
     * **/
    public void   getIndexInfo(Object tag, RequestParams params,Callback j){
        // Posts to index/getIndexInfo with the caller's params.
        post(tag, "index/getIndexInfo",params.toJson(),j);
    }

    /**
     * 获取新版首页活动列表
     *
     * **/
    public void queryBottomSubjectList(Object tag, RequestParams params,Callback j){
        // queryTopSubjectList and queryBottomSubjectList read two separate index/ subject paths.
        post(tag, "index/queryBottomSubjectList",params.toJson(),j);
    }
    /**
     * 获取首页商品列表
     *
     * **/
    public void querySubjectGoodsList(Object tag, RequestParams params,Callback j){
        // Posts to index/querySubjectGoodsList. The subject key must be in params.
        post(tag, "index/querySubjectGoodsList",params.toJson(),j);
    }
    /**
     * 获取秒杀活动列表
     *
     * **/
    public void querySecKillSubjectList(Object tag, RequestParams params,Callback j){
        // querySecKillSubjectList and querySecKillGoodsList read seckill subjects and their goods.
        post(tag, "index/querySecKillSubjectList",params.toJson(),j);
    }
    /**
     * 新版首页获取秒杀商品列表
     *
     * **/
    public void querySecKillGoodsList(Object tag, RequestParams params,Callback j){
        post(tag, "index/querySecKillGoodsList",params.toJson(),j);
    }
    /**
     * 新版首页获取发现活动列表
     *
     * **/
    public void queryFindGoodsSubjectList(Object tag, RequestParams params,Callback j){
        // queryFindGoodsSubjectList and queryFindGoodsList read find subjects and their goods.
        post(tag, "index/queryFindGoodsSubjectList",params.toJson(),j);
    }
    /**
     * 获取发现商品列表
     *
     * **/
    public void queryFindGoodsList(Object tag, RequestParams params, Callback j){
        post(tag, "index/queryFindGoodsList",params.toJson(),j);
    }
    /**
     * 不喜欢
     *
     * **/
    public void dislikeGoods(Object tag, RequestParams params, Callback j){
        // dislikeGoods and likeGoods post to separate index/ paths. Sending one does not call the
        // other.
        post(tag, "index/dislikeGoods",params.toJson(),j);
    }
    /**
     * 喜欢
     *
     * **/
    public void likeGoods(Object tag, RequestParams params, Callback j){
        post(tag, "index/likeGoods",params.toJson(),j);
    }
    /**
     * 我的粉丝头信息
     *
     * **/
    public void myFansHeadInfo(Object tag, RequestParams params, Callback j){
        // The team/ methods cover fan and team head info, their lists and the data analysis
        // report.
        post(tag, "team/myFansHeadInfo",params.toJson(),j);
    }
    /**
     * 我的粉丝--附加信息
     *
     * **/
    public void myFansList(Object tag, RequestParams params, Callback j){
        post(tag, "team/myFansList",params.toJson(),j);
    }
    /**
     * 查看-我的团队头信息
     *
     * **/
    public void myTeamHeadInfo(Object tag, RequestParams params, Callback j){
        post(tag, "team/myTeamHeadInfo",params.toJson(),j);
    }
    /**
     * 查看-我的团队-副文本
     *
     * **/
    public void myTeamList(Object tag, RequestParams params, Callback j){
        // Posts to team/myTeamList.
        post(tag, "team/myTeamList",params.toJson(),j);
    }
    /**
     * 团队分配-数据分析报表
     *
     * **/
    public void teamDataAnalyseReport(Object tag, RequestParams params, Callback j){
        // Posts to team/teamDataAnalyseReport, separate from report/teamPeopleReport.
        post(tag, "team/teamDataAnalyseReport",params.toJson(),j);
    }
    /**
     * 我的钱包
     *
     * **/
    public void getTotalAsset(Object tag, RequestParams params, Callback j){
        // The asset/ wallet group: total asset, monthly list, monthly detail, account list and
        // report.
        post(tag, "asset/getTotalAsset",params.toJson(),j);
    }
    /**
     * 月分配列表
     *
     * **/
    public void getMonthAssetList(Object tag, RequestParams params, Callback j){
        post(tag, "asset/getMonthAssetList",params.toJson(),j);
    }
    /**
     * 月详情分配列表
     *
     * **/
    public void getTotalAssetDetail(Object tag, RequestParams params, Callback j){
        post(tag, "asset/getTotalAssetDetail",params.toJson(),j);
    }
    /**
     * 账户明细
     *
     * **/
    public void getAssetList(Object tag, RequestParams params, Callback j){
        // Posts to asset/getAssetList, separate from asset/getAssetDetailList used by
        // getAssetDetailList.
        post(tag, "asset/getAssetList",params.toJson(),j);
    }
    /**
     * 钱包报表
     *
     * **/
    public void getAssetReport(Object tag, RequestParams params, Callback j){
        // Posts to asset/getAssetReport.
        post(tag, "asset/getAssetReport",params.toJson(),j);
    }
    /**
     * 短信分享接口
     *
     * **/
    public void oneKeyTransformLink(Object tag, RequestParams params, Callback j){
        // Posts to share/oneKeyTransformLink with the caller's params.
        post(tag, "share/oneKeyTransformLink",params.toJson(),j);
    }
    /**
     * 一键发圈新版规则
     *
     * **/
    public void getXzbSalesVolumeRewardJoinedList(Object tag, RequestParams params, Callback j){
        // Posts to salesVolume/getXzbSalesVolumeRewardJoinedList, a sibling of
        // getXzbSalesVolumeRewardList.
        post(tag, "salesVolume/getXzbSalesVolumeRewardJoinedList",params.toJson(),j);
    }
    /**
     * 班级日历查询
     *
     * **/
    public void queryCalLessonList(Object tag, RequestParams params, Callback j){
        // Posts to lesson/queryCalLessonList. queryCalDateList at the end of the class reads
        // lesson/queryCalDateList.
        post(tag, "lesson/queryCalLessonList",params.toJson(),j);
    }
    /**
     * 获取热门课程
     *
     * **/
    public void queryHotLessonList(Object tag, RequestParams params, Callback j) {
        // Posts to lesson/queryHotLessonList.
        post(tag, "lesson/queryHotLessonList", params.toJson(), j);
    }
    /**
     * 白金精英团队数据
     *
     * **/
    public void getPlatinumTeamSummary(Object tag, RequestParams params, Callback j){
        // The later platinumTeam/ methods cover summary, wages, orders, upgrade checks and the
        // apply flow.
        post(tag, "platinumTeam/getPlatinumTeamSummary",params.toJson(),j);
    }
    /**
     * 查询白金精英月工资列表
     *
     * **/
    public void queryPlatinumTeamMonthWageList(Object tag, RequestParams params, Callback j){
        // queryPlatinumTeamMonthWageList and queryPlatinumTeamMonthWageDetail read the wage list
        // and one entry.
        post(tag, "platinumTeam/queryPlatinumTeamMonthWageList",params.toJson(),j);
    }
    /**
     * 查询白金精英月工资具体信息
     *
     * **/
    public void queryPlatinumTeamMonthWageDetail(Object tag, RequestParams params, Callback j){
        post(tag, "platinumTeam/queryPlatinumTeamMonthWageDetail",params.toJson(),j);
    }
    /**
     *查询白金精英订单汇总表
     *
     * **/
    public void queryPlatinumTeamOrderSummary(Object tag, RequestParams params, Callback j){
        // queryPlatinumTeamOrderSummary and queryPlatinumTeamOrderList read order totals and rows.
        post(tag, "platinumTeam/queryPlatinumTeamOrderSummary",params.toJson(),j);
    }
    /**
     *查询白金精英订单列表
     *
     * **/
    public void queryPlatinumTeamOrderList(Object tag, RequestParams params, Callback j){
        post(tag, "platinumTeam/queryPlatinumTeamOrderList",params.toJson(),j);
    }
    /**
     *查询白金精英奖励列表
     *
     * **/
    public void queryPlatinumTeamRewardList(Object tag, RequestParams params, Callback j){
        // The two reward methods use platinumTeamReward/, not platinumTeam/.
        post(tag, "platinumTeamReward/queryPlatinumTeamRewardList",params.toJson(),j);
    }
    /**
     *查询白金精英奖励订单
     *
     * **/
    public void queryPlatinumTeamRewardOrderList(Object tag, RequestParams params, Callback j){
        post(tag, "platinumTeamReward/queryPlatinumTeamRewardOrderList",params.toJson(),j);
    }
    /**
     *查询白金精英可升级金牌团队成员
     *
     * **/
    public void queryPlatinumTeamGoldUpgradeMemberList(Object tag, RequestParams params, Callback j){
        // Posts to platinumTeam/queryPlatinumTeamGoldUpgradeMemberList.
        post(tag, "platinumTeam/queryPlatinumTeamGoldUpgradeMemberList",params.toJson(),j);
    }
    /**
     *查询是否可以升级白金
     *
     * **/
    public void checkPlatinumTeamApplyConditions(Object tag, RequestParams params, Callback j){
        // checkPlatinumTeamApplyConditions, updatePlatinumTeamInfo and applyPlatinumTeam are
        // separate calls. The class does not require them to run in that order.
        post(tag, "platinumTeam/checkPlatinumTeamApplyConditions",params.toJson(),j);
    }
    /**
     *升级白金更新基本信息
     *
     * **/
    public void updatePlatinumTeamInfo(Object tag, RequestParams params, Callback j){
        post(tag, "platinumTeam/updatePlatinumTeamInfo",params.toJson(),j);
    }
    /**
     *升级白金审核
     *
     * **/
    public void applyPlatinumTeam(Object tag, RequestParams params, Callback j){
        // Posts to platinumTeam/applyPlatinumTeam. All application data must be in params.
        post(tag, "platinumTeam/applyPlatinumTeam",params.toJson(),j);
    }
    /**
     *查询白金精英进度需要的基本信息
     *
     * **/
    public void queryPlatinumTeamApplyInfo(Object tag, RequestParams params, Callback j){
        // queryPlatinumTeamApplyInfo and updatePlatinumTeamApplyInfo read and save the apply
        // progress.
        post(tag, "platinumTeam/queryPlatinumTeamApplyInfo",params.toJson(),j);
    }
    /**
     *白金精英进度(暂存)
     *
     * **/
    public void updatePlatinumTeamApplyInfo(Object tag, RequestParams params, Callback j){
        post(tag, "platinumTeam/updatePlatinumTeamApplyInfo",params.toJson(),j);
    }
    /**
     *我要分钱
     *
     * **/
    public void queryPlatinumTeamWageRule(Object tag, RequestParams params, Callback j){
        // Posts to platinumTeam/queryPlatinumTeamWageRule.
        post(tag, "platinumTeam/queryPlatinumTeamWageRule",params.toJson(),j);
    }
    /**
     * 查询最下角拼单信息
     *
     * **/
    public void getLuckSpellHead(Object tag, RequestParams params, Callback j){
        // The luckSpell/ methods read head info, the list and money details.
        post(tag, "luckSpell/getLuckSpellHead",params.toJson(),j);
    }
    /**
     *查询列表拼单信息
     *
     * **/
    public void getLuckSpellList(Object tag, RequestParams params, Callback j){
        post(tag, "luckSpell/getLuckSpellList",params.toJson(),j);
    }
    /**
     *查询拼单详情
     *
     * **/
    public void getLuckSpellMoneyList(Object tag, RequestParams params, Callback j){
        post(tag, "luckSpell/getLuckSpellMoneyList",params.toJson(),j);
    }
    /**
     *查询专家
     *
     * **/
    public void getExpertInfo(Object tag,RequestParams params,Callback j){
        // getExpertInfo, getExpertCollect and getCommunityOperate are pass-throughs to expert/
        // paths.
        post(tag,"expert/getExpertInfo",params.toJson(),j);
    }
    /**
     *查询社群收藏
     *
     * **/
    public void getExpertCollect(Object tag,RequestParams params,Callback j){
        post(tag,"expert/getExpertCollect",params.toJson(),j);
    }
    /**
     *查询社群运营
     *
     * **/
    public void getCommunityOperate(Object tag,RequestParams params,Callback j){
        post(tag,"expert/getCommunityOperate",params.toJson(),j);
    }
    /**
     *查询发圈图类型
     *
     * **/
    public void getXcxSharePoster(Object tag,RequestParams params,Callback j){
        // Posts to xcxShare/getXcxSharePoster, the only xcxShare/ path in the class.
        post(tag,"xcxShare/getXcxSharePoster",params.toJson(),j);
    }
    /**
     * 首页活动推送
     * **/
    public void getActivityPush(Object tag,RequestParams params,Callback j){
        // Reads index/getActivityPush, separate from the home/getHomeActivityPush path.
        post(tag,"index/getActivityPush",params.toJson(),j);
    }
    /**
     * 获取爆料活动list
     * **/
    public void queryGoodsListHome(Object tag, RequestParams params, Callback j){
        // Same index/queryGoodsList path as getActivityFishPageInfo.
        post(tag, "index/queryGoodsList",params.toJson(),j);
    }
    /**
     * 获取活动详情
     * **/
    public void getActivityFishDetailNew(Object tag, RequestParams params, Callback j){
        // Posts to activityFish2/getActivityFishDetail, not the
        // activityFish/getActivityFishDetails path used by getActivityFishDetails.
        post(tag, "activityFish2/getActivityFishDetail",params.toJson(),j);
    }
    /**
     * 无密码登录
     **/
    public void login(Object tag, String mobile, String code, String registrationID, Callback j){
        // Builds the same "mobile", "code" and "jPush" keys as appMobileLogin but posts them to
        // auth/login. registrationID is what goes under "jPush".
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("mobile", mobile);
        requestParams.addParams("code", code);
        requestParams.addParams("jPush", registrationID);
        post(tag, "auth/login", requestParams.toJson(), j);
    }
    /**
     * 获取用户信息
     * */
    public void getUserInfo(Object tag, Callback callback){
        // Like getUser and switchUser, sends the empty string as the body.
        post(tag, "auth/getUserInfo", "", callback);
    }
    /**
     * 查询升级白银需要的所有数据
     * */
    public void getSilverUpgradeInfo(Object tag, RequestParams params, Callback callback){
        // Posts to expert/getSilverUpgradeInfo with the caller's params.
        post(tag, "expert/getSilverUpgradeInfo", params.toJson(), callback);
    }
    /**
     *查询课程日历
     * */
    public void queryCalDateList(Object tag, RequestParams params, Callback callback){
        // Posts to lesson/queryCalDateList. The date range keys must be set by the caller.
        post(tag, "lesson/queryCalDateList", params.toJson(), callback);
    }
}
