/*
 * Drives OAID retrieval. fetchOaidVersion asks the API for the current certificate URL.
 * downloadOaidPem then fetches the certificate and caches its text in SpHelper when that URL
 * differs from the last one stored. Both the normal and the error paths end in loadOaidMsa, which
 * runs MsaHelper. The resulting OAID is stored in DeviceUtils and the attribution preferences, and
 * all three ids go to TrackSdk. Results are observed on the main thread through ioToMainThread.
 */
package com.lorvevia.api.util;

import android.text.TextUtils;

import app.http.ApiClient;
import app.network.RxTransformers;
import http.DownloadClient;

import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.common.VersionConfig;
import com.lorvevia.api.http.common.interfaces.CommonService;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.util.SpUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class OaidLoader {
    /**
     * An empty URL skips the download. The saved URL is compared with the new one so an unchanged
     * certificate is not downloaded again. The URL is saved only together with non-empty content,
     * so an empty or failed download is tried again next time.
     */
    public static void downloadOaidPem(final String url) {
        if (TextUtils.isEmpty(url)) {
            loadOaidMsa();
            return;
        }
        String ourl = (String) SpHelper.getInstance().get("key_oaid_download_url", "");
        if (!TextUtils.equals(ourl, url)) {
            ((CommonService) DownloadClient.getInstance().createService(CommonService.class)).download(url)
                    .compose(RxTransformers.ioToMainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        public void onSubscribe(Disposable disposable) {
                        }

                        // Content and URL are saved before loadOaidMsa, so readCert picks up the
                        // new certificate in this same run. If reading the body fails, the
                        // IOException is rethrown unchecked and loadOaidMsa is not called from
                        // here.
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String content = responseBody.string();
                                if (!TextUtils.isEmpty(content)) {
                                    SpHelper.getInstance().put("key_oaid_content", content);
                                    SpHelper.getInstance().put("key_oaid_download_url", url);
                                }
                                loadOaidMsa();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }

                        // A failed download still goes on with whatever certificate readCert
                        // finds, either the cached copy or the asset.
                        public void onError(Throwable throwable) {
                            loadOaidMsa();
                        }

                        public void onComplete() {

                        }
                    });
        } else {
            loadOaidMsa();
        }
    }

    /**
     * Builds a new MsaHelper on each call, naming the bundled certificate asset. The OAID is saved
     * only when non-empty, while TrackSdk receives all three values even when they are empty.
     */
    public static void loadOaidMsa() {
        MsaHelper msaHelper = new MsaHelper(ApiUtils.application,
                "com.lorvevia.ddtx.cert.pem",
                new MsaHelper.AppSupplierListener() {
                    @Override
                    public void onSupplierListener(String oaid, String vaid, String aaid) {
                        if (!TextUtils.isEmpty(oaid)) {
                            DeviceUtils.setOaid(oaid);
                            SpUtil.getInstance(ApiUtils.application).setOaidMSA(oaid);
                        }

                        TrackSdk.setSupplierId(oaid, vaid, aaid);
                    }
                });
        msaHelper.initSdk();
    }

    /**
     * oaid_pem from the response decides whether downloadOaidPem downloads anything. An error from
     * the request or from handleResult falls back straight to loadOaidMsa.
     */
    public static void fetchOaidVersion() {
        ((CommonService) ApiClient.getInstance().create(CommonService.class)).getOAIDVersion()
                .compose(RxTransformers.handleResult())
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new Observer<BaseRep<VersionConfig>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseRep<VersionConfig> versionConfigBaseRep) {
                        VersionConfig versionConfig = versionConfigBaseRep.data;
                        downloadOaidPem(versionConfig.oaid_pem);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadOaidMsa();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
