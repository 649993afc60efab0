package com.zaltabex.module_user

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaltabex.module_host.LauncherActivity
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolMineFragment
import com.zaltabex.module_user.network.repository.TemplateRepository
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration
import kotlin.random.Random

/** The app's start as a user meets it, taps, and access to the stand-in server's state. */
object StandIn {
    private const val BASE = "https://api.app-host.example"

    private var main: ActivityController<MainActivity>? = null

    /**
     * The app from its launcher, which loads the switch config and the pay template and then opens Main through its
     * route; returns Main's Mine tab.
     */
    fun startApp(): View {
        // the Main of an earlier start closes first (it holds the study counters on the event bus while it lives)
        main?.destroy()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val template = TemplateRepository.templateData.replayCache.lastOrNull()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        await("Main") { shadowOf(launcher).peekNextStartedActivity() != null }
        await("pay template") { TemplateRepository.templateData.replayCache.lastOrNull() !== template }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
            .also { this.main = it }.get()
        main.findViewById<ViewPager>(com.belvanor.iq.R.id.viewPager).currentItem = 5
        return main.supportFragmentManager.fragments.filterIsInstance<PrimarySchoolMineFragment>().single().requireView()
    }

    /** The screen the last tap started (ARouter runs its interceptors on its own threads first), created. */
    fun <T : Activity> opened(type: Class<T>): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        await("${type.simpleName} started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private var lastTap = 0L

    /**
     * A tap a moment after the last one: QuickClickUtils drops taps within 500 ms of the last (on the clock that
     * each test starts again, while its last tap time stays for the JVM), so the clock is run on past that.
     */
    fun click(view: View) {
        val now = SystemClock.elapsedRealtime()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(600, lastTap + 600 - now)))
        lastTap = SystemClock.elapsedRealtime()
        view.performClick()
    }

    /** Sets a value the stand-in switch server serves (e.g. pay_template). */
    fun switch(key: String, value: Any) = URL("https://keyserver.example/_standin/switch?key=$key&value=$value").readText()

    fun newPhone(): String = "139" + (1..8).map { Random.nextInt(10) }.joinToString("")

    /** The last SMS code the server issued to phone ("" if none). */
    fun smsCode(phone: String): String = data(URL("$BASE/_standin/sms?phone=$phone").readText()).get("code").asString

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Text of the last toast (ToastUtils draws it in its own view). */
    fun lastToast(): String? {
        idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        @Suppress("DEPRECATION")
        return find(toast.view) ?: ShadowToast.getTextOfLatestToast()
    }

    private fun data(body: String): JsonObject = JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
}
