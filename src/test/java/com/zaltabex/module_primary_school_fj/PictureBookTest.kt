package com.zaltabex.module_primary_school_fj

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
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
import com.zaltabex.module_user.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The 绘本 tab as the app shows it: no compose test rule, whose effect dispatcher would resume the sections' collectors
 * on the threads that answer their requests (see README).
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
        await("today's book and both sections' tabs with their books") { drawnTexts(page).containsAll(shown) }
    }

    /** The texts on the page once it is drawn (drawing lays the composition out, as each frame on a device does). */
    private fun drawnTexts(page: View): List<String> {
        page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        return texts(((page as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }
}
