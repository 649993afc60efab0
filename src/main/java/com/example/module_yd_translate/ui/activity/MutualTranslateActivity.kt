/*
 * Pairs a Recorder with TranslateManager.translateSpeech. recorder is the shared state: it is
 * non-null while one side is recording, and both click listeners drive it through toggle.
 * Recorder.stop returns a WAV buffer, which is translated on the IO dispatcher. The result is
 * tagged with the side as its itemType and appended to SpeechAdapter, which uses itemType to pick
 * the row's gravity.
 */
package com.example.module_yd_translate.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.SpeechTransResultBean
import com.example.lib_ydutil.utils.player.MyPlayerManager
import com.example.module_yd_translate.R
import com.example.module_yd_translate.databinding.ActivityMutualTranslateTrBinding
import com.example.module_yd_translate.util.TranslateManager
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread

/**
 * 语音翻译 (对话): each side taps its button, speaks, and taps again; what was said and its translation join the
 * conversation (Chinese speaker on the left, English on the right). A tap on a row plays its translation.
 */
class MutualTranslateActivity : BaseActivity() {
    private lateinit var binding: ActivityMutualTranslateTrBinding
    private val zh = SupportLang("Chinese", "简体中文", "zh-CHS")
    private val en = SupportLang("English", "英语", "en")
    private val adapter = SpeechAdapter()
    /**
     * Non-null exactly while one side is recording; its side field tells showButtons which button
     * shows the finish label.
     */
    private var recorder: Recorder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMutualTranslateTrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvSpeech.layoutManager = LinearLayoutManager(this)
        binding.rvSpeech.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val url = adapter.data[position].tSpeakUrl
            if (url.isNotBlank()) MyPlayerManager.getInstance().playAudio(url, null) { _, _, _ ->
                showToast("播放失败")
                false
            }
        }
        // Side 0 translates zh into en and side 1 en into zh; the side number later becomes the
        // row's itemType.
        binding.tvSpeakFrom.setOnClickListener { toggle(TranslateConfig(zh, en), 0) }
        binding.tvSpeakTo.setOnClickListener { toggle(TranslateConfig(en, zh), 1) }
        showButtons()
    }

    private fun showButtons() {
        binding.tvSpeakFrom.text = if (recorder?.side == 0) "说完了" else "说${zh.cn}"
        binding.tvSpeakTo.text = if (recorder?.side == 1) "Done" else "Speak ${en.en}"
    }

    /** The first tap starts recording for this side, the second sends what was recorded. */
    private fun toggle(config: TranslateConfig, side: Int) {
        val current = recorder
        if (current == null) {
            recorder = Recorder(side).also { it.start() }
            showButtons()
            return
        }
        // While one side records, a tap on the other side's button is ignored, so only the
        // recording side can finish.
        if (current.side != side) return
        // recorder is cleared and the labels reset before the translation call, so a new recording
        // can start while that call is still pending.
        recorder = null
        showButtons()
        showLoadingDialog("翻译中...")
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // current.stop() runs on the IO thread because it joins the recorder thread and
                // builds the WAV buffer.
                TranslateManager.getInstance().translateSpeech(current.stop(), config)
            }
            hideLoadingDialog()
            // A null result or blank recognized text gets a retry toast and adds no row.
            if (result == null || result.query.isBlank()) {
                showToast("没有听清，请再说一次")
                return@launch
            }
            result.itemType = side
            adapter.addData(result)
            binding.rvSpeech.scrollToPosition(adapter.data.size - 1)
        }
    }

    override fun onDestroy() {
        // Stops any recording in progress; stop joins the worker, so the AudioRecord is released
        // before the activity goes.
        recorder?.stop()
        MyPlayerManager.getInstance().stopAudio()
        super.onDestroy()
    }

    /** Records 16 kHz mono 16-bit sound on its own thread, at most a minute; stop() gives it as a WAV file. */
    private class Recorder(val side: Int) {
        @Volatile
        private var running = true
        private val pcm = ByteArrayOutputStream()
        private var worker: Thread? = null

        @SuppressLint("MissingPermission")
        fun start() {
            worker = thread {
                // The buffer is the device minimum or 3200 bytes, whichever is larger; 3200 bytes
                // is 0.1 s at 16000 samples × 2 bytes.
                val size = maxOf(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200)
                val record = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
                val buffer = ByteArray(size)
                record.startRecording()
                // Stops at RATE*2*60 = 1,920,000 bytes, one minute of 16-bit mono; since the size
                // is checked before each write, the last read can overshoot by up to one buffer.
                while (running && pcm.size() < RATE * 2 * 60) {
                    val read = record.read(buffer, 0, size)
                    // A zero or negative read ends recording early.
                    if (read <= 0) break
                    pcm.write(buffer, 0, read)
                }
                record.stop()
                record.release()
            }
        }

        /**
         * Joining the worker first makes sure the last buffer is written and the AudioRecord
         * released before pcm is read.
         */
        fun stop(): ByteArray {
            running = false
            worker?.join()
            val data = pcm.toByteArray()
            // Writes a 44-byte header: the RIFF size is 36 plus the data length, then a 16-byte
            // PCM fmt chunk (format 1, one channel, 16000 Hz, byte rate 32000, block align 2, 16
            // bits), then the data chunk. One second gives 32000 data bytes and a RIFF size of
            // 32036.
            return ByteBuffer.allocate(44 + data.size).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(data.size).put(data).array()
        }
    }

    private class SpeechAdapter : BaseMultiItemQuickAdapter<SpeechTransResultBean, BaseViewHolder>() {
        init {
            addItemType(0, R.layout.item_speech_trans_tr)
            addItemType(1, R.layout.item_speech_trans_tr)
        }

        override fun convert(holder: BaseViewHolder, item: SpeechTransResultBean) {
            // Rows with itemType 0 align to the start and those with 1 to the end; both types
            // share one layout.
            holder.getView<LinearLayout>(R.id.llSpeech).gravity = if (item.itemType == 0) Gravity.START else Gravity.END
            holder.setText(R.id.tvQuery, item.query)
            holder.setText(R.id.tvTrans, item.getTransStr())
        }
    }

    companion object {
        private const val RATE = 16000

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MutualTranslateActivity::class.java))
        }
    }
}
