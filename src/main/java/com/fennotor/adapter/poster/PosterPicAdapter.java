/*
 * Loads each poster image entry's image into the row's single ImageView through the app-wide
 * loader, using the loader's default options with rounded corners applied.
 */
package com.fennotor.adapter.poster;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.utils.other.DisplayUtil;

public class PosterPicAdapter extends BaseQuickAdapter<KoiShareBean.ImagesBean, BaseViewHolder> {

    public PosterPicAdapter() {
        super(R.layout.item_poster_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiShareBean.ImagesBean item) {
        ILoader.Options options = LoaderManager.getLoader().getOptions();
        // The corner radius is 10dp converted to pixels for the current screen density, so corners
        // look the same across devices.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getImage(), (ImageView) helper.getView(R.id.iv_pics), options, DisplayUtil.dip2px(10.0F));
    }
}
