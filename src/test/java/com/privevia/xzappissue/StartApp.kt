/*
 * A manual run that prints the class and the visible texts of the first screen AppHost.start()
 * opens, with no assertions.
 */
package com.privevia.xzappissue

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: boots the app from its launcher under Robolectric and prints the
 * screen that opens. Run with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val screen = AppHost.start()
        println("Screen: ${screen.javaClass.name}")
        AppHost.visibleTexts(screen).forEach { println("  $it") }
    }
}
