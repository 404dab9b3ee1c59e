/*
 * Builds the requests behind the AI chat, riddle, mission, order and profile screens and returns
 * each as an Observable for the caller to subscribe to. The constructor creates three service
 * proxies, two from ApiClient and one from GPApiClient. Methods pass arguments straight to a
 * service, gather them into a HashMap that ApiUtils.buildJsonBody turns into the body (dropping
 * sentinel values), or wrap files as multipart parts. Each service Observable is composed with
 * RxTransformers.handleResult and ends with RxTransformers.ioToMainThread; all but getBindPhone,
 * logoff and logout also pass through CommonUtils.logoutCheckTransformer between the two.
 * saveChatMessage is the one local write.
 */
package app.model;

import android.text.TextUtils;

import com.lorvevia.api.db.entity.chat.ChatMsgModel;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.http.common.interfaces.GPLoginService;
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
import java.util.concurrent.TimeUnit;

import app.data.AppContainer;
import app.http.ApiClient;
import app.http.GPApiClient;
import app.network.RxTransformers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AiModel extends LocalBaseModel {

    /**
     * super(appContainer) runs first as Java requires; mainService and loginService come from
     * ApiClient's shared instance, while gpLoginService comes from GPApiClient's, so calls through
     * it use a separate client.
     */
    public AiModel(AppContainer appContainer) {
        super(appContainer);
        mainService = ApiClient.getInstance().create(MainService.class);
        loginService = ApiClient.getInstance().create(LoginService.class);
        gpLoginService = GPApiClient.getInstance().create(GPLoginService.class);
    }

    /**
     * The three services are public and non-final, so any caller can replace one after
     * construction; the constructor sets each once.
     */
    public MainService mainService;
    public LoginService loginService;
    public GPLoginService gpLoginService;

    /**
     * Optional fields are left out rather than sent empty: -1 marks cartoons_id and action_type as
     * absent, and a null or empty session_id or messages list is skipped. For aiChat(7, null, -1,
     * a list of two) the body holds cartoons_id 7 and messages, plus rest_reminder_switch when a
     * user is signed in; 0 is a real value and is sent.
     */
    public Observable aiChat(int cartoons_id, String session_id,int action_type, ArrayList messages) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_id)) {
            map.put("session_id", session_id);
        }
        if (cartoons_id != -1) {
            map.put("cartoons_id", cartoons_id);
        }
        if (messages != null && messages.size() > 0) {
            map.put("messages", messages);
        }
        if (action_type != -1) {
            map.put("action_type", action_type);
        }
        // The rest-reminder flag is read from AppPrefs per user id and sent as 1 or 0; with no
        // current user the key is left out entirely, not sent as 0.
        User user = User.getCurrent();
        if (user != null){
            map.put("rest_reminder_switch",AppPrefs.isRestReminderEnabled(user.getUser_id())? 1 : 0);
        }
        // The transformers run in this order, so handleResult sees the raw service response before
        // the logout check and the thread switch are applied.
        return mainService.aiChat(ApiUtils.buildJsonBody(map))
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    /**
     * Same sentinel rules as aiChat with image_id in place of action_type, but no
     * rest_reminder_switch is added even when a user is signed in.
     */
    public Observable aiChatPhoto(int cartoons_id, String session_id,int image_id, ArrayList messages) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_id)) {
            map.put("session_id", session_id);
        }
        if (cartoons_id != -1) {
            map.put("cartoons_id", cartoons_id);
        }
        if (image_id != -1) {
            map.put("image_id", image_id);
        }
        if (messages != null && messages.size() > 0) {
            map.put("messages", messages);
        }
        return mainService.aiChatPhoto(ApiUtils.buildJsonBody(map))
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }


    /**
     * The image goes in a multipart part named file under its own file name; cartoons_id and
     * session_id are always attached as plain form fields, with no sentinel filtering as in the
     * JSON builders.
     */
    public Observable uploadAiPhoto(File imageFile, String cartoons_id, String session_id){
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);
        MultipartBody.Part cartoons_idId = MultipartBody.Part.createFormData("cartoons_id", cartoons_id);
        MultipartBody.Part session_idId = MultipartBody.Part.createFormData("session_id", session_id);

        return mainService.aiPhotoUpload(body,cartoons_idId, session_idId)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }



    /**
     * Mirrors aiChat, with riddle_categorie (-1 meaning absent) in place of action_type, and adds
     * the same per-user rest_reminder_switch.
     */
    public Observable aiRiddle(int cartoons_id, String session_id,int riddle_categorie, ArrayList messages) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_id)) {
            map.put("session_id", session_id);
        }
        if (cartoons_id != -1) {
            map.put("cartoons_id", cartoons_id);
        }
        if (riddle_categorie != -1) {
            map.put("riddle_categorie", riddle_categorie);
        }
        if (messages != null && messages.size() > 0) {
            map.put("messages", messages);
        }
        User user = User.getCurrent();
        if (user != null){
            map.put("rest_reminder_switch",AppPrefs.isRestReminderEnabled(user.getUser_id())? 1 : 0);
        }
        return mainService.aiRiddle(ApiUtils.buildJsonBody(map))
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable appConfig() {

        return mainService.appConfig()
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    /**
     * pay_channel is sent under the key pay_type, so the parameter and the body field have
     * different names; each int is dropped when -1, so createOrder(3, -1, 2) sends sku_id 3 and
     * pay_type 2 with no amount.
     */
    public Observable createOrder(int sku_id,int amount,int pay_channel) {

        HashMap<String, Object> map = new HashMap<>();
        if (sku_id != -1) {
            map.put("sku_id", sku_id);
        }
        if (amount != -1) {
            map.put("amount", amount);
        }

        if (pay_channel != -1) {
            map.put("pay_type", pay_channel);
        }

        return mainService.createOrder(ApiUtils.buildJsonBody(map))
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getAIClickHint(int cartoons_id, int video_id) {

        return mainService.getAIClickHint(cartoons_id, video_id)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getAIHint(int cartoons_id) {

        return mainService.getAIHint(cartoons_id)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getAiLikeInfo(int imageId) {
        return mainService.getAiLikeInfo(imageId)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    /**
     * Always sends withAuth true through the GP login service, and has no logout check step,
     * unlike the main-service calls.
     */
    public Observable getBindPhone() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("withAuth", true);
        return gpLoginService.getBindPhone(ApiUtils.buildJsonBody(hashMap))
                .compose(RxTransformers.handleResult())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getChatList(int page_index, int page_size){
        return mainService.getChatList(page_index,page_size)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getGreeting(int  lastGreetId, int lastHintId) {

        return mainService.getGreeting(lastGreetId, lastHintId)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getRiddleCategory(){
        return mainService.getRiddleCategory()
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getTodayMission(){
        return mainService.getTodayMission()
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getTodayReward(int mission_uid){
        return mainService.getTodayReward(mission_uid)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getTopic(int page_index) {

        return mainService.getTopic(page_index)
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
     * Returns nothing and writes through the inherited mRepository; a null message is ignored.
     */
    public void saveChatMessage(ChatMsgModel msgModel) {
        if (msgModel != null) {
            mRepository.saveChatMsg(msgModel);
        }
    }

    /**
     * Like logout and getBindPhone, this GP login call skips the logout check step.
     */
    public Observable logoff() {
        return gpLoginService.logoff()
                .compose(RxTransformers.handleResult())
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable logout() {
        return gpLoginService.logout()
                .compose(RxTransformers.handleResult())
                .compose(RxTransformers.ioToMainThread());
    }

    // Emits a single item after 1.5 seconds
    public Observable pause () {
        // The emitted Object carries no data; subscribers use only the moment it arrives, and no
        // service is contacted.
        return Observable.just(new Object()).delay(1500,TimeUnit.MILLISECONDS)
                .compose(RxTransformers.ioToMainThread());
    }

    public Observable getOrderDetail(String order_id) {
        return mainService.orderDetail(order_id)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }

    /**
     * Here the sentinel for gender is 0, not -1, so a gender of -1 is sent; empty strings are
     * skipped, so passing an empty value cannot clear a field. avater maps to the key avatar and
     * birth to birth_date.
     */
    public Observable updateUserInfo(String avater,String nickName, String birth,int gender) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(avater)) {
            map.put("avatar", avater);
        }
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(birth)) {
            map.put("birth_date", birth);
        }

        if (gender != 0) {
            map.put("gender", gender);
        }

        return loginService.updateUserInfo(ApiUtils.buildJsonBody(map))
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }


    /**
     * Same multipart layout as uploadAiPhoto: the audio in part file under its own name, and
     * scene_type and message_id always attached as text fields.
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

    /**
     * Goes through loginService rather than mainService, names the file part files rather than
     * file, and sends the type under file_type.
     */
    public Observable uploadPicture(File file,String type){
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        MultipartBody.Part fileType = MultipartBody.Part.createFormData("file_type", type);


        return loginService.uploadPicture(body,fileType)
                .compose(RxTransformers.handleResult())
                .compose(CommonUtils.logoutCheckTransformer())
                .compose(RxTransformers.ioToMainThread());
    }
}
