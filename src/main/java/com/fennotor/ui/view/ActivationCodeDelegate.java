/*
 * Shows an activation code: initView titles the toolbar from a string resource, and setData later
 * fills a title text and loads the code image from a URL through the shared loader.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;

public class ActivationCodeDelegate extends TitleDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        String title = getRes().getString(R.string.activation_code);
        setWhiteToolBar(title);
    }

    public void setData(String title, String url) {
        setText(R.id.tv_title, title);
        // The view found by id is cast to ImageView, so iv_code in the layout must be one.
        LoaderManager.getLoader().loadNet((ImageView)get(R.id.iv_code), url);
    }


}
