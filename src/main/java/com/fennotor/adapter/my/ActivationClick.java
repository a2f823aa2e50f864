/*
 * Click listener for a coupon row's status button that drops rapid repeat clicks before passing
 * the row's coupon to the adapter's activation listener. onClick builds a join point from a static
 * part prepared once when the class loads. onClickAdvice then finds the clicked View among the
 * join point's arguments and reads the SingleClick annotation from the reflected onClick method.
 * It runs onClickBody only when the aspect's fast-double-click check returns false. The adapter
 * and coupon are captured at bind time, so each instance stays tied to one row.
 */
package com.fennotor.adapter.my;

import android.view.View;

import com.fennotor.bean.train.ShopCouponBean;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.aop.aspect.SingleClickAspect;
import com.vise.log.ViseLog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class ActivationClick implements View.OnClickListener {

    /**
     * The adapter's listener field is read at click time, not here, so a listener set after
     * binding still receives the click.
     */
    final  MyCouponAdapter    adapter ;
    final        ShopCouponBean       item ;

    ActivationClick(MyCouponAdapter            adap, ShopCouponBean shopCouponBea) {
        adapter = adap;
        item = shopCouponBea;
    }

    @Override
    @SingleClick
    public void onClick(View v) {

        // The join point records this listener as both this and target, and the clicked view as
        // its only argument, which onClickAdvice scans for.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this,v,joinPoint,SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart joinPointStaticPart ;

    static {
        // Runs on class load so joinPointStaticPart is set before any onClick; otherwise makeJP
        // would receive a null static part.
        ajc$static();
    }

    private static void ajc$static() {
        Factory factory = new Factory("MyCouponAdapter.java", ActivationClick.class);
        // the declaring type is resolved by name, so it must be this class
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fennotor.adapter.my.ActivationClick", "android.view.View", "v", "", "void"), 52);
    }

    private static final void onClickAdvice(ActivationClick activationClick, View v, JoinPoint joinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint joinPoint1) {
        View view = null;
        for (Object o : joinPoint1.getArgs()) {
            if (o instanceof View) {
                view = (View) o;
                break;
            }
        }
        // No View among the arguments means the click is dropped without logging.
        if (view == null) {
            return;
        }
        MethodSignature forName = (MethodSignature) joinPoint1.getSignature();
        Method methodOor = forName.getMethod();
        // If the method cannot be resolved or lacks the annotation, the body never runs and
        // nothing is logged.
        if (methodOor != null && methodOor.isAnnotationPresent(SingleClick.class)) {
            SingleClick singleClick = methodOor.getAnnotation(SingleClick.class);
            if (!SingleClickAspect.ajc$inlineAccessMethod$com_fennotor_utils_aop_aspect_SingleClickAspect$com_fennotor_utils_aop_aspect_SingleClickUtil$isFastDoubleClick(view, singleClick.value())) {
                onClickBody(activationClick, v,joinPoint1);
                ViseLog.d("aroundJoinPoint" + "  不拦截");
            } else {
                ViseLog.d("SingleClickAspect", "快速点击拦截");
            }
        }
    }
    private static final void onClickBody(ActivationClick addMemberClick, View v, JoinPoint joinPoint) {
        // The adapter's listener is dereferenced without a null check, so it must be set before
        // the user can tap.
        addMemberClick.adapter.listener.onClickActivation(addMemberClick.item);
    }
}
