/*
 * Shows key/value info rows for koi details; a row whose item carries a URL acts as a link that
 * opens the URL in WebViewActivity.
 */
package com.fennotor.adapter.koi;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiDetailsInfoBean;
import com.fennotor.ui.activity.other.WebViewActivity;

public class KoiDetailsInfoAdapter extends BaseQuickAdapter<KoiDetailsInfoBean, BaseViewHolder> {

    public KoiDetailsInfoAdapter() {
        super(R.layout.item_koi_details_info_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiDetailsInfoBean item) {
        helper.setText(R.id.tv_key, item.getTitle())
                .setText(R.id.tv_value, item.getValue());
        ((TextView) helper.getView(R.id.tv_value)).setTypeface(TextUtils.isEmpty(item.getUrl()) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        helper.getView(R.id.lay_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a URL still get a listener, but it returns at once; this also
                // replaces any handler left from a previous bind of this view.
                if (TextUtils.isEmpty(item.getUrl())) {
                    return;
                }
                WebViewActivity.newInstance(mContext, item.getUrl());
            }
        });
    }
}
