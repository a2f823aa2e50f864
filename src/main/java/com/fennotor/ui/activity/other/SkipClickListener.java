/*
 * Tap handler for the splash countdown text: it skips the remaining wait by opening the main page,
 * the same exit the timer uses.
 */
package com.fennotor.ui.activity.other;

import android.view.View;

import com.fennotor.utils.aop.annotation.SingleClick;

class SkipClickListener implements View.OnClickListener {

    final GuidePagesActivity activity;

    SkipClickListener(GuidePagesActivity activity) {this.activity = activity;}
    @Override
    @SingleClick
    public void onClick(View view) {
        activity.openMainPage();
    }
}
