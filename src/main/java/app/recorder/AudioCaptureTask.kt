package app.recorder

import app.dynamite.EncoderEvent
import app.player2.Stopped

/* The voice-over capture as StorylineCallback3 names it: the build's AudioEncoder2 on a PlayerHandler. */

typealias AudioCaptureTask = app.player2.AudioEncoder2

typealias RecorderHandlerCallback = app.player2.PlayerHandler

/** The commands the capture task is given: STOP is the encoder's Stopped state. */
object CaptureCommand {
    @JvmField
    val STOP: EncoderEvent = Stopped.INSTANCE
}
