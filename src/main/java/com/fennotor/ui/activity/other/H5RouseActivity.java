/*
 * Forwards the data URI of the intent that started it to GuidePagesActivity, then closes itself
 * after a 500 ms timer. The string constants name target screens. actionToActivity maps one of
 * them, plus a numeric id or a URL, to the matching detail screen, which it launches from
 * MainApplication.getActivity().
 */
package com.fennotor.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.community.ArticleDetailsActivity;
import com.fennotor.ui.activity.community.CommunityOriginalDetailActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.RxTimerUtil;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.disposables.Disposable;

/**
 * H5唤醒app中转页面
 */


public class H5RouseActivity extends AppCompatActivity {
    /**
     * 国内赛详情
     */
    public static final String ORGANdETAILS = "ORGANdETAILS";
    /**
     * 课程详情
     */
    public static final String COURSEDETAILS = "COURSEDETAILS";
    /**
     * 比赛详情
     */
    public static final String GAMEDETAILS = "GAMEDETAILS";
    /**
     * 动态详情
     */
    public static final String TRENDSDETAILS = "TRENDSDETAILS";
    /**
     * 文档详情
     */
    public static final String ESSAYDETAILS = "ESSAYDETAILS";
    /**
     * 活动详情
     */
    public static final String ACTIVITYDETAILS = "ACTIVITYDETAILS";
    /**
     * 页面链接
     */
    public static final String WEBHTTP = "WEBHTTP";

    Disposable mDisposable;
    private String action;
    private String id;
    private String data;
    Intent webService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_rouse);
        // Makes the status bar transparent for this screen; onDestroy releases the same
        // ImmersionBar setup.
        ImmersionBar.with(this).transparentBar().init();
        Intent intent = new Intent(H5RouseActivity.this, GuidePagesActivity.class);
        // Copies the incoming link URI so that GuidePagesActivity receives the same data this
        // screen was opened with.
        intent.setData(getIntent().getData());
        startActivity(intent);
        // Waits 500 ms after launching the guide page, then finishes this screen.
        RxTimerUtil.timer(500, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                finish();
            }
        });

    }

    /**
     * Only WEBHTTP uses url; every other branch uses the parsed id. For example, action
     * "GAMEDETAILS" with id "42" opens MatchInfoActivity with 42L. An action that matches no case
     * does nothing.
     */
    private void actionToActivity(String action, String id, String url) {
        // A null or empty id leaves ids at 0. A non-numeric id makes Long.valueOf throw
        // NumberFormatException.
        long ids = 0;
        if (!TextUtils.isEmpty(id)) {
            ids = Long.valueOf(id);
        }
        // A switch on a null String throws NullPointerException, so action must be non-null.
        switch (action) {
            case WEBHTTP:
                WebUrl.switchToWeb(MainApplication.getActivity(), url);
                break;
            case GAMEDETAILS:
                MatchInfoActivity.newInstance(MainApplication.getActivity(), ids);
                break;
            case COURSEDETAILS:
                TrainCourseDetailActivity.newInstance(MainApplication.getActivity(), ids);
                break;
            case ACTIVITYDETAILS:
                ActivityDetailActivity.newInstance(MainApplication.getActivity(), ids);
                break;
            case TRENDSDETAILS:
                CommunityOriginalDetailActivity.newInstance(MainApplication.getActivity(), ids);
                break;
            case ESSAYDETAILS:
                ArticleDetailsActivity.newInstance(MainApplication.getActivity(), ids);
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();      //不调用该方法，如果界面bar发生改变，在不关闭app的情况下，退出此界面再进入将记忆最后一次bar改变的状态
        RxTimerUtil.cancel(mDisposable);
        // webService is stopped only when it was set.
        if (webService != null) {
            stopService(webService);
        }
    }
}
