/*
 * Builds marquee rows for koi details from commission-user entries, using its own layout and an
 * avatar fallback. Each row gets the entry's info text and a head image chosen by whether a user
 * image URL is present.
 */
package com.fennotor.adapter.koi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexViewMFKoiDetails extends MarqueeFactory<LinearLayout, KoiDetailsBean.ActivityCommisionUserDtos> {

    private LayoutInflater inflater;

    public ComplexViewMFKoiDetails(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(KoiDetailsBean.ActivityCommisionUserDtos data) {
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.layout_koi_details_message_item_01, null);
        TextView tv_koi_msg_title = mView.findViewById(R.id.tv_koi_msg_title);
        tv_koi_msg_title.setText(data.getInfo());
        ImageView iv_head = mView.findViewById(R.id.koi_msg_head);
        // A null or empty URL skips the network load. Only this fallback branch goes through the
        // circle loader, and it passes a boxed local resource reference instead of a URL.
        if (!TextUtils.isEmpty(data.getUserImage())) {
            LoaderManager.getLoader().loadNet(iv_head, data.getUserImage());
        } else {
            LoaderManager.getLoader().loadCircleImage(Integer.valueOf(R.id.iv_head_portrait), iv_head);
        }
        return mView;
    }
}
