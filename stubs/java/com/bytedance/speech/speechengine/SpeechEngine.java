/*
 * Stand-in for the ByteDance speech engine (com.bytedance.speech.speechengine, the vendor AAR
 * "speechengine_tob": a device-level recogniser and voice that no registry serves). A plain
 * stand-in that answers the app's directives with the message sequence the app reacts to:
 *
 * - recognition ("engine_name" asr): 1000 starts listening (1001); 1100 ends the utterance: the
 *   recording, a WAV file of silence as long as the words, goes to "asr_rec_path" named after the
 *   request id, then 1204 carries the final result {"reqid":…,"result":[{"text":…}]} and 1002
 *   closes the session; 2001 while listening drops the utterance (1002 only). What the child
 *   "said" is the system property "ddtx.speech.heard" (set by the start command and the tests);
 *   empty means nothing was heard.
 * - synthesis ("engine_name" tts): 1000 speaks "tts_text": 1401 playback started, then the audio
 *   (16 kHz 16-bit mono PCM of a soft tone, 180 ms a character, at least 400 ms) is dumped as a WAV
 *   file to "tts_audio_path" named after the request id ("tts_enable_dump"), 1407 carries
 *   {"reqid":…}, and 1402 follows when the audio's playing time has passed; 1500 or 2001 cut a
 *   playback short (silently: the caller knows).
 *
 * Messages come on the main looper, as the engine's own thread would hand them on.
 */
package com.bytedance.speech.speechengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SpeechEngine {

    /** Receives the engine's messages: a message type, its bytes and their length. */
    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    static final int SAMPLE_RATE = 16000;
    static final int MS_PER_CHAR = 180;

    private final Map<String, Object> options = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private SpeechListener listener;
    private boolean created;
    private boolean ready;
    private boolean listening;
    private boolean speaking;
    private Runnable playbackEnd;

    public void createEngine() {
        created = true;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOptionString(String key, String value) {
        options.put(key, value);
    }

    public void setOptionInt(String key, int value) {
        options.put(key, value);
    }

    public void setOptionBoolean(String key, boolean value) {
        options.put(key, value);
    }

    /** 0 when the engine was created, has a context and knows whether it recognises or speaks. */
    public int initEngine() {
        String name = string("engine_name");
        ready = created && context != null && ("asr".equals(name) || "tts".equals(name));
        return ready ? 0 : -1;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public int sendDirective(int directive, String data) {
        if (!ready) {
            return -1;
        }
        return "asr".equals(string("engine_name")) ? asrDirective(directive) : ttsDirective(directive);
    }

    public void destroyEngine() {
        handler.removeCallbacksAndMessages(null);
        listening = false;
        speaking = false;
        ready = false;
        created = false;
        listener = null;
    }

    private int asrDirective(int directive) {
        switch (directive) {
            case 1000:
                if (listening) {
                    return -700;
                }
                listening = true;
                post(1001, "{}");
                return 0;
            case 1100:
                if (!listening) {
                    return 0;
                }
                listening = false;
                String heard = System.getProperty("ddtx.speech.heard", "").trim();
                String reqid = UUID.randomUUID().toString();
                dump(string("asr_rec_path"), reqid, silence(heard.length()));
                JSONObject result = new JSONObject();
                try {
                    JSONArray list = new JSONArray();
                    if (!heard.isEmpty()) {
                        list.put(new JSONObject().put("text", heard));
                    }
                    result.put("reqid", reqid).put("result", list);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                post(1204, result.toString());
                post(1002, "{}");
                return 0;
            case 2001:
                if (listening) {
                    listening = false;
                    post(1002, "{}");
                }
                return 0;
            default:
                return 0;
        }
    }

    private int ttsDirective(int directive) {
        switch (directive) {
            case 1000:
                String text = string("tts_text");
                if (TextUtils.isEmpty(text)) {
                    return -1;
                }
                cutPlayback();
                speaking = true;
                String reqid = UUID.randomUUID().toString();
                byte[] pcm = tone(text.length());
                post(1401, "{}");
                if (Boolean.TRUE.equals(options.get("tts_enable_dump"))) {
                    dump(string("tts_audio_path"), reqid, pcm);
                }
                post(1407, "{\"reqid\":\"" + reqid + "\"}");
                playbackEnd = () -> {
                    speaking = false;
                    playbackEnd = null;
                    deliver(1402, "{}");
                };
                handler.postDelayed(playbackEnd, pcm.length * 1000L / (SAMPLE_RATE * 2));
                return 0;
            case 1500:
            case 2001:
                // the caller stopped the voice itself: no message follows
                cutPlayback();
                return 0;
            default:
                return 0;
        }
    }

    private void cutPlayback() {
        if (playbackEnd != null) {
            handler.removeCallbacks(playbackEnd);
            playbackEnd = null;
        }
        speaking = false;
    }

    private String string(String key) {
        Object v = options.get(key);
        return v instanceof String ? (String) v : null;
    }

    private void post(int type, String json) {
        handler.post(() -> deliver(type, json));
    }

    private void deliver(int type, String json) {
        SpeechListener l = listener;
        if (l != null) {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            l.onSpeechMessage(type, bytes, bytes.length);
        }
    }

    static int millisFor(int chars) {
        return Math.max(400, chars * MS_PER_CHAR);
    }

    static byte[] silence(int chars) {
        return new byte[SAMPLE_RATE / 1000 * millisFor(chars) * 2];
    }

    /** A soft 440 Hz tone, 16-bit little-endian samples. */
    static byte[] tone(int chars) {
        int samples = SAMPLE_RATE / 1000 * millisFor(chars);
        ByteBuffer buf = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            buf.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
        }
        return buf.array();
    }

    /** Writes pcm as a WAV file named after reqid into dir; nothing when no dir is set. */
    static void dump(String dir, String reqid, byte[] pcm) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        File folder = new File(dir);
        folder.mkdirs();
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(new File(folder, reqid + ".wav"))) {
            out.write(h.array());
            out.write(pcm);
        } catch (IOException e) {
            // like a device without storage: the audio is simply not kept
        }
    }
}
