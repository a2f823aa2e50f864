/*
 * Hosts a rich-text article editor in a web view. initView builds an EditorAgentLayout, hands it
 * to AgentWeb as the web layout inside adjust_root_view, and loads the local editor page. The host
 * activity must be an EditArticleActivity, whose web view and chrome clients are reused here.
 * After initView, callers link the editor to their UI with initEditorView and initMenuView, and
 * keyboard show and hide events are passed on to the editor toolbar.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.edit.EditArticleActivity;
import com.fennotor.view.editor.EditorAgentLayout;
import com.fennotor.view.editor.EditorToolbar;
import com.fennotor.view.editor.EditorUIDelegate;
import com.fennotor.view.editor.IRichEditor;
import com.fennotor.view.widget.other.AdjustSizeLinearLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;

/**
 * @描述：编辑文章页
 */
public class EditArticleDelegate extends TitleDelegate {
    // webView 加载的本地url
    private final String LOCAL_EDITOR_URI = "file:///android_asset/www/view/editor-v2.html";
    private EditorAgentLayout mEditorAgentLayout;
    private AgentWeb mAgentWeb;
    private IRichEditor mRichEditor;
    private EditorToolbar mEditorToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_editor_v2;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    @Override
    public void initView() {
        initWebView();
    }

    private void initWebView() {
        setWhiteToolBar(getRes().getString(R.string.community_submit_article));
        // Created before AgentWeb so that its web view and toolbar can be taken here and the
        // layout itself can be passed to setWebLayout below.
        mEditorAgentLayout = new EditorAgentLayout(getActivity());
        mRichEditor = mEditorAgentLayout.getWebView();
        mEditorToolbar = mEditorAgentLayout.getEditorToolbar();
        AdjustSizeLinearLayout llContent = (AdjustSizeLinearLayout) get(R.id.adjust_root_view);
        mAgentWeb = AgentWeb.with(getActivity())//传入Activity or Fragment
                // 传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第三参数和第二个参数应该对应。
                .setAgentWebParent(llContent, -1, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator() // 不使用默认指示器 默认进度条
                .setWebViewClient(((EditArticleActivity) getActivity()).mWebViewClient)
                .setWebChromeClient(((EditArticleActivity) getActivity()).mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格检查
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .setWebLayout(mEditorAgentLayout)
                .createAgentWeb()
                .ready()
                .go(LOCAL_EDITOR_URI);

        // AgentWebConfig.debug is turned on only when RelyConfig.ISPRD is false.
        if (!RelyConfig.ISPRD) {
            AgentWebConfig.debug();
        }
        initSoftKeyBoardListener(llContent);
    }

    /**
     * Only the shown flag reaches the toolbar; the keyboard height is not passed on.
     */
    public void initSoftKeyBoardListener(AdjustSizeLinearLayout llContent) {
        llContent.setSoftKeyBoardListener(new AdjustSizeLinearLayout.SoftkeyBoardListener() {

            @Override
            public void onSoftKeyBoardChanged(boolean isShow, int keyboardHeight) {
                getmEditorToolbar().setKeyBoardChanged(isShow);
            }
        });
    }


    /**
     * Must run after initView, since mAgentWeb and mEditorAgentLayout are null before it. It
     * exposes the editor web view to page scripts under the name "BIG" and routes the web view's
     * UI callbacks to uiDelegate.
     */
    public void initEditorView(EditorUIDelegate uiDelegate) {
        getmAgentWeb().getJsInterfaceHolder().addJavaObject("BIG", mEditorAgentLayout.getWebView());
        mEditorAgentLayout.getWebView().setEditorUIDelegate(uiDelegate);
    }


    /**
     * Also depends on initView, which creates the toolbar.
     */
    public void initMenuView(View.OnClickListener menuItemClick) {
        getmEditorToolbar().addOnMenuClickListener(menuItemClick);
    }

    public AgentWeb getmAgentWeb() {
        return mAgentWeb;
    }

    public IRichEditor getmRichEditor() {
        return mRichEditor;
    }

    public EditorToolbar getmEditorToolbar() {
        return mEditorToolbar;
    }
}
