/*
 * Shows each URL string as a square image whose width and height are both set to the pixel size
 * given at construction, then loads it through LoaderManager.
 */
package com.fennotor.adapter.community;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;

public class CommunityPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int size;
    public CommunityPicAdapter(int size) {
        super(R.layout.item_community_pic);
        this.size=size;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_pics);
        // The cast requires the image's parent in item_community_pic to be a LinearLayout; any
        // other layout params type would throw ClassCastException.
        LinearLayout.LayoutParams layout=(LinearLayout.LayoutParams)iv.getLayoutParams();
        layout.width=size;
        layout.height=size;
        iv.setLayoutParams(layout);
        LoaderManager.getLoader().loadNet(iv, item);
    }
}
