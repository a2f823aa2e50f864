/*
 * Supplies a marquee with one view per commission-user entry. Each inflated row shows the entry's
 * info text and the user's avatar, loaded as a circle.
 */
package com.fennotor.adapter.koi;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexViewMF extends MarqueeFactory<LinearLayout, KoiDetailsBean.ActivityCommisionUserDtos> {

    /**
     * Created once from the constructor's context and reused for every generated row.
     */
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(KoiDetailsBean.ActivityCommisionUserDtos data) {
        // Inflated with no parent view, so the layout root's own layout parameters are not applied
        // here.
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.layout_koi_details_message_item, null);
        TextView tv_koi_msg_title = mView.findViewById(R.id.tv_koi_msg_title);
        tv_koi_msg_title.setText(data.getInfo());
        ImageView iv_head = mView.findViewById(R.id.koi_msg_head);
        // The same placeholder image resource is passed for both loader options.
        LoaderManager.getLoader().loadCircleImage(data.getUserImage(),
                iv_head, new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        return mView;
    }
}
