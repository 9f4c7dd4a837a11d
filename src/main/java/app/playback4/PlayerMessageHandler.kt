/*
 * Dispatches player messages on the given looper's thread, turning each what code into a state
 * change, an event or a listener callback on the AudioPlayer. Codes 5 and 6 also rewrite the media
 * info of every PlayAsset that shares a URI before they invoke their callbacks. Any unknown code
 * is logged and thrown as an exception.
 */
package app.playback4

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.sonic.RefinedMetadata
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import luma.media.AssetExtractorType
import luma.media.VideoAudioTrack
import luma.media.PlayAsset
import app.sonic.PlayerAudioLevels

class PlayerMessageHandler(outerClassLooper: Looper, private val listener: AudioPlayer) : Handler(outerClassLooper) {

    override fun handleMessage(inputMessage: Message) {
        val what = inputMessage.what
        val data = inputMessage.obj
        val int = inputMessage.arg1
        val int2 = inputMessage.arg2

        when (what) {
            // Ready is set only when the player exists, no track player is still preparing,
            // playback has completed, and neither a stop nor a seek is in progress.
            0 -> {
                val mPlayer = listener.player
                val runningDecoder = mPlayer?.trackPlayers?.firstOrNull { it.preparing.get() }
                if (mPlayer != null && runningDecoder == null && mPlayer.completed.get() && !mPlayer.stopped.get() && !mPlayer.seeking.get()) {
                    listener.setState(PlayerState.Ready)
                }
            }

            1 -> {
                listener.handleEvent(PlayerCommand.cancel)
                return
            }

            2 -> {
                // obj must be a PlayerException; any other type throws ClassCastException here.
                val exception = data as PlayerException
                listener.handleEvent(PlayerError(exception))
                return
            }

            3 -> {
                // The cast is unchecked, so the element types are not verified at this point.
                val positionalTracks = data as List<PlayerAudioLevels>
                val preparedHandler = listener.onPrepared
                preparedHandler?.invoke(positionalTracks)
                return
            }

            4 -> {
                val metadata = data as RefinedMetadata
                val completeHandler = listener.onComplete
                completeHandler?.invoke(metadata)
                return
            }

            5 -> {
                val lib1 =
                    listener.tracks.filterIsInstance<VideoAudioTrack>()
                        .flatMap { it.playAssets.filterIsInstance<PlayAsset>() }
                // arg1 is an asset id. If no asset carries it, lib2 is null, no URI string equals
                // null and nothing is updated, though onTrackChanged still runs.
                val lib2 = lib1.find { it.assetId == int }?.uri?.toString()
                // Matching by URI covers every asset on that source: if ids 7 and 9 both use uri x
                // and arg1 is 7, both assets are marked.
                val lib3 = lib1.filter { it.uri.toString() == lib2 }

                lib3.forEach { listener.updateTrack(it.copy(mediaInfo = it.mediaInfo.copy(playerBridge = true))) }

                val trackChangedHandler = listener.onTrackChanged
                trackChangedHandler?.invoke(int, int2)
                return
            }

            6 -> {
                val data2 = data as AssetExtractorType
                val lib1 =
                    listener.tracks.filterIsInstance<VideoAudioTrack>()
                        .flatMap { it.playAssets.filterIsInstance<PlayAsset>() }
                // Every asset whose URI string equals the reported one gets the new extractor
                // type.
                val lib2 = lib1.filter { it.uri.toString() == data2.uriString }

                lib2.forEach { listener.updateTrack(it.copy(mediaInfo = it.mediaInfo.copy(extractionType = data2.extractorType))) }

                val trackLoadedHandler = listener.onTrackLoaded
                trackLoadedHandler?.invoke(data2.uriString, data2.extractorType)
                return
            }

            else -> {
                Log.e("ze.p", "Unhandled msg what=$what")
                // The exception propagates out of handleMessage on the looper thread.
                throw RuntimeException("Unhandled msg what=" + what)
            }
        }
    }
}

/** A copy of the asset with another media info (PlayAsset.copy keeping every other field). */
fun PlayAsset.copy(mediaInfo: luma.media.MediaInfo2 = this.mediaInfo): PlayAsset =
    PlayAsset.copy(this, mediaInfo, null, false, null, null, null, 0f, false, 0x40.inv())

/**
 * A copy of the media info as the audio player's messages change it: playerBridge is the clip's "ffmpeg audio
 * prohibited" flag (message 5 hands the same asset id to onTrackChanged, InitPlayer's onFfmpegAudioProhibited), and
 * extractionType the audio extractor type this audio player reports (message 6).
 */
fun luma.media.MediaInfo2.copy(
    playerBridge: Boolean = isFfmpegAudioProhibited,
    extractionType: com.pelnodor.luma.extractor.entity.ExtractorType = audioExtractorType,
): luma.media.MediaInfo2 = luma.media.MediaInfo2.copy(
    this, null, 0, 0, 0f, null, 0, 0, null, 0, playerBridge, extractionType, null, (0x10000 or 0x20000).inv(),
)
