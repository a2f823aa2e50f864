/*
 * Shows one teacher card from a Tangram cell. postBindView turns the cell's extras JSON into a
 * TeacherListBean and keeps it in teacherListBean. setTeacherView then fills the name, courses,
 * open-course count, teaching age and a round avatar in the inflated item_teacher_list layout.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.base.loader.GlideCircleTransform;
import com.fennotor.bean.train.TeacherListBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TrainTeacherListModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public TrainTeacherListModule (Context context) {
        super(context);
    }

    public TrainTeacherListModule (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainTeacherListModule (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The last successfully parsed bean; setTeacherView reads it, so it must be non-null before
     * that call.
     */
    private TeacherListBean teacherListBean;

    @Override
    public void initView () {
        inflate(getContext(), R.layout.item_teacher_list, this);
    }

    /**
     * The open-course count is turned into text twice: once to fill the format string, and once as
     * the piece handed to AppUtils.fillColor together with a red colour resource. For example, a
     * count of 12 passes "12" both times.
     */
    private void setTeacherView () {
        ((TextView) get(R.id.tv_teacher_name)).setText(teacherListBean.getName());
        ((TextView) get(R.id.tv_courses)).setText(String.format(Res.getRes().getString(R.string.train_teacher_course), teacherListBean.getMainCoursesList()));
        ((TextView) get(R.id.tv_course_num)).setText(AppUtils.fillColor(getContext(), String.format(Res.getRes().getString(R.string.train_teacher_course_num), teacherListBean.getOpenCourseCount() + ""), teacherListBean.getOpenCourseCount() + "", android.R.color.holo_red_light));
        ((TextView) get(R.id.tv_teaching_age)).setText(String.format(Res.getRes().getString(R.string.train_teacher_teaching_age), teacherListBean.getSeniority()));
        // The avatar is rounded by both GlideCircleTransform and circleCrop. The same bundled
        // image stands in while loading and after a failed load.
        GlideApp.with(getContext()).
                load(teacherListBean.getUrl())
                .transform(new GlideCircleTransform(getContext()))
                .error(R.mipmap.ic_load_img_bg)
                .placeholder(R.mipmap.ic_load_img_bg)
                .circleCrop()
                .into((ImageView) get(R.id.iv_header));
    }

    @Override
    public void postBindView (BaseCell cell) {
        // Skips binding when extras are null or fail to parse, so the card keeps its earlier
        // content.
        if (cell.extras != null) {
            teacherListBean = GsonUtil.fromJson(cell.extras.toString(), TeacherListBean.class);
            if (teacherListBean != null) {
                setTeacherView();
            }
        }
    }

    @Override
    public void cellInited (BaseCell cell) {

    }

    @Override
    public void postUnBindView (BaseCell cell) {

    }
}
