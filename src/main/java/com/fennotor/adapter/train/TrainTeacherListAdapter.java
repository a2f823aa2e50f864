/*
 * Binds teacher entries to rows showing the name, main courses, open course count, teaching age
 * and a circular avatar loaded with Glide.
 */
package com.fennotor.adapter.train;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.base.loader.GlideCircleTransform;
import com.fennotor.bean.train.TeacherListBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.AppUtils;

public class TrainTeacherListAdapter extends BaseQuickAdapter<TeacherListBean, BaseViewHolder> {

    private Context context;

    public TrainTeacherListAdapter(Context context) {
        super(R.layout.item_teacher_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean item) {

        // For the course count line, AppUtils.fillColor gets the formatted line, the bare count as
        // text and a red color id.
        helper.setText(R.id.tv_teacher_name, item.getName())
                .setText(R.id.tv_courses, String.format(Res.getRes().getString(R.string.train_teacher_course), item.getMainCoursesList()))
                .setText(R.id.tv_course_num, AppUtils.fillColor(context,
                        String.format(Res.getRes().getString(R.string.train_teacher_course_num), "" + item.getOpenCourseCount()), "" + item.getOpenCourseCount(), android.R.color.holo_red_light))
                        .setText(R.id.tv_teaching_age, String.format(Res.getRes().getString(R.string.train_teacher_teaching_age), item.getSeniority()));

        // The avatar goes through both GlideCircleTransform and circleCrop, with the same image as
        // placeholder and error. It loads with the adapter's mContext, while fillColor above uses
        // the constructor's context.
        GlideApp.with(mContext)
                .load(item.getUrl())
                .transform(new GlideCircleTransform(mContext))
                .error(R.mipmap.ic_load_img_bg)
                .placeholder(R.mipmap.ic_load_img_bg)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_header));
    }


}
