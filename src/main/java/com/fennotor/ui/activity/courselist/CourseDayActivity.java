/*
 * Shows one day of a course lesson: it loads that day's details, plays the lesson video and lets
 * the user record audio to check in for the day. Day details are requested by lesson id and an
 * optional chosen date. A successful load stores the result in courseDetailsBean, which share,
 * record and calendar clicks need before they do anything. The view delegate reports recording
 * results through its play listener. Audio is then either uploaded and checked in straight away,
 * or a share poster is fetched first and the upload waits for the poster dialog's confirm.
 * Lifecycle callbacks are forwarded to GSYVideoManager, and back presses during recording need a
 * second press.
 */
package com.fennotor.ui.activity.courselist;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.bean.courselist.LightLessonVideoUrlBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.ui.dialog.CourseDaySignInDialog;
import com.fennotor.ui.dialog.ShareRecordDialog;
import com.fennotor.ui.view.CourseDayDelegateView;
import com.fennotor.utils.oss.OssServiceCourse;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ToastUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CourseDayDelegateView.class)
public class CourseDayActivity extends BaseActivity<CourseDayDelegateView> implements OnRefreshListener, View.OnClickListener {
    // Time of the last back press made while recording. It starts at 0, so the first press always
    // shows the prompt.
    private long exitTime;
    //课程选择日期 
    private String choiceDateString;
    //课程 
    private long lightLessonId;
    //当天课程数据 
    private LightCourseDetailsBean courseDetailsBean;

    // The extra keys must match the ones read in initBasics. A missing lesson id reads back as -1
    // there.
    public static void newInstance(Context context, int index, String choiceDateString, long id) {
        Intent it = new Intent(context, CourseDayActivity.class);
        it.putExtra("intent_01", index);
        it.putExtra("intent_02", choiceDateString);
        it.putExtra("intent_03", id);
        context.startActivity(it);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Load-more is disabled, so the refresh layout only offers pull-to-refresh, which reloads
        // the same day.
        getViewDelegate().setOnClickListener(this, R.id.iv_share, R.id.rel_finish, R.id.iv_recording, R.id.lay_calendar, R.id.rel_bg, R.id.video_silence);
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        getViewDelegate().getSmartRefreshLayout().setEnableLoadMore(false);
        //设置播放回调事件
        getViewDelegate().setPlayListener(new CourseDayDelegateView.onPlayListener() {
            @Override
            public void play(long lessonListId) {
                getLightLessonResourceAction(lessonListId);
            }

            @Override
            public void saveOrShareRecord(LightCourseDetailsBean courseDetailsBean, String audio, int times, int isUploadCommunity) {
                // When isUploadCommunity is 0 the audio is uploaded and the day checked in at
                // once. Any other value fetches a share poster first, and the upload starts only
                // when the poster dialog is confirmed. The value named times reaches
                // signInLightLesson and is sent as listFileDuration.
                if (isUploadCommunity == 0) {
                    upAudioFile(courseDetailsBean, audio, times, isUploadCommunity);
                } else {
                    generateLightLessonSharePoster(courseDetailsBean.getLightLessonId(), courseDetailsBean.getLightLessonDailyDto().getCurrentDateString(), audio, times, isUploadCommunity);
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // choiceDateString may be null here. getLightLessonDto then leaves the date out of the
        // request.
        choiceDateString = getIntent().getStringExtra("intent_02");
        lightLessonId = getIntent().getLongExtra("intent_03", -1);
        getLightLessonDto();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //分享 
            case R.id.iv_share:
                // courseDetailsBean stays null until the first successful load, so tapping share
                // before that does nothing.
                if (courseDetailsBean == null) {
                    return;
                }
                // The poster screen opens only when isUserInfo() returns true; otherwise the tap
                // is ignored here.
                if (isUserInfo()) {
                    ShareImgCommonBean bean = new ShareImgCommonBean();
                    bean.lightCourseDetailsBean = courseDetailsBean;
                    bean.type = 9;
                    MakeSharePosterActivity.newInstance(this, bean);
                }
                break;
            //录播 
            case R.id.iv_recording:
                if (courseDetailsBean == null) {
                    return;
                }
                // Recording is toggled only after the file and record permissions are granted;
                // denial shows a toast.
                PermissUtils.getPermissUtils().requestFileRecord(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        getViewDelegate().setRecordingStatus();
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtils.showToast(CourseDayActivity.this, "缺少必要权限，无法运行该功能");
                    }
                });
                break;
            //签到日历 
            case R.id.lay_calendar:
                if (courseDetailsBean == null) {
                    return;
                }
                // A date picked in the dialog replaces choiceDateString, so later refreshes also
                // load the picked day rather than the initial one.
                CourseDaySignInDialog dialog = new CourseDaySignInDialog(this, courseDetailsBean);
                dialog.show();
                dialog.setListener(new CourseDaySignInDialog.onClickListener() {
                    @Override
                    public void onClick(String choiceDateString) {
                        CourseDayActivity.this.choiceDateString = choiceDateString;
                        getLightLessonDto();
                        dialog.dismiss();
                    }
                });
                break;
            //关闭 
            case R.id.rel_finish:
                finish();
                break;
            //静音 
            case R.id.video_silence:
                getViewDelegate().setVideoSilenceStatus();
                break;
        }
    }

    /**
     * 下拉拉取数据
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getLightLessonDto();
        // The refresh spinner is closed right away instead of when the request ends. The
        // showProcess/hiddProcess indicator covers the actual load.
        getViewDelegate().getSmartRefreshLayout().finishRefresh();
    }

    /**
     * 获取当天数据
     */
    private void getLightLessonDto() {
        // An empty or null date is not sent at all. lightLessonId is always sent, as -1 if the
        // intent lacked it. A null response keeps the previous courseDetailsBean and view data.
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(choiceDateString)) {
            requestParams.addParams("choiceDateString", choiceDateString);
        }
        requestParams.addParams("lightLessonId", lightLessonId);
        getRequest().getLightLessonDto(this, requestParams, new ResponseCallback<LightCourseDetailsBean>() {
            @Override
            public void onStart(Request<LightCourseDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LightCourseDetailsBean bean) {
                if (bean != null) {
                    courseDetailsBean = bean;
                    getViewDelegate().setCourseDayData(bean);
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
     * 播放视频
     *
     * @param lightLessonListId
     */
    private void getLightLessonResourceAction(long lightLessonListId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("lightLessonListId", lightLessonListId);
        // The returned URL bean goes straight to the delegate's player. A null body plays nothing
        // and shows no message.
        getRequest().getLightLessonResourceAction(this, requestParams, new ResponseCallback<LightLessonVideoUrlBean>() {
            @Override
            public void onStart(Request<LightLessonVideoUrlBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LightLessonVideoUrlBean bean) {
                if (bean != null) {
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
     * 上传语音文件到oss
     *
     * @param audio
     */
    public void upAudioFile(LightCourseDetailsBean courseDetailsBean, String audio, int dailyId, int isUploadCommunity) {
        //上传文件
        OssServiceCourse.uploadOSSFile(MainApplication.getApplication(), "user_share/daily/audio/", audio, new OssServiceCourse.OSSUpFileCallback() {
            @Override
            public void onSuccessCallback(List<String> objectKeyList) {
                // Only the first object key is used as the audio URL. An empty or null key list
                // ends the flow silently, with no toast and no check-in.
                if (objectKeyList != null && objectKeyList.size() > 0) {
                    String audioUrl = objectKeyList.get(0);
                    signInLightLesson(courseDetailsBean, audioUrl, dailyId, isUploadCommunity);
                }
            }

            @Override
            public void onFailure(List<String> objectKeyList, String msg) {
                toast(msg);
            }

            @Override
            public void onProgressCallback(double progress) {
            }
        });
    }

    /**
     * 课程日每日签课
     *
     * @param time
     */
    private void signInLightLesson(LightCourseDetailsBean courseDetailsBean, String audio, int time, int isUploadCommunity) {
        RequestParams requestParams = new RequestParams();
        // The date comes from the bean's daily data, not from choiceDateString. The check-in is
        // therefore tied to the day that bean describes.
        requestParams.addParams("choiceDateString", courseDetailsBean.getLightLessonDailyDto().getCurrentDateString());
        requestParams.addParams("isUploadCommunity", isUploadCommunity);
        requestParams.addParams("lightLessonId", courseDetailsBean.getLightLessonId());
        requestParams.addParams("listFileDuration", time);
        requestParams.addParams("userSoundRecording", audio);
        getRequest().signInLightLesson(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                if (body != null) {
                    toast(body.getResultMessage());
                    // The day is reloaded so the view reflects the new check-in. The record-end
                    // dialog is closed only for the isUploadCommunity == 1 path.
                    getLightLessonDto();
                    if (isUploadCommunity == 1) {
                        getViewDelegate().dismissRecordEndDialog();
                    }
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
     * 生成课程分享海报
     *
     * @param lightLessonId
     * @param choiceDateString
     */
    private void generateLightLessonSharePoster(long lightLessonId, String choiceDateString, String audio, int time, int isUploadCommunity) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("lightLessonId", lightLessonId);
        requestParams.addParams("choiceDateString", choiceDateString);
        getRequest().generateLightLessonSharePoster(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                if (body != null) {
                    // body.getResult() is passed to the share dialog as its content. Confirming it
                    // runs upAudioFile with the activity's current courseDetailsBean field,
                    // because this method only receives the lesson id and date.
                    ShareRecordDialog shareRecordDialog = new ShareRecordDialog(CourseDayActivity.this, body.getResult());
                    shareRecordDialog.show();
                    shareRecordDialog.setListener(new ShareRecordDialog.onClickListener() {
                        @Override
                        public void onClick() {
                            upAudioFile(courseDetailsBean, audio, time, isUploadCommunity);
                        }
                    });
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
        // Besides pausing video, leaving the screen stops any recording in progress and cancels
        // the shared RxTimerUtil timer.
        GSYVideoManager.onPause();
        //停止录播
        getViewDelegate().stopRecord();
        RxTimerUtil.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players are released here, so none keeps running after the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so leaving goes only through exit() and its recording
        // check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // With recording on and exitTime 0, a press at 10000 ms gives 10000 > 2000, so it prompts and
    // sets exitTime to 10000. A press at 11500 gives 1500, so the screen finishes. A press at
    // 12500 instead would prompt again.
    public void exit() {
        //当前如果是录播中，2秒内只能按一次返回才可以退出课程
        if (getViewDelegate().isRecording()) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次返回");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onMessageEvent(MessageWrap wrap) {
        super.onMessageEvent(wrap);
        // Other screens can pause this video by posting this event tag.
        if (wrap.getTag() == EventConstants.MSG_TYPE_UPDATE_STOP_COURSE_DAY_VIDEO) {
            getViewDelegate().pauseVideo();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        getViewDelegate().getVideoPlayer().onConfigurationChanged(this, newConfig, getViewDelegate().getOrientationUtils(), true, true);
    }

    @Override
    public boolean isMessageSubscribe() {
        // Returning true opts this screen into the message events handled by onMessageEvent.
        return true;
    }
}
