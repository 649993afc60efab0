/*
 * Wraps one shared MediaPlayer for the whole process. start resets the player and loads a URL
 * asynchronously, then playback begins in the prepared callback at the speed from the saved
 * settings. pause, continuePlay and stop act on the same player, and an optional listener receives
 * each event as it happens. isInitSuccess is true only after preparation succeeds, and seeking,
 * resuming and completion handling all check it first.
 */
package com.torsavel.module_point_reading.utils

import android.media.MediaPlayer

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torsavel.module_point_reading.config.PointReadConfigUtils

/**
 * 用户播放音频文件控制的
 *
 * 整个生命周期只有一个
 */
object MediaPlayerUtils {

    interface MediaPlayerListener {
        fun onPrepared()
        fun onStart()
        fun onPause()
        fun onStop()
        fun onCompletion()
        fun onError()
        fun onContinue()
    }

    /**
     * Created on first use, then reused for every track and never released.
     */
    private val mediaPlayer by lazy { MediaPlayer() }

    private var isPlaying = false
    private var autoReplay = false

    private var mediaPlayerListener: MediaPlayerListener?= null

    /**
     * Set to true only in the prepared callback. It is cleared by start, by stop and by a caught
     * exception.
     */
    private var isInitSuccess = false

    fun start(audioUrl : String){
        isInitSuccess = false
        if (mediaPlayer.isPlaying){
            mediaPlayer.stop()
        }
        // reset puts the player back to idle so that setDataSource can be called again for a new
        // source.
        mediaPlayer.reset()
        try {
            // An empty URL ends here with a toast and no listener callback, leaving the player
            // idle.
            if (audioUrl.isEmpty()) {
                ToastUtils.showShort("音频播放失败")
                return
            }
            mediaPlayer.setDataSource(audioUrl)
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnPreparedListener { mp ->
                //设置当前音频播放速度发生变化了，一般播放音频的时候，这里会初始化值
                val entity = PointReadConfigUtils.querySettingConfig()
                // When no settings are stored, the player keeps its current playback speed.
                entity?.let {
                    mediaPlayer.playbackParams = mediaPlayer.playbackParams.apply {
                        speed = it.speakSpeed
                    }
                }
                mp.start() // 准备完成后开始播放音频
                isPlaying = true
                isInitSuccess = true
                mediaPlayerListener?.onStart()
            }
            // Returning false makes Android call the completion listener next. Because stop has
            // already cleared isInitSuccess, that listener then shows the corrupt-file toast.
            mediaPlayer.setOnErrorListener { mp, what, extra ->
                // 在播放出现问题时会回调此方法，可以在这里处理错误逻辑
                stop()
                mediaPlayerListener?.onError()
                LogUtils.d("播放出现问题: $what $extra")
                false
            }
            mediaPlayer.setOnCompletionListener {
                if (!isInitSuccess){
                    //准备失败了
                    ToastUtils.showShort("当前音频文件出现未知播放错误或已损坏！")
                    return@setOnCompletionListener
                }
                // In looping mode the player seeks to 0 and restarts, and onCompletion is never
                // reported.
                if (autoReplay){
                    seekToPlay(0)
                    return@setOnCompletionListener
                }
                isPlaying = false
                mediaPlayerListener?.onCompletion()
            }
        } catch (e: Throwable) {
            isPlaying = false
            isInitSuccess = false
            mediaPlayerListener?.onError()
            LogUtils.d("播放异常：${e.message}")
        }
    }

    /**
     * The position is in milliseconds and is truncated to Int. A negative value leaves the track
     * paused, and the call does nothing before preparation.
     */
    private fun seekToPlay(timeStamp : Long){
        kotlin.runCatching {
            if (isInitSuccess){
                if (mediaPlayer.isPlaying){
                    mediaPlayer.pause()
                }
                if (timeStamp >= 0L) {
                    mediaPlayer.seekTo(timeStamp.toInt())
                    mediaPlayer.start()
                    mediaPlayerListener?.onStart()
                }
            }
        }.getOrElse {
            LogUtils.d("重新播放异常：${it.message}")
        }
    }

    fun pause(){
        try {
            // Does nothing unless the player is actually playing, so repeated calls fire onPause
            // only once.
            if (!mediaPlayer.isPlaying) return
            mediaPlayer.pause()
            isPlaying = false
            mediaPlayerListener?.onPause()
        } catch (e: Throwable) {
            LogUtils.d("暂停播放异常：${e.message}")
        }
    }

    fun continuePlay(){
        try {
            if (isInitSuccess){
                if (mediaPlayer.isPlaying) return
                mediaPlayer.start()
                mediaPlayerListener?.onContinue()
            }
        } catch (e: Throwable) {
            LogUtils.d("继续播放异常：${e.message}")
        }
    }

    fun stop(){
        try {
            // The flags are cleared even when nothing is playing. In that case the player is not
            // reset and onStop does not fire.
            isInitSuccess = false
            isPlaying = false
            if (!mediaPlayer.isPlaying) return
            mediaPlayer.stop()
            mediaPlayer.reset()
            isPlaying = false
            mediaPlayerListener?.onStop()
        } catch (e: Throwable) {
            LogUtils.d("停止播放异常：${e.message}")
        }
    }

    /**
     * Reads the player's own state, not the isPlaying flag.
     */
    fun queryPlayStatus() = mediaPlayer.isPlaying

    /**
     * Takes effect at the next completion, including for the track already playing.
     */
    fun setAutoReplay(autoReplay : Boolean){
        this@MediaPlayerUtils.autoReplay = autoReplay
    }

    fun setMediaPlayerListener(listener: MediaPlayerListener){
        this@MediaPlayerUtils.mediaPlayerListener = listener
    }
}
