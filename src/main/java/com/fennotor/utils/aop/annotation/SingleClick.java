/*
 * Marks a method whose repeat calls on the same view within value milliseconds are dropped;
 * runtime retention keeps the mark readable while the app runs.
 */
package com.fennotor.utils.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防止重复点击：同一控件在 value 毫秒内的再次点击被忽略
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000;
}
