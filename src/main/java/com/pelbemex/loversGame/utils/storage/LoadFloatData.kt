/*
 * Makes a one-shot read of a Float setting: first() takes the earliest snapshot and stops
 * collecting.
 */
package com.pelbemex.loversGame.utils.storage

import kotlinx.coroutines.flow.first

//////////读/////////
internal suspend fun loadFloatData(key: String, defaultValue: Float): Float {
    return FloatDataFlow(DataStoreUtils.dataStore.data, key, defaultValue).first()
}
