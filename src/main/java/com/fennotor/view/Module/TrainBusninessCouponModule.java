/*
 * Shows or hides a coupon image on a Tangram detail page according to the bound cell. postBindView
 * parses the cell extras into a TrainBusinessDetailCouponBean, stores it and passes its
 * coupon-code flag to setGone for iv_business_coupon.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.view.View;

import com.fennotor.R;
import com.fennotor.bean.train.TrainBusinessDetailCouponBean;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TrainBusninessCouponModule extends BaseFrameLayout implements ITangramViewLifeCycle, View.OnClickListener {
    private TrainBusinessDetailCouponBean bazaarTrainInfoBean;

    public TrainBusninessCouponModule(Context context) {
        super(context);
        initView();
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.train_coupon_details_images, this);
    }


    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras != null) {
            TrainBusinessDetailCouponBean bazaarTrainInfoBean = GsonUtil.fromJson(cell.extras.toString(), TrainBusinessDetailCouponBean.class);
            // The field is assigned before the null check, so a failed parse clears the bean
            // stored by the previous bind.
            this.bazaarTrainInfoBean = bazaarTrainInfoBean;
            if (bazaarTrainInfoBean != null) {
                // The flag is passed as true only when getIsCouponCode() is exactly 1; 0 or any
                // other value passes false.
                setGone(R.id.iv_business_coupon, bazaarTrainInfoBean.getIsCouponCode() == 1);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void onClick(View v) {
    }
}
