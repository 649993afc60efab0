/*
 * Holds one process-wide text-to-speech engine: getInstance hands out a lazily created singleton,
 * and init stores the Context and, if no engine exists yet, requests credentials asynchronously
 * through SecretkeyUtils. When that request succeeds, initialTts passes the credentials to
 * getInitConfig. getInitConfig merges them with the speaker, volume, speed, pitch and, in offline
 * mode, model-file parameters from getParams, and the result is used to build a
 * NonBlockSyntherizer. The speak, pause and resume methods do nothing until that engine exists, so
 * calls made before the credential callback fires are dropped. release discards the engine, after
 * which init can build a new one.
 */
package com.renmeno.voice.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.renmeno.voice.R;
import com.renmeno.voice.control.InitConfig;
import com.renmeno.voice.control.MySyntherizer;
import com.renmeno.voice.control.NonBlockSyntherizer;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.data.CustomDataEntity;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.sy.lib_secretkey.SecretkeyUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoicecompoundTool {
    private static final String TAG = "SynthActivity";
    private Context context;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile VoicecompoundTool instance;
    protected MySyntherizer synthesizer;
    private String appId;
    private String appKey;
    private String secretKey;
    private String sn;
    protected TtsMode ttsMode = IOfflineResourceConst.DEFAULT_SDK_TTS_MODE;
    /**
     * Computed once from ttsMode when the object is created, so changing ttsMode afterwards does
     * not update this flag.
     */
    protected boolean isOnlineSDK = TtsMode.ONLINE.equals(ttsMode);
    protected String offlineVoice = "M";
    protected int descTextId = R.raw.sync_activity_description;

    public static VoicecompoundTool getInstance() {
        if (instance == null) {
            synchronized (VoicecompoundTool.class) {
                if (instance == null) {
                    instance = new VoicecompoundTool();
                }
            }
        }
        return instance;
    }

    public void init(Context context, SpeechSynthesizerListener speechSynthesizerListener) {
        // The context is replaced on every call, even when the engine already exists, and later
        // getParams calls use it to load offline resources.
        this.context = context;
        if (synthesizer == null) {
            // Each init call made before the first credential callback arrives starts another
            // request, but the null check in initialTts keeps only the first engine built.
            initbdyKey(speechSynthesizerListener);
        }
    }

    public void initbdyKey(SpeechSynthesizerListener speechSynthesizerListener) {
        SecretkeyUtils.getSecretkey("MBBNdtuwTbzyUrK5kttjYypqxfRg9eZc8rAiyUlmAn8ATKYJ5vUVedF5nHmJXKdwoU2g69kcYdIZ\\ng0QZLcsDJg==", AppConfigInfo.APPLICATION_ID + "_voice", new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String data) {
                // The formatted key is read as index 0 for appKey and index 1 for secretKey, so it
                // must contain at least two entries.
                String key[] = SecretkeyUtils.formatKey(data);
                appId = "YOUR_APP_ID";
                appKey = key[0];
                secretKey = key[1];
                Log.d(TAG, "appkey and secretKey loaded");
                initialTts(speechSynthesizerListener);
            }

            @Override
            public void onFailed(String msg) {
                Log.d(TAG, "onFailed========" + msg);
            }

            @Override
            public void onHandlerStart() {
                Log.d(TAG, "onHandlerStart========");
            }
        });
    }

    protected void initialTts(SpeechSynthesizerListener speechSynthesizerListener) {
        // Guards against the callback firing more than once, which would otherwise create a second
        // engine over the first.
        if (synthesizer != null) {
            return;
        }
        LoggerProxy.printable(true);
        final InitConfig initConfig = getInitConfig(speechSynthesizerListener);
        synthesizer = new NonBlockSyntherizer(context, initConfig, null);
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "4");
        // The remote switch "yyhc_voice" set to "1" selects speaker 5118
        List<CustomDataEntity> customList = SwitchKeyUtils.getCustomList();
        // Every matching entry is checked, so if the switch appears more than once, any entry with
        // content "1" selects that speaker.
        for (int i = 0; i < customList.size(); i++) {
            CustomDataEntity customDataEntity = customList.get(i);
            if (customDataEntity.getTitle().equals("yyhc_voice")) {
                Log.i(TAG, "发音人开关：" + customDataEntity.getContent());
                if (customDataEntity.getContent().equals("1")) {
                    Log.i(TAG, "发音人度小鹿5118");
                    params.put(SpeechSynthesizer.PARAM_SPEAKER, "5118");
                }
            }
        }

        params.put(SpeechSynthesizer.PARAM_VOLUME, "5");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        if (!isOnlineSDK) {
            // A null resource (copy failure) leaves out both model-file parameters rather than
            // passing incomplete paths.
            OfflineResource offlineResource = createOfflineResource(offlineVoice);
            if (offlineResource != null) {
                params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
                params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
            }
        }
        return params;
    }


    protected InitConfig getInitConfig(SpeechSynthesizerListener speechSynthesizerListener) {
        Map<String, String> params = getParams();

        InitConfig initConfig;
        if (sn == null) {
            initConfig = new InitConfig(appId, appKey, secretKey, ttsMode, params, speechSynthesizerListener);
        } else {
            initConfig = new InitConfig(appId, appKey, secretKey, sn, ttsMode, params, speechSynthesizerListener);
        }
        // The handler only prints the debug message when AutoCheck posts what 100, holding the
        // AutoCheck object's lock while reading it.
        AutoCheck.getInstance(context).check(initConfig, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainDebugMessage();
                        System.out.println(message);
                    }
                }
            }
        });
        return initConfig;
    }

    protected OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            // Returns null when the constructor throws IOException; callers must handle that case.
            offlineResource = new OfflineResource(context, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }


    public void speak(String message) {
        if (synthesizer == null) {
            return;
        }
        int result = synthesizer.speak(message);
        checkResult(result, "speak");
    }

    public void speak(String message, int speed) {
        if (synthesizer == null) {
            return;
        }
        // Rebuilds the full parameter set, which rereads the speaker switch and re-resolves
        // offline files, and then overrides only the speed; for example, speak("hi", 8) sends
        // speed "8" with volume and pitch still "5".
        Map<String, String> params = getParams();
        params.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(speed));
        synthesizer.setParams(params);
        int result = synthesizer.speak(message);
        checkResult(result, "speak");
    }

    public void pause() {
        if (synthesizer != null) {
            synthesizer.pause();
        }
    }

    public void resume() {
        if (synthesizer != null) {
            synthesizer.resume();
        }
    }

    public void restart() {
        if (synthesizer != null) {
            synthesizer.resume();
        }
    }

    public void release() {
        if (synthesizer != null) {
            synthesizer.release();
            // Clearing the field lets a later init call build a fresh engine.
            synthesizer = null;
        }

    }

    private void checkResult(int result, String method) {
        // A nonzero code means the call failed; it is only printed, never thrown, so callers get
        // no signal.
        if (result != 0) {
            System.out.println("error code :" + result + " method:" + method);
        }
    }

}
