/*
 * Adds reward callbacks with empty defaults, so implementers override only those they need.
 */
package com.sy.lib_base_ad

import android.os.Bundle

/**
 * 激励视频回调：在 IAdListener 之外加上获得奖励（及再看一个的奖励）。
 */
interface RewardAdListener : IAdListener {
    fun onAdReward(rewardValue: String?, bundle: Bundle?) {}
    fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {}
}
