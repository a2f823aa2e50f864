/*
 * Shows a strip of picture URLs as rounded thumbnails with a 10dp radius converted to pixels, and
 * marks the one at selectIndex.
 */
package com.fennotor.adapter.my;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.utils.other.DisplayUtil;

public class MakeShareImgLittleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the marked thumbnail, starting at the first. convert only reads it, so whoever
     * changes it must refresh the affected rows.
     */
    public int selectIndex = 0;

    public MakeShareImgLittleListAdapter() {
        super(R.layout.item_make_share_img_little_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String picUrl) {
        LoaderManager.getLoader().RoundedCornersTransformation(picUrl, (ImageView) helper.getView(R.id.iv_pic), DisplayUtil.dip2px(10));
        helper.getView(R.id.iv_selcetd).setVisibility(helper.getAdapterPosition() == selectIndex ? View.VISIBLE : View.GONE);
    }
}
