/*
 * Extracts the Long stored under a fixed key from each preferences snapshot and hands it to the
 * wrapped downstream collector.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongDataCollector(
    private val downstream: FlowCollector<Long>,
    private val key: String,
    private val defaultValue: Long
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferencesKey = longPreferencesKey(key)
        // An unset key emits defaultValue.
        val data = value[preferencesKey] ?: defaultValue
        downstream.emit(data)
    }
}
