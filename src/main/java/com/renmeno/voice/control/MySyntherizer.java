/*
 * Wraps the SDK's SpeechSynthesizer. The constructor runs init at once: init passes the context,
 * listener, app id and key pair to the engine, applies each extra parameter, and only then calls
 * initTts with the configured mode. After that, speak, pause and resume pass straight through and
 * return the engine's own result codes. release stops playback before freeing the engine.
 * sendError logs a message and, when a main handler was given, posts the text as message what 0.
 */
package com.renmeno.voice.control;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechSynthesizer;

import java.util.Map;

/**
 * The speech synthesizer over the SDK's SpeechSynthesizer: built from an InitConfig, then speak, pause, resume and
 * release. Errors are logged and, when a handler is given, sent to it as text.
 */
public class MySyntherizer {
    private static final String TAG = "MySyntherizer";
    protected Context context;
    protected Handler mainHandler;
    protected SpeechSynthesizer mSpeechSynthesizer;

    public MySyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        this.context = context;
        this.mainHandler = mainHandler;
        init(initConfig);
    }

    protected boolean init(InitConfig config) {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        // Parameters are applied before initTts so the engine starts with them; a null map is
        // skipped inside setParams.
        setParams(config.getParams());
        int result = mSpeechSynthesizer.initTts(config.getTtsMode());
        // Any nonzero code counts as failure. The constructor ignores init's boolean, so a caller
        // learns of the failure only from the log or the handler message.
        if (result != 0) {
            sendError("initTts error code: " + result);
            return false;
        }
        return true;
    }

    public int speak(String text) {
        return mSpeechSynthesizer.speak(text);
    }

    public void setParams(Map<String, String> params) {
        if (params == null) return;
        for (Map.Entry<String, String> e : params.entrySet()) {
            mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
        }
    }

    public int pause() {
        return mSpeechSynthesizer.pause();
    }

    public int resume() {
        return mSpeechSynthesizer.resume();
    }

    public void release() {
        mSpeechSynthesizer.stop();
        mSpeechSynthesizer.release();
    }

    protected void sendError(String message) {
        Log.e(TAG, message);
        if (mainHandler != null) mainHandler.obtainMessage(0, message).sendToTarget();
    }
}
