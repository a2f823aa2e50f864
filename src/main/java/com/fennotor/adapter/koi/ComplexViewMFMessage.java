/*
 * Marquee factory for notices: each CommonNoticeBean becomes a row showing its title. The style
 * flag given to the constructor stays fixed for the factory's life and decides whether rows get
 * the alternative text look.
 */
package com.fennotor.adapter.koi;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.other.CommonNoticeBean;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexViewMFMessage extends MarqueeFactory<LinearLayout, CommonNoticeBean> {

    private LayoutInflater inflater;

    /**
     * Only the value 1 changes anything; any other value keeps the layout's own text size and
     * color.
     */
    private int type;

    public ComplexViewMFMessage(Context mContext, int type) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
        this.type = type;
    }

    @Override
    public LinearLayout generateMarqueeItemView(CommonNoticeBean data) {
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.layout_koi_details_message_item_02, null);
        TextView tv_koi_msg_title = mView.findViewById(R.id.tv_koi_msg_title);
        tv_koi_msg_title.setText(data.getNoticeTitle());
        // Size 14 is in scaled pixels, the unit that TextView.setTextSize(float) uses; the gray
        // color comes from the superclass context's resources.
        if (type == 1) {
            ((TextView) mView.findViewById(R.id.tv_koi_msg_title)).setTextSize(14);
            ((TextView) mView.findViewById(R.id.tv_koi_msg_title)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        return mView;
    }
}
