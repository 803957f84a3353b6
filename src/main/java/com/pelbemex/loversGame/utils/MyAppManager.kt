package com.pelbemex.loversGame.utils

import android.app.Activity
import java.util.Stack

/**
 * The stack of open activities: each screen adds itself when created and removes itself when
 * destroyed.
 */
class MyAppManager private constructor() {
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    companion object {
        private val instance = MyAppManager()

        fun getInstance(): MyAppManager = instance
    }
}
