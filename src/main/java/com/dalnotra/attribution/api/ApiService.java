/*
 * Declares three form-encoded POST endpoints, relative to the base URL set in ApiManager. Each one
 * returns the server's wrapped AttributionModel and sends Cache-Control: no-store.
 */
package com.dalnotra.attribution.api;

import com.dalnotra.attribution.model.AttributionApiResponse;
import com.dalnotra.attribution.model.AttributionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    @Headers("Cache-Control:no-store")
    @FormUrlEncoded
    @POST("v1/attributes")
    Call<AttributionApiResponse<AttributionModel>> attributeChannels(@Field("boot_way") String bootWay);

    /**
     * deviceKey goes out as a request header rather than a form field. The other six values are
     * form fields, and install_at is sent under the name installed_at.
     */
    @Headers("Cache-Control:no-store")
    @FormUrlEncoded
    @POST("v1/store/data")
    Call<AttributionApiResponse<AttributionModel>> huaweiAttribute(@Header("deviceKey") String deviceKey,@Field("oaid") String oaid, @Field("imei") String imei, @Field("click_at") String click_at, @Field("download_at") String download_at,@Field("installed_at") String install_at,@Field("data") String data);

    @Headers("Cache-Control:no-store")
    @FormUrlEncoded
    @POST("v1/event_callback")
    Call<AttributionApiResponse<AttributionModel>> event(@Field("event") String event);

}
