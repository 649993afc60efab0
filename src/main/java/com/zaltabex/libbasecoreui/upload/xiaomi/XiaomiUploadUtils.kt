/*
 * Reports activation, registration, payment and key-action events for the Xiaomi channel through
 * one shared instance. Each public action runs its body inside BaseUpload's action for
 * Channel.XIAOMI. The deprecated overloads run it on the caller's lifecycle, and the newer ones
 * launch it in appScope. Each body then calls uploadMonitorData when checkMonitorKey finds a
 * stored key, and uploadActiveData otherwise. uploadActiveData sends a StatEvent to
 * MimonitorManager and calls buildActiveDataJson, then tags the key that checkMonitorKey looks up
 * later. The key-action helpers read and zero counters on the shared
 * AppEventModel.currentAppEventModel from IO coroutines.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor leaves instance as the only way to obtain an object.
 */
class XiaomiUploadUtils private constructor() : BaseUpload() {

    companion object {
        @JvmStatic
        val instance: XiaomiUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XiaomiUploadUtils()
        }
    }

    @Deprecated("统一在MyApplication调用", ReplaceWith("openAction(application: Application)"))
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        action(lifecycleOwner, Channel.XIAOMI) {
            // When checkSevendays returns true nothing is sent and the open day is not rewritten.
            if (checkSevendays()) {
                return@action
            }
            if (checkMonitorKey(application, XmDataType.ACTIVATE_USER.name)) {
                uploadMonitorData(application, XmDataType.ACTIVATE_USER.name)
                // The open day is stored after either upload branch, so only the checkSevendays
                // exit leaves it unchanged.
                SPDataUtil.put(application, SPKey.APP_SETTING_OPEN_DAY, getCurrentDataTime())
                return@action
            }
            uploadActiveData(application, XmDataType.ACTIVATE_USER)
            SPDataUtil.put(application, SPKey.APP_SETTING_OPEN_DAY, getCurrentDataTime())
            return@action
        }
    }

    fun openAction(application: Application) {
        // Runs in appScope instead of a caller's lifecycle, with the same decision chain as the
        // deprecated overload.
        appScope.launch {
            action(Channel.XIAOMI) {
                if (checkSevendays()) {
                    return@action
                }
                if (checkMonitorKey(application, XmDataType.ACTIVATE_USER.name)) {
                    uploadMonitorData(application, XmDataType.ACTIVATE_USER.name)
                    SPDataUtil.put(application, SPKey.APP_SETTING_OPEN_DAY, getCurrentDataTime())
                    return@action
                }
                uploadActiveData(application, XmDataType.ACTIVATE_USER)
                SPDataUtil.put(application, SPKey.APP_SETTING_OPEN_DAY, getCurrentDataTime())
                return@action
            }
        }
    }


    @Deprecated("统一在MyApplication调用", ReplaceWith("registerAction(application: Application)"))
    fun registerAction(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        needCheck: Boolean = false
    ) {
        action(lifecycleOwner, Channel.XIAOMI) {
            // With needCheck false, the default, getRegisterOpen is never consulted and only
            // checkSevendays decides; with needCheck true both must pass. Any other case falls
            // through to the REGISTRATION branch.
            if (!checkSevendays() && (!needCheck || (needCheck && getRegisterOpen()))) {
                if (checkMonitorKey(application, XmDataType.ACTIVATE_NEW_VERSION_USER.name)) {
                    uploadMonitorData(application, XmDataType.ACTIVATE_NEW_VERSION_USER.name)
                    return@action
                }
                uploadActiveData(application, XmDataType.ACTIVATE_NEW_VERSION_USER)
                return@action
            }
            if (checkMonitorKey(application, XmDataType.REGISTRATION.name)) {
                uploadMonitorData(application, XmDataType.REGISTRATION.name)
                return@action
            }
            uploadActiveData(application, XmDataType.REGISTRATION)
            return@action
        }
    }

    fun registerAction(
        application: Application
    ) {
        appScope.launch {
            action(Channel.XIAOMI) {
                // Behaves like the deprecated overload called with needCheck true, because
                // getRegisterOpen must also return true.
                if (!checkSevendays() && getRegisterOpen()) {
                    if (checkMonitorKey(application, XmDataType.ACTIVATE_NEW_VERSION_USER.name)) {
                        uploadMonitorData(application, XmDataType.ACTIVATE_NEW_VERSION_USER.name)
                        return@action
                    }
                    uploadActiveData(application, XmDataType.ACTIVATE_NEW_VERSION_USER)
                    return@action
                }
                if (checkMonitorKey(application, XmDataType.REGISTRATION.name)) {
                    uploadMonitorData(application, XmDataType.REGISTRATION.name)
                    return@action
                }
                uploadActiveData(application, XmDataType.REGISTRATION)
                return@action
            }
        }
    }

    @Deprecated("统一在MyApplication调用", ReplaceWith("payAction(application: Application, payAmount: Double)"))
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Double) {
        action(lifecycleOwner, Channel.XIAOMI) {
            // Unlike the newer overload, no stored key is checked here, so every call that passes
            // checkPayWithinSevendays uploads.
            if (checkPayWithinSevendays()) {
                uploadActiveData(application, XmDataType.APP_PAY, Math.round(payAmount * 100))
                return@action
            }
        }
    }

    fun payAction(application: Application, payAmount: Double) {
        appScope.launch {
            action(Channel.XIAOMI) {
                if (checkPayWithinSevendays()) {
                    // The lookup key appends the Double's string form to the type name, so an
                    // amount of 6.5 gives "APP_PAY6.5".
                    if (checkMonitorKey(application, XmDataType.APP_PAY.name + payAmount)) {
                        uploadMonitorData(application, XmDataType.APP_PAY.name + payAmount)
                        return@action
                    }
                    // The amount goes in as cents, rounded; 6.5 becomes 650.
                    uploadActiveData(application, XmDataType.APP_PAY, Math.round(payAmount * 100))
                    return@action
                }
            }
        }
    }

    /**
     * channel=xiaomi
     * 上报数据
     *
     * @param application
     * @param dataType    数据类型
     * @param payAmount   单位:分
     */
    internal suspend fun uploadActiveData(
        application: Application,
        dataType: XmDataType,
        payAmount: Long? = null,
        actionType: XmKeyActionType? = null
    ) {
        // The block passed to the base uploadActiveData does the sending; the tagging below runs
        // only after that call returns.
        uploadActiveData(application, Channel.XIAOMI) {
            val builder = StatEvent.builder()
                .setPageName(Constants.PAGE_NAME)
                .setUserId(SPDataUtil.getString(application, SPKey.APP_SETTING_TOKEN))
                .setEventName(dataType.name)
            // payAmount is a Long converted to Int here, and a null amount is sent as 0.
            if (dataType == XmDataType.APP_PAY) {
                //类型标识支付类型时，payFee可用，单位分
                builder.setPayFee((payAmount ?: 0).toInt())
            }
            // For key actions the payAmount parameter carries the measured value, such as minutes
            // of usage or a count, not money.
            if (dataType == XmDataType.KEY_ACTION) {
                //关键行为类型时，上报value
                builder.setValue((payAmount ?: 0).toInt())
            }
            //上报数据
            MimonitorManager.getInstance(application.applicationContext)
                .onStatEvent(builder.build(), application.applicationContext)
            // 上报到服务端 (xm_convert_data)
            buildActiveDataJson(application, dataType, payAmount, actionType)
        }
        //记录上报点，防止重复上报
        uploadXiaomiMonitorData(application, dataType.name) {
            if (actionType == null) {
                // The tag key joins the type name with the amount; without an amount it is the
                // type name alone ("ACTIVATE_USER"), the key checkMonitorKey looks up.
                tagDay(application, dataType.name + (payAmount ?: ""))
            } else {
                // Key actions are tagged under the action type name, with the amount as the stored
                // value (0 when null); appTimeUsageAction writes and reads that same type-name
                // key.
                tagDayKey(application, actionType.name, payAmount ?: 0)
            }
        }
    }

    /**
     * Each type maps to one helper. Each helper takes the Application from Utils.getApp() and runs
     * on Dispatchers.IO in the owner's lifecycleScope, so the work is cancelled when that owner is
     * destroyed.
     */
    fun keyAction(lifecycleOwner: LifecycleOwner, type: XmKeyActionType) {
        when (type) {
            XmKeyActionType.AppOpenTime -> {
                appOpenTimeAction(lifecycleOwner, type)
            }

            XmKeyActionType.AppTimeUsage -> {
                appTimeUsageAction(lifecycleOwner, type)
            }

            XmKeyActionType.IpuCount -> {
                appIpuCountAction(lifecycleOwner, type)
            }
        }
    }

    /**
     * 事件上报 - 累计
     *
     * @param lifecycleOwner
     * @param type
     */
    private fun appTimeUsageAction(lifecycleOwner: LifecycleOwner, type: XmKeyActionType) {
        val application = Utils.getApp()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            action(Channel.XIAOMI) {
                // Runs on every call, before the limit check, writing the current accumulated
                // usage under the type name.
                tagDayKey(application, type.name, AppEventModel.currentAppEventModel.appTimeUsage)
                //校验时长
                if (AppEventModel.currentAppEventModel.appTimeUsage > Constants.XIAOMI_KEY_EVENT_TIME_USAGE_LIMIT) {
                    //使用时长计算，并清0记录
                    val beforeTime = getMonitorKey(application, type.name)
                    val todayTime = AppEventModel.currentAppEventModel.appTimeUsage
                    // The counter is zeroed before the 30-minute and availability checks, so an
                    // interval that is dropped is not carried over.
                    AppEventModel.currentAppEventModel.appTimeUsage = 0
                    // Integer division turns milliseconds into whole minutes. For example,
                    // 5,400,000 today minus 3,000,000 before is 2,400,000 ms, which gives 40
                    // minutes and is reported. A difference of 1,799,999 ms truncates to 29
                    // minutes and is dropped.
                    val value = (todayTime - beforeTime) / 1000 / 60
                    if (value < 30) {//上报时长30分钟以下不上报
                        return@action
                    }
                    if (MyUtil.isAvailable(application.applicationContext)) {
                        if (checkMonitorKey(application, type.name)) {
                            // On this path the raw millisecond total is tagged, whereas
                            // uploadActiveData tags the minute value.
                            uploadMonitorData(application, type.name) {
                                tagDayKey(application, type.name, todayTime)
                            }
                        } else {
                            uploadActiveData(application, XmDataType.KEY_ACTION, value, type)
                        }
                    }
                }
            }
        }
    }

    /**
     * 事件上报 - 累计
     *
     * @param lifecycleOwner
     * @param type
     */
    private fun appOpenTimeAction(lifecycleOwner: LifecycleOwner, type: XmKeyActionType) {
        val application = Utils.getApp()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            action(Channel.XIAOMI) {
                //校验时长
                if (AppEventModel.currentAppEventModel.appOpenTime > Constants.XIAOMI_KEY_EVENT_TIME_USAGE_LIMIT) {
                    //使用时长计算，并清0记录
                    val value = (System.currentTimeMillis() - AppEventModel.currentAppEventModel.appOpenTime)
                    // Elapsed time is sent as raw milliseconds, unlike the minutes of
                    // appTimeUsageAction. Zeroing happens before the availability check, so the
                    // interval is lost when MyUtil.isAvailable returns false.
                    AppEventModel.currentAppEventModel.appOpenTime = 0
                    if (MyUtil.isAvailable(application.applicationContext)) {
                        uploadActiveData(application, XmDataType.KEY_ACTION, value, type)
                    }
                }
            }
        }
    }

    /**
     * 事件上报 - 增量
     *
     * @param lifecycleOwner
     * @param type
     */
    private fun appIpuCountAction(lifecycleOwner: LifecycleOwner, type: XmKeyActionType) {
        val application = Utils.getApp()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            action(Channel.XIAOMI) {
                // The count is read and zeroed even when MyUtil.isAvailable then returns false,
                // and a zero count is still uploaded when it returns true.
                val value: Long = AppEventModel.currentAppEventModel.appIpuCount
                //使用时长计算，并清0记录
                AppEventModel.currentAppEventModel.appIpuCount = 0
                if (MyUtil.isAvailable(application.applicationContext)) {
                    uploadActiveData(application, XmDataType.KEY_ACTION, value, type)
                }
            }
        }
    }


}
