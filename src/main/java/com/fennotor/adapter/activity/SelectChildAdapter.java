/*
 * Lists a child for enrollment on each checkbox row and tracks which children are picked, capped
 * by the child count of the chosen ticket type. The caller must assign the public bean before any
 * tap can select. Each row tap toggles the item's selectBool flag and adds it to or removes it
 * from mSelectBean, which getSelectBean returns.
 */
package com.fennotor.adapter.activity;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.activity.ActivityEnrollChildBean;
import com.fennotor.bean.activity.ActivityEnrollMoneyBean;
import com.fennotor.utils.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectChildAdapter extends BaseQuickAdapter<ActivityEnrollChildBean, BaseViewHolder> {
    /**
     * Picked children in tap order, kept in step with each item's flag only by the row click
     * handler.
     */
    public List<ActivityEnrollChildBean> mSelectBean = new ArrayList<>();
    /**
     * Chosen ticket type; while null, every tap is refused with a toast.
     */
    public ActivityEnrollMoneyBean bean;

    public SelectChildAdapter(List data) {
        super(R.layout.item_checkbox, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityEnrollChildBean item) {
        helper.setText(R.id.cb_member, item.getName());
        final CheckBox checkBox = helper.getView(R.id.cb_member);
        // The checkbox state is read from the item, so a recycled row shows the state of the item
        // it now holds.
        checkBox.setChecked(item.isSelectBool());
        helper.getView(R.id.rel_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    ToastUtils.showToast(mContext, "请先选择票种");
                    return;
                }
                // A ticket type that allows no children refuses every tap, including a tap that
                // would deselect.
                if (bean.getChildCount() <= 0) {
                    ToastUtils.showToast(mContext, "超出孩子报名数量");
                    return;
                }
                // The cap applies only when adding. With childCount 2 and two picked, size 2 > 1
                // refuses a third, while deselecting still passes.
                if (!item.isSelectBool() && mSelectBean.size() > bean.getChildCount() - 1) {
                    ToastUtils.showToast(mContext, "超出孩子报名数量");
                    return;
                }
                if (item.isSelectBool()) {
                    mSelectBean.remove(item);
                    item.setSelectBool(false);
                } else {
                    mSelectBean.add(item);
                    item.setSelectBool(true);
                }
                // The checkbox is updated by hand because the handler changes only the item and
                // the list, not the adapter data.
                checkBox.setChecked(item.isSelectBool());
            }
        });

    }

    public List<ActivityEnrollChildBean> getSelectBean() {
        return mSelectBean;
    }

}
