/*
 * Robolectric tests that open Main, move its pager to a tab, click entries and check which
 * activity each click starts. Every Main built through main() is recorded so that close() destroys
 * it after each test. The top-level opened and started helpers are also used by other test classes
 * in this package. started polls up to 200 times, idling the main looper and sleeping 20 ms each
 * round, because navigation passes through ARouter interceptors on other threads before an
 * activity start is recorded.
 */
package com.zaltabex.module_host

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.sy.module_permission_center_hmy.PrivacySettingActivity
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.torsavel.module_point_reading.PointReadActivity
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolHomeFragment
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolMineFragment
import com.zaltabex.module_primary_school_fj.home.activity.PrimarySchoolWordActivity
import com.zaltabex.module_primary_school_fj.mine.collect.CollectActivity
import com.zaltabex.module_user.fetchSwitchConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** The tabs of Main and the screens their entries open (the extension tab: ExtensionTabTest). */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The controllers of every Main built in a test, kept so that close() can destroy each one
     * after the test.
     */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains += it }.get()

    @After
    fun close() = mains.forEach { it.destroy() }

    @Test
    fun homeTabOpensTheWordListsAndTheTextbookShelf() {
        // The switch config is fetched before Main is built.
        fetchSwitchConfig(app)
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<PrimarySchoolHomeFragment>().single().requireView()
        // the entries and the course list share the page
        shadowOf(Looper.getMainLooper()).idle()
        for (id in listOf(R.id.Banner, R.id.tvGiant, R.id.tvGrammar, R.id.tvWord, R.id.tvWrite, R.id.compose))
            // Each entry must have a height above 0 and end within the home view, so none is laid
            // out below the page.
            assertTrue(home.findViewById<View>(id).let { it.height > 0 && it.bottom <= home.height })
        home.findViewById<View>(R.id.tvWord).performClick()
        assertEquals(PrimarySchoolWordActivity::class.java.name, opened())
        home.findViewById<View>(R.id.Banner).performClick()
        assertEquals(PointReadActivity::class.java.name, opened())
    }

    @Test
    fun mineTabOpensMyCollectionAndThePrivacyCentre() {
        val main = main()
        // Index 5 is the sixth tab, the mine fragment.
        main.findViewById<ViewPager>(com.belvanor.iq.R.id.viewPager).currentItem = 5
        val mine = main.supportFragmentManager.fragments.filterIsInstance<PrimarySchoolMineFragment>().single().requireView()
        mine.findViewById<View>(R.id.llMyCollect).performClick()
        assertEquals(CollectActivity::class.java.name, opened())
        // past the fast-click guard's interval
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val tools = mine.findViewById<RecyclerView>(R.id.rv_mine_tool)
        // Only attached rows are searched, since childCount counts the laid-out children and not
        // all adapter items; single fails if no row or more than one row matches.
        val privacy = (0 until tools.childCount).map { tools.getChildAt(it) }.single { row -> row.has("隐私设置") }
        privacy.findViewById<View>(R.id.stv_adapter).performClick()
        val hub = Robolectric.buildActivity(PrivacySettingActivity::class.java, started(app)).setup().get()
        // each agreement is a page the server serves
        shadowOf(Looper.getMainLooper()).idle()
        val agreements = hub.findViewById<RecyclerView>(com.sy.module_permission_center_hmy.R.id.rclAgreement)
        for ((i, title) in listOf("隐私政策", "用户协议", "儿童隐私政策").withIndex()) {
            // The rows are clicked by index in the listed order, and started() consumes each
            // click's intent before the next click.
            agreements.getChildAt(i).performClick()
            val page = Robolectric.buildActivity(PrivacyWebActivity::class.java, started(app)).setup().get()
            val url = shadowOf(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl
            assertTrue(URL(url).readText().contains("<h1>$title</h1>"))
        }
    }

    /**
     * True if this view or any of its descendants is a TextView whose text equals the given
     * string.
     */
    private fun View.has(text: String): Boolean =
        (this as? TextView)?.text == text || (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).has(text) })

    private fun opened() = opened(app)
}

/** The screen started next (ARouter's interceptors run on its own threads before it starts one). */
internal fun opened(app: Application): String? = started(app)?.component?.className

/**
 * Returns the next started intent and consumes it, or null after 200 rounds (at least 4 s of
 * sleeping).
 */
internal fun started(app: Application): Intent? {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { return it }
        // The sleep gives the routing threads time to run, since idling only drains the main
        // looper.
        Thread.sleep(20)
    }
    return null
}
