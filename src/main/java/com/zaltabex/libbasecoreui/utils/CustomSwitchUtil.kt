/*
 * Copies values from a stored list of CustomDataEntity records into their own MMKV keys as Ints,
 * and reads them back. On first initialisation of the object, init walks the list saved under
 * KEY_CUSTOM_VALUE and saves each recognised title's content under the matching key. The getters
 * then read those keys with a fallback default.
 */
package com.zaltabex.libbasecoreui.utils

import com.zaltabex.libbasecoreui.baseswitch.data.CustomDataEntity

object CustomSwitchUtil {

    /**
     * 是否显示banner的key值
     */
    const val KEY_BANNER = "KEY_BANNER"
    fun getBannerValue(): Int {
        return MmkvUtils.get(KEY_BANNER, -1)
    }

    const val onpay_switch="onpay_switch"
    const val onpay_time="onpay_time"

    const val cutprice_switch="cutprice_switch"
    const val cutprice_time="cutprice_time"

    /**
     * 意见反馈的key
     */
    const val KEY_FEEDBACK = "KEY_FEEDBACK"

    /**
     * Runs once, when the object is initialised. Reading only a const key does not trigger it,
     * because const values are inlined.
     */
    init {
        try {
            val allList = MmkvUtils.getList("KEY_CUSTOM_VALUE", CustomDataEntity::class.java)
            allList?.let {
                allList.forEach {
                    when(it.title){
                        "PrizeClawbanner_Open"->{
                            // Unlike the other entries, this content is not trimmed, so " 1" fails
                            // to parse and -1 is saved.
                            MmkvUtils.save(KEY_BANNER,it.content.toIntOrNull()?:-1)
                        }
                        onpay_switch->{
                            // Content that is not an integer is saved as 0, which is the same
                            // value as the getter's default.
                            MmkvUtils.save(onpay_switch,it.content.trim().toIntOrNull()?:0)
                        }
                        onpay_time->{
                            MmkvUtils.save(onpay_time,it.content.trim().toIntOrNull()?:0)
                        }
                        cutprice_switch->{
                            MmkvUtils.save(cutprice_switch,it.content.trim().toIntOrNull()?:0)
                        }
                        cutprice_time->{
                            MmkvUtils.save(cutprice_time,it.content.trim().toIntOrNull()?:0)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns 0 when init never saved this key.
     */
    @JvmStatic
    fun getonPaySwitch():Int{
        return MmkvUtils.get(onpay_switch,0)
    }
    @JvmStatic
    fun getonPayTime():Int{
        return MmkvUtils.get(onpay_time,0)
    }
    @JvmStatic
    fun getcutPriceSwitch():Int{
        return MmkvUtils.get(cutprice_switch,0)
    }
    @JvmStatic
    fun getcutPriceTime():Int{
        return MmkvUtils.get(cutprice_time,0)
    }


}
