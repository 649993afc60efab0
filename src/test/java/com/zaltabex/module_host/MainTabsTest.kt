package com.zaltabex.module_host

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.example.module_yd_translate.ui.activity.TranslateActivity
import com.ll.module_english_assignments.AssistantMainActivity
import com.sy.module_permission_center_hmy.PrivacySettingActivity
import com.torsavel.module_point_reading.PointReadActivity
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolHomeFragment
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolMineFragment
import com.zaltabex.module_primary_school_fj.home.activity.PrimarySchoolWordActivity
import com.zaltabex.module_primary_school_fj.mine.collect.CollectActivity
import com.zaltabex.module_primary_school_fj.ui.CenterFragment
import com.zaltabex.module_primary_school_fj.ui.GeYanActivity
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.KVConstants
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.android.controller.ActivityController
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tabs of Main and the screens their entries open. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val mains = mutableListOf<ActivityController<MainActivity>>()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains += it }.get()

    @After
    fun close() = mains.forEach { it.destroy() }

    /** The screen started next (ARouter's interceptors run on its own threads before it starts one). */
    private fun opened(): String? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun homeTabOpensTheWordListsAndTheTextbookShelf() {
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<PrimarySchoolHomeFragment>().single().requireView()
        home.findViewById<View>(R.id.tvWord).performClick()
        assertEquals(PrimarySchoolWordActivity::class.java.name, opened())
        home.findViewById<View>(R.id.Banner).performClick()
        assertEquals(PointReadActivity::class.java.name, opened())
    }

    @Test
    fun extensionTabOpensEssayCorrectionWordTranslationAndTheDailyQuote() {
        // the switch config with each feature's free uses, fetched as the app's start does, none spent yet
        var fetched = false
        SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), GeneratorUtil.randomSequence(32)!!, app.packageName, "OPPO", object : BaseCallBackListener<String> {
            override fun onSuccess(data: String?) { fetched = true }
            override fun onFailed(error: String?) {}
            override fun onHandlerStart() {}
        })
        await("switch config") { fetched }
        MmkvUtils.save(KVConstants.ALREADY_USE_COUNT + "_3", 0)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CenterFragment.instance(0)).commitNow()
        // the three cards come first: essay correction, word translation, daily quote
        val cards = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        listOf(AssistantMainActivity::class.java, TranslateActivity::class.java, GeYanActivity::class.java).forEachIndexed { i, screen ->
            cards[i].config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(screen.name, opened())
        }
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
}
