/*
 * Lists children in the member row layout and reuses the type label as a gender badge. Items whose
 * addFlag is set are drawn as an add-child button instead of a member row. Edit and add taps are
 * passed to editMemberListener.
 */
package com.fennotor.adapter.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.family.FamilyListBean;
import com.fennotor.utils.aop.annotation.SingleClick;

public class MemberChildAdapter extends BaseQuickAdapter<FamilyListBean.ChildrenBean, BaseViewHolder> {
    public MemberChildAdapter() {
        super(R.layout.layout_member_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyListBean.ChildrenBean item) {
        //孩子
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_card, TextUtils.isEmpty(item.getIdCard()) ? mContext.getString(R.string.member_card_null) : "证件号码  " + item.getIdCard());
        // The edit button is made visible on every row, add rows included.
        helper.setGone(R.id.rel_member_edit, true);

        //是否是添加按钮
        if (item.addFlag) {
            //是添加按钮
            helper.setGone(R.id.rel_member_check, false);
            // Add rows hide the check area and show the add button, with the item's name as its
            // caption.
            helper.setGone(R.id.rel_add_member, true);
            helper.setText(R.id.tv_add_member, item.getName());
        } else {
            // Ordinary rows reverse both visibilities, which also undoes a reused add row.
            helper.setGone(R.id.rel_member_check, true);
            helper.setGone(R.id.rel_add_member, false);
        }
        TextView tv_sex = helper.getView(R.id.tv_type);
        tv_sex.setTextColor(mContext.getResources().getColor(R.color.white));
        // Sex 1 shows the boy label and drawable and 0 the girl ones, while other values set
        // neither. The text color is made white in every case.
        switch (item.getSex()) {
            case 1:
                tv_sex.setText(mContext.getResources().getString(R.string.member_type_boy));
                tv_sex.setBackground(mContext.getResources().getDrawable(R.drawable.redius_member_type_boy_dp3));
                break;
            case 0:
                tv_sex.setText(mContext.getResources().getString(R.string.member_type_girl));
                tv_sex.setBackground(mContext.getResources().getDrawable(R.drawable.redius_member_type_girl_dp3));
                break;
        }
        // Both listeners are attached on every row, but the add button is only visible, and so
        // only tappable, on add rows.
        helper.getView(R.id.rel_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                editMemberListener.add();
            }
        });
        helper.getView(R.id.rel_member_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                editMemberListener.edit(item);
            }
        });
    }
    /**
     * Must be set through setEditMemberListener before any edit or add button is tapped.
     */
    editMemberListener editMemberListener;

    public void setEditMemberListener(MemberChildAdapter.editMemberListener listener) {
        editMemberListener = listener;
    }

    public interface editMemberListener {
        void edit(FamilyListBean.ChildrenBean bean);
        void add();
    }
}
