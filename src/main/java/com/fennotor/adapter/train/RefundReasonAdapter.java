/*
 * Binds a list of reason strings to checkbox rows and ticks only the row whose holder position
 * equals index, so the list acts as a single choice.
 */
package com.fennotor.adapter.train;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int index;
    public RefundReasonAdapter(List<String> data) {
        super(R.layout.item_checkbox, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        CheckBox checkBox = helper.getView(R.id.cb_member);
        helper.setText(R.id.cb_member,item);

        // index starts at 0, so the first row is ticked until a caller sets index and the list is
        // rebound.
        if (index ==helper.getPosition()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }
}
