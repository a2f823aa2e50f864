/*
 * Plain View with no added behaviour; both constructors pass straight to View, so it can be
 * created from code or from XML.
 */
package com.fennotor.view.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * description: 状态栏颜色填充
 */

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
