/*
 * Binds each share-task entry of a task-details bean into a list row: a cover image with 8dp
 * rounded corners, title, price, two optional labels and the status button text. Clicks are not
 * handled here; they go to one onButtonListener set from outside, with the whole row and the
 * status button reporting to different callbacks, each with the bound item.
 */
package com.fennotor.adapter.darennew;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.WelfareTaskDetailsBean;
import com.fennotor.utils.other.DisplayUtil;

public class WelfareTaskDetailsShareAdapter extends BaseQuickAdapter<WelfareTaskDetailsBean.WelfareExpertTaskListTotalDtosBean, BaseViewHolder> {

    /**
     * One listener serves all rows; while it is null, taps on rows and status buttons are ignored.
     */
    private onButtonListener onButtonListener;

    public WelfareTaskDetailsShareAdapter() {
        super(R.layout.layout_welfare_task_details_share_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskDetailsBean.WelfareExpertTaskListTotalDtosBean item) {
        LoaderManager.getLoader().RoundedCornersTransformation(item.getTotalUrl(), (ImageView) helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));
        helper.setText(R.id.tv_title, item.getTotalName());
        helper.setText(R.id.tv_price, item.getSalePrice());
        // Each label is hidden when its text is null or empty, so a row with no content type or
        // commission shows no blank tag.
        helper.setVisible(R.id.tv_label_left, !TextUtils.isEmpty(item.getContextType()));
        helper.setText(R.id.tv_label_left, item.getContextType());
        helper.setVisible(R.id.tv_label_commission, !TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_label_commission, item.getCommissionInfo());
        helper.setText(R.id.tv_status, item.getButtonName());
        // Listeners are replaced on every bind because row views are recycled; each new closure
        // captures the item now shown, so a reused view never reports an earlier entry.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonListener != null) {
                    onButtonListener.onButtonItemClick(item);
                }
            }
        });
        helper.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonListener != null) {
                    onButtonListener.onButtonClick(item);
                }
            }
        });
    }

    /**
     * Can be called before or after the data is set, since the field is read only when a tap
     * happens.
     */
    public void setOnButtonListener(WelfareTaskDetailsShareAdapter.onButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }

    public interface onButtonListener {

        public void onButtonClick(WelfareTaskDetailsBean.WelfareExpertTaskListTotalDtosBean item);

        public void onButtonItemClick(WelfareTaskDetailsBean.WelfareExpertTaskListTotalDtosBean item);
    }
}
