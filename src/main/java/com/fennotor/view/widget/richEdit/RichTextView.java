/*
 * A read-only vertical list of text paragraphs and images that the caller fills one item at a time
 * at chosen indices. Image clicks report the image path to an optional listener. Calling
 * clearAllLayout and then adding at getLastIndex rebuilds the content in order.
 */
package com.fennotor.view.widget.richEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotor.R;

/**
 * 图文混排的只读内容：按顺序放入文字段落和图片，点击图片回调其地址
 */
public class RichTextView extends LinearLayout {
    private OnRtImageClickListener onRtImageClickListener;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        onRtImageClickListener = listener;
    }

    public void clearAllLayout() {
        removeAllViews();
    }

    /**
     * The child count, which is the index that appends at the end.
     */
    public int getLastIndex() {
        return getChildCount();
    }

    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xFF333333);
        textView.setTextSize(16);
        textView.setLineSpacing(0, 1.3f);
        // Selectable so readers can copy the text.
        textView.setTextIsSelectable(true);
        textView.setText(text);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(10);
        addView(textView, index, params);
    }

    public void addImageViewAtIndex(int index, final String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The listener is read on each click, so one set after the images were added still works;
        // nothing happens while it is null.
        imageView.setOnClickListener(v -> {
            if (onRtImageClickListener != null) {
                onRtImageClickListener.onRtImageClick(imagePath);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(10);
        addView(imageView, index, params);
        // The placeholder shows until the image finishes loading.
        Glide.with(getContext()).load(imagePath).placeholder(R.mipmap.ic_load_img_bg).into(imageView);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(String url);
    }
}
