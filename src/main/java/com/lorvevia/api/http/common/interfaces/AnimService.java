/*
 * Retrofit interface for the video section under the ddtx prefix. It covers category listing,
 * paged albums filtered by category id, quality lists for a video, album detail by id and type,
 * and breakpoints for a video. Each call returns an Observable of a BaseRep wrapper, and no
 * request goes out until it is subscribed.
 */
package com.lorvevia.api.http.common.interfaces;

import com.lorvevia.api.entity.ai.VideoBreakPoints;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.api.entity.video.AlbumCategory;
import com.lorvevia.api.entity.video.VideoQuality;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnimService {
    @GET("ddtx/api/v1/video/categories")
    Observable<BaseRep<List<AlbumCategory>>> getCategory();

    @GET("ddtx/api/v1/video/albums")
    Observable<BaseRep<List<Album>>> getAlbumList(@Query("page") int page, @Query("limit") int limit, @Query("category_id") int category);

    /**
     * The id fills the {id} path segment rather than being sent as a query parameter.
     */
    @GET("ddtx/api/v1/video/quality/{id}")
    Observable<BaseRep<List<VideoQuality>>> getAlbumQualityList(@Path("id") int id);

    @GET("ddtx/api/v1/video/album/detail")
    Observable<BaseRep<Album>> getAlbumDetail(@Query("id") int id, @Query("type") int type);

    @GET("ddtx/api/v1/chat/breakpoints")
    Observable<BaseRep<VideoBreakPoints>> getVideoBreakpoints(@Query("video_id") int videoId);
}
