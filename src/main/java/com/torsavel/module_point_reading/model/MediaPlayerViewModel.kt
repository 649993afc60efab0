/*
 * Turns MediaPlayerUtils callbacks into play/pause signals on playStatus. While continuous reading
 * runs, a finished clip either advances the area index on currentPos or asks for the next page.
 * handlerContinuously starts or resumes a run, and pauseAutoContinuously and
 * cancelAutoContinuously change autoTask. onCompletion reads autoTask and the stored areaEntity to
 * decide what happens next. initMediaPlayerListener has to be called before any of this reacts to
 * the player.
 */
package com.torsavel.module_point_reading.model

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_point_reading.config.PointReadConfigUtils
import com.torsavel.module_point_reading.entity.AreaEntity
import com.torsavel.module_point_reading.entity.ContinuouslyStatus
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.ext.requestIO
import com.torsavel.module_point_reading.utils.MediaPlayerUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.Channel

class MediaPlayerViewModel : BaseViewModel2() {

    private var areaEntity: AreaEntity? = null
    /**
     * Conflated channels keep only the newest unreceived value, so a slow collector gets the
     * current play state instead of a backlog.
     */
    var playStatus = Channel<Boolean>(Channel.CONFLATED)
    var nextPage = Channel<Boolean>(Channel.CONFLATED)

    // A SharedFlow, not a StateFlow: each new page emits 0 again, and a StateFlow would drop that equal value.
    private val _currentPos = MutableSharedFlow<Int>(replay = 1).apply { tryEmit(-1) }
    val currentPos: SharedFlow<Int> get() = _currentPos.asSharedFlow()

    private var autoTask = ContinuouslyStatus.CANCEL
    private var selectPos = -1

    fun initMediaPlayerListener() {
        MediaPlayerUtils.setMediaPlayerListener(object : MediaPlayerUtils.MediaPlayerListener {
            override fun onStart() {
                requestIO { playStatus.send(true) }
            }

            override fun onContinue() {
                requestIO { playStatus.send(true) }
            }

            override fun onPause() {
                requestIO { playStatus.send(false) }
            }

            override fun onPrepared() {
                requestIO { playStatus.send(true) }
            }

            override fun onStop() {
                requestIO { playStatus.send(false) }
            }

            override fun onError() {
                requestIO { playStatus.send(false) }
            }

            override fun onCompletion() {
                requestIO {
                    // Only START advances; after a completion in PAUSE or CANCEL, the code only
                    // reports that playback stopped.
                    if (autoTask == ContinuouslyStatus.START) {
                        val entity = areaEntity
                        if (entity != null) {
                            // Because replay = 1, the replay cache holds the latest index.
                            val pos = _currentPos.replayCache.last()
                            // With size 3: pos 1 emits 2, while pos 2 fails the check and falls
                            // through to the next-page path.
                            if (pos < entity.size - 1) {
                                _currentPos.emit(pos + 1)
                            } else {
                                //自动点读下一个
                                PointReadConfigUtils.querySettingConfig()?.also {
                                    // playInterval is in seconds and scaled to milliseconds; a
                                    // null config skips the wait entirely.
                                    delay((it.playInterval * 1000L).toLong())
                                }
                                nextPage.send(true)
                            }
                        }
                    }
                    // Sent after any advance, so the UI sees the finished clip as stopped.
                    playStatus.send(false)
                }
            }

        })
    }

    //连续播放操作
    fun handlerContinuously(pos: Int, data: PointReadEntity) {
        // A null conversion returns before any state, including selectPos, is touched.
        val areaEntity = data.toAreaEntity() ?: return
        // A page with no areas has nothing to read, so the next page is requested at once.
        if (areaEntity.size == 0) {
            requestIO { nextPage.send(true) }
        } else if (autoTask == ContinuouslyStatus.PAUSE && selectPos == pos) {
            //恢复当前点读
            this.autoTask = ContinuouslyStatus.START
            MediaPlayerUtils.continuePlay()
        } else {
            //备份当前点读数据
            this.areaEntity = areaEntity
            //开始连续点读
            autoTask = ContinuouslyStatus.START
            // Emitting 0 again on a new page still reaches collectors because this is a
            // SharedFlow.
            requestIO { _currentPos.emit(0) }
        }

        this.selectPos = pos
    }

    //暂停连续点读
    fun pauseAutoContinuously(pos: Int) {
        autoTask = ContinuouslyStatus.PAUSE
        this.selectPos = pos
        MediaPlayerUtils.pause()
    }

    //停止连续点读
    fun cancelAutoContinuously() {
        requestIO { _currentPos.emit(-1) }
        autoTask = ContinuouslyStatus.CANCEL
        areaEntity = null
        selectPos = -1
        stopPlayer()
    }

    //设置播放状态
    fun changePlayStatus() {
        // Toggles on the player's live state rather than on autoTask.
        if (queryPlayStatus()) {
            MediaPlayerUtils.pause()
        } else {
            MediaPlayerUtils.continuePlay()
        }
    }

    //查询播放状态
    fun queryPlayStatus(): Boolean {
        return MediaPlayerUtils.queryPlayStatus()
    }

    //开始播放
    fun startPlayer(audioUrl: String) {
        MediaPlayerUtils.start(audioUrl)
    }

    //停止播放
    fun stopPlayer() {
        MediaPlayerUtils.stop()
    }

    //设置是否循环播放
    fun setAutoReplay(autoReplay: Boolean) {
        MediaPlayerUtils.setAutoReplay(autoReplay)
    }

}
