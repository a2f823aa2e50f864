/*
 * Click listener for the add-member row that forwards the tap to the adapter's edit-member
 * listener unless it is a fast repeat click. onClick wraps the click in a join point built from a
 * class-wide static part and hands it to onClickAdvice. onClickAdvice locates the View argument,
 * checks the SingleClick annotation on the reflected onClick, and asks the aspect whether this is
 * a fast double click. Only a false answer reaches onClickBody, which calls add().
 */
package com.fennotor.adapter.my;

import android.view.View;

import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.aop.aspect.SingleClickAspect;
import com.vise.log.ViseLog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class AddMemberClick implements View.OnClickListener {

    /**
     * Kept so the listener is looked up at click time rather than when this object is created.
     */
    final  MemberParentAdapter   adapter ;
    AddMemberClick(MemberParentAdapter membera) {
        adapter = membera;
    }
    @Override
    @SingleClick
    public void onClick(View v) {

        // The view passed here becomes the single argument that onClickAdvice searches for.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);

        onClickAdvice( this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart joinPointStaticPart ;
   static {
       // Fills joinPointStaticPart once per class load; every onClick reuses it.
       ajc$static();
   }

 private static void ajc$static() {
    Factory factory = new Factory("MemberParentAdapter.java", AddMemberClick.class);
    // the declaring type is resolved by name, so it must be this class
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fennotor.adapter.my.AddMemberClick", "android.view.View", "v", "", "void"), 57);

    }

    private static final void onClickBody(AddMemberClick addMemberClick, View v, JoinPoint joinPoint) {
        // No row data is passed; add() takes no arguments.
        addMemberClick.adapter.editMemberListener.add();
    }

    private static final void onClickAdvice(AddMemberClick addMemberClick, View v, JoinPoint joinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint joinPoint1) {
        View view = null;
        for (Object o : joinPoint1.getArgs()) {
            if (o instanceof View) {
                view = (View) o;
                break;
            }
        }
        // Without a View argument the click is silently ignored.
        if(view == null){
            return;
        }
        MethodSignature forName = (MethodSignature) joinPoint1.getSignature();
        Method methodOor = forName.getMethod();
        if (methodOor != null && methodOor.isAnnotationPresent(SingleClick.class)) {
            SingleClick singleClick = methodOor.getAnnotation(SingleClick.class);
            // A true result from the check skips the body and only logs the interception.
            if (!SingleClickAspect.ajc$inlineAccessMethod$com_fennotor_utils_aop_aspect_SingleClickAspect$com_fennotor_utils_aop_aspect_SingleClickUtil$isFastDoubleClick(view, singleClick.value())) {
                onClickBody(addMemberClick, v,joinPoint1);
                ViseLog.d("aroundJoinPoint" + "  不拦截");
            } else {
                ViseLog.d("SingleClickAspect", "快速点击拦截");
            }
        }
    }
}
