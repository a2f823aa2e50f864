/*
 * Fills the settings screen: title, app version, a masked phone number, cache size, and a header
 * that switches between a logged-in user and a logged-out placeholder. initView reads the contact
 * number from MainApplication's stored user at that moment. setUserInfo and setNoUserInfo are
 * called afterwards to switch the header. They set the same three views with opposite flags, so
 * whichever ran last decides their state.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.comm.RelyConfig;
import com.fennotor.utils.other.AppUtils;

public class ActivitySeetingDelegte extends TitleDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_seeting;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.seeting));
        // The version label is set once here; setVersionInfo decides whether it gets the debug
        // prefix.
        setVersionInfo(AppUtils.getVersionName());
        // Without a stored user, the phone label keeps its layout text.
        if (MainApplication.getUserInfo() != null) {
            String phone = MainApplication.getUserInfo().getContact();
            if (!TextUtils.isEmpty(phone)) {
                // Each run of eleven digits keeps its first three and last four, so "12345678901"
                // becomes "123****8901"; text without eleven consecutive digits is shown
                // unchanged.
                setText(R.id.tv_new_phone, phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        }

    }

    public void setTotalCacheSize(String totalCacheSize) {
        setText(R.id.tv_cache_size, totalCacheSize);
    }

    public void setVersionInfo(String versionName) {
        // When RelyConfig.ISPRD is false, the label reads "debug:" followed by the version name;
        // otherwise only the name is shown.
        setText(R.id.tv_versionInfo, !RelyConfig.ISPRD ? "debug:"+versionName : versionName);
    }

    public void setUserInfo(UserInfo userInfo) {
        // A null user changes nothing here; setNoUserInfo is the method that draws the logged-out
        // header.
        if (null != userInfo) {
            setText(R.id.tv_nickname, userInfo.getNickname());
            setText(R.id.tv_Autograph, userInfo.getSignature());
            // The placeholder and the error image are both ic_load_img_bg, so a failed avatar load
            // looks the same as a pending one.
            ILoader.Options options = ILoader.Options.defaultOptions();
            options.loadErrorResId = R.mipmap.ic_load_img_bg;
            options.loadingResId = R.mipmap.ic_load_img_bg;
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_portrait), userInfo.getAvatar(), options);
            // setNoUserInfo passes false for these same three views, so the two methods undo each
            // other's visibility changes.
            setGone(R.id.tv_update,true);
            setGone(R.id.tv_Autograph,true);
            setGone(R.id.tv_out_login,true);
        }
    }

    public void setNoUserInfo() {
        setGone(R.id.tv_update,false);
        setGone(R.id.tv_Autograph,false);
        ILoader.Options options = ILoader.Options.defaultOptions();
        options.loadErrorResId = R.mipmap.ic_load_img_bg;
        options.loadingResId = R.mipmap.ic_load_img_bg;
        // When logged out, the portrait is the bundled ic_head_portrait drawn through
        // loadCircleImage, not a network load.
        LoaderManager.getLoader().loadCircleImage(R.mipmap.ic_head_portrait,(ImageView) get(R.id.iv_head_portrait),options);
        setText(R.id.tv_nickname,getRes().getString(R.string.noLogin));
        setGone(R.id.tv_out_login,false);
    }

}
