/*
 * Presents one Float preference as a Flow and leaves the per-snapshot lookup to
 * FloatDataCollector.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Suspends until upstream completes or the caller stops collecting, for example through
        // first().
        upstream.collect(FloatDataCollector(collector, key, defaultValue))
    }
}
