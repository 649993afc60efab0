// Stand-in for rxandroidaudio's RxAudioPlayer (com.github.piasy:rxandroidaudio, not served here): plays a PlayConfig
// on the platform MediaPlayer; the Observable emits true once playing and completes when playback ends.
package com.github.piasy.rxandroidaudio;

import android.media.MediaPlayer;

import io.reactivex.Observable;

public final class RxAudioPlayer {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();
    private MediaPlayer mediaPlayer;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public Observable<Boolean> play(PlayConfig config) {
        return Observable.create(emitter -> {
            stopPlay();
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            player.setDataSource(config.context, config.uri);
            player.setLooping(config.looping);
            player.setOnCompletionListener(mp -> {
                stopPlay();
                emitter.onComplete();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                stopPlay();
                emitter.onError(new IllegalStateException("play error " + what));
                return true;
            });
            player.prepare();
            player.start();
            emitter.onNext(true);
        });
    }

    public synchronized boolean stopPlay() {
        if (mediaPlayer == null) return false;
        try {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mediaPlayer.release();
        mediaPlayer = null;
        return true;
    }
}
