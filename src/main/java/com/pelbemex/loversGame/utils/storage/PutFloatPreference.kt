/*
 * Sets a Float entry in a caller-supplied MutablePreferences, replacing any value already stored
 * under that key name.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

private fun putFloatPreference(preferences: MutablePreferences, key: String, value: Float) {
    val dataStoreKey = floatPreferencesKey(key)
    preferences[dataStoreKey] = value
}
