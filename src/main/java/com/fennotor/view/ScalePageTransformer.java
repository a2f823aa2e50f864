/*
 * Shrinks ViewPager pages as they move away from the center, from full size down to 0.86. The
 * scale is linear in the page's position.
 */
package com.fennotor.view;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
	public static final float MAX_SCALE = 1.0f;
	public static final float MIN_SCALE = 0.86f;
	@Override
	public void transformPage(View page, float position) {
		// Clamping keeps pages more than one width away at MIN_SCALE.
		if (position < -1f) {
			position = -1f;
		} else if (position > 1f) {
			position = 1f;
		}
		float tempScale = 0;
		if(position < 0){
		   tempScale = position + 1;
		}else{
		   tempScale = 1 - position;
		}
		// Position -0.5 gives tempScale 0.5, so 0.14 × 0.5 + 0.86 = 0.93. Position 0 gives 1.0.
		float scaleValue = (MAX_SCALE - MIN_SCALE) * tempScale + MIN_SCALE;
		page.setScaleX(scaleValue);
		page.setScaleY(scaleValue);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			ViewParent parent = page.getParent();
			parent.requestLayout();
		}
	}
}
