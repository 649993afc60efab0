package com.torsavel.module_picture_read

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.renmeno.voice.util.VoicecompoundTool
import com.renmeno.voice.util.speaks
import com.torsavel.module_picture_read.adapter.BookShelfViewPagerAdapter
import com.torsavel.module_picture_read.adapter.NaviViewPagerAdapter
import com.torsavel.module_picture_read.db.ChildMaterialUtils
import com.torsavel.module_picture_read.dialog.ReadLevelDialog
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.entity.SpeakStatus
import com.torsavel.module_picture_read.ext.getPictureReadZipFolder
import com.torsavel.module_picture_read.ui.BookshelfActivity
import com.torsavel.module_picture_read.ui.PictureReadActivity
import com.torsavel.module_picture_read.ui.PictureReadDetailActivity
import com.torsavel.module_picture_read.ui.StartReadActivity
import com.torsavel.module_picture_read.utils.PictureReadRequestUtils
import com.zaltabex.module_primary_school_fj.mine.collect.CollectActivity
import com.zaltabex.module_user.fetchSwitchConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PictureReadTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Runs the main looper, its clock 200 ms on each turn, until done() holds. */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** A book as the category lists carry it (Retrofit answers on the main thread: its looper runs meanwhile). */
    private fun book(category: String, id: String): ChildMaterialData {
        val books = CoroutineScope(Dispatchers.IO).async {
            PictureReadRequestUtils.instance.pictureReadService.getChildMaterial(category, app.packageName, "0", "n")
        }
        await { books.isCompleted }
        return runBlocking { books.await() }.data.first { it._id == id }
    }

    private inline fun <reified A : AppCompatActivity> open(intent: Intent?) =
        Robolectric.buildActivity(A::class.java, intent ?: Intent(app, A::class.java)).setup().get()

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun categoryBrowserListsTabsAndBooksAndExplainsLevels() {
        // what ARouter's "/module_picture_read/route/ACTIVITY_PICTURE_READ" with type 1 (hot topics) starts
        val controller = Robolectric.buildActivity(PictureReadActivity::class.java, Intent(app, PictureReadActivity::class.java).putExtra("type", 1)).setup()
        val browser = controller.get()
        val pages = browser.findViewById<ViewPager>(R.id.viewPager)
        await { pages.adapter?.count == 2 }
        // the two tabs' books: 动物 has two, 家庭 one
        fun lists() = (0..1).mapNotNull { (pages.adapter as NaviViewPagerAdapter).getItemFragment(it)?.view?.findViewById<RecyclerView>(R.id.rv_container) }
        await { lists().map { it.adapter?.itemCount }.sortedBy { it } == listOf(1, 2) }
        browser.findViewById<View>(R.id.chang_manger_img).performClick()
        assertTrue(lists().all { it.layoutManager is GridLayoutManager })
        browser.findViewById<View>(R.id.tip_img).performClick()
        fun levels() = controller.get().supportFragmentManager.findFragmentByTag("ReadLevelDialog") as ReadLevelDialog?
        await { levels()?.isAdded == true }
        // a recreated screen (a rotation) shows the dialog again
        controller.recreate()
        assertTrue(levels()!!.isAdded)
    }

    @Test
    fun detailResumesTheDownloadAndCollects() {
        val cat = book("hot_animals", "cat")
        val zip = URL(cat.zip_path).readBytes()
        File(app.getPictureReadZipFolder(), "cat.zip.temp").writeBytes(zip.copyOf(zip.size / 2))
        val detail = open<PictureReadDetailActivity>(Intent(app, PictureReadDetailActivity::class.java).putExtra("CHILD_MATERIAL_DATA_KEY", cat))
        await { detail.text(R.id.picture_desc_tv).isNotEmpty() }
        assertEquals("A picture book about The Little Cat.", detail.text(R.id.picture_desc_tv))
        assertTrue(URL("http://ss.bscstorage.com/_standin/picture/ranges").readText().contains("${zip.size / 2}-"))
        // the guess-you-like grid has room for its rows (the books of the same directory: cat and dog)
        await { detail.findViewById<RecyclerView>(R.id.recycler)?.childCount == 2 }
        detail.findViewById<View>(R.id.collect_img).performClick()
        await { runBlocking(Dispatchers.IO) { ChildMaterialUtils.loadAllCollection(app) }.any { it._id == "cat" } }
        // the shelf's collected tab and the mine tab's collections list it
        val shelf = open<BookshelfActivity>(null).findViewById<ViewPager>(R.id.viewPager)
        shelf.currentItem = 1
        await { (shelf.adapter as BookShelfViewPagerAdapter).getItemFragment(1)?.view?.findViewById<RecyclerView>(R.id.rv_container)?.childCount == 1 }
        val collect = open<CollectActivity>(null)
        await { collect.findViewById<RecyclerView>(com.zaltabex.module_primary_school_fj.R.id.rvBooks)?.adapter?.itemCount == 1 }
    }

    @Test
    fun readerShowsPagesAndTranslationRecordsAndSpeaks() {
        fetchSwitchConfig(app)
        // the detail screen downloads and unzips the book, its button opens the reader
        val detail = open<PictureReadDetailActivity>(Intent(app, PictureReadDetailActivity::class.java).putExtra("CHILD_MATERIAL_DATA_KEY", book("hot_animals", "dog")))
        await { detail.text(R.id.picture_desc_tv).isNotEmpty() }
        assertEquals("开始阅读", (detail.findViewById<ViewGroup>(R.id.start_read_cl).getChildAt(0) as TextView).text)
        detail.findViewById<View>(R.id.start_read_cl).performClick()
        val reader = open<StartReadActivity>(shadowOf(app).nextStartedActivity)
        val pager = reader.findViewById<ViewPager>(R.id.viewpage)
        await { pager.adapter?.count == 2 }
        assertEquals("我有一只狗。", reader.text(R.id.translate_result_tv))
        assertFalse(reader.findViewById<View>(R.id.translate_result_tv).isShown)
        // settings: translation on; closing the dialog applies it
        reader.findViewById<View>(R.id.setting_img).performClick()
        await { reader.supportFragmentManager.findFragmentByTag("StartReadSettingDialog")?.view != null }
        val dialog = reader.supportFragmentManager.findFragmentByTag("StartReadSettingDialog")!!.requireView()
        dialog.findViewById<Switch>(R.id.translate_switch).performClick()
        dialog.findViewById<View>(R.id.quit_img).performClick()
        await { reader.findViewById<View>(R.id.translate_result_tv).isShown }
        // record one's own reading, stop, then the take can be played
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        reader.findViewById<View>(R.id.record_status_img).performClick()
        await { reader.text(R.id.record_status_tv).startsWith("正在录音") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reader.findViewById<View>(R.id.record_status_img).performClick()
        await { reader.findViewById<View>(R.id.history_img).visibility == View.VISIBLE }
        // turning the page speaks it: started, the play icon shows "playing", then finished and idle again
        // (first the first page's reading ends, if the pages came after the synthesizer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the reader's init built the synthesizer once the key server answered (on the main thread)
        await { VoicecompoundTool.getInstance().speaks() }
        fun speaking(status: SpeakStatus, icon: Int) = reader.model.querySpeakStatus() == status &&
            reader.findViewById<ImageView>(R.id.play_status_img).drawable?.constantState == reader.getDrawable(icon)!!.constantState
        pager.currentItem = 1
        await { speaking(SpeakStatus.START, R.mipmap.ic_ztd) }
        await { speaking(SpeakStatus.FINISH, R.mipmap.ic_bfd) }
        // passive listening reads the page (twice by default) and then turns to the next
        pager.currentItem = 0
        reader.findViewById<Switch>(R.id.passive_listening_switch).performClick()
        await { pager.currentItem == 1 && reader.text(R.id.translate_result_tv) == "我的狗跑得很快。" }
        reader.model.releaseTTS()
    }
}
