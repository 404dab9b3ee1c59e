/*
 * Retrofit interface for the main app features under the ddtx prefix: app config, VIP ordering,
 * and the AI companion chat. The chat calls cover text, photo and audio messages, topics, hints,
 * greetings, trust tasks, the character list, and riddle and partner modes. JSON calls take a
 * RequestBody the caller builds, multipart uploads take separate MultipartBody.Part values, and
 * every method returns an Observable of a BaseRep wrapper.
 */
package com.lorvevia.api.http.common.interfaces;

import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatHint;
import com.lorvevia.api.entity.ai.ChatLike;
import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.api.entity.ai.ChatRiddleCategories;
import com.lorvevia.api.entity.ai.ChatTopic;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.login.MmdConfig;
import com.lorvevia.api.entity.user.OrderDetail;
import com.lorvevia.api.entity.user.OrderInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MainService {

    /**
     * 获取应用配置
     */
    @GET("ddtx/api/v1/app/config")
    Observable<BaseRep<MmdConfig>> appConfig();

    /**
     * 开通vip
     */
    @POST("ddtx/api/v1/vip/buy")
    Observable<BaseRep<OrderInfo>> createOrder(@Body RequestBody body);

    /**
     * Reads an order's detail by its order_id, sent as a string query value.
     */
    @GET("ddtx/api/v1/vip/order")
    Observable<BaseRep<OrderDetail>> orderDetail(@Query("order_id") String order_id);

    /**
     * Returns trust info for one character keyed by cartoons_id, which differs from the cartoon_id
     * name used by the other chat queries.
     */
    @GET("ddtx/api/v1/trust")
    Observable<BaseRep<ChatLike>> getAiLikeInfo(@Query("cartoons_id") int cartoons_id);

    /**
     * Sends a chat message whose body format the caller builds. The reply arrives as a ChatResult,
     * the same type used by the photo, greeting, hint-click, riddle and partner calls.
     */
    @POST("ddtx/api/v1/chat")
    Observable<BaseRep<ChatResult>> aiChat(@Body RequestBody body);

    //AI陪聊拍照截图识别图片接口
    @POST("ddtx/api/v1/chat/photos/chat")
    Observable<BaseRep<ChatResult>> aiChatPhoto(@Body RequestBody body);

    /**
     * AI陪聊音频上传
     */
    @Multipart
    @POST("ddtx/api/v1/chat/upload/audio")
    Observable<BaseRep<String>> uploadAudio(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part audio_string,
            @Part MultipartBody.Part cartoons_id);

    //AI陪聊拍照截图上传
    @Multipart
    @POST("ddtx/api/v1/chat/photos/upload")
    Observable<BaseRep<ChatResult>> aiPhotoUpload(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part audio_string,
            @Part MultipartBody.Part cartoons_id
    );

    /**
     * @Description: 获取人工智能聊天可选主题
     */
    @GET("ddtx/api/v1/chat/topic")
    Observable<BaseRep<ChatTopic>> getTopic(@Query("cartoon_id") int cartoon_id);

    /**
     * Reads the hint prompts for one character. getAIClickHint below also sends how many times a
     * hint was clicked.
     */
    @GET("ddtx/api/v1/chat/prompt")
    Observable<BaseRep<ChatHint>> getAIHint(@Query("cartoon_id") int cartoon_id);

    //招呼
    @GET("ddtx/api/v1/chat/greeting")
    Observable<BaseRep<ChatResult>> getGreeting(@Query("cartoon_id") int cartoon_id,@Query("type")int type);

    //提示点击
    @GET("ddtx/api/v1/chat/click/prompt")
    Observable<BaseRep<ChatResult>> getAIClickHint(@Query("cartoon_id") int cartoon_id,@Query("click_count") int click_count);

    /**
     * Takes no character id, unlike getTodayReward, which is keyed by cartoon_id.
     */
    @GET("ddtx/api/v1/trust/task")
    Observable<BaseRep<ChatLike>> getTodayMission();

    @GET("ddtx/api/v1/trust/task/reward")
    Observable<BaseRep<ChatResult>> getTodayReward(@Query("cartoon_id") int cartoon_id);

    /**
     * Same chat/cartoons listing as in AiService but under the ddtx prefix, parsed into an
     * ArrayList.
     */
    @GET("ddtx/api/v1/chat/cartoons")
    Observable<BaseRep<ArrayList<ChatCartoonsModel>>> getChatList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Lists riddle categories with no parameters.
     */
    @GET("ddtx/api/v1/chat/riddle/categories")
    Observable<BaseRep<ArrayList<ChatRiddleCategories>>> getRiddleCategory();

    /**
     * Like aiChat, this posts a caller-built body and returns a ChatResult, on the riddle path.
     */
    @POST("ddtx/api/v1/chat/riddle")
    Observable<BaseRep<ChatResult>> aiRiddle(@Body RequestBody content);

    /**
     * Posts a caller-built body to the partner chat path and returns a ChatResult.
     */
    @POST("ddtx/api/v1/chat/partner")
    Observable<BaseRep<ChatResult>> aiPartner(@Body RequestBody content);
}
