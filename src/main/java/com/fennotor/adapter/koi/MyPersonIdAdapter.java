/*
 * Lists identity entries, each row showing name, ID card number and a default marker, with buttons
 * to set default, edit and delete. Clicks are passed on only when a listener has been set through
 * setListener. The adapter itself never adds, removes or redraws rows in response.
 */
package com.fennotor.adapter.koi;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiEnrollInfoBean;

/**
 * 身份信息列表
 */
public class MyPersonIdAdapter extends BaseQuickAdapter<KoiEnrollInfoBean.IdBean, BaseViewHolder> {

    private onMangerListener listener;

    public MyPersonIdAdapter() {
        super(R.layout.layout_person_id_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiEnrollInfoBean.IdBean item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_id_card, item.getIdCard());

        // isDefault 1 selects the red icon, the "已设为默认" text and the red color; any other value
        // gives the gray icon, "设为默认" and the gray color.
        Drawable right = mContext.getResources().getDrawable(item.getIsDefault() == 1 ? R.mipmap.iv_koi_enroll_default_red_new :
                R.mipmap.iv_koi_enroll_default_gray_new);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or nothing would be drawn.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        TextView default_tv = helper.getView(R.id.tv_default);
        default_tv.setCompoundDrawables(null, null, right, null);
        default_tv.setText(item.getIsDefault() == 1 ? "已设为默认" : "设为默认");
        default_tv.setTextColor(item.getIsDefault() == 1 ?
                mContext.getResources().getColor(R.color.color_FF6262) : mContext.getResources().getColor(R.color.color_8A857C));

        default_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The flag is flipped on the item in place before the listener hears of it, so
                    // 1 becomes 0 and any other value becomes 1, and the listener receives the new
                    // value. The row keeps its old look until the adapter is told to redraw it;
                    // without a listener nothing changes.
                    item.setIsDefault(item.getIsDefault() == 0 ? 1 : 0);
                    listener.onDefault(item);
                }
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(item);
                }
            }
        });

        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDel(item);
                }
            }
        });
    }

    public void setListener(onMangerListener listener) {
        this.listener = listener;
    }

    public interface onMangerListener {
        void onDefault(KoiEnrollInfoBean.IdBean idBean);

        void onEdit(KoiEnrollInfoBean.IdBean idBean);

        void onDel(KoiEnrollInfoBean.IdBean idBean);
    }
}
