/*
 * Screen for editing the nickname; it is opened for a result with the NICKNAME_ASK request code.
 * On save it sends a non-empty name to the server. On success it updates the cached user, returns
 * the name to the caller and closes; on failure it shows the error and stays open.
 */
package com.fennotor.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.fennotor.ui.view.NicknameDelagate;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {}, viewDelegate = NicknameDelagate.class)
public class NicknameActivity extends BaseActivity<NicknameDelagate> implements View.OnClickListener {

    // The Fragment version starts through the fragment, so the result comes back to that fragment
    // rather than to its host activity.
    public static void newInstance(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), NicknameActivity.class);
        fragment.startActivityForResult(intent,EventConstants.NICKNAME_ASK);
    }

    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, NicknameActivity.class);
        activity.startActivityForResult(intent,EventConstants.NICKNAME_ASK);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_save);
    }

    @Override
    public void onClick(View v) {
        // The view id is not checked because tv_save is the only view registered with this
        // listener.
        String nickName = getViewDelegate().getNickName();
        // An empty nickname shows a hint toast and sends no request.
        if(TextUtils.isEmpty(nickName)){
            toast(getRes().getString(R.string.point_nickname_message));
            return;
        }
        updateNickName(nickName);
    }

    private void updateNickName(String name){
        getRequest().updateNickName(this, name, new ResponseCallback<Integer>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer response) {
                toast(getRes().getString(R.string.update_nickname));
                //修改本地用户名
                UserInfo user = MainApplication.getUserInfo();
                if(user != null){
                    user.setNickname(name);
                    SPUtils.put(NicknameActivity.this, "UserInfo", GsonUtil.toJson(user));
                }

                // Returns the new name under the "nickName" extra with RESULT_OK, then closes the
                // screen.
                Intent intent = new Intent();
                intent.putExtra("nickName",name);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the screen stays open with the typed name, so the user can save
                // again.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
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
