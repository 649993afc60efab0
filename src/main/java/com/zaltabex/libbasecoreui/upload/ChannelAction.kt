/*
 * Runs the given upload block only when the device check for the receiver channel passes;
 * otherwise it returns without doing anything.
 */
package com.zaltabex.libbasecoreui.upload

/**
 * 执行渠道操作
 */

suspend fun Channel.runChannelAction(
    block: suspend (upload: BaseUpload) -> Unit,
    upload: BaseUpload
) {
    when (this) {
        Channel.OPPO -> if (BrandUtil.isOppoChannel()) block(upload)
        Channel.VIVO -> if (BrandUtil.isVivoChannel()) block(upload)
        Channel.XIAOMI -> if (BrandUtil.isXiaoMiChannel()) block(upload)
        Channel.Huawei -> if (BrandUtil.isHuawei()) block(upload)
        Channel.HONOR -> if(BrandUtil.isHonor()) block(upload)
    }
}
