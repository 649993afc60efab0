/*
 * Describes one text region of an image; every field is a String that defaults to empty and can be
 * serialized.
 */
package com.example.lib_ydutil.bean.dbentity

import java.io.Serializable

data class ImgRegion(
    var boundingBox: String = "",
    var linesCount: String = "",
    var lineheight: String = "",
    var context: String = "",
    var linespace: String = "",
    var tranContent: String = "",
) : Serializable
