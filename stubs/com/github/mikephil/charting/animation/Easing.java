// Stand-in for MPAndroidChart: easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInBack = input -> {
        float s = 1.70158f;
        return input * input * ((s + 1) * input - s);
    };
}
