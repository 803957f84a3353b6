/*
 * Turns a Flow of preferences snapshots into a Flow of one Long setting through LongDataCollector.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Long
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each upstream snapshot produces exactly one Long.
        upstream.collect(LongDataCollector(collector, key, defaultValue))
    }
}
