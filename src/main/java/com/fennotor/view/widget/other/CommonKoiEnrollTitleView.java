/*
 * A title row whose text, text color and optional "more" label are read once from XML attributes
 * and applied to an inflated layout. No setters exist, so these values cannot be changed after
 * construction.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CommonKoiEnrollTitleView extends RelativeLayout {
    private String ckt_title;
    private int ckt_title_color;
    private boolean ckt_iv_more;

    /**
     * Reads no attributes and inflates nothing, so a view built in code with only a Context stays
     * empty.
     */
    public CommonKoiEnrollTitleView(Context context) {
        super(context);
    }

    public CommonKoiEnrollTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonKoiEnrollTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    //初始化
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonKoiEnrollTitleView);
        ckt_title = typedArray.getString(R.styleable.CommonKoiEnrollTitleView_ckt_title);
        // Without ckt_title_color the color falls back to 0, which Android draws as fully
        // transparent text.
        ckt_title_color = typedArray.getColor(R.styleable.CommonKoiEnrollTitleView_ckt_title_color, 0);
        ckt_iv_more = typedArray.getBoolean(R.styleable.CommonKoiEnrollTitleView_ckt_iv_more, false);

        View view = LayoutInflater.from(context).inflate(R.layout.include_common_koi_enroll_title, null);
        addView(view);

        ((TextView) view.findViewById(R.id.tv_title)).setText(ckt_title);
        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(ckt_title_color);
        // GONE rather than INVISIBLE, so a hidden "more" label takes no space in the row. It stays
        // hidden unless ckt_iv_more is true.
        view.findViewById(R.id.tv_more).setVisibility(ckt_iv_more ? VISIBLE : GONE);
    }
}
