package app.editor2

import callbacks.ViewModelCallback
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import render.RenderOptions

internal class MediaAssetLoader(
    private val owner: PlayerViewModel,
    private val trackIndex: Int,
    private val callback: PlayerPreviewCallback,
    private val trackHeight: Long
) {

    /**
     * Builds a single-track timeline from the untrimmed asset, loads its audio and hands
     * everything to the preview callback. Throws for assets that are neither video nor audio.
     */
    suspend operator fun invoke(scope : CoroutineScope) {
        with(owner) {
            val mediaAsset : MediaAsset
            val asset = viewState.mediaAsset
            mediaAsset = when (asset){
                is MediaAsset.Video -> {
                    // a missing key frame interval is probed from the asset itself
                    val keyframeInterval = asset.keyFrameInterval
                        ?: storyblocksInfo.probe(listOf(asset)).let {
                            // An empty probe result leaves the interval null; a non-video first
                            // result would throw ClassCastException.
                            if (it.isEmpty()) null else (it[0] as MediaAsset.Video).keyFrameInterval
                        }
                    // Trims are cleared and duration reset to origDuration so the preview shows
                    // the whole source, not the trimmed clip.
                    asset.copy(
                        trimStart = 0L,
                        trimEnd = 0L,
                        duration = asset.origDuration,
                        keyFrameInterval = keyframeInterval
                    )
                }

                is MediaAsset.Audio -> {
                    asset.copy(trimStart = 0L, trimEnd = 0L, duration = asset.origDuration)
                }

                else -> {
                    throw Exception("Invalid media asset type")
                }
            }
            val imageEntity = listOf(mediaAsset)
            val track = LumaTrack(index = trackIndex, imageEntity = imageEntity, offset = 0f, layer = 1)
            val tracks = timelineMapper.load(
                tracks = listOf(track),
                playbackRate = getPlaybackRate(),
                frameRateType = mediaAsset.projectFrameRate ?: Project.defaultFrameRateType
            )
            val assetAudioData = timelineMapper.audioData
            // Only the first audio entry is used for the asset metadata and load event.
            if (assetAudioData.isNotEmpty()) {
                val data = assetAudioData[0]
                currentMediaAsset.let { currentMediaAsset ->
                    when (currentMediaAsset) {
                        is MediaAsset.Video -> {

                            // Audio counts as present only if both channel count and sample rate
                            // are positive; for example 2 channels at 0 Hz gives false.
                            val hasAudibleTrack =
                                !(data.channelCount <= 0 || data.sampleRate <= 0)

                            updateCurrentMediaAsset(
                                currentMediaAsset.copy(
                                    hasAudio = hasAudibleTrack,
                                    sampleRate = data.sampleRate,
                                    channelCount = data.channelCount,
                                    mimeType = data.mimeType
                                )
                            )
                        }

                        is MediaAsset.Audio -> {
                            // An audio asset is always marked as having audio, whatever the
                            // channel count or sample rate.
                            updateCurrentMediaAsset(
                                currentMediaAsset.copy(
                                    hasAudio = true,
                                    sampleRate = data.sampleRate,
                                    channelCount = data.channelCount,
                                    mimeType = data.mimeType
                                )
                            )
                        }

                        else -> {}
                    }
                }

                // Storage URIs are loaded asynchronously by AudioTrackLoader on the owner's scope;
                // other URIs are sent directly as a LoadAudioEvent and followed by a refresh.
                val isRemote = mediaInfoStore.isStorageUri(data.uriString)

                if (isRemote) {
                    coroutineScope.launch {
                        AudioTrackLoader(owner, assetAudioData).invoke(this)
                    }
                } else {
                    sendEvent(
                        LoadAudioEvent(data.channelCount, data.sampleRate, data.uriString, data.mimeType)
                    )
                    refresh()
                }

            }

            // Storyboard
            val enableMarkers = LumaApp.isChromeOs
            // Storyboards are requested only for video assets.
            val shouldLoadStoryboard = viewState.mediaAsset is MediaAsset.Video
            val shaderMap = shaderCodeCreator.load()
            callback.load(
                canLoadStoryboard = shouldLoadStoryboard,
                markersEnabled = enableMarkers,
                storyboardState = null,
                shaderMap = shaderMap,
                tracks = tracks,
                zoomLevel = viewState.playbackRate,
                deviceYScrollOffset = getPlaybackRate(),
                startPosition = trackHeight,
                assetZoomPercentage = 1f,
                renderOptions = RenderOptions(),
                onReady = ViewModelCallback(owner, 7),
                onStart = PreviewCallback(owner, 0),
                onStop = PreviewListener(owner, 0),
                onSeek = SeekRequestCallback(owner, callback, trackHeight),
                onStoryboardRequest = StoryboardRequestCallback(owner, tracks, trackHeight),
                onRelease = PreviewListener(owner, 1),
                onMarkerAdd = PreviewCallback(owner, 1),
                disabledMarkerRenameDialog = PreviewCallback(owner, 2)
            )
        }
    }
}
