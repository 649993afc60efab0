/*
 * Keeps one lazily created Media3 SimpleCache for the process and builds progressive media source
 * factories that read through it, so played video bytes are stored on disk and reused. getInstance
 * must run first so that createMediaSourceFactory has a cache to wrap. release frees the cache so
 * the next getInstance makes a fresh one.
 */
package com.zenvatro.module_play_video.utils

import android.content.Context

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import java.io.File

@OptIn(UnstableApi::class) object CacheHolder {
    private var simpleCache:SimpleCache? = null

    private var mediaSourceFactory: ProgressiveMediaSource.Factory? = null

    fun getInstance(context: Context): SimpleCache {
        if (simpleCache == null) {
            simpleCache = createSimpleCache(context)
        }

        return simpleCache!!
    }

    fun release() {
        // SimpleCache locks its folder, so it must be released before another instance for
        // videoCache is created.
        simpleCache?.release()
        mediaSourceFactory = null
        simpleCache = null
    }

    private fun createSimpleCache(context: Context): SimpleCache {
        val path = File(context.filesDir,"videoCache")
        // 500 * 1024 * 1024 = 524,288,000 bytes, and the least recently used entries are evicted
        // beyond that.
        val maxSize = 500*1024*1024L
        return SimpleCache(
            path,
            LeastRecentlyUsedCacheEvictor(maxSize),
            StandaloneDatabaseProvider(context)
        )
    }

    fun SimpleCache.createMediaSourceFactory(context: Context):ProgressiveMediaSource.Factory{
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(this)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
    }
}
