/*
 * Fades views in and out with the view's property animator.
 */
package com.fennotor.utils.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 淡入显示、淡出隐藏
 */
public class AnimationUtil {

    public static void visibleAnimate(View view, long duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 so the fade always starts transparent. The listener is cleared so
        // one left by goneAnimate cannot hide the view again when this fade ends.
        view.animate().alpha(1f).setDuration(duration).setListener(null);
    }

    /**
     * 淡出后设为 GONE，再通知 listener
     */
    public static void goneAnimate(View view, long duration, AnimatorListenerAdapter listener) {
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // Alpha goes back to 1 so a later plain VISIBLE is not invisible. The listener is
                // dropped so later animations on this view do not rerun this end handler.
                view.setAlpha(1f);
                view.animate().setListener(null);
                if (listener != null)
                    listener.onAnimationEnd(animation);
            }
        });
    }
}
