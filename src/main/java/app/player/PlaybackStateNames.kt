package app.player

/**
 * The project duration in whole seconds, as ThrottleCoroutine hands it to the video engine
 * (LumaPlayerController.durationSec, which startPlayer turns back into milliseconds).
 * Behaviour not shown by any caller: taken from the state's fixed total duration.
 */
val PlaybackState.duration: Long get() = fixedTotalDurationMs / 1000L
