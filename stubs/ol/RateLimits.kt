@file:JvmName("RateLimits")

package ol

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The app's rate limiters that the files call as ol.k_2.J0 and ol.k_2.I0 (see k_2): each returns a
 * function that takes the values and hands them to [action] at a limited rate, in [scope].
 */

/** J0: the first value of every [waitMs] window goes on at once; the others of that window are dropped. */
fun <T> throttleFirst(waitMs: Long, scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
    var lastMs = 0L
    var started = false
    return { value ->
        val now = SystemClock.uptimeMillis()
        if (!started || now - lastMs >= waitMs) {
            started = true
            lastMs = now
            scope.launch { action(value) }
        }
    }
}

/** I0: a value goes on once no other value followed it for [waitMs]. */
fun <T> debounce(waitMs: Long, scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { value ->
        job?.cancel()
        job = scope.launch {
            delay(waitMs)
            action(value)
        }
    }
}
