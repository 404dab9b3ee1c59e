/*
 * Stand-in for the ByteDance speech engine's factory (com.bytedance.speech.speechengine, see
 * SpeechEngine): every getInstance is a new engine, and preparing the environment always succeeds.
 */
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public class SpeechEngineGenerator {

    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }

    public static boolean PrepareEnvironment(Context context, Application application) {
        return context != null && application != null;
    }
}
