package com.lorvevia.ddtx;

import java.lang.reflect.Field;

/**
 * MyApp as it starts in a new process. Robolectric gives each test a new Application but keeps
 * the classes' static state: the app's singletons would still hold the last test's application,
 * preferences and database, Glide would refuse its view tag a second time, the double-tap guard
 * would remember a tap on a clock that starts again, and Rx would keep schedulers another test
 * swapped in. A new process has none of that.
 * Tests that start the app more than once per run use @Config(application = FreshProcessApp.class)
 * and call forget() when done, so later tests find the process as fresh as they expect.
 */
public class FreshProcessApp extends MyApp {

    @Override
    public void onCreate() {
        // first the app that Utils hands out, so no thread left from an earlier start can open the
        // old app's preferences once they are forgotten
        com.blankj.utilcode.util.Utils.init(this);
        forget();
        try {
            set("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** Drops what this process kept of earlier starts. */
    public static void forget() {
        try {
            set("com.bumptech.glide.request.target.ViewTarget", "isTagUsedAtLeastOnce", false);
            set("com.lorvevia.lib_common.util.FastClickUtil", "lastClick", -500L);
            set("com.lorvevia.api.util.SpHelper", "instance", null);
            set("com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory", "instance", null);
            set("com.lorvevia.api.db.AiFriendDB", "instance", null);
            set("app.data.AppContainer", "instance", null);
            set("app.core.WeChatApi", "instance", null);
            set("com.lorvevia.api.entity.user.User", "current", null);
            set("com.lorvevia.api.entity.user.User", "tokens", null);
            set("com.lorvevia.api.entity.user.User", "hasInit", false);
            set("com.lorvevia.api.util.UserStorage", "userStorage", null);
            set("com.lorvevia.api.util.DefaultStorage", "defaultStorage", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.reset();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
        io.reactivex.plugins.RxJavaPlugins.reset();
    }

    static void set(String cls, String name, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
