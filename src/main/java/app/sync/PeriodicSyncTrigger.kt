/*
 * Starts a sync when enabled and the scheduler's last recorded sync is over four hours old.
 */
package app.sync

import android.os.SystemClock

suspend fun triggerPeriodicSync(enabled: Boolean, scheduler: CacheManager) {
    if (!enabled) return

    val currentTime = SystemClock.elapsedRealtime()
    val timeSinceLastSync = currentTime - scheduler.lastSyncTime
    val fourHoursInMillis = 14_400_000L

    // Exactly four hours elapsed does not trigger.
    if (timeSinceLastSync > fourHoursInMillis) {
        scheduler.lastSyncTime = SystemClock.elapsedRealtime()
        scheduler.sync()
    }
}
