/*
 * Returns the Int under key from the first snapshot, or defaultValue when the key is absent.
 */
package com.pelbemex.loversGame.utils.storage

import kotlinx.coroutines.flow.first

//////////读/////////
internal suspend fun loadIntData(key: String, defaultValue: Int): Int {
    return IntDataFlow(DataStoreUtils.dataStore.data, key, defaultValue).first()
}
