/*
 * Renders one labelled row of a course detail, either as plain text or as a price. postBindView
 * parses the extras into a CommonDisplayBean, and setViewData writes the label and the info text,
 * falling back to a grey hint when content is empty. When displayType is 1, setPriceDisplay then
 * replaces the info text with a red currency-formatted price and puts content2 into
 * tv_nomal_price.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.other.CommonDisplayBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TrainCourseBuyModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public TrainCourseBuyModule(Context context) {
        super(context);
    }

    public TrainCourseBuyModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainCourseBuyModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.item_train_common_display, this);
    }

    private void setViewData(CommonDisplayBean commonDisplayBean) {
        setText(R.id.tv_table, commonDisplayBean.getTable());
        // tv_nomal_price is set to false on every bind, and only setPriceDisplay sets it to true,
        // so a recycled view is reset before each decision.
        setGone(R.id.tv_nomal_price, false);
        if (!TextUtils.isEmpty(commonDisplayBean.getContent())) {
            setText(R.id.tv_info, commonDisplayBean.getContent());
        } else {
            // Null or empty content falls back to the hint text, drawn in grey.
            setText(R.id.tv_info, commonDisplayBean.getHint());
            ((TextView) get(R.id.tv_info)).setTextColor(Res.getRes().getColor(R.color.color_999999));
        }
        // This runs after the text branch, so for displayType 1 the price text overwrites whatever
        // that branch wrote.
        if (commonDisplayBean.getDisplayType() == 1) {
            setPriceDisplay(commonDisplayBean);
        }
    }

    private void setPriceDisplay(CommonDisplayBean commonDisplayBean) {
        // app_RMB serves as the format pattern and getContent() is substituted into it; for
        // example, content "99" fills the pattern's placeholder.
        setText(R.id.tv_info, String.format(Res.getRes().getString(R.string.app_RMB), commonDisplayBean.getContent()));
        ((TextView) get(R.id.tv_info)).setTextColor(Res.getRes().getColor(android.R.color.holo_red_light));
        setGone(R.id.tv_nomal_price, true);
        setText(R.id.tv_nomal_price, commonDisplayBean.getContent2());
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras != null) {
            // setViewData needs a non-null bean at this point.
            CommonDisplayBean commonDisplayBean = GsonUtil.fromJson(cell.extras.toString(), CommonDisplayBean.class);
            setViewData(commonDisplayBean);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
    }
}
