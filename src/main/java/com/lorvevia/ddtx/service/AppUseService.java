/*
 * Runs a per-user app-use countdown inside a service, driven by event-bus messages. On create, and
 * on enable or login events, it reads the user's duration from AppPrefs and starts a countdown
 * that ticks once per second, keeping its Disposable in timerDisposable; disable, logout and
 * logoff events dispose it. Going to the background sets paused, and on the next tick the
 * countdown subtracts that tick's index from totalDuration and stops. Coming back to the
 * foreground restarts it with what is left. When the countdown completes for a logged-in user, it
 * stores a rest end time five minutes ahead, marks CommonUtils ready and opens the rest dialog,
 * which onCreate also reopens while that time has not passed.
 */
package com.lorvevia.ddtx.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.CommonUtils;
import com.lorvevia.lib_common.util.EventBusUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import log.AiLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.network.RxTransformers;

/**
 * App运行时间计时服务
 */
public class AppUseService extends Service {
    /**
     * Handle of the running countdown. It is null before the first start and after explicit stops,
     * but a pause leaves it disposed rather than null.
     */
    public Disposable timerDisposable;

    public boolean paused;//是否处于暂停状态 暂停状态关闭定时器

    public long lastTick;//暂停时获取当前tick

    /**
     * Seconds still to count. startCountdown uses it as the number of ticks, and a pause lowers it
     * by the tick index reached.
     */
    public long totalDuration;//总时长


    @Override
    public IBinder onBind(Intent intent) {
        // Used as a started service only; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so events reach onMainEventThread; onDestroy unregisters.
        EventBusUtils.registerSubscriber(this);
        if (User.isLogin()) {
            User currentUser = User.getCurrent();
            if (null != currentUser) {
                long curTimes = System.currentTimeMillis(); //当前时间
                // The rest end time is in epoch milliseconds. A positive value still in the future
                // means a rest is in progress, and the timer is then not started.
                if (AppPrefs.getRestEndTime(currentUser.getUser_id()) > 0 && AppPrefs.getRestEndTime(currentUser.getUser_id()) > curTimes) { //处于休息状态
                    // Integer division drops partial seconds: 90,500 ms left becomes 90.
                    int surplus = (int) ((AppPrefs.getRestEndTime(currentUser.getUser_id()) - curTimes) / 1000); //剩余时间
                    ARouter.getInstance().build("/app/aty/resttimedialog").withLong("totalTime", surplus)
                            .navigation();
                } else if (AppPrefs.isUseTimerEnabled(currentUser.getUser_id())) {
                    totalDuration = AppPrefs.getUseDuration(currentUser.getUser_id());//总时长
                    startCountdown(totalDuration);//开启定时器
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregisterSubscriber(this);
        if (null != timerDisposable) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventThread(Event event) {
        if (null == event) {
            return;
        }
        // Disposes any running countdown before starting a new one, so the old one does not keep
        // ticking alongside it.
        if (event.getCode() == EventCode.ENABLE_APP_USE_HINT) {//开始定时器
            if (null != timerDisposable) {
                timerDisposable.dispose();
            }
            User currentUser = User.getCurrent();
            if (null != currentUser) {
                totalDuration = AppPrefs.getUseDuration(currentUser.getUser_id());//总时长
                startCountdown(totalDuration);
            }
        }
        if (event.getCode() == EventCode.DISABLE_APP_USE_HINT) {//销毁定时器
            if (null != timerDisposable) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        }
        if (event.getCode() == EventCode.LOGIN) {//重新开始定时器
            if (null != timerDisposable) {
                timerDisposable.dispose();
            }
            User currentUser = User.getCurrent();
            // Unlike the enable event, login restarts the countdown only when the user's timer
            // setting is on.
            if (null != currentUser && AppPrefs.isUseTimerEnabled(currentUser.getUser_id())) {
                totalDuration = AppPrefs.getUseDuration(currentUser.getUser_id());//总时长
                startCountdown(totalDuration);//开启定时器
            }
        }
        if (event.getCode() == EventCode.LOGOUT || event.getCode() == EventCode.LOGOFF) {//销毁定时器
            if (null != timerDisposable) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        }
        if (event.getCode() == EventCode.APP_RUN_BACKGROUND) {//暂停计时
            if (null != timerDisposable) {
                // Only sets the flag; the countdown acts on it at its next tick.
                paused = true;
            }
        }
        if (event.getCode() == EventCode.APP_RUN_FOREGROUND) {//恢复计时
            paused = false;
            // Restarts only when CommonUtils is not ready, which a finished countdown sets, and no
            // live timer exists. It uses the reduced totalDuration.
            if (!CommonUtils.getInstance().isReady() && (null == timerDisposable || timerDisposable.isDisposed())) {
                User currentUser = User.getCurrent();
                if (null != currentUser && AppPrefs.isUseTimerEnabled(currentUser.getUser_id())) {
                    startCountdown(totalDuration);//开启定时器
                    lastTick = 0;
                }
            }
        }
    }


    public final void startCountdown(final long duration) {
        // Emits 0 through duration-1, the first tick at once and then one per second, and then
        // completes. A duration of 0 completes straight away.
        Observable.intervalRange(0, duration, 0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.<Long>ioToMainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        AiLog.log("yuyuyu", "\u5f53\u524d\u8ba1\u65f6\uff1a" + aLong + "  \u603b\u65f6\u957f\uff1a" + duration);
                        if (paused) {//暂停计时器
                            // Example: if totalDuration is 600 and the pause is seen at tick 120,
                            // totalDuration becomes 480 and the next start counts 480 ticks.
                            lastTick = aLong;
                            totalDuration = totalDuration - lastTick;
                            // Disposing here means onComplete never fires, so a pause cannot open
                            // the rest dialog.
                            timerDisposable.dispose();//暂停时先销毁计时器
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        timerDisposable.dispose();//出错时销毁计时器
                        lastTick = 0;
                    }

                    @Override
                    public void onComplete() {
                        AiLog.log("yuyuyu", "\u8ba1\u65f6\u7ed3\u675f");
                        lastTick = 0;
                        if (User.isLogin()) {
                            EventBusUtils.postEvent(new Event<Integer>(EventCode.APP_USE_TIME_HINT));
                            User site = User.getCurrent();
                            // The rest ends 5 * 60 * 1000 = 300,000 ms from now, matching the 300
                            // seconds passed to the dialog.
                            long p = System.currentTimeMillis() + 5 * 60 * 1000;
                            AppPrefs.setRestEndTime(site.getUser_id(), p); //休息状态
                            CommonUtils.getInstance().setReady(true);
                            long totalTime = 5 * 60; //休息时间 默认5分钟
                            ARouter.getInstance().build("/app/aty/resttimedialog").withLong("totalTime",
                                    totalTime).navigation();
                        }
                    }

                });
    }
}
