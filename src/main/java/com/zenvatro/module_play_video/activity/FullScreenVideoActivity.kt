/*
 * Plays a single video full screen. start sends the title and url as string extras through ARouter
 * to the path this activity is registered under. onCreate reads them back and gives them to the
 * Compose VideoPlayerView with full-screen mode on.
 */
package com.zenvatro.module_play_video.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvatro.module_play_video.view.VideoPlayerView

@Route(path = "/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
class FullScreenVideoActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(title: String, url: String) {
            // This path repeats the @Route value, so if the two differ, navigation finds no
            // destination.
            ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
                .withString("title", title)
                .withString("url", url)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        setContent {
            // The player's back action finishes this activity.
            VideoPlayerView(
                title = title,
                url = url,
                isFullScreen = true,
                onBack = { finish() }
            )
        }
    }
}
