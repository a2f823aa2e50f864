/*
 * Shows a tool screen whose click handler either opens other pages or switches the delegate's top
 * section, while its right-hand image opens a share dialog. The dialog reports the chosen
 * SHARE_MEDIA value. For the two WeChat targets, the handler forwards the same title, description
 * and link to ShareUtil.
 */
package com.fennotor.ui.activity.darennew;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.courselist.CourseDayActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.LockFansToolDelegate;
import com.fennotor.utils.other.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ViewBinderRouter(dataBinder = {}, viewDelegate = LockFansToolDelegate.class)
public class LockFansToolActivity extends BaseActivity<LockFansToolDelegate> implements View.OnClickListener {


    // Starts the activity with no extras.
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, LockFansToolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.iv_go_day, R.id.iv_go_rice, R.id.iv_type_day, R.id.iv_type_rice, R.id.iv_type_luck);
        getViewDelegate().setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new dialog on each tap, and its listener runs with the chosen media.
                new ShareDialog.Builder(LockFansToolActivity.this, 2).setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA share_media) {
                        // Only WEIXIN and WEIXIN_CIRCLE are handled. Any other media does nothing.
                        switch (share_media) {
                            case WEIXIN:
                                // Both cases share the same text and the link built from
                                // BASE_SHARE_HOST plus getFansCourse. Only the media differs.
                                ShareUtil.getInstance(LockFansToolActivity.this).shareWeb(LockFansToolActivity.this, SHARE_MEDIA.WEIXIN, "【行知宝•锁粉神器】- 分享锁粉，锁定长久收益！", "立即使用“每日一课”、“免费拿大米”和“抽奖”，体验为妈妈定制的锁粉工具！", RelyConfig.BASE_SHARE_HOST + "getFansCourse", "");
                                break;
                            case WEIXIN_CIRCLE:
                                ShareUtil.getInstance(LockFansToolActivity.this).shareWeb(LockFansToolActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, "【行知宝•锁粉神器】- 分享锁粉，锁定长久收益！", "立即使用“每日一课”、“免费拿大米”和“抽奖”，体验为妈妈定制的锁粉工具！", RelyConfig.BASE_SHARE_HOST + "getFansCourse", "");
                                break;
                        }
                    }
                }).creat().show();
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
    }

    @Override
    public void onClick(View v) {
        // The two go buttons start other screens. The three type buttons only switch the
        // delegate's top state to 0, 1 or 2.
        switch (v.getId()) {
            case R.id.iv_go_day:
                CourseDayActivity.newInstance(this, 0, "", 12L);
                break;
            case R.id.iv_go_rice:
                // Opens the page at BASE_SHARE_HOST plus gameXZD inside WebViewActivity.
                WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "gameXZD");
                break;
            case R.id.iv_type_day:
                getViewDelegate().updateTopStaus(0);
                break;
            case R.id.iv_type_rice:
                getViewDelegate().updateTopStaus(1);
                break;
            case R.id.iv_type_luck:
                getViewDelegate().updateTopStaus(2);
                break;
        }
    }
}
