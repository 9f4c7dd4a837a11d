/*
 * Prepares each keyed task and waits for all of them, then starts a single-thread executor that
 * runs a PlayerTickTask at a fixed rate taken from the project frame rate.
 */
package app.playback4

import com.google.android.gms.internal.measurement.l3
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.joinAll
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

suspend fun schedulePeriodic(entries: Map<Int, Any?>, player: AudioPlayerController, durationMs: Long) {
    entries.keys.map { key ->
        l3.R0(player.scope, Dispatchers.Default, null, { prepareKeyedTask(key, player, entries) }, 2)
    }.joinAll()
    l3.H(3L)
    val emitter = Ref.LongRef()
    // Tick period in nanoseconds derived from the configured rate
    val periodNs = (1e9 / player.config.projectFrameRate).roundToLong()
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    val startTime = System.currentTimeMillis()
    // An initial delay of 0 fires the first tick at once, and the task receives the executor, the
    // start time and the duration.
    scheduler?.scheduleAtFixedRate(PlayerTickTask(player, emitter, periodNs, durationMs, startTime, scheduler, 0), 0, periodNs, TimeUnit.NANOSECONDS)
}
