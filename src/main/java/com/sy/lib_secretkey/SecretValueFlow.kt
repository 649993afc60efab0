/*
 * Reads the string stored under key in the application's DataStore as a flow, and falls back to
 * defaultValue when the key is absent.
 */
package com.sy.lib_secretkey

import android.app.Application
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class SecretValueFlow(
    private val application: Application?,
    private val key: String,
    private val defaultValue: String
) {
    suspend operator fun invoke(initialized: Boolean): Flow<String> {
        val dataStore = getDataStore(application!!)
        // Emits again on every DataStore update.
        val stringFlow = dataStore.data.map { it[stringPreferencesKey(key)] ?: defaultValue }
        return stringFlow.mapNotNull { it }
    }
}
