/*
 * Suspends for 25 ms; ButtonStateCoroutine waits on it before each step.
 */
package app.ui.garvato

import kotlinx.coroutines.delay

suspend fun DelayCoroutine() {
    delay(25)
}
