/*
 * Binds course entries to rows showing the name, the current and market prices in the app_RMB
 * format, a view count, a registration period and a rounded picture.
 */
package com.fennotor.adapter.train;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.TrainCourseInfoBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.DisplayUtil;

public class TrainCourseListAdapter extends BaseQuickAdapter<TrainCourseInfoBean, BaseViewHolder> {

    public TrainCourseListAdapter() {
        super(R.layout.item_course_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainCourseInfoBean item) {


        // The registration time is built as the start time, the literal " 至 ", then the end time,
        // and passed as one argument to train_course_register_time.
        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_price, String.format(Res.getRes().getString(R.string.app_RMB), item.getCoursesPrice()))
                .setText(R.id.tv_original_price, String.format(Res.getRes().getString(R.string.app_RMB), item.getMarketPrice()))
                .setText(R.id.tv_hot, String.format(Res.getRes().getString(R.string.train_course_hot), item.getView()))
                .setText(R.id.tv_time, String.format(Res.getRes().getString(R.string.train_course_register_time),
                        item.getStartTime() + " 至 " + item.getEndTime()));

        // The corner radius is 6 dp converted to pixels for the current screen density, with the
        // same image used as the loading and error placeholder.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getPic(), (ImageView) helper.getView(R.id.iv_pic),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(mContext, 6));

    }
}
