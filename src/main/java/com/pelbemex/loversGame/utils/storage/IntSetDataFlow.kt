/*
 * Offers one Int-set preference as a Flow whose values come from IntSetDataCollector decoding each
 * upstream snapshot.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntSetDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val default: Set<Int>
) : Flow<Set<Int>> {
    override suspend fun collect(collector: FlowCollector<Set<Int>>) {
        // Each snapshot yields one set and is never skipped.
        upstream.collect(IntSetDataCollector(collector, key, default))
    }

}
