/*
 * Maps each incoming preferences snapshot to the Float stored under a fixed key and emits it to
 * the wrapped downstream collector.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatDataCollector(
    private val downstream: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferencesKey = floatPreferencesKey(key)
        // A missing key emits defaultValue, so no snapshot is skipped.
        val data = value[preferencesKey] ?: defaultValue
        downstream.emit(data)
    }
}
