package com.zaltabex.module_primary_school_fj

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager.widget.ViewPager
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_primary_school_fj.ui.picturebook.PictureBookFragment
import com.zaltabex.module_user.StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The 绘本 tab as the app shows it: no compose test rule, whose effect dispatcher would resume the sections' collectors
 * on the threads that answer their requests (see README); the main looper runs with the clock as in the start command.
 */
@RunWith(RobolectricTestRunner::class)
class PictureBookTest {
    @Test
    fun pictureBookTabShowsTodaysBookAndBothSections() {
        // the app from its launcher at the host's default window, then Main's 绘本 tab
        val mine = StandIn.startApp()
        val main = generateSequence(mine.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<MainActivity>().first()
        main.findViewById<ViewPager>(com.belvanor.iq.R.id.viewPager).currentItem = 4
        val page = main.supportFragmentManager.fragments.filterIsInstance<PictureBookFragment>().single().requireView()
        // the first of the stand-in's daily reads on the first day, and each section's tabs (分级阅读: Level 1,
        // 热门主题: 动物) with the first tab's books
        val shown = listOf("今日学习绘本:", "A Bird Sings", "Level 1", "Hello, Sun", "动物", "The Little Cat")
        val end = System.currentTimeMillis() + 10_000
        while (!drawnTexts(page).containsAll(shown)) {
            check(System.currentTimeMillis() < end) { "missing ${shown - drawnTexts(page).toSet()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** The texts on the page once it is drawn (drawing lays the composition out, as each frame on a device does). */
    private fun drawnTexts(page: View): List<String> {
        page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        return roots(page).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
