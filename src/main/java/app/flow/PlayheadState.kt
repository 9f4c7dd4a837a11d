package app.flow

/** The player's playhead position source, injected into the player view model ([PlaybackPositionTracker]). */
interface PlayheadState
