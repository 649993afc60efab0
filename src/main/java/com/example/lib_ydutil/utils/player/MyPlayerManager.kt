/*
 * A single lazily created instance is shared through getInstance, so a playAudio from any caller
 * ends whatever another caller started. Every listener path, including a failed setDataSource or
 * prepareAsync, ends in stopAudio. stopAudio clears the field before reset and release, so
 * isPlaying turns false and a second call does nothing.
 */
package com.example.lib_ydutil.utils.player

import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one audio url at a time (MediaPlayer, prepared asynchronously); a new play stops the one before.
 */
class MyPlayerManager private constructor() {
    private var player: MediaPlayer? = null

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    fun playAudio(
        url: String,
        onCompletion: MediaPlayer.OnCompletionListener?,
        onError: (MediaPlayer?, Int, Int) -> Boolean,
    ) {
        stopAudio()
        val mp = MediaPlayer()
        player = mp
        mp.apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            setOnPreparedListener { it.start() }
            setOnCompletionListener {
                onCompletion?.onCompletion(it)
                // Stops only if no newer playAudio call has replaced this player.
                if (player === it) stopAudio()
            }
            setOnErrorListener { mp, what, extra ->
                stopAudio()
                onError(mp, what, extra)
            }
            try {
                setDataSource(url)
                prepareAsync()
            } catch (e: Exception) {
                stopAudio()
                // Reports a setup failure as MEDIA_ERROR_UNKNOWN with extra 0.
                onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            }
        }
    }

    fun stopAudio() {
        player?.let {
            player = null
            it.reset()
            it.release()
        }
    }

    companion object {
        private val manager by lazy { MyPlayerManager() }

        @JvmStatic
        fun getInstance(): MyPlayerManager = manager
    }
}
