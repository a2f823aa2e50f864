/*
 * Screen for editing the signature; it opens with the current signature filled in and is started
 * for a result with SIGNATURE_ASK. Saving sends the text to the server. On success it updates the
 * cached user, returns the text under "signatureName" and closes; on failure it shows the error
 * and stays open.
 */
package com.fennotor.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.SignatureDelagate;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {}, viewDelegate = SignatureDelagate.class)
public class SignatureActivity extends BaseActivity<SignatureDelagate> implements View.OnClickListener {
    // The signature passed in by the caller, read once in initBasics.
    private String signatureName;
    // Both launchers put the current signature in the "signatureName" extra so the edit box opens
    // already filled.
    public static void newInstance(Fragment fragment,String signatureName) {
        Intent intent = new Intent(fragment.getActivity(), SignatureActivity.class);
        intent.putExtra("signatureName",signatureName);
        fragment.startActivityForResult(intent,EventConstants.SIGNATURE_ASK);
    }

    public static void newInstance(Activity activity,String signatureName) {
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("signatureName",signatureName);
        activity.startActivityForResult(intent,EventConstants.SIGNATURE_ASK);
    }

    @Override
    protected void initBasics() {
        // getStringExtra gives null when the caller did not set the extra, and that value goes to
        // the delegate as it is.
        signatureName = getIntent().getStringExtra("signatureName");
        getViewDelegate().setSignatureName(signatureName);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_save);
    }

    @Override
    public void onClick(View v) {
        // Unlike the nickname screen, there is no empty check here, so whatever text is in the
        // field is sent, including an empty one.
        updateSignature(getViewDelegate().getSignatureName());
    }

    public void updateSignature(String name){
        getRequest().updateSignature(this, name, new ResponseCallback<Integer>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer response) {
                toast(getRes().getString(R.string.update_signature));
                //修改我的个性签名
                UserInfo user = MainApplication.getUserInfo();
                if(user != null){
                    user.setSignature(name);
                    SPUtils.put(SignatureActivity.this, "UserInfo", GsonUtil.toJson(user));
                }

                // The saved text goes back under the same "signatureName" key the launchers use,
                // with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("signatureName",name);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the error message is shown and the screen stays open.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress from onStart is hidden here.
                hiddProcess();
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity before the base class tears it down.
        getRequest().cancelTag(this);
        super.onDestroy();
    }

}
