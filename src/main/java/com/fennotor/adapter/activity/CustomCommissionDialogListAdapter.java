/*
 * Lists share templates, each with a title, a detail line and a preview image with rounded
 * corners. currentSelect marks the chosen row's icon, and -1 marks none. Tapping a row only
 * reports its position to the listener, so the caller must change currentSelect and refresh to
 * move the mark.
 */
package com.fennotor.adapter.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.share.CommissionShareBean;
import com.fennotor.utils.other.DisplayUtil;

public class CustomCommissionDialogListAdapter extends BaseQuickAdapter<CommissionShareBean.ListDTO, BaseViewHolder> {

    public int currentSelect = -1;

    public selectPicListener listener;

    public void setListener(selectPicListener listener) {
        this.listener = listener;
    }

    public CustomCommissionDialogListAdapter() {
        super(R.layout.layout_koi_custom_commission_dialog_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionShareBean.ListDTO item) {

        helper.setText(R.id.tv_title, item.getListTypeName());
        helper.setText(R.id.tv_title_sub, item.getDetail());

        // The preview corners use an 8dp radius converted to pixels.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getSharePicUrl(), (ImageView) helper.getView(R.id.iv_copy),
                DisplayUtil.dip2px(8));
        // Only the row whose position equals currentSelect shows the selected icon; all others
        // show the plain one.
        helper.getView(R.id.iv_commission_dialog_select).setBackgroundResource(
                helper.getAdapterPosition() == currentSelect ? R.mipmap.iv_custom_commission_dialog_select : R.mipmap.iv_custom_commission_dialog);
        helper.getView(R.id.rel_copy).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Nothing happens on a tap if no listener is set.
                            listener.selectItem(helper.getAdapterPosition());
                        }
                    }
                });
    }

    public interface selectPicListener {
        void selectItem(int position);
    }
}
