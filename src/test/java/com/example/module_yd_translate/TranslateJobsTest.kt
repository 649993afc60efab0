package com.example.module_yd_translate

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.lib_ydutil.bean.dbentity.SpeechTransResultBean
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.lib_ydutil.utils.player.MyPlayerManager
import com.example.module_yd_translate.db.TransDatabase
import com.example.module_yd_translate.ui.activity.MutualTranslateActivity
import com.example.module_yd_translate.ui.activity.TakepictureActivity
import com.example.module_yd_translate.ui.activity.TranslateActivity
import com.example.module_yd_translate.ui.activity.TransTxtHisDetailActivity
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.zaltabex.libbasecoreui.constants.KVConstants
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.StandIn
import com.zaltabex.module_user.fetchSwitchConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.sy.lib_secretkey.SecretkeyUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.Deflater

@RunWith(RobolectricTestRunner::class)
class TranslateJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val dao get() = TransDatabase.getInstance().transResultDao()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; toast ${StandIn.lastToast()}")
            Thread.sleep(20)
        }
    }

    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The screen the app opens (TranslateActivity.start), or the next one it starts. */
    private fun <T : Activity> nextScreen(type: Class<T>) =
        Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity.also { assertEquals(type.name, it.component?.className) }).setup()
    private fun <T : Activity> next(type: Class<T>): T = nextScreen(type).get()

    private fun translate(a: Activity, input: String, expected: String) {
        a.findViewById<TextView>(R.id.etContent).text = input
        a.tap(R.id.ivTranslate)
        await("translation of $input") { a.text(R.id.tvTransResult) == expected }
    }

    @Before
    fun clear() {
        io { TransDatabase.getInstance().clearAllTables() }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // the switch config with each feature's free uses, fetched as the app's start does
        fetchSwitchConfig(app)
        // the secret key list the app's start fetches (it signs the translation requests)
        // (off the main thread: Retrofit answers on it, as on a device)
        val keys = CoroutineScope(Dispatchers.IO).async { SecretkeyUtils.getSecretValueByKey("com.deepl.transfan_youdao", "").first { it.isNotEmpty() } }
        await("secret keys") { keys.isCompleted }
        // none of the free uses of text and photo translation spent yet
        MmkvUtils.save(KVConstants.ALREADY_USE_COUNT + "_1", 0)
        // as the extension tab opens it
        TranslateActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @Test
    fun translatesBothWaysThenCopiesSharesSpeaksAndSaves() {
        val a = next(TranslateActivity::class.java)
        a.tap(R.id.tvContent)
        a.tap(R.id.ivTranslate)
        assertEquals("请先输入", StandIn.lastToast())
        translate(a, "你好世界", "hello world")
        a.tap(R.id.ivExchange)
        assertEquals("英语" to "简体中文", a.text(R.id.tvLangFrom) to a.text(R.id.tvLangTo))
        translate(a, "good morning teacher", "早上好老师")
        a.tap(R.id.ivCopy)
        assertEquals("早上好老师", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        a.tap(R.id.ivShare)
        assertEquals("早上好老师", shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        a.tap(R.id.ivLike)
        await("saved") { io { dao.queryAll2() }.map { it.query } == listOf("good morning teacher") }
        assertEquals(listOf("good morning teacher", "你好世界"), io { dao.queryAll() }.map { it.query })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(io { dao.queryAll2() }[0].tSpeakUrl), ShadowMediaPlayer.MediaInfo(1000, 0))
        a.tap(R.id.ivPlay)
        await("speech") { MyPlayerManager.getInstance().isPlaying }
    }

    @Test
    fun pickingALanguageTranslatesAgain() {
        val screen = nextScreen(TranslateActivity::class.java)
        val a = screen.get() as FragmentActivity
        a.tap(R.id.tvContent)
        a.findViewById<TextView>(R.id.etContent).text = "hello world"
        for ((label, lang) in listOf(R.id.tvLangFrom to "英语", R.id.tvLangTo to "日语")) {
            a.tap(label)
            val dialog = a.supportFragmentManager.fragments.filterIsInstance<LanguagePickDialog>().single()
            val rows = dialog.requireView().let { (it as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup }
            (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == lang }.performClick()
            // each pick translates again: the next waits for its answer (else the later answer may come first)
            await("translation to $lang") { !a.findViewById<View>(R.id.pbWait).isShown }
        }
        await("translation " + a.text(R.id.tvTransResult) + a.text(R.id.tvLangFrom) + a.text(R.id.tvLangTo)) { a.text(R.id.tvTransResult) == "こんにちは世界" }
        assertEquals("英语" to "日语", a.text(R.id.tvLangFrom) to a.text(R.id.tvLangTo))
        // a picker open while the screen is recreated (a rotation) closes
        a.tap(R.id.tvLangFrom)
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Fragment>(), (screen.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LanguagePickDialog>())
    }

    @Test
    fun historyTabsFavouriteSelectAllDeleteAndDetail() {
        io { listOf("猫" to "cat", "狗" to "dog").forEach { dao.insert(TextTransResultBean(query = it.first, result = it.second)) } }
        val a = next(TranslateActivity::class.java)
        a.tap(R.id.ivMoreHistory)
        val history = (a as FragmentActivity).supportFragmentManager.fragments.last().requireView()
        val list = history.findViewById<RecyclerView>(R.id.rvHistory)
        fun row(i: Int): View {
            await("history row $i") { list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(i) != null }
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertEquals(2, list.adapter!!.itemCount)
        row(0).findViewById<View>(R.id.ivCopy1).performClick()
        compose.onNodeWithText("已保存").performClick()
        await("saved tab") { list.adapter!!.itemCount == 1 }
        row(0).findViewById<View>(R.id.ivCopy2).performClick()
        assertEquals("dog", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        row(0).performClick()
        val detail = next(TransTxtHisDetailActivity::class.java)
        await("detail") { detail.text(R.id.tvQuery) == "狗" && detail.text(R.id.tvResult) == "dog" }
        compose.onNodeWithText("历史记录").performClick()
        await("history tab") { list.adapter!!.itemCount == 2 }
        history.findViewById<View>(R.id.tvEdit).performClick()
        history.findViewById<View>(R.id.ivSelAll).performClick()
        history.findViewById<View>(R.id.ivDelAll).performClick()
        await("deleted") { history.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(0, io { dao.queryAll() }.size)
    }

    @Test
    fun leavingEditModeDropsTheSelection() {
        io { dao.insert(TextTransResultBean(query = "猫", result = "cat")) }
        val a = next(TranslateActivity::class.java)
        a.tap(R.id.ivMoreHistory)
        val history = (a as FragmentActivity).supportFragmentManager.fragments.last().requireView()
        await("history") { history.findViewById<RecyclerView>(R.id.rvHistory).adapter!!.itemCount == 1 }
        // select all, leave edit mode, come back and delete: nothing is selected any more
        listOf(R.id.tvEdit, R.id.ivSelAll, R.id.tvEdit, R.id.tvEdit, R.id.ivDelAll).forEach { history.findViewById<View>(it).performClick() }
        assertEquals("请先选择~", StandIn.lastToast())
        assertEquals(1, io { dao.queryAll() }.size)
    }

    @Test
    fun photoTranslationShowsEachLineWithItsTranslation() {
        next(TranslateActivity::class.java).tap(R.id.ivPzfy)
        val photo = next(TakepictureActivity::class.java)
        photo.tap(R.id.tvPick)
        val pick = shadowOf(photo).nextStartedActivityForResult
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("I like apple", "good morning"))))
        await("photo translation") { photo.text(R.id.tvResult) == "I like apple\n我喜欢苹果\n\ngood morning\n早上好" }
    }

    @Test
    fun speechTranslationShowsWhatWasSaidAndItsTranslation() {
        next(TranslateActivity::class.java).tap(R.id.ivYyfy)
        val talk = next(MutualTranslateActivity::class.java)
        // the microphone hears the stand-in's own speech of "你好", then nothing more
        val pcm = URL("https://openapi.youdao.com/ttsapi?q=%E4%BD%A0%E5%A5%BD&langType=zh-CHS").readBytes().let { it.copyOfRange(44, it.size) }
        var heard = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(b: ByteArray, offset: Int, size: Int, blocking: Boolean): Int =
                minOf(size, pcm.size - heard).also { pcm.copyInto(b, offset, heard, heard + it); heard += it }
        })
        talk.tap(R.id.tvSpeakFrom)
        await("recording") { heard == pcm.size }
        talk.tap(R.id.tvSpeakFrom)
        val list = talk.findViewById<RecyclerView>(R.id.rvSpeech)
        await("speech translation") { list.adapter!!.itemCount == 1 }
        val said = (list.adapter as BaseQuickAdapter<*, *>).data[0] as SpeechTransResultBean
        assertEquals("你好" to "hello", said.query to said.getTransStr())
    }

    /** A grey PNG carrying each line as a tEXt chunk (what the stand-in OCR reads). */
    private fun png(vararg lines: String): File {
        val out = java.io.ByteArrayOutputStream()
        fun chunk(type: String, data: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(data) }
            out.write(ByteBuffer.allocate(8).putInt(data.size).put(type.toByteArray()).array())
            out.write(data)
            out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
        }
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(200).putInt(100).put(8).array())
        lines.forEach { chunk("tEXt", "Comment\u0000$it".toByteArray()) }
        val raw = ByteArray(201 * 100) { if (it % 201 == 0) 0 else -56 }
        chunk("IDAT", Deflater().run { setInput(raw); finish(); ByteArray(raw.size).let { it.copyOf(deflate(it)) } })
        chunk("IEND", ByteArray(0))
        return File(app.cacheDir, "photo.png").apply { writeBytes(out.toByteArray()) }
    }
}
