/*
 * Sets an Int entry in a caller-supplied MutablePreferences, replacing any value already stored
 * under that key name.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

private fun putIntPreference(preferences: MutablePreferences, key: String, value: Int) {
    val dataStoreKey = intPreferencesKey(key)
    preferences[dataStoreKey] = value
}
