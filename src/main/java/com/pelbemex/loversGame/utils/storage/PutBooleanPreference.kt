/*
 * Sets a Boolean entry in a caller-supplied MutablePreferences, replacing any value already stored
 * under that key name.
 */
package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private fun putBooleanPreference(preferences: MutablePreferences, key: String, value: Boolean) {
    val dataStoreKey = booleanPreferencesKey(key)
    preferences[dataStoreKey] = value
}
