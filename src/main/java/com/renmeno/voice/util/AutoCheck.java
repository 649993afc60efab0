/*
 * Vets a synthesizer set-up and reports the result through a Handler, not a return value. check
 * clears the shared findings buffer and appends one line per problem: an empty app key or secret
 * key, the INTERNET permission not granted, and, for any mode other than online, each model-file
 * parameter that is absent or not a regular file. When nothing is found it writes "check passed",
 * then posts message 100 with the instance as obj. The receiver calls obtainDebugMessage, which
 * reads the same buffer under the same lock. One instance is kept per process, built on the
 * application context.
 */
package com.renmeno.voice.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.renmeno.voice.control.InitConfig;

import java.io.File;
import java.util.Map;

/**
 * Checks a synthesizer's set-up (keys present, network permission, offline model files) and hands the result to a
 * handler as message 100 with itself as obj; obtainDebugMessage() gives the findings, one a line.
 */
public class AutoCheck {
    private static AutoCheck instance;
    private final Context context;
    private final StringBuilder findings = new StringBuilder();

    public static synchronized AutoCheck getInstance(Context context) {
        if (instance == null) instance = new AutoCheck(context.getApplicationContext());
        return instance;
    }

    private AutoCheck(Context context) {
        this.context = context;
    }

    public void check(InitConfig config, Handler handler) {
        synchronized (this) {
            // Clearing first means each call reports only its own config; a second check that runs
            // before the handler reads the first result overwrites it.
            findings.setLength(0);
            if (TextUtils.isEmpty(config.getAppKey()) || TextUtils.isEmpty(config.getSecretKey())) {
                findings.append("appKey or secretKey is empty\n");
            }
            if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
                findings.append("no INTERNET permission\n");
            }
            if (config.getTtsMode() != TtsMode.ONLINE) {
                Map<String, String> params = config.getParams();
                for (String key : new String[]{SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE}) {
                    String file = params.get(key);
                    if (file == null || !new File(file).isFile()) findings.append(key).append(" missing: ").append(file).append('\n');
                }
            }
            if (findings.length() == 0) findings.append("check passed\n");
        }
        handler.obtainMessage(100, this).sendToTarget();
    }

    public synchronized String obtainDebugMessage() {
        return findings.toString();
    }
}
