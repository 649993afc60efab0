/*
 * Drives a record-then-play-back screen. checkPermission reports a granted microphone permission
 * through permissionCheckData. handlerRecord toggles between recording into a new file from
 * createMP3File and stopping, and handlerPlayAction toggles playback of that same file. The flags
 * isRecord and isPlay, together with the shared mAudioFile, decide which branch each toggle takes.
 * While recording, one coroutine posts elapsed time to timeData; during playback another clears
 * isPlay once the clip's length has passed.
 */
package com.torsavel.module_picture_read.model

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.github.piasy.rxandroidaudio.AudioRecorder
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.ll.permission.AllowPermissionUseCase
import com.ll.permission.R
import com.ll.permission.data.PermissionParis
import com.torsavel.module_picture_read.ext.createMP3File
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.IOException

class RecordNoteViewModel : BaseViewModel2() {

    val STOP_RECORD = 0
    val RUN_RECORD = 1

    private var curState = STOP_RECORD

    private var isRecord = false
    private var isPlay = false

    /**
     * 当前录制的音频文件
     */
    private var mAudioFile: File? = null

    /**
     * Both come from the library's getInstance, so recorder and player state is shared beyond this
     * view model.
     */
    private val mAudioRecorder = AudioRecorder.getInstance()
    private val mAudioPlayer = RxAudioPlayer.getInstance()

    val recordStatusData = MutableLiveData<Boolean>()

    /** true once the record permission is granted */
    val permissionCheckData = MutableLiveData<Boolean>()

    /** milliseconds recorded so far, once a second while recording */
    val timeData = MutableLiveData<Long>()

    private var timeJob: Job? = null
    private var downTimeJob: Job? = null

    /**
     * Cancels any earlier ticker first so only one runs. Each post is measured from the start
     * timestamp rather than by adding up delays, so values such as 1000, 2000 and 3000 ms do not
     * drift.
     */
    private fun startTime() {
        cancelTime()
        val start = SystemClock.elapsedRealtime()
        timeJob = viewModelScope.launch {
            while (isActive) {
                delay(1000)
                timeData.postValue(SystemClock.elapsedRealtime() - start)
            }
        }
    }

    private fun cancelTime() {
        timeJob?.cancel()
        timeJob = null
    }

    /** the playback's length in seconds: when it has run out the take counts as played */
    private fun startCountDownTime(seconds: Int) {
        cancelDownTime()
        downTimeJob = viewModelScope.launch {
            // Seconds are truncated at the caller, so a 7.9 s clip arrives as 7 and isPlay clears
            // after 7000 ms; the Long literal keeps the product out of Int range.
            delay(seconds * 1000L)
            isPlay = false
        }
    }

    private fun cancelDownTime() {
        downTimeJob?.cancel()
        downTimeJob = null
    }


    /**
     * Builds a single group holding RECORD_AUDIO and hands it to the dialog-backed request; the
     * callback only ever posts true, so a denial leaves permissionCheckData unchanged.
     */
    fun checkPermission(context: AppCompatActivity) {
        val permissionGroups = mutableListOf<PermissionParis>()
        permissionGroups.add(
            PermissionParis(
                "录音权限",
                "用于导出或导入音频、语音识别文字等，需要访问您的相机权限，如若拒绝，将无法使用上述功能。",
                R.drawable.icon_microphone,
                mutableListOf(Manifest.permission.RECORD_AUDIO),
                "录音权限：该功能需要获取录音权限才能正常运行，用于导出或导入音频、语音识别文字等。"
            )
        )


        AllowPermissionUseCase.requestWithPreviewDialogMulti(
            context,
            permissionGroups,
            "444",
            "请开启权限",
            false
        ) {
            permissionCheckData.postValue(true)
        }
    }

    fun handlerRecord(context: Context) {
        // Branches on the local isRecord flag, not on the recorder's own state.
        if (!isRecord) {
            startRecord(context)
        } else {
            stopRecord()
        }
    }

    private fun startRecord(context: Context) {
        // A recorder that is already running makes this a no-op: no file is deleted and no flags
        // change.
        if (mAudioRecorder.isStarted) {
            return
        }
        // This must run while isRecord is still false, otherwise it would refuse and keep the old
        // file; each new take therefore deletes the previous one.
        deleteCurrentRecordFile()
        mAudioFile = context.createMP3File()
        mAudioRecorder.prepareRecord(
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.AudioEncoder.AAC,
            mAudioFile
        )
        isRecord = true;
        mAudioRecorder.startRecord()
        startTime()
        recordStatusData.postValue(isRecord)
    }


    fun stopRecord() {
        showLoading()
        // Stopping the ticker first means no tick is posted after recording ends; timeData keeps
        // its last value.
        cancelTime()
        mAudioRecorder.stopRecord()
        isRecord = false
        recordStatusData.postValue(isRecord)
        hideLoading()

    }


    /**
     * Prepares a throwaway MediaPlayer synchronously to read the length in milliseconds and
     * releases it on both paths; only an IOException is turned into 0.
     */
    fun getDuration(url: String): Long {
        var duration: Long
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepare()
            duration =
                mediaPlayer.duration.toLong()
            mediaPlayer.release()

        } catch (e: IOException) {
            mediaPlayer.release()
            duration = 0L
        }
        return duration
    }


    /**
     * Returns true only when an earlier file was actually deleted; while recording it shows a
     * toast and leaves the file alone.
     */
    private fun deleteCurrentRecordFile(): Boolean {
        return if (isRecord) {
            showToast("当前正在录制中！")
            false
        } else if (mAudioFile != null) {
            FileUtils.delete(mAudioFile!!.path)
            mAudioFile = null
            isRecord = false
            true
        } else {
            false
        }
    }

    private fun playAudio(context: Context, file: File) {

        mAudioPlayer.play(
            PlayConfig.uri(context, Uri.fromFile(file))
                .looping(
                    false
                ).build()
        )
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {

                }

                // isPlay becomes true only here, once the player emits, and the countdown is armed
                // from the player's duration in whole seconds.
                override fun onNext(t: Boolean) {
                    isPlay = true
                    mAudioPlayer.mediaPlayer?.let {

                        LogUtils.d("当前的时长为${it.duration / 1000} 秒")

                        startCountDownTime(it.duration / 1000)
                    }
                }

                override fun onError(e: Throwable) {
                    showToast("文件可能被删除或移动，播放失败！")
                }

                // Normal completion clears the flag and the pending countdown, so the timer cannot
                // fire late.
                override fun onComplete() {
                    isPlay = false
                    cancelDownTime()
                }
            })
    }

    fun handlerPlayAction(context: Context) {
        if (mAudioFile == null) {
            showToast("文件可能被删除或移动，播放失败！")
            return
        }
        // A true isPlay stops playback; otherwise playback starts anew from mAudioFile.
        if (isPlay) {
            pauseAudio()
        } else {
            playAudio(context, mAudioFile!!)
        }
    }


    fun pauseAudio() {
        // With no MediaPlayer nothing changes; otherwise the flag and countdown are cleared even
        // when the player had already finished.
        mAudioPlayer.mediaPlayer?.let {
            if (it.isPlaying) {
                mAudioPlayer.stopPlay()
            }
            cancelDownTime()
            isPlay = false
        }
    }
}
