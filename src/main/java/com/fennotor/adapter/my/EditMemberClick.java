/*
 * Click listener for a member row's edit area that sends the row's parent record to the adapter's
 * edit-member listener, filtering out fast repeat clicks. onClick packages the click as a join
 * point from a static part built once at class load. onClickAdvice extracts the View argument and
 * looks up the SingleClick annotation through the reflected onClick. It calls onClickBody only
 * when the aspect's fast-double-click check, given the view and the annotation's value, returns
 * false. The adapter and item are fixed when the listener is created during binding.
 */
package com.fennotor.adapter.my;

import android.view.View;

import com.fennotor.bean.family.FamilyListBean;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.aop.aspect.SingleClickAspect;
import com.vise.log.ViseLog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class EditMemberClick implements  View.OnClickListener {

    final  MemberParentAdapter   adapter ;
    /**
     * The record of the row this listener was bound to; a rebind creates a new listener rather
     * than updating this one.
     */
    final  FamilyListBean.ParentsBean item;
    EditMemberClick(MemberParentAdapter  adap, FamilyListBean.ParentsBean parentsBea) {
        adapter = adap;
        item = parentsBea;
    }

    @Override
    @SingleClick
    public void onClick(View v) {

        // this serves as both this and target; v is the only argument and is what the advice later
        // finds.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);

        onClickAdvice( this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart joinPointStaticPart ;
    static {
        // Must run before the first click so the shared static part is not null.
        ajc$static();
    }

    private static void ajc$static() {
        Factory factory = new Factory("MemberParentAdapter.java", EditMemberClick.class);
        // the declaring type is resolved by name, so it must be this class
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fennotor.adapter.my.EditMemberClick", "android.view.View", "v", "", "void"), 64);

    }
    private static final void onClickBody(EditMemberClick editMemberClick, View v, JoinPoint joinPoint) {
        // editMemberListener is used without a null check, so setEditMemberListener must be called
        // before rows can be tapped.
        editMemberClick.adapter.editMemberListener.edit(editMemberClick.item);
    }

    private static final void onClickAdvice(EditMemberClick addMemberClick, View v, JoinPoint joinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint joinPoint1) {
        View view = null;
        for (Object o : joinPoint1.getArgs()) {
            if (o instanceof View) {
                view = (View) o;
                break;
            }
        }
        // A click with no View argument is dropped and not logged.
        if(view == null){
            return;
        }

        MethodSignature forName = (MethodSignature) joinPoint1.getSignature();
        Method methodOor = forName.getMethod();
        // A missing method or missing annotation means neither the body nor either log line runs.
        if (methodOor != null && methodOor.isAnnotationPresent(SingleClick.class)) {
            SingleClick singleClick = methodOor.getAnnotation(SingleClick.class);
            if (!SingleClickAspect.ajc$inlineAccessMethod$com_fennotor_utils_aop_aspect_SingleClickAspect$com_fennotor_utils_aop_aspect_SingleClickUtil$isFastDoubleClick(view, singleClick.value())) {
                onClickBody(addMemberClick, v,joinPoint1);
                ViseLog.d("aroundJoinPoint" + "  不拦截");
            } else {
                ViseLog.d("SingleClickAspect", "快速点击拦截");
            }
        }
    }
}
