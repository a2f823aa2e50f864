/*
 * Hosts a web page in a WebView wrapper and turns page navigations to the custom "shaoke" scheme
 * into native screens, dialogs and uploads. The newInstance overloads put url, title and pageType
 * extras on the Intent. initBasics reads them, builds the version string and token, and hands them
 * to the delegate along with the WebViewClient and WebChromeClient fields. When the page
 * navigates, shouldOverrideUrl catches the scheme, initWebViewMutual splits the URL into an action
 * name and a parameter map, and eventDelivery runs the matching inner IWebAcion subclass. Results
 * reach the page through JavaScript calls, and login and share events arrive through
 * onMessageEvent and refresh the token or notify the page.
 */
package com.fennotor.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.aidl.MessageAidl;
import com.fennotor.base.aidl.WebViewMessage;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.activity.ActivityListActivity;
import com.fennotor.ui.activity.daren.MotherDarenActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.koi.MainKoiActivity;
import com.fennotor.ui.activity.login.LoginActivity;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.match.MatchListActivity;
import com.fennotor.ui.activity.mine.MakeMoneyActivity;
import com.fennotor.ui.activity.mine.MyRedPacketActivity;
import com.fennotor.ui.activity.source.SourceInfoFirstActivity;
import com.fennotor.ui.activity.train.TrainBusinessListActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.dialog.CameraDialog;
import com.fennotor.ui.dialog.CustomCommissionDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.WebViewDelegate;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.HtmlKit;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ShareUtil;
import com.fennotor.wxapi.WXEntryActivity;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vise.log.ViseLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.qiyi.video.svg.Andromeda;

@ViewBinderRouter(dataBinder = {}, viewDelegate = WebViewDelegate.class)
public class WebViewActivity extends BaseActivity<WebViewDelegate> implements View.OnClickListener {
    //======================行为接口==============================================
    public static final String activityInfo = "activityInfo";
    // Action names that the page writes right after head in its URL; eventDelivery matches them
    // case-sensitively and exactly, so changing a value breaks every page link that uses the old
    // text (motherdaren's value is "bmDaren", not its field name).
    public static final String gameInfo = "gameInfo";
    public static final String photoAlbum = "photoAlbum";
    public static final String scoialShare = "scoialShare";
    public static final String back = "back";
    public static final String login = "login";
    public static final String curriculumList = "curriculumList";
    public static final String organizationInfo = "organizationInfo";
    public static final String courseInfo = "courseInfo";
    public static final String koiInfo = "koiInfo";
    public static final String koiList = "koiList";
    public static final String gameList = "gameList";
    public static final String ActivityList = "ActivityList";
    public static final String backMain = "backMain";
    public static final String poster = "poster";
    public static final String rightTopTxt = "rightTopTxt";
    public static final String withdraw = "withdraw";
    public static final String motherdaren = "bmDaren";
    public static final String distributionMall = "distributionMall";
    public static final String hiddenNav = "hiddenNav";
    public static final String saveImage = "saveImage";
    public static final String toAddSupply = "toAddSupply";
    public static final String coursePoster = "coursePoster";
    public static final String toCouponList = "toCouponList";
    public static final String specialDetailsShare = "specialDetailsShare";

    //======================变量==============================================
    private static final String WEB_WEBSITE = "url";
    private static final String WEB_TITLE = "title";
    private static final String WEB_PAGE_TYPE = "pageType";
    private String mUrl;
    private String title;
    private String pageType;
    // Overwritten in initBasics with the app version code followed by random, e.g. version code 12
    // gives "1201"; the default only lasts until then.
    private String version = "01";
    private String random = "01";
    // Prefix that initWebViewMutual strips before reading the action name; its length of 9 sets
    // where the action begins.
    private String head = "shaoke://";
    // Written by PhotoAlbum from the page's "scale" parameter and read later by setPhotoAlbum when
    // the user picks a dialog option, so the most recent photo request's value wins.
    private String scale;
    // Starts empty, is filled from MainApplication in initBasics and is replaced on a login event;
    // shareCallback only calls the page while it is non-empty.
    private String token = "";
    //====================aidl定义=========================
    WebViewMessage observerMessage;


    // Sets only the url extra, so initBasics reads title and pageType as null.
    public static void newInstance(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_WEBSITE, url);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_WEBSITE, url);
        intent.putExtra(WEB_TITLE, title);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String url, String title, String pageType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_WEBSITE, url);
        intent.putExtra(WEB_TITLE, title);
        intent.putExtra(WEB_PAGE_TYPE, pageType);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The two back controls behave differently: ll_left_btn closes the screen outright, while
        // left_img first tries to step back in the page history.
        getViewDelegate().setOnClickListener(this, R.id.ll_left_btn, R.id.left_img);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                finish();
                break;
            case R.id.left_img:
                // back() returns false when the WebView has no history left; only then does the
                // activity's own back handling run.
                if (!getViewDelegate().getAgentWeb().back()) {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    protected void initBasics() {
        // The remote bridge is registered before the Intent is read, so it is attempted even when
        // there is no Intent.
        initAndromeda();
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra(WEB_WEBSITE);
            title = getIntent().getStringExtra(WEB_TITLE);
            pageType = getIntent().getStringExtra(WEB_PAGE_TYPE);
            version = AppUtils.getVersionCode() + random;
            token = MainApplication.getToken();
            // The substring "functionType=1" anywhere in the URL hides the status bar before the
            // page data is set, e.g. "...?a=2&functionType=1".
            if (!TextUtils.isEmpty(mUrl) && mUrl.contains("functionType=1"))
                getViewDelegate().hiddleStatusBar();
            // mWebViewClient and mWebChromeClient are created in instance initializers, so they
            // already exist when this call passes them to the delegate.
            getViewDelegate().setBasicsData(mUrl, title, token, pageType, version, random, head, mWebViewClient, mWebChromeClient);
        }
    }

    public boolean shouldOverrideUrl(String url) {
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
            String scheme = Uri.parse(url).getScheme().trim();
            if (scheme.equalsIgnoreCase("shaoke") || scheme.equalsIgnoreCase("shaoke")) {
                initWebViewMutual(url);
                return true;
            }
        }
        return false;
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Both overloads apply the same rule: the String form is used on older Android
            // versions and the WebResourceRequest form on newer ones, so a change to one must be
            // copied to the other.
            if (shouldOverrideUrl(url)) {
                return true;
            } else if (url.startsWith("intent://") && url.contains("com.youku.phone")) {  //采取不处理的行为，防止跳转外部页面
                return true;
            }
            // Every other URL keeps the default WebViewClient behaviour and loads inside the
            // WebView.
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest url) {
            if (shouldOverrideUrl(url.getUrl().toString())) {
                return true;
            } else if (url.getUrl().toString().startsWith("intent://") && url.getUrl().toString().contains("com.youku.phone")) {  //采取不处理的行为，防止跳转外部页面
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //判断webview是否可以后退
            getViewDelegate().setLeftTextVisible(getViewDelegate().getWebView().canGoBack());
            getViewDelegate().setLeftClose(getViewDelegate().getWebView().canGoBack());
        }

    };

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String titleS) {
            super.onReceivedTitle(webView, titleS);
            // The page's own title replaces the title bar text, so a title passed through
            // newInstance stays only until the page reports one.
            getViewDelegate().setTitleText(titleS);
        }
    };

    /**
     * 与h5交互
     *
     * @param action
     * @return
     */
    public boolean initWebViewMutual(String action) {
        if (TextUtils.isEmpty(action))
            return false;
        StringBuffer aciont = new StringBuffer();
        Map<String, String> map = new java.util.HashMap<>();
        if (action.indexOf(head) == -1)
            return false;
        int actionIndex = head.length();
        int configParstStart = action.indexOf("?");
        if (configParstStart == -1) {   //不包含参数
            aciont.append(action.substring(actionIndex, action.length()));
        } else {
            aciont.append(action.substring(actionIndex, configParstStart));
            map = AppUtils.urlSplit(action);
        }
        // The action is dispatched synchronously, so native screens or dialogs open while the
        // WebView is still inside shouldOverrideUrlLoading.
        eventDelivery(aciont.toString(), map);
        return false;
    }

    /**
     * 事件派发
     *
     * @param action
     */
    public void eventDelivery(String action, Map<String, String> map) {
        // Each call builds a fresh handler, so handlers keep no state between page requests; an
        // action name with no matching case is ignored without feedback.
        switch (action) {
            case activityInfo:
                new ActivityInfo().parsedAcion(map);
                break;
            case gameInfo:
                new GameInfo().parsedAcion(map);
                break;
            case photoAlbum:
                new PhotoAlbum().parsedAcion(map);
                break;
            case scoialShare:
                new ScoialShare().parsedAcion(map);
                break;
            case back:
                new Back().parsedAcion(map);
                break;
            case login:
                new Login().parsedAcion(map);
                break;
            case curriculumList:
                new CurriculumList().parsedAcion(map);
                break;
            case organizationInfo:
                new OrganizationInfo().parsedAcion(map);
                break;
            case courseInfo:
                new CourseInfo().parsedAcion(map);
                break;
            case koiInfo:
                new KoiInfo().parsedAcion(map);
                break;
            case koiList:
                new KoiList().parsedAcion(map);
                break;
            case gameList:
                new GameList().parsedAcion(map);
                break;
            case ActivityList:
                new ActivityList().parsedAcion(map);
                break;
            case backMain:
                new BackMain().parsedAcion(map);
                break;
            case poster:
                new Poster().parsedAcion(map);
                break;
            case rightTopTxt:
                new RightTopTxt().parsedAcion(map);
                break;
            case withdraw:
                new Withdraw().parsedAcion(map);
                break;
            case motherdaren:
                new MotherDaren().parsedAcion(map);
                break;
            case distributionMall:
                new DistributionMall().parsedAcion(map);
                break;
            case hiddenNav:
                new HiddenNav().parsedAcion(map);
                break;
            case saveImage:
                new SaveImage().parsedAcion(map);
                break;
            case toAddSupply:
                new ToAddSupply().parsedAcion(map);
                break;
            case toCouponList:
                new ToCouponList().parsedAcion(map);
                break;
            // The specialDetailsShare action is served by CustomCommission, not by a share
            // handler.
            case specialDetailsShare:
                new CustomCommission().parsedAcion(map);
                break;
        }
    }

    // Position comes from the CameraDialog option the user tapped; only 0 and 1 do anything. A
    // scale of "0" or "1" starts the picker with no fixed ratio, and any other value, including
    // null, asks for 16:9. amount sets the count and defaults to 1 when empty, e.g. position 1,
    // scale "2", amount "3" calls pictureMultiplePhoto(this, 579, 16, 9, 3).
    private void setPhotoAlbum(int positioin, String amount) {
        switch (positioin) {
            case 0:
                if (("0".equals(scale)) || "1".equals(scale)) {
                    // Request code 579 is the value onActivityResult checks before it uploads the
                    // picked file.
                    ImageUtils.pictureMultiplePhotograph(this, 579);
                } else {
                    ImageUtils.pictureMultiplePhotograph(this, 579, 16, 9);
                }
                break;
            case 1:
                if (("0".equals(scale)) || "1".equals(scale)) {
                    ImageUtils.pictureMultiplePhoto(this, 579, 0, 0, !TextUtils.isEmpty(amount) ? Integer.valueOf(amount) : 1);
                } else {
                    ImageUtils.pictureMultiplePhoto(this, 579, 16, 9, !TextUtils.isEmpty(amount) ? Integer.valueOf(amount) : 1);
                }
                break;
        }
    }

    /**
     * 上传阿里图片
     *
     * @param filePath
     */
    public void OssService(final String filePath) {
        // A progress dialog is shown until either callback hides it; on failure the page receives
        // no callback.
        showProcess("正在上传...");
        OssService.uploadOSSFile(this, "app/", filePath, new OssService.OSSUpFileCallback() {
            @Override
            public void onSuccessCallback(List<String> multipartUrls) {
                hiddProcess();
                String[] strings;
                // Only the first uploaded URL is sent, wrapped as a one-element array so the page
                // always receives a JSON array.
                strings = new String[]{multipartUrls.get(0)};
                // The JSON is passed through HtmlKit.fix before it is placed inside single quotes
                // in the resultPhotoAlbum call.
                getViewDelegate().getAgentWeb().getJsAccessEntrace().quickCallJs("resultPhotoAlbum('" + HtmlKit.fix(GsonUtil.toJson(strings)) + "')");
            }

            @Override
            public void onFailure(List<String> failureUrls, String errorMessage) {
                hiddProcess();
            }

            @Override
            public void onProgressCallback(double progress) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 579 and RESULT_OK are handled; a cancel or an
        // empty selection uploads nothing.
        if (requestCode == 579 && resultCode == RESULT_OK) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            if (media != null && media.size() > 0) {
                // Only the first selected item is uploaded, and its compressed path is used, even
                // when amount allowed several.
                OssService(media.get(0).getCompressPath());
            }
        }
    }


    /**
     * 传送token
     *
     * @param token
     */
    public void passToken(String token) {
        // Nothing is sent when the token is empty or the web wrapper is not built yet; the token
        // is placed unescaped between single quotes in the setUserInfo call.
        if (!TextUtils.isEmpty(token) && getViewDelegate().getAgentWeb() != null) {
            getViewDelegate().getAgentWeb().getJsAccessEntrace().quickCallJs("setUserInfo('" + token + "')");
        }
    }

    /**
     * 分享回调
     */
    public void shareCallback() {
        // Checks the token field rather than taking a parameter, so the page is only told about a
        // share while a login token is held.
        if (!TextUtils.isEmpty(token) && getViewDelegate().getAgentWeb() != null) {
            getViewDelegate().getAgentWeb().getJsAccessEntrace().quickCallJs("shareCallback()");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web wrapper consumes the key first, for example to go back in page history; only
        // keys it declines reach the activity.
        if (getViewDelegate().getAgentWeb().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        // The web lifecycle is paused before the activity's own onPause runs.
        getViewDelegate().getAgentWeb().getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        getViewDelegate().getAgentWeb().getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The web cache is cleared and the web lifecycle destroyed before super.onDestroy, while
        // the delegate still holds the WebView.
        getViewDelegate().getAgentWeb().clearWebCache();
        getViewDelegate().getAgentWeb().getWebLifeCycle().onDestroy();
        super.onDestroy();

    }

    // Binder stub handed to the remote service in initAndromeda so that the remote side can call
    // back into this activity through it.
    WebViewMessage observedMessage = new WebViewMessage.Stub() {
        @Override
        public void setMessageAidlImpl(WebViewMessage messageAidl) throws RemoteException {

        }

        @Override
        public void setMessage(MessageAidl messageAidl) throws RemoteException {
            switch (messageAidl.what) {

            }
        }

        @Override
        public MessageAidl getMessage(int what) throws RemoteException {
            return null;
        }
    };

    private void initAndromeda() {
        // getRemoteService returns null when the service is not reachable, which leaves
        // observerMessage null for the rest of the activity's life.
        IBinder binder = Andromeda.with(this).getRemoteService(WebViewMessage.class);  //获取服务器的bider
        if (binder != null) {
            observerMessage = WebViewMessage.Stub.asInterface(binder);  //把binder转化为aidl接口引用
            if (observerMessage != null) {
                try {
                    // A RemoteException here is only printed; the activity keeps running without
                    // the bridge.
                    observerMessage.setMessageAidlImpl(observedMessage);   //注册桥梁类
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //发送
    public void setMessageAidl(MessageAidl messageAidl) {
        if (observerMessage != null) {
            try {
                // A failed remote call is logged and the message is dropped.
                observerMessage.setMessage(messageAidl);
            } catch (RemoteException e) {
                ViseLog.e("发送失败");
            }
        }
    }

    //获取
    public MessageAidl getMessageAidl(int what) {
        if (observerMessage != null) {
            try {
                // A RemoteException is logged and the method falls through to return null, the
                // same result as having no bridge.
                return observerMessage.getMessage(what);
            } catch (RemoteException e) {
                ViseLog.e("获取失败");
            }
        }

        return null;
    }


    /**
     * EvnetBus 事件
     *
     * @param Event
     */
    @Override
    public void onMessageEvent(MessageWrap Event) {
        super.onMessageEvent(Event);
        switch (Event.getTag()) {
            // After a login the new token is stored, sent to the page, and set on the delegate's
            // URL, so the next load carries it.
            case EventConstants.APP_LOGIN_OK:
                if (Event.getObject() != null) {
                    UserInfo userBean = (UserInfo) Event.getObject();
                    if (userBean != null && !TextUtils.isEmpty(userBean.getToken())) {
                        token = userBean.getToken();
                        passToken(token);
                        if (getViewDelegate() == null) return;
                        getViewDelegate().setUrl(mUrl, token);
                    }
                }
                break;
            // A share event triggers shareCallback, which only reaches the page when a token is
            // held.
            case EventConstants.MSG_TYPE_SHARE_WEIXIN_CIRCLE:
                shareCallback();
                break;
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    //-------------------------------------- 接口 定义  ---------------------------------------

    abstract class IWebAcion {
        abstract void parsedAcion(Map<String, String> map);
    }

    //-------------------------------------- 接口声明  ---------------------------------------

    //活动详情
    class ActivityInfo extends IWebAcion {

        @Override
        public void parsedAcion(Map<String, String> map) {
            String activityId = map.get("activityId");
            // An empty or missing activityId shows a toast instead of opening the detail screen.
            if (!TextUtils.isEmpty(activityId)) {
                ActivityDetailActivity.newInstance(WebViewActivity.this, Long.valueOf(activityId));
            } else {
                toast(getRes().getString(R.string.please_introduction_match));
            }
        }
    }

    //赛事详情
    class GameInfo extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            String gameId = map.get("gameId");
            if (!TextUtils.isEmpty(gameId)) {
                MatchInfoActivity.newInstance(WebViewActivity.this, Long.valueOf(gameId));
            } else {
                toast(getRes().getString(R.string.please_introduction_match));
            }
        }
    }

    //图集设置
    class PhotoAlbum extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // The parameters are read only after permission is granted; amount is captured for the
            // dialog click, while scale goes to the field that setPhotoAlbum reads.
            PermissUtils.getPermissUtils().requestFileCamera(WebViewActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    String amount = map.get("amount");
                    scale = map.get("scale");
                    CameraDialog cameraDialog = new CameraDialog(WebViewActivity.this);
                    cameraDialog.setOnViewClickListeners(new OnViewClickListeners() {
                        @Override
                        public void onClick(View v, int position) {
                            // The dialog is dismissed before the picker starts, so it is not left
                            // open under the picker.
                            cameraDialog.dismiss();
                            setPhotoAlbum(position, amount);
                        }
                    });
                    cameraDialog.show();
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    // On denial only a toast is shown and the page gets no callback.
                    toast(getRes().getString(R.string.permiss_message));
                    return;
                }
            });
        }
    }

    //社会化分享
    class ScoialShare extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            share(map);
        }

        /**
         * type and platform default to 0 when absent, and type 0 does nothing. Platform 0 opens a
         * share dialog whose result depends on type (1 image, 2 web page, 3 mini program);
         * platform 1 shares a mini program straight to SHARE_MEDIA.WEIXIN; platform 2 opens a
         * dialog where only WEIXIN_CIRCLE acts. For example, type=2&platform=0 shares the decoded
         * title, descr, url and image to the chosen platform.
         */
        private void share(Map<String, String> map) {
            int shareType, platform;
            shareType = map.get("type") == null ? 0 : Integer.valueOf(map.get("type"));
            platform = map.get("platform") == null ? 0 : Integer.valueOf(map.get("platform"));
            if (shareType != 0) {
                switch (platform) {
                    case 0: //分享弹框
                        int type = shareType;
                        new ShareDialog.Builder(WebViewActivity.this, 2).setShareListener(new ShareDialog.OnShareClickListener() {
                            @Override
                            public void shareListener(SHARE_MEDIA share_media) {
                                switch (type) {
                                    case 1: //图片
                                        ShareUtil.getInstance(WebViewActivity.this).shareImg(WebViewActivity.this, share_media, URLDecode(map.get("image")));
                                        break;
                                    case 2: //网页
                                        ShareUtil.getInstance(WebViewActivity.this).shareWeb(WebViewActivity.this, share_media, URLDecode(map.get("title")), URLDecode(map.get("descr")), URLDecode(map.get("url")), URLDecode(map.get("image")));
                                        break;
                                    case 3://小程序
                                        ShareUtil.getInstance(WebViewActivity.this).shareMin(WebViewActivity.this, share_media, URLDecode(map.get("url")), URLDecode(map.get("title")), URLDecode(map.get("descr")), URLDecode(map.get("pagePath")), URLDecode(map.get("userName")));
                                        break;
                                }
                            }
                        }).creat().show();
                        break;
                    case 1: //小程序直接分享微信
                        ShareUtil.getInstance(WebViewActivity.this).shareMin(WebViewActivity.this, SHARE_MEDIA.WEIXIN, URLDecode(map.get("url")), URLDecode(map.get("title")), URLDecode(map.get("descr")), URLDecode(map.get("pagePath")), URLDecode(map.get("userName")));
                        break;
                    case 2: //不是微信小程序直接分享好友
                        new ShareDialog.Builder(WebViewActivity.this, 1).setShareListener(new ShareDialog.OnShareClickListener() {
                            @Override
                            public void shareListener(SHARE_MEDIA share_media) {
                                // Any platform other than WEIXIN_CIRCLE chosen in this dialog does
                                // nothing.
                                switch (share_media) {
                                    case WEIXIN_CIRCLE: //朋友圈
                                        WXEntryActivity.isClickLuckShare = true;
                                        ShareUtil.getInstance(WebViewActivity.this).shareWeb(WebViewActivity.this, share_media, URLDecode(map.get("title")), URLDecode(map.get("descr")), URLDecode(map.get("url")));
                                        break;
                                }
                            }
                        }).creat().show();
                        break;
                }

            }
        }

        /**
         * Missing or empty values become "", so the share utilities never receive null. Decoding
         * uses UTF-8 and also turns '+' into a space, e.g. "a%20b+c" becomes "a b c"; if decoding
         * throws, the raw value is returned.
         */
        private String URLDecode(String stringValue) {
            String result = "";
            try {
                if (TextUtils.isEmpty(stringValue))
                    return result;
                result = URLDecoder.decode(stringValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result = stringValue;
            }
            return result;
        }
    }

    //返回
    class Back extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // Closes the screen at once, without walking back through the page history as the
            // left_img control does.
            finish();
        }
    }

    //登录
    class Login extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            LoginActivity.newInstance(WebViewActivity.this);
        }

    }

    //课程列表
    class CurriculumList extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // Either id may be null when absent from the URL; the target screen receives them
            // under these two exact keys, so the key strings must match what it reads.
            if (map != null) {
                String parentCategoryId = map.get("parentCategoryId");  //一级id
                String categoryId = map.get("categoryId");   //二级id
                Map<String, Object> mapData = new HashMap<>();
                mapData.put("TrainBusinessListActivity.ParentCategoryId", parentCategoryId);
                mapData.put("TrainBusinessListActivity.categoryId", categoryId);
                switchTo(TrainBusinessListActivity.class, mapData);
            } else {
                switchTo(TrainBusinessListActivity.class);
            }
        }
    }

    //机构信息
    class OrganizationInfo extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            String organizationId = map.get("organizationId");
            if (TextUtils.isEmpty(organizationId)) {
                toast(getRes().getString(R.string.data_incomplete));
            }
        }
    }

    //课程详情
    class CourseInfo extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            String courseId = map.get("courseId");
            if (!TextUtils.isEmpty(courseId)) {
                TrainCourseDetailActivity.newInstance(WebViewActivity.this, Long.valueOf(courseId));
            } else {
                toast(getRes().getString(R.string.data_incomplete));
            }
        }
    }

    //锦鲤详情
    class KoiInfo extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // koiId is parsed as an Integer, and from is passed on as given, possibly null.
            String koiId = map.get("koiId");
            String from = map.get("from");
            if (!TextUtils.isEmpty(koiId)) {
                KoiDetailsNewActivity.newInstance(WebViewActivity.this, Integer.valueOf(koiId), from, "");
            } else {
                toast(getRes().getString(R.string.data_incomplete));
            }
        }
    }

    //锦鲤列表
    class KoiList extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            MainKoiActivity.newInstance(WebViewActivity.this);
        }
    }

    //赛事列表
    class GameList extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            MatchListActivity.newInstance(WebViewActivity.this);
        }
    }

    //活动列表
    class ActivityList extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            ActivityListActivity.newInstance(WebViewActivity.this);
        }
    }

    //返回首页
    class BackMain extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // The main screen is started before this screen finishes, so the activity is still
            // valid when it serves as the launch context.
            switchTo(MainActivity.class);
            finish();
        }
    }

    //海报
    class Poster extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // The page's activityId is opened as a koi detail with the fixed source "XZB", and the
            // share value is passed through undecoded.
            String activityId = map.get("activityId");
            String share = map.get("share");
            KoiDetailsNewActivity.newInstance(WebViewActivity.this, Integer.valueOf(activityId), "XZB", share);
        }
    }

    //右上角文字
    class RightTopTxt extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // actionType "1" sets a right-hand title whose click loads the decoded data URL with
            // the token current at click time, then clears the title so the action runs once; "0"
            // clears it, and any other value leaves it unchanged.
            String actionType = map.get("actionType");
            String rightTxt = URLDecode(map.get("rightTxt"));
            String data = URLDecode(map.get("data"));
            switch (actionType) {
                case "1":
                    getViewDelegate().setRightTitleListener(rightTxt, view -> {
                        getViewDelegate().setUrl(data, token);
                        getViewDelegate().loadUrl();
                        getViewDelegate().setRightTitleListener("", null);
                    });
                    break;
                case "0":
                    getViewDelegate().setRightTitleListener("", null);
                    break;
            }

        }

        /**
         * Same decoding rules as ScoialShare's helper: empty input becomes "", and '+' and percent
         * escapes are decoded as UTF-8.
         */
        private String URLDecode(String stringValue) {
            String result = "";
            try {
                if (TextUtils.isEmpty(stringValue))
                    return result;
                result = URLDecoder.decode(stringValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result = stringValue;
            }
            return result;
        }
    }

    //体现中心
    class Withdraw extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // Opens the screen only when the inherited isUserInfo() check returns true; otherwise
            // nothing else happens here.
            if (isUserInfo()) {
                CashAccountActivity.newInstance(WebViewActivity.this);
            }
        }
    }

    //妈妈达人
    class MotherDaren extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            if (isUserInfo()) {
                // finish() only marks this screen to close, so it can still serve as the context
                // for the launch that follows.
                finish();
                MotherDarenActivity.newInstance(WebViewActivity.this);
            }
        }
    }

    //分销商城
    class DistributionMall extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            if (isUserInfo()) {
                MakeMoneyActivity.newInstance(WebViewActivity.this);
            }
        }
    }

    //隐藏导航栏
    class HiddenNav extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // Same delegate call that initBasics makes for URLs containing "functionType=1", but
            // triggered by the page at any time.
            getViewDelegate().hiddleStatusBar();
        }
    }

    //保存图片
    class SaveImage extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // The URL is percent-decoded as UTF-8 before download; both listener callbacks are
            // empty, so the page gets no result either way.
            String imageUrl = map.get("imageUrl");
            try {
                if (!TextUtils.isEmpty(imageUrl)) {
                    DownloadSaveImg.getInstance().donwloadImgToLocal(WebViewActivity.this, URLDecoder.decode(imageUrl, "utf-8").toString(), new DownloadSaveImg.downImageListener() {
                        @Override
                        public void onFinish(String filePath) {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    // A missing imageUrl shows this message instead of starting a download.
                    toast("获取imageUrl参数为空！");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

    //去补充供应商
    class ToAddSupply extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // The supplier screen is started and this screen then finishes, so back from the new
            // screen does not return to the page.
            SourceInfoFirstActivity.newInstance(WebViewActivity.this);
            finish();
        }
    }

    //领券中心
    class ToCouponList extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // Opens the coupon screen without reading any parameter from the map.
            MyRedPacketActivity.newInstance(WebViewActivity.this);
        }
    }

    //自定佣金
    class CustomCommission extends IWebAcion {

        @Override
        void parsedAcion(Map<String, String> map) {
            // Uses MainApplication.getActivity() as the dialog's context rather than this
            // activity, and parses activityId as an Integer from the map.
            new CustomCommissionDialog(MainApplication.getActivity(), Integer.valueOf(map.get("activityId"))).show();
        }
    }
}
