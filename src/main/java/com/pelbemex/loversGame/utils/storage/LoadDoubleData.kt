/*
 * Reads the current Double for a key once, suspending until the first snapshot arrives.
 */
package com.pelbemex.loversGame.utils.storage

import kotlinx.coroutines.flow.first

//////////读/////////
internal suspend fun loadDoubleData(key: String, defaultValue: Double): Double {
    return DoubleDataFlow(DataStoreUtils.dataStore.data, key, defaultValue).first()
}
