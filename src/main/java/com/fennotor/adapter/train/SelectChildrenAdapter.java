/*
 * Shows children as checkbox rows and lets a tap on the row toggle one child, keeping the picked
 * children in mSelectBean, which getSelectBean hands back to the caller. The selection flag lives
 * on each bean, so a rebind redraws the box from the bean.
 */
package com.fennotor.adapter.train;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.order.EnterPlaceCourseOrderBean;
import com.fennotor.utils.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectChildrenAdapter extends BaseQuickAdapter<EnterPlaceCourseOrderBean.ChildListBean,BaseViewHolder> {
    private List<EnterPlaceCourseOrderBean.ChildListBean> mSelectBean = new ArrayList<>();

    public SelectChildrenAdapter(List<EnterPlaceCourseOrderBean.ChildListBean> data) {
        super(R.layout.item_checkbox, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final EnterPlaceCourseOrderBean.ChildListBean item) {
        helper.setText(R.id.cb_member,item.getName());
        final CheckBox checkBox = helper.getView(R.id.cb_member);
        checkBox.setChecked(item.isSelectBool());
        helper.getView(R.id.rel_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting a new child is refused with a toast while any child is already in the
                // list, so at most one child is picked through this click; unselecting always goes
                // through.
                if (!item.isSelectBool() && mSelectBean.size() >0){
                    ToastUtils.showToast(mContext,"超出成人报名数量");
                }else {
                    if (item.isSelectBool()){
                        item.setSelectBool(false);
                        mSelectBean.remove(item);
                    }else {
                        item.setSelectBool(true);
                        mSelectBean.add(item);
                    }
                    //渲染选中状态
                    checkBox.setChecked(item.isSelectBool());
                }
            }
        });
    }
    /**
     * Returns the field itself, so the caller sees the effect of later taps.
     */
    public List<EnterPlaceCourseOrderBean.ChildListBean> getSelectBean() {
        return mSelectBean;
    }
}
