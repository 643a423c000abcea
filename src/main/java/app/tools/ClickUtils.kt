/*
 * Tells whether clicks come too close together. isFastClick compares the time now with the time of
 * its own previous call, a timer kept apart from the touch-dispatch time in lastClickTime.
 */
package app.tools

/**
 * 防止快速重复点击
 */
object ClickUtils {
    /** Last ACTION_DOWN time, written by BaseActivity.dispatchTouchEvent. */
    @JvmField
    var lastClickTime: Long = 0

    // A timer of its own: lastClickTime is always fresh inside onClick, since the down event that
    // led to the click has just written it.
    private var lastCheckTime: Long = 0

    /**
     * True when called again within 500 ms of the previous call.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        // Every call restarts the timer, even a fast one. Calls at 1000 and 1400 ms make the
        // second fast (400 < 500), and a call at 1600 ms after 1000 is not (600).
        val fast = now - lastCheckTime < 500
        lastCheckTime = now
        return fast
    }
}
