/*
 * SpannableString that adds no behaviour of its own; its nested Clickable span routes taps on a
 * text range to a View.OnClickListener and leaves the text's look unchanged apart from removing
 * the underline.
 */
package com.fennotor.view.widget.ClickTextView;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 可设置点击片段的 SpannableString
 */
public class BaseSpannableString extends SpannableString {

    public BaseSpannableString(CharSequence source) {
        super(source);
    }

    /**
     * 点击交给 OnClickListener 的片段，不加下划线，颜色沿用文字原有颜色
     */
    public static class Clickable extends ClickableSpan {
        private final View.OnClickListener listener;

        public Clickable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so the link colour that ClickableSpan normally applies is
            // skipped and the text keeps its paint colour.
            ds.setUnderlineText(false);
        }
    }
}
