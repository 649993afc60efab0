/*
 * Drives the play-video screens end to end under Robolectric and checks what the player in
 * PlayerUtil has loaded. Each test starts a screen, waits through await for its asynchronous work,
 * and compares the URI of the player's current media item with a path under media. Navigation is
 * observed, not driven: started() takes the application's next started intent, checks its target
 * and builds that activity. Compose screens are read and clicked through their semantics trees
 * with nodes(), node() and tap(). PlayerUtil and CacheHolder are reached statically, so tearDown
 * releases both after every test.
 */
package com.zenvatro.module_play_video

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolTwoFragment
import com.zaltabex.module_user.StandIn
import com.zaltabex.module_user.await
import com.zenvatro.module_play_video.activity.FullScreenVideoActivity
import com.zenvatro.module_play_video.activity.VideoListActivity
import com.zenvatro.module_play_video.activity.VideoListPlayActivity
import com.zenvatro.module_play_video.adapter.VideoSelectPositionTwoAdapter
import com.zenvatro.module_play_video.utils.CacheHolder
import com.zenvatro.module_play_video.utils.PlayerUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The video jobs against the stand-in video server: playlist player, full screen, category list, collection/history. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Prefix of each expected URI. The rest is a folder, the playlist id and a one-based episode
     * number. In the course-card case the folder is 0, as is its videoType, and the first episode
     * is _1.mp4.
     */
    private val media = "https://video.app.example/video/media/"

    @After
    fun tearDown() {
        PlayerUtil.release()
        CacheHolder.release()
    }

    /** The activity the last navigation (ARouter, on the application) started, created. */
    private fun <T : Activity> started(type: Class<T>): ActivityController<T> {
        // Robolectric's nextStartedActivity removes the intent it returns, so each call to
        // started() takes the next navigation in order.
        var intent: Intent? = null
        // ARouter runs its interceptors on another thread, then starts the activity on the main one
        await("navigation to ${type.simpleName}") { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        // Robolectric's setup() creates, starts, resumes and shows the activity, so its views
        // exist when this returns.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Null when there is no player or no loaded item; the tests read null as nothing playing.
     */
    private fun playing() = PlayerUtil.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Each branch stops at the first ViewRootForTest, the view that hosts a Compose tree, and
        // searches no deeper below it.
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Depth first, each parent before its children, so firstOrNull in node() prefers outer
        // nodes.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * A node matches when one element of its Text list equals text exactly, or when its
     * ContentDescription list contains text. It returns null when none does, which the await calls
     * rely on.
     */
    private fun node(activity: Activity, text: String) = nodes(activity).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
    }

    private fun tap(activity: Activity, text: String) {
        // The !! calls throw when no node matches or the node has no click action, so a missing
        // button fails the test here.
        node(activity, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        StandIn.idle()
    }

    private fun openPlaylist(): ActivityController<VideoListPlayActivity> {
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its grid can be looked up on the next line.
        tab.supportFragmentManager.beginTransaction().add(android.R.id.content, PrimarySchoolTwoFragment()).commitNow()
        val grid = tab.findViewById<RecyclerView>(com.zaltabex.module_primary_school_fj.R.id.rv_two_video)
        grid.measure(0, 0)
        // A RecyclerView binds view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition gives null.
        grid.layout(0, 0, 1080, 1920)
        StandIn.click(grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(com.zaltabex.module_primary_school_fj.R.id.clItem))
        val player = started(VideoListPlayActivity::class.java)
        await("the first episode") { playing() != null }
        return player
    }

    @Test
    fun courseCardOpensThePlaylistAndPlaysThePickedEpisode() {
        val player = openPlaylist().get()
        // second tab, "地道英语天天练": videoType 0, style 1
        assertEquals(media + "0/iqy_a_19rrhvkygt_1.mp4", playing())
        assertEquals("地道英语天天练 第1集", player.text(R.id.tvVideoName))
        assertTrue(player.text(R.id.tvSeeCount).endsWith("人看过"))
        val list = player.findViewById<RecyclerView>(R.id.rvSelectView)
        assertEquals(4, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Adapter position 2 is the third episode, so the player must switch to _3.mp4.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.layout_top).performClick()
        await("the third episode") { playing() == media + "0/iqy_a_19rrhvkygt_3.mp4" }
        assertEquals("地道英语天天练 第3集", player.text(R.id.tvVideoName))
    }

    @Test
    fun styleTwoListsEpisodesInAGridFromThePlayPosition() {
        VideoListPlayActivity.start("iqy_a_19rrhbdq39", 2, 1, 1)
        val player = started(VideoListPlayActivity::class.java).get()
        // Play position 1 is the second episode (_2.mp4), and the grid adapter marks
        // selectPosition 1.
        await("the episode at the play position") { playing() == media + "1/iqy_a_19rrhbdq39_2.mp4" }
        val list = player.findViewById<RecyclerView>(R.id.rvSelectView)
        assertTrue(list.adapter is VideoSelectPositionTwoAdapter && list.layoutManager is GridLayoutManager)
        assertEquals(1, (list.adapter as VideoSelectPositionTwoAdapter).selectPosition)
    }

    @Test
    fun fullScreenPlaysTheSameVideoAndLeavesThePlayerToThePlaylist() {
        val list = openPlaylist()
        tap(list.get(), "全屏")
        val full = started(FullScreenVideoActivity::class.java)
        await("full screen") { node(full.get(), "地道英语天天练 第1集") != null }
        assertEquals(media + "0/iqy_a_19rrhvkygt_1.mp4", playing())
        tap(full.get(), "返回")
        // The tap only finishes the activity; the test runs its lifecycle to destroy itself below.
        assertTrue(full.get().isFinishing)
        // leaving full screen keeps the shared player; the playlist screen releases it when it goes
        full.pause().stop().destroy()
        // Pausing and resuming the playlist screen stands for coming back to it after full screen.
        list.pause().resume()
        assertEquals(media + "0/iqy_a_19rrhvkygt_1.mp4", playing())
        // back on the playlist, the video plays on from the pause full screen left it in
        assertTrue(PlayerUtil.player!!.playWhenReady)
        list.pause().stop().destroy()
        // Destroying the playlist screen is what clears the shared player.
        assertNull(PlayerUtil.player)
    }

    @Test
    fun emptyPlaylistOrMissingVideoToastsAndCloses() {
        // Three failures: an empty playlist id, an unknown id, and a known id whose position 2 has
        // no playable video. Each has the toast it must show.
        for ((pid, position, toast) in listOf(Triple("", 0, "必要参数为空！"), Triple("iqy_unknown", 0, "当前播单列表为空！"),
                Triple("iqy_a_19rrgj6w65", 2, "该视频已下架"))) {
            VideoListPlayActivity.start(pid, 1, 1, position)
            val player = started(VideoListPlayActivity::class.java).get()
            // The screen finishes after its toast, so finishing is the signal to read
            // StandIn.lastToast.
            await(toast) { player.isFinishing }
            assertEquals(toast, StandIn.lastToast())
        }
        // None of the three cases may leave anything loaded in the player.
        assertNull(playing())
    }

    @Test
    fun categoryListSearchesAnotherCategoryAndOpensAPlaylist() {
        VideoListActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "同步课程", "1")
        val page = started(VideoListActivity::class.java).get()
        await("category 1") { node(page, "三年级英语课上册") != null }
        // The first node with a SetText action is taken as the search field, and the text 5 is
        // typed into it.
        nodes(page).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString("5"))
        tap(page, "搜索")
        await("category 5") { node(page, "口语天天学") != null }
        // A search replaces the listed category, so the category-1 title must be gone.
        assertNull(node(page, "三年级英语课上册"))
        tap(page, "口语天天学")
        started(VideoListPlayActivity::class.java)
        await("its first episode") { playing() == media + "1/iqy_a_19rrh9pjj9_1.mp4" }
    }

    @Test
    fun mineCollectionAndHistoryRouteOpensTheVideoLists() {
        for ((type, title) in listOf(1001 to "我的收藏", 1002 to "播放历史")) {
            // The navigation gets no context, so the app starts the activity and started() finds
            // it on the application.
            ARouter.getInstance().build("/playvideo/route/FRAGMENT_CONTAINER_ACTIVITY").withInt("type", type).navigation()
            val page = started(com.zaltabex.module_primary_school_fj.ui.VideoFeatureActivity::class.java).get()
            await(title) { node(page, title) != null }
        }
    }
}
