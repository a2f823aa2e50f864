/*
 * Header row that inflates a layout holding one TextView, then sets that view's label text and
 * text size from the MainHeader styled attributes.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.utils.other.DisplayUtil;

public class ListHeaderView extends FrameLayout {


    TextView textView;

    public ListHeaderView(Context context) {
        this(context, null);
    }

    public ListHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.list_header_view, this);
        textView = findViewById(R.id.tv_labelName);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MainHeader);
        // Index 1 is the label; an absent or empty value keeps the layout's own text.
        String name = typedArray.getString(1);
        if (!TextUtils.isEmpty(name)) {
            textView.setText(name);
        }

        // Index 0 is the size, resolved to pixels, with a default of 16sp converted to pixels;
        // COMPLEX_UNIT_PX keeps setTextSize from scaling it a second time.
        float size = typedArray.getDimension(0, DisplayUtil.sp2px(getContext(), 16));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    }
}
