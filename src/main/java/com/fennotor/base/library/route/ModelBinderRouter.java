/*
 * Runtime-retained annotation on a type that names the DataBinder class used to bind model data to
 * a view delegate.
 */
package com.fennotor.base.library.route;

import com.fennotor.base.library.databinder.DataBinder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据绑定到的界面 Delegate 注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModelBinderRouter  {
    /**
     * Runtime retention lets this class be read by reflection.
     */
    Class<? extends DataBinder> value();
}
