package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.login.LoginInfo;
import com.lorvevia.api.entity.login.MmdConfig;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.api.http.common.ResponseThrowable;
import com.lorvevia.api.http.common.interfaces.MainService;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.DeviceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.model.LoginModel;
import app.model.MainModel;
import app.network.RxTransformers;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import observer.ResponseObserver;
import stubs.backend.StubBackend;

/**
 * The app's clients against the backend stand-in: the common fields and sign, the error path, an
 * SMS login and paged content. The app's start path is not used: the clients' own inits run here.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.shared();
    }

    @Before
    public void initClients() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApiUtils.init(app);
        DeviceUtils.saveToken("");
        // Results come to the test thread instead of the (paused) main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Test
    public void wrongSignIsRefusedAndTakesTheErrorPath() {
        MainService tampered = ApiClient.getInstance().retrofit.newBuilder()
                .client(ApiClient.getInstance().okHttpClient.newBuilder()
                        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("sign", "0123").build()))
                        .build())
                .build().create(MainService.class);
        Throwable[] error = new Throwable[1];
        Object[] answer = new Object[1];
        tampered.appConfig().compose(RxTransformers.handleResult()).blockingSubscribe(new ResponseObserver<MmdConfig>() {
            @Override
            public void onResponse(BaseRep<MmdConfig> rep) {
                answer[0] = rep;
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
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
        StubBackend.Hit hit = last("app/config");
        assertEquals("ddtx", hit.header("appId"));
        assertEquals(DeviceUtils.getDeviceId(ApiUtils.application), hit.header("deviceKey"));
        assertEquals("17", hit.header("appVersionCode"));
    }

    @Test
    public void smsLoginRoundTrip() {
        LoginModel model = new LoginModel(null);
        String phone = "13912345678";
        LoginInfo sent = (LoginInfo) model.requestVerifyCode(phone).blockingFirst();
        assertEquals(0, sent.code);
        String code = backend.smsCode(phone);
        assertNotNull(code);

        LoginInfo wrong = (LoginInfo) model.loginBySms("sms", phone, code.equals("000000") ? "111111" : "000000").blockingFirst();
        assertTrue(wrong.code != 0);
        assertNull(wrong.session);

        LoginInfo login = (LoginInfo) model.loginBySms("sms", phone, code).blockingFirst();
        assertEquals(0, login.code);
        DeviceUtils.saveToken(login.session.token);
        BaseRep<User> user = (BaseRep<User>) model.getUserInfo(1).blockingFirst();
        assertEquals(200, user.code);
        assertEquals(phone, user.data.getMobile());
        assertEquals(login.session.token, last("ddtx/api/v1/user").header("token"));
    }

    @Test
    public void userInfoWithoutTokenIsUnauthorized() {
        Throwable[] e = new Throwable[1];
        new LoginModel(null).getUserInfo(1).blockingSubscribe(v -> { }, t -> e[0] = (Throwable) t);
        assertEquals(401, ((ResponseThrowable) e[0]).code);
    }

    @Test
    public void albumsComePageByPageFromTheDataFile() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/data/backend.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        MainModel model = new MainModel(null);
        List<?> categories = ((BaseRep<List<?>>) model.getCategory().blockingFirst()).data;
        assertEquals(data.getAsJsonArray("categories").size(), categories.size());
        int category = data.getAsJsonArray("categories").get(0).getAsJsonObject().get("id").getAsInt();
        JsonArray expected = new JsonArray();
        for (JsonElement a : data.getAsJsonArray("albums")) {
            if (a.getAsJsonObject().get("category_id").getAsInt() == category) expected.add(a);
        }
        for (int page = 1; (page - 1) * 2 < expected.size(); page++) {
            BaseRep<List<Album>> rep = (BaseRep<List<Album>>) model.getAlbumList(category, page, 2).blockingFirst();
            assertEquals(expected.size(), rep.total);
            assertEquals(Math.min(2, expected.size() - (page - 1) * 2), rep.data.size());
            for (int i = 0; i < rep.data.size(); i++) {
                assertEquals(expected.get((page - 1) * 2 + i).getAsJsonObject().get("title").getAsString(), rep.data.get(i).getTitle());
            }
        }
    }

    private static StubBackend.Hit last(String path) {
        List<StubBackend.Hit> hits = backend.hits(path);
        return hits.get(hits.size() - 1);
    }
}
