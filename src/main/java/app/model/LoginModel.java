/*
 * Builds the sign-in, verification-code and phone-binding requests and returns each as an
 * Observable. The constructor creates a login service from ApiClient and a GP login service from
 * GPApiClient. The three login methods post to the same loginAuth endpoint and differ only in the
 * credential keys placed next to loginType. Only bindPhone and getUserInfo add
 * CommonUtils.logoutCheckTransformer between handleResult and ioToMainThread; startCountdown is a
 * local timer with no request behind it.
 */
package app.model;

import com.lorvevia.api.http.common.interfaces.GPLoginService;
import com.lorvevia.api.http.common.interfaces.LoginService;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.lib_common.mvvm.model.LocalBaseModel;
import com.lorvevia.lib_common.util.CommonUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.data.AppContainer;
import app.http.ApiClient;
import app.http.GPApiClient;
import app.network.RxTransformers;

public class LoginModel extends LocalBaseModel {

    public LoginService loginService;
    public GPLoginService gpLoginService;

    public LoginModel(AppContainer appContainer) {
        super(appContainer);
        loginService = ApiClient.getInstance().create(LoginService.class);
        gpLoginService = GPApiClient.getInstance().create(GPLoginService.class);
    }

    /**
     * All three keys are put in the map whatever their values, with no sentinel filtering, and
     * unlike the login calls this one applies the logout check.
     */
    public Observable bindPhone(String loginType,String smsMobile,String smsCode) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("loginType",loginType);
        hashMap.put("smsCode",smsCode);
        hashMap.put("smsMobile",smsMobile);

        return gpLoginService.bindPhone(ApiUtils.buildJsonBody(hashMap))
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getUserInfo(int cartons_id) {
        return loginService.getUserInfo(cartons_id)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    /**
     * One of three callers of loginAuth; each body is loginType plus method-specific keys, here
     * smsMobile and smsCode, so a new login method only needs its own key set.
     */
    public Observable loginBySms (String loginType,String smsMobile,String  smsCode){

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("loginType",loginType);
        hashMap.put("smsMobile",smsMobile);
        hashMap.put("smsCode",smsCode);
        return gpLoginService.loginAuth(ApiUtils.buildJsonBody(hashMap))
                .compose(RxTransformers.handleResult())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable loginByGeYan (String loginType,String geYanUid,String geYanToken){

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("loginType",loginType);
        hashMap.put("geYanUid",geYanUid);
        hashMap.put("geYanToken",geYanToken);
        return gpLoginService.loginAuth(ApiUtils.buildJsonBody(hashMap))
                .compose(RxTransformers.handleResult())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable loginByWechat(String loginType,String wechatCode){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("loginType",loginType);
        hashMap.put("wechatCode",wechatCode);
        return gpLoginService.loginAuth(ApiUtils.buildJsonBody(hashMap))
                .compose(RxTransformers.handleResult())
                .compose(RxTransformers.ioToMainThread());
    }

    // Emits 1..60, one value per second
    public Observable startCountdown() {
        // With start 1, count 60 and initial delay 0, value 1 arrives at once and value 60 after
        // 59 seconds, after which the Observable completes.
        return Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.ioToMainThread());
    }

    /**
     * Sends only the mobile number under the key mobile, and has no logout check step.
     */
    public Observable requestVerifyCode(String mobile){

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        return gpLoginService.requestVerifyCode(ApiUtils.buildJsonBody(map))
                .compose(RxTransformers.handleResult())
                .compose(RxTransformers.ioToMainThread());
    }
}
