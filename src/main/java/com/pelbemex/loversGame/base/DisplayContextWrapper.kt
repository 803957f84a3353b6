package com.pelbemex.loversGame.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

/**
 * Gives each activity the app's display configuration: text keeps its designed size whatever
 * font scale the system is set to, so the fixed-size layouts are not broken by large fonts.
 */
class DisplayContextWrapper private constructor(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(base: Context?): Context {
            requireNotNull(base) { "base context is null" }
            val config = Configuration(base.resources.configuration)
            config.fontScale = 1f
            return DisplayContextWrapper(base.createConfigurationContext(config))
        }
    }
}
