/* Stand-in for the Baidu TTS SDK's TtsMode (vendor AAR, not served). */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, MIX
}
