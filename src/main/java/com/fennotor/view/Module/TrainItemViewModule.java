/*
 * Renders one training business entry from a Tangram cell: postBindView parses the cell's extras
 * JSON into a BusinessListBean and hands it to initDataView, which fills the inflated
 * item_train_view layout. initView must run first so that the views initDataView looks up exist.
 * Clicks on the whole item only pass through the @SingleClick handler, while the alliance icon
 * opens a web page.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.banner.BusinessListBean;
import com.fennotor.comm.WebUrl;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TrainItemViewModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public TrainItemViewModule (Context context) {
        super(context);
    }

    public TrainItemViewModule (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainItemViewModule (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Id of the most recently bound bean; it is set only in initDataView.
     */
    private long businessId;

    @Override
    public void initView () {
        inflate(getContext(), R.layout.item_train_view, this);
        setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Only debounced by @SingleClick; the click itself does nothing
            }
        });
    }

    public void initDataView (BusinessListBean bean) {
        // A null bean, including a failed parse in postBindView, leaves the previous contents on
        // screen.
        if (bean == null) return;
        businessId = bean.getBusinessId();
        ImageView iv_plan = get(R.id.iv_plan);
        LoaderManager.getLoader().RoundedCornersTransformation(bean.getBusinessPic(), iv_plan, ILoader.Options.defaultOptions(), DisplayUtil.dip2px(getContext(), 4.0f));
        setText(R.id.tv_title, bean.getBusinessName());
        setText(R.id.tv_address, bean.getAddress());
        // Visibility of the alliance icon and of the gift tag each follows whether its flag equals
        // exactly 1; every other value falls into the other case.
        setGone(R.id.iv_alliance, bean.getBusinessUnion() == 1);
        setGone(R.id.tv_gift_flag, bean.getBusinessCoupon() == 1);
        get(R.id.iv_alliance).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrl.switchToWeb(getContext(), "CertificatioIicon");
            }
        });
        RatingBar mRatingBar = get(R.id.patingbar);
        // The score is halved for display: a score of 7 gives 3.5 stars and the text "3.5", and 8
        // gives 4 stars and "4.0", because the text is built from a double.
        mRatingBar.setRating(bean.getScore() / 2.0f);
        setText(R.id.tv_fraction, String.valueOf((double) bean.getScore() / 2));
        setText(R.id.coursesDesc, bean.getCoursesDesc());
        setText(R.id.tv_book, bean.getCoursesPriceDesc());
        // The advertising tag toggles on whether indexs is 0.
        setGone(R.id.tv_advertising, bean.getIndexs() == 0);
    }

    @Override
    public void postBindView (BaseCell cell) {
        BusinessListBean bean = GsonUtil.fromJson(cell.extras.toString(), BusinessListBean.class);
        initDataView(bean);

    }

    @Override
    public void cellInited (BaseCell cell) {

    }

    @Override
    public void postUnBindView (BaseCell cell) {

    }
}
