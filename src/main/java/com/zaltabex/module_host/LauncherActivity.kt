/*
 * Runs the launch sequence: the switch fetch is started, a coroutine on lifecycleScope waits for
 * all three switch flows or a timeout, and only then is the choice between splash and main made.
 * jumpToMain is the single exit, reached either directly or from the splash listener.
 */
package com.zaltabex.module_host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.sy.lib_base_ad.SplashAdListener
import com.sy.module_ad_switch_manager.AdShowHelper
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_host.databinding.ActivityLauncherBinding
import com.zaltabex.module_host.utils.LaunchState
import com.zaltabex.module_host.utils.LauncherViewModel
import com.zaltabex.module_route.ModulePrimarySchoolRoute
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The launcher: fetches the switch config (v2, v3, v4), waits until all three have answered (or the timeout), shows
 * the splash ad where the ad switch is on and the user is not VIP, then opens Main.
 */
class LauncherActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLauncherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModel = ViewModelProvider(this)[LauncherViewModel::class.java]
        viewModel.getSwitchKey(this)
        lifecycleScope.launch {
            // Returns null after 5000 ms and cancels the wait, so a slow or silent flow delays the
            // launch by at most that long; either way the next line runs.
            withTimeoutOrNull(SWITCH_TIMEOUT_MS) {
                // combine emits once every flow has emitted and then on each change; first takes
                // the earliest triple with none still Default, so Default in v3 alone keeps the
                // wait going.
                combine(viewModel.getV2Switch(), viewModel.getV3Switch(), viewModel.getV4Switch()) { v2, v3, v4 ->
                    listOf(v2, v3, v4)
                }.first { states -> states.none { it == LaunchState.Default } }
            }
            showSplashOrMain()
        }
    }

    private fun showSplashOrMain() {
        val adSwitch = SwitchKeyV3Helper.getAdSwitch()
        if (adSwitch && !UserInfoUtils.getInstance().isVip) {
            AdShowHelper.showSplashAd(adSwitch, this, binding.splashAdContainer, object : SplashAdListener {
                override fun onAdShow() {
                }

                override fun jumpToMain() {
                    this@LauncherActivity.jumpToMain()
                }
            })
        } else {
            jumpToMain()
        }
    }

    private fun jumpToMain() {
        // A call arriving after finish() has already run returns here, so Main is opened once.
        if (isFinishing) return
        ARouter.getInstance().build(ModulePrimarySchoolRoute.ACTIVITY_MAIN).navigation(this)
        finish()
    }

    companion object {
        private const val SWITCH_TIMEOUT_MS = 5000L
    }
}
