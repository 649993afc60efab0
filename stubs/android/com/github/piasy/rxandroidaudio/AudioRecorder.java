// Stand-in for rxandroidaudio (com.github.piasy:rxandroidaudio, not served here): the recorder the reader's
// "record my reading" uses, on the platform MediaRecorder.
package com.github.piasy.rxandroidaudio;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

public final class AudioRecorder {
    private static final AudioRecorder INSTANCE = new AudioRecorder();
    private MediaRecorder recorder;
    private boolean started;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder, File outputFile) {
        stopRecord();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            return true;
        } catch (Exception e) {
            Log.w("AudioRecorder", "prepare failed", e);
            recorder.release();
            recorder = null;
            return false;
        }
    }

    public synchronized boolean startRecord() {
        if (recorder == null || started) return false;
        try {
            recorder.start();
            started = true;
        } catch (RuntimeException e) {
            Log.w("AudioRecorder", "start failed", e);
        }
        return started;
    }

    /** Stops and releases the recorder; returns the recorded seconds' worth only through the file. */
    public synchronized int stopRecord() {
        if (recorder == null) return -1;
        try {
            if (started) recorder.stop();
        } catch (RuntimeException e) {
            Log.w("AudioRecorder", "stop failed", e);
        }
        recorder.release();
        recorder = null;
        started = false;
        // On success this always returns 0, while the rxandroidaudio recorder returns the recorded
        // length in seconds, so a caller that reads the duration from this value gets 0 here.
        return 0;
    }
}
