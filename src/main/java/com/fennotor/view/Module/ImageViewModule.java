/*
 * Shows the first item of a JSON list from the cell's "data" extra as a rounded image and, when
 * tapped, opens a lottery web page chosen by that item's advType. postBindView stores the item in
 * luckListBean, which onClick reads.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.banner.LuckListBean;
import com.fennotor.comm.WebUrl;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

public class ImageViewModule extends FrameLayout implements ITangramViewLifeCycle, View.OnClickListener {

    private ImageView     iv_cover;

    /**
     * Null until a bind parses a non-empty list; a later bind with missing or empty data keeps the
     * previous item, so clicks still act on it.
     */
    private LuckListBean luckListBean;

    public ImageViewModule(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_images, this);
        iv_cover = (ImageView) findViewById(R.id.imageview);
        iv_cover.setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell cell) {
        String string = cell.extras.optString("data");
        if (!TextUtils.isEmpty(string)) {
            // Only the first element is used; further items are ignored.
            List<LuckListBean> list = GsonUtil.jsonToList(string, LuckListBean.class);
            if (list != null && list.size() > 0) {
                luckListBean = list.get(0);
                // The same drawable is passed for both option arguments, and corners are rounded
                // by 6 dp.
                ILoader.Options options = ILoader.Options.defaultOptions(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg);
                LoaderManager.getLoader().RoundedCornersTransformation(luckListBean.getAdvUrl(), iv_cover, options, DisplayUtil.dip2px(getContext(), 6));
            }
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void onClick(View view) {
        if (luckListBean != null) {
            // advType 2 opens the daily lottery page and 3 the luck detail page, each with the
            // item's dataId and the current app token as query parameters; any other type does
            // nothing.
            if (luckListBean.getAdvType() == 2) {
                WebUrl.switchToKoiShareWeb(getContext(), "dailylottery?id=" + luckListBean.getDataId() + "&token=" + MainApplication.getToken(), "");
            } else if (luckListBean.getAdvType() == 3) {
                WebUrl.switchToKoiShareWeb(getContext(), "LuckDetail?id=" + luckListBean.getDataId() + "&token=" + MainApplication.getToken(), "");
            }
        }
    }
}
