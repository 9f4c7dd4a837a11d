package app.playback4

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.player.state.PlayerStateHolder
import audio.player.AudioParams
import audio.player.AudioPlayerDecoder
import player2.DecoderStartData
import player2.VideoDecoder
import rendering.PlaybackRenderer

/**
 * Handler of a player worker thread (decoders, renderers, transcoders): runs the work that other
 * threads post to [owner] on the worker's own looper. Most owners only post runnables to it; the
 * messages are, by owner:
 * - player2.VideoDecoder: 1 starts decoding (obj: DecoderStartData, sent by postStart);
 * - player3.VideoDecoder (export): 0 starts a clip (obj: VideoDecoderStartData), 1 ends the decoder thread (finish);
 * - AudioPlayerDecoder: 0 prepares and 1 starts playback (obj: AudioParams, postPrepare and
 *   postStartPlayback);
 * - a reverse transcode task (PlayerStateHolder): 0 and 1 stop it (app.codec.ReverseTranscoder sends
 *   0 to every task and 1 to the video tasks after an audio task failed), through onEnter and onExit;
 * - PlaybackRenderer: 1 asks for a capture of arg1 x arg2 (RendererTextureView.setTransform), 2 sets the zoom
 *   (obj: Float), 3 the active and not-found players (obj: Pair of lists), 4 the active images, 10 the
 *   background colour, 11 asks for a surface snapshot; the next frame draws with them.
 * Any other message throws, as in the other player handlers.
 */
class PlaybackMessageHandler(val owner: Any, looper: Looper) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val what = inputMessage.what
        val obj = inputMessage.obj
        when (val o = owner) {
            is VideoDecoder -> when (what) {
                1 -> o.startDecoder(obj as DecoderStartData)
                else -> unhandled(what)
            }

            // The export's decoder (VideoEncodeController): 0 starts a clip, 1 ends the decoder thread.
            is player3.VideoDecoder -> when (what) {
                0 -> o.startDecoding(obj as player3.VideoDecoderStartData)
                1 -> o.finish()
                else -> unhandled(what)
            }

            // The export's audio decoder (AudioEncoder2): 0 decodes a clip, 1 ends the decoder thread.
            is app.audio.AudioExportThread -> when (what) {
                0 -> o.export(obj as app.audio.AudioDecoderStartData)
                1 -> o.finish()
                else -> unhandled(what)
            }

            is AudioPlayerDecoder -> when (what) {
                0 -> o.prepare(obj as AudioParams)
                1 -> o.startPlayback(obj as AudioParams)
                else -> unhandled(what)
            }

            is PlayerStateHolder -> when (what) {
                0 -> o.onEnter()
                1 -> o.onExit()
                else -> unhandled(what)
            }

            // A transcode session (app.player.events.PlayerStateHolder): 0 (its runTask) ends its loop as idle, which its
            // owner reports as cancelled, or restarts on in reverse mode.
            is app.player.events.PlayerStateHolder -> when (what) {
                0 -> o.state = app.player.events.IdleState.INSTANCE
                else -> unhandled(what)
            }

            is PlaybackRenderer -> when (what) {
                1 -> {
                    o.captureWidth = inputMessage.arg1
                    o.captureHeight = inputMessage.arg2
                    o.captureRequested = true
                }
                2 -> o.zoom = obj as Float
                3 -> {
                    val players = obj as Pair<*, *>
                    o.videoTracks = players.first as List<*>
                    o.missingMediaTracks = players.second as List<*>
                }
                4 -> o.imageTracks = obj as List<*>
                10 -> o.backgroundColor = obj as Color
                11 -> o.snapshotRequested = true
                // The transition preview's mode (RendererTextureView.setTransitionPreviewMode, obj: Boolean).
                8 -> o.transitionPreviewMode = obj as Boolean
                else -> unhandled(what)
            }

            else -> unhandled(what)
        }
    }

    private fun unhandled(what: Int): Nothing {
        Log.e("PlaybackMessageHandler", "Unhandled msg what=$what for ${owner.javaClass.name}")
        throw RuntimeException("Unhandled msg what=$what")
    }
}
