/*
 * Builds a bottom-anchored dialog that asks the server for a share poster and shows it with
 * copy-text and save-image actions. The constructor inflates the layout and, by
 * ShareImgCommonBean.type (1 to 6), copies one source bean into its field and fires one request;
 * each request's callback shows a progress indicator on start and hides it on error and on finish.
 * A non-null response goes to buttonListener, which loads the poster into the image view and only
 * then gives the copy and save buttons their listeners from this class. The rule link is made
 * visible, and acts on a tap, only for types 1 and 3.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.bean.my.MakeMoneyCourseBean;
import com.fennotor.bean.my.MakeMoneyKoiBean;
import com.fennotor.bean.other.CommonDisplayBean;
import com.fennotor.bean.share.ShareGroupImgBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.bean.train.CourseCouponShareBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;

/**
 * One dialog class serves six poster sources; the branch is chosen once, in initData, from
 * shareImgCommonBean.type.
 */
public class CourseKoiShareImgDialog extends BaseDialog {

    /**
     * These view fields are filled by ButterKnife.bind in initData and are null before that call.
     */
    @BindView(R.id.img_share)
    ImageView imageView;
    @BindView(R.id.tv_share_tip)
    TextView tv_share_tip;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_share_copy)
    TextView tv_share_copy;
    @BindView(R.id.tv_save_img)
    TextView tv_save_img;

    /**
     * Request descriptor passed in by the caller: type picks the branch, and its sharePicUrl is
     * sent with every one of the six requests.
     */
    private ShareImgCommonBean shareImgCommonBean;
    /**
     * Only the bean field matching the type gets assigned in initData; the other five stay null
     * for the dialog's lifetime.
     */
    private CommonDisplayBean commonDisplayBean;//课程
    private KoiDetailsBean koiDetailsBean;//活动
    private MakeMoneyCourseBean makeMoneyCourseBean;//课程
    private MakeMoneyKoiBean makeMoneyKoiBean;//活动
    private ShareGroupImgBean shareGroupImgBean;
    private CourseCouponShareBean courseCouponShareBean;
    /**
     * Kept as passed in and handed to the rule dialog, while the other calls use getContext().
     */
    private Context context;
    private View view;

    /**
     * Delegates with R.style.MyDialog as the theme.
     */
    public CourseKoiShareImgDialog(Context context, ShareImgCommonBean shareImgCommonBean) {
        this(context, R.style.MyDialog, shareImgCommonBean);
    }

    /**
     * initData runs right here, so the poster request starts during construction, before show() is
     * called; shareImgCommonBean must be non-null because its type is read at once.
     */
    public CourseKoiShareImgDialog(Context context, int themeResId, ShareImgCommonBean shareImgCommonBean) {
        super(context);
        this.context = context;
        this.shareImgCommonBean = shareImgCommonBean;
        initData();
    }

    private void initData() {
        // The content view is set before binding so that the ids looked up by ButterKnife.bind
        // exist in the hierarchy.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_course_koi_share_img_dialog, null);
        setContentViews(view);
        // Binding has to precede the switch below, since every branch and tv_share_tip use the
        // bound fields.
        ButterKnife.bind(this, view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, and height equal to the screen height minus DisplayUtil.dip2px(74);
        // e.g. a 2000 px tall screen where dip2px(74) returns 222 gives 1778 px, anchored to the
        // bottom.
        int height = AppUtils.getScreenHeight(getContext()) - DisplayUtil.dip2px(74);
        int width =AppUtils.getScreenWidth(getContext());
        setDialogSize(width, height, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        // Transparent root, so only the inflated layout's own background shows.
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        tv_share_tip.setText(getContext().getString(R.string.make_share_img_tip));
        // Any type outside 1 to 6 falls to default: no request is sent, no image loads, and the
        // copy and save buttons get no listener from this class.
        switch (shareImgCommonBean.type) {
            case 1://获取课程的分享图片
                commonDisplayBean = shareImgCommonBean.commonDisplayBean;
                createShareCourseIcon();
                tv_rule.setVisibility(View.VISIBLE);
                break;
            case 2://获取商机课程的分享图片
                makeMoneyCourseBean = shareImgCommonBean.makeMoneyCourseBean;
                // Business-course poster: sends the course's name, description and cover with a
                // fixed JUMP_COURSE_LIST jump type and CHANNELSHARE share type.
                getPopularizePhoto();
                break;
            case 3://获取活动的分享图片
                koiDetailsBean = shareImgCommonBean.koiDetailsBean;
                createShareIcon();
                tv_rule.setVisibility(View.VISIBLE);
                break;
            case 4://获取商机活动的分享图片
                makeMoneyKoiBean = shareImgCommonBean.makeMoneyKoiBean;
                // Uses the same createShareIcon endpoint as type 3, but sends id, title,
                // description, cover and CHANNELSHARE instead of a share string.
                createKoiShareIcon();
                break;
            case 5://获取群分享的分享图片
                shareGroupImgBean = shareImgCommonBean.shareGroupImgBean;
                createShareGroupIcon();
                break;
            case 6://获取优惠券课程的分享图片
                courseCouponShareBean = shareImgCommonBean.courseCouponShareBean;
                // Reuses the getPopularizePhoto endpoint of type 2 with the same parameter keys,
                // filled from the coupon bean.
                getCourseCouponPopularizePhoto();
                break;
            default:
                break;
        }

        // The type is re-read on each tap; the last argument to the rule dialog is 1 for the
        // course rules and 0 for the activity rules.
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareImgCommonBean.type == 1) {
                    DialogManager.showKoiCashBackRuleDialog(context, getContext().getResources().getStringArray(R.array.course_cash_back_rule), 1);
                } else if (shareImgCommonBean.type == 3) {
                    DialogManager.showKoiCashBackRuleDialog(context, getContext().getResources().getStringArray(R.array.koi_cash_back_rule), 0);
                }
            }
        });
    }

    /**
     * 生成课程分享图片
     */
    private void createShareCourseIcon() {
        // Sends only the course id and sharePicUrl; the empty title passed to buttonListener
        // reaches the copy dialog as "".
        RequestParams params = new RequestParams();
        params.addParams("courseId", commonDisplayBean.getCourseId());
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        URLRequest.getUrlRequest().createShareCourseIcon(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean response) {
                // A null response shows nothing; the progress indicator is still hidden by
                // onFinish.
                if (response != null) {
                    buttonListener(response, "");
                }
            }

            @Override
            public void onError(ApiException e) {
                // The server's message is shown to the user and the progress indicator is hidden.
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

    /**
     * 生成课程分享图片
     */
    private void getPopularizePhoto() {
        // Business-course request; the course's total name is also used as the title of the copy
        // dialog.
        RequestParams params = new RequestParams();
        params.addParams("title", makeMoneyCourseBean.getTotalName());
        params.addParams("description", makeMoneyCourseBean.getDesc());
        params.addParams("picUrl", makeMoneyCourseBean.getCoverPic());
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("jumpType", "JUMP_COURSE_LIST");
        params.addParams("shareType", "CHANNELSHARE");
        URLRequest.getUrlRequest().getPopularizePhoto(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean response) {
                if (response != null) {
                    buttonListener(response, makeMoneyCourseBean.getTotalName());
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

    /**
     * 生成活动分享图片
     */
    private void createShareIcon() {
        RequestParams params = new RequestParams();
        // The share string is added only when non-empty; otherwise only sharePicUrl and activityId
        // are sent.
        if (!TextUtils.isEmpty(koiDetailsBean.shareString)) {
            params.addParams("share", koiDetailsBean.shareString);
        }
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("activityId", koiDetailsBean.getActivityId());
        URLRequest.getUrlRequest().createShareIcon(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean response) {
                if (response != null) {
                    // The activity name becomes the copy dialog's title.
                    buttonListener(response, koiDetailsBean.getActivityName());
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

    /**
     * 生成活动分享图片
     */
    private void createKoiShareIcon() {
        RequestParams params = new RequestParams();
        // The bean's total id is sent under the key activityId.
        params.addParams("activityId", makeMoneyKoiBean.getTotalId());
        params.addParams("title", makeMoneyKoiBean.getTotalName());
        params.addParams("description", makeMoneyKoiBean.getDesc());
        params.addParams("picUrl", makeMoneyKoiBean.getCoverPic());
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("shareType", "CHANNELSHARE");
        URLRequest.getUrlRequest().createShareIcon(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean response) {
                if (response != null) {
                    buttonListener(response, makeMoneyKoiBean.getTotalName());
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

    /**
     * 生成群分享图片
     */
    private void createShareGroupIcon() {
        RequestParams params = new RequestParams();
        // The group bean's ids value is sent unchanged; the copy dialog gets an empty title for
        // this type.
        params.addParams("ids", shareGroupImgBean.ids);
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("shareType", "CHANNELSHARE");
        URLRequest.urlRequest.createShareGroupIcon(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean response) {
                if (response != null) {
                    buttonListener(response, "");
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

    /**
     * 生成优惠券的海报
     */
    private void getCourseCouponPopularizePhoto() {
        // Coupon-course poster; the coupon bean's total name becomes the copy dialog's title.
        RequestParams params = new RequestParams();
        params.addParams("title", courseCouponShareBean.getTotalName());
        params.addParams("description", courseCouponShareBean.getDesc());
        params.addParams("picUrl", courseCouponShareBean.getCoverPic());
        params.addParams("sharePicUrl", shareImgCommonBean.sharePicUrl);
        params.addParams("jumpType", "JUMP_COURSE_LIST");
        params.addParams("shareType", "CHANNELSHARE");
        URLRequest.getUrlRequest().getPopularizePhoto(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean koiShareBean) {
                if (koiShareBean != null) {
                    buttonListener(koiShareBean, courseCouponShareBean.getTotalName());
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

    /**
     * 生产图片后对按钮添加监听事件
     */
    private void buttonListener(KoiShareBean koiShareBean, String title) {
        // If either dimension is 0 the image loads unscaled; e.g. width 750 and height 0 takes the
        // loadNet path, while 750 by 1334 goes through ImageUtils.scaleImageByKoiCourseShare with
        // those sizes.
        if (koiShareBean.getWidth() == 0 || koiShareBean.getHeight() == 0) {
            LoaderManager.getLoader().loadNet(imageView, koiShareBean.getShareImageUrl());
        } else {
            ImageUtils.scaleImageByKoiCourseShare(koiShareBean.getWidth(), koiShareBean.getHeight(), imageView, koiShareBean.getShareImageUrl());
        }
        //复制分享文本
        tv_share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy dialog receives the title picked by the caller, the server's share text
                // and the current type.
                new CopyCourseShareArtileDialog(getContext(), title, koiShareBean.getShareText(), shareImgCommonBean.type).show();
            }
        });
        //保存图片
        tv_save_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null poster URL shows a toast instead of starting a download; the
                // download callbacks here take no action.
                if (!TextUtils.isEmpty(koiShareBean.getShareImageUrl())) {
                    DownloadSaveImg.getInstance().donwloadImgToLocal(getContext(), koiShareBean.getShareImageUrl(), new DownloadSaveImg.downImageListener() {
                        @Override
                        public void onFinish(String savePath) {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                } else {
                    ToastUtils.showToast(getContext(), "图片不存在");
                }
            }
        });
    }
}
