/*
 * Shows one training course's detail page. It fetches the course by id, with an order id when one
 * is set, and lays the result out across Tangram cards that it looks up by fixed ids: banner,
 * title, info, purchase notes, comments, business info and other courses. The last response is
 * kept in courseDetailBean, which the collect, enroll and evaluate click handlers read. A full
 * reload happens on the first load, on login, and when a countdown or exchange timeout clears the
 * order id; posting a comment or a like reloads only the comment card.
 */
package com.fennotor.ui.activity.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.banner.BannerListBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.other.BaseTangramType;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.bean.other.CommonDisplayBean;
import com.fennotor.bean.train.TrainCourseBusinessBean;
import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.bean.train.TrainCourseDetailTitleBean;
import com.fennotor.bean.train.TrainCourseInfoBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;
import com.fennotor.ui.dialog.CommonSendDiscussDialog;
import com.fennotor.ui.view.TrainCourseDetailDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.GsonUtil;
import com.lzy.okgo.request.base.Request;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.ArrayList;
import java.util.List;

import org.qiyi.video.svg.Andromeda;

@ViewBinderRouter(dataBinder = {}, viewDelegate = TrainCourseDetailDelegate.class)
public class TrainCourseDetailActivity extends BaseActivity<TrainCourseDetailDelegate> implements View.OnClickListener {

    /**
     * 课程id
     */
    public static final String BUSINESS_COURSE_ID = "TrainCourseDetailActivity.BUSINESS_COURSE_ID";

    /**
     * 打开培训class
     */
    public static void newInstance(Context context, long ids, long order_id) {
        // A negative id starts nothing. This matters because initBasics uses -1 to mean that no
        // course id was passed.
        if (ids < 0) {
            return;
        }
        Intent intent = new Intent(context, TrainCourseDetailActivity.class);
        intent.putExtra(BUSINESS_COURSE_ID, ids);
        // The order id travels under "intent_03", and initBasics reads it back with a default of
        // -1.
        intent.putExtra("intent_03", order_id);
        context.startActivity(intent);
    }

    // This variant passes no order id, so order_id stays -1 and the detail request sends no
    // orderId.
    public static void newInstance(Context context, long ids) {
        if (ids < 0) {
            return;
        }
        Intent intent = new Intent(context, TrainCourseDetailActivity.class);
        intent.putExtra(BUSINESS_COURSE_ID, ids);
        context.startActivity(intent);
    }

    // from and from2 travel under "intent_01" and "intent_02", which initBasics stores as share
    // and from.
    public static void newInstance(Context context, long ids, String from, String from2) {
        if (ids < 0) {
            return;
        }
        Intent intent = new Intent(context, TrainCourseDetailActivity.class);
        intent.putExtra(BUSINESS_COURSE_ID, ids);
        intent.putExtra("intent_01", from);
        intent.putExtra("intent_02", from2);
        context.startActivity(intent);
    }

    // This is -1 when the extra is missing, and in that case initBasics skips the first detail
    // request.
    private long course_id;
    private TrainCourseDetailBean courseDetailBean;
    private CommonSendDiscussDialog dialog;
    private String share;
    private String from;
    // The order id goes into the detail request only when it is greater than 0. A countdown finish
    // or an exchange timeout resets it to -1.
    private long order_id = -1;
    // The instance is kept in a field so that onResume registers this same object again and
    // onDestroy can compare it by identity.
    private ModelMessageImpl modelMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the shared service key back from a screen opened on top that registered its own.
        Andromeda.registerLocalService(ModelMessageImpl.class, modelMessage);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only this screen's own service is released; the screen below may hold the key by now.
        if (Andromeda.getLocalService(ModelMessageImpl.class) == modelMessage) {
            Andromeda.unregisterLocalService(ModelMessageImpl.class);
        }
        super.onDestroy();
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        course_id = getIntent().getLongExtra(BUSINESS_COURSE_ID, -1);
        share = getIntent().getStringExtra("intent_01");
        from = getIntent().getStringExtra("intent_02");
        order_id = getIntent().getLongExtra("intent_03", -1);
        // An absent or empty source becomes "XZB", so the enroll screen always receives a
        // non-empty from value.
        if (TextUtils.isEmpty(from)) {
            from = "XZB";
        }
        // Local service handed to Andromeda. getBundle returns null, and onTransmit reacts only to
        // the countdown-finish id; any other id does nothing.
        modelMessage = new ModelMessageImpl() {
            @Override
            public Bundle getBundle() {
                return null;
            }

            @Override
            public void onTransmit(int id, Bundle bundle) {
                switch (id) {
                    case EventConstants.MSG_TYPE_COUNT_DOWN_TIME_FINISH:
                        // The order id is cleared first so that the reload sends no orderId, and
                        // false asks for a full rebuild of every card.
                        order_id = -1;
                        getBusinessCourseInfo(false);
                        break;
                }

            }
        };
        // The service is registered here as well as in onResume, so it is already available
        // between creation and the first resume.
        Andromeda.registerLocalService(ModelMessageImpl.class, modelMessage);
        if (course_id != -1) {
            getBusinessCourseInfo(false);
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The chat, evaluate, collection and enroll views all route their clicks to onClick.
        getViewDelegate().setOnClickListener(this, R.id.ll_chat, R.id.ll_evaluate, R.id.ll_collection, R.id.ll_enroll);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Every click returns early while the delegate's isUserInfo() is false.
        if (!getViewDelegate().isUserInfo()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_collection && courseDetailBean != null) {
            collectionCourse();
        } else if (id == R.id.ll_enroll) {
            // Enroll opens even before a detail has loaded. It passes share as received, from
            // (defaulted to "XZB") and the current order id.
            TrainCourseEnrollActivity.newInstance(this, courseDetailBean, share, "", from, order_id);
        } else if (id == R.id.ll_evaluate && getViewDelegate().isUserInfo()
                && courseDetailBean != null && courseDetailBean.getBusinessCoursesDetailsBusinessDto() != null) {
            // The evaluate screen gets the course id and the business id, and this branch is taken
            // only when the detail and its business object are both present.
            EvaluateActivity.newInstance(this, course_id, 0L, 2, courseDetailBean.getBusinessCoursesDetailsBusinessDto().getId());
        }
    }

    // Reads the business id from courseDetailBean, so a detail must already be loaded. On success
    // it reloads with isOld set to true, which refreshes only the comment card.
    public void addCourseComment(String content, String stars) {
        RequestParams params = new RequestParams();
        params.addParams("businessId", courseDetailBean.getBusinessCoursesDetailsBusinessDto().getId());
        params.addParams("coursesId", course_id);
        params.addParams("score", stars);
        params.addParams("content", content);
        getRequest().addCourseComment(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String result) {
                toast(getRes().getString(R.string.send_success));
                getBusinessCourseInfo(true);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 评论点赞喜欢1
     *
     * @param bean
     */
    private void addCoursesScoreLike(CommentListBean bean) {
        // Sends only the comment's id. A result of 1 shows the liked message and any other value
        // shows the cancelled one; either way the comment card is then reloaded.
        RequestParams params = new RequestParams();
        params.addParams("scoreId", bean.getId());
        getRequest().addCoursesScoreLike(this, params, new ResponseCallback<Integer>() {

            @Override
            public void onSuccess(Integer result) {
                toast(result == 1 ? getRes().getString(R.string.like_succ) : getRes().getString(R.string.like_cancel));

                getBusinessCourseInfo(true);
            }

            @Override
            public void onError(ApiException e) {
                // Only errors whose code equals RelyConfig.RESPONSE_ERROR produce a toast; all
                // other failures stay silent.
                if (e.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(e.getMessage());
                }
            }
        });
    }

    /**
     * 收藏
     */
    private void collectionCourse() {
        RequestParams params = new RequestParams();
        // The collection request identifies the course by a type code of 5 together with the
        // course id.
        params.addParams("type", 5);
        params.addParams("typeId", course_id);
        getRequest().addBusinessUserCollect(this, params, new ResponseCallback<Integer>() {

            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer result) {
                // The message is chosen from the state before the flip. A value of 1 becomes 2,
                // and any other value becomes 1. For example, 2 shows the success message, becomes
                // 1, and updateCollect(1) is called.
                toast(getRes().getString(courseDetailBean.getIsConllect() == 1 ? R.string.cancel_collection_message : R.string.success_collection_message));
                courseDetailBean.setIsConllect((courseDetailBean.getIsConllect() == 1 ? 2 : 1));
                getViewDelegate().updateCollect(courseDetailBean.getIsConllect());
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }

        });
    }

    /**
     * 详情
     */
    private void getBusinessCourseInfo(final boolean isOld) {
        // With isOld false, this rebuilds every card. With isOld true, it refreshes only comments
        // and the data passed to setTorwardData.
        RequestParams params = new RequestParams();
        params.addParams("coursesId", course_id);
        if (order_id > 0) {
            params.addParams("orderId", order_id);
        }
        getRequest().getBusinessCourseInfo(this, params, new ResponseCallback<TrainCourseDetailBean>() {

            @Override
            public void onStart(Request<TrainCourseDetailBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(TrainCourseDetailBean bean) {
                // A null body leaves the page and courseDetailBean as they were. Otherwise the
                // stored bean is replaced before any card is filled, because getBannerData reads
                // course-level fields from it.
                if (bean != null) {
                    courseDetailBean = bean;
                    if (!isOld) {
                        // This runs before the init methods below, which each look up their card
                        // in the engine by a fixed id.
                        getViewDelegate().setNewEngineData(getViewDelegate().getTangramManager().generateTangramData(TrainCourseDetailActivity.this, bean));
                        getViewDelegate().setData(bean);

                        initBanner(bean.getBusinessCoursesPicDtos(), bean);
                        initCourseTitle(bean);
                        initCourseInfo(bean);
                        initCourseBuy(bean, getString(R.string.train_course_buy));
                        initComment(bean.getBusinessCoursesDetailsSocreDtos(), getString(R.string.train_business_detail_parent_comments));
                        initBusinssInfoItem(bean.getBusinessCoursesDetailsBusinessDto(), bean, getString(R.string.train_course_business));
                        initCourselist(bean.getBusinessCoursesListDtos(), getString(R.string.train_course_list));
                    } else {
                        initComment(bean.getBusinessCoursesDetailsSocreDtos(), getString(R.string.train_business_detail_parent_comments));
                    }
                    // This runs on both the full and the comment-only path.
                    getViewDelegate().setTorwardData(bean);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /****
     * 关注
     * @param data
     * @param user_id
     * @param type
     */
    private void userFocus(final CommentListBean data, long user_id, final String type) {
        // On success with a comment bean, isFollow flips between 0 and 1, and the toast is chosen
        // from the value before the flip. When data is null, nothing changes on screen.
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", user_id);
        params.addParams("foucsType", type); // 关注类型
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String result) {
                if (data != null) {
                    toast(getString(data.getIsFollow() == 0 ? R.string.follow_success : R.string.follow_cancel));
                    data.setIsFollow((data.getIsFollow() == 0 ? 1 : 0));
                } else {
                    if ("BUSINESS".equals(type)) {

                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**************************** 开始填布局数据 ********************************************/

    // 轮播图数据
    public BaseTangramType getBannerData(List<TrainCourseDetailBean.BusinessCoursesPicListDtosBean> data) {
        // Each picture becomes one banner bean with its position, the total count and course-level
        // fields copied from courseDetailBean. The whole list is serialized into a single
        // "BANNER_TYPE" entry; for example, 3 pictures give indexes 0, 1 and 2, each with listSize
        // 3.
        List<BannerListBean> bannerList = new ArrayList<>();
        int listSize = data.size();

        for (int i = 0; i < data.size(); i++) {
            BannerListBean bannerListBean = new BannerListBean();
            bannerListBean.setPic(data.get(i).getPic());
            bannerListBean.setBannerType(4);
            bannerListBean.setType("BANNER_TYPE");
            bannerListBean.setIndexs(i);
            bannerListBean.setListSize(listSize);
            bannerListBean.setUrlWidth(courseDetailBean.getUrlWidth());
            bannerListBean.setUrlHeight(courseDetailBean.getUrlHeight());
            bannerListBean.setIsCouponCode(courseDetailBean.getIsCouponCode());
            bannerListBean.setActivityCommisionUserDtos(courseDetailBean.getActivityCommisionUserDtos());
            bannerListBean.setCoursesRepurchaseTime(courseDetailBean.getCoursesRepurchaseTime());

            bannerList.add(bannerListBean);
        }
        return new BaseTangramType("BANNER_TYPE", GsonUtil.toJson(bannerList));
    }

    /**
     * 绑定轮播图
     */
    private void initBanner(List<TrainCourseDetailBean.BusinessCoursesPicListDtosBean> data, TrainCourseDetailBean bean) {
        List<BaseTangramType> bannerList = new ArrayList<>();

        // When data is null, the card still gets an empty cell list, which clears any banner shown
        // before.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // The course's image width and height are copied onto each picture bean.
                data.get(i).setUrlWidth(bean.getUrlWidth());
                data.get(i).setUrlHeight(bean.getUrlHeight());
            }

            BaseTangramType baseTangramType = getBannerData(data);

            bannerList.add(baseTangramType);
        }

        // Every init method ends with the same three steps: find the card by id, replace its cells
        // with components parsed from the JSON array, then notify the card.
        Card card = getViewDelegate().getEngine().findCardById("BANNER_ID");
        card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(bannerList)));
        card.notifyDataChange();
    }

    /**
     * 全部名称
     *
     * @param data
     */

    private void initCourseTitle(TrainCourseDetailBean data) {
        // The title card always holds exactly one cell, with index 0 and list size 1.
        List<TrainCourseDetailTitleBean> engineData = new ArrayList<>();
        TrainCourseDetailTitleBean newsBean = new TrainCourseDetailTitleBean();
        newsBean.setName(data.getName());
        newsBean.setShortName(data.getShortName());
        newsBean.setType("COURSE_TITLE_TYPE");
        newsBean.setIndexs(0);
        newsBean.setListSize(1);
        newsBean.setCoursesRepurchaseTime(data.getCoursesRepurchaseTime());

        engineData.add(newsBean);

        Card card = getViewDelegate().getEngine().findCardById("COURSE_TITLE_ID");
        card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(engineData)));
        card.notifyDataChange();
    }

    /**
     * 课程介绍
     *
     * @param data
     */

    private void initCourseInfo(TrainCourseDetailBean data) {
        List<BaseTangramType> engineData = new ArrayList<>();
        // Row labels come from a string resource array, and the loop index decides the content:
        // row 0 holds the prices and sharing data, row 1 the date range, and row 2 the head
        // counts. Any later rows carry only their label.
        String[] parClassNames = getRes().getStringArray(R.array.train_course_info);
        List<CommonDisplayBean> parList = new ArrayList<>();
        parList.clear();
        for (int i = 0; i < parClassNames.length; i++) {
            CommonDisplayBean bean = new CommonDisplayBean();
            bean.setType("COURSE_INFO_TYPE");
            bean.setIndexs(i);
            bean.setListSize(parClassNames.length);
            bean.setTable(parClassNames[i]);
            if (i == 0) {
                bean.setContent(data.getCoursesPrice());
                bean.setContent2(data.getMarketPrice());
                bean.setContent3(getString(R.string.course_down_select_coupon_tip));
                bean.setDisplayType(1);
                bean.setIsCouponCode(data.getIsCouponCode());
                bean.setCourseId(data.getId());
                bean.setTitle(data.getName());
                // The share link is built from the base share host plus the course id.
                bean.setUrl(RelyConfig.BASE_SHARE_HOST + "coursedetails?coursesId=" + data.getId());
                bean.setPics(data.getPics());
            }
            if (i == 1) {
                // The start and end times are joined with " 至 " into a single line.
                bean.setContent(data.getStartTime() + " 至 " + data.getEntTime());

            }
            if (i == 2) {

                int limit_number = 0;
                int enter_number = 0;
                int union_number = 0;

                // A count that is not numeric throws here, and the exception is swallowed. Counts
                // parsed before the failure keep their values and later ones stay 0; for example,
                // limit "20" and enter "abc" give 20 and 0.
                try {
                    limit_number = TextUtils.isEmpty(data.getLimitNumber()) ? 0 : Integer.valueOf(data.getLimitNumber());
                    enter_number = TextUtils.isEmpty(data.getEnterNumber()) ? 0 : Integer.valueOf(data.getEnterNumber());
                    union_number = TextUtils.isEmpty(data.getUnionNumber()) ? 0 : Integer.valueOf(data.getUnionNumber());

                } catch (Exception e) {

                }

                // This row's label from the resource array is replaced with the total quota.
                bean.setTable("总名额" + limit_number + "人：");
                bean.setContent("已报名" + enter_number + "人");

            }

            parList.add(bean);
        }

        // The whole row list is wrapped in one "COURSE_INFO_TYPE" entry, whereas initCourseBuy
        // adds each bean as its own cell.
        BaseTangramType baseTangramType = new BaseTangramType("COURSE_INFO_TYPE", GsonUtil.toJson(parList));
        engineData.add(baseTangramType);

        Card card = getViewDelegate().getEngine().findCardById("COURSE_INFO_ID");
        card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(engineData)));
        card.notifyDataChange();
    }

    /**
     * 培训购买须知
     *
     * @param mydata
     */
    private void initCourseBuy(TrainCourseDetailBean mydata, String bar) {
        String[] parClassNames = getRes().getStringArray(R.array.train_course_buy);
        List<CommonDisplayBean> parList = new ArrayList<>();

        // A header cell with the bar text comes first, so the rows follow beneath it.
        CommonDisplayBean courseBean = new CommonDisplayBean();
        courseBean.setType("LIST_HEADER_TYPE");
        courseBean.setLabel(bar);
        courseBean.setGoneMore(true);
        parList.add(courseBean);

        for (int i = 0; i < parClassNames.length; i++) {
            CommonDisplayBean bean = new CommonDisplayBean();
            bean.setType("COURSE_BUY_TYPE");
            bean.setIndexs(i);
            bean.setListSize(parClassNames.length);
            bean.setTable(parClassNames[i]);
            if (i == 0) {
                bean.setContent(getRes().getString(R.string.schooltime));
            }
            if (i == 1) {
                bean.setContent(getRes().getString(R.string.seven_days_without_reason));
            }
            if (i == 2) {
                // The content is set but then skipped. listSize still counts this row, so six
                // names give five added rows, each with listSize 6.
                bean.setContent(mydata.getNumberOf());
                // 该项不加入列表
                continue;
            }
            if (i == 3) {
                bean.setContent(mydata.getRuleTip());
            }
            if (i == 4) {
                bean.setContent(mydata.getServices());
            }
            if (i == 5) {
                bean.setContent(mydata.getTips());
            }
            parList.add(bean);
        }

        Card card = getViewDelegate().getEngine().findCardById("COURSE_BUY_ID");
        card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(parList)));
        card.notifyDataChange();
    }

    // Maximum number of comments shown on the detail page.
    private int commentsNumber = 3;

    /**
     * 评论列表
     *
     * @param data
     * @param bar
     */

    public void initComment(List<CommentListBean> data, String bar) {
        // A null or empty list returns before touching the card, so comments shown earlier stay on
        // screen after a refresh.
        if (data == null || data.size() == 0) return;
        int listSize = 0;
        List<CommentListBean> parList = new ArrayList<>();

        CommentListBean courseBean = new CommentListBean();
        courseBean.setType("LIST_HEADER_TYPE");
        courseBean.setParentNeTypes("COURSE_COMMENT_TYPE");
        courseBean.setLabel(bar);
        courseBean.setGoneMore(false);
        courseBean.setMore("更多");
        parList.add(courseBean);

        // The row count is capped by commentsNumber, while each row's listSize is the full size.
        // For example, 5 comments give 3 rows, each with listSize 5.
        listSize = (data == null || data.size() == 0) ? 0 : (data.size() > commentsNumber ? commentsNumber : data.size());

        for (int i = 0; i < listSize; i++) {
            // The response's own comment beans are changed in place to carry their type and
            // position.
            CommentListBean bean = data.get(i);
            bean.setType("COURSE_COMMENT_TYPE");
            bean.setIndexs(i);
            bean.setListSize(data.size());
            parList.add(bean);
        }

        Card card = getViewDelegate().getEngine().findCardById("COURSE_COMMENT_ID");
        card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(parList)));
        card.notifyDataChange();
    }

    /**
     * 商家
     *
     * @param data
     * @param bar
     */
    public void initBusiness(TrainCourseBusinessBean data, String bar) {
        // Builds a header cell plus the business bean itself, retyped as the single row of the
        // business card.
        if (data == null) return;
        List<TrainCourseBusinessBean> parList = new ArrayList<>();

        TrainCourseBusinessBean bean = new TrainCourseBusinessBean();
        bean.setType("LIST_HEADER_TYPE");
        bean.setLabel(bar);
        bean.setGoneMore(true);
        parList.add(bean);

        data.setType("COURSE_BUSINESS_TYPE");
        data.setIndexs(0);
        data.setListSize(1);
        parList.add(data);

        Card card = getViewDelegate().getEngine().findCardById("COURSE_BUSINESS_ID");
        card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(parList)));
        card.notifyDataChange();
    }

    /**
     * 商家信息
     *
     * @param data
     * @param bar
     */
    public void initBusinssInfoItem(TrainCourseBusinessBean data, TrainCourseDetailBean mydata, String bar) {
        // The course's latitude and longitude are copied onto the business bean before it becomes
        // the card's only cell.
        if (data == null) return;
        List<TrainCourseBusinessBean> parList = new ArrayList<>();
        data.setType("BUSINESS_INFO_ITEM_TYPE");
        data.setIndexs(0);
        data.setListSize(1);
        data.setLat(mydata.getLat());
        data.setLng(mydata.getLng());
        parList.add(data);

        Card card = getViewDelegate().getEngine().findCardById("BUSINESS_INFO_ITEM_ID");
        card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(parList)));
        card.notifyDataChange();
    }


    /**
     * 其他的培训列表
     *
     * @param data
     * @param bar
     */
    public void initCourselist(List<TrainCourseInfoBean> data, String bar) {
        // A null list leaves the card untouched, while an empty list leaves only the header.
        if (data == null) return;
        List<TrainCourseInfoBean> parList = new ArrayList<>();

        TrainCourseInfoBean bean = new TrainCourseInfoBean();
        bean.setType("LIST_HEADER_TYPE");
        bean.setLabel(bar);
        bean.setGoneMore(true);
        parList.add(bean);

        for (int i = 0; i < data.size(); i++) {
            TrainCourseInfoBean listbean = data.get(i);
            // Each bean from the response is retyped and numbered in place, with listSize set to
            // the full list size.
            listbean.setType("COURSE_LIST_TYPE");
            listbean.setIndexs(i);
            listbean.setListSize(data.size());
            parList.add(listbean);
        }

        Card card = getViewDelegate().getEngine().findCardById("COURSE_LIST_ID");
        card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(parList)));
        card.notifyDataChange();
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // A login triggers a full reload. An exchange timeout first clears the order id, so its
        // reload sends no orderId.
        switch (messageWrap.getTag()) {
            case EventConstants.APP_LOGIN_OK:
                getBusinessCourseInfo(false);
                break;
            case EventConstants.MSG_TYPE_ONE_YUAN_EXCHANGE_TIME_OUT:
                order_id = -1;
                getBusinessCourseInfo(false);
                break;
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }
}
