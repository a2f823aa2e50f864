/*
 * An AppCompatImageView with no added behaviour; its two constructors let it be created in code or
 * inflated from XML.
 */
package com.fennotor.view.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EditorMenuView extends AppCompatImageView {

    public EditorMenuView(Context context) {
        super(context);
    }

    public EditorMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
