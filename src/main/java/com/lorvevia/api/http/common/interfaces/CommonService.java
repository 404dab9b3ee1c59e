/*
 * Retrofit interface for shared calls: raw file download, posting a push client id, and fetching a
 * version config.
 */
package com.lorvevia.api.http.common.interfaces;

import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.common.VersionConfig;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonService {
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    @POST("ddtx/api/v1/device/cid")
    Observable<BaseRep<String>> uploadPushCid(@Body RequestBody body);

    @GET("oaid/version")
    Observable<BaseRep<VersionConfig>> getOAIDVersion();
}
