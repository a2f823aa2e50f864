/*
 * Finds the routing annotation for a presenter class by walking up its superclass chain, then
 * builds the declared delegate and data binders through their no-argument constructors. The result
 * of find feeds newDelegate and newDataBinders, and every failure is reported as
 * IllegalStateException.
 */
package com.fennotor.base.library.presenter;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.library.view.IDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取 Presenter 类（或其父类）上的 @ViewBinderRouter，并实例化其中声明的类
 */
final class PresenterRouter {

    private PresenterRouter() {
    }

    static ViewBinderRouter find(Class<?> presenterClass) {
        // The nearest annotated class wins, so a subclass annotation takes precedence over a
        // parent's; the loop ends once getSuperclass returns null above Object.
        for (Class<?> c = presenterClass; c != null; c = c.getSuperclass()) {
            ViewBinderRouter router = c.getAnnotation(ViewBinderRouter.class);
            if (router != null)
                return router;
        }
        throw new IllegalStateException(presenterClass.getName() + " has no @ViewBinderRouter");
    }

    /**
     * The cast is unchecked, so a mismatch between the caller's T and the annotated delegate class
     * shows up as ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    static <T extends IDelegate> T newDelegate(ViewBinderRouter router) {
        return (T) newInstance(router.viewDelegate());
    }

    static List<DataBinder> newDataBinders(ViewBinderRouter router) {
        List<DataBinder> binders = new ArrayList<>();
        // Binders are created in array order; an empty array gives an empty list.
        for (Class<? extends DataBinder> c : router.dataBinder())
            binders.add(newInstance(c));
        return binders;
    }

    private static <C> C newInstance(Class<C> c) {
        try {
            java.lang.reflect.Constructor<C> constructor = c.getDeclaredConstructor();
            // setAccessible lets non-public no-argument constructors be used; a class without one
            // fails with NoSuchMethodException, which is wrapped below.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + c.getName(), e);
        }
    }
}
