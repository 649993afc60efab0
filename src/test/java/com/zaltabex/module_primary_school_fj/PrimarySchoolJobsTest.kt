/*
 * Robolectric tests that drive the primary-school module's view models, Room databases and
 * screens, then check the titles, words, day counts, intents and adapter sizes they produce. Each
 * test builds real activities or view models, then uses `await` to pump the main looper while Room
 * queries and network answers finish on other threads. It uses `io` to run suspend DAO calls from
 * the blocking test thread. Tests reach the same singletons (`ResourceDb`, `CountDatabase`,
 * `CountUtil`), so the streak test empties `CountDatabase` before and after itself, and the
 * event-bus test unregisters `CountUtil` in a finally block.
 */
package com.zaltabex.module_primary_school_fj

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.zaltabex.module_primary_school_fj.mine.collect.CollectActivity
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolTwoFragment
import org.greenrobot.eventbus.EventBus
import com.zaltabex.module_primary_school_fj.data.db.ResourceDb
import com.zaltabex.module_primary_school_fj.home.activity.PrimarySchoolHomeMoreActivity
import com.zaltabex.module_primary_school_fj.home.activity.PrimarySchoolWatchWordActivity
import com.zaltabex.module_primary_school_fj.home.activity.PrimarySchoolWordActivity
import com.zaltabex.module_primary_school_fj.room.database.CountDatabase
import com.zaltabex.module_primary_school_fj.room.entity.StudyDaka
import com.zaltabex.module_primary_school_fj.ui.GeYanActivity
import com.zaltabex.module_primary_school_fj.ui.VideoFeatureViewModel
import com.zaltabex.module_primary_school_fj.ui.VideoViewModel
import com.zaltabex.module_primary_school_fj.ui.WebActivity
import com.zaltabex.module_primary_school_fj.ui.activity.StudyDataActivity
import com.zaltabex.module_primary_school_fj.ui.markHistory
import com.zaltabex.module_primary_school_fj.ui.toggleLike
import com.zaltabex.module_primary_school_fj.util.CountUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
// the app's Application base: MMKV, blankj Utils, ARouter
@Config(application = BaseApplication::class)
class PrimarySchoolJobsTest {
    /** Runs the main looper until [done] holds (Room and the network answer on other threads). */
    private fun await(done: () -> Boolean) {
        // 200 rounds with a 25 ms sleep give roughly a five-second limit. Each round first drains
        // the main looper, so posted callbacks such as flow collections and adapter updates run
        // before `done` is checked.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // Reached only when `done` stayed false through every round.
        throw AssertionError("timed out")
    }

    /**
     * The test thread is the main looper thread under Robolectric, so the block is moved onto
     * `Dispatchers.IO`, and `runBlocking` hands its result back to the test synchronously.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun homeShowsTheFeaturedCoursesOfVideoDb() {
        val model = VideoViewModel()
        // `data` is read through `.value` and starts empty, so the query result arrives later and
        // is waited for below.
        model.queryVideo("精选课程")
        await { model.data.value.isNotEmpty() }
        // Compares the titles in order, so both the contents and the ordering of the featured kind
        // are checked.
        assertEquals(listOf("三年级英语课上册", "小学英语同步课程", "英语音标课程"), model.data.value.map { it.title })
    }

    @Test
    fun videoCardLikeUnlikeAndPlayHistory() {
        val dao = ResourceDb.instance.dao()
        // The inner `first()` takes the first emitted list from the DAO flow, and the outer
        // `first()` takes that list's first video.
        val video = io { dao.queryVideoByKind("英语儿歌").first() }.first()
        // The video starts unliked, so this toggle likes it and it becomes the only entry of the
        // liked query.
        io { video.toggleLike() }
        assertEquals(listOf(video.vid), io { dao.queryVideoByLike().first() }.map { it.vid })
        // the liked list the mine tab shows
        val liked = VideoFeatureViewModel(0)
        // A collector keeps the flow subscribed while waiting, and it is cancelled once the liked
        // video shows up, so it does not outlive the test.
        val collector = kotlinx.coroutines.MainScope().launch { liked.data.collect {} }
        await { liked.data.value.isNotEmpty() }
        collector.cancel()
        // `video` still carries the state read before the first toggle, so a copy marked `like =
        // 1` is passed, and this toggle starts from the liked state and unlikes it.
        io { video.copy(like = 1).toggleLike() }
        assertTrue(io { dao.queryVideoByLike().first() }.isEmpty())
        // Marking history is checked separately from likes: the history query must return exactly
        // this video.
        io { video.markHistory() }
        assertEquals(listOf(video.vid), io { dao.queryVideoByHistory().first() }.map { it.vid })
    }

    @Test
    fun wordListOpensTheWordCardWhichPagesAndShowsTheWord() {
        // `setup()` runs the activity through create, start and resume, so its views and any
        // loading it starts exist from here on.
        val activity = Robolectric.buildActivity(PrimarySchoolWordActivity::class.java).setup().get()
        lateinit var list: RecyclerView
        // The list may not be found or filled yet, so the lookup sits inside the wait and yields
        // false until the view exists and its adapter has items.
        await {
            list = activity.findViewById(R.id.rvWord) ?: return@await false
            (list.adapter?.itemCount ?: 0) > 0
        }
        // The word list has six entries.
        assertEquals(6, list.adapter!!.itemCount)
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 1080×1920 to create its view holders. Without this, `findViewHolderForAdapterPosition`
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The tap goes to the second row (position 1), whose word the card is expected to show
        // first.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clItem).performClick()
        // Robolectric records the started intent instead of launching it, and
        // `nextStartedActivity` takes that intent off the queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PrimarySchoolWatchWordActivity::class.java.name, started.component!!.className)

        // The card is built from the captured intent, so it receives whatever extras the list row
        // put on it.
        val card = Robolectric.buildActivity(PrimarySchoolWatchWordActivity::class.java, started).setup().get()
        val word = card.findViewById<TextView>(R.id.tv_word)
        await { word.text.isNotEmpty() }
        assertEquals("ruler", word.text.toString())
        // From "ruler", next moves one word forward to "pencil".
        card.findViewById<View>(R.id.tv_next).performClick()
        assertEquals("pencil", word.text.toString())
        // Going up twice steps back from "pencil" through "ruler" to "hello", the word at position
        // 0.
        card.findViewById<View>(R.id.tv_up).performClick()
        card.findViewById<View>(R.id.tv_up).performClick()
        assertEquals("hello", word.text.toString())
    }

    @Test
    fun moreHomeVideosListsTheCourses() {
        val activity = Robolectric.buildActivity(PrimarySchoolHomeMoreActivity::class.java).setup().get()
        // There is no wait here: the six courses are in the adapter by the end of `setup()`.
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.rvVideo).adapter!!.itemCount)
    }

    @Test
    fun streakThatEndedYesterdayCountsEachDay() {
        // Starts from empty tables, so only the two rows inserted below count toward the streak.
        io { CountDatabase.instance.clearAllTables() }
        // Midnight today, taken as the base that the loop steps back from.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // The date is moved back before each insert, so the rows fall on yesterday and the day
        // before, and none is for today.
        repeat(2) {
            day.add(Calendar.DATE, -1)
            // Each record holds the day's epoch millis and the same day formatted as `yyyy-MM-dd`.
            io { CountDatabase.instance.studyDakaDao().insert(StudyDaka(day.timeInMillis, TimeUtils.millis2String(day.timeInMillis, "yyyy-MM-dd"))) }
        }
        val activity = Robolectric.buildActivity(StudyDataActivity::class.java).setup().get()
        val series = activity.findViewById<TextView>(R.id.tvDaySeries)
        await { series.text.isNotEmpty() }
        // Two consecutive days that end yesterday still show as a streak of 2.
        assertEquals("2天", series.text.toString())
        // Clears the records again, so the check-in test that expects a single row does not see
        // these two.
        io { CountDatabase.instance.clearAllTables() }
    }

    @Test
    fun checkInOnceADayAndStudyDataShowsIt() {
        // Checking in twice on one day must leave a single record.
        val countUtil = CountUtil.instance
        countUtil.daka()
        countUtil.daka()
        // both check-ins finish, the second without failing on the same day's stamp
        val jobs = countUtil.coroutineContext.job.children.toList()
        runBlocking { jobs.forEach { it.join() } }
        // A child that failed would end cancelled, so neither check-in may have failed.
        jobs.forEach { assertFalse(it.isCancelled) }
        // The second same-day check-in added no row.
        assertEquals(1, io { CountDatabase.instance.studyDakaDao().queryDakaRecord() }.size)

        val activity = Robolectric.buildActivity(StudyDataActivity::class.java).setup().get()
        val total = activity.findViewById<TextView>(R.id.tvDayCount)
        val series = activity.findViewById<TextView>(R.id.tvDaySeries)
        // Both figures are loaded asynchronously from the database, so the test waits until each
        // has text.
        await { total.text.isNotEmpty() && series.text.isNotEmpty() }
        assertEquals("1天", total.text.toString())
        assertEquals("1天", series.text.toString())
        // the figures lie on screen inside the view the share draws, and the share sends its picture
        val shared = activity.findViewById<View>(R.id.nsView)
        for (figure in listOf(total, series, activity.findViewById<TextView>(R.id.tvVideoNum), activity.findViewById<TextView>(R.id.tvPointReadTimes))) {
            // Each figure's parent chain must reach `nsView`. Its visible rect must also cover its
            // full, non-zero height, so nothing is clipped or collapsed in the drawn picture.
            assertTrue(generateSequence(figure.parent) { it.parent }.any { it === shared } && Rect().let { figure.getGlobalVisibleRect(it) && it.height() == figure.height && figure.height > 0 })
        }
        activity.findViewById<View>(R.id.ivShare).performClick()
        // Lets the share work posted to the main looper run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent wraps the real send intent under `EXTRA_INTENT`, as a chooser intent
        // does, and that inner intent is unwrapped here.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", send.type)
        // The picture goes as the `EXTRA_STREAM` URI, which must be present.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java) != null)
        // the year buttons move the calendar a year, to the same month
        val calendar = activity.findViewById<TextView>(R.id.calendarView)
        // The calendar text begins with `year/month` before its first space. That token is split
        // on '/' and parsed into two numbers.
        val (year, month) = calendar.text.split(' ').first().split('/').map { it.toInt() }
        activity.findViewById<View>(R.id.ivNextYear).performClick()
        // After one tap, the text must begin with the next year and the same month.
        assertTrue(calendar.text.startsWith("${year + 1}/$month"))
    }

    @Test
    fun savingTheVideoCollectionDropsTheRemovedVideo() {
        val dao = ResourceDb.instance.dao()
        // Likes exactly one children's-song video, so the video collection starts with one row.
        io { dao.queryVideoByKind("英语儿歌").first().first().toggleLike() }
        // Mine → 我的收藏 → 视频 → 管理 → delete → 保存
        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        // Page index 1 of the pager is the video page.
        collect.findViewById<ViewPager2>(R.id.vp2).currentItem = 1
        lateinit var videos: RecyclerView
        // The wait ends once the one liked video is laid out as a child, so `getChildAt(0)` below
        // is that row.
        await { videos = collect.findViewById(R.id.rvVideos) ?: return@await false; videos.childCount == 1 }
        // Records the thread of every full-data-set change notification the adapter sends after
        // this point.
        val changedOn = mutableListOf<Thread>()
        videos.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changedOn += Thread.currentThread() }
        })
        // Switches the list into manage mode, which shows each row's delete button.
        collect.findViewById<View>(R.id.tvMana).performClick()
        // Runs the posted UI updates so the delete button is present before it is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        videos.getChildAt(0).findViewById<View>(R.id.ivDel).performClick()
        (videos.parent as View).findViewById<View>(R.id.tvSave).performClick()
        // Done once the removal is saved to the database and the adapter has sent at least three
        // change notifications.
        await { io { dao.queryVideoByLike().first() }.isEmpty() && changedOn.size >= 3 }
        // the list leaves manage mode on the main thread (from another thread Android stops the app)
        assertTrue(changedOn.all { it == Looper.getMainLooper().thread })
        // The removed video is gone from the list too.
        assertEquals(0, videos.adapter!!.itemCount)
    }

    @Test
    fun studyCountersFollowTheEventBus() {
        val countUtil = CountUtil.instance
        // Subscribes `CountUtil` to the event bus. The finally block unsubscribes it, so later
        // tests do not also count these events.
        countUtil.busRegister()
        try {
            // a picture book read twice counts once; a point-reading session counts one use
            repeat(2) {
                // The same event with the same code and path is posted on both rounds.
                EventBus.getDefault().post(EventEntity(1000, "books/cat"))
                // Joining the scope's children after each post makes sure the first record exists
                // before the second post is handled.
                runBlocking { countUtil.coroutineContext.job.children.toList().forEach { it.join() } }
            }
            // A start followed by an end is one point-reading session.
            EventBus.getDefault().post("msgPointReadStart")
            EventBus.getDefault().post("msgPointReadEnd")
            assertEquals(1, io { CountDatabase.instance.pictureBookRecordDao().queryRecordNum() })
            // Point-read uses are kept in MMKV under `keyPontReadTimes`, not in the database.
            assertEquals(1, MmkvUtils.get("keyPontReadTimes", 0))
        } finally {
            countUtil.busUnRegister()
        }
    }

    @Test
    fun secondTabShowsTheCourseGrid() {
        // A bare `FragmentActivity` hosts the fragment on its own.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // `commitNow` runs the transaction synchronously, so the fragment's view exists on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PrimarySchoolTwoFragment()).commitNow()
        // The course grid holds six entries.
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.rv_two_video).adapter!!.itemCount)
    }

    @Test
    fun dailyQuoteComesFromTheServerAndChanges() {
        val activity = Robolectric.buildActivity(GeYanActivity::class.java).setup().get()
        val en = activity.findViewById<TextView>(R.id.tvEnGeYan)
        // The quote comes from the server, so the test waits until the English text is filled.
        await { en.text.isNotEmpty() }
        val first = en.text.toString()
        // Requests another quote. The next wait ends only when the English text differs from the
        // first one.
        activity.findViewById<View>(R.id.tvChange).performClick()
        await { en.text.toString() != first }
        // The Chinese text is filled as well.
        assertTrue(activity.findViewById<TextView>(R.id.tvCnGeYan).text.isNotEmpty())
    }

    @Test
    fun readingWebPageLoadsTheOutsidePage() {
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        lateinit var web: WebView
        // The `WebView` has no id to look up, so the decor view tree is searched for it until it
        // exists and has loaded a URL.
        await {
            web = findWeb(activity.window.decorView) ?: return@await false
            shadowOf(web).lastLoadedUrl != null
        }
        // Checks the prefix of the reading page it loaded.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("http://www.91118.com/activity/englishreadingv2/"))
    }

    /**
     * Depth-first search that returns the first `WebView` in child order, or null if there is
     * none.
     */
    private fun findWeb(v: View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }
}
