/*
 * Maps each DataStore Preferences snapshot to the string stored under one key, so each upstream
 * emission produces exactly one emitted string.
 */
package com.sy.lib_secretkey

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecretValueMapFlow(private val upstream: Flow<Preferences>, private val key: String, private val defaultValue: String)
    : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { currentValue ->
            val result = currentValue[stringPreferencesKey(key)] ?: defaultValue
            collector.emit(result)
        }
    }
}
