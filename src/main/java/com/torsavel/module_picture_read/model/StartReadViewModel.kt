/*
 * Loads a picture book's pages from an unzipped folder and the saved reading settings into state
 * flows, and runs text-to-speech playback for the reading screen. handlerUnZipData and
 * querySettingConfig fill their flows on the IO dispatcher, and the collectors see a value only
 * once it is non-null. speakTTS pauses any current speech, queues the text in pieces of up to 100
 * characters and records the piece count in mSpeakPlayCount. Autoplay is switched through
 * mAutoConfigManger: the page interval goes to mPlaySpace, and a speak request goes through
 * speakChannel.
 */
package com.torsavel.module_picture_read.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.baidu.tts.client.SpeechSynthesizerListener
import com.renmeno.voice.util.VoicecompoundTool
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_picture_read.config.AutoConfigManger
import com.torsavel.module_picture_read.config.ReadSettingConfigUtils
import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity
import com.torsavel.module_picture_read.entity.SpeakStatus
import com.torsavel.module_picture_read.entity.UnZipEntity
import com.torsavel.module_picture_read.ext.GlobalCoroutineExceptionHandler
import com.torsavel.module_picture_read.ext.getPngFiles
import com.torsavel.module_picture_read.ext.getTargetFile
import com.torsavel.module_picture_read.ext.getXlsxFile
import com.torsavel.module_picture_read.utils.ExcelUtils
import com.torsavel.module_picture_read.utils.StringSplitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File

class StartReadViewModel : BaseViewModel2() {

    private val _unzipEntityLists = MutableStateFlow<List<UnZipEntity>?>(null)
    val unzipEntityLists: StateFlow<List<UnZipEntity>?> get() = _unzipEntityLists.asStateFlow()

    private val _readSettingConfigEntity = MutableStateFlow<ReadSettingConfigEntity?>(null)
    val readSettingConfigEntity: StateFlow<ReadSettingConfigEntity?> get() = _readSettingConfigEntity.asStateFlow()

    /**
     * With unlimited capacity, send never suspends. Values wait until the screen collects them,
     * and receiveAsFlow hands each one to a single collector.
     */
    val speakChannel = Channel<Boolean>(Channel.UNLIMITED)
    val nextPageChannel = Channel<Boolean>(Channel.UNLIMITED)

    // what StartReadActivity collects: the pages, the settings, "turn the page" and "speak the current page"
    val unZipDataFlow = unzipEntityLists.filterNotNull()
    val settingConfigFlow = readSettingConfigEntity.filterNotNull()
    /**
     * Only true passes, so a false sent on either channel is consumed and dropped.
     */
    val nextPageFlow = nextPageChannel.receiveAsFlow().filter { it }
    val playCurrentFlow = speakChannel.receiveAsFlow().filter { it }

    var mAutoConfigManger: AutoConfigManger = AutoConfigManger()

    //自动配置间隔
    internal val mPlaySpace = MutableStateFlow<Int?>(null)
    /**
     * Set by speakTTS to the number of pieces queued: 1 for text of up to 100 characters,
     * otherwise the size of the array StringSplitUtils returns.
     */
    internal var mSpeakPlayCount = MutableStateFlow<Int?>(null)

    private val mSpeakStatus = MutableStateFlow(SpeakStatus.NONE)

    /**
     * Rows with an empty image name are skipped, but the index still counts them. UnZipEntity
     * indices therefore follow row positions and can have gaps: keeping rows 0 and 2 gives indices
     * 0 and 2.
     */
    fun handlerUnZipData(context: Context, unzipPath: String) {
        showLoading("加载中...")
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            try {
                val rootParentFile = File(unzipPath)
                val xlsxFile = context.getXlsxFile(rootParentFile)
                val pngFiles = context.getPngFiles(rootParentFile)

                val list = mutableListOf<UnZipEntity>()
                // Row maps are looked up by these same strings below. A missing text cell becomes
                // the string "null" through toString().
                val headers = arrayOf("页码", "图片名称", "英语文本", "中文翻译")

                val entityDatas: List<Map<String, String>> = ExcelUtils.readExcel(xlsxFile, headers)
                entityDatas.forEachIndexed { index, map ->
                    val imgName = map["图片名称"]
                    if (!imgName.isNullOrEmpty()) {
                        val targetFile = pngFiles.getTargetFile(imgName)
                        list.add(
                            UnZipEntity(
                                index,
                                targetFile,
                                english_translation = map["英语文本"].toString(),
                                chinese_translation = map["中文翻译"].toString(),
                            )
                        )
                    }
                }
                _unzipEntityLists.emit(list)
                hideLoading()
            } catch (e: Throwable) {
                LogUtils.e("handlerUnZipData fail：" + e.message)
                hideLoading()
            }
        }
    }

    fun querySettingConfig() {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            // When no config is stored, nothing is emitted and settingConfigFlow stays silent.
            val entity = ReadSettingConfigUtils.querySettingConfig()
            entity?.let {
                _readSettingConfigEntity.emit(it)
            }
        }
    }

    /**
     * Returns the speakRate of the first selected entry. It falls back to 3 when the config is
     * null, has no entries, or has none selected.
     */
    fun getCurrentRate(configEntity: ReadSettingConfigEntity?): Int {
        configEntity?.rateEntityData?.forEach { rateModel ->
            if (rateModel.select) {
                return rateModel.speakRate
            }
        }
        return 3
    }


    /**
     * The manager is updated synchronously before the coroutine reads configEntity back. If that
     * value is null, no interval is published and no speak request is sent.
     */
    fun startAutoplay(configEntity: ReadSettingConfigEntity) {
        mAutoConfigManger.notifyData(true, configEntity)
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            val playConfigEntity = mAutoConfigManger.configEntity ?: return@launch
            mPlaySpace.emit(playConfigEntity.playSpace)
            speakChannel.send(true)
        }
    }

    fun stopAutoplay() {
        mAutoConfigManger.notifyData(false, null)
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            // Null in mPlaySpace marks autoplay as off for its collectors.
            mPlaySpace.emit(null)
        }
    }


    /**
     * 百度合成初始化
     */
    fun initBaiduYunTTS(context: Context, listener: SpeechSynthesizerListener) {
        // BaiduYunTtsListener counts the parts of a long text down, keeps the speak status and drives autoplay
        VoicecompoundTool.getInstance().init(context, BaiduYunTtsListener(listener, this))
    }


    /**
     * 开始合成
     */
    fun speakTTS(text: String, speakRate: Int) {
        // Pausing first halts speech already in progress and sets status PAUSE before new text is
        // queued.
        pauseTTS()
        if (text.isNotEmpty()) {
            if (text.length > 100) {
                val arr = StringSplitUtils.stringToStringArray(text, 100)
                mSpeakPlayCount.value = arr.size
                // Every piece is handed to the engine at once, in order. mSpeakPlayCount is set
                // first so the listener can count the pieces down.
                arr.forEachIndexed { _, item ->
                    VoicecompoundTool.getInstance()
                        .speak(item, speakRate)
                }
            } else {
                mSpeakPlayCount.value = 1
                VoicecompoundTool.getInstance()
                    .speak(text, speakRate)
            }
        } else {
            // Empty text queues nothing and resets the status to NONE.
            changeSpeakStatus(SpeakStatus.NONE)
        }


    }

    //恢复合成
    fun resumeTTS() {
        VoicecompoundTool.getInstance().resume()
        changeSpeakStatus(SpeakStatus.RESUME)
    }

    //暂停合成
    fun pauseTTS() {
        VoicecompoundTool.getInstance().pause()
        changeSpeakStatus(SpeakStatus.PAUSE)
    }

    /**
     * The status is emitted from a coroutine, so querySpeakStatus called straight after this may
     * still return the previous value.
     */
    fun changeSpeakStatus(status: SpeakStatus) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            mSpeakStatus.emit(status)
        }
    }

    fun querySpeakStatus(): SpeakStatus = mSpeakStatus.value

    fun releaseTTS() {
        VoicecompoundTool.getInstance().release()
    }

}
