package app.lifecycle

import android.app.Application
import android.widget.Toast

/**
 * Process-wide state: the debug log switch, the one shared toast, the application, and the tap
 * counting of the switch.
 */
object AppGlobals {
    // Turned on by five quick taps (DebugLogClickListener); the ad code logs and toasts only then.
    @JvmField
    var initialized = false

    // Set by BaseApplication.onCreate.
    lateinit var toast: Toast
    lateinit var application: Application

    // Time of the first counted tap (0 = none) and the number of taps since then.
    @JvmField
    var firstTapTime = 0L
    @JvmField
    var tapCount = 0
}
