/*
 * Holds the single aspect instance returned by aspectOf, and exposes the package-private
 * SingleClickUtil.isFastDoubleClick through a public static method, so code outside this package
 * can ask whether a click came too soon.
 */
package com.fennotor.utils.aop.aspect;

import android.view.View;

import org.aspectj.lang.annotation.Aspect;

/**
 * @SingleClick 的切面。代码已织入（onClick 里调用 aspectOf() 与下面的内联访问方法），
 * 这里只提供织入代码所调用的成员
 */
@Aspect
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean ajc$inlineAccessMethod$com_fennotor_utils_aop_aspect_SingleClickAspect$com_fennotor_utils_aop_aspect_SingleClickUtil$isFastDoubleClick(View view, long interval) {
        return SingleClickUtil.isFastDoubleClick(view, interval);
    }
}
