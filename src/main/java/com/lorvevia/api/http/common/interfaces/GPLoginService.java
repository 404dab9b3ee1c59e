/*
 * Retrofit interface for account actions: auth, logout, SMS code, phone binding, phone lookup and
 * account deletion. Each call carries the same url_name header and emits LoginInfo directly rather
 * than a BaseRep wrapper.
 */
package com.lorvevia.api.http.common.interfaces;

import com.lorvevia.api.entity.login.LoginInfo;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 登录接口定义
 */
public interface GPLoginService {

    /**
     * 注册/登录验证
     */
    @POST("api/v1/auth")
    @Headers({"url_name:login"})
    Observable<LoginInfo> loginAuth(@Body RequestBody file);

    /**
     * 登出
     */
    @POST("api/v1/logout")
    @Headers({"url_name:login"})
    Observable<LoginInfo> logout();

    @POST("api/v1/send_sms_code")
    @Headers({"url_name:login"})
    Observable<LoginInfo> requestVerifyCode(@Body RequestBody file);

    @POST("api/v1/bind_auth")
    @Headers({"url_name:login"})
    Observable<LoginInfo> bindPhone(@Body RequestBody file);

    /**
     * Reads bound-phone info with a POST body on a v2 path, unlike the v1 paths elsewhere in this
     * interface.
     */
    @POST("api/v2/me")
    @Headers({"url_name:login"})
    Observable<LoginInfo> getBindPhone(@Body RequestBody file);

    /**
     * Sends a DELETE to the same me resource, with no body.
     */
    @DELETE("api/v1/me")
    @Headers({"url_name:login"})
    Observable<LoginInfo> logoff();

}
