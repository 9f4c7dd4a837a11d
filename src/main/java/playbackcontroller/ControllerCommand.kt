package playbackcontroller

import app.player.PlayerNoArgCommand

/** Commands PlayerViewModel sends to the playback controller (app.player.PlaybackController.send). */
object ControllerCommand {
    /**
     * Sent before a scrub seek so stale audio is not heard at the new spot. Behaviour not shown by any caller: the
     * controller has no audio-reset branch, so it leaves its state as it is for this command.
     */
    @JvmField
    val ResetAudio: PlayerNoArgCommand = PlayerNoArgCommand()
}
