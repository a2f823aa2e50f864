/*
 * Provides a debug screen with a text field and a button under a white toolbar. getmButton exposes
 * the bound button, and getWebViewTxt returns the field's current text as a String. Both depend on
 * the view binding having assigned the fields first.
 */
package com.fennotor.ui.view;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.view.widget.edittext.ClearEditText;

public class WebTestDelegate extends TitleDelegate {

    @BindView(R.id.btn_txt)
    Button mButton;

    @BindView(R.id.edit_txt)
    ClearEditText mClearEditText;

    @Override
    public Toolbar getToolbar() {
        return super.toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("调试WebView");
    }

    public Button getmButton() {
        return mButton;
    }

    public String getWebViewTxt() {
        return mClearEditText.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.testview_activity;
    }
}
