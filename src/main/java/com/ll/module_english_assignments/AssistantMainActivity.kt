/*
 * Shows AssistantScreen as Compose content inside a full-size Scaffold, drawn edge to edge. The
 * static start method opens it from any Context.
 */
package com.ll.module_english_assignments

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import com.ll.module_english_assignments.ui.AssistantScreen

class AssistantMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the content is laid out behind the system bars from the first
        // frame.
        enableEdgeToEdge()
        setContent {
            Scaffold(modifier = Modifier.fillMaxSize()) { AssistantScreen() }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AssistantMainActivity::class.java))
        }
    }

}
