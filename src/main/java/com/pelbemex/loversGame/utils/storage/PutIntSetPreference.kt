package com.pelbemex.loversGame.utils.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Order is not kept; setOf(3, 7) is stored as the strings "3" and "7".
 */
private fun putIntSetPreference(preferences: MutablePreferences, key: String, value: Set<Int>) {
    val dataStoreKey = stringSetPreferencesKey(key)
    // Ints are stored as their string form in a string set
    val stringSet = value.map { it.toString() }.toSet()
    preferences[dataStoreKey] = stringSet
}
