/*
 * Builds WeChat share messages for a web page, an image or a mini program and sends them through
 * the app-wide IWXAPI. Images and thumbnails that may come from the network are loaded on a new
 * thread. Control then returns to the main thread through mainHandler before the message is
 * finished and sent. Every path ends in send, which checks that WeChat is installed and picks the
 * chat or Moments scene from the SHARE_MEDIA value.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享（好友 / 朋友圈）：网页、图片、小程序，经微信 SDK 发出
 */
public class ShareUtil {

    /**
     * Edge length in pixels of the square thumbnail; images are scaled to 120×120 without keeping
     * their aspect ratio.
     */
    private static final int THUMB_SIZE = 120;
    private static ShareUtil instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ShareUtil(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to the
        // Activity that first asked for it.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context creates the instance; later calls return that instance and do not
     * use their argument.
     */
    public static ShareUtil getInstance(Context context) {
        if (instance == null)
            instance = new ShareUtil(context);
        return instance;
    }

    public void shareWeb(Context context, SHARE_MEDIA media, String title, String description, String url) {
        // A null thumbUrl makes loadThumb fall back to the app icon.
        shareWeb(context, media, title, description, url, null);
    }

    /**
     * 分享网页链接，缩略图为本地资源 thumbRes
     */
    public void shareWeb(Context context, SHARE_MEDIA media, String title, String description, String url, int thumbRes) {
        WXMediaMessage message = webMessage(title, description, url);
        // The resource is decoded and scaled on the calling thread and the message is sent at
        // once, without a background hop.
        message.setThumbImage(thumb(BitmapFactory.decodeResource(this.context.getResources(), thumbRes)));
        send("webpage", message, media);
    }

    private static WXMediaMessage webMessage(String title, String description, String url) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        return message;
    }

    private static Bitmap thumb(Bitmap bitmap) {
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    }

    /**
     * 分享网页链接，thumbUrl 为空时用应用图标作缩略图
     */
    public void shareWeb(Context context, SHARE_MEDIA media, String title, String description, String url, String thumbUrl) {
        WXMediaMessage message = webMessage(title, description, url);
        loadThumb(thumbUrl, thumb -> {
            message.setThumbImage(thumb);
            send("webpage", message, media);
        });
    }

    /**
     * 分享图片（网络地址或本地路径）
     */
    public void shareImg(Context context, SHARE_MEDIA media, String image) {
        // Downloading and decoding can block, so both run off the main thread. The result, a
        // bitmap or null, is always posted back, to send it or to show the failure toast.
        new Thread(() -> {
            Bitmap bitmap = loadBitmap(image);
            mainHandler.post(() -> {
                if (bitmap == null) {
                    ToastUtils.showToast(this.context, "图片加载失败");
                    return;
                }
                WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
                // The full bitmap goes into WXImageObject, while a 120×120 copy serves as the
                // preview.
                message.setThumbImage(thumb(bitmap));
                send("img", message, media);
            });
        }).start();
    }

    /**
     * 分享小程序到好友；朋友圈不支持小程序，改为分享其网页地址
     */
    public void shareMin(Context context, SHARE_MEDIA media, String url, String title, String description,
                         String pagePath, String userName) {
        // Any media other than WEIXIN, WEIXIN_CIRCLE included, takes the web-page route with url
        // and the app-icon thumbnail.
        if (media != SHARE_MEDIA.WEIXIN) {
            shareWeb(context, media, title, description, url);
            return;
        }
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = url;
        program.userName = userName;
        program.path = pagePath;
        // The card always points at the release build of the mini program.
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = description;
        // No thumbnail URL is passed, so the mini-program card always uses the app icon.
        loadThumb(null, thumb -> {
            message.setThumbImage(thumb);
            send("miniProgram", message, media);
        });
    }

    private interface ThumbReady {
        void onThumb(Bitmap thumb);
    }

    private void loadThumb(String thumbUrl, ThumbReady ready) {
        new Thread(() -> {
            // An empty URL and a failed download both fall back to the launcher icon, which is
            // then scaled like any other image.
            Bitmap bitmap = TextUtils.isEmpty(thumbUrl) ? null : loadBitmap(thumbUrl);
            if (bitmap == null)
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            Bitmap thumb = thumb(bitmap);
            // The callback runs on the main thread, so the send that follows also happens there.
            mainHandler.post(() -> ready.onThumb(thumb));
        }).start();
    }

    private static Bitmap loadBitmap(String image) {
        if (TextUtils.isEmpty(image)) return null;
        // Anything not starting with "http", a prefix that also covers "https", is treated as a
        // local file path; decodeFile gives null when the file cannot be read or decoded.
        if (!image.startsWith("http"))
            return BitmapFactory.decodeFile(image);
        try (InputStream in = new URL(image).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private void send(String type, WXMediaMessage message, SHARE_MEDIA media) {
        IWXAPI api = MainApplication.getWXApi();
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "请先安装微信");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current time in milliseconds gives each request a distinct
        // transaction id, such as "img" followed by the millisecond count.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Only WEIXIN_CIRCLE goes to Moments (the timeline); every other SHARE_MEDIA value is sent
        // as a chat message.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
