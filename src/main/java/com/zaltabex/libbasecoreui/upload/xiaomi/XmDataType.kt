package com.zaltabex.libbasecoreui.upload.xiaomi

/**
 * Constant names are sent verbatim as conv_type, so renaming changes the payload.
 */
enum class XmDataType {
    APP_ACTIVE_NEW,     // 新增
    APP_REGISTER,       // 注册
    APP_PAY,            // 支付
    APP_RETENTION,      // 留存
    APP_ADDICTION,      // 成瘾
    // Event names of the older mimonitor SDK path (XiaomiUploadUtils' member actions)
    ACTIVATE_USER, ACTIVATE_NEW_VERSION_USER, REGISTRATION, KEY_ACTION
}
