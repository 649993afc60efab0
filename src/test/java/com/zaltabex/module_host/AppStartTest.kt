/*
 * Robolectric tests that drive the app's start and its host screens against the HTTP server at
 * keyserver.example, which answers the app's requests and also has /_standin paths the tests use
 * to set switch values and read back what the app sent. Each test builds activities with
 * Robolectric and then polls with await, because the app's requests finish off the test thread.
 * Tests that change a switch on the server set it back to 0 before they end. The assertions
 * compare what the app stored, showed or uploaded with what the server holds.
 */
package com.zaltabex.module_host

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sy.lib_secretkey.SecretkeyUtils
import com.sy.lib_secretkey.dataStore
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity
import com.zaltabex.libbasecoreui.feedback.ThreeFeedbackActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.R as LR
import com.zaltabex.libbasecoreui.utils.ArticleUtils
import com.zaltabex.module_host.utils.LaunchState
import com.zaltabex.module_host.utils.LauncherViewModel
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltabex.module_primary_school_fj.fragment.IndexFragmentHb
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolHomeFragment
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolMineFragment
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolTwoFragment
import com.zaltabex.module_primary_school_fj.ui.CenterFragment
import com.zaltabex.module_primary_school_fj.ui.picturebook.PictureBookFragment
import com.zaltabex.module_primary_school_fj.util.CountUtil
import com.zaltabex.module_user.StandIn
import com.zaltabex.module_user.await
import com.zaltabex.module_user.activity.register.RegisterActivity
import com.zaltabex.module_user.R as UR
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.net.URL

/** The app's start and the host jobs, against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The application context from Robolectric, used for the DataStore reads and to get the
     * package's launch intent.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Reads a path from the server as text with a blocking GET on the calling thread;
     * /_standin/switch changes server state, while /_standin/uploads and /_standin/feedback return
     * what the app has sent.
     */
    private fun server(path: String) = URL("https://keyserver.example$path").readText()

    @Test
    fun applicationFetchesTheSecretKeyListKeptEncoded() {
        // The test must run on MyApplication, because the checks below depend on what its start
        // does.
        assertTrue(BaseApplication.getApplication() is MyApplication)
        // the app's start stores the server's key list as served; only JniUtils (decoding nothing here) reads it
        val served = server("/api/variable-list?app_id=com.belvanor.iq&timestamp=1&nonce=n")
        val key = stringPreferencesKey("TXSJ_common_key")
        // The key list is fetched asynchronously at start, so the DataStore is polled until the
        // key is present rather than read once.
        await("secret key list") { runBlocking { app.dataStore.data.first()[key] } != null }
        // The stored value is matched against the raw response text, not parsed JSON, so any
        // re-escaping or change of the value would fail this check.
        assertTrue(served.contains("\"val\":\"${runBlocking { app.dataStore.data.first()[key] }}\""))
        assertEquals("", runBlocking { SecretkeyUtils.getSecretValueByKey("TXSJ_common_key", "default").first() })
    }

    @Test
    fun launcherFetchesTheThreeSwitchesAndSavesThem() {
        // cutprice_switch is set to 1 before the launcher starts, so the saved custom list must
        // carry "1".
        server("/_standin/switch?key=cutprice_switch&value=1")
        // setup() takes the launcher through create, start and resume, and the three switch
        // requests are then awaited.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The ViewModel comes from the launcher's own store, so this is the instance that holds
        // the activity's switch states.
        val viewModel = androidx.lifecycle.ViewModelProvider(launcher)[LauncherViewModel::class.java]
        // Each state leaves LaunchState.Default once its request is answered, so waiting for all
        // three keeps the assertions from running while a request is still in flight.
        await("switch states") {
            listOf(viewModel.getV2Switch(), viewModel.getV3Switch(), viewModel.getV4Switch()).none { it.value == LaunchState.Default }
        }
        assertEquals(LaunchState.Success, viewModel.getV2Switch().value)
        assertEquals(LaunchState.Success, viewModel.getV3Switch().value)
        assertEquals(LaunchState.Success, viewModel.getV4Switch().value)
        // The saved values are read only after all three states have settled.
        assertTrue(SwitchKeyUtils.getPayStatus())
        // saved for CustomSwitchUtil, which copies the list once, at its first use in the process
        assertEquals("1", SwitchKeyUtils.getCustomList().single { it.title == "cutprice_switch" }.content)
        assertEquals("standin-bannerId", SwitchKeyV3Helper.getBannerIdV3())
        // The switch goes back to 0 once its saved value is checked, so the server does not keep 1
        // after this test.
        server("/_standin/switch?key=cutprice_switch&value=0")
        // the ad switch is off on the server: no splash, straight to Main through its route
        await("Main") { shadowOf(launcher).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the recorded intent, and its component must be
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // The launcher must also finish itself once Main has been started.
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun launcherShowsItsPlaceholderAndTheSplashOverTheWholeScreen() {
        // With ad_switch at 1, the launcher puts a splash view into splashAdContainer, which is
        // polled until it has a child.
        server("/_standin/switch?key=ad_switch&value=1")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val splash = launcher.findViewById<ViewGroup>(R.id.splashAdContainer)
        await("splash ad") { splash.childCount > 0 }
        // The switch goes back to 0 as soon as the splash exists; the size checks below use only
        // views that are already laid out.
        server("/_standin/switch?key=ad_switch&value=0")
        val bg = launcher.findViewById<ImageView>(R.id.ivLauncherBg)
        // The background's parent serves as the reference size for the whole screen.
        val root = bg.parent as View
        assertTrue(bg.drawable != null)
        // The background, the container and the splash's first child must each match the root's
        // width and height exactly, not just fit inside them.
        for (v in listOf(bg, splash, splash.getChildAt(0))) assertEquals(root.width to root.height, v.width to v.height)
    }

    @Test
    fun mainShowsItsTabsInThePagerWithTheNavigator() {
        // setup() brings Main to resumed, so its pager adapter and its indicator are built before
        // they are read.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // Each position's fragment class is read through getItem in index order, so both the order
        // and the count of the six tabs are checked.
        assertEquals(listOf(PrimarySchoolHomeFragment::class, IndexFragmentHb::class, PrimarySchoolTwoFragment::class,
            CenterFragment::class, PictureBookFragment::class, PrimarySchoolMineFragment::class),
            (0 until pager.adapter!!.count).map { (pager.adapter as FragmentPagerAdapter).getItem(it)::class })
        val indicator = main.findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.magicIndicator)
        assertTrue(indicator.navigator is net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator)
        // Collects the text of every TextView depth first in child order, so the labels come out
        // in the order of the tabs.
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }
        assertEquals(listOf("首页", "点读", "课程", "拓展", "绘本", "我的"), texts(indicator))
        // the study counters listen on the bus while Main lives
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(CountUtil.instance))
        // Destroying Main ends its lifecycle after the bus registration has been checked while it
        // was alive.
        controller.destroy()
    }

    @Test
    fun launcherFailsOverWhenTheServerRefusesTheApp() {
        // a nonce the server refuses: the v2 request fails and its state is Fail, not stuck at Default
        var failed = false
        // The nonce "short" is the input the server refuses; only onFailed sets the flag, so the
        // test passes once the failure callback runs.
        SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), "short", "com.belvanor.iq", "official",
            object : com.zaltabex.libbasecoreui.listener.BaseCallBackListener<String> {
                override fun onHandlerStart() {}
                override fun onSuccess(data: String?) {}
                override fun onFailed(error: String?) { failed = true }
            })
        await("refusal") { failed }
    }

    @Test
    fun openIsReportedToTheDevicesVendor() {
        // Brand and manufacturer are set through ShadowBuild before the request and before onOpen,
        // so the device reports as that vendor to the reporting path.
        ShadowBuild.setBrand("OPPO")
        ShadowBuild.setManufacturer("OPPO")
        var switched = false
        // A 32-character nonce is accepted, and its success is awaited so the switch fetch is
        // complete before onOpen is called.
        SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), "n".repeat(32), "com.belvanor.iq", "official",
            object : com.zaltabex.libbasecoreui.listener.BaseCallBackListener<String> {
                override fun onHandlerStart() {}
                override fun onSuccess(data: String?) { switched = true }
                override fun onFailed(error: String?) {}
            })
        await("v2 switch") { switched }
        // split(...).size is one more than the number of occurrences: a log with two entries gives
        // 3, and the wait below then needs the path pattern to occur at least three times.
        val before = server("/_standin/uploads").split("convert_data").size
        // onOpen is called directly on the application instance to trigger the open report.
        BaseApplication.getApplication().onOpen()
        await("OPPO upload") { server("/_standin/uploads").split("\"path\":\"convert_data\"").size > before.coerceAtLeast(1) }
        // The upload must carry the app's package name.
        assertTrue(server("/_standin/uploads").contains("\"pkg\":\"com.belvanor.iq\""))
        // a registration through its screen is reported too (OPPO's data type 2: registered)
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val phone = StandIn.newPhone()
        // Both phone fields get the same number and both password fields the same password, so the
        // form's confirmation checks pass.
        for ((id, text) in listOf(UR.id.etInputPhone to phone, UR.id.etConfirmInputPhone to phone, UR.id.etInputPassword to "secret1", UR.id.etConfirmInputPassword to "secret1"))
            register.findViewById<EditText>(id).setText(text)
        StandIn.click(register.findViewById(UR.id.btnRegister))
        // The registration report is detected by "dataType":"2" appearing anywhere in the upload
        // log.
        await("OPPO register upload") { server("/_standin/uploads").contains("\"dataType\":\"2\"") }
        // The login from this registration is cleared so that later tests do not start logged in.
        UserInfoUtils.getInstance().clearLoginInfo()
    }

    @Test
    fun feedbackTypesComeFromTheServerAndOpenTheForm() {
        val activity = Robolectric.buildActivity(FeedbackPrevActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(LR.id.rvFeedbackType)
        // The types come from the server, so the list is polled until its adapter holds exactly
        // three.
        await("feedback types") { (list.adapter?.itemCount ?: 0) == 3 }
        // The RecyclerView is measured and laid out by hand at 1000×2000 so that its view holders
        // exist; without layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 1 is the second served type, and its id is the one the form must send.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ThreeFeedbackActivity::class.java.name, next.component!!.className)
        // the form sends the served id of the type tapped (产品建议: 2), and the server keeps it
        val form = Robolectric.buildActivity(ThreeFeedbackActivity::class.java, next).setup().get()
        form.findViewById<EditText>(LR.id.etFeedbackContent).setText("希望增加听写")
        form.findViewById<View>(LR.id.btnFeedbackCommit).performClick()
        // The form finishing marks the end of the submission, so the server's feedback log is read
        // only after that.
        await("feedback sent") { form.isFinishing }
        // The match is an exact substring, so both the field order and the JSON formatting must
        // match what the server records.
        assertTrue(server("/_standin/feedback").contains("\"feedback_type\":\"2\",\"content\":\"希望增加听写\""))
        // customer service: a page the server serves for the app
        activity.findViewById<View>(LR.id.tvLxkf).performClick()
        val service = Robolectric.buildActivity(CustomerServiceActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The WebView is the first child of the content view; its last loaded URL is fetched from
        // the server directly and must contain the expected heading.
        assertTrue(URL(shadowOf(service.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl).readText().contains("<h1>联系客服</h1>"))
    }

    @Test
    fun articlesOfACategory() {
        // first() blocks the test thread until the flow's first emission arrives.
        val articles = runBlocking { ArticleUtils.getArticleList("reading").first() }
        assertEquals(3, articles.size)
        assertTrue(articles.all { it.category == "reading" })
        assertNotEquals(articles[0].id, articles[1].id)
    }
}
