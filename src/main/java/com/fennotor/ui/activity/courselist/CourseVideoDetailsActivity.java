/*
 * Shows a single lesson's details and plays its videos. initBasics reads the lesson id from the
 * intent and loads the details, and the details are loaded again on pull-refresh and after a
 * pay-success message. The view delegate reports which item to play; the activity fetches that
 * item's video data and passes it back to the delegate. The share button needs the loaded details,
 * and the buy button opens the payment page, whose success message triggers a reload of the
 * details.
 */
package com.fennotor.ui.activity.courselist;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.bean.courselist.LightLessonVideoUrlBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.ui.view.CourseVideoDetailsDelegateView;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.wxapi.OrderPayActivity;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 功能描述：点播视频详情页
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = CourseVideoDetailsDelegateView.class
)
public class CourseVideoDetailsActivity extends BaseActivity<CourseVideoDetailsDelegateView> implements
        OnRefreshListener, View.OnClickListener {

    // Lesson id read from the intent extra intent_02, or -1 when the extra is missing; it is used
    // for the details request and for the purchase.
    private long lightLessonId;
    // Holds the most recent details from a successful load; stays null until then, which keeps the
    // share button from doing anything.
    private LightCourseDetailsBean courseDetailsBean;

    // The id goes into intent_02, which initBasics reads; the tag goes into intent_01, which this
    // class does not read.
    public static void newInstance(Context context, int tag, long lightLessonIds) {
        Intent intent = new Intent(context, CourseVideoDetailsActivity.class);
        intent.putExtra("intent_01", tag);
        intent.putExtra("intent_02", lightLessonIds);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().setOnClickListener(this, R.id.rel_finish, R.id.video_silence, R.id.iv_share, R.id.tv_buy);
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, because the page shows one lesson and has nothing to
        // page through.
        getViewDelegate().getSmartRefreshLayout().setEnableLoadMore(false);
        getViewDelegate().setPlayListener(new CourseVideoDetailsDelegateView.onPlayListener() {
            @Override
            public void play(long lightLessonId) {
                // The delegate reports the id of the item to play, and the activity fetches its
                // video data.
                getLightLessonResourceAction(lightLessonId);
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        lightLessonId = getIntent().getLongExtra("intent_02", -1);
        getLightLessonDto();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Sharing needs loaded details and a true isUserInfo(); the bean carries the
                // details with type 8 to the poster page.
                if (courseDetailsBean != null && isUserInfo()) {
                    ShareImgCommonBean shareImgCommonBean = new ShareImgCommonBean();
                    shareImgCommonBean.lightCourseDetailsBean = this.courseDetailsBean;
                    shareImgCommonBean.type = 8;
                    MakeSharePosterActivity.newInstance(this,shareImgCommonBean);
                }
                break;
            case R.id.rel_finish:
                finish();
                break;

            case R.id.tv_buy:
                // 支付业务
                downLightLessonPayCashier(lightLessonId);
                break;
            case R.id.video_silence:   //视频静音
                getViewDelegate().setVideoSilenceStatus();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getLightLessonDto();
        // Closes the refresh header right after starting the request, so the progress indicator
        // from showProcess is what stays visible until the load finishes.
        getViewDelegate().getSmartRefreshLayout().finishRefresh();
    }

    /**
     * 功能描述：轻课课详情介绍API
     */
    private void getLightLessonDto() {
        RequestParams params = new RequestParams();
        params.addParams("lightLessonId", lightLessonId);
        getRequest().getLightLessonDto(this, params, new ResponseCallback<LightCourseDetailsBean>() {
            @Override
            public void onStart(Request<LightCourseDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LightCourseDetailsBean data) {
                if (null != data) {
                    // The bean is kept before it is shown, so sharing uses the same data that is
                    // on screen.
                    courseDetailsBean = data;
                    getViewDelegate().setCourseDayData(data);
                }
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
     * 功能描述：视频点播API
     */
    private void getLightLessonResourceAction(long lightLessonListId) {
        RequestParams params = new RequestParams();
        params.addParams("lightLessonListId", lightLessonListId);
        getRequest().getLightLessonResourceAction(this, params, new ResponseCallback<LightLessonVideoUrlBean>() {
            @Override
            public void onStart(Request<LightLessonVideoUrlBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LightLessonVideoUrlBean bean) {
                if (null != bean) {
                    // The whole bean goes to the delegate; a null body starts no playback.
                    getViewDelegate().playVideoBackUrl(bean);
                }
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
     * 功能描述：调起购买页
     */
    private void downLightLessonPayCashier(long lightLessonId) {
        OrderPayActivity.newInstance(lightLessonId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players, then cancels the timer shared through RxTimerUtil.
        GSYVideoManager.releaseAllVideos();
        RxTimerUtil.cancel();  //取消定时器
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //先返回正常状态
            if (getViewDelegate().getOrientationUtils() != null && getViewDelegate().getOrientationUtils().getIsLand() == 1) {
                getViewDelegate().getOrientationUtils().backToProtVideo();
            } else {
                finish();
            }
            // Returns false without calling super.onKeyDown, so back presses are handled only by
            // the branch above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        getViewDelegate().getVideoPlayer().onConfigurationChanged(this, newConfig, getViewDelegate().getOrientationUtils(), true, true);
    }


    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // Reloads the details after a pay-success message, so the page reflects the new purchase.
        if (messageWrap.getTag() == EventConstants.MSG_PAY_SUCCESS_BACK_CODE) {
            getLightLessonDto();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Always true, since the pay-success reload in onMessageEvent depends on receiving
        // messages.
        return true;
    }

}
