package com.pelbemex.loversGame

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): runs the launcher activity in Robolectric, prints the texts on the
 * screen and writes target/start.png. Run by name only; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.setUp()
        val activity = AppHost.launch().get()
        AppHost.settle()
        println("== ${activity.javaClass.simpleName} ==")
        AppHost.screenTexts(activity).forEach { println(it) }
        val picture = File("target/start.png").absoluteFile
        AppHost.snapshot(activity, picture)
        println("picture: $picture")
    }
}
