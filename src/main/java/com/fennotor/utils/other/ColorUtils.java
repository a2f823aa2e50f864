/*
 * Turns a color string such as "#RRGGBB" into an ARGB int with Color.parseColor, returning 0 for
 * empty or unparseable input.
 */
package com.fennotor.utils.other;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {
    public static int stringToIntType(String color){
        if(!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
