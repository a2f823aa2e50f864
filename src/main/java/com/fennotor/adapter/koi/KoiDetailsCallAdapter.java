/*
 * Lists phone numbers, one string per row; tapping a row passes that exact string to
 * AppUtils.callPhone.
 */
package com.fennotor.adapter.koi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.utils.other.AppUtils;

public class KoiDetailsCallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KoiDetailsCallAdapter() {
        super(R.layout.item_koi_details_new_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_tel, item);
        // Set again on each bind, so a recycled row dials the number it currently shows and not an
        // earlier one.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.callPhone(item);
            }
        });
    }
}
