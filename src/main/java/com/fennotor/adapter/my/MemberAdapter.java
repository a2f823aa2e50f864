/*
 * Lists family members with name, ID number and a type label, and in edit mode adds an edit button
 * and a tappable check area. A check tap follows paramsBean.selectType. With 2 it toggles the
 * member and keeps per-type selected counts in paramsBean. With 1 it makes that member the only
 * checked one through clearAllSelectStatus. Checked state lives on each MemberBean, so binding,
 * tapping and clearing all share those flags.
 */
package com.fennotor.adapter.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.family.MemberParamsBean;
import com.fennotor.utils.aop.annotation.SingleClick;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    /**
     * Fixed at construction; when false, the tick and edit button are not shown here and no click
     * listeners are attached.
     */
    private boolean editFlag;//是否是编辑状态

    /**
     * Read on every check tap for selectType and updated with the selected counts, so it must be
     * assigned before a check tap in edit mode.
     */
    public MemberParamsBean paramsBean;

    public MemberAdapter(boolean editFlag) {
        super(R.layout.layout_member_list_item);
        this.editFlag = editFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        // A null or empty ID number shows the member_card_null string instead of the prefixed
        // number.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_card, TextUtils.isEmpty(item.getIdCard()) ? mContext.getString(R.string.member_card_null) : "证件号码  " + item.getIdCard());

        // Type 0 is labelled temporary, 1 parent and 2 child; any other value sets no text.
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.tv_type, mContext.getString(R.string.edit_member_type_temporary));
                break;
            case 1:
                helper.setText(R.id.tv_type, mContext.getString(R.string.edit_member_type_parent));
                break;
            case 2:
                helper.setText(R.id.tv_type, mContext.getString(R.string.edit_member_type_child));
                break;
        }
        ImageView img_check=helper.getView(R.id.iv_tick_default);
        RelativeLayout checkView=helper.getView(R.id.rel_member_check);

        //是否选中
        if(item.isCheckFlag()){
            // The tick is redrawn from the bean flag on every bind, so a tapped state survives
            // scrolling.
            img_check.setBackgroundResource(R.mipmap.icon_tick);
        }else{
            img_check.setBackgroundResource(R.mipmap.icon_tick_default);
        }

        if (editFlag) {
            //可编辑
            helper.setGone(R.id.iv_tick_default,true);
            helper.setGone(R.id.rel_member_edit, true);
            helper.getView(R.id.rel_member_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    editMemberListener.edit(item);
                }
            });

            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectType 2 is multi-select and 1 is single-select; any other value ignores
                    // the tap.
                    switch (paramsBean.selectType){
                        //多选
                        case 2:
                            // Unchecking decrements and checking increments the counter for the
                            // member's type. For example, checking a parent raises
                            // currentSelectParentNum by one. Types outside 0–2 change only the
                            // flag.
                            if(item.isCheckFlag()){
                                //选中
                                img_check.setBackgroundResource(R.mipmap.icon_tick_default);
                                item.setCheckFlag(false);
                                switch (item.getType()) {
                                    case 0:
                                        //临时
                                        paramsBean.currentSelectTempNum--;
                                        break;
                                    case 1:
                                        //父母
                                        paramsBean.currentSelectParentNum--;
                                            break;
                                    case 2:
                                        //孩子
                                        paramsBean.currentSelectChildNum--;
                                            break;
                                }
                            }else{
                                //未选中
                                img_check.setBackgroundResource(R.mipmap.icon_tick);
                                item.setCheckFlag(true);
                                switch (item.getType()) {
                                    case 0:
                                        //临时
                                        paramsBean.currentSelectTempNum++;
                                        break;
                                    case 1:
                                        //父母
                                        paramsBean.currentSelectParentNum++;
                                        break;
                                    case 2:
                                        //孩子
                                        paramsBean.currentSelectChildNum++;
                                        break;
                                }
                            }
                            break;
                        //单选
                        case 1:
                            // Tapping a member that is already checked does nothing, and this mode
                            // leaves the counters untouched.
                            if(!item.isCheckFlag()){
                                // All flags are cleared and a full rebind is scheduled first, and
                                // the tapped item's flag is set right after. The rebind therefore
                                // shows only that member ticked.
                                clearAllSelectStatus();
                                img_check.setBackgroundResource(R.mipmap.icon_tick);
                                item.setCheckFlag(true);
                            }
                            break;
                    }
                }
            });

        }

    }
    /**
     * Resets checkFlag on every item in the adapter's data and redraws all rows, leaving the
     * paramsBean counters as they are.
     */
    private void clearAllSelectStatus() {
        for (MemberBean parentBean : getData()) {
            parentBean.setCheckFlag(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives edit taps and must be set through setEditMemberListener before an edit button is
     * tapped.
     */
    editMemberListener editMemberListener;

    public void setEditMemberListener(MemberAdapter.editMemberListener listener) {
        editMemberListener = listener;
    }

    public interface editMemberListener {
        void edit(MemberBean bean);
    }
}
