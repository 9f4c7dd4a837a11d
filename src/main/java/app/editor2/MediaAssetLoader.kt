/*
 * Builds a one-asset timeline from the view model's current media asset and starts the preview
 * player on it. A Video or Audio asset is copied to span its whole source, wrapped in a single
 * LumaTrack and mapped by playerTrackMapper. If the mapper then holds audio data, its first entry
 * updates the current asset's audio fields and starts one of two audio-data paths.
 * VideoPlayer.load then receives the mapped tracks and callback objects that all hold the same
 * view model.
 */
package app.editor2

import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.shader2.createShaderCodes
import luma.media.PlayerDuckingSettings
import luma.media.ScaleMode
import player.VideoPlayer
import app.editor.ActionDispatcher
import kotlin.coroutines.Continuation

/**
 * The launch block of PlayerViewModel.previewFrameAt (Java): (viewModel, isNotVideo, the preview
 * player, positionMs). The callbacks handed to VideoPlayer.load are the editor2 lambdas of the
 * same shapes (AssetUpdateLambda 0/1/2, EditorActionFunction 0/1, PlayerPreviewCallback,
 * PlayerErrorHandler2).
 */
internal class MediaAssetLoader(
    private val owner: PlayerViewModel,
    private val isNotVideo: Boolean,
    private val callback: BaseContextView,
    private val trackHeight: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * The continuation is accepted only so callers that pass one can construct this; it is
     * ignored, and the result is the same as the primary constructor.
     */
    constructor(
        owner: PlayerViewModel,
        isNotVideo: Boolean,
        callback: BaseContextView,
        trackHeight: Long,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : this(owner, isNotVideo, callback, trackHeight)

    override suspend fun invoke(scope : CoroutineScope) {
        with(owner) {
            val mediaAsset : MediaAsset
            val asset = currentValue.mediaAsset
            // Only Video and Audio are handled, and any other type throws before player work
            // starts. Both copies set origOffset and origTrimPosition to 0 and duration to
            // origDuration, so a clip trimmed to 2–5 s of a 10 s source previews all 10 s.
            mediaAsset = when (asset){
                is MediaAsset.Video -> {
                    // a missing key frame interval is probed from the asset itself
                    val keyframeInterval = asset.keyFrameInterval
                        ?: mediaInfoStore.getVideoAudioInfo(asset.src, false).let {
                            // When the store has no info for the source, the key frame interval
                            // stays null in the copy.
                            if (it == null) null else it.keyFrameInterval
                        }
                    asset.copy(
                        origOffset = 0L,
                        origTrimPosition = 0L,
                        duration = asset.origDuration,
                        keyFrameInterval = keyframeInterval
                    )
                }

                is MediaAsset.Audio -> {
                    asset.copy(origOffset = 0L, origTrimPosition = 0L, duration = asset.origDuration)
                }

                else -> {
                    throw Exception("Invalid media asset type")
                }
            }
            val imageEntity = listOf(mediaAsset)
            // The Java caller passes isNotVideo where this block took a track index: audio goes on
            // the first audio level, video on the basis track.
            val trackIndex = if (isNotVideo) LumaTrack.MIN_AUDIO_TRACK_LEVEL else 0
            val track = LumaTrack(level = trackIndex, assetList = imageEntity, volume = 0f, id = 1)
            // The project frame rate falls back to Project.defaultFrameRateType when the asset has
            // none.
            val tracks = playerTrackMapper.mapTimeline(
                projectTracks = listOf(track),
                assetScale = getPlaybackRate(),
                frameRateType = mediaAsset.projectFrameRate ?: Project.defaultFrameRateType
            )
            // Only the first audio entry is used. An empty list skips the asset update, the
            // audio-data path and the oscillogram load.
            val assetAudioData = playerTrackMapper.audioData
            if (assetAudioData.isNotEmpty()) {
                val data = assetAudioData[0]
                getCurrentMediaAsset().let { currentMediaAsset ->
                    when (currentMediaAsset) {
                        is MediaAsset.Video -> {

                            // A video counts as audible only when both values are positive, so 2
                            // channels at 0 Hz gives false. An Audio asset below is always marked
                            // as having audio.
                            val hasAudibleTrack =
                                !(data.channelCount <= 0 || data.sampleRate <= 0)

                            setMediaAsset(
                                currentMediaAsset.copy(
                                    hasAudio = hasAudibleTrack,
                                    sampleRateHz = data.sampleRate,
                                    channelCount = data.channelCount,
                                    audioCodec = data.mimeType
                                )
                            )
                        }

                        is MediaAsset.Audio -> {
                            setMediaAsset(
                                currentMediaAsset.copy(
                                    hasAudio = true,
                                    sampleRateHz = data.sampleRate,
                                    channelCount = data.channelCount,
                                    audioCodec = data.mimeType
                                )
                            )
                        }

                        else -> {}
                    }
                }

                // The URI decides the path: storage URIs are handled by AudioDataUpdater, and
                // others by an event plus an oscillogram load.
                val isRemote = mediaInfoStore.isStorageUri(data.uriString)

                if (isRemote) {
                    // This is launched on the view model's coroutineScope and not awaited, so
                    // VideoPlayer.load runs without waiting for it.
                    coroutineScope.launch {
                        AudioDataUpdater(owner, assetAudioData).run()
                    }
                } else {
                    sendEvent(
                        UpdateFileAudioData(data.channelCount, data.sampleRate, data.uriString, data.mimeType)
                    )
                    loadAudioOscillogram()
                }

            }

            // Storyboard
            val enableMarkers = LumaApp.isChromeOs
            // The storyboard is enabled only when the current asset is a video, which excludes the
            // Audio branch above.
            val shouldLoadStoryboard = currentValue.mediaAsset is MediaAsset.Video
            val shaderMap = shaderCodeCreator.createShaderCodes()
            // VideoPlayer.load's parameters in order (InitPlayer's names in brackets).
            VideoPlayer.load(
                callback,
                /* canLoadStoryboard */ shouldLoadStoryboard,
                /* markersEnabled [isChromeOS] */ enableMarkers,
                /* storyboardState [projectId] */ null,
                /* shaderMap */ shaderMap,
                /* tracks */ tracks,
                /* zoomLevel [frameRate] */ currentValue.frameRate,
                /* deviceYScrollOffset [speed] */ getPlaybackRate(),
                /* startPosition [lumaTrackTimePositionMs] */ trackHeight,
                ScaleMode.Normal,
                /* assetZoomPercentage [allTracksVolumeFactor] */ 1f,
                /* renderOptions */ PlayerDuckingSettings(),
                /* onReady [onAudioMetadataRefined] */ ActionDispatcher(owner, 7),
                /* onStart [onFfmpegAudioProhibited] */ AssetUpdateLambda(owner, 0),
                /* onStop */ EditorActionFunction(owner, 0),
                /* onSeek: the player is ready */ PlayerPreviewCallback(owner, callback, trackHeight),
                /* onStoryboardRequest [onInitError] */ PlayerErrorHandler2(owner, tracks, trackHeight),
                /* onRelease [onPlayerRestored] */ EditorActionFunction(owner, 1),
                /* onMarkerAdd [onVideoExtractorTypeChanged] */ AssetUpdateLambda(owner, 1),
                /* disabledMarkerRenameDialog [onAudioExtractorTypeChanged] */ AssetUpdateLambda(owner, 2),
                0
            )
        }
    }
}
