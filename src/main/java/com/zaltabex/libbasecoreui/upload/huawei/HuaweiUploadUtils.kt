/*
 * Sends Huawei-channel event reports. The open, register and pay entry points each launch on
 * appScope inside action(Channel.Huawei) and then call the private uploadActiveData. That method
 * builds a parameter map and returns its JSON to the base-class uploadActiveData. Opening reports
 * either activation or retention, and paying reports only while checkPayWithinSevendays holds.
 */
package com.zaltabex.libbasecoreui.upload.huawei

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import com.zaltabex.libbasecoreui.upload.UmOaidUtil
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HuaweiUploadUtils : BaseUpload() {

    companion object {
        /**
         * The single shared instance is built lazily, and synchronized mode stops concurrent first
         * reads from creating two.
         */
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HuaweiUploadUtils()
        }
    }

    fun openAction(application: Application) {
        appScope.launch {
            action(Channel.Huawei) {
                if (checkIsFirstInstall(application)) {//首次安装
                    MmkvUtils.save(FIRST_LAUNCH, false)
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    //上报激活
                    uploadActiveData(application, HuaweiDataType.Activation)
                } else if (checkSeconddayRetention()) {
                    //上报次留
                    LogUtils.d("firstInstallAction: 次留")
                    uploadActiveData(application, HuaweiDataType.Retention)
                }
            }
        }
    }

    fun registerAction(application: Application) {
        appScope.launch {
            action(Channel.Huawei) {
                uploadActiveData(application, HuaweiDataType.Register)
            }
        }
    }

    fun payAction(application: Application, payAmount: Double) {
        appScope.launch {
            action(Channel.Huawei) {
                if (checkPayWithinSevendays()) {
                    // Math.round returns a Long in hundredths, so 9.99 becomes 999.
                    uploadActiveData(
                        application, HuaweiDataType.Pay, Math.round(payAmount * 100)
                    )
                }
            }
        }
    }

    /**
     * payAmount stays null except on the pay path, so only pay requests include pay_amount.
     */
    private suspend fun uploadActiveData(
        application: Application, dataType: HuaweiDataType, payAmount: Long? = null
    ) {

        uploadActiveData(application, Channel.Huawei) {
            val map = HashMap<String, Any?>()

            //此处修改为需要提交的渠道参数，示例代码为oaid
            val key: Flow<String> = UmOaidUtil.getOaidCallback(application)
            // first() suspends until the oaid flow emits, and it throws if the flow completes
            // empty.
            map.put("oaid", key.first())

            map.put("channel", 2)

            // The code is sent as a string, so Pay's 4 becomes "4".
            map.put("data_type", dataType.value.toString())

            map.put("app_pkg", application.packageName)

            //激活上报时无效，不传如下参数
            if (payAmount != null) {
                map.put("pay_amount", payAmount)
            }

            // This JSON string is the lambda's result, handed to the base-class uploadActiveData.
            GsonUtils.toJson(map)
        }
    }

}
