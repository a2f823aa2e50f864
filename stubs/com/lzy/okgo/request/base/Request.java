// Stand-in for OkGo's request base: collects tag, headers, parameters and retry count, runs the call on OkHttp and reports to the Callback on the main thread; cache settings are accepted and ignored (no cache).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;
    private int retryCount;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Cache key, time and mode are dropped here, so no answer is ever stored or read back, unlike
     * OkGo, which caches by these settings.
     */
    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final Callback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okhttp3.Request request;
        try {
            Headers.Builder headerBuilder = new Headers.Builder();
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                headerBuilder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
            }
            request = generateRequest().headers(headerBuilder.build()).tag(tag).build();
        } catch (Exception e) {
            deliverError(callback, e);
            return;
        }
        enqueue(request, callback, 0);
    }

    private void enqueue(final okhttp3.Request request, final Callback<T> callback, final int attempt) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (attempt < retryCount) {
                    enqueue(request, callback, attempt + 1);
                } else {
                    deliverError(callback, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) throw new HttpException(response);
                    final T body = callback.convertResponse(response);
                    if (call.isCanceled()) return;
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body));
                            callback.onFinish();
                        }
                    });
                } catch (Throwable e) {
                    if (!call.isCanceled()) deliverError(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Throwable e) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(e));
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
