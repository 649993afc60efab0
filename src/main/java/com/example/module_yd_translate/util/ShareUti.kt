package com.example.module_yd_translate.util

import android.content.Context
import android.content.Intent

object ShareUti {
    /** Offers the text to the apps that take plain text. */
    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, "分享"))
    }
}
