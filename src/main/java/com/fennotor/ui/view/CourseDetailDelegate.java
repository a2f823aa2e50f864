/*
 * Builds the course detail screen: a white toolbar with its title, a date-time picker, and fields
 * for start time, end time, course title and remark. initView must run before showTimePickerView,
 * because it creates the picker that the show call uses. The picker writes the chosen value,
 * formatted as year-month-day hour:minute, into whichever TextView was handed to
 * showTimePickerView, so one picker can fill both time fields. setCourseData fills every field
 * from an existing schedule entry and relabels the confirm button with the remove-course string,
 * while the four getters read the fields back as plain strings.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.other.CourseTableBean;
import com.fennotor.utils.other.TimeUtil;

import java.util.Date;

public class CourseDetailDelegate extends TitleDelegate {

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_stop_time)
    TextView mTvStopTime;
    @BindView(R.id.et_course_title)
    EditText mETCourseTitle;
    @BindView(R.id.et_course_remark)
    EditText mEtCourseRemark;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * One picker shared by both time fields; it stays null until initTimePickerView runs.
     */
    private TimePickerView mPvTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.course_detail_title));
        initTimePickerView();
    }

    private void initTimePickerView() {
        // The picker hands back the view that was given to show(view, ...), so this cast holds
        // only when that view is a TextView.
        mPvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(TimeUtil.convertToTime("yyyy-MM-dd HH:mm", date));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mPvTime is read when the button is clicked, after build() has
                                // assigned it, so the reference inside this listener is set.
                                // returnData delivers the current wheel value to onTimeSelect
                                // before the picker closes.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling returnData, so the
                                // target field keeps its old text.
                                mPvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(getRes().getColor(R.color.color_f5f5f5))
                .setContentTextSize(20)
                .setBackgroundId(getRes().getColor(R.color.white))
                .setOutSideCancelable(false)
                .build();

    }

    /**
     * The view passed here is the field that receives the chosen time.
     */
    public void showTimePickerView(View view) {
        mPvTime.show(view, true);
    }

    public String getCourseBeginTime() {
        return mTvStartTime.getText().toString();
    }

    public String getCourseEndTime() {
        return mTvStopTime.getText().toString();
    }

    public String getCourseTitle() {
        return mETCourseTitle.getText().toString();
    }

    public String getCourseRemark() {
        return mEtCourseRemark.getText().toString();
    }

    public void setCourseData(CourseTableBean.ClassScheduleListBean bean) {
        // The start field gets a dotted date prefix: year y, month m, date d and begin time t show
        // as "y.m.d t". The end field shows endTime alone. Neither matches the picker's yyyy-MM-dd
        // HH:mm format, so the getters return whichever form was written last.
        mTvStartTime.setText(bean.year  + "." + bean.month + "." + bean.date + " " + bean.beginTime);
        mTvStopTime.setText(bean.endTime);
        mETCourseTitle.setText(bean.title);
        // Moves the cursor to the end of the loaded text so that typing continues after it.
        mETCourseTitle.setSelection(bean.title.length());
        mEtCourseRemark.setText(bean.remark);
        mEtCourseRemark.setSelection(bean.remark.length());

        // The confirm button now carries the remove-course label, marking the screen as showing an
        // existing entry.
        mTvConfirm.setText(R.string.course_detail_remove_course);
    }
}
