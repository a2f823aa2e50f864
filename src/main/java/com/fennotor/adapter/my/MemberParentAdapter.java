/*
 * Binds family-member rows, showing name, masked-or-placeholder ID text and a relation tag, and
 * switching each row between a normal member layout and an add-member layout based on the item's
 * addFlag. Each bind attaches fresh AddMemberClick and EditMemberClick listeners that read
 * editMemberListener at click time, so the host must set it before taps occur.
 */
package com.fennotor.adapter.my;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.family.FamilyListBean;

/**
 * 家庭成员列表
 */

public class MemberParentAdapter extends BaseQuickAdapter<FamilyListBean.ParentsBean, BaseViewHolder> {

    /**
     * Null until setEditMemberListener is called; both click classes dereference it directly.
     */
    editMemberListener editMemberListener ;

    public MemberParentAdapter() {
        super(R.layout.layout_member_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyListBean.ParentsBean item) {
        // An empty ID number falls back to a placeholder string; otherwise the number is shown
        // with a label prefix.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_card, TextUtils.isEmpty(item.getIdCard()) ? mContext.getString(R.string.member_card_null)
                        : "证件号码  "+item.getIdCard())
                .setText(R.id.tv_type,item.getRelation());

        //关系如果是空 不显示 默认显示是
        helper.setGone(R.id.tv_type,!TextUtils.isEmpty(item.getRelation()));
        // The edit area is shown for every row, including add rows.
        helper.setGone(R.id.rel_member_edit,true);
        // Rows with addFlag show the add area, labelled with the item's name, and hide the check
        // area; other rows do the reverse.
        if(item.addFlag){
            helper.setGone(R.id.rel_member_check,false);
            helper.setGone(R.id.rel_add_member,true);
            helper.setText(R.id.tv_add_member,item.getName());
        }else{
            helper.setGone(R.id.rel_member_check,true);
            helper.setGone(R.id.rel_add_member,false);
        }

        //设置关系的样式 以及颜色
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
        // Only sex values 0 and 1 change the tag background; any other value leaves whatever
        // background the recycled view already had.
        switch (item.getSex()){
            case 0:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.redius_member_type_dp3));
                break;
            case 1:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.redius_there_dp3));
                break;
            default:
                break;
        }

        // New listeners are created on every bind, so each click acts on the item bound most
        // recently to this row.
        helper.getView(R.id.rel_add_member).setOnClickListener(new AddMemberClick(this));
        helper.getView(R.id.rel_member_edit).setOnClickListener(new EditMemberClick(this, item));

    }

    public void setEditMemberListener(MemberParentAdapter.editMemberListener editMemberListener) {
        this.editMemberListener = editMemberListener;
    }

    public interface editMemberListener{
        void edit(FamilyListBean.ParentsBean bean);
        void add();
    }
}
