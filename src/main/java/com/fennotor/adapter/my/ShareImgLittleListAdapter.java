/*
 * Shows image URLs as rounded thumbnails. Each one can be downloaded to the device through
 * DownloadSaveImg or opened in a full-size viewer that starts at its own position.
 */
package com.fennotor.adapter.my;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.ImageUrlUtil;

import java.util.ArrayList;

public class ShareImgLittleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShareImgLittleListAdapter() {
        super(R.layout.item_share_img_little_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Corner radius is 8 dp converted to pixels.
        LoaderManager.getLoader().RoundedCornersTransformation(item,(ImageView) helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));
        helper.getView(R.id.lay_down_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the URL bound to this row, using the adapter's context.
                DownloadSaveImg.getInstance().donwloadImgToLocal(mContext, item, new DownloadSaveImg.downImageListener() {
                    @Override
                    public void onFinish(String uri) {
                    }

                    @Override
                    public void onError() {

                    }
                });

            }
        });
        helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole data list and the row's current position. The cast requires the
                // list set on the adapter to be an ArrayList, otherwise it throws
                // ClassCastException.
                ImageUrlUtil.openBigPicByIndex(mContext, (ArrayList<String>) getData(), helper.getAdapterPosition());
            }
        });
    }
}
