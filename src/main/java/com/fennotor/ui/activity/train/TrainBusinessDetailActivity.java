/*
 * Shows the details of one training institution and lets the user act on it. initBasics reads the
 * institution id, a tab index and an origin string from the launching intent, then requests the
 * details; a successful result is cached in mBazaarTrainInfoBean and handed to the view delegate.
 * Clicks go through onClick and the coupon list listener to share, call, collect, follow, map,
 * coupon and evaluate actions. Most network calls show a progress indicator in onStart and hide it
 * in onFinish, and on success they flip a flag on the cached bean or list item and then refresh
 * the delegate. A login event reloads the details, and the notice marquee runs only between
 * onStart and onStop.
 */
package com.fennotor.ui.activity.train;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.train.BazaarTrainInfoBean;
import com.fennotor.bean.train.TrainBusinessShareBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.CouponListItemImpl;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;
import com.fennotor.ui.activity.map.MapActivity;
import com.fennotor.ui.dialog.CommonSendDiscussDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.TrainBusinessInfoDelagate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ShareUtil;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ViewBinderRouter(dataBinder = {}, viewDelegate = TrainBusinessInfoDelagate.class)
public class TrainBusinessDetailActivity extends BaseActivity<TrainBusinessInfoDelagate> implements View.OnClickListener {


    // Intent extra keys read in initBasics: institution id (long), tab index (int) and origin
    // (String).
    public static final String BusinessId = "TrainBusinessDetailActivity.BusinessId";
    public static final String BusinessIndex = "TrainBusinessDetailActivity.index";
    public static final String fromHine = "TrainBusinessDetailActivity.from";


    // Holds -1 when the launching intent has no id extra; addBusinessScore refuses any value of 0
    // or less.
    public long mbusinesId;
    private int index = 1;
    private String from;
    private CommonSendDiscussDialog dialog;
    // Null until getBusinessDetails succeeds with a non-null result, which is why share, service,
    // follow and address clicks check it first.
    private BazaarTrainInfoBean mBazaarTrainInfoBean;// 详情信息

    @Override
    protected void initBaseWindow() {

    }

    @Override
    protected void initBasics() {
        super.initBasics();

        // A missing id still goes into the details request as -1 rather than stopping the
        // activity.
        mbusinesId = getIntent().getLongExtra(BusinessId, -1);
        index = getIntent().getIntExtra(BusinessIndex, 1);
        from = getIntent().getStringExtra(fromHine);
        // The delegate gets the tab index before the details request is sent, so it has the index
        // before any data arrives.
        getViewDelegate().setIndex(index);

        /**
         * 请求机构详情
         */
        getBusinessDetails();
        /**
         * 获取滚动公告
         */
        getViewDelegate().getNoticeDtoList(getViewDelegate().get(R.id.marquee_view),
                20);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.ll_bottom_bar, R.id.ll_chat, R
                        .id.ll_service, R.id.tv_collection, R.id.iv_share, R.id.iv_finish, R.id.tv_follow,
                R.id.ll_evaluate, R.id.tv_address);

        // Only action index 0 (claim coupon) is handled, and other indexes are ignored; position
        // indexes the delegate's getData() list.
        getViewDelegate().setCouponListItemClickListeners(new CouponListItemImpl() {
            @Override
            public void onClick(int index, int position) {
                switch (index) {
                    case 0:
                        // The delegate's login check gates the claim, so receiveCoupon runs only
                        // when it returns true.
                        if (getViewDelegate().isUserInfo()) {// 是否需要登陆
                            // 领取优惠卷
                            receiveCoupon(getViewDelegate().getData().get(position).getCouponId(), position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 当前机构ID
     */
    public long getBusinesId() {
        return mbusinesId;
    }

    /**
     * 当前机构详情，详情加载成功后才有值
     */
    public BazaarTrainInfoBean getBazaarTrainInfoBean() {
        return mBazaarTrainInfoBean;
    }

    /**
     * 获取机构详情信息
     */
    private void getBusinessDetails() {
        RequestParams params = new RequestParams();
        // Uses the same id parameter that createShareBusinessIcon sends for the share image.
        params.addParams("businessId", mbusinesId);
        getRequest().getBusinessDetails(this, params, new ResponseCallback<BazaarTrainInfoBean>() {


            @Override
            public void onStart(Request<BazaarTrainInfoBean, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(BazaarTrainInfoBean bazaarTrainInfoBean) {
                // A null result leaves any earlier bean and the view unchanged; a later reload
                // after login replaces both.
                if (bazaarTrainInfoBean != null) {
                    mBazaarTrainInfoBean = bazaarTrainInfoBean;
                    // The origin from the intent is copied onto the bean before setData, so the
                    // delegate receives it with the rest of the details.
                    mBazaarTrainInfoBean.setFrom(from);
                    getViewDelegate().setData(mBazaarTrainInfoBean);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 首次收藏或者取消收藏机构
     */
    private void collectionBusiness() {
        RequestParams map = new RequestParams();
        // Type 0 with the institution id as typeId; the same request is sent for both collecting
        // and uncollecting, and the local flag decides which message is shown.
        map.addParams("type", 0);
        map.addParams("typeId", mbusinesId);
        getRequest().addBusinessUserCollect(this, map, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer integer) {
                // The message is chosen from the state before the flip: a value of 1 means already
                // collected, so the cancel message shows. The flip then turns 1 into 2 and any
                // other value into 1; for example 2 becomes 1 and the view shows collected.
                toast(getRes().getString(mBazaarTrainInfoBean.getIsConllect() == 1 ? R.string.cancel_collection_message : R.string.success_collection_message));
                mBazaarTrainInfoBean.setIsConllect(mBazaarTrainInfoBean.getIsConllect() == 1 ? 2 : 1);
                getViewDelegate().setCollectionState(mBazaarTrainInfoBean.getIsConllect() == 1);
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 领取优惠卷
     */
    private void receiveCoupon(long couponId, int position) {
        getRequest().receiveCoupon(this, couponId, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer integer) {
                toast(getRes().getString(R.string.draw_success));
                // Marks only the clicked coupon as received (status 1) on the local list, without
                // refetching, then asks the delegate to redraw it.
                getViewDelegate().getData().get(position).setReceivdStatus(1);
                getViewDelegate().notifyData();
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 用户关注机构
     */
    private void userFocus(final BazaarTrainInfoBean bean) {
        RequestParams map = new RequestParams();

        // The institution's id is sent as the focused user id, with "BUSINESS" as the focus type.
        map.addParams("focusedUserId", bean.getId());
        map.addParams("foucsType", "BUSINESS");

        getRequest().userFocus(this, map, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                // A value of 0 means not followed: the success message shows and the flag becomes
                // 1. Any other value shows the cancel message and becomes 0.
                toast(getString(bean.getIsFocues() == 0 ? R.string.follow_success : R.string.follow_cancel));
                bean.setIsFocues(bean.getIsFocues() == 0 ? 1 : 0);
                getViewDelegate().updateFollow(bean);
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:// 返回
                finish();
                break;
            case R.id.iv_share:// 分享
                // Sharing needs the loaded name and banners, so nothing opens before the details
                // arrive.
                if (mBazaarTrainInfoBean == null) {
                    break;
                }
                int style;

                // Dialog style 41 is used when the institution has a coupon code (flag 1), and
                // style 3 otherwise.
                if (mBazaarTrainInfoBean.getIsCouponCode() == 1) {// 是否有优惠码
                    style = 41;
                } else {
                    style = 3;
                }

                new ShareDialog.Builder(this, style).setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA shareMedia) {
                        switch (shareMedia) {
                            // WeChat friend share: the title is the institution name, the
                            // description is the slogan built around the name, and the link is the
                            // share host plus the details path and business id, with the first
                            // banner as thumbnail.
                            case WEIXIN:
                                ShareUtil.getInstance(TrainBusinessDetailActivity.this).shareWeb(TrainBusinessDetailActivity.this,
                                        SHARE_MEDIA.WEIXIN, mBazaarTrainInfoBean.getName()
                                        , "孩子交给" + mBazaarTrainInfoBean.getName() + "我就放心啦！",
                                        RelyConfig.BASE_SHARE_HOST + "institutionsdetails?businessId=" + mbusinesId
                                        , getShareLogoUrl());
                                break;

                            // Moments share puts the slogan in the title slot and passes an empty
                            // description, with the same link and thumbnail.
                            case WEIXIN_CIRCLE:
                                ShareUtil.getInstance(TrainBusinessDetailActivity.this).shareWeb(TrainBusinessDetailActivity.this,
                                        SHARE_MEDIA.WEIXIN_CIRCLE,
                                        "孩子交给" + mBazaarTrainInfoBean.getName() + "我就放心啦！",
                                        "",
                                        RelyConfig.BASE_SHARE_HOST + "institutionsdetails?businessId=" + mbusinesId,
                                        getShareLogoUrl());
                                break;

                            // DROPBOX is handled as copying the same share link to the clipboard,
                            // and KAKAO as requesting a generated share image.
                            case DROPBOX:// 复制链接
                                FileUtils.copyCode(RelyConfig.BASE_SHARE_HOST + "institutionsdetails?businessId="
                                        + mbusinesId, TrainBusinessDetailActivity.this);
                                break;
                            case KAKAO:// 生成分享图片
                                createShareBusinessIcon();
                                break;
                        }
                    }
                }).creat().show();
                break;
            case R.id.ll_service:// 客服中心
                if (mBazaarTrainInfoBean == null) {
                    break;
                }
                // Passes the institution's phone number to a dialog built by DialogManager.
                DialogManager.sendOrgNumberDialog(this, getRes(), mBazaarTrainInfoBean.getTel());
                break;
            case R.id.ll_chat:
                getViewDelegate().isUserInfo();
                break;
            case R.id.tv_collection:// 机构收藏
                // Return and break both end the handler here; the login check runs before the
                // request so a logged-out user sends nothing.
                if (!getViewDelegate().isUserInfo()) {
                    return;
                }
                collectionBusiness();
                break;
            case R.id.tv_follow:// 机构关注
                if (!getViewDelegate().isUserInfo()) {
                    return;
                }
                // The login check comes before the null check, so a logged-out user is prompted
                // even while the details are still loading.
                if (mBazaarTrainInfoBean == null) {
                    break;
                }
                userFocus(mBazaarTrainInfoBean);
                break;
            case R.id.tv_address:
                if (mBazaarTrainInfoBean == null) {
                    break;
                }
                // Opens the map with the institution's address and its coordinates taken from the
                // details.
                MapActivity.newInstance(this, mBazaarTrainInfoBean.getAddr(), mBazaarTrainInfoBean
                        .getLat(), mBazaarTrainInfoBean.getLng());
                break;
            case R.id.ll_evaluate:
                // Evaluation opens only after the login check passes, with this institution's id
                // as the last argument.
                if (getViewDelegate().isUserInfo())
                    EvaluateActivity.newInstance(this, 0L, 0L, 4, mbusinesId);
                break;
        }
    }


    /**
     * 添加评论信息
     */
    public void addBusinessScore(String content, int grade) {
        // Catches the -1 default from initBasics, or a zero id, before any request is sent.
        if (mbusinesId <= 0) {
            toast("数据异常，请重试！");
            return;
        }

        getRequest().addBusinessScore(this, mbusinesId, grade, content, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // A result of 1 counts as success and drops the stored comment dialog; any other
                // value asks the user to retry.
                if (integer == 1) {
                    dialog = null;
                    toast("评论成功");
                } else {
                    toast("评论失败，请重试");
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Only errors whose code equals RelyConfig.RESPONSE_ERROR are shown; other error
                // codes end without a message.
                if (apiException.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(apiException.getMessage());
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button closes the activity, the same as the back icon.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true subscribes the activity to message events, so onMessageEvent receives the
        // login notice.
        return true;
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // After login the details are requested again, so the cached bean and view are replaced
        // with the logged-in user's data.
        if (messageWrap.getTag() == EventConstants.APP_LOGIN_OK) {
            getBusinessDetails();
        }
    }

    /**
     * 获取头部logo
     */
    private String getShareLogoUrl() {
        // Returns the first banner's URL, or an empty string when the banner list is null or
        // empty. It reads the bean directly, so callers reach it only after the share click's null
        // check.
        return mBazaarTrainInfoBean.getBusinessBannerDtos() != null
                && mBazaarTrainInfoBean.getBusinessBannerDtos().size() > 0 ?
                mBazaarTrainInfoBean.getBusinessBannerDtos().get(0).getUrl() : "";
    }

    /**
     * 生成分享图片
     */
    private void createShareBusinessIcon() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("businessId", mbusinesId);
        URLRequest.getUrlRequest().createShareBusinessIcon(this, requestParams, new ResponseCallback<TrainBusinessShareBean>() {

            @Override
            public void onStart(Request<TrainBusinessShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(TrainBusinessShareBean codeIconBean) {
                // A null response does nothing; a response with an empty image URL shows the
                // missing-image toast instead.
                if (codeIconBean != null) {


                    // 将分享图片保存到本地
                    if (codeIconBean != null && !TextUtils.isEmpty(codeIconBean.getShareImageUrl())) {
                        // Downloads the generated share image to local storage; both listener
                        // callbacks are empty, so nothing happens afterwards here.
                        DownloadSaveImg.getInstance().donwloadImgToLocal(TrainBusinessDetailActivity.this, codeIconBean
                                .getShareImageUrl(), new DownloadSaveImg.downImageListener() {
                            @Override
                            public void onFinish(String url) {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    } else {
                        ToastUtils.showToast(TrainBusinessDetailActivity.this, "图片不存在");
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Progress is hidden here and again in onFinish.
                toast(apiException.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    @Override
    protected void onStart() {
        // The notice marquee starts flipping when the activity becomes visible and stops in
        // onStop; the cast requires the marquee_view id to be a CustomMarqueeView.
        super.onStart();
        ((CustomMarqueeView) (getViewDelegate().get(R.id.marquee_view)))
                .startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((CustomMarqueeView) (getViewDelegate().get(R.id.marquee_view)))
                .stopFlipping();
    }
}
