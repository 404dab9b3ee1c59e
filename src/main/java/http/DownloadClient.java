package http;

import com.lorvevia.lib_common.util.AppConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Retrofit services for downloads by absolute URL (@Url), such as the OAID cert: no common fields,
 * no converter (bodies are read as ResponseBody), longer read timeout.
 */
public class DownloadClient {

    public volatile static DownloadClient instance;

    public static DownloadClient getInstance() {
        if (instance == null) {
            synchronized (DownloadClient.class) {
                if (instance == null) {
                    instance = new DownloadClient();
                }
            }
        }
        return instance;
    }

    public final Retrofit retrofit;

    private DownloadClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // The base URL is only a placeholder: every call names its own absolute URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.serverUrl)
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public <S> S createService(Class<S> service) {
        return retrofit.create(service);
    }
}
