package com.zaltabex.module_host

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.sy.module_permission_center_hmy.PrivacySettingActivity
import com.torsavel.module_point_reading.PointReadActivity
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolHomeFragment
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolMineFragment
import com.zaltabex.module_primary_school_fj.home.activity.PrimarySchoolWordActivity
import com.zaltabex.module_primary_school_fj.mine.collect.CollectActivity
import com.zaltabex.module_user.fetchSwitchConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tabs of Main and the screens their entries open (the extension tab: ExtensionTabTest). */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val mains = mutableListOf<ActivityController<MainActivity>>()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains += it }.get()

    @After
    fun close() = mains.forEach { it.destroy() }

    @Test
    fun homeTabOpensTheWordListsAndTheTextbookShelf() {
        fetchSwitchConfig(app)
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<PrimarySchoolHomeFragment>().single().requireView()
        home.findViewById<View>(R.id.tvWord).performClick()
        assertEquals(PrimarySchoolWordActivity::class.java.name, opened())
        home.findViewById<View>(R.id.Banner).performClick()
        assertEquals(PointReadActivity::class.java.name, opened())
    }

    @Test
    fun mineTabOpensMyCollectionAndThePrivacyCentre() {
        val main = main()
        main.findViewById<ViewPager>(com.belvanor.iq.R.id.viewPager).currentItem = 5
        val mine = main.supportFragmentManager.fragments.filterIsInstance<PrimarySchoolMineFragment>().single().requireView()
        mine.findViewById<View>(R.id.llMyCollect).performClick()
        assertEquals(CollectActivity::class.java.name, opened())
        // past the fast-click guard's interval
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val tools = mine.findViewById<RecyclerView>(R.id.rv_mine_tool)
        val privacy = (0 until tools.childCount).map { tools.getChildAt(it) }.single { row -> row.has("隐私设置") }
        privacy.findViewById<View>(R.id.stv_adapter).performClick()
        assertEquals(PrivacySettingActivity::class.java.name, opened())
    }

    private fun View.has(text: String): Boolean =
        (this as? TextView)?.text == text || (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).has(text) })

    private fun opened() = opened(app)
}

/** The screen started next (ARouter's interceptors run on its own threads before it starts one). */
internal fun opened(app: Application): String? {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { return it.component?.className }
        Thread.sleep(20)
    }
    return null
}
