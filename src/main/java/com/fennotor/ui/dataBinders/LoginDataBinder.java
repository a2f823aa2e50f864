/*
 * Implements DataBinder pairing LoginDelegate with LoginBean; notifyModelChange has an empty body,
 * so it changes nothing.
 */
package com.fennotor.ui.dataBinders;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.bean.login.LoginBean;
import com.fennotor.ui.view.LoginDelegate;

public class LoginDataBinder implements DataBinder<LoginDelegate, LoginBean> {
    @Override
    public void notifyModelChange(LoginDelegate dataView, LoginBean model) {
    }
}
