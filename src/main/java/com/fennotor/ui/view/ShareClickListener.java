/*
 * Handles the course detail page's title-bar button, letting a click through only when it is not
 * too soon after the last one. Each click is packaged as an AspectJ join point and passed, with
 * SingleClickAspect's singleton, to handleClick. handleClick finds the clicked View, reads the
 * interval from the SingleClick annotation on onClick, and opens the share dialog only when the
 * aspect's fast-click check passes. The static join point descriptor is built once in the class
 * initializer, before any click. Share choices made in the dialog go to ShareMediaListener, which
 * reaches the page's data through delegate.
 */
package com.fennotor.ui.view;

import android.view.View;

import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.aop.aspect.SingleClickAspect;
import com.vise.log.ViseLog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {
    /**
     * Page whose activity hosts the dialog and whose course data the share listener reads when a
     * target is chosen.
     */
    final TrainCourseDetailDelegate delegate;

    ShareClickListener(TrainCourseDetailDelegate trainCourseDetailDelegate) {
        delegate = trainCourseDetailDelegate;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // 交给 SingleClickAspect 过滤快速点击
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // handleClick reads the arguments and the method signature from the ProceedingJoinPoint
        // view of this same join point object.
        handleClick(this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 显示分享弹窗
     */
    private static final void showShareDialog(ShareClickListener shareClickListener, View v) {
        // The dialog's listener holds a reference back to this object, so each share choice can
        // reach delegate and its course bean.
        ShareDialog shareDialog = new ShareDialog.Builder(shareClickListener.delegate.getActivity(), 3).setShareListener(new ShareMediaListener(shareClickListener)).creat();
        shareDialog.show();
    }


    static {
        // Runs once when the class loads, so clickJoinPoint is set before the first onClick calls
        // makeJP with it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TrainCourseDetailDelegate.java",
                ShareClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fennotor.ui.view.ShareClickListener", "android.view.View", "v", "", "void"),
                72);
    }


    /**
     * Describes onClick as a method-execution join point; it must be non-null when onClick runs,
     * which the static initializer guarantees.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static final void handleClick(ShareClickListener shareClickListener, View v, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) { //通过方法参数来找到View

        Object[] args = proceedingJoinPoint.getArgs();

        View view = null;

        // Takes the first View among the join point's arguments; for onClick(v) that is v itself,
        // so view and v are the same object.
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }

        if (view == null) return;

        //获得注解值
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = signature.getMethod();

        // If the Method cannot be resolved, or it lacks SingleClick, nothing happens, so a click
        // without the annotation never opens the dialog.
        if (method == null) return;

        if (method != null && method.isAnnotationPresent(SingleClick.class)) {    //通过SingleClick注解拿到点击间隔
            SingleClick singleClick = method.getAnnotation(SingleClick.class);
            long annotationValue = singleClick.value();
            // The aspect's check receives the clicked view and the annotation's interval, and its
            // result alone decides whether the dialog opens or the click is only logged.
            boolean isFastDoubleClick = SingleClickAspect.ajc$inlineAccessMethod$com_fennotor_utils_aop_aspect_SingleClickAspect$com_fennotor_utils_aop_aspect_SingleClickUtil$isFastDoubleClick(view, annotationValue);    //判断两次点击是否太快
            if (!isFastDoubleClick) {    //判断是否是快速双击

                showShareDialog(shareClickListener, v);
                ViseLog.d("aroundJoinPoint  不拦截");

            } else {
                ViseLog.d("SingleClickAspect", "快速点击拦截");
            }
        }
    }
}
