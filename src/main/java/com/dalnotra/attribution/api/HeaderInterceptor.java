/*
 * Adds device and app identification headers to every request sent by ApiManager's client.
 * Identifiers come from DeviceUtil's privacy-policy variants, which return empty or null values
 * when the user has not agreed, and setBuilderHeader then leaves those headers out. Values are
 * read again on each request, apart from what DeviceUtil caches.
 */
package com.dalnotra.attribution.api;

import android.content.Context;
import android.text.TextUtils;

import com.dalnotra.attribution.AttributionConfig;
import com.dalnotra.attribution.util.DeviceUtil;
import com.dalnotra.attribution.util.SpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    Context context;
    AttributionConfig attributionConfig;

    public HeaderInterceptor(Context context,AttributionConfig attributionConfig) {
        this.context = context;
        this.attributionConfig = attributionConfig;
    }

    /**
     * Removes any existing header of that name first, then adds the header only when the value is
     * non-empty. A null or empty value therefore leaves the header absent rather than blank, and
     * an empty name is ignored.
     */
    private void setBuilderHeader(Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(name)) {
            builder.removeHeader(name);
            if (!TextUtils.isEmpty(value)) {
                builder.addHeader(name, value);
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            Request.Builder builder = request.newBuilder();
            // Indexes 0 and 1 are read below; getIMEIPrivacyPolicy always returns a two-element
            // array, though its entries may be null.
            String[] imeis = DeviceUtil.getIMEIPrivacyPolicy(context,attributionConfig.getPrivacyPolicyListener());
            String mac = DeviceUtil.getMAcAddressPrivacyPolicy(context,attributionConfig.getPrivacyPolicyListener());
            setBuilderHeader(builder, "App-ID", attributionConfig.getAppId());
            setBuilderHeader(builder, "User-ID", attributionConfig.getUserId());
            setBuilderHeader(builder, "Oaid", SpUtil.getInstance(context).getOaidMSA());
            setBuilderHeader(builder, "Imei", imeis[0]);
            setBuilderHeader(builder, "Imei2", imeis[1]);
            setBuilderHeader(builder, "Android-ID", DeviceUtil.getAndroidIDPrivacyPolicy(context, attributionConfig.getPrivacyPolicyListener()));
            setBuilderHeader(builder, "Mac", mac);
            setBuilderHeader(builder, "Ua", DeviceUtil.getUA());
            setBuilderHeader(builder, "Ua1", DeviceUtil.getWebViewUA(context));
            setBuilderHeader(builder, "Ip", DeviceUtil.getClientIp(context));
            setBuilderHeader(builder, "pkg", DeviceUtil.getPackageName(context));
            setBuilderHeader(builder, "channel", attributionConfig.getChannel());
            setBuilderHeader(builder, "osName", "Android");
            setBuilderHeader(builder, "osVersion", DeviceUtil.getOSVersion());
            setBuilderHeader(builder, "appVersion", DeviceUtil.getVersionName(context));
            setBuilderHeader(builder, "modelBrand", DeviceUtil.getModel());
            response = chain.proceed(builder.build());

        } catch (IOException e) {
            // a failed call is passed on, not sent a second time
            throw e;
        } catch (Exception e) {
            // Any exception other than IOException, such as one thrown while collecting a header
            // value, causes the original request to be sent instead, without any of the added
            // headers.
            try {
                response = chain.proceed(request.newBuilder().build());
            } catch (IOException e1) {
                throw e1;
            }
        }
        return response;
    }
}
