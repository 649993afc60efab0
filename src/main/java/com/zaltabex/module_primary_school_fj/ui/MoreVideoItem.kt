package com.zaltabex.module_primary_school_fj.ui

import androidx.compose.runtime.Composable
import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.zaltabex.module_primary_school_fj.data.db.cover

/** One course row of the extension tab: the video card with the cover of its kind. */
@Composable
fun MoreVideoItem(video: Resource) {
    VideoScreen(video, video.cover())
}
