/*
 * Sends a value of unknown type to the DataStoreUtils put call that matches its runtime type; a
 * list is accepted only when every element is an Int, and any other type throws
 * IllegalArgumentException.
 */
package com.pelbemex.loversGame.utils.storage

suspend fun storeAnyValue(key: String, value: Any) {
    when (value) {
        is Int -> DataStoreUtils.putIntData(key, value)
        is Long -> DataStoreUtils.putLongData(key, value)
        is String -> DataStoreUtils.putStringData(key, value)
        is Boolean -> DataStoreUtils.putBooleanData(key, value)
        is Float -> DataStoreUtils.putFloatData(key, value)
        is Double -> DataStoreUtils.putDoubleData(key, value)
        is List<*> -> {
            // all returns true for an empty list, so an empty list of any declared element type is
            // passed on as List<Int>.
            if (value.all { it is Int }) {
                @Suppress("UNCHECKED_CAST")
                val intList = value as List<Int>
                DataStoreUtils.putIntListData(key, intList)
            } else {
                throw IllegalArgumentException("Only List<Int> is supported for this operation")
            }
        }
        else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
    }
}
