package com.fennotor.base.presenter;

import android.os.Bundle;
import android.view.View;

import com.fennotor.app.MainApplication;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.comm.WebUrl;

/**
 * Loads data once, only after the view exists and the fragment is visible.
 */
public abstract class LazyloadFragment<T extends LazyloadDelegate> extends BaseFragment<T>  {

    private boolean isInitView = false;
    private boolean isVisible = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        isInitView = true;
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
            fragmentVisibleHint();
        } else {
            isVisible = false;
        }

    }

    private void isCanLoadData() {
        // Checked when visibility arrives and again once the view is created, so a hint that comes
        // before onViewCreated still loads. Both flags reset afterwards, so loading repeats only
        // after the view is recreated and shown again.
        if (isInitView && isVisible) {
            lazyLoad();
            getViewDelegate().lazyLoad();
            isInitView = false;
            isVisible = false;
        }
    }

    /**
     * 页面对用户可见时回调
     */
    protected void fragmentVisibleHint() {
    }

    protected void lazyLoad() {
    }

    /**
     * Requires logged-in user info. Non-experts are sent to the share web page with their token,
     * and false is returned.
     */
    protected boolean isMotherID(){
        if (MainApplication.getUserInfo().getExpert()==1){
            return true;
        }else {
            WebUrl.switchToKoiShareWeb(getActivity(),"equities?es=1&token="+MainApplication.getToken(),"");
            return false;
        }
    }}
