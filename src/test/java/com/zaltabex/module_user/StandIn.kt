package com.zaltabex.module_user

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import kotlin.random.Random

/** Test set-up (what the app's Application does) and access to the stand-in server's state. */
object StandIn {
    private const val BASE = "https://api.app-host.example"

    /** MMKV, blankj Utils and ARouter, with ARouter's route tables handed over through its own cache (no dex here). */
    fun initApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        Utils.init(app)
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        app.getSharedPreferences("SP_AROUTER_CACHE", 0).edit()
            .putStringSet("ROUTER_MAP", setOf("Root\$\$app", "Interceptors\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")
                .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(app)
        // another test's Application may have initialised ARouter first, without the tables: load them (idempotent)
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        fun <T> table(name: String): T = @Suppress("UNCHECKED_CAST") (warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as T)
        fun <T> routes(name: String): T = @Suppress("UNCHECKED_CAST") (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$$name").getDeclaredConstructor().newInstance() as T)
        for (root in listOf("Root\$\$app", "Root\$\$arouterapi")) routes<IRouteRoot>(root).loadInto(table("groupsIndex"))
        for (group in listOf("Providers\$\$app", "Providers\$\$arouterapi")) routes<IProviderGroup>(group).loadInto(table("providersIndex"))
    }

    /** A tap: QuickClickUtils drops taps within 500 ms of the last one, and the test clock barely moves. */
    fun click(view: View) {
        val last = QuickClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        last.setLong(null, Long.MIN_VALUE / 2)
        view.performClick()
        // leave no tap time behind for the next test, whose clock starts again
        last.setLong(null, Long.MIN_VALUE / 2)
    }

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
