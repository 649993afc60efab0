package com.renmeno.voice.util;

import com.baidu.tts.client.TtsMode;

/**
 * Engine settings: the engine mode used unless told otherwise (online: no offline model files needed).
 */
public interface IOfflineResourceConst {
    TtsMode DEFAULT_SDK_TTS_MODE = TtsMode.ONLINE;
}
