/*
 * Opens WebScreen in its own activity, whose only content is set in onCreate. Callers launch it
 * through the start helper.
 */
package com.zaltabex.module_primary_school_fj.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WebActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WebScreen()
        }
    }
}
