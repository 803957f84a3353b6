package ext

import android.os.SystemClock
import android.view.View

/**
 * The project's click helpers. Every form sets one listener that ignores a second tap arriving
 * within CLICK_INTERVAL of the last one, so a double tap runs the block once.
 */
private const val CLICK_INTERVAL = 500L

fun View.onClick(block: () -> Unit) {
    var lastClick = -CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL) {
            lastClick = now
            block()
        }
    }
}

fun View.click(block: () -> Unit) = onClick(block)

fun View.setOnClick(block: () -> Unit) = onClick(block)

fun View.setSafeClickListener(block: () -> Unit) = onClick(block)

@JvmName("setOnClickOn")
fun setOnClick(view: View, block: () -> Unit) = view.onClick(block)
