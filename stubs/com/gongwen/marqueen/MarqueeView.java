// Stand-in for Marqueen: a ViewFlipper showing its factory's item views one after another with in/out animations, reporting taps to an OnItemClickListener.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    private MarqueeFactory factory;
    private OnItemClickListener onItemClickListener;
    private long animDuration = 1000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(animDuration);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory factory) {
        this.factory = factory;
        factory.attachedTo(this);
        reload();
    }

    @SuppressWarnings("unchecked")
    void reload() {
        boolean flipping = isFlipping();
        stopFlipping();
        removeAllViews();
        List<View> views = factory.getMarqueeViews();
        List<Object> datas = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClickListener(v, datas.get(position), position);
            });
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
        if (flipping) startFlipping();
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        getInAnimation().setDuration(animDuration);
        getOutAnimation().setDuration(animDuration);
    }

    public void setAnimDuration(long duration) {
        animDuration = duration;
        if (getInAnimation() != null) getInAnimation().setDuration(duration);
        if (getOutAnimation() != null) getOutAnimation().setDuration(duration);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void startFlipping() {
        if (getChildCount() > 1) super.startFlipping();
    }
}
