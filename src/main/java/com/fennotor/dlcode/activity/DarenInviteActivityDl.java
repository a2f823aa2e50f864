/*
 * Runs the invite page: when it opens it fetches a DarenInviteBean, whose pics array fills the
 * view pager, and selectUrl follows the picture on screen. The buttons copy the share title, share
 * a WeChat link built from the invite code, open the reward-rule page, step through the pictures,
 * or save an image. Saving sends the current picture and the QR code path to the server and
 * downloads the image URL it returns. All clicks are ignored until the bean has loaded.
 */
package com.fennotor.dlcode.activity;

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
import com.fennotor.dlcode.view.DarenInviteDelegateDl;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ShareUtil;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 达人邀请
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = DarenInviteDelegateDl.class)
public class DarenInviteActivityDl extends BaseActivity<DarenInviteDelegateDl> implements View.OnClickListener {

    // URL of the picture on screen: pics[0] after loading, then updated by the pager listener.
    private String selectUrl;
    // Null until expertWeChatShare succeeds; onClick returns early while it is null.
    private DarenInviteBean darenInviteBean;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, DarenInviteActivityDl.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // One listener handles all six buttons.
        getViewDelegate().setOnClickListener(this, R.id.tv_copy, R.id.tv_invite, R.id.tv_rule, R.id.tv_save_img,R.id.tv_previous,R.id.tv_next);
        getViewDelegate().getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position indexes the same pics array that was given to the view
                // through setData.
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
        expertWeChatShare();
        // Records the "get_team" analytics event each time the page is set up.
        MobclickAgent.onEvent(this, "get_team");
    }

    @Override
    public void onClick(View v) {
        // Every action needs data from the loaded bean.
        if (darenInviteBean == null) return;
        switch (v.getId()) {
            case R.id.tv_copy:
                // Copies the text the view gives as its share title.
                FileUtils.copyCode(getViewDelegate().getShareTitle(), DarenInviteActivityDl.this);
                break;
            case R.id.tv_invite:
                // Only the WEIXIN choice does anything; for invite code ABC, the link is
                // BASE_SHARE_HOST + "equities?es=1&code=ABC".
                new ShareDialog.Builder(this, 11).setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA SHARE_MEDIA) {
                        switch (SHARE_MEDIA) {
                            case WEIXIN:
                                ShareUtil.getInstance(DarenInviteActivityDl.this).shareWeb(DarenInviteActivityDl.this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, darenInviteBean.getInviteTitle(), darenInviteBean.getInviteDesc(), RelyConfig.BASE_SHARE_HOST + "equities?es=1&code=" + darenInviteBean.getInviteCode(), darenInviteBean.getInvitePicUrl());
                                break;
                            default:
                                break;
                        }
                    }
                }).creat().show();
                break;
            case R.id.tv_rule:
                // Opens the image-view web page with the bonus-rule image URL and a fixed title as
                // query parameters.
                WebViewActivity.newInstance(this, RelyConfig.BASE_SHARE_HOST + "imgview?img=" + darenInviteBean.getBonusRuleUrl() + "&title=奖励规则");
                break;
            case R.id.tv_save_img:
                // Uses selectUrl, so the saved image is built from the picture currently shown.
                createShareExpertIcon();
                break;
            case R.id.tv_next:
                // Page stepping is left to the view.
                getViewDelegate().setNext();
                break;
            case R.id.tv_previous:
                getViewDelegate().setPrevious();
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void expertWeChatShare() {
        // The request sends no parameters.
        RequestParams params = new RequestParams();
        getRequest().expertWeChatShare(this, params, new ResponseCallback<DarenInviteBean>() {
            @Override
            public void onStart(Request<DarenInviteBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(DarenInviteBean darenInviteBean) {
                if (darenInviteBean != null) {
                    DarenInviteActivityDl.this.darenInviteBean = darenInviteBean;
                    // The bean is kept even when pics is empty, which lets clicks work, but then
                    // the view is not filled and selectUrl stays unset.
                    if (darenInviteBean.getPics() != null && darenInviteBean.getPics().length > 0) {
                        selectUrl = DarenInviteActivityDl.this.darenInviteBean.getPics()[0];
                        getViewDelegate().setData(DarenInviteActivityDl.this.darenInviteBean);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // Shows the error message from the server.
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

    /**
     * 生成达人分享的icon
     * sharePicUrl		否	String	分享图片地址
     * qrCodePath		否	String	邀请二维码地址
     */
    private void createShareExpertIcon() {
        RequestParams params = new RequestParams();
        // The picture currently selected in the pager and the QR code path from the loaded bean.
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
                if (koiShareBean != null) {
                    // Downloads the composed image to local storage; both callbacks are empty, so
                    // no result is shown here.
                    DownloadSaveImg.getInstance().donwloadImgToLocal(DarenInviteActivityDl.this, koiShareBean.getShareImageUrl(), new DownloadSaveImg.downImageListener() {
                        @Override
                        public void onFinish(String absolutePath) {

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
