/*
 * Holds one shared ExoPlayer, built on the first getInstance call with a listener that sets
 * playWhenReady once the player reaches STATE_READY, if autoPlay is true. release stops and frees
 * it and clears the field, so the next getInstance builds a new player.
 */
package com.zenvatro.module_play_video.utils

import android.content.Context

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

object PlayerUtil {

    internal var player: ExoPlayer? = null
    var autoPlay = true
    fun getInstance(context: Context):ExoPlayer{
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        if (autoPlay){
                            player?.playWhenReady = true
                        }
                    }

                }
            })
        }
        return player!!

    }


    fun release(){
        player?.stop()
        player?.clearVideoSurface()
        player?.release()
        player = null
    }
}
