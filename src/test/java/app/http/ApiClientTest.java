package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.login.MmdConfig;
import com.lorvevia.api.http.common.ResponseThrowable;
import com.lorvevia.api.http.common.interfaces.MainService;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.LoginModel;
import app.network.RxTransformers;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import observer.ResponseObserver;
import stubs.backend.StubBackend;

/**
 * The app's clients against the backend stand-in: the common fields and sign, and the error path.
 * The app's start path is not used: the clients' own inits run here.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    @Before
    public void initClients() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApiUtils.init(app);
        // An empty token is saved so that a token from an earlier test does not get into these
        // requests.
        DeviceUtils.saveToken("");
        // Results come to the test thread instead of the (paused) main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Test
    public void wrongSignIsRefusedAndTakesTheErrorPath() {
        // newBuilder copies the app's Retrofit and OkHttp clients. addInterceptor appends after
        // their existing interceptors, so this one overwrites whatever sign header they set, and
        // the shared instance is left unchanged.
        MainService tampered = ApiClient.getInstance().retrofit.newBuilder()
                .client(ApiClient.getInstance().okHttpClient.newBuilder()
                        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("sign", "0123").build()))
                        .build())
                .build().create(MainService.class);
        // One-element arrays let the anonymous observer hand values out, since captured locals
        // must be effectively final.
        Throwable[] error = new Throwable[1];
        Object[] answer = new Object[1];
        // handleResult turns the refused envelope into an error, so onResponse must not run;
        // blockingSubscribe delivers on the test thread.
        tampered.appConfig().compose(RxTransformers.handleResult()).blockingSubscribe(new ResponseObserver<MmdConfig>() {
            @Override
            public void onResponse(BaseRep<MmdConfig> rep) {
                answer[0] = rep;
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
                // Calling super keeps the toast step of the default error path running during the
                // test.
                super.onError(e);
            }
        });
        assertNull(answer[0]);
        ResponseThrowable refused = (ResponseThrowable) error[0];
        assertEquals(1003, refused.code);
        assertEquals("请求被拒绝", refused.message);
        // the same call with the app's own sign goes through, carrying the common fields
        BaseRep<?> config = (BaseRep<?>) ApiClient.getInstance().create(MainService.class).appConfig().blockingFirst();
        assertEquals(200, config.code);
        StubBackend.Hit hit = AppDriver.lastHit("app/config");
        assertEquals("ddtx", hit.header("appId"));
        assertEquals(DeviceUtils.getDeviceId(ApiUtils.application), hit.header("deviceKey"));
        assertEquals("17", hit.header("appVersionCode"));
    }

    @Test
    public void userInfoWithoutTokenIsUnauthorized() {
        Throwable[] e = new Throwable[1];
        // The error consumer records the throwable; the success consumer ignores the value.
        new LoginModel(null).getUserInfo(1).blockingSubscribe(v -> { }, t -> e[0] = (Throwable) t);
        assertEquals(401, ((ResponseThrowable) e[0]).code);
    }
}
