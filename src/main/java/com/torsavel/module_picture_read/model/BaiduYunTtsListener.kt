/*
 * Wraps a Baidu TTS SpeechSynthesizerListener and passes most callbacks straight to the wrapped
 * listener. Speech start also sets the view model's status to START. On speech finish it counts
 * down the model's play count. Until that count reaches zero, the finish is swallowed. At zero it
 * may schedule a reread or a page turn through the model's channels, then sets FINISH and forwards
 * the callback.
 */
package com.torsavel.module_picture_read.model

import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizerListener
import com.torsavel.module_picture_read.entity.SpeakStatus
import com.torsavel.module_point_reading.ext.requestIO
import kotlinx.coroutines.delay

/**
 *Desc:
 * 拦截百度云朗读结束回调
 * 控制朗读次数，是否自动切页，朗读间隔
 */
class BaiduYunTtsListener(
    private val listener: SpeechSynthesizerListener, private val model: StartReadViewModel
) : SpeechSynthesizerListener {
    override fun onSynthesizeStart(utteranceId: String?) = listener.onSynthesizeStart(utteranceId)

    override fun onSynthesizeDataArrived(
        utteranceId: String?, data: ByteArray?, progress: Int, engineType: Int
    ) = listener.onSynthesizeDataArrived(utteranceId, data, progress, engineType)

    override fun onSynthesizeFinish(utteranceId: String?) =
        listener.onSynthesizeFinish(utteranceId)

    override fun onSpeechStart(utteranceId: String?) {
        model.changeSpeakStatus(SpeakStatus.START)
        listener.onSpeechStart(utteranceId)
    }

    override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) =
        listener.onSpeechProgressChanged(utteranceId, progress)

    override fun onSpeechFinish(utteranceId: String?) {
        // A null count stays null, so nothing further runs; for example, with a count of 2, the
        // first finish leaves 1 and returns silently.
        model.mSpeakPlayCount.let {
            it.value = it.value?.minus(1)
            val count = it.value
            if (count != null && count <= 0) {
                //如果开启了自动朗读，朗读完成之后触发下次朗读，和切页
                if (model.mAutoConfigManger.checkAutoPlay()) {
                    val configEntity = model.mAutoConfigManger.configEntity
                    configEntity?.let {
                        model.requestIO {
                            // If the interval flow is null, the coroutine ends without a reread or
                            // page turn.
                            val space = model.mPlaySpace.value ?: return@requestIO
                            // mPlaySpace counts rereads left before turning the page; for example,
                            // at 1 it drops to 0 and rereads, and at 0 the page turns and the
                            // count resets to playSpace.
                            if (space < 1) {  //倒计时为0，切页并重置间隔
                                //翻页间隔
                                delay(it.pageTurningSpace * 1000L)
                                // Auto-play is checked again because it may have been turned off
                                // during the delay.
                                if (!model.mAutoConfigManger.checkAutoPlay()) return@requestIO
                                model.nextPageChannel.send(true)  //朗读下一页
                                model.mPlaySpace.emit(it.playSpace)      //重置播放间隔
                            } else {
                                //播放间隔自减
                                model.mPlaySpace.emit(
                                    model.mPlaySpace.value?.minus(1)
                                )
                                //等待后重读当前页
                                delay(it.reportSpace * 1000L)
                                // Same recheck after the reread delay, so a stopped auto-play
                                // sends no reread.
                                if (model.mAutoConfigManger.checkAutoPlay())
                                    model.speakChannel.send(true)
                            }
                        }
                    }
                }
                //更新当前状态为完成
                model.changeSpeakStatus(SpeakStatus.FINISH)
                //后续回调
                listener.onSpeechFinish(utteranceId)
            }
        }
    }

    override fun onError(utteranceId: String?, error: SpeechError?) =
        listener.onError(utteranceId, error)
}
