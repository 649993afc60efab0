package com.zaltabex.libbasecoreui.upload.vivo

/**
 * One constant per event kind; reordering changes each constant's ordinal.
 */
enum class VivoDataType {
    //激活
    ACTIVATION,

    //注册
    REGISTER,

    //付费
    PAY,

    //次留
    RETENTION_1
}
