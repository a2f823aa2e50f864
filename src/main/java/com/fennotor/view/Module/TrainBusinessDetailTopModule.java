/*
 * Fills the top header of a business detail page from a Tangram cell's JSON extras: picture,
 * rating, alliance badge, name, address, fan count and one coupon. postBindView parses the extras
 * into a BazaarTrainInfoBean, and when parsing succeeds, setViewData writes each field into its
 * view. Any view whose field is skipped keeps its previous content.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.other.RedPacketInfoList;
import com.fennotor.bean.train.BazaarTrainInfoBean;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TrainBusinessDetailTopModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public TrainBusinessDetailTopModule(Context context) {
        super(context);
    }

    public TrainBusinessDetailTopModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainBusinessDetailTopModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.layout_train_business_detail_top, this);
    }

    public void setViewData(BazaarTrainInfoBean bazaarTrainInfoBean) {
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_pic), bazaarTrainInfoBean.getPic());
        RatingBar patingbar = (RatingBar) get(R.id.patingbar);
        // The score is halved for both the bar and the text: a score of 9 gives a 4.5 rating and
        // the text "4.5".
        patingbar.setRating(bazaarTrainInfoBean.getScore() / 2f);
        setText(R.id.tv_fraction, bazaarTrainInfoBean.getScore() / 2.0 + "");
        // Only a businessUnion of 0 hides the badge; any other value shows it.
        if (bazaarTrainInfoBean.getBusinessUnion()==0){
            get(R.id.businessUnion).setVisibility(GONE);
        }else {
            get(R.id.businessUnion).setVisibility(VISIBLE);

        }
        setText(R.id.tv_store_name, bazaarTrainInfoBean.getName());
        setText(R.id.tv_address, bazaarTrainInfoBean.getAddr());
        // The fan count is turned into a string and inserted into the format resource.
        setText(R.id.tv_fans, String.format(getRes().getString(R.string.train_business_detail_fans), bazaarTrainInfoBean.getFunsCount() + ""));
        // Only the first coupon in the list is shown; with a null or empty list the coupon views
        // keep the text they already had.
        if (bazaarTrainInfoBean.getBusinessDetailsCouponDto() != null && bazaarTrainInfoBean.getBusinessDetailsCouponDto().size() > 0) {
            RedPacketInfoList redPacketInfoList = bazaarTrainInfoBean.getBusinessDetailsCouponDto().get(0);
            setText(R.id.tv_packet_price, String.format(getRes().getString(R.string.app_RMB), redPacketInfoList.getjDiscount()));
            setText(R.id.tv_terms_payments, String.format(getRes().getString(R.string.redpacket_limit_man), redPacketInfoList.getmDiscount()));
            setText(R.id.tv_organizationName, redPacketInfoList.getCouponName());
            setText(R.id.tv_validity, redPacketInfoList.geteTime());
        }
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        if (baseCell.extras != null) {
            // The extras are turned back into JSON and parsed; a null result leaves the header
            // unchanged.
            BazaarTrainInfoBean bazaarTrainInfoBean = GsonUtil.fromJson(baseCell.extras.toString(), BazaarTrainInfoBean.class);
            if (bazaarTrainInfoBean != null) {
                setViewData(bazaarTrainInfoBean);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }
}
