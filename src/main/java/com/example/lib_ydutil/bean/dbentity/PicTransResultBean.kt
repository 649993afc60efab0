/*
 * Holds one image translation result, with languages, text regions, error code and the paths of
 * the source and rendered images; being Serializable, it can be written out and read back as a
 * single object.
 */
package com.example.lib_ydutil.bean.dbentity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.Serializable

data class PicTransResultBean(
    var id: Long = 0,

    //图片方向
    var orientation: String = "",

    //来源语言
    var lanFrom: String = "",

    //文字旋转角度
    var textAngle: String = "",

    //错误码
    var errorCode: String = "",

    //目标语言
    var lanTo: String = "",

    //图片视图区域
    var resRegions: MutableList<ImgRegion> = mutableListOf(),

    var stamp: Long = 0,

    var render_image: String = "",

    //翻译好的图片地址
    var renderImagePath: String = "",

    //图片路径
    var picPath:String = "",

    var select : Boolean = false
) : Serializable {

    // 解码失败时返回 null
    fun getTransImage(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // decodeFile gives null when the path names no readable image, and the catch turns
            // thrown exceptions into null too; each call decodes the file again.
            bitmap = BitmapFactory.decodeFile(renderImagePath)
        } catch (e: Exception) {
        }
        return bitmap
    }
}
