/*
 * Shows service entries as a grid of title and icon, both taken from drawable resources on each
 * DaRenTypeBean. The row at adapter position 2 is loaded through Glide with an ARGB_8888 GIF
 * decode format, while every other row goes through the app loader with a placeholder image.
 */
package com.fennotor.adapter.my;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DaRenTypeBean;

public class DaRenServiceAdapter extends BaseQuickAdapter<DaRenTypeBean, BaseViewHolder> {

    public DaRenServiceAdapter() {
        super(R.layout.item_daren_service_gv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaRenTypeBean item) {
        helper.setText(R.id.tv_type_title, item.getTitle());
        // If the resource at position 2 is a GIF, Glide decodes its frames in ARGB_8888. Moving
        // that entry to another position would load it through the loader instead.
        if (helper.getAdapterPosition() == 2) {
            Glide.with(mContext)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    )
                    .load(item.getDrawblwId())
                    .into((ImageView) helper.getView(R.id.iv_type));
        } else {
            LoaderManager.getLoader().loadResource((ImageView) helper.getView(R.id.iv_type),
                    item.getDrawblwId(),
                    new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        }
    }
}
