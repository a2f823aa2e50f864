/*
 * Tangram cell view that shows an institution's name, address, score and follow state.
 * postBindView parses the cell extras into a TrainCourseBusinessBean, and setViewData writes it
 * into the inflated layout. Tapping the address opens a map screen with the address and its
 * coordinates. initView inflates the layout, looks up the ModelMessageImpl local service and
 * registers a RealizeModelMessageImpl with Andromeda.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.train.TrainCourseBusinessBean;
import com.fennotor.comm.Res;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.impl.RealizeModelMessageImpl;
import com.fennotor.ui.activity.map.MapActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.qiyi.video.svg.Andromeda;

/**
 *描述:- 机构信息
 */
public class BusinessInfoItemViewModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    /**
     * Obtained from Andromeda's local services in initView.
     */
    private ModelMessageImpl modelMessage;

    public BusinessInfoItemViewModule(Context context) {
        super(context);
    }


    public BusinessInfoItemViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessInfoItemViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.organization_course_info_view, this);
        modelMessage = Andromeda.getLocalService(ModelMessageImpl.class);
        // The registered implementation ignores every message passed to onTransmit.
        Andromeda.registerLocalService(RealizeModelMessageImpl.class, new RealizeModelMessageImpl() {
            @Override
            public void onTransmit(int type, Bundle bundle) {
            }
        });
    }


    private void setViewData(final TrainCourseBusinessBean businessBean) {
        // With a null bean the views keep whatever a previous binding put in them.
        if (businessBean==null){
            return;
        }
        setText(R.id.tv_businessName, businessBean.getName());
        setText(R.id.tv_address, businessBean.getAddr());
        get(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bean, so each new binding replaces it with one for the
                // current institution.
                MapActivity.newInstance(getContext(), businessBean.getAddr(), businessBean.getLat(), businessBean.getLng());
            }
        });
        // The score is halved before it is shown as stars; for example, 9 becomes 4.5 and the text
        // reads "4.5", while 8 reads "4.0".
        float star = businessBean.getScore() / 2.0F;
        ((RatingBar) get(R.id.patingbar)).setRating(star);
        setText(R.id.tv_fraction, star + "");

        // An isFocues value of 1 means followed and selects the followed label, grey text and grey
        // background; any other value selects the follow label with the accent colour and the
        // active background.
        setText(R.id.tv_follow, getRes().getString(businessBean.getIsFocues() == 1 ? R.string.app_followed : R.string.app_follow));
        ((TextView) get(R.id.tv_follow)).setTextColor(Res.getRes().getResources().getColor(businessBean.getIsFocues() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
        get(R.id.tv_follow).setBackground(Res.getRes().getResources().getDrawable(businessBean.getIsFocues() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
        get(R.id.ac_busissInfo).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
            }
        });
        get(R.id.ll_service).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {

            }
        });
        get(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void postBindView(BaseCell cell) {
        // Skips binding when the cell has no extras or when parsing yields null.
        if (cell.extras != null) {
            TrainCourseBusinessBean businessBean = GsonUtil.fromJson(cell.extras.toString(), TrainCourseBusinessBean.class);
            if (businessBean != null) {
                setViewData(businessBean);
            }
        }
    }


    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
