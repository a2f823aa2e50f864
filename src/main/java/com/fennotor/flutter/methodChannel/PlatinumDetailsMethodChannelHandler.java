/*
 * Lets Flutter start a native rename of a team. A changeNameCallBack call opens an edit dialog
 * seeded with the current name, and confirming it sends the new name to the server. The channel
 * result is held until that request finishes. On success the dialog closes and the new name goes
 * back to Dart; on error a toast shows the message and the dialog stays open.
 */
package com.fennotor.flutter.methodChannel;

import android.app.Activity;
import android.app.Dialog;

import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 *  铂金详情页
 */
public class PlatinumDetailsMethodChannelHandler {

    /**
     * Dart must invoke changeNameCallBack on a channel with this exact name.
     */
    public static final String CHANNEL_PLATINUM_DETAILS = "changeName-callBack";
    private MethodChannel channel;

    public PlatinumDetailsMethodChannelHandler(Activity activity, io.flutter.embedding.engine.FlutterEngine flutterEngine) {
        channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_PLATINUM_DETAILS);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "changeNameCallBack":

                        // The call's argument is taken as one string, the current team name; an
                        // argument of any other type throws ClassCastException at this cast.
                        String teamName = (String)call.arguments();

                        // The dialog opens on the activity MainApplication reports, not on the
                        // activity given to the constructor.
                        DialogManager.showPlatinumCommunityNicknNameEditTipDialog(MainApplication.getActivity(), teamName, new DialogInter.OnClickListeners2() {
                            @Override
                            public void onClick(Dialog dialog, String name) {
                                // The dialog and the pending result are passed along so both can
                                // be finished after the server answers; each confirm sends a new
                                // request.
                                updatePlatinumTeamInfo(dialog, name,result);
                            }
                        });

                        break;
                }
            }
        });
    }

    /**
     * 修改铂金群信息
     */
    private void updatePlatinumTeamInfo(Dialog dialog, String teamName, final MethodChannel.Result methodChannelResult) {
        RequestParams params = new RequestParams();
        params.addParams("teamName", teamName);
        // This handler instance is passed as the first argument of the request.
        URLRequest.getUrlRequest().updatePlatinumTeamInfo(PlatinumDetailsMethodChannelHandler.this, params, new ResponseCallback<MessageResponseBody<String>>(false) {

            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(MessageResponseBody<String> messageResponseBody) {
                // Only a non-null body closes the dialog and completes the Dart call with the name
                // the user entered; a null body leaves both open.
                if (messageResponseBody != null) {
                    dialog.dismiss();
                    methodChannelResult.success(teamName);
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the message is toasted on the current activity. The dialog stays open
                // for another try, and the Dart call is not answered here.
                ToastUtils.showToast(AppManager.getInstance().currentActivity(), e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
