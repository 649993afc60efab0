/*
 * Wraps checkPayChannel as a one-argument function that forwards the channel string unchanged.
 */
package com.zaltabex.module_user.vip

class CheckPayChannelRef(private val viewModel: VipViewModel) : Function1<String, Unit> {
    override fun invoke(channel: String) { this.viewModel.checkPayChannel(channel) }
}
