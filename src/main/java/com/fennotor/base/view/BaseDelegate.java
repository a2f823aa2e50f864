/*
 * Adds view helpers to AppDelegate: status bar tinting, inflation, toasts, and setters that look a
 * view up by id through get() and change its text, visibility or colour. It also has a login check
 * and null-tolerant hooks for the marquee and share-logo widgets. Every helper acts on the hosting
 * activity returned by getActivity().
 */
package com.fennotor.base.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotor.app.MainApplication;
import com.fennotor.base.library.view.AppDelegate;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.login.LoginActivity;
import com.fennotor.utils.other.ColorUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.StatusBarUtils;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.fennotor.view.widget.other.CustomShareLogoView;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseDelegate extends AppDelegate {

    protected Res getRes() {
        return Res.getRes();
    }

    protected void setStatusBarColor(int color){
        // Uses a fixed default alpha of 112. Callers that want the colour unchanged pass 0 to the
        // overload, as TitleDelegate.setWhiteToolBar does.
        setStatusBarColor(color,112);
    }

    protected void setStatusBarColor(int color,int statusBarAlpha){
        StatusBarUtil.setColor(getActivity(), color, statusBarAlpha);
    }

    @Deprecated
    protected int statusBarLightMode(){
       return StatusBarUtils.StatusBarLightMode(getActivity());
    }


    /**
     * TitleDelegate calls this with a null parent and false, so the returned view is not attached
     * and the caller adds it itself.
     */
    protected View inflate(int  hearView, ViewGroup ft_content, boolean iss) {
        return LayoutInflater.from(getActivity()).inflate(hearView, ft_content, iss);
    }

    public void toast(String msg) {
        // Null or empty messages are dropped without showing anything.
        if (!TextUtils.isEmpty(msg))
        ToastUtils.showToast(getActivity(), msg);
    }

    protected void setText(int resId, String s) {
        // A null or empty value clears the TextView rather than leaving its old text. The view
        // with resId must be a TextView, or the cast fails.
        if (!TextUtils.isEmpty(s)){
            ((TextView) get(resId)).setText(s);
        }else {
            ((TextView) get(resId)).setText("");
        }
    }
    protected void setText(int resId, CharSequence s) {
        if (!TextUtils.isEmpty(s)){
            ((TextView) get(resId)).setText(s);
        }else {
            ((TextView) get(resId)).setText("");
        }
    }

    protected void setGone(int resId, boolean iss) {
        get(resId).setVisibility(iss ? View.VISIBLE : View.GONE);
    }

    protected void setVisiable(int resId, boolean iss) {
        get(resId).setVisibility(iss ? View.VISIBLE : View.INVISIBLE);
    }

    protected void setBackGroundColor(int resIdView, String color) {
        get(resIdView).setBackgroundColor(ColorUtils.stringToIntType(color));
    }

    protected void setTextViewColor(int resIdView, int color) {
        ((TextView) get(resIdView)).setTextColor(getRes().getColor(color));
    }

    public boolean isUserInfo() {
        // Login gate: with no user info it opens LoginActivity and returns false, so callers
        // should stop their action on false.
        if (MainApplication.getUserInfo() == null) {
            LoginActivity.newInstance(getActivity());
            return false;
        } else {
            return true;
        }
    }

    protected void onBackPressed() {
        // TitleDelegate's back arrow calls this, so a subclass can override it to change back
        // behaviour.
        getActivity().finish();
    }

    protected int dipTopx (int dpValue){

        return DisplayUtil.dip2px(getActivity(),dpValue);
    }
    public void  getNoticeDtoList(CustomMarqueeView marquee_view,int system){
        if (marquee_view==null){
            return;
        }
        // The marquee loads notices for the given system value and reports through onShowFlag
        // whether any exist. The view is hidden (GONE) when the flag is false.
        marquee_view.getNoticeDtoList(system, new CustomMarqueeView.onResultDataListener() {
            @Override
            public void onShowFlag(boolean flag) {
                marquee_view.setVisibility(flag?View.VISIBLE:View.GONE);
            }
        });

    }

    public void  getPositionShareInfo(CustomShareLogoView view,int position){
        if (view!=null){
            view.getPositionShareInfo(position);
        }

    }

}
