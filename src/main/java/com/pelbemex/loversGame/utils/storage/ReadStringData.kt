/*
 * Reads a String once from DataStoreUtils.dataStore, returning defaultValue when the key has no
 * stored entry.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private suspend fun readStringData(key: String, defaultValue: String): String {
    val dataStoreKey = stringPreferencesKey(key)
    // first() takes only the current snapshot and then stops collecting.
    return DataStoreUtils.dataStore.data.map { preferences ->
        preferences[dataStoreKey] ?: defaultValue
    }.first()
}
