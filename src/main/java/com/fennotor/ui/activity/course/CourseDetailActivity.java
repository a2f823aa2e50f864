/*
 * Shows a form for a schedule entry and either adds a new entry or deletes an existing one. When
 * the intent carries a ClassScheduleListBean under the CourseBean key, the form is filled from it
 * and remove mode is set, so the confirm button deletes that entry by its id. Otherwise the
 * confirm button checks the four form fields and adds a new entry. Both network calls show a
 * progress indicator while they run and close the screen when the server returns a non-null body.
 */
package com.fennotor.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.other.CourseTableBean;
import com.fennotor.ui.view.CourseDetailDelegate;
import com.lzy.okgo.request.base.Request;

/**
 * 描述: 课程日程添加与删除
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CourseDetailDelegate.class)
public class CourseDetailActivity extends BaseActivity<CourseDetailDelegate> implements View.OnClickListener {
    // This is the intent extra key for the entry to delete; newInstance never sets it, so screens
    // it opens are always in add mode.
    public static String CourseBean = "CourseDetailActivity.CourseBean";
    private CourseTableBean.ClassScheduleListBean mClassSchedule;
    // Set only in initBasics, and only when the bean extra is present.
    private boolean isRemoveModel = false;

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        mClassSchedule = (CourseTableBean.ClassScheduleListBean) getIntent().getSerializableExtra(CourseBean);
        if (mClassSchedule != null) {
            isRemoveModel = true;
            getViewDelegate().setCourseData(mClassSchedule);
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // A single click handler serves both time fields and the confirm button.
        getViewDelegate().setOnClickListener(this, R.id.tv_start_time, R.id.tv_stop_time, R.id.tv_confirm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time://开始时间选择
                // Both time fields call the same picker, and the clicked view is passed on so the
                // delegate can tell which field to fill.
                getViewDelegate().showTimePickerView(v);
                break;
            case R.id.tv_stop_time://结束时间选择
                getViewDelegate().showTimePickerView(v);
                break;
            case R.id.tv_confirm://确定 or 删除
                if (isRemoveModel) {
                    if (mClassSchedule != null) {
                        removeClassSchedule(mClassSchedule.classScheduleId);
                    }
                } else {
                    // The checks run in order: times, then title, then remark. The first empty
                    // field stops the add with its own toast; for example, with both times filled
                    // and an empty title only the title message appears.
                    if (TextUtils.isEmpty(getViewDelegate().getCourseBeginTime()) || TextUtils.isEmpty(getViewDelegate().getCourseEndTime())) {
                        toast("请填写开始时间和结束时间");
                        return;
                    } else if (TextUtils.isEmpty(getViewDelegate().getCourseTitle())) {
                        toast("请填写日程标题");
                        return;
                    } else if (TextUtils.isEmpty(getViewDelegate().getCourseRemark())) {
                        toast("请填写日程备注");
                        return;
                    }
                    addCourse(getViewDelegate().getCourseBeginTime(), getViewDelegate().getCourseEndTime(), getViewDelegate().getCourseTitle(), getViewDelegate().getCourseRemark());
                }
                break;
        }
    }

    /**
     * 添加课程安排 -- 请求网络
     */
    private void addCourse(String mStartTime, String mEndTime, String mTitle, String mRemark) {
        getRequest().addClassSchedule(this, mStartTime, mEndTime, mTitle, mRemark, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String entity) {
                // A non-null body counts as success; a null body keeps the screen open with a
                // retry message.
                if (entity != null) {
                    toast("添加成功!");
                    hiddProcess();
                    finish();
                } else {
                    toast("添加失败,请重试");
                }
            }

            @Override
            public void onError(ApiException e) {
                // An error hides the indicator but shows no message, and the screen stays open.
                hiddProcess();
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 删除课程安排 -- 请求网络
     */
    private void removeClassSchedule(int classScheduleId) {
        // The id comes from the bean read in initBasics, so a delete is only possible in remove
        // mode.
        getRequest().removeClassSchedule(this, classScheduleId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String entity) {
                // This follows the same rule as adding: a non-null body closes the screen, and a
                // null body leaves it open for a retry.
                if (entity != null) {
                    toast("删除成功!");
                    hiddProcess();
                    finish();
                } else {
                    toast("删除失败,请重试");
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }
}
