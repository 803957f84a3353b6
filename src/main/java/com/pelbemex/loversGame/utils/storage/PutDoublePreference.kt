/*
 * Sets a Double entry in a caller-supplied MutablePreferences, replacing any value already stored
 * under that key name.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

private fun putDoublePreference(preferences: MutablePreferences, key: String, value: Double) {
    val dataStoreKey = doublePreferencesKey(key)
    preferences[dataStoreKey] = value
}
