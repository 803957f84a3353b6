/*
 * Exposes one Double preference as a Flow by collecting the upstream snapshots through a
 * DoubleDataCollector.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Double
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // Collection lasts as long as upstream does, and each snapshot becomes one Double.
        upstream.collect(DoubleDataCollector(collector, key, defaultValue))

    }
}
