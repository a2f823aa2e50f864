/*
 * Minimal titled screen: it returns the shared toolbar, sets a white toolbar titled with the
 * attention_subscription string, and supplies its layout id.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;

public class AttentionSubscriptionDelegate extends TitleDelegate {

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.attention_subscription));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_subscription;
    }
}
