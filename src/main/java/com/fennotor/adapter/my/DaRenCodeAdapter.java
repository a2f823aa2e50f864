/*
 * Shows a grid of titled QR-code images loaded from the network, with the same placeholder used
 * while loading and on error. Tapping a row's save button downloads its image to local storage
 * through DownloadSaveImg, or shows a toast when the row has no image URL.
 */
package com.fennotor.adapter.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.CommunityOperateBean;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.ToastUtils;

public class DaRenCodeAdapter extends BaseQuickAdapter<CommunityOperateBean.WXQrImageListBean, BaseViewHolder> {

    public DaRenCodeAdapter() {
        super(R.layout.item_daren_code_gv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityOperateBean.WXQrImageListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // A fresh Options object is built on every bind, so setting the placeholder fields here
        // does not change the shared defaults.
        ILoader.Options options = ILoader.Options.defaultOptions();
        options.loadErrorResId = R.mipmap.ic_load_img_bg;
        options.loadingResId = R.mipmap.ic_load_img_bg;
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_qcode), item.getWeChatQrImg(), options);

        // The save action reads the URL again at tap time, and an empty or null URL only shows the
        // "image not found" toast.
        helper.getView(R.id.tv_copy_orderNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存二维码
                if (!TextUtils.isEmpty(item.getWeChatQrImg())) {
                    // The text passed with the URL is a label shown by the download helper, and
                    // the callbacks here take no action on either outcome.
                    DownloadSaveImg.getInstance().donwloadImgToLocal(mContext, item.getWeChatQrImg(), "保存图片到本地", new DownloadSaveImg.downImageListener() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onFinish(String filePath) {

                        }
                    });
                } else {
                    ToastUtils.showToast(mContext, "图片资源不存在");
                }
            }
        });

        helper.getView(R.id.iv_down_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


}
