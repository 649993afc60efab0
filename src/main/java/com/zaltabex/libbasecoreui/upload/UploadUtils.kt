/*
 * Fans open, register and pay events out to per-brand upload helpers, skipping any channel whose
 * upload switch was off. Each channel's switch is read once, when the object is first used, and
 * kept in a map. The public methods loop over every channel in enum order, check the map, then
 * dispatch through a when to the matching helper singleton.
 */
package com.zaltabex.libbasecoreui.upload

import android.app.Application

import androidx.lifecycle.LifecycleOwner

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.upload.honor.HonorUploadUtils
import com.zaltabex.libbasecoreui.upload.huawei.HuaweiUploadUtils
import com.zaltabex.libbasecoreui.upload.oppo.OppoUploadUtils
import com.zaltabex.libbasecoreui.upload.vivo.VivoUploadUtils
import com.zaltabex.libbasecoreui.upload.xiaomi.XiaomiUploadUtils

/**
 * 厂商数据上报工具
 */
@Deprecated(
    message = "已弃用,后台控制的归因",
    replaceWith = ReplaceWith("OppoUploadUtils,VivoUploadUtils,XiaomiUploadUtils")
)
object UploadUtils {

    /**
     * Enum order here fixes the order in which the helpers are called for each event.
     */
    private val channels = Channel.entries

    /**
     * Holds the switch result per channel; init fills an entry for every channel, so the == false
     * checks below only ever see real switch values.
     */
    private val needUploadOperation = HashMap<Channel, Boolean>(channels.size)

    /**
     * Switch values are snapshotted here, so toggling a switch later has no effect until the
     * process restarts.
     */
    init {
        channels.forEach {
            needUploadOperation[it] = isUploadNeeded(it)
        }
    }

    /**
     * 打开
     */
    @JvmStatic
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        channels.forEach {
            // return@forEach skips just this channel and moves on to the next, unlike a bare
            // return, which would leave the whole method.
            if(needUploadOperation[it] == false) return@forEach
            openAction(it, lifecycleOwner, application)
        }
    }

    /**
     * 注册
     */
    @JvmStatic
    fun registerAction(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        needCheck: Boolean
    ) {
        channels.forEach {
            if(needUploadOperation[it] == false) return@forEach
            registerAction(it, lifecycleOwner, application, needCheck)
        }
    }

    /**
     * 支付
     */
    @JvmStatic
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Double) {
        channels.forEach {
            if(needUploadOperation[it] == false) return@forEach
            payAction(it, lifecycleOwner, application, payAmount)
        }
    }

    /**
     * Channel.name is used as the switch key as written, e.g. Channel.Huawei looks up "Huawei" and
     * Channel.XIAOMI looks up "XIAOMI".
     */
    private fun isUploadNeeded(channel: Channel) = SwitchKeyUtils.getChannelUploadSwitch(channel.name)

    private fun openAction(channel: Channel, lifecycleOwner: LifecycleOwner, application: Application) {
        when (channel) {
            Channel.OPPO -> OppoUploadUtils.instance.openAction(lifecycleOwner, application)
            Channel.VIVO -> VivoUploadUtils.instance.openAction(lifecycleOwner, application)
            Channel.XIAOMI -> XiaomiUploadUtils.instance.openAction(lifecycleOwner, application)
            // The Huawei and Honor helpers take only the application, so lifecycleOwner is passed
            // on only to OPPO, VIVO and Xiaomi.
            Channel.Huawei -> HuaweiUploadUtils.instance.openAction(application)
            Channel.HONOR -> HonorUploadUtils.instance.openAction(application)
        }
    }

    private fun registerAction(channel: Channel, lifecycleOwner: LifecycleOwner, application: Application, needCheck: Boolean) {
        when (channel) {
            Channel.OPPO -> OppoUploadUtils.instance.registerAction(application)
            Channel.VIVO -> VivoUploadUtils.instance.registerAction(application)
            Channel.XIAOMI -> XiaomiUploadUtils.instance.registerAction(application)
            Channel.Huawei -> HuaweiUploadUtils.instance.registerAction(application)
            Channel.HONOR -> HonorUploadUtils.instance.registerAction(application)
        }
    }

    private fun payAction(channel: Channel, lifecycleOwner: LifecycleOwner, application: Application, payAmount: Double) {
        when (channel) {
            Channel.OPPO -> OppoUploadUtils.instance.payAction(application, payAmount)
            Channel.VIVO -> VivoUploadUtils.instance.payAction(application, payAmount)
            Channel.XIAOMI -> XiaomiUploadUtils.instance.payAction(application, payAmount)
            Channel.Huawei -> HuaweiUploadUtils.instance.payAction(application, payAmount)
            Channel.HONOR -> HonorUploadUtils.instance.payAction(application, payAmount)
        }
    }

}
