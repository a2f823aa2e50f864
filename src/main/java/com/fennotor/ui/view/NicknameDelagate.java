/*
 * Lays out the nickname screen. initView sets a white toolbar with the nickname-setting title and,
 * when user info is loaded, prefills the ClearEditText with the current nickname. getNickName
 * returns whatever the field holds at call time, edited or not.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.view.widget.edittext.ClearEditText;

public class NicknameDelagate extends TitleDelegate {

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.mine_nickname_setting));
        if (MainApplication.getUserInfo() != null) {
            ((ClearEditText) get(R.id.ed_nickname)).setText(MainApplication.getUserInfo().getNickname());
        }
    }

    public String getNickName() {
        return ((ClearEditText) get(R.id.ed_nickname)).getText().toString();
    }
}
