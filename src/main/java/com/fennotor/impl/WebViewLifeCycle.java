/*
 * Lifecycle hooks to forward resume, pause and destroy to a web view.
 */
package com.fennotor.impl;

/**
 * webView生命周期
 */

public interface WebViewLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();

}
