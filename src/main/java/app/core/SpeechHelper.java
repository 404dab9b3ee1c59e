/*
 * Prepares a speech engine for recognition (ASR) or synthesis (TTS) and moves finished audio out
 * of temp folders. configureAsr and configureTts set the engine name, use the device id for both
 * uid and device_id, and copy the app id, token, address, URI and cluster from the model.
 * configureTts also points the engine's audio dump at the TTS temp folder. Afterwards,
 * saveAsrAudio and saveTtsAudio find the temp file whose name contains an id, copy it under a
 * unique name into a kept folder, and delete the temp file.
 */
package app.core;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.lorvevia.api.entity.ai.ChatAsrAttModel;
import com.lorvevia.api.entity.ai.ChatTtsAttModel;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.api.util.StorageUtils;
import com.lorvevia.lib_common.BaseApplication;
import com.lorvevia.lib_common.util.AppPrefs;

import java.io.File;
import java.util.UUID;

public abstract class SpeechHelper {

    public static void initSpeechEnvironment() {
        AppPrefs.init();
    }

    /**
     * 配置 ASR 引擎参数。
     */
    public static void configureAsr(SpeechEngine engine, ChatAsrAttModel asrAtt) {
        // Returning early leaves the engine's existing options untouched, so a missing model does
        // not reset an engine configured earlier.
        if(engine == null || asrAtt == null) {
            return;
        }
        engine.setOptionString("engine_name", "asr");
        // The device id is looked up on each call and written under both uid and device_id.
        String uid = DeviceUtils.getDeviceId(ApiUtils.application.getApplicationContext());
        engine.setOptionString("uid", uid);
        engine.setOptionString("device_id", uid);
        engine.setOptionString("appid", asrAtt.app_id);
        // The token is joined with a semicolon, not a space. For example, token "abc" becomes
        // "Bearer;abc".
        engine.setOptionString("token", "Bearer" + ";" + asrAtt.token);
        engine.setOptionString("asr_address",asrAtt.address);
        engine.setOptionString("asr_uri",asrAtt.url);
        engine.setOptionString("asr_cluster", asrAtt.cluster);
        engine.setOptionString("recorder_data_source_type", "Recorder");
        // 59 × 1000 = 59000 is handed to the engine as its maximum speech duration.
        engine.setOptionInt("vad_max_speech_duration", 59 * 1000);
        engine.setOptionInt("sample_rate", 16000);
        engine.setOptionInt("channel", 1);
        engine.setOptionInt("up_channel", 1);
    }

    /**
     * Sets only this one option and is separate from configureAsr, so callers decide whether to
     * apply it.
     */
    public static void disableAsrAutoStop(SpeechEngine engine){
        if(engine == null){
            return;
        }
        engine.setOptionBoolean("asr_auto_stop", false);
    }

    /**
     * 配置 TTS 文本
     */
    public static void configureTtsText(SpeechEngine engine, String text) {
        // Null or empty text returns early, leaving any tts_text set before in place.
        if(engine == null || TextUtils.isEmpty(text)) {
            return;
        }
        // 引擎 TTS 场景
        engine.setOptionString("tts_scenario", "normal");
        // 引擎 TTS 文本
        engine.setOptionString("tts_text",text);
        engine.setOptionInt("tts_data_callback_mode",2);
    }

    /**
     * 配置 TTS 引擎参数。
     */
    public static void configureTts(SpeechEngine engine, ChatTtsAttModel ttsAtt) {
        if(engine == null || ttsAtt == null) {
            return;
        }
        // Whichever configure method runs last on an engine decides its engine_name.
        engine.setOptionString("engine_name", "tts");
        String uid = DeviceUtils.getDeviceId(ApiUtils.application.getApplicationContext());
        engine.setOptionString("uid", uid);
        engine.setOptionString("device_id", uid);
        // 引擎 TTS 的 APP ID
        engine.setOptionString("appid", ttsAtt.app_id);
        engine.setOptionString("token","Bearer" + ";" + ttsAtt.token);
        // 引擎 TTS 模式
        engine.setOptionInt("tts_work_mode", 1024);
        // 引擎 TTS 地址
        engine.setOptionString("tts_address",ttsAtt.address);
        // 引擎 TTS URI
        engine.setOptionString("tts_uri",ttsAtt.url);
        // 引擎 TTS 集群
        engine.setOptionString("tts_cluster",ttsAtt.cluster);
        // 关闭音频淡出
        engine.setOptionInt("audio_fadeout_duration",0);
        // 引擎 TTS 音色
        engine.setOptionString("tts_voice_type_online", ttsAtt.voice_type);
        // 引擎 TTS Dump 生成音频
        engine.setOptionBoolean("tts_enable_dump", true);
        // 引擎 TTS Dump 生成音频的路径
        engine.setOptionString("tts_audio_path", getTtsTempDir());
    }

    /**
     * This is the folder saveAsrAudio scans for a recorded file.
     */
    public static String getAsrTempDir() {
        return StorageUtils.getStoragePath(BaseApplication.getInstance().getApplicationContext(), "aichat_asr-audio-temp");
    }

    /**
     * Example: audioId "a1" with temp file "x_a1.wav" is copied to
     * aichat_asr-audio/<uuid>_<millis>x_a1.wav, and that path is returned. It returns null for an
     * empty id, no match, a failed copy or any thrown error. If several names contain the id, the
     * first in listFiles order wins.
     */
    public static String saveAsrAudio(String audioId) {
        String target = null;
        try{
            if(TextUtils.isEmpty(audioId)){
                return null;
            }
            File dir = new File(getAsrTempDir());
            File sourceFile = null;
            File[] files = dir.listFiles();
            if(files != null && files.length > 0){
                for(File temp : files){
                    if(temp.getName().contains(audioId)){
                        sourceFile = temp;
                        break;
                    }
                }
            }
            if(sourceFile != null) {
                // The random UUID plus a timestamp keep names distinct even when the same temp
                // file name is saved twice.
                target = StorageUtils.getStoragePath(ApiUtils.application, "aichat_asr-audio")
                        + File.separator + UUID.randomUUID() + "_" + System.currentTimeMillis() + sourceFile.getName();
                File targetFile = new File(target);
                // The temp file is deleted only after the copy reports success; on failure it
                // stays and null is returned.
                if (FileUtils.copy(sourceFile, targetFile)) {
                    FileUtils.delete(sourceFile);
                } else {
                    target = null;
                }
            }
        }catch (Throwable e){
            target = null;
        }
        return target;
    }

    /**
     * Follows the same steps as saveAsrAudio, with the TTS temp and kept folders.
     */
    public static String saveTtsAudio(String audioId) {
        String target = null;
        try{
            if(TextUtils.isEmpty(audioId)){
                return null;
            }
            File dir = new File(getTtsTempDir());
            File sourceFile = null;
            File[] files = dir.listFiles();
            if(files != null && files.length > 0){
                for(File temp : files){
                    if(temp.getName().contains(audioId)){
                        sourceFile = temp;
                        break;
                    }
                }
            }
            if(sourceFile != null) {
                target = StorageUtils.getStoragePath(ApiUtils.application, "aichat_tts-audio")
                        + File.separator + UUID.randomUUID() + "_" + System.currentTimeMillis() + sourceFile.getName();
                File targetFile = new File(target);
                if (FileUtils.copy(sourceFile, targetFile)) {
                    FileUtils.delete(sourceFile);
                } else {
                    target = null;
                }
            }
        }catch (Throwable e){
            target = null;
        }
        return target;
    }

    /**
     * configureTts hands this same folder to the engine as tts_audio_path, which is how
     * saveTtsAudio later finds a dumped file by its id.
     */
    public static String getTtsTempDir() {
        return StorageUtils.getStoragePath(BaseApplication.getInstance().getApplicationContext(), "aichat_tts-audio-temp");
    }
}
