/*
 * Class-level annotation kept at runtime so reflection can read which delegate class and which
 * data binder classes a screen declares.
 */
package com.fennotor.base.library.route;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.base.library.view.IDelegate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 界面（Activity/Fragment）绑定的 Delegate 与 DataBinder 注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewBinderRouter {
    /**
     * Defaults to none, so only viewDelegate is required.
     */
    Class<? extends DataBinder>[] dataBinder() default {};

    Class<? extends IDelegate> viewDelegate();
}
