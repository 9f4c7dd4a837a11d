package app.playback4

import audio.player.AudioPlayerDecoder

/**
 * One key of [schedulePeriodic]'s entries: the decoders of that session are submitted to the
 * controller's executor, as KeyedTaskAwaiter does for startPlayback; skipped once the executor is
 * shut down or the controller released.
 */
fun prepareKeyedTask(key: Int, player: AudioPlayerController, entries: Map<Int, Any?>) {
    for (decoder in entries[key] as? List<*> ?: emptyList<Any?>()) {
        val executor = player.executor
        if (executor == null || executor.isShutdown || player.released.get()) continue
        executor.submit(decoder as AudioPlayerDecoder)
    }
}
