/*
 * Wraps a Flow of preferences snapshots as a Flow of one Int setting, built on IntDataCollector.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val default: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emission order follows upstream one to one.
        upstream.collect(IntDataCollector(collector, key, default))
    }

}
