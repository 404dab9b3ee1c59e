/*
 * Builds the requests for browsing albums, categories and videos and for the AI partner chat tied
 * to a video, returning each as an Observable. The constructor creates the anim, main and login
 * services, all from ApiClient. sendAiPartner gathers optional arguments into a map for
 * ApiUtils.buildJsonBody, the album and video getters pass ids straight to the anim service, and
 * uploadAudio wraps a file as multipart parts. Every service call is composed with handleResult,
 * then CommonUtils.logoutCheckTransformer, then ioToMainThread; saveChatMessage writes locally
 * through the inherited repository.
 */
package app.model;

import android.text.TextUtils;

import com.lorvevia.api.db.entity.chat.ChatMsgModel;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.http.common.interfaces.AnimService;
import com.lorvevia.api.http.common.interfaces.LoginService;
import com.lorvevia.api.http.common.interfaces.MainService;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.lib_common.mvvm.model.LocalBaseModel;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.CommonUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.data.AppContainer;
import app.http.ApiClient;
import app.network.RxTransformers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainModel extends LocalBaseModel {

    /**
     * All three services come from the same ApiClient instance, unlike AiModel and LoginModel,
     * which also use GPApiClient.
     */
    public MainModel(AppContainer appContainer) {
        super(appContainer);
        animService = ApiClient.getInstance().create(AnimService.class);
        mainService = ApiClient.getInstance().create(MainService.class);
        loginService = ApiClient.getInstance().create(LoginService.class);
    }

    /**
     * Public and non-final, so a caller can swap a service after construction; each is set once in
     * the constructor.
     */
    public AnimService animService;
    public MainService mainService;
    public LoginService loginService;

    /**
     * Ints use -1 for absent and strings are skipped when null or empty, so sendAiPartner(4, "s1",
     * -1, "", "t", null) sends cartoons_id 4, session_id s1 and breakpoints_type t, plus
     * rest_reminder_switch when a user is signed in. breakpoints and breakpoints_type are checked
     * separately, so either can be sent without the other.
     */
    public Observable sendAiPartner(int cartoons_id, String session_id, int video_id, String breakpoints, String breakpoints_type, ArrayList messages) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_id)) {
            map.put("session_id", session_id);
        }
        if (cartoons_id != -1) {
            map.put("cartoons_id", cartoons_id);
        }
        if (video_id != -1) {
            map.put("video_id", video_id);
        }
        if (!TextUtils.isEmpty(breakpoints)) {
            map.put("breakpoints", breakpoints);
        }
        if (!TextUtils.isEmpty(breakpoints_type)) {
            map.put("breakpoints_type", breakpoints_type);
        }
        if (messages != null && messages.size() > 0) {
            map.put("messages", messages);
        }
        // The reminder flag is read per user id and sent as 1 or 0; with no current user the key
        // is left out rather than sent as 0.
        User user = User.getCurrent();
        if (user != null){
            map.put("rest_reminder_switch",AppPrefs.isRestReminderEnabled(user.getUser_id())? 1 : 0);
        }

        return mainService.aiPartner(ApiUtils.buildJsonBody(map))
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getAlbumDetail(int album_id, int video_id) {
        return animService.getAlbumDetail(album_id, video_id)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    /**
     * The service takes page_index, page_size, then category_id, while this method takes
     * category_id first; keep that reordering when changing either signature.
     */
    public Observable getAlbumList(int category_id, int page_index, int page_size) {
        return animService.getAlbumList(page_index, page_size, category_id)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getAlbumQualityList(int album_id) {
        return animService.getAlbumQualityList(album_id)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getCategory() {
        return animService.getCategory()
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getChatList(int page_index, int page_size){
        return mainService.getChatList(page_index,page_size)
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

    public Observable getVideoBreakpoints(int video_id) {
        return animService.getVideoBreakpoints(video_id)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    /**
     * Null is ignored; a non-null message goes to the inherited mRepository and nothing is
     * returned.
     */
    public void saveChatMessage(ChatMsgModel msgModel) {
        if (msgModel != null) {
            mRepository.saveChatMsg(msgModel);
        }
    }

    /**
     * Same as AiModel.uploadAudio: the audio in part file under its own name, with scene_type and
     * message_id always attached as text fields.
     */
    public Observable uploadAudio(File audioFile, String scene_type, String message_id){
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), audioFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", audioFile.getName(), requestFile);
        MultipartBody.Part scene_typeId = MultipartBody.Part.createFormData("scene_type", scene_type);
        MultipartBody.Part message_idId = MultipartBody.Part.createFormData("message_id", message_id);

        return mainService.uploadAudio(body,scene_typeId, message_idId)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }
}
