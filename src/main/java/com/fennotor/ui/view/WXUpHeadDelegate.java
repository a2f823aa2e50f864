/*
 * Controls the screen for uploading a WeChat QR code. setData picks the initial state. A non-empty
 * image shows iv_wx_head, loads the image and asks the user to tap to change it. An empty or null
 * image shows the default placeholder and asks for an upload. setWXHead later swaps the
 * placeholder for iv_wx_head after a 100 ms timer and loads the new image, using a fallback
 * drawable while loading and on error.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.utils.other.RxTimerUtil;

public class WXUpHeadDelegate extends TitleDelegate {
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxup_head;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.daren_wx_up_head));
    }


    public void setData(String image) {
        // TextUtils.isEmpty treats null and "" alike, so both take the upload branch.
        if (!TextUtils.isEmpty(image)) {
            setText(R.id.tv_wx_head_status, "点击修改微信二维码");
            setGone(R.id.iv_wx_head, true);
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_wx_head), image);
        } else {
            setGone(R.id.iv_wx_default, true);
            setText(R.id.tv_wx_head_status, "点击上传微信二维码");
        }
    }

    public void setWXHead(String image){

        // The swap and load run inside the timer callback, 100 ms after the call, not right away.
        RxTimerUtil.timers(100, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {

                ILoader.Options options;
                // The same drawable serves as the loading and the error image, so a failed load
                // still fills the view.
                options = ILoader.Options.defaultOptions();
                options.loadErrorResId = R.mipmap.ic_load_img_bg;
                options.loadingResId = R.mipmap.ic_load_img_bg;

                setGone(R.id.iv_wx_default,false);
                setGone(R.id.iv_wx_head,true);

                LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_wx_head), image,options);

            }
        });



    }
}
