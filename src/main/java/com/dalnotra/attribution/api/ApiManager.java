/*
 * Builds one Retrofit instance on first use and exposes three calls that enqueue ApiService
 * requests with a caller's ApiBaseListener. Its OkHttp client adds device headers through
 * HeaderInterceptor and, when the SDK's log flag is set, full body logging. The base URL and log
 * flag are read from AttributionSdk's manager only when the instance is built, so later changes to
 * them have no effect on it. Each call creates a new service proxy from the shared instance.
 */
package com.dalnotra.attribution.api;

import android.content.Context;

import adapter.ApiCallAdapterFactory;
import converter.ApiConverterFactory;
import app.network.gson.GsonConverterFactory;

import com.dalnotra.attribution.AttributionConfig;
import com.dalnotra.attribution.AttributionSdk;
import com.dalnotra.attribution.model.AttributionModel;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiManager {

    protected Retrofit retrofit;

    private Context context;
    private AttributionConfig attributionConfig;

    public ApiManager(Context context,AttributionConfig attributionConfig) {
        this.context = context;
        this.attributionConfig = attributionConfig;
    }

    private <T> T createService(Class<T> serviceClass) {
        // Built only on the first call and reused by every later one.
        if (retrofit == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            OkHttpClient     client;
            if (AttributionSdk.getAttributionManger().isLog()) {
                final HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                // HeaderInterceptor is added before the logging interceptor, so the logged request
                // already carries the device headers.
                client = builder.addInterceptor(new HeaderInterceptor(context, attributionConfig))
                        .addInterceptor(logging)
                        .retryOnConnectionFailure(true)
                        .build();

            } else {
                client = builder.addInterceptor(new HeaderInterceptor(context, attributionConfig))
                        .retryOnConnectionFailure(true)
                        .build();

            }

            // ApiConverterFactory is registered before Gson's factory, and Retrofit asks converter
            // factories in order, so it gets the first chance to handle each type.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AttributionSdk.getAttributionManger().getBASEURL())
                    .addCallAdapterFactory(ApiCallAdapterFactory.create())
                    .addConverterFactory(ApiConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.createDefault())
                    .client(client)
                    .build();
        }

        return retrofit.create(serviceClass);
    }

    private ApiService getApiService() {
        return createService(ApiService.class);
    }

    public void attrbutionChannel(ApiBaseListener<AttributionModel> listener,String bootWay){
        getApiService().attributeChannels(bootWay).enqueue(listener);
    }

    public void attributeHuawei(String deviceKey,String imei,String oaid,String clickAt,String downloadAt,String install_at,String data,ApiBaseListener<AttributionModel> listener){
        // Argument order differs on purpose: ApiService.huaweiAttribute takes oaid before imei,
        // while this method takes imei first.
        getApiService().huaweiAttribute(deviceKey,oaid,imei,clickAt,downloadAt,install_at,data).enqueue(listener);
    }

    public void event(String event,ApiBaseListener<AttributionModel> listener){
        getApiService().event(event).enqueue(listener);
    }
}
