/*
 * timer and interval keep the Disposable returned by timers and intervals in two static slots,
 * which the no-argument cancel() later disposes. Observable.timer and Observable.interval tick on
 * RxJava's computation scheduler, and observeOn moves each tick to the Android main thread before
 * the callback runs.
 */
package com.fennotor.utils.other;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 定时器，回调在主线程。timer 与 interval 各占一个可由 cancel() 取消的定时器，再次 interval 先停掉上一个；
 * timers/intervals 返回各自的 Disposable，由调用方 cancel(disposable)
 */
public class RxTimerUtil {

    private static Disposable mDisposable;
    private static Disposable mInterval;

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * milliseconds 毫秒后执行一次
     */
    public static void timer(long milliseconds, IRxNext next) {
        // The single-shot source emits exactly once, with number 0.
        mDisposable = timers(milliseconds, next);
    }

    public static Disposable timers(long milliseconds, IRxNext next) {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    // A null callback is allowed; the tick is then consumed with no effect.
                    if (next != null) next.doNext(number);
                });
    }

    /**
     * 每隔 milliseconds 毫秒执行一次，number 从 0 开始
     */
    public static void interval(long milliseconds, IRxNext next) {
        // Disposing the previous handle first means only one repeating timer is ever held in this
        // slot.
        cancel(mInterval);
        mInterval = intervals(milliseconds, next);
    }

    public static Disposable intervals(long milliseconds, IRxNext next) {
        // The first tick comes one period after subscription, not at once: with 1000 ms, numbers
        // 0, 1 and 2 arrive at about 1 s, 2 s and 3 s.
        return Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (next != null) next.doNext(number);
                });
    }

    public static void cancel() {
        cancel(mDisposable);
        cancel(mInterval);
    }

    public static void cancel(Disposable disposable) {
        // Null or already disposed handles are ignored, so cancel can be called repeatedly without
        // error.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
