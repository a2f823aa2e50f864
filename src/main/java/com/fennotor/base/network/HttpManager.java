package com.fennotor.base.network;

import android.text.TextUtils;

import com.fennotor.app.MainApplication;
import com.fennotor.comm.RelyConfig;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 网络请求管理类
 */
public class HttpManager {

    private static HttpManager httpManager;
    private String baseUrl = "";
    private static final String CACHEKEY = "cachekey";

    public static String lng, lat;

    /**
     * baseUrl is read once, when the single instance is built. Paths are appended by plain
     * concatenation with no separator added, so a base ending in "/api/" plus "user/info" gives
     * ".../api/user/info".
     */
    private HttpManager() {
        baseUrl = RelyConfig.BASE_API_HOST;
    }

    /**
     * 返回网络请求管理类(单例)
     */
    public static HttpManager getHttpManager() {
        // The outer test skips locking once the instance exists. The inner test stops two threads
        // that both saw null from each building an instance.
        if (httpManager == null) {
            synchronized (HttpManager.class) {
                if (httpManager == null) {
                    httpManager = new HttpManager();
                }
            }
        }
        return httpManager;
    }

    /**
     * 添加全局请求头参数
     */
    public static HttpHeaders getHeadHeaders(HttpHeaders httpHeaders) {
        // The passed set is filled in place and returned, and null gets a new one. Token, device
        // id, IP, version and screen width are re-read on every call. lat and lng are whatever was
        // last assigned to the public static fields.
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        httpHeaders.put("token", MainApplication.getToken());
        httpHeaders.put("deviceId", AppUtils.getAndroidIMEI(MainApplication.getApplication()));
        httpHeaders.put("ip", NetworkUtils.getIPAddress(true));
        httpHeaders.put("src", "android");
        httpHeaders.put("version", AppUtils.getVersionName());
        httpHeaders.put("screen", AppUtils.getScreenWidth(MainApplication.getApplication()) + "");
        httpHeaders.put("latitude", lat);
        httpHeaders.put("longitude", lng);
        return httpHeaders;
    }


    /**
     * 获取融云Token
     */
    public void getRongToken(Object obj, String userId, String name, String portraitUri, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        Long t = System.currentTimeMillis();
        MessageDigest messageDigest = null;
        try {
            // "SHA" names SHA-1, which gives a 20-byte digest and so a 40-character hex signature.
            messageDigest = MessageDigest.getInstance("SHA");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
        byte[] mByte = new byte[0];
        try {
            // The hashed input is the app secret followed by the same millisecond value twice,
            // matching the Nonce and Timestamp headers below. If either header changes, this input
            // must change with it. UTF-8 is always supported, so the catch does not run in
            // practice.
            mByte = ("RONG_APP_SECRET_PLACEHOLDER" + t + t).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] getByte = messageDigest.digest(mByte);

        StringBuffer signature = new StringBuffer();

        for (int i = 0; i < getByte.length; i++) {
            // Masking turns the signed byte into 0..255; without it a byte of -1 would print as
            // "ffffffff". Values below 16 get a leading zero so each byte is two digits, e.g. 10
            // -> "0a" and 255 -> "ff".
            int tems = getByte[i] & 0xff;
            if (tems < 16) {
                signature.append("0");
            }
            signature.append(Integer.toHexString(tems));
        }

        headers.put("App-Key", "RONG_APP_KEY_PLACEHOLDER");
        headers.put("Nonce", t + "");
        headers.put("Timestamp", t + "");
        headers.put("Signature", signature.toString());
        // This is posted to RONG_HOST as is, not to baseUrl, with userId, name and portraitUri as
        // form fields. None of the getHeadHeaders values are added.
        OkGo.<ResponseBody>post(RelyConfig.RONG_HOST)
                .tag(obj)
                .cacheKey(CACHEKEY)
                .cacheTime(3000)
                .retryCount(3)
                .cacheMode(CacheMode.DEFAULT)
                .headers(headers)
                .params("userId", userId)
                .params("name", name)
                .params("portraitUri", portraitUri)
                .execute(callback);
    }


    /**
     * 发起网络get请求
     *
     * @param url      URL
     * @param callback 回调接口
     */
    public void networkGetRequest(String url, Callback callback) {
        // Overloads without obj tag the request with this singleton, so cancelTag with the manager
        // cancels all of them together.
        networkGetRequest(this, url, null, callback);
    }

    /**
     * 发起网络get请求
     *
     * @param obj      用于取消请求
     * @param url      URL
     * @param callback 回调接口
     */
    public void networkGetRequest(Object obj, String url, Callback callback) {
        networkGetRequest(obj, url, null, callback);
    }

    /**
     * 发起网络get请求
     *
     * @param url      URL
     * @param params   请求参数
     * @param callback 回调接口
     */
    public void networkGetRequest(String url, HttpParams params, Callback callback) {
        networkGetRequest(this, url, params, callback);
    }

    /**
     * 发起网络get请求
     *
     * @param obj      用于取消请求
     * @param url      URL
     * @param params   请求参数
     * @param callback 回调接口
     */
    public void networkGetRequest(Object obj, String url, HttpParams params, Callback callback) {
        networkGetRequest(obj, url, params, null, callback);
    }

    /**
     * 发起网络get请求
     *
     * @param obj         用于取消请求
     * @param url         URL
     * @param params      请求参数
     * @param httpHeaders 用户自定义请求头
     * @param callback    回调接口
     */
    public void networkGetRequest(Object obj, String url, HttpParams params, HttpHeaders httpHeaders, Callback callback) {
        // Unlike post and get, null headers become an empty set here, so this path adds none of
        // the getHeadHeaders values itself.
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        if (params == null) {
            params = new HttpParams();
        }
        // Defaults are 3000 ms cache time and 3 retries, and cached data is read only when the
        // request fails.
        networkGetRequest(obj, url, params, baseUrl + url + params.toString(), 3000, 3, CacheMode.REQUEST_FAILED_READ_CACHE, httpHeaders, callback);
    }

    /**
     * 发起网络get请求
     *
     * @param obj         用于取消请求
     * @param url         URL
     * @param params      请求参数
     * @param key         缓存的key
     * @param timeout     缓存时间(毫秒)
     * @param retryCount  请求重试次数
     * @param cacheMode   缓存模式
     * @param httpHeaders 用户自定义请求头
     * @param callback    回调接口
     */
    public void networkGetRequest(Object obj, String url, HttpParams params, String key, long timeout, int retryCount, CacheMode cacheMode, HttpHeaders httpHeaders, Callback callback) {
        // url is always treated as relative; a full address passed here is prefixed with baseUrl
        // as well.
        OkGo.<ResponseBody>get(baseUrl + url)
                .tag(obj)
                .cacheKey(key)
                .cacheTime(timeout)   //缓存时间(单位:毫秒)
                .retryCount(retryCount)
                .cacheMode(cacheMode)
                .headers(httpHeaders)
                .params(params)
                .execute(callback);
    }

    /**
     * 发送json格式请求
     *
     * @param url      请求路径
     * @param json     json字符串
     */
    public void post(String url, String json, Callback callback) {
        post(this, url, json, callback);
    }

    /**
     * 发送json格式请求
     *
     * @param obj      用于取消请求
     * @param url      请求路径
     * @param json     json字符串
     */
    public void post(Object obj, String url, String json, Callback callback) {
        post(obj, url, json, null, callback);
    }

    /**
     * 发送json格式请求
     */
    public void post(Object obj, String url, String json, HttpHeaders httpHeaders, Callback callback) {
        // Global headers are added only when the caller passes none. A caller-supplied set is sent
        // as is, without token or device fields.
        if (httpHeaders == null) {
            httpHeaders = getHeadHeaders(httpHeaders);
        }
        post(obj, url, json, baseUrl + url + json, 3000, 3, CacheMode.REQUEST_FAILED_READ_CACHE, httpHeaders, callback);
    }

    /**
     * 发送Get请求
     */
    public void get(Object obj, String url, String json, HttpHeaders httpHeaders, Callback callback) {
        if (httpHeaders == null) {
            httpHeaders = getHeadHeaders(httpHeaders);
        }
        get(obj, url, json, baseUrl + url + json, 3000, 3, CacheMode.REQUEST_FAILED_READ_CACHE, httpHeaders, callback);
    }

    /**
     * 发起json请求
     *
     * @param timeout     缓存时间(毫秒)
     * @param retryCount  请求重试次数
     * @param cacheMode   缓存模式
     * @param httpHeaders 用户自定义请求头
     */
    public void post(Object obj, String url, String json, String key, long timeout, int retryCount, CacheMode cacheMode, HttpHeaders httpHeaders, Callback callback) {
        // 非完整地址时拼接baseUrl
        if (TextUtils.isEmpty(url) || (!url.contains("http://") && !url.contains("https://"))) {
            url = baseUrl + url;
        }
        OkGo.<ResponseBody>post(url)
                .tag(obj)
                .cacheKey(key)
                .cacheTime(timeout)   //缓存时间(单位:毫秒)
                .retryCount(retryCount)
                .cacheMode(cacheMode)
                .headers(httpHeaders)
                .upJson(json)
                .execute(callback);
    }

    /**
     * 发起get请求
     *
     * @param json        拼接在URL后的查询参数
     * @param timeout     缓存时间(毫秒)
     * @param retryCount  请求重试次数
     * @param cacheMode   缓存模式
     * @param httpHeaders 用户自定义请求头
     */
    public void get(Object obj, String url, String json, String key, long timeout, int retryCount, CacheMode cacheMode, HttpHeaders httpHeaders, Callback callback) {
        // Unlike post, baseUrl is always prepended here. json is appended after "?" without
        // encoding, e.g. "page=1&size=10" gives baseUrl + url + "?page=1&size=10". Empty or null
        // json adds no "?".
        url = baseUrl + url;
        OkGo.<ResponseBody>get(TextUtils.isEmpty(json) ? url : (url + "?" + json))
                .tag(obj)
                .cacheKey(key)
                .cacheTime(timeout)   //缓存时间(单位:毫秒)
                .retryCount(retryCount)
                .cacheMode(cacheMode)
                .headers(httpHeaders)
                .execute(callback);
    }

    /**
     * 发起网络下载请求
     *
     * @param obj      用于取消请求
     * @param url      URL
     * @param callback 回调接口
     */
    public void networkDownLoadRequest(Object obj, String url, Callback callback) {
        // The path is relative to baseUrl; publicNetworkDownLoadRequest takes a full address
        // instead. No cache or retry settings are applied.
        OkGo.<File>get(baseUrl + url)
                .tag(obj)
                .execute(callback);
    }

    /**
     * 发起远程网络下载请求
     *
     * @param obj      用于取消请求
     * @param url      URL
     * @param callback 回调接口
     */
    public void publicNetworkDownLoadRequest(Object obj, String url, Callback callback) {
        // url must be complete; it is used unchanged.
        OkGo.<File>get(url)
                .tag(obj)
                .execute(callback);
    }

    /**
     * 发起网络上传文件请求
     *
     * @param obj      用于取消请求
     * @param url      URL
     * @param fileKey  文件对应的key
     * @param files    上传的文件
     * @param callback 回调接口
     */
    public void networkUploadFilesRequest(Object obj, String url, String fileKey, List<File> files, Callback callback) {
        networkUploadFilesRequest(obj, url, null, false, fileKey, files, callback);
    }

    /**
     * 发起网络上传文件请求
     *
     * @param obj         用于取消请求
     * @param url         URL
     * @param isMultipart 是否Multipart请求
     * @param fileKey     文件对应的key
     * @param files       上传的文件
     * @param callback    回调接口
     */
    public void networkUploadFilesRequest(Object obj, String url, boolean isMultipart, String fileKey, List<File> files, Callback callback) {
        networkUploadFilesRequest(obj, url, null, isMultipart, fileKey, files, callback);
    }

    /**
     * 发起网络上传文件请求
     *
     * @param obj      用于取消请求
     * @param url      URL
     * @param params   请求参数
     * @param callback 回调接口
     */
    public void networkUploadFilesRequest(Object obj, String url, HttpParams params, Callback callback) {
        networkUploadFilesRequest(obj, url, false, params, callback);
    }

    /**
     * 发起网络上传文件请求
     *
     * @param obj         用于取消请求
     * @param url         URL
     * @param isMultipart 是否Multipart请求
     * @param params      请求参数
     * @param callback    回调接口
     */
    public void networkUploadFilesRequest(Object obj, String url, boolean isMultipart, HttpParams params, Callback callback) {
        networkUploadFilesRequest(obj, url, params, isMultipart, null, null, callback);
    }

    /**
     * 发起网络上传文件请求
     *
     * @param obj         用于取消请求
     * @param url         URL
     * @param params      请求参数
     * @param isMultipart 是否Multipart请求
     * @param fileKey     文件对应的key
     * @param files       上传的文件
     * @param callback    回调接口
     */
    public void networkUploadFilesRequest(Object obj, String url, HttpParams params, boolean isMultipart, String fileKey, List<File> files, Callback callback) {
        if (params == null) {
            params = new HttpParams();
        }
        // Files are attached only with a non-empty fileKey. Otherwise only params are posted, and
        // files is ignored even if given.
        if (fileKey != null && fileKey.length() != 0) {
            OkGo.post(baseUrl + url)
                    .tag(obj)
                    .isMultipart(isMultipart)
                    .params(params)
                    .addFileParams(fileKey, files)
                    .execute(callback);
        } else {
            OkGo.post(baseUrl + url)
                    .tag(obj)
                    .isMultipart(isMultipart)
                    .params(params)
                    .execute(callback);
        }
    }

    /**
     * 发起网络获取二进制流请求
     *
     * @param url      URL
     * @param callback 回调接口
     */
    public void getBitmap(String url, Callback callback) {
        getBitmap(this, url, callback);
    }

    /**
     * 发起网络获取二进制流请求
     *
     * @param obj      用于取消请求
     * @param url      URL
     * @param callback 回调接口
     */
    public void getBitmap(Object obj, String url, Callback callback) {
        // The path is relative to baseUrl; getBitmaps takes a full address instead.
        OkGo.<ResponseBody>get(baseUrl + url)
                .tag(obj)
                .execute(callback);
    }


    /**
     * 发起网络获取二进制流请求
     *
     * @param obj      用于取消请求
     * @param url      URL
     * @param callback 回调接口
     */
    public void getBitmaps(Object obj, String url, Callback callback) {
        OkGo.<ResponseBody>get(url)
                .tag(obj)
                .execute(callback);
    }

    /**
     * 取消某个特定的请求
     */
    public void cancelTag(Object obj) {
        // Cancels every pending request whose tag equals obj.
        OkGo.getInstance().cancelTag(obj);
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

}
