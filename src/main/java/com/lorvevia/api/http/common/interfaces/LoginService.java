package com.lorvevia.api.http.common.interfaces;

import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.user.UploadPic;
import com.lorvevia.api.entity.user.User;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 登录接口定义
 */
public interface LoginService {

    /**
     * 手机号登录
     */
    @Headers({"url_name:user"})
    @FormUrlEncoded
    @POST("api/user/center/mobile_login")
    Observable<BaseRep<User>> phoneNumLogin(@Field("mobile") String phoneNum, @Field("verify") String smsCode);

    /**
     * 登录
     */
    @Headers({"url_name:user"})
    @FormUrlEncoded
    @POST("api/user/center/register")
    Observable<BaseRep<User>> login(@Field("type") String type, @Field("need") String number, @Field("code") String verifyCode, @Field("rand_str") String rand_str, @Field("sign") String sign);

    /**
     * 对接个推云验证登录
     */
    @Headers({"url_name:user"})
    @FormUrlEncoded
    @POST("api/user/center/mobile_login_by_getui")
    Observable<BaseRep<User>> geTuiLogin(@Query("sign") String time, @Field("mobile_token") String getuiToken, @Field("gyuid") String gyuid, @Field("sign") String sign);

    /**
     * 发送验证码请求
     */
    @Headers({"url_name:user"})
    @FormUrlEncoded
    @POST("dduser/user/sys/verify_code")
    Observable<BaseRep<Void>> requestVerifyCode(@Field("mobile") String phone_number, @Field("rand_str") String rand_str, @Field("sign") String sign);

    /**
     * 获取用户信息
     */
    @GET("ddtx/api/v1/user")
    Observable<BaseRep<User>> getUserInfo(@Query("action") int v);

    /**
     * 用户填写信息上传
     */
    @POST("ddtx/api/v1/user/perfection")
    Observable<BaseRep<Void>> updateUserInfo(@Body RequestBody params);

    /**
     * 用户头像照片上传
     */
    @Multipart
    @POST("ddtx/api/v1/user/upload")
    Observable<BaseRep<ArrayList<UploadPic>>> uploadPicture(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part desc);

}
