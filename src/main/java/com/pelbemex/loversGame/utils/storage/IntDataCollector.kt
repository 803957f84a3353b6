/*
 * Reads the Int under a fixed key from every preferences snapshot it is handed and forwards that
 * Int downstream.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntDataCollector(
    private val downstream: FlowCollector<Int>,
    private val key: String,
    private val default: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferencesKey = intPreferencesKey(key)
        // When the key is absent, default is sent, so with default 0 an empty store emits 0.
        val data = value[preferencesKey] ?: default
        downstream.emit(data)
    }
}
