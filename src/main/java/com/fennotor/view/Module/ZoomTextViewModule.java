/*
 * Shows a business brand text in a ZoomTextView that a "more details" row expands and collapses.
 * postBindView parses the cell's extras into a TrainBusinessDetailBrandBean and passes it to
 * setViewData. setViewData sets the text and installs the toggle listener.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fennotor.R;
import com.fennotor.bean.train.TrainBusinessDetailBrandBean;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.other.ZoomTextView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ZoomTextViewModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public ZoomTextViewModule (Context context) {
        super(context);
    }

    public ZoomTextViewModule (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomTextViewModule (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looked up again on each setViewData call; the click listener reads it at click time.
     */
    private ZoomTextView tv_content;

    @Override
    public void initView () {
        inflate(getContext(), R.layout.layout_zoom_textview, this);
    }

    /**
     * brandBean must be non-null, and postBindView only calls this with a parsed bean. Each call
     * replaces the row's click listener.
     */
    public void setViewData (TrainBusinessDetailBrandBean brandBean) {
        tv_content = get(R.id.tv_content);
        tv_content.setText(brandBean.getBrand());
        get(R.id.ll_more_details).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View v) {
                // The new state is the inverse of the view's current expandable status. When the
                // new state is true the label shows the take-back string, otherwise the
                // more-details string, so successive clicks alternate between the two.
                boolean flag = !tv_content.getExpandableStatus();
                tv_content.setExpandable(flag);
                if (flag) {
                    setText(R.id.tv_more_details, getRes().getString(R.string.train_take_back));
                } else {
                    setText(R.id.tv_more_details, getRes().getString(R.string.more_details));
                }
            }
        });
    }

    @Override
    public void postBindView (BaseCell cell) {
        if (cell.extras != null) {
            TrainBusinessDetailBrandBean brandBean = GsonUtil.fromJson(cell.extras.toString(), TrainBusinessDetailBrandBean.class);
            if (brandBean != null) {
                setViewData(brandBean);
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
