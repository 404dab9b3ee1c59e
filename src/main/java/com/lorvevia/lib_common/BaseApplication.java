package com.lorvevia.lib_common;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import c6.d_2;
import c6.f_2;

import com.blankj.utilcode.util.x_2;
import com.lorvevia.api.db.AiFriendDB;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.lib_common.util.CrashHandler;
import com.lorvevia.lib_common.view.BaseHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e6.b;
import e6.c_2;

import log.AiLog;
import startup.AppInitializer;
import v4.AppContainer;

public class BaseApplication extends MultiDexApplication {
    public static BaseApplication instance;
    public static BaseApplication getInstance() {
        return instance;
    }

    //静态代码块，全局只加载一次
    static {
        // Runs once when the class loads, so the header and footer creators are set before any
        // SmartRefreshLayout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new c_2() {
            @Override
            public d_2 a(Context context, f_2 layout) {
                return new BaseHeaders(context);
            }
        });
        //设置全局的刷新微件创建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new b() {
            @Override
            public c6.c_2 a(Context context, f_2 layout) {
                return (c6.c_2) new ClassicsFooter(context).m(20.0F);
            }
        });
    }

    public AiFriendDB getAiFriendDB() {
        return AiFriendDB.getInstance(this);
    }

    public AppContainer getAiFriendDao() {
        return AppContainer.getInstance(getAiFriendDB());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below so getInstance is usable while they run.
        instance = this;
        // Switched before the later init steps so their AiLog calls already see this setting.
        AiLog.setDebug(false);

        x_2.b(instance);

        AppInitializer.init(this);
        CrashHandler.getInstance().init(getApplicationContext());

        // 初始化API
        ApiUtils.init(this);
    }
}
