/*
 * Lazily builds one shared client for the default base URL. It pairs an OkHttp client that runs
 * the common-fields interceptor with a Retrofit over that client, and services are created from
 * that Retrofit.
 */
package app.http;

import com.lorvevia.lib_common.util.AppConstants;

import java.util.concurrent.TimeUnit;

import app.network.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Builds the Retrofit services of the app backend (AppConstants.apiUrl). Every request carries the
 * common fields and sign (CommonParamsInterceptor); answers are read by the app's Gson converter.
 */
public class ApiClient {

    public volatile static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(AppConstants.apiUrl);
                }
            }
        }
        return instance;
    }

    public final OkHttpClient okHttpClient;
    public final Retrofit retrofit;

    /**
     * Protected so a subclass can point the same setup at another base URL. Connecting waits up to
     * 15 s, and reads and writes wait up to 30 s each.
     */
    protected ApiClient(String baseUrl) {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonParamsInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }
}
