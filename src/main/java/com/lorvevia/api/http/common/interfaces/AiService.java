/*
 * Retrofit interface for two chat endpoints: one reads a remaining-chat model, the other pages
 * through chat character models by page and limit. Each returns an Observable that emits a BaseRep
 * wrapper.
 */
package com.lorvevia.api.http.common.interfaces;

import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatRemainModel;
import com.lorvevia.api.entity.common.BaseRep;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AiService {
    @GET("api/v1/chat/remain")
    Observable<BaseRep<ChatRemainModel>> getChatRemain();

    @GET("api/v1/chat/cartoons")
    Observable<BaseRep<List<ChatCartoonsModel>>> getChatCartoons(@Query("page") int page, @Query("limit") int limit);
}
