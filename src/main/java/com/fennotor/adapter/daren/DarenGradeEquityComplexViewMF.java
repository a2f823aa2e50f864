/*
 * Builds the item views for a marquee of grade-equity messages using the marqueen library's
 * MarqueeFactory. For each data item it inflates a message layout, sets the info text and loads a
 * circular user image.
 */
package com.fennotor.adapter.daren;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.gongwen.marqueen.MarqueeFactory;

public class DarenGradeEquityComplexViewMF extends MarqueeFactory<LinearLayout, KoiDetailsBean.ActivityCommisionUserDtos> {

    private LayoutInflater inflater;

    public DarenGradeEquityComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(KoiDetailsBean.ActivityCommisionUserDtos data) {
        // Inflating with a null root means the layout's own root LayoutParams are not applied; the
        // marquee view places the returned view.
        LinearLayout mView = (LinearLayout) inflater.inflate(
                R.layout.layout_daren_grade_equity_message_item, null);

        final TextView tv = mView.findViewById(R.id.tv_koi_msg_title);
        tv.setText(data.getInfo());
        ImageView imgHeader =  mView.findViewById(R.id.koi_msg_head);
        // With a non-empty image URL the image is loaded over the network with ic_load_img_bg as
        // both loader option images. Otherwise the loader's other loadCircleImage overload is
        // called with R.id.iv_head_portrait instead of a URL.
        if (!TextUtils.isEmpty(data.getUserImage())) {
            LoaderManager.getLoader().loadCircleImage(data.getUserImage(), imgHeader, new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        } else {
            LoaderManager.getLoader().loadCircleImage(R.id.iv_head_portrait, imgHeader);
        }
        return mView;
    }

}
