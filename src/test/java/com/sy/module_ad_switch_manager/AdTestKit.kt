/*
 * Prepares what every ad test needs and gives it ways to observe results. MMKV and the TopOn SDK
 * are initialised with one fixed config. A resumed host activity holds an empty FrameLayout as the
 * ad container. Ad views are located by their visible text through a depth-first search. The
 * recording listener turns each callback into a string so a test can compare the whole sequence at
 * once.
 */
package com.sy.module_ad_switch_manager

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.SimpleAdListener
import com.sy.lib_topon_ad.AdShowUtils
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test kit: a host activity with an ad container, TopOn init, a recording listener and view lookups. */
internal object AdTestKit {
    fun initTopOn() {
        // MMKV needs initialize before any instance is used, so it comes before the SDK setup.
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AdShowUtils.initTopOnSdk(
            ApplicationProvider.getApplicationContext<Application>(),
            AdConfig(
                appId = "a1", appKey = "k1", splashId = "s1", bannerId = "b1", interactionId = "i1",
                fullScreenVideoId = "f1", rewardVideoId = "r1", informationFlowId = "n1"
            ),
            false, false
        )
    }

    fun activity(): Pair<AppCompatActivity, FrameLayout> {
        // setup() takes the activity to resumed. The FrameLayout then replaces its content, so ads
        // shown into the container are its only children.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        return activity to container
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first TextView under root whose text is [text]. */
    fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        // Searches depth-first in child order and returns the first exact text match, or null when
        // no TextView has that text.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun content(activity: AppCompatActivity): View = activity.findViewById(android.R.id.content)
}

/** Records the callbacks a listener got, in order. */
internal class Rec : SimpleAdListener() {
    val events = mutableListOf<String>()
    override fun onAdShow() { events += "show" }
    override fun onAdClose() { events += "close" }
    override fun onAdVideoBarClick() { events += "click" }
    override fun onVideoComplete() { events += "complete" }
    /**
     * The enum's name goes into the string, for example error:AD_VIP.
     */
    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) { events += "error:$errorCode" }
    override fun onAdReward(rewardValue: String?, bundle: Bundle?) { events += "reward" }
}
