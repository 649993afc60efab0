/*
 * Shows course videos as a Compose screen: a top bar over a LazyColumn of VideoScreen cards. The
 * type value, read from the intent, chooses the title and is passed into VideoFeatureViewModel.
 * The screen recomposes each time model.data emits.
 */
package com.zaltabex.module_primary_school_fj.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.module_primary_school_fj.data.db.cover
import com.zaltabex.module_primary_school_fj.ui.common.TopBarScreen

/**
 * Liked (extra "VideoFeatureActivity" = 0) or played (any other value) course videos. Also the video module's
 * collection/history route, whose extra "type" is 1001 (collection) or 1002 (history).
 */
@Route(path = "/playvideo/route/FRAGMENT_CONTAINER_ACTIVITY")
class VideoFeatureActivity : ComponentActivity() {
    /**
     * An explicit EXTRA_TYPE always wins. Without it, a "type" of 1002 gives 1, while 1001, any
     * other value, or no value at all gives 0.
     */
    private val type by lazy { intent.getIntExtra(EXTRA_TYPE, if (intent.getIntExtra("type", 1001) == 1002) 1 else 0) }

    private val model by lazy {
        // The initializer passes type into the constructor. ViewModelProvider runs it only when no
        // instance exists yet, so after a configuration change the first instance's type is kept.
        ViewModelProvider(this, viewModelFactory { initializer { VideoFeatureViewModel(type) } })[VideoFeatureViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // collectAsState turns the StateFlow into state, so each new list triggers
            // recomposition.
            val data = model.data.collectAsState().value
            Column(Modifier.fillMaxSize()) {
                TopBarScreen(
                    modifier = Modifier.fillMaxWidth(),
                    title = if (type == 0) "我的收藏" else "播放历史",
                    onPopClick = { finish() }
                )
                LazyColumn {
                    // Keying items by id keeps each card tied to its video across updates.
                    // Duplicate ids in data make LazyColumn throw.
                    items(data, key = { it.id }) { VideoScreen(it, it.cover()) }
                }
            }
        }
    }

    companion object {
        const val EXTRA_TYPE = "VideoFeatureActivity"
    }
}
