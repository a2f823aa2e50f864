/*
 * Shows an invite screen: on setup it fetches invite data from the server, hands it to the view
 * delegate, and tracks which poster the pager shows. All four buttons read that fetched bean, so
 * they do nothing until the first fetch succeeds. Inviting shares a link built from the invite
 * code through a share dialog. The rule button opens the bonus rule image in a web view. Saving
 * asks the server to combine the selected poster with the QR code and then downloads the result.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.daren.DarenInviteBean;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.DarenInviteDelegate;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ShareUtil;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ViewBinderRouter(dataBinder = {}, viewDelegate = DarenInviteDelegate.class)
public class DarenInviteActivity extends BaseActivity<DarenInviteDelegate> implements View.OnClickListener {
    // Invite data from the last successful fetch; it stays null until then, which is what the
    // guard in onClick checks.
    private DarenInviteBean darenInviteBean;
    // URL of the poster the pager currently shows, sent as sharePicUrl when saving; it starts as
    // the first entry of the pics array and then follows page changes.
    private String selectUrl;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, DarenInviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_copy, R.id.tv_invite, R.id.tv_rule, R.id.tv_save_img);
        getViewDelegate().getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Pager positions index straight into the pics array, so position 2 picks the
                // third poster URL.
                selectUrl = darenInviteBean.getPics()[position];
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Loads the invite data once at setup; the analytics event is sent right away without
        // waiting for the response.
        expertWeChatShare();
        MobclickAgent.onEvent(this, "get_team");
    }

    @Override
    public void onClick(View view) {
        // Every button depends on the fetched bean, so clicks before the data arrives are ignored.
        if (darenInviteBean == null) return;
        switch (view.getId()) {
            case R.id.tv_copy://复制
                FileUtils.copyCode(darenInviteBean.getInviteCode(), this);
                break;
            case R.id.tv_invite://邀请
                // Builds a share dialog of type 11; only a WeChat choice is handled, and any other
                // platform falls through the switch with no share.
                ShareDialog.Builder builder11 = new ShareDialog.Builder(this, 11);
                ShareDialog dialog11 = builder11.setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA share_media) {
                        switch (share_media) {
                            case WEIXIN:
                                // The link is the share host plus the invite code, e.g. code AB12
                                // gives BASE_SHARE_HOST + equities?es=1&code=AB12; title,
                                // description and thumbnail come from the bean.
                                ShareUtil.getInstance(DarenInviteActivity.this).shareWeb(DarenInviteActivity.this, SHARE_MEDIA.WEIXIN, darenInviteBean.getInviteTitle(), darenInviteBean.getInviteDesc(),
                                        RelyConfig.BASE_SHARE_HOST + "equities?es=1&code=" + darenInviteBean.getInviteCode(), darenInviteBean.getInvitePicUrl());
                                break;
                        }
                    }
                }).creat();
                dialog11.show();
                break;
            case R.id.tv_rule://奖励规则
                // The rule image URL is concatenated into the img query parameter as is, followed
                // by a fixed title meaning reward rules.
                WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "imgview?img=" + darenInviteBean.getBonusRuleUrl() + "&title=奖励规则");
                break;
            case R.id.tv_save_img://保存到本地
                createShareExpertIcon();
                break;
        }
    }

    private void expertWeChatShare() {
        RequestParams params = new RequestParams();
        // Sends empty params; the progress indicator is shown in onStart and hidden both in
        // onError and in onFinish.
        getRequest().expertWeChatShare(this, params, new ResponseCallback<DarenInviteBean>() {
            @Override
            public void onStart(Request<DarenInviteBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(DarenInviteBean darenInviteBean) {
                if (darenInviteBean != null) {
                    DarenInviteActivity.this.darenInviteBean = darenInviteBean;
                    // The bean is stored even without pictures, but the view is filled and
                    // selectUrl set only when at least one picture exists; otherwise selectUrl
                    // stays null.
                    if (darenInviteBean.getPics() != null && darenInviteBean.getPics().length > 0) {
                        selectUrl = DarenInviteActivity.this.darenInviteBean.getPics()[0];
                        getViewDelegate().setData(DarenInviteActivity.this.darenInviteBean);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                toast(error.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    // Asks the server for a share image built from the selected poster and the bean's QR code
    // path, then downloads the returned image URL to local storage.
    private void createShareExpertIcon() {
        RequestParams params = new RequestParams();
        params.addParams("sharePicUrl", selectUrl);
        params.addParams("qrCodePath", darenInviteBean.getQrCodePath());
        getRequest().createShareExpertIcon(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean koiShareBean) {
                if (null != koiShareBean) {
                    DownloadSaveImg.getInstance().donwloadImgToLocal(DarenInviteActivity.this, koiShareBean.getShareImageUrl(), new DownloadSaveImg.downImageListener() {
                        @Override
                        public void onFinish(String path) {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }

            @Override
            public void onError(ApiException error) {
                toast(error.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
