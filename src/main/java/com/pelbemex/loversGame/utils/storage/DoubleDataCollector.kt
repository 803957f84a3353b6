/*
 * Turns each preferences snapshot it receives into one Double, read under a fixed key, and passes
 * it on to the wrapped collector.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoubleDataCollector(
    private val downstream: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferencesKey = doublePreferencesKey(key)
        // A snapshot without the key emits defaultValue instead, so no snapshot is skipped.
        val data = value[preferencesKey] ?: defaultValue
        downstream.emit(data)
    }
}
