/*
 * Stores the server's key values in a preferences DataStore named secret_key_list, one string
 * entry per key. saveValueByKey drops a pair silently when either side is null. Otherwise it
 * overwrites any earlier value stored under that key.
 */
package com.sy.lib_secretkey

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The server's key list, one string preference a key, values as served (encoded). */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "secret_key_list")

internal fun getDataStore(application: Application): DataStore<Preferences> = application.dataStore

internal suspend fun Application.saveValueByKey(key: String?, value: String?) {
    if (key == null || value == null) return
    dataStore.edit { it[stringPreferencesKey(key)] = value }
}
