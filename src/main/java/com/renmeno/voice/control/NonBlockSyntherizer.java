package com.renmeno.voice.control;

import android.content.Context;
import android.os.Handler;

/**
 * The synthesizer the callers use on the UI thread: the engine queues each text and speaks it on its own time, so no
 * call here waits for the speech.
 */
public class NonBlockSyntherizer extends MySyntherizer {

    public NonBlockSyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        super(context, initConfig, mainHandler);
    }
}
