package com.belvanor.iq.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app from its LAUNCHER activity under Robolectric (`mvn -Plaunch process-test-classes`, see README), with
 * the stand-in server (stubs/server) running, and follows it from screen to screen (launcher, then Main): for each it
 * prints the view tree with the visible texts and writes a PNG (-Dlaunch.dir=..., default target/launch/). The ad switch is on.
 * Not run by Surefire (the name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        var intent: Intent? = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
            ?: error("no LAUNCHER activity in the manifest")
        val dir = File(System.getProperty("launch.dir", "target/launch"))
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            intent = null
            screen++
            var shown = false
            // let the screen work (its requests answer on other threads) until it opens the next one or settles;
            // it is shown once it has had SHOW_MS to draw (a splash counting down shows then), or as it leaves
            val start = System.currentTimeMillis()
            while (System.currentTimeMillis() < start + SETTLE_MS && intent == null) {
                // the app's clock runs with the wall clock, so its timed steps (the splash's countdown) happen
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                if (!shown && System.currentTimeMillis() > start + SHOW_MS) shown = show(activity, dir, screen)
                intent = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
                Thread.sleep(50)
            }
            if (!shown) show(activity, dir, screen)
        }
    }

    private fun show(activity: Activity, dir: File, screen: Int): Boolean {
        println("Screen $screen: ${activity.javaClass.name}")
        dump(activity.window.decorView, 1)
        val png = Screens.write(activity, File(dir, "$screen-${activity.javaClass.simpleName}.png"))
        println("Screenshot: ${png.absolutePath}")
        return true
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            " [${v.left},${v.top} ${v.width}x${v.height}]" + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        private const val MAX_SCREENS = 5
        private const val SETTLE_MS = 10000L
        private const val SHOW_MS = 2000L
    }
}

/** Draws an activity's window into a PNG. */
object Screens {
    fun write(activity: Activity, file: File): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

fun main() {
    standin.StandInServer.start()
    // the stand-in server keeps the ad switch off for the tests; a start shows the ads as a server with them on would (-Dlaunch.ad_switch=0: without)
    java.net.URL("https://keyserver.example/_standin/switch?key=ad_switch&value=" + System.getProperty("launch.ad_switch", "1")).readText()
    val result = JUnitCore.runClasses(LaunchApp::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
