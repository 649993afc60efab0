package com.zaltabex.module_host

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.example.module_yd_translate.ui.activity.TranslateActivity
import com.ll.module_english_assignments.AssistantMainActivity
import com.zaltabex.libbasecoreui.constants.KVConstants
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_primary_school_fj.ui.CenterFragment
import com.zaltabex.module_primary_school_fj.ui.GeYanActivity
import com.zaltabex.module_user.fetchSwitchConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Main's extension tab (CenterFragment.instance(0)), in a class of its own so that it runs in a fresh JVM: after
 * MainTabsTest's mine tab test in the same JVM, Compose now and then never got idle here (AppNotIdle).
 */
@RunWith(RobolectricTestRunner::class)
class ExtensionTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun extensionTabOpensEssayCorrectionWordTranslationAndTheDailyQuote() {
        // the switch config, none of the free uses spent yet
        fetchSwitchConfig(app)
        MmkvUtils.save(KVConstants.ALREADY_USE_COUNT + "_3", 0)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CenterFragment.instance(0)).commitNow()
        // the three cards come first: essay correction, word translation, daily quote
        val cards = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // the right-hand cards fill their half of the row, as wide as the essay card
        assertTrue(cards.take(3).all { it.size.width == cards[0].size.width })
        listOf(AssistantMainActivity::class.java, TranslateActivity::class.java, GeYanActivity::class.java).forEachIndexed { i, screen ->
            cards[i].config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(screen.name, opened(app))
        }
        // word translation offers document translation (file_translate_switch "0" in the config's custom list)
        cards[1].config[SemanticsActions.OnClick].action!!.invoke()
        val translate = Robolectric.buildActivity(TranslateActivity::class.java, started(app)).setup().get()
        val document = translate.findViewById<View>(com.example.module_yd_translate.R.id.icWdfy)
        assertTrue(document.isShown)
        document.performClick()
        compose.onNodeWithText("上传本地文档").assertExists()
    }
}
