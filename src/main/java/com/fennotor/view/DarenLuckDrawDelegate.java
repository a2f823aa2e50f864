/*
 * Screen delegate that shows a lottery poster image and lets the user save it. initView sets a
 * white toolbar with a fixed title. setData sizes the picture in iv_pic from the bean's width and
 * height. It also binds tv_save_img to download the share image through DownloadSaveImg, or to
 * show a toast when the bean has no URL.
 */
package com.fennotor.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.ToastUtils;

public class DarenLuckDrawDelegate extends TitleDelegate {
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("抽奖海报图片");
    }

    public void setData(final KoiShareBean koiShareBean) {
        ImageUtils.scaleImageByBanner(koiShareBean.getWidth(),koiShareBean.getHeight(),(ImageView) get(R.id.iv_pic),koiShareBean.getShareImageUrl(),40);
        get(R.id.tv_save_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(koiShareBean.getShareImageUrl())){
                // Both onFinish and onError are empty here, so this code shows nothing after the
                // download.
                DownloadSaveImg.getInstance().donwloadImgToLocal(getActivity(), koiShareBean.getShareImageUrl(), new DownloadSaveImg.downImageListener() {
                    @Override
                    public void onFinish(String msg) {
                    }

                    @Override
                    public void onError() {
                    }
                });}else {
                    // Reached when the share URL is null or empty.
                    ToastUtils.showToast(getActivity(),"图片不存在");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daren_luck_draw;
    }
}
