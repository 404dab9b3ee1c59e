/*
 * Requests the device's OAID through MdidSdkHelper, stores it with SpUtil and then notifies an
 * AppSupplierListener, at most once per instance. When InitSdk reports a delayed result, the value
 * arrives later through onSupport. Any other non-success code reports an empty IdSupplierImpl
 * right away. getOaidId initialises the certificate only on ARM ABIs, and keeps retrying until one
 * init succeeds.
 */
package com.dalnotra.attribution.util;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.jetbrains.annotations.NotNull;

public class MsaHelper implements IIdentifierListener {
    private Application application;
    private String     certPath;
    private AppSupplierListener listener;
    /**
     * volatile so that the unlocked first check in supplierListener sees a true value set by
     * another thread.
     */
    private volatile boolean hasCallBack;
    /**
     * Stays false after a failed or skipped init, so the next getOaidId call tries again.
     */
    private boolean isCertInit = false;
    public static final String TAG = "MsaHelper";


    /**
     * A null application throws IllegalStateException. certPath is an asset name that is read
     * later, when the certificate is initialised.
     */
    public MsaHelper(Application application,String certPath,@NotNull AppSupplierListener listener) {
        super();
        if(application == null) {
            throw new IllegalStateException("Application cannot be null!!");
        }
        this.application =application;
        this.certPath = certPath;
        this.listener = listener;
    }

    /**
     * Reads the asset as text line by line, ending each line with a newline. Any failure,
     * including a missing asset, yields an empty string, which is then passed to InitCert.
     */
    private static String loadPemFromAssetFile(Context context, String assetName)
    {
        try (InputStream in = context.getAssets().open(assetName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(in))) {
            String readLine = null;
            StringBuilder sb = new StringBuilder();
            while ((readLine = bf.readLine()) != null) {
                sb.append(readLine).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The flag is checked both before and inside the class-wide lock, so any callback after the
     * first one returns without storing or notifying. A null supplier still sets the flag and
     * notifies the listener but stores nothing.
     */
    private void supplierListener(IdSupplier idSupplier) {
        if(hasCallBack) {
            return;
        }
        synchronized (MsaHelper.class) {
            if(hasCallBack) {
                return;
            }
            hasCallBack = true;
            if(idSupplier != null){
                String oid = idSupplier.getOAID();
                SpUtil.getInstance(application).setOaidMSA(oid);
            }
            listener.onSupplierListener();
        }
    }

    public void getOaidId() {
        if (!isCertInit) {
            String abi = DeviceUtil.getABI();
            // The certificate is initialised only on these three ARM ABIs; on other ABIs InitSdk
            // runs without it.
            if ("armeabi".equals(abi) || "armeabi-v7a".equals(abi) || "arm64-v8a".equals(abi)) {
                try {
                    isCertInit = MdidSdkHelper.InitCert(application, MsaHelper.loadPemFromAssetFile(application, certPath));
                } catch (Error | Exception e) {
                }
            }
        }
        try {
            // Errors as well as Exceptions from the library are swallowed here and below. If
            // InitSdk fails this way, code stays 0, falls to the unknown-code branch and produces
            // an empty report.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error | Exception e) {
        }

        int code = 0;
        try {
            code = MdidSdkHelper.InitSdk(application, false, true, false, false, this);
        } catch (Error | Exception e) {
        }

        String message;
        boolean noError = false;
        // Only these two codes are treated as success. For them nothing is reported here, and the
        // listener is notified only when onSupport is called.
        if (code == 1008614) {
            message = "result delay (async)";
            noError = true;
        } else if (code == 1008610) {
            message = "result ok (sync)";
            noError = true;
        } else if (code == 1008612) {
            message = "device not supported";
        } else if (code == 1008611) {
            message = "manufacturer not supported";
        } else if (code == 1008613) {
            message = "failed to load config file";
        } else if (code == 1008616) {
            message = "cert not init or check not pass";
        } else if (code == 1008615) {
            message = "sdk call error";
        } else {
            message = "getDeviceIds: unknown code: " + code;
        }
        if (noError) {
            Log.i(TAG, message);
        } else {
            // report an empty supplier so the listener is still called
            IdSupplierImpl idSupplier = new IdSupplierImpl();
            Log.w(TAG, message);
            onSupport(idSupplier);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        Log.i("dev_log", "MsaHelper onSupport");
        supplierListener(idSupplier);
    }

    public interface AppSupplierListener {
        void onSupplierListener();
    }
}
