/*
 * A delegate with root layout id 0 and an empty initBaseView, so it builds no views.
 */
package com.fennotor.ui.view;

import com.fennotor.base.view.BaseDelegate;

public class AnnounceDelagate extends BaseDelegate {

    @Override
    public int getRootLayoutId() {
        return 0;
    }

    @Override
    public void initBaseView() {

    }
}
