/*
 * Stores, for each tag, the last time in milliseconds in a Preferences DataStore named
 * PermissionSettings, and reads it back. Writes are launched on their own and run on a
 * single-thread dispatcher. Reads suspend on that same dispatcher and return one snapshot of the
 * stored value.
 */
package com.ll.permission.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 更新时间戳
 */
internal object TimeDataSource {

    //数据库操作线程池
    private val thread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * 创建对象
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "PermissionSettings"
    )
    /**
     * 更新某个权限的时间戳（当前时间）
     * - tag 权限组拼接的唯一标记
     */
    internal fun updateTime(context: Context, tag: String) {
        // A new scope is made for each call, so updateTime returns at once and the caller neither
        // waits for the write nor can cancel it.
        CoroutineScope(thread).launch {
            context.dataStore.edit {
                //写入时间戳
                it[longPreferencesKey(tag)] = System.currentTimeMillis()
            }
        }
    }

    /**
     * 查询某个权限的时间戳（未记录时为0）
     * - tag 权限组拼接的唯一标记
     */
    suspend fun getTimeStream(context: Context, tag: String) = context.dataStore.data
        .map {
            // A tag that was never written reads as 0L. first() takes only the current value and
            // does not watch for later changes.
            it[longPreferencesKey(tag)] ?: 0L
        }
        .flowOn(thread)
        .first()

}
