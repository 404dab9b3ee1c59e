/*
 * Application class that installs global SmartRefreshLayout header and footer factories once, when
 * the class loads. It exposes itself through a static instance and, in onCreate, starts logging,
 * utilcode Utils, AppInitializer, the crash handler and ApiUtils in a fixed order. getAiFriendDB
 * and getAiFriendDao call the getInstance methods of those types on every call rather than holding
 * references.
 */
package com.lorvevia.lib_common;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import com.blankj.utilcode.util.Utils;
import com.lorvevia.api.db.AiFriendDB;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.lib_common.util.CrashHandler;
import com.lorvevia.lib_common.view.BaseHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import log.AiLog;
import app.core.AppInitializer;
import app.data.AppContainer;

public class BaseApplication extends MultiDexApplication {
    /**
     * Null until onCreate runs, so getInstance must not be relied on before then.
     */
    public static BaseApplication instance;
    public static BaseApplication getInstance() {
        return instance;
    }

    //静态代码块，全局只加载一次
    static {
        // Runs at class load, before any SmartRefreshLayout is created, so refresh layouts that
        // set no header get BaseHeaders.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new BaseHeaders(context);
            }
        });
        //设置全局的刷新微件创建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Footer icons are drawn at size 20 through setDrawableSize.
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    public AiFriendDB getAiFriendDB() {
        return AiFriendDB.getInstance(this);
    }

    public AppContainer getAiFriendDao() {
        // The container is obtained for the database returned by getAiFriendDB.
        return AppContainer.getInstance(getAiFriendDB());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below, so any of them that calls getInstance gets this
        // object.
        instance = this;
        // Debug logging is turned off before any other setup runs.
        AiLog.setDebug(false);

        Utils.init(instance);

        AppInitializer.init(this);
        // The crash handler receives the application context rather than this.
        CrashHandler.getInstance().init(getApplicationContext());

        // 初始化API
        ApiUtils.init(this);
    }
}
