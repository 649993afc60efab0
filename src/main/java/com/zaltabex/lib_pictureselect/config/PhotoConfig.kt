package com.zaltabex.lib_pictureselect.config

/** Settings of the photo picker. */
object PhotoConfig {
    /** What may be picked. */
    enum class Mode(val mimeType: String) {
        PHOTO("image/*"),
        VIDEO("video/*"),
        ALL("*/*")
    }
}
