package app.player4

/*
 * The player view model's members under the names PositionSeekCollector (the playing time's collector) calls them by.
 */

/** Scissors stay disabled while the player's UI is locked (an edit is running). */
val PlayerViewModel.isScissorsLocked: Boolean get() = currentValue.isLockedUI

/** A playback event to the screen (as PlayerCommand sends OnCompleted). */
fun PlayerViewModel.dispatchPlaybackEvent(event: Any) = sendEvent(event)

/** The loop's seek: [isForced] keeps the playback running; [onComplete] runs once the seek is done. */
fun PlayerViewModel.seekPlayback(positionMs: Long, isForced: Boolean, onComplete: (() -> Unit)?) =
    seekTo(positionMs, isForced, onComplete)
