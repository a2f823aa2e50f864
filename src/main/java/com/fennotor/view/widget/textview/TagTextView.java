/*
 * Builds one spanned text in which every label title comes first, drawn as a tag image, followed
 * by the plain content. For each label a small tag layout is inflated, measured and drawn to a
 * bitmap, and an ImageSpan then covers that label's title characters. Labels flagged for the right
 * drawable also get a tip icon and a clickable span over the same characters, which calls the
 * listener passed in. getLastLength supplies each label's start offset by summing the titles
 * before it.
 */
package com.fennotor.view.widget.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennotor.R;
import com.fennotor.bean.koi.TabLabelBean;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.widget.ClickTextView.BaseSpannableString;

import java.util.List;

/**
 * 带标签的文字
 */

public class TagTextView extends AppCompatTextView {
    private Context mContext;
    private TextView tv_tag;
    private onClickListener listener;

    public TagTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Holds the label titles followed by the content; rebuilt from scratch on every
     * setContentAndTag call.
     */
    private StringBuffer content_buffer;

    /**
     * 设置文字及tag
     */
    public void setContentAndTag(String content, List<TabLabelBean> mTabList, onClickListener listener) {
        content_buffer = new StringBuffer();
        // Titles are appended in list order, so label i covers [sum of earlier title lengths, that
        // sum + its own length). Example: titles "Hot", "New" and content "koi" give "HotNewkoi",
        // where "New" covers 3 to 6.
        for (TabLabelBean s : mTabList) {
            content_buffer.append(s.getTitle());
        }
        content_buffer.append(content);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i = 0; i < mTabList.size(); i++) {
            TabLabelBean label = mTabList.get(i);
            // A fresh view per label is needed because each label becomes its own bitmap.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview_tag, null);
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_tag.setText(label.getTitle());
            // Only flagged labels get the tip icon and click handling; the others are image-only.
            if (label.isRightDrawbleVisiable()) {
                Drawable nav_right_img = mContext.getResources().getDrawable(R.mipmap.iv_koi_details_label_tip);
                nav_right_img.setBounds(0, 0, nav_right_img.getMinimumWidth(),
                        nav_right_img.getMinimumHeight());
                tv_tag.setCompoundDrawables(null, null, nav_right_img, null);
                // Without LinkMovementMethod the clickable span would not receive touch events.
                setMovementMethod(LinkMovementMethod.getInstance());
                // The clickable span uses the same start and end as the ImageSpan set below, so
                // tapping the tag image triggers it.
                spannableString.setSpan(new BaseSpannableString.Clickable(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(getContext(), "ddaffsafa");
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                }), getLastLength(mTabList, i), getLastLength(mTabList, i) + label.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                });
            }
            // convertViewToBitmap measures and lays out the view first, so tv_tag has a real width
            // and height by the time the drawable bounds are set from them.
            Bitmap tagBitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(tagBitmap);
            //这里一定要设置drawable的边界，不然不会显示出来
            drawable.setBounds(0, 0, tv_tag.getWidth(), tv_tag.getHeight());

            //创建ImageSpan，ALIGN_BOTTOM表示底部对齐
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

            //用标签图片替换对应的标签文字
            int thisCount = getLastLength(mTabList,i);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text inserted at either
            // edge of the title.
            spannableString.setSpan(span,thisCount, thisCount + label.getTitle().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        // Vertically centres the line so the plain content sits level with the tag images.
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private SpannableString getClickableSpan() {
        View.OnClickListener c = new OnClickListener() {
            @Override
            public void onClick(View widget) {
            }
        };
        SpannableString spanableInfo = new SpannableString("This is a test, Click Me");
        int start = 16;
        int end = spanableInfo.length();
        spanableInfo.setSpan(new BaseSpannableString.Clickable(c), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * view转bitmap
     */
    private static Bitmap convertViewToBitmap(View view) {
        // Both specs are UNSPECIFIED, so the view takes its wrap-content size with no width limit.
        // It is then laid out at the origin with that size, and its drawing cache becomes the
        // returned bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Start offset of label index: the total length of all earlier titles. Index 0 gives 0; for
     * titles "Hot", "New", index 1 gives 3. Each call walks the list from the beginning.
     */
    private int getLastLength(List<TabLabelBean> mTabList,int index) {
        int thisLength=0;
        for (int i = 0; i < index; i++) {
            TabLabelBean tabLabelBean = mTabList.get(i);
            thisLength+=tabLabelBean.getTitle().length();
        }
        return thisLength;
    }

    /**
     * Callback with no arguments, fired when a flagged tag is tapped.
     */
    public interface onClickListener{
        void onClick();
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
