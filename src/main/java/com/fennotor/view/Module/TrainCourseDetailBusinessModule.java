/*
 * Shows the business card for a course: rounded cover image, store name, union badge, star rating,
 * numeric score, address and fan count. postBindView parses the cell extras into a
 * TrainCourseBusinessBean. When parsing succeeds, setViewData writes each field into its view.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.TrainCourseBusinessBean;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TrainCourseDetailBusinessModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public TrainCourseDetailBusinessModule(Context context) {
        super(context);
    }

    public TrainCourseDetailBusinessModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainCourseDetailBusinessModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.layout_train_course_detail_business, this);
    }

    private void setViewData(TrainCourseBusinessBean trainCourseBusinessBean) {
        // The corner radius is 6dp converted to pixels for the current density; the same
        // placeholder is used while loading and on error.
        LoaderManager.getLoader().RoundedCornersTransformation(trainCourseBusinessBean.getPath(), ((ImageView) get(R.id.iv_pic)), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(getContext(), 6));
        ((TextView) get(R.id.tv_store_name)).setText(trainCourseBusinessBean.getName());
        // The badge shows for any non-zero businessUnion value and hides only for 0. The score
        // below is halved for both the rating bar and the text; for example, a score of 9 gives
        // 4.5 stars and the text "4.5".
        if (trainCourseBusinessBean.getBusinessUnion() == 0) {
            get(R.id.businessUnion).setVisibility(View.GONE);
        } else {
            get(R.id.businessUnion).setVisibility(View.VISIBLE);
        }
        ((RatingBar) get(R.id.patingbar)).setRating(trainCourseBusinessBean.getScore() / 2.0F);
        ((TextView) get(R.id.tv_fraction)).setText("" + (trainCourseBusinessBean.getScore() / 2d));
        ((TextView) get(R.id.tv_address)).setText(trainCourseBusinessBean.getAddr());
        ((TextView) get(R.id.tv_fans)).setText(String.format(getRes().getString(R.string.train_business_detail_fans), trainCourseBusinessBean.getFunsCount()));
        get(R.id.rel_all).setOnClickListener(new OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras != null) {
            TrainCourseBusinessBean trainCourseBusinessBean = GsonUtil.fromJson(cell.extras.toString(), TrainCourseBusinessBean.class);
            // A null parse result leaves the views showing the previous bind's data.
            if (trainCourseBusinessBean != null) {
                setViewData(trainCourseBusinessBean);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
    }
}
