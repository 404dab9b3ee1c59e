/*
 * Obtains the device's advertising identifiers through the MdidSdkHelper library and passes them
 * to a listener at most once per instance. initSdk loads a certificate on ARM ABIs and initialises
 * the SDK with this object as the callback. The certificate is the saved server copy when present,
 * otherwise an asset file. When the SDK reports neither a synchronous nor a delayed result,
 * initSdk calls onSupport itself. notifySupplier checks the initialized flag, so a second delivery
 * to the same instance is dropped.
 */
package com.lorvevia.api.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MsaHelper implements IIdentifierListener {

    public Application application;
    public AppSupplierListener listener;
    public String certName;
    public boolean certInited = false;
    public volatile boolean initialized;

    /**
     * A non-empty certificate saved from the server wins over the asset. Otherwise each asset line
     * is appended with a newline, so the result always ends in "\n" unless the file is empty. Any
     * read failure returns "".
     */
    public static String readCert(Context context, String certName) {
        String serverCert = getServerCert();
        if (!TextUtils.isEmpty(serverCert)) {
            Log.w("MsaHelper", "server cert");
            return serverCert;
        }
        StringBuilder sb = new StringBuilder();
        try {
            Log.w("MsaHelper", "local cert");
            try (InputStream is = context.getAssets().open(certName);
                 BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }
            }
        } catch (Exception e) {
            return "";
        }
        return sb.toString();
    }

    public static String getServerCert() {
        return (String) SpHelper.getInstance().get("key_oaid_content", "");
    }

    /**
     * A null Application is rejected up front because readCert and the SDK calls need it. certName
     * names an asset file.
     */
    public MsaHelper(Application app, String certName1, AppSupplierListener listener) {
        if (app == null) {
            throw new IllegalStateException("Application cannot be null!!");
        }
        application = app;
        certName = certName1;
        this.listener = listener;
    }

    /**
     * certInited stops a second certificate load on the same instance once InitCert has succeeded.
     * On ABIs outside the three ARM names, such as x86, no certificate is loaded.
     */
    public void initSdk() {
        if (!certInited) {
            String abi = DeviceUtils.getCpuAbi();
            if ("armeabi".equals(abi) || "armeabi-v7a".equals(abi) || "arm64-v8a".equals(abi)) {
                try {
                    String cert = readCert(application, certName);
                    certInited = MdidSdkHelper.InitCert(application, cert);
                } catch (Error | Exception ignored) {
                }
            }
        }
        try {
            // Sets the SDK's global timeout to 5000 ms.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error | Exception ignored) {
        }
        int errCode;
        try {
            // If InitSdk throws an Error or Exception, the code becomes 0. That falls into the
            // unknown-code branch and so triggers the immediate fallback below.
            errCode = MdidSdkHelper.InitSdk(application, false, this);
        } catch (Error | Exception ignored) {
            errCode = 0;
        }

        // MSA SDK 初始化返回码
        String debugMessage = "";
        // These codes and messages only affect logging. What drives the branch below is whether
        // the code is the synchronous or the delayed result.
        if (errCode == 1008616) {
            debugMessage = "cert not init or check not pass";
        } else if (errCode == 1008612) {
            debugMessage = "device not supported";
        } else if (errCode == 1008613) {
            debugMessage = "failed to load config file";
        } else if (errCode == 1008611) {
            debugMessage = "manufacturer not supported";
        } else if (errCode == 1008614) {
            debugMessage = "result delay (async)";
        } else if (errCode == 1008615) {
            debugMessage = "sdk call error";
        } else if (errCode == 1008610) {
            debugMessage = "result ok (sync)";
        } else {
            debugMessage = "getDeviceIds: unknown code: " + errCode;
        }

        IdSupplier idSupplier = new IdSupplierImpl();
        // For the synchronous and delayed codes, the identifiers arrive from the SDK through
        // onSupport. Every other code notifies right away with a new IdSupplierImpl, whatever
        // identifiers it yields.
        if (errCode != 1008610 && errCode != 1008614) {
            Log.w("MsaHelper", debugMessage);
            onSupport(idSupplier);
        } else {
            Log.i("MsaHelper", debugMessage);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        Log.i("msa_log", "MsaHelper onSupport");
        notifySupplier(idSupplier);
    }

    /**
     * Double-checked on a volatile flag. The lock is on the class, but the flag belongs to each
     * instance, so a new MsaHelper will notify again. A null supplier sends three empty strings.
     */
    public final void notifySupplier(IdSupplier idSupplier) {
        if (!initialized) {
            synchronized (MsaHelper.class) {
                if (!initialized) {
                    initialized = true;
                    String oaid = "";
                    String vaid = "";
                    String aaid = "";
                    if (idSupplier != null) {
                        oaid = idSupplier.getOAID();
                        vaid = idSupplier.getVAID();
                        aaid = idSupplier.getAAID();
                    }
                    listener.onSupplierListener(oaid, vaid, aaid);
                }
            }
        }
    }


    public interface AppSupplierListener {
        void onSupplierListener(String oaid, String vaid, String aaid);
    }
}
