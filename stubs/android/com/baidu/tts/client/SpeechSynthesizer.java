/* Stand-in for the Baidu TTS SDK's SpeechSynthesizer (vendor AAR with a native engine: not served, can't run in a JVM).
 * It makes no sound. speak() queues a text; the engine "speaks" the queued texts one after another on the main thread
 * and reports each to the listener in the SDK's order: synthesize start, the synthesized data (silent 16-bit PCM,
 * 16 kHz, one chunk), synthesize finish, speech start, progress once per character, speech finish. A character lasts
 * 1200 / (speed + 1) ms (PARAM_SPEED 0..15, 5 by default: 200 ms). pause() holds the text being spoken, resume() goes
 * on with it; a speak() while paused drops the held text and speaks the new one. */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_TEXT_EMPTY = -2;

    private static SpeechSynthesizer instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final ArrayDeque<String[]> queue = new ArrayDeque<>();
    private final Runnable tick = this::tick;
    private Context context;
    private SpeechSynthesizerListener listener;
    private volatile boolean ready;
    private boolean paused;
    private String[] current;
    private int spoken;
    private int next;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
        return 0;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        if (context == null || mode == null) return ERROR_NOT_INIT;
        ready = true;
        return 0;
    }

    public int speak(String text) {
        if (!ready) return ERROR_NOT_INIT;
        if (text == null || text.isEmpty()) return ERROR_TEXT_EMPTY;
        String[] utterance = {String.valueOf(next++), text};
        main.post(() -> {
            queue.add(utterance);
            if (paused) {
                paused = false;
                current = null;
            }
            if (current == null) startNext();
        });
        return 0;
    }

    public int pause() {
        main.post(() -> {
            if (current != null && !paused) {
                paused = true;
                main.removeCallbacks(tick);
            }
        });
        return 0;
    }

    public int resume() {
        main.post(() -> {
            if (paused) {
                paused = false;
                main.postDelayed(tick, charMillis());
            }
        });
        return 0;
    }

    public int stop() {
        main.post(() -> {
            main.removeCallbacks(tick);
            queue.clear();
            current = null;
            paused = false;
        });
        return 0;
    }

    public int release() {
        stop();
        ready = false;
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) instance = null;
        }
        return 0;
    }

    private synchronized long charMillis() {
        String speed = params.get(PARAM_SPEED);
        return 1200L / (Math.max(0, Math.min(15, speed == null ? 5 : Integer.parseInt(speed))) + 1);
    }

    private void startNext() {
        current = queue.poll();
        if (current == null || listener == null) return;
        spoken = 0;
        String id = current[0];
        listener.onSynthesizeStart(id);
        listener.onSynthesizeDataArrived(id, new byte[(int) (charMillis() * 32 * current[1].length())], current[1].length(), 1);
        listener.onSynthesizeFinish(id);
        listener.onSpeechStart(id);
        main.postDelayed(tick, charMillis());
    }

    private void tick() {
        if (current == null || listener == null) return;
        spoken++;
        listener.onSpeechProgressChanged(current[0], spoken);
        if (spoken < current[1].length()) {
            main.postDelayed(tick, charMillis());
        } else {
            String id = current[0];
            current = null;
            listener.onSpeechFinish(id);
            if (current == null) startNext();
        }
    }

    private SpeechSynthesizer() {
    }
}
