/*
 * Tests the point-reading feature. It covers the home tab's grade grid and the shelf, with their
 * free-use counting and VIP gate. It also covers tapping page areas to play sentences, continuous
 * reading across pages, and the unit and speed settings. Audio is observed through
 * ShadowMediaPlayer: setUp records each data source the app's player is given and makes every clip
 * last 400 ms. SpeedShadow keeps the last playback speed set so it can be read back. Helpers open
 * a book's detail screen from the database, tap a page at a percentage of its size, and wait by
 * stepping the main looper clock in 25 ms turns.
 */
package com.torsavel.module_point_reading

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.torsavel.module_point_reading.config.PointReadConfigUtils
import com.torsavel.module_point_reading.custom.PointReadImageView
import com.torsavel.module_point_reading.db.PointReadDataBase
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.ui.PointReadDetailsActivity
import com.torsavel.module_point_reading.utils.MediaPlayerUtils
import com.zaltabex.libbasecoreui.constants.KVConstants
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_host.opened
import com.zaltabex.module_primary_school_fj.fragment.IndexFragmentHb
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.module_user.fetchSwitchConfig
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PointReadTest.SpeedShadow::class])
class PointReadTest {
    /** Robolectric's player keeps no playback speed: this one keeps the last one set. */
    @Implements(MediaPlayer::class)
    class SpeedShadow : ShadowMediaPlayer() {
        /**
         * Both methods share one static PlaybackParams, so the speed set by any player in a test
         * is what the check reads. Nothing here resets it between tests.
         */
        @Implementation protected fun getPlaybackParams() = params
        @Implementation protected fun setPlaybackParams(p: PlaybackParams) { params = p }
        companion object { var params = PlaybackParams() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val audio = "https://res.pointread.example/audio/"
    /** The clips the app's player was given, in order. */
    private val clips = mutableListOf<DataSource>()
    /**
     * This is the clip most recently handed to the player, or null before the first one.
     */
    private val clip get() = clips.lastOrNull()
    /**
     * A getter, so every check reads the player's current state rather than a stored value.
     */
    private val playing get() = MediaPlayerUtils.queryPlayStatus()

    // the host's part: every clip the stand-in serves plays 400 ms
    @Before
    fun setUp() = ShadowMediaPlayer.setMediaInfoProvider {
        // The provider can be asked about the same source more than once. A source equal to the
        // last one is not added again, so queries for 1_1, 1_1, 1_2 leave clips as [1_1, 1_2].
        if (clips.lastOrNull() != it) clips += it
        // Each clip lasts 400 ms, and its preparation is delayed by 10 ms.
        ShadowMediaPlayer.MediaInfo(400, 10)
    }

    private fun await(done: () -> Boolean) {
        // Allows up to 400 turns. Each turn advances the looper clock 25 ms and then sleeps 10 ms
        // so work on other threads can post back. That gives 10 s of looper time before the
        // timeout.
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun book(name: String, classify: String = "上海牛津"): PointReadDetailsActivity {
        // Takes the first stored book matching both the edition and the name, with 上海牛津 as the
        // default edition. It throws if none matches.
        val first = PointReadDataBase.getInstance(ApplicationProvider.getApplicationContext()).pointReadDao().loadAll()
            .first { it.classify == classify && it.bookName == name }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PointReadDetailsActivity::class.java)
        val a = Robolectric.buildActivity(PointReadDetailsActivity::class.java, intent.putExtra("POINT_READ_ENTITY", first)).setup().get()
        // The pages load asynchronously, so the screen is returned only once the pager holds at
        // least one page.
        await { (a.findViewById<ViewPager>(R.id.viewPager).adapter?.count ?: 0) > 0 }
        return a
    }

    /** Taps the shown page at x%, y% of its size. */
    private fun tap(a: PointReadDetailsActivity, x: Float, y: Float): PointReadImageView {
        // The pager can hold neighbouring pages too, so the resumed fragment is taken as the one
        // on screen.
        await { a.supportFragmentManager.fragments.any { it.isResumed } }
        val v = a.supportFragmentManager.fragments.first { it.isResumed }.requireView().findViewById<PointReadImageView>(R.id.imgPointRead)
        // Sends a single ACTION_DOWN, with no ACTION_UP after it. The point is x% and y% of the
        // view's size: 50f, 20f on a 1000×2000 view lands at (500, 400).
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.width * x / 100, v.height * y / 100, 0))
        return v
    }

    /**
     * This is the content of the last popup window shown. The version, grade, unit and setting
     * pickers are all read through it.
     */
    private fun popup() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.contentView

    /** Taps a row the list has laid out on screen. */
    private fun RecyclerView.click(row: Int) {
        // Idling lets the list lay out first. The holder lookup throws if that row is not laid
        // out.
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** Shown whole, with a size, inside [page] (a screen, or a tab's page of Main). */
    private fun View.shownIn(page: View) = Rect(0, 0, width, height).let {
        (page as ViewGroup).offsetDescendantRectToMyCoords(this, it)
        isShown && height > 0 && Rect(0, 0, page.width, page.height).contains(it)
    }

    /** A new user: none of the textbooks' free uses spent. */
    private fun newUser() = MmkvUtils.save(KVConstants.ALREADY_USE_COUNT + "_1", 0)

    /** Text of the last toast (ToastUtils draws it in its own view). */
    private fun toast(): String? {
        fun find(v: View?): String? = if (v is TextView) v.text.toString()
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Idles first so a toast posted by the click has been shown.
        shadowOf(Looper.getMainLooper()).idle()
        // The text is the first TextView in the toast's view, searched depth-first, or null when
        // no toast has been shown.
        @Suppress("DEPRECATION") return find(ShadowToast.getLatestToast()?.view)
    }

    @Test
    fun homeGridListsTheGradesBooksNewEditionFirstAndCountsFreeUses() {
        fetchSwitchConfig(app)
        newUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Main pager's page at index 1 holds the home fragment with the grade grid.
        main.findViewById<ViewPager>(com.belvanor.iq.R.id.viewPager).currentItem = 1
        val home = main.supportFragmentManager.fragments.filterIsInstance<IndexFragmentHb>().single().requireView()
        val grid = home.findViewById<RecyclerView>(HbR.id.recycler)
        await { grid.childCount > 0 }
        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(HbR.id.tvGrade).text.toString() }
        // The new edition is listed before the older grade-3 book.
        assertEquals(listOf("三年级下册（新版）", "三年级上册"), names)
        val residue = home.findViewById<TextView>(HbR.id.tvResidue)
        // A new user starts with three free uses.
        assertTrue(residue.text.contains("还有3次"))
        // the pickers with their words and the free-uses banner lie on screen
        for (id in listOf(HbR.id.clBookVersion, HbR.id.tvVersion, HbR.id.clGrade, HbR.id.tvGrade, HbR.id.clBottom, HbR.id.tvResidue)) {
            assertTrue(home.findViewById<View>(id).shownIn(home))
        }
        grid.click(1)
        val started = shadowOf(main).nextStartedActivity
        assertEquals("三年级上册", started.getParcelableExtra("POINT_READ_ENTITY", PointReadEntity::class.java)!!.bookName)
        // Opening a book spends one use, so 还有3次 becomes 还有2次.
        assertTrue(residue.text.contains("还有2次"))
        // another version: its grade-3 book
        home.findViewById<View>(HbR.id.clBookVersion).performClick()
        popup().findViewById<RecyclerView>(R.id.recycler).click(1)
        // Picking the second version reloads the grid with that version's one grade-3 book.
        await { grid.adapter!!.itemCount == 1 }
    }

    @Test
    fun shelfPicksAVersionAndOpensABookWhileFreeUsesLast() {
        fetchSwitchConfig(app)
        newUser()
        val a = Robolectric.buildActivity(PointReadActivity::class.java).setup().get()
        val covers = a.findViewById<RecyclerView>(R.id.recycler)
        // The shelf shows three covers for the default edition.
        await { covers.childCount == 3 }
        assertEquals("上海牛津", a.findViewById<TextView>(R.id.tvGrade).text)
        // The shelf is a full screen, not a tab, so positions are checked against the window's
        // decor view.
        assertTrue(a.findViewById<View>(R.id.clGrade).shownIn(a.window.decorView) && covers.getChildAt(2).shownIn(a.window.decorView))
        a.findViewById<View>(R.id.clGrade).performClick()
        popup().findViewById<RecyclerView>(R.id.recycler).click(1)
        await { covers.adapter!!.itemCount == 1 }
        covers.click(0)
        val entity = shadowOf(a).nextStartedActivity.getParcelableExtra("POINT_READ_ENTITY", PointReadEntity::class.java)!!
        assertEquals("人教PEP 三年级上册", entity.classify + " " + entity.bookName)
        // the three free uses spent, a cover opens the VIP page instead of the book
        repeat(2) { covers.click(0); assertEquals(PointReadDetailsActivity::class.java.name, opened(app)) }
        covers.click(0)
        assertEquals(OpenVipActivity::class.java.name, opened(app))
    }

    @Test
    fun tappingAnAreaPlaysItsSentenceAndMarksIt() {
        val a = book("三年级上册")
        // This book has three pages. Tapping the first at 50%, 20% hits the area whose clip is
        // 1_1.
        assertEquals(3, a.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        tap(a, 50f, 20f)
        await { clip == DataSource.toDataSource(audio + "1_1.wav") && playing }
        a.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val page = tap(a, 50f, 60f)
        await { clip == DataSource.toDataSource(audio + "2_2.wav") }
        // the page draws the tapped area's translation (this sentence has none)
        val canvas = Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888))
        page.draw(canvas)
        // The first text drawn is the translation placeholder, because this sentence has none.
        assertEquals("暂无翻译", shadowOf(canvas).getDrawnTextEvent(0).text)
        // repeat mode: the clip starts again when it ends
        a.findViewById<View>(R.id.tvRepeat).performClick()
        tap(a, 50f, 20f)
        await { clip == DataSource.toDataSource(audio + "2_1.wav") && playing }
        // One second is more than twice the 400 ms clip, so still playing afterwards shows that
        // repeat restarted it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(playing)
    }

    @Test
    fun continuousReadingPlaysThePageInOrderThenTurnsItAndPauses() {
        val a = book("三年级上册")
        a.findViewById<View>(R.id.tvContinuously).performClick()
        a.findViewById<View>(R.id.imgMore).performClick()
        // With continuous reading on, the more button shows the change_page_tip toast.
        assertEquals(a.getString(R.string.change_page_tip), toast())
        a.findViewById<View>(R.id.imgStatus).performClick()
        await { clips.size == 3 }
        // Page 1's two clips play, then the first clip of page 2, so the pager has turned to index
        // 1.
        assertEquals(listOf("1_1", "1_2", "2_1").map { DataSource.toDataSource("$audio$it.wav") }, clips)
        assertEquals(1, a.findViewById<ViewPager>(R.id.viewPager).currentItem)
        await { playing }
        // imgStatus toggles: one tap pauses playback and the next resumes it.
        a.findViewById<View>(R.id.imgStatus).performClick()
        assertFalse(playing)
        a.findViewById<View>(R.id.imgStatus).performClick()
        assertTrue(playing)
    }

    @Test
    fun continuousReadingGoesOnThroughPagesOfOneSentence() {
        val a = book("三年级上册", "人教PEP")
        a.findViewById<View>(R.id.tvContinuously).performClick()
        a.findViewById<View>(R.id.imgStatus).performClick()
        await { clips.size == 2 }
        // In this edition, pages 6 and 7 hold one sentence each, so reading goes on from 6_1 to
        // 7_1.
        assertEquals(listOf("6_1", "7_1").map { DataSource.toDataSource("$audio$it.wav") }, clips)
    }

    @Test
    fun unitJumpAndSettings() {
        val a = book("三年级上册")
        a.findViewById<View>(R.id.imgMore).performClick()
        val units = popup().findViewById<RecyclerView>(R.id.recycler)
        // The book has two units, and choosing the second jumps the pager to index 2.
        assertEquals(2, units.adapter!!.itemCount)
        units.click(1)
        assertEquals(2, a.findViewById<ViewPager>(R.id.viewPager).currentItem)

        a.findViewById<View>(R.id.imgSetting).performClick()
        val settings = popup()
        // Row 2 of the speed list chooses a new speed. It is read back through SpeedShadow as 1.25
        // once the next clip plays.
        settings.findViewById<RecyclerView>(R.id.rcSpeakSpeed).click(2)
        assertEquals(a.getString(R.string.speak_setting_success_tip), toast())
        settings.findViewById<Switch>(R.id.swShowZone).performClick()
        // Turning the zone switch off saves isShowZone as false in the settings config at once.
        assertFalse(PointReadConfigUtils.querySettingConfig()!!.isShowZone)
        tap(a, 50f, 20f) // the next clip plays at the new speed
        await { playing }
        assertEquals(1.25f, SpeedShadow.params.speed)
    }
}
