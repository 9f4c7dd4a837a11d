/*
 * Loads an audio waveform for the player's current asset, then stores it on the asset and in the
 * view state. The suspend function builds AudioData from the asset, starts the callback-based
 * loader through loadWaveform, and suspends until a callback resumes it with a WaveformState.
 * Failures are resumed from a coroutine launched in viewModelScope. The result is then saved
 * (Completed), logged and reported to analytics (Failed), or ignored (Idle, from cancellation).
 * The class wraps the function as a suspend lambda so it can be launched with just a view model.
 */
package app.editor2

import androidx.lifecycle.viewModelScope
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import luma.media.AudioData
import app.log.ErrorLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import app.waveform.Completed
import app.waveform.Failed
import app.waveform.Idle
import app.waveform.WaveformLoader
import app.waveform.HelpAndSettingsState as WaveformState

suspend fun AudioOscillogramCoroutine(viewModel: PlayerViewModel) {
    // The same count goes into the load request and into the failure report, so both describe one
    // request.
    val audioMaxCount = 256
    val asset = viewModel.currentAsset
    // Suspends until one of the loader callbacks resumes with a state; resuming a continuation a
    // second time throws IllegalStateException.
    val result = suspendCoroutine<WaveformState> { continuation ->
        val audioTrackNumber = asset.effectList
            .filterIsInstance<Effect.Audio>()
            .firstOrNull()?.assets
            ?.map(AudioFilterAsset::startEffect)
            ?.filterIsInstance<AudioFilter.Configuration>()
            ?.firstOrNull()?.audioTrackId ?: 1
        // The track number comes from the first Audio effect's first Configuration start effect,
        // or is 1 if there is none. It is 1-based, so it indexes audioTrackList at number minus 1.
        // Example: id 2 with two tracks uses element 1's trackIndex; with one track, the check 1 >
        // 1 fails and -1 is passed. Assets that are neither Video nor Audio give null.
        val waveformData = when (asset) {
            is MediaAsset.Video -> AudioData(
                asset.origDuration,
                if (asset.audioTrackList.size > audioTrackNumber - 1) {
                    asset.audioTrackList[audioTrackNumber - 1].trackIndex
                } else {
                    -1
                },
                asset.audioCodec,
                asset.channelCount,
                asset.sampleRateHz,
                asset.pcmEncoding,
                asset.isFfmpegAudioProhibited,
                viewModel.extractorTypeMapper.map(asset.audioExtractorType),
            )
            is MediaAsset.Audio -> AudioData(
                asset.origDuration,
                if (asset.audioTrackList.size > audioTrackNumber - 1) {
                    asset.audioTrackList[audioTrackNumber - 1].trackIndex
                } else {
                    -1
                },
                asset.audioCodec,
                asset.channelCount,
                asset.sampleRateHz,
                asset.pcmEncoding,
                asset.isFfmpegAudioProhibited,
                viewModel.extractorTypeMapper.map(asset.audioExtractorType),
            )
            else -> null
        }
        // For null this throws IllegalStateException inside the suspendCoroutine block, so the
        // loader is never started and the exception leaves this function.
        checkNotNull(waveformData) { "No AudioData for AudioOscillogram" }
        // The request covers the whole asset, from 0 to its duration. Completed states pass
        // straight through, and cancellation resumes with Idle.INSTANCE.
        loadWaveform(
            extractor = viewModel.waveformExtractor,
            renderAudioAsVideo = LumaApp.isChromeOs,
            srcPath = viewModel.currentAsset.assetSrc,
            waveformData = waveformData,
            startAt = 0L,
            endAt = viewModel.currentAsset.duration,
            maxItemCount = audioMaxCount,
            onCompleted = continuation::resume,
            onFailed = { error ->
                viewModel.viewModelScope.launch { PlayerErrorDelayCoroutine(continuation, error) }
            },
            onCancelled = continuation::resume,
        )
    };
    when (result) {
        // Idle comes only from cancellation and leaves the asset and view state unchanged.
        Idle.INSTANCE -> Unit
        is Completed -> {
            // The offsets are read from the asset when the load finishes, not when it started, and
            // the new oscillogram starts unselected.
            val audioOscillogram = AudioOscillogram(
                oscillogram = result.oscillogram,
                origOffset = viewModel.currentAsset.origOffset,
                origTrimPosition = viewModel.currentAsset.origTrimPosition,
                selected = false,
            )
            // Stored on the asset first and then copied into the view state, so both hold the same
            // instance.
            viewModel.currentAsset.audioOscillogram = audioOscillogram
            viewModel.setViewState(viewModel.state.copy(audioOscillogram = audioOscillogram))
        }
        is Failed -> {
            // A message-less error is logged as an empty string.
            ErrorLog.logger.log(result.error.message.orEmpty())
            // The report names the result class as the action and repeats the request's range and
            // item count.
            viewModel.analyticsRepo.trackException(
                AnalyticsException.AudioOscillogram(
                    action = result::class.java.name,
                    method = "getAudioOscillogram()",
                    component = "VideoPreviewViewModel",
                    ex = result.error,
                    asset = viewModel.currentAsset,
                    offset = 0L,
                    duration = viewModel.currentAsset.duration,
                    maxItemCount = audioMaxCount,
                )
            )
        }
    }
}

/** The preview's waveform loader (AudioOscillogramCoroutine's extractor): the view model's oscillogram grabber. */
val PlayerViewModel.waveformExtractor: WaveformLoader get() = audioOscillogramGrabber

/**
 * One waveform load as AudioOscillogramCoroutine names its parts: the loader's load$default with no bitrate (each
 * sample read up to six minutes, sampled beyond). The loader gives no count limit, so [maxItemCount] is not passed on;
 * [renderAudioAsVideo] takes the loader's exact-grabbing slot (the same place in the call).
 */
@Suppress("UNUSED_PARAMETER")
fun loadWaveform(
    extractor: WaveformLoader,
    renderAudioAsVideo: Boolean,
    srcPath: String,
    waveformData: AudioData,
    startAt: Long,
    endAt: Long,
    maxItemCount: Int,
    onCompleted: (WaveformState) -> Unit,
    onFailed: (com.pelnodor.luma.tools.player.exceptions.PlayerException) -> Unit,
    onCancelled: (WaveformState) -> Unit,
) = WaveformLoader.`load$default`(
    extractor, renderAudioAsVideo, srcPath, waveformData, startAt, endAt, null,
    { result: Any? -> onCompleted(result as WaveformState) },
    { error: Any? -> onFailed(error as com.pelnodor.luma.tools.player.exceptions.PlayerException) },
    { onCancelled(Idle.INSTANCE) },
    32,
)

/** PlayerViewModel.loadAudioOscillogram launches the load as a coroutine block (Java: new AudioOscillogramCoroutine(vm, null)). */
class AudioOscillogramCoroutine(
    private val viewModel: PlayerViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The scope is not used; invoke runs the suspend function with the stored view model.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AudioOscillogramCoroutine(viewModel)
}
