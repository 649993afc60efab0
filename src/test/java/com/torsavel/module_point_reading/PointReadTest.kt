package com.torsavel.module_point_reading

import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.torsavel.module_point_reading.config.PointReadConfigUtils
import com.torsavel.module_point_reading.custom.PointReadImageView
import com.torsavel.module_point_reading.db.PointReadDataBase
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.ui.PointReadDetailsActivity
import com.torsavel.module_point_reading.utils.MediaPlayerUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.data.SwitchV2Config
import com.zaltabex.module_primary_school_fj.fragment.IndexFragmentHb
import com.zaltabex.module_primary_school_fj.R as HbR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PointReadTest.SpeedShadow::class])
class PointReadTest {
    /** Robolectric's player keeps no playback speed: this one does. */
    @Implements(MediaPlayer::class)
    class SpeedShadow : ShadowMediaPlayer() {
        var params = PlaybackParams()
        @Implementation protected fun getPlaybackParams() = params
        @Implementation protected fun setPlaybackParams(p: PlaybackParams) { params = p }
    }

    private val audio = "https://res.pointread.example/audio/"

    // the host's part: every clip the stand-in serves plays 400 ms
    @Before
    fun setUp() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 10) }

    private fun await(done: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private val player get() = (MediaPlayerUtils::class.java.getDeclaredField("mediaPlayer\$delegate")
        .apply { isAccessible = true }.get(MediaPlayerUtils) as Lazy<*>).value as MediaPlayer
    private val clip get() = Shadow.extract<SpeedShadow>(player).dataSource

    private fun book(name: String): PointReadDetailsActivity {
        val first = PointReadDataBase.getInstance(ApplicationProvider.getApplicationContext()).pointReadDao().loadAll()
            .first { it.classify == "上海牛津" && it.bookName == name }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PointReadDetailsActivity::class.java)
        val a = Robolectric.buildActivity(PointReadDetailsActivity::class.java, intent.putExtra("POINT_READ_ENTITY", first)).setup().get()
        await { (a.findViewById<ViewPager>(R.id.viewPager).adapter?.count ?: 0) > 0 }
        return a
    }

    /** Taps the shown page at x%, y% of its size. */
    private fun tap(a: PointReadDetailsActivity, x: Float, y: Float): PointReadImageView {
        await { a.supportFragmentManager.fragments.any { it.isResumed } }
        val v = a.supportFragmentManager.fragments.first { it.isResumed }.requireView().findViewById<PointReadImageView>(R.id.imgPointRead)
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.width * x / 100, v.height * y / 100, 0))
        return v
    }

    private fun popup() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.contentView

    /** Lays a list out so its rows exist. */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    private fun RecyclerView.click(row: Int) = laidOut().findViewHolderForAdapterPosition(row)!!.itemView.performClick()

    /** Text of the last toast (ToastUtils draws it in its own view). */
    private fun toast(): String? {
        fun find(v: View?): String? = if (v is TextView) v.text.toString()
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION") return find(ShadowToast.getLatestToast()?.view)
    }

    @Test
    fun homeGridListsTheGradesBooksNewEditionFirstAndCountsFreeUses() {
        val config = SwitchKeyUtils::class.java.getDeclaredField("v2Config").apply { isAccessible = true }
        config.set(SwitchKeyUtils, Gson().fromJson("""{"pay_status":1,"fun_free_time":{"1":2}}""", SwitchV2Config::class.java))
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val home = IndexFragmentHb()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
            val grid = home.requireView().findViewById<RecyclerView>(HbR.id.recycler)
            await { (grid.adapter?.itemCount ?: 0) > 0 }
            grid.laidOut()
            val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(HbR.id.tvGrade).text.toString() }
            assertEquals(listOf("三年级下册（新版）", "三年级上册"), names)
            val residue = home.requireView().findViewById<TextView>(HbR.id.tvResidue)
            assertTrue(residue.text.contains("还有2次"))
            grid.click(1)
            val started = shadowOf(host).nextStartedActivity
            assertEquals("三年级上册", started.getParcelableExtra("POINT_READ_ENTITY", PointReadEntity::class.java)!!.bookName)
            assertTrue(residue.text.contains("还有1次"))
            // another version: its grade-3 book
            home.requireView().findViewById<View>(HbR.id.clBookVersion).performClick()
            popup().findViewById<RecyclerView>(R.id.recycler).click(1)
            await { grid.adapter!!.itemCount == 1 }
        } finally {
            config.set(SwitchKeyUtils, null)
        }
    }

    @Test
    fun shelfPicksAVersionAndOpensABook() {
        val a = Robolectric.buildActivity(PointReadActivity::class.java).setup().get()
        val covers = a.findViewById<RecyclerView>(R.id.recycler)
        await { covers.adapter!!.itemCount == 3 }
        assertEquals("上海牛津", a.findViewById<TextView>(R.id.tvGrade).text)
        a.findViewById<View>(R.id.clGrade).performClick()
        popup().findViewById<RecyclerView>(R.id.recycler).click(1)
        await { covers.adapter!!.itemCount == 1 }
        covers.click(0)
        val entity = shadowOf(a).nextStartedActivity.getParcelableExtra("POINT_READ_ENTITY", PointReadEntity::class.java)!!
        assertEquals("人教PEP 三年级上册", entity.classify + " " + entity.bookName)
    }

    @Test
    fun tappingAnAreaPlaysItsSentenceAndMarksIt() {
        val a = book("三年级上册")
        assertEquals(3, a.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        tap(a, 50f, 20f)
        await { clip == DataSource.toDataSource(audio + "1_1.wav") && player.isPlaying }
        a.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val page = tap(a, 50f, 60f)
        await { clip == DataSource.toDataSource(audio + "2_2.wav") }
        // the tapped area is the one whose translation the page draws
        assertEquals(1, PointReadImageView::class.java.getDeclaredField("mCurrentPos").apply { isAccessible = true }.getInt(page))
        // repeat mode: the clip starts again when it ends
        a.findViewById<View>(R.id.tvRepeat).performClick()
        tap(a, 50f, 20f)
        await { clip == DataSource.toDataSource(audio + "2_1.wav") && player.isPlaying }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(player.isPlaying)
    }

    @Test
    fun continuousReadingPlaysThePageInOrderThenTurnsItAndPauses() {
        val a = book("三年级上册")
        a.findViewById<View>(R.id.tvContinuously).performClick()
        a.findViewById<View>(R.id.imgMore).performClick()
        assertEquals(a.getString(R.string.change_page_tip), toast())
        a.findViewById<View>(R.id.imgStatus).performClick()
        val order = mutableListOf<DataSource>()
        await { clip?.let { if (order.lastOrNull() != it) order += it }; order.size == 3 }
        assertEquals(listOf("1_1", "1_2", "2_1").map { DataSource.toDataSource("$audio$it.wav") }, order)
        assertEquals(1, a.findViewById<ViewPager>(R.id.viewPager).currentItem)
        await { player.isPlaying }
        a.findViewById<View>(R.id.imgStatus).performClick()
        assertFalse(player.isPlaying)
        a.findViewById<View>(R.id.imgStatus).performClick()
        assertTrue(player.isPlaying)
    }

    @Test
    fun unitJumpAndSettings() {
        val a = book("三年级上册")
        a.findViewById<View>(R.id.imgMore).performClick()
        val units = popup().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, units.adapter!!.itemCount)
        units.click(1)
        assertEquals(2, a.findViewById<ViewPager>(R.id.viewPager).currentItem)

        a.findViewById<View>(R.id.imgSetting).performClick()
        val settings = popup()
        settings.findViewById<RecyclerView>(R.id.rcSpeakSpeed).click(2)
        assertEquals(a.getString(R.string.speak_setting_success_tip), toast())
        settings.findViewById<Switch>(R.id.swShowZone).isChecked = false
        assertFalse(PointReadConfigUtils.querySettingConfig()!!.isShowZone)
        tap(a, 50f, 20f) // the next clip plays at the new speed
        await { player.isPlaying }
        assertEquals(1.25f, Shadow.extract<SpeedShadow>(player).params.speed)
    }
}
