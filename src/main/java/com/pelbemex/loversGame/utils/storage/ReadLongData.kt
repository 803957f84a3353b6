/*
 * Reads a Long once from DataStoreUtils.dataStore, returning defaultValue when the key has no
 * entry.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private suspend fun readLongData(key: String, defaultValue: Long): Long {
    val dataStoreKey = longPreferencesKey(key)
    // first() takes only the current snapshot and then stops collecting.
    return DataStoreUtils.dataStore.data.map { preferences ->
        preferences[dataStoreKey] ?: defaultValue
    }.first()
}
