/*
 * Lists an adult for enrollment on each checkbox row and records the picked ones, capped by the
 * parent count of the chosen ticket type held in the public bean. Taps are refused until bean is
 * set. Each accepted tap flips the item's selectBool flag, updates mSelectBean to match, and
 * repaints that row's checkbox. getSelectBean returns the same list object.
 */
package com.fennotor.adapter.activity;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.activity.ActivityEnrollMoneyBean;
import com.fennotor.bean.activity.ActivityEnrollParentBean;
import com.fennotor.utils.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectParentAdapter extends BaseQuickAdapter<ActivityEnrollParentBean, BaseViewHolder> {
    /**
     * Picked adults; the click handler alone adds to it or removes from it, matching each item's
     * flag.
     */
    public List<ActivityEnrollParentBean> mSelectBean = new ArrayList<>();

    /**
     * Ticket type assigned by the caller; its parent count is the cap, and null blocks all
     * selection.
     */
    public ActivityEnrollMoneyBean bean;

    public SelectParentAdapter(List data) {
        super(R.layout.item_checkbox, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityEnrollParentBean item) {
        helper.setText(R.id.cb_member, item.getName());
        final CheckBox checkBox = helper.getView(R.id.cb_member);
        checkBox.setChecked(item.isSelectBool());
        helper.getView(R.id.rel_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    ToastUtils.showToast(mContext, "请先选择票种");
                    return;
                }
                // A count of zero or less refuses even a deselecting tap, so an item already
                // picked stays picked.
                if (bean.getParentCount() <= 0) {
                    ToastUtils.showToast(mContext, "超出成人报名数量");
                    return;
                }
                // Adding is refused once size has reached the count. For example, a parent count
                // of 1 with one adult picked gives 1 > 0.
                if (!item.isSelectBool() && mSelectBean.size() > bean.getParentCount() - 1) {
                    ToastUtils.showToast(mContext, "超出成人报名数量");
                    return;
                }
                if (item.isSelectBool()) {
                    item.setSelectBool(false);
                    mSelectBean.remove(item);
                } else {
                    item.setSelectBool(true);
                    mSelectBean.add(item);
                }
                // The checkbox is repainted from the flag here, as the handler does not refresh
                // the adapter.
                checkBox.setChecked(item.isSelectBool());
            }
        });
    }

    public List<ActivityEnrollParentBean> getSelectBean() {
        return mSelectBean;
    }

}
