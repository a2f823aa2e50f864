/*
 * Marquee factory for group details that turns each plain name string into one inflated row.
 */
package com.fennotor.adapter.koi;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexViewMFGroupDetails extends MarqueeFactory<LinearLayout, String> {

    private LayoutInflater inflater;

    public ComplexViewMFGroupDetails(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(String data) {
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.layout_group_details_message_item_01, null);
        TextView tv_koi_msg_title = mView.findViewById(R.id.tv_koi_msg_title);
        // The name is followed by a fixed suffix with no space; a null name appears as the text
        // null before the suffix.
        tv_koi_msg_title.setText(data + "刚刚参团");
        return mView;
    }
}
