/*
 * Adapts Retrofit callbacks for responses wrapped in AttributionApiResponse into two outcomes:
 * onApiSuccess with the unwrapped data, or onApiFailure with a message. Transport errors, a
 * missing body and a body code other than 200 all end as failures.
 */
package com.dalnotra.attribution.api;

import android.text.TextUtils;
import android.util.Log;

import com.dalnotra.attribution.model.AttributionApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiBaseListener<T> implements Callback<AttributionApiResponse<T>> {

    public abstract void onApiSuccess(T response);

    public abstract void onApiFailure(String failMsg);

    @Override
    public void onFailure(Call<AttributionApiResponse<T>> call, Throwable t) {
        onApiFailure("后台服务出错");
    }

    @Override
    public void onResponse(Call<AttributionApiResponse<T>> call, Response<AttributionApiResponse<T>> response) {
        Log.e("yuyuyu","response:"+response.toString());
        if (response.body() == null) {
            onApiFailure("后台服务出错");
        } else {
            // Only code 200 counts as success. For any other code the server's msg is passed on,
            // or the fixed fallback text when msg is null or empty.
            if (response.body().getCode() != 200) {
                onApiFailure(TextUtils.isEmpty(response.body().getMsg()) ? "后台服务出错" : response.body().getMsg());
            } else {
                Log.e("yuyuyu","response body:"+((AttributionApiResponse)response.body()).toString());
                onApiSuccess(response.body().getData());
            }
        }
    }
}
