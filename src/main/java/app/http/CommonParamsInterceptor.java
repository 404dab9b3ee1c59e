package app.http;

import com.lorvevia.api.util.ApiUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the common request fields (device, app version, token, randStr, ts and their sign) on every
 * request of the app's backend clients, as headers through ApiUtils.addCommonParams.
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        ApiUtils.getInstance().addCommonParams(builder);
        return chain.proceed(builder.build());
    }
}
