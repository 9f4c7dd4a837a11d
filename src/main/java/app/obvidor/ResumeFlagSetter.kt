/*
 * Sets the view model's pendingUpdate flag after a one-second delay.
 */
package app.obvidor

import kotlinx.coroutines.delay

public suspend fun VeldaDexViewModel.resumeFlagSetter() {
    delay(1000)
    pendingUpdate = true
}
