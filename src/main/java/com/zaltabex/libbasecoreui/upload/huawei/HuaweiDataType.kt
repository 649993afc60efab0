/*
 * Sealed set of report types, each carrying the numeric code sent as data_type.
 */
package com.zaltabex.libbasecoreui.upload.huawei

sealed class HuaweiDataType(val value: Int) {
    data object Activation : HuaweiDataType(1)

    data object Pay : HuaweiDataType(4)

    data object Register : HuaweiDataType(7)

    data object Retention : HuaweiDataType(3)
}
