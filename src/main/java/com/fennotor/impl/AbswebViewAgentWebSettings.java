/*
 * Base AgentWeb settings. toSetting reads the web view's WebSettings, switches on JavaScript and
 * DOM storage, replaces the user agent, and returns itself. Subclasses supply the version string
 * and the AgentWeb binding hook.
 */
package com.fennotor.impl;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

/**
 * Web view settings of the app's H5 pages: JavaScript and DOM storage on, and the user agent
 * "ShaoKe/Android/" plus the version the subclass gives.
 */
public abstract class AbswebViewAgentWebSettings implements IAgentWebSettings<WebSettings> {

    private WebSettings mWebSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    protected abstract String getVersions();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // The settings are kept in this field, so getWebSettings returns null until toSetting has
        // run.
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Replaces the whole default user agent string; it does not append to it.
        mWebSettings.setUserAgentString("ShaoKe/Android/" + getVersions());
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
