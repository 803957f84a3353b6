/*
 * Reads a string set under a fixed key from each preferences snapshot and emits it as a set of
 * Ints.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntSetDataCollector(
    private val downstream: FlowCollector<Set<Int>>,
    private val key: String,
    private val default: Set<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferencesKey = stringSetPreferencesKey(key)
        // Entries that do not parse are dropped, so {"3", "x"} gives {3}; only a missing key falls
        // back to default.
        val data = value[preferencesKey]?.mapNotNull { it.toIntOrNull() }?.toSet() ?: default
        downstream.emit(data)
    }
}
