/*
 * Runs one of many unrelated actions, picked by tag, on target and payload. invoke switches on the
 * tag: it builds some results itself (Kotlin reflection descriptors, a GestureDetector), hands
 * others to getDataStoreFile or getViewModel, and sends the rest to dispatchAction, returning
 * Unit. dispatchAction holds the UI and view-model side effects, and its tag 20 runs
 * importRecordedAudio, which probes a recorded file and adds it to the storyline as a voice-over
 * clip. The three fields never change and no state is shared between calls. Each tag casts target
 * and payload to its own types, so a mismatch throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.recording

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.dataStoreFile
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.audio.effects2.AudioFilterSettingsModel
import app.audio.filters.AudioFiltersFragment
import app.audio.filters2.AudioFiltersViewModel
import app.audio.filters2.DeselectAudioFilterJob
import app.audio.filters2.copy
import audio.track.AudioTrackInfo
import app.ui.BaseScreenFragment
import app.ui.BindingDialogFragment
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory as BuiltInClassFactory
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer as BuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope as CloneableScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns as PlatformBuiltIns
import app.garvato.GarvaToFragment
import app.clip.ViewState as GarvaToState
import app.clip.GarvaToType
import app.clip.GarvaToViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import com.pelnodor.luma.domain.entity.filters.audio.types.GraphicEQAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.PanAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.VolumeAudioType
import com.pelnodor.luma.extractor.entity.ExtractorType
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.widget.player.TrimView
import app.ui.binding.GarvaToBinding
import databinding.FragmentClipEditorBinding
import app.ui.binding.FragmentPreviewBinding
import databinding.PopupTuneBinding
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl as SimpleClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind as DeclarationKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality as DeclarationModality
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as DeclarationNode
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as FunctionDeclaration
import deferred.SettingsProvider
import app.audio.defaults.DefaultAudioFilters
import media.extract.ExtractorAdapter
import ffmpeg.FallbackExtractor
import app.videofilter2.ClosedNameEditState
import app.videofilter2.VideoFilterSettingsModel
import app.effects.ui.VeldaDexFragment
import app.obvidor.VeldaDexViewModel
import app.transfer.ImportInitializer
import java.io.File
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents as ResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver as TypeParameterScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor as LazyClassDeclaration
import mediafiles.CoroutineUtils
import formats.AudioFormatter
import kotlin.reflect.jvm.internal.impl.name.Name as SimpleName
import app.media3.NetworkStatusCallback as NetworkCallbackHolder
import app.media3.TemplateRepository as NetworkStatusRepo
import app.media3.SingletonHolder
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses as MissingClasses
import overlays.PointAmountParams
import overlays.PointAngleRadiusParams
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import app.player4.copy
import app.garvato.commands
import app.player.SetAssetAudioLevelsListener
import app.presets2.SavePresetWindow
import app.editor2.VideoPreviewFragment
import app.editor2.PlayerViewModel as VideoPreviewViewModel
import speed.SpeedViewModel as ProcessingViewModel
import speed.copy
import app.storyline.copy as copyState
import app.scene.PlaybackState
import app.scene.RecordingState
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as ReflectionResolutionError
import reflection.ArgumentTypeLambda
import kotlin.reflect.jvm.internal.KFunctionImpl as ReflectedFunction
import kotlin.reflect.jvm.internal.KTypeImpl as ReflectedType
import reflection.ReflectedTypeLambda
import kotlin.reflect.jvm.internal.RuntimeTypeMapper as SignatureMapper
import app.player.reverse.SpeedFragment
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as StorageHandle
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import app.editor3.ViewState as EditorState
import app.editor3.copy as copyEditorState
import app.editor3.EmptySelection
import app.storyline.StoryLineViewModel
import app.storyline.ViewState
import app.storyline.currentProject
import app.presentation.StringResolver
import app.async.ExportImportPathLabels
import app.title.TitleEditorViewModel
import app.titles.TitleBoxView
import app.titles.TitleSettingsFragment
import app.timeline2.TrackEditor2
import trackview.SharedLambdas
import ui.storyline.touch.TrackViewTouchListener
import trim.TrimMode
import tuning.ExportRequest2
import kotlin.reflect.jvm.internal.impl.types.Variance as ProjectionVariance
import app.effect.ui.VideoFiltersFragment
import videofiltersmodel.DeselectVideoFilterJob
import app.videofilter.VideoFiltersViewModel
import app.viewmodel.StateViewModel

/**
 * Shared callback that runs one of several actions, picked by [tag], on [target] and [payload].
 */
class RecordedAudioImporter(
    val tag: Int,
    val target: Any?,
    val payload: Any?,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Builds a voice-over clip from the recorded file and puts it in the storyline project; when
     * the state holds no project it does nothing at all. The file is probed in up to three passes:
     * the platform MediaExtractor, then ExtractorAdapter, which may replace the platform's audio
     * description and track list, then FallbackExtractor, but only when the platform pass found no
     * audio. The chosen values, a frame-aligned duration and four default filters go into a
     * MediaAsset.Audio, which is added to the project. The storyline state then moves to
     * RecordingState.Recorded.
     */
    private fun importRecordedAudio() {
        // Tag 20 must carry a StoryLineViewModel as target and the recorded File as payload;
        // anything else throws ClassCastException here.
        val viewModel = target as StoryLineViewModel
        val file = payload as File
        val project = (viewModel.currentState() as ViewState).project
        // With no project there is no clip, no recordedClip fields and no Recorded state, so the
        // recording state stays whatever it was.
        if (project != null) {
            // The file URI string is kept because it is stored on the asset as uri and parsed
            // again for each MediaMetadataRetriever below.
            val uriString = Uri.fromFile(file).toString()
            val context = viewModel.context
            val uri = Uri.parse(uriString)
            // Starts as Native and is switched to Exoplayer or Ffmpeg by the later passes; its
            // last value becomes the asset's extractorType.
            var audioType = ExtractorType.Native
            // nativeTracks is filled by the platform pass and exoTracks by the ExtractorAdapter
            // pass. audioTracks is the list that ends up on the asset and is reassigned to one of
            // them, or appended to by the ffmpeg pass.
            val nativeTracks = ArrayList<AudioTrackInfo>()
            val exoTracks = ArrayList<AudioTrackInfo>()
            var audioTracks = ArrayList<AudioTrackInfo>()
            var hasVideo = false
            var bitrate = 0

            // First pass: the platform extractor.
            val extractor = MediaExtractor()
            // The merged description of every platform audio track. It stays null when the
            // platform found no audio track or could not open the file, and that null is what
            // later enables the ffmpeg pass.
            var format: MediaFormat? = null
            try {
                // A failure to open the file throws into the catch below, so format stays null and
                // nativeTracks stays empty.
                extractor.setDataSource(context, uri, null)
                val trackCount = extractor.trackCount
                for (i in 0 until trackCount) {
                    val trackFormat = extractor.getTrackFormat(i)
                    // Tracks without a mime key are skipped entirely, neither counted as video nor
                    // as audio.
                    val mime = trackFormat.getString("mime") ?: continue
                    // A video track only sets hasVideo (plus the retriever reads). hasVideo stops
                    // the second pass from probing video again.
                    if (AudioFormatter.isVideo(mime)) {
                        hasVideo = true
                        trackFormat.getLong("durationUs", 0L)
                        trackFormat.getInteger("width", 0)
                        trackFormat.getInteger("height", 0)
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(context, Uri.parse(uriString))
                            // toInt throws NumberFormatException on non-numeric text. The inner
                            // catch takes it, so the outer track loop goes on with bitrate
                            // unchanged.
                            val bitrateText = retriever.extractMetadata(20)
                            bitrate = if (bitrateText != null) bitrateText.toInt() else 0
                            val rotationText = retriever.extractMetadata(24)
                            if (rotationText != null) {
                                rotationText.toInt()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // The retriever is released in finally, so it is freed on both the
                            // success and the exception path.
                            retriever.release()
                        }
                    } else if (AudioFormatter.isAudio(mime)) {
                        val channelCount = trackFormat.getInteger("channel-count", 0)
                        val sampleRate = trackFormat.getInteger("sample-rate", 0)
                        val language = trackFormat.getString("language", "")
                        // The stored index is the platform extractor's own track index i.
                        // pcmEncoding is 0 and isDefault is false for every platform track.
                        nativeTracks.add(
                            AudioTrackInfo(i, mime, channelCount, sampleRate, language, 0, ExtractorType.Native, false)
                        )
                        // The first audio track is taken as is, and each further one is folded in
                        // with AudioFormatter.mergeFormats. For example, tracks 1 and 3 give
                        // mergeFormats(format of 1, format of 3).
                        format = if (format != null) AudioFormatter.mergeFormats(format, trackFormat) else trackFormat
                    }
                }
            } catch (e: Exception) {
                // The exception is only printed. Tracks and format gathered before the failure are
                // kept and used below.
                e.printStackTrace()
            } finally {
                // Released in finally, so the extractor is freed even when setDataSource or a
                // track read threw.
                extractor.release()
            }

            var mime: String
            var durationUs: Long
            var sampleRate: Int
            var channelCount: Int
            val maxInputSize: Int
            // The summary values come from the merged platform format, with "" and 0 when a key is
            // absent. maxInputSize is read only here and decides below whether this description is
            // kept.
            if (format != null) {
                mime = format.getString("mime", "")
                durationUs = format.getLong("durationUs", 0L)
                sampleRate = format.getInteger("sample-rate", 0)
                channelCount = format.getInteger("channel-count", 0)
                maxInputSize = format.getInteger("max-input-size", 0)
                try {
                    format.getInteger("bitrate", 0)
                } catch (e: Exception) {
                }
            } else {
                // No platform audio: every value starts empty or zero, to be filled by the
                // ExtractorAdapter description or, for channels, rate and duration, by the ffmpeg
                // pass.
                mime = ""
                channelCount = 0
                maxInputSize = 0
                durationUs = 0L
                sampleRate = 0
            }

            // Second pass: the ExoPlayer based extractor decides which audio description is used.
            val exoExtractor = ExtractorAdapter()
            // Stays 0 unless the ExtractorAdapter description is chosen below.
            var pcmEncoding = 0
            var videoType = audioType
            try {
                // Same uri as the platform pass, so both passes describe the same file.
                exoExtractor.setDataSource(context, uri, null)
                val trackCount = exoExtractor.getTrackCount()
                var exoFormat: MediaFormat? = null
                for (i in 0 until trackCount) {
                    val trackFormat = exoExtractor.getTrackFormat(i)
                    val trackMime = trackFormat.getString("mime") ?: continue
                    // Video is probed here only when the platform pass saw none, so a file with
                    // video recognised by both passes is not probed twice.
                    if (!hasVideo && AudioFormatter.isVideo(trackMime)) {
                        if (trackFormat.getLong("durationUs", 0L) == 0L) {
                            exoExtractor.getExactDurationMs(null)
                        }
                        trackFormat.getInteger("width", 0)
                        trackFormat.getInteger("height", 0)
                        // Failures of this extractor are swallowed by the empty catch, leaving
                        // bitrate 0 and triggering the retriever fallback below.
                        val ffmpegExtractor = FallbackExtractor(1)
                        try {
                            ffmpegExtractor.setDataSource(context, uri, null)
                            val videoFormat = ffmpegExtractor.getTrackFormat(-1)
                            bitrate = videoFormat.getInteger("bitrate", 0)
                            videoFormat.getInteger("rotation-degrees", 0)
                        } catch (e: Exception) {
                        } finally {
                            ffmpegExtractor.release()
                        }
                        // The retriever is tried only when FallbackExtractor gave no bitrate,
                        // including the case where it threw.
                        if (bitrate == 0) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(context, Uri.parse(uriString))
                                val bitrateText = retriever.extractMetadata(20)
                                bitrate = if (bitrateText != null) bitrateText.toInt() else 0
                                val rotationText = retriever.extractMetadata(24)
                                if (rotationText != null) {
                                    rotationText.toInt()
                                }
                            } catch (e: Exception) {
                            } finally {
                                retriever.release()
                            }
                        }
                        // From here on hasVideo is true, so later video tracks in this same loop
                        // skip the probe.
                        videoType = ExtractorType.Exoplayer
                        hasVideo = true
                    } else if (AudioFormatter.isAudio(trackMime)) {
                        // Written on the track's format before the fold below, so track-ids are
                        // one-based. Track index 0 gets id 1, index 2 gets id 3.
                        trackFormat.setInteger("track-id", i + 1)
                        val trackChannelCount = trackFormat.getInteger("channel-count", 0)
                        val trackSampleRate = trackFormat.getInteger("sample-rate", 0)
                        val language = trackFormat.getString("language", "")
                        // The pcm encoding is kept per track and, if this description wins,
                        // becomes the asset's pcmEncoding.
                        val trackPcmEncoding = trackFormat.getInteger("exo-pcm-encoding-int", 0)
                        exoTracks.add(
                            AudioTrackInfo(
                                i, trackMime, trackChannelCount, trackSampleRate, language,
                                trackPcmEncoding, ExtractorType.Exoplayer, false
                            )
                        )
                        // Same fold as in the platform pass: the first audio track as is, later
                        // ones merged into it.
                        exoFormat =
                            if (exoFormat != null) AudioFormatter.mergeFormats(exoFormat, trackFormat) else trackFormat
                    }
                }
                // The platform track list is the default choice. This line is reached only when
                // this pass opened the file and walked all its tracks; if it threw earlier,
                // audioTracks keeps its initial empty list.
                audioTracks = nativeTracks
                // When this pass gives no channel count, the platform's count is used and written
                // back into exoFormat, so later reads agree. For example, 0 here and 2 from the
                // platform make both 2.
                var exoChannelCount = if (exoFormat != null) exoFormat.getInteger("channel-count", 0) else 0
                if (exoChannelCount == 0) {
                    if (exoFormat != null) {
                        exoFormat.setInteger("channel-count", channelCount)
                    }
                    exoChannelCount = channelCount
                }
                // Nothing changes when this pass found no audio or neither pass knows the channel
                // count; the platform values and nativeTracks then stand.
                if (exoChannelCount > 0 && exoFormat != null) {
                    val exoPcmEncoding = exoFormat.getInteger("exo-pcm-encoding-int", 0)
                    // The platform description is kept only if it has a mime, a max-input-size of
                    // at least 128, and is not "audio/raw" with an encoding other than 2 here. For
                    // example, an empty platform mime (no platform audio) or max-input-size 0
                    // always sends control to the else branch.
                    if (mime.length != 0 && maxInputSize >= 128 && !(mime == "audio/raw" && exoPcmEncoding != 2)) {
                        // The platform description is usable; only take the channel layout from ExoPlayer.
                        val exoSampleRate = exoFormat.getInteger("sample-rate", 0)
                        // Without a positive sample rate from this pass, the platform's channel
                        // count and rate are left untouched.
                        if (exoSampleRate > 0) {
                            channelCount = exoChannelCount
                            sampleRate = exoSampleRate
                            // Only a single platform track is rewritten to match the new channel
                            // count and rate. With two or more tracks the list keeps the
                            // platform's per-track values.
                            if (nativeTracks.size == 1) {
                                val track = nativeTracks[0].copy(
                                    channelCount = exoChannelCount,
                                    sampleRate = exoSampleRate
                                )
                                nativeTracks.clear()
                                nativeTracks.add(track)
                            }
                            audioType = ExtractorType.Native
                        }
                    } else {
                        // This pass's description replaces the mime, duration, rate, channel
                        // count, pcm encoding, extractor type and the whole track list.
                        mime = exoFormat.getString("mime", "")
                        durationUs = exoFormat.getLong("durationUs", 0L)
                        sampleRate = exoFormat.getInteger("sample-rate", 0)
                        channelCount = exoFormat.getInteger("channel-count", 0)
                        exoFormat.getInteger("max-input-size", 0)
                        try {
                            exoFormat.getInteger("bitrate")
                        } catch (e: Exception) {
                        }
                        pcmEncoding = exoPcmEncoding
                        audioType = ExtractorType.Exoplayer
                        audioTracks = exoTracks
                    }
                }
            } catch (e: Exception) {
                // Any failure in this pass is only printed, and whatever was chosen before the
                // throw stays in effect.
                e.printStackTrace()
            } finally {
                // Released in finally on every path, including after an exception.
                exoExtractor.release()
            }

            // Last resort when the platform extractor found no audio: the ffmpeg extractor.
            if (format == null) {
                // A separate FallbackExtractor instance from the video probe above, built with a
                // different constructor argument.
                val ffmpegExtractor = FallbackExtractor(0)
                try {
                    ffmpegExtractor.setDataSource(context, uri, null)
                    val trackCount = ffmpegExtractor.getTrackCount()
                    for (i in 0 until trackCount) {
                        val trackFormat = ffmpegExtractor.getTrackFormat(i)
                        val trackMime = trackFormat.getString("mime", "")
                        // Accepts mimes starting with "audio/" (case-sensitive) except
                        // "audio/unknown".
                        if (trackMime.startsWith("audio/", false) && trackMime != "audio/unknown") {
                            // These three values are overwritten for every audio track read here,
                            // even one the check below rejects. So the last audio track's values
                            // reach the asset.
                            channelCount = trackFormat.getInteger("channel-count", 0)
                            sampleRate = trackFormat.getInteger("sample-rate", 0)
                            durationUs = trackFormat.getLong("durationUs", 0L)
                            // A track is listed only with a positive duration, channel count and
                            // sample rate.
                            if (durationUs > 0L && channelCount > 0 && sampleRate > 0) {
                                trackFormat.setInteger("track-id", i + 1)
                                val language = trackFormat.getString("language", "")
                                audioTracks.add(
                                    AudioTrackInfo(
                                        i, trackMime, channelCount, sampleRate, language, 0,
                                        ExtractorType.Ffmpeg, false
                                    )
                                )
                            }
                        }
                    }
                    // The extractor type becomes Ffmpeg only if, after seeking to 0 and advancing,
                    // a sample time other than -1 is reported. Otherwise the listed tracks stay
                    // but the type does not change.
                    if (!audioTracks.isEmpty()) {
                        ffmpegExtractor.seekTo(0L, 0)
                        ffmpegExtractor.ffmpegAdvance()
                        if (ffmpegExtractor.getSampleTime() != -1L) {
                            ffmpegExtractor.getTrackFormat(-1)
                            audioType = ExtractorType.Ffmpeg
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    ffmpegExtractor.release()
                }
            }

            // The new clip id is created before any state change and is used for both the state's
            // recorded-clip id and the asset id.
            val id = MediaAsset.generateId()
            // Integer division truncates: 2_345_678 microseconds become 2345 ms before frame
            // alignment.
            val durationMs = durationUs / 1000
            // The clip length is snapped to the project's frame rate through
            // ExportImportPathLabels.alignToFrame, and that aligned value is used for duration,
            // sourceDuration and the filters.
            val duration = ExportImportPathLabels.alignToFrame(viewModel.frameRateType(), durationMs)
            val playHeadPositionSec = project.playHeadPositionSec
            val millis = 1000.0
            // End position = playhead ms + clip duration - recording start ms, each product
            // truncated separately. For example, playhead 10.0 s, duration 5000 and start 4.0 s
            // give 10000 + 5000 - 4000 = 11000 before alignment.
            val recordEnd = (playHeadPositionSec * millis).toLong() + duration -
                ((viewModel.currentState() as ViewState).recordingStartSec * millis).toLong()
            val recordPosition = ExportImportPathLabels.alignToFrame(viewModel.frameRateType(), recordEnd)
            // The recorded-clip fields are set before the project changes, so they are already in
            // the state when applyProject runs.
            viewModel.setState(
                (viewModel.currentState() as ViewState).copy(
                    recordedClipId = id,
                    recordedClipDuration = duration,
                    recordedClipPosition = recordPosition
                )
            )
            // The clip's start time is the current playhead in ms, aligned to the project frame
            // rate.
            val playHeadMs = (project.playHeadPositionSec * millis).toLong()
            val startTime = ExportImportPathLabels.alignToFrame(viewModel.frameRateType(), playHeadMs)
            // outPoint is the already aligned duration passed through alignToFrame once more.
            val outPoint = ExportImportPathLabels.alignToFrame(viewModel.frameRateType(), duration)
            // Four default filters are built, with leading arguments 0 to 3 in the same order as
            // the list below: configuration, volume, pan, graphic EQ. Pan is built with 50 and 50
            // and the EQ bands come from DefaultAudioFilters.
            val configuration = AudioFilter.Configuration(
                0, true, false, false, 1, ChannelsType.Stereo, DuckingType.Master
            )
            val volume = AudioFilter.Volume(1, true, true, false, VolumeAudioType.Volume, 0.0F)
            val pan = AudioFilter.Pan(2, true, false, false, PanAudioType.Pan, 50, 50)
            val eqBands = DefaultAudioFilters.graphicEqBands
            val graphicEq = AudioFilter.GraphicEQ(3, true, false, false, GraphicEQAudioType.GraphicEQ, eqBands)
            // Each filter asset spans the whole clip and uses the same effect for start and end.
            // Each one then goes through getRecalculatedEffectAsset with the project frame rate
            // and 1.0F.
            val filterAssets = listOf(
                AudioFilterAsset(
                    false, startTime = 0L, endTime = 0L, offset = 0L, duration = duration,
                    startEffect = configuration, endEffect = configuration
                ).getRecalculatedEffectAsset(viewModel.currentProject().frameRateType.frameRate, 1.0F),
                AudioFilterAsset(
                    false, startTime = 0L, endTime = 0L, offset = 0L, duration = duration,
                    startEffect = volume, endEffect = volume
                ).getRecalculatedEffectAsset(viewModel.currentProject().frameRateType.frameRate, 1.0F),
                AudioFilterAsset(
                    false, startTime = 0L, endTime = 0L, offset = 0L, duration = duration,
                    startEffect = pan, endEffect = pan
                ).getRecalculatedEffectAsset(viewModel.currentProject().frameRateType.frameRate, 1.0F),
                AudioFilterAsset(
                    false, startTime = 0L, endTime = 0L, offset = 0L, duration = duration,
                    startEffect = graphicEq, endEffect = graphicEq
                ).getRecalculatedEffectAsset(viewModel.currentProject().frameRateType.frameRate, 1.0F)
            )
            // All four filters go into one Effect.Audio, the clip's only effect.
            val effects = listOf(Effect.Audio(filterAssets))
            // The clip's display name comes from the voiceover_default_name string resource
            // through the view model's StringResolver.
            val name = (viewModel.stringResolver as StringResolver).getString(R.string.voiceover_default_name)
            val path = file.path
            val trackMapper = viewModel.audioTrackMapper
            // Each probed track is copied field by field into a domain AudioTrackItem; only the
            // extractor type goes through the mapper. An empty audioTracks gives an asset with no
            // track items.
            val trackItems = audioTracks.map { track ->
                AudioTrackItem(
                    track.index,
                    track.mime,
                    track.channelCount,
                    track.sampleRate,
                    track.language,
                    track.pcmEncoding,
                    trackMapper.extractorTypeMapper.toDomain(track.extractorType),
                    track.isDefault
                )
            }
            // The asset's extractor type is whichever audioType the three passes left, mapped to
            // the domain type.
            val extractorType = viewModel.extractorTypeMapper.toDomain(audioType)
            val filePath = file.path
            // The creation time comes from CoroutineUtils.fileCreationTime on the same path that
            // is stored as path.
            val creationTime = CoroutineUtils.fileCreationTime(filePath)
            // File.length returns 0 when the file is absent, so a missing recording gives a
            // fileSize of 0 rather than an exception.
            val length = file.length()
            // isAudioOnly and isVoiceover are always true here, and the clip starts with no
            // keyframes.
            val audio = MediaAsset.Audio(
                id = id,
                name = name,
                duration = duration,
                outPoint = outPoint,
                startTime = startTime,
                sourceDuration = duration,
                isAudioOnly = true,
                effects = effects,
                sampleRate = sampleRate,
                channelCount = channelCount,
                audioTracks = trackItems,
                pcmEncoding = pcmEncoding,
                isPlaceholder = false,
                extractorType = extractorType,
                uri = uriString,
                dateCreated = creationTime,
                path = path,
                mimeType = mime,
                fileSize = length,
                keyframes = emptyList(),
                isVoiceover = true
            )
            // The project frame rate is set on the asset before it is added, so the clip joins the
            // project already carrying it.
            audio.setProjectFrameRate(viewModel.currentProject().frameRateType)
            // addAudioClip, normalize and the track-level step all run on the value returned by
            // deepCopy, and that value is what applyProject receives.
            val projectCopy = project.deepCopy()
            projectCopy.addAudioClip(audio)
            // Order matters: the clip is added first, then the project is normalized, then track
            // levels are recomputed, and only then is the result applied.
            projectCopy.normalize()
            (viewModel.trackEditor as TrackEditor2).update(projectCopy)
            // The true flag and the "StoryLineViewModel::addAudioRecordClip" label are handed to
            // applyProject together with the edited copy.
            viewModel.applyProject(projectCopy, true, "StoryLineViewModel::addAudioRecordClip")
            // The state is read again after applyProject, so the final copy keeps whatever
            // applyProject changed.
            val state = viewModel.currentState() as ViewState
            val ready = PlaybackState.Ready
            // The last step marks the recording as Recorded with playback Ready.
            viewModel.setState(state.copy(recordingState = RecordingState.Recorded, playbackState = ready))
        }
    }

    /**
     * Tag 5 builds the view model through a ViewModelFragment's factory (the fragment that
     * creates tag 5). Every other tag that reaches here (6) uses a BaseScreenFragment's factory.
     * payload must be the view model Class.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName(name = "getViewModel")
    fun getViewModel(): StateViewModel<*> {
        // A single ViewModelProvider.get per call; for the same store and class the provider
        // returns the instance it already holds.
        val tag = this.tag
        val viewModelClass = payload
        val owner = target
        when (tag) {
            5 -> {
                val fragment = owner as app.ui.ViewModelFragment<*, *>
                val factory = fragment.getViewModelFactory()
                // The activity's store, as the player pane and the clip editor take the same view model (activityViewModels).
                return ViewModelProvider(fragment.requireActivity(), factory).get(viewModelClass as Class<StateViewModel<*>>)
            }
            else -> {
                // The fragment's own store is used here, so the view model lives only as long as
                // that fragment, unlike tag 5's activity-scoped one.
                val fragment = owner as BaseScreenFragment<*, *>
                val factory = fragment.viewModelFactory
                return ViewModelProvider(fragment, factory).get(viewModelClass as Class<StateViewModel<*>>)
            }
        }
    }

    /**
     * Tag 0 names the store from payload.fileName. Any other tag appends ".preferences_pb" to the
     * delegate name.
     */
    @JvmName(name = "getDataStoreFile")
    fun getDataStoreFile(): File {
        // Tags 0 and 1 both arrive here from invoke. Any other tag taking this path also gets the
        // preferences branch.
        val tag = this.tag
        if (tag == 0) {
            val context = target as Context
            val storeName = payload as ExportCompleted
            // Context.dataStoreFile resolves the name under the app's files directory in the
            // datastore folder, so the file name alone decides which store is meant.
            return context.dataStoreFile(storeName.fileName)
        } else {
            val context = target as Context
            val delegate = payload as ContinuationState
            // For example, a delegate named "settings" gives the file "settings.preferences_pb".
            return context.dataStoreFile(delegate.name.plus(".preferences_pb"))
        }
    }

    /**
     * Runs the side-effect tags. invoke sends 2 to 4, 7 to 11 and 13 to 22 here; tag 22, and any
     * tag without its own branch, falls into the last branch, which handles the tuning popup.
     * Every branch returns nothing, and tag 20 hands all its work to importRecordedAudio.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchAction() {
        val tag = this.tag
        val payload = payload
        val target = target
        when (tag) {
            // Tag 2 calls the target callback with 100 before resuming the continuation with
            // SingletonHolder.INSTANCE_B, so the callback has run by the time the suspended caller
            // continues.
            2 -> {
                (target as Function1<Int, *>).invoke(100)
                (payload as Continuation<Any?>).resumeWith(Result.success(SingletonHolder.INSTANCE_B))
            }
            // Tag 3 reads the repository's lazy ConnectivityManager, which creates it if it was
            // not created yet, and unregisters the payload callback from it.
            3 -> {
                ((target as NetworkStatusRepo).connectivityManagerLazy.value as ConnectivityManager)
                    .unregisterNetworkCallback(payload as NetworkCallbackHolder)
            }
            // Tag 4 hands the coroutine scope and the task from importInitializerTask to R0, along
            // with two nulls and 3.
            4 -> {
                val scope = target as CoroutineScope
                val service = payload as ImportService
                com.google.android.gms.internal.measurement.l3.R0(scope, null, null, importInitializerTask(service), 3)
            }
            // Tag 7 switches the clip editor's tab. Nothing at all happens, not even the
            // player-state update, when the fragment is not added.
            7 -> {
                val fragment = target as GarvaToFragment
                if (fragment.isAdded) {
                    val type = payload as GarvaToType
                    // The speed tab's fragment and back-stack name; the other tabs replace this
                    // below.
                    var fragmentTag = "aj.l"
                    when (type) {
                        // SortFrameRate and Nothing first remove every named back-stack entry
                        // above the player. Unnamed entries are skipped. popBackStack is
                        // asynchronous, so the loop walks the unchanged stack and queues one
                        // inclusive pop per named entry above PlayerFragment.TAG.
                        GarvaToType.SortFrameRate, GarvaToType.Nothing -> {
                            // Pop everything above the player.
                            var entryIndex = fragment.childFragmentManager.backStackEntryCount - 1
                            while (-1 < entryIndex) {
                                val name = fragment.childFragmentManager.getBackStackEntryAt(entryIndex).name
                                if (name != null) {
                                    // The player entry ends the walk, so it and anything below it
                                    // stay on the stack.
                                    if (name == PlayerFragment.TAG) {
                                        break
                                    }
                                    fragment.childFragmentManager.popBackStack(
                                        name,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                }
                                entryIndex--
                            }
                            // Only SortFrameRate then adds the speed screen into R.id.speed under
                            // "aj.l". commitAllowingStateLoss lets the commit go ahead even after
                            // the fragment's state was saved.
                            if (type == GarvaToType.SortFrameRate) {
                                val speedFragment = SpeedFragment()
                                fragment.childFragmentManager.beginTransaction()
                                    .replace(R.id.speed, speedFragment, "aj.l")
                                    .addToBackStack("aj.l")
                                    .commitAllowingStateLoss()
                            }
                        }
                        else -> {
                            // Any tab type other than the ones listed throws IllegalStateException
                            // before anything is popped.
                            when (type) {
                                GarvaToType.VeldaDex -> fragmentTag = VeldaDexFragment.TAG_FRAME_FIT
                                GarvaToType.SortFrameRate -> {
                                    // the speed tab keeps the default tag
                                }
                                GarvaToType.TitleSettings -> fragmentTag = "TitleSettingsFragment"
                                GarvaToType.AudioEffects -> fragmentTag = AudioFiltersFragment.TAG_AUDIO_FILTERS
                                GarvaToType.VideoEffects -> fragmentTag = VideoFiltersFragment.TAG_VIDEO_FILTERS
                                else -> throw IllegalStateException("Such GarvaToFragment tab not implemented")
                            }
                            // Pop entries above the player until the requested tab is found.
                            var entryIndex = fragment.childFragmentManager.backStackEntryCount - 1
                            // True only when the requested tab's own entry sits above the player,
                            // so it can be kept instead of recreated.
                            var isTabShown: Boolean
                            while (true) {
                                // Reaching the bottom of the stack without meeting the player or
                                // the tab means the tab is not shown; an empty stack also ends
                                // here.
                                if (-1 >= entryIndex) {
                                    isTabShown = false
                                    break
                                }
                                val name = fragment.childFragmentManager.getBackStackEntryAt(entryIndex).name
                                if (name != null) {
                                    // For example, with the stack [player, audio filters], asking
                                    // for AudioEffects pops nothing and finds the tab. Asking for
                                    // VideoEffects pops the audio filters entry, reaches the
                                    // player and reports false.
                                    if (name == PlayerFragment.TAG || name == fragmentTag) {
                                        isTabShown = name == fragmentTag
                                        break
                                    }
                                    fragment.childFragmentManager.popBackStack(
                                        name,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                }
                                entryIndex--
                            }
                            // A new tab fragment is placed in R.id.filters, with its tag as both
                            // fragment tag and back-stack name, which is the name the walk above
                            // looks for on the next switch.
                            if (!isTabShown) {
                                when (type) {
                                    GarvaToType.VeldaDex -> {
                                        val veldaDexFragment = VeldaDexFragment()
                                        val transaction = fragment.childFragmentManager.beginTransaction()
                                        val veldaDexTag = VeldaDexFragment.TAG_FRAME_FIT
                                        transaction.replace(R.id.filters, veldaDexFragment, veldaDexTag)
                                        transaction.addToBackStack(veldaDexTag)
                                        transaction.commitAllowingStateLoss()
                                    }
                                    GarvaToType.TitleSettings -> {
                                        val titleSettingsFragment = TitleSettingsFragment()
                                        val transaction = fragment.childFragmentManager.beginTransaction()
                                        transaction.replace(R.id.filters, titleSettingsFragment, "TitleSettingsFragment")
                                        transaction.addToBackStack("TitleSettingsFragment")
                                        transaction.commitAllowingStateLoss()
                                    }
                                    GarvaToType.AudioEffects -> {
                                        val audioFiltersFragment = AudioFiltersFragment()
                                        val transaction = fragment.childFragmentManager.beginTransaction()
                                        val audioFiltersTag = AudioFiltersFragment.TAG_AUDIO_FILTERS
                                        transaction.replace(R.id.filters, audioFiltersFragment, audioFiltersTag)
                                        transaction.addToBackStack(audioFiltersTag)
                                        transaction.commitAllowingStateLoss()
                                    }
                                    GarvaToType.VideoEffects -> {
                                        val videoFiltersFragment = VideoFiltersFragment()
                                        val transaction = fragment.childFragmentManager.beginTransaction()
                                        val videoFiltersTag = VideoFiltersFragment.TAG_VIDEO_FILTERS
                                        transaction.replace(R.id.filters, videoFiltersFragment, videoFiltersTag)
                                        transaction.addToBackStack(videoFiltersTag)
                                        transaction.commitAllowingStateLoss()
                                    }
                                    else -> throw IllegalStateException("Such GarvaToFragment tab not implemented")
                                }
                            }
                        }
                    }
                    // The new type is written into the player state before onGarvaToChanged, so
                    // the overlay update sees the new tab.
                    val playerViewModel = fragment.playerViewModel()
                    playerViewModel.setState(
                        (playerViewModel.currentState() as PlayerViewState).copy(garvaToType = type)
                    )
                    playerViewModel.onGarvaToChanged()
                    val stateHolder = fragment.playerViewModel()
                    // The audio-levels listener of the selected clip is cleared for every tab.
                    // This is skipped when the player state has no playback engine.
                    val clipId = fragment.playerViewModel().selectedClipId()
                    val playbackEngine = (stateHolder.currentState() as PlayerViewState).playbackEngine
                    if (playbackEngine != null) {
                        val command = SetAssetAudioLevelsListener(clipId, null)
                        playbackEngine.commands.dispatch(command)
                    }
                    val defaultScale = 1.0F
                    when (type) {
                        // Frame fit places the guideline at filters_divider_percent. In portrait
                        // the player ends at the guideline; in landscape it ends at the editor
                        // layout.
                        GarvaToType.VeldaDex -> {
                            fragment.resetTrackButtons()
                            val value = TypedValue()
                            // getValue with resolveRefs true resolves the dimension reference, so
                            // value.float is the fraction itself.
                            fragment.resources.getValue(R.dimen.filters_divider_percent, value, true)
                            (fragment.viewBinding!! as FragmentClipEditorBinding).guideline
                                .setGuidelinePercent(value.float)
                            if (fragment.resources.getBoolean(R.bool.is_portrait_orientation)) {
                                val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                                val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.bottomToTop =
                                    (fragment.viewBinding!! as FragmentClipEditorBinding).guideline.id
                                layPlayer.layoutParams = layoutParams
                            } else {
                                val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                                val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.bottomToTop =
                                    (fragment.viewBinding!! as FragmentClipEditorBinding).layEditor.id
                                layPlayer.layoutParams = layoutParams
                            }
                        }
                        // The speed tab moves the guideline to 1.0, the bottom edge, and makes the
                        // player end at the speed layout.
                        GarvaToType.SortFrameRate -> {
                            fragment.resetTrackButtons()
                            (fragment.viewBinding!! as FragmentClipEditorBinding).guideline.setGuidelinePercent(1.0F)
                            val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                            val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.bottomToTop = (fragment.viewBinding!! as FragmentClipEditorBinding).laySpeed.id
                            layPlayer.layoutParams = layoutParams
                        }
                        // Title settings use the same split as frame fit: divider percent,
                        // guideline in portrait, editor layout in landscape.
                        GarvaToType.TitleSettings -> {
                            fragment.resetTrackButtons()
                            val value = TypedValue()
                            fragment.resources.getValue(R.dimen.filters_divider_percent, value, true)
                            (fragment.viewBinding!! as FragmentClipEditorBinding).guideline
                                .setGuidelinePercent(value.float)
                            if (fragment.resources.getBoolean(R.bool.is_portrait_orientation)) {
                                val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                                val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.bottomToTop =
                                    (fragment.viewBinding!! as FragmentClipEditorBinding).guideline.id
                                layPlayer.layoutParams = layoutParams
                            } else {
                                val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                                val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.bottomToTop =
                                    (fragment.viewBinding!! as FragmentClipEditorBinding).layEditor.id
                                layPlayer.layoutParams = layoutParams
                            }
                        }
                        // The audio tab does not call resetTrackButtons. For an audio clip it
                        // hides the video solo/hide buttons and shows the audio ones; for any
                        // other clip the buttons stay as they were.
                        GarvaToType.AudioEffects -> {
                            if (((fragment.obtainViewModel() as GarvaToViewModel).currentState() as GarvaToState)
                                    .isAudioClip
                            ) {
                                val btnVideoSolo = (fragment.viewBinding!! as FragmentClipEditorBinding).btnVideoSolo
                                btnVideoSolo.visibility = View.GONE
                                val btnVideoHide = (fragment.viewBinding!! as FragmentClipEditorBinding).btnVideoHide
                                btnVideoHide.visibility = View.GONE
                                val btnAudioSolo = (fragment.viewBinding!! as FragmentClipEditorBinding).btnAudioSolo
                                btnAudioSolo.visibility = View.VISIBLE
                                val btnAudioHide = (fragment.viewBinding!! as FragmentClipEditorBinding).btnAudioHide
                                btnAudioHide.visibility = View.VISIBLE
                            }
                            // The audio tab's oscillogram step runs before the split, which then
                            // follows the same portrait and landscape rules as frame fit.
                            fragment.applyAudioEditorLayout()
                            val value = TypedValue()
                            fragment.resources.getValue(R.dimen.filters_divider_percent, value, true)
                            (fragment.viewBinding!! as FragmentClipEditorBinding).guideline
                                .setGuidelinePercent(value.float)
                            if (fragment.resources.getBoolean(R.bool.is_portrait_orientation)) {
                                val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                                val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.bottomToTop =
                                    (fragment.viewBinding!! as FragmentClipEditorBinding).guideline.id
                                layPlayer.layoutParams = layoutParams
                            } else {
                                val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                                val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.bottomToTop =
                                    (fragment.viewBinding!! as FragmentClipEditorBinding).layEditor.id
                                layPlayer.layoutParams = layoutParams
                            }
                        }
                        // Video effects reset the track buttons and use the same divider split as
                        // frame fit.
                        GarvaToType.VideoEffects -> {
                            fragment.resetTrackButtons()
                            val value = TypedValue()
                            fragment.resources.getValue(R.dimen.filters_divider_percent, value, true)
                            (fragment.viewBinding!! as FragmentClipEditorBinding).guideline
                                .setGuidelinePercent(value.float)
                            if (fragment.resources.getBoolean(R.bool.is_portrait_orientation)) {
                                val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                                val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.bottomToTop =
                                    (fragment.viewBinding!! as FragmentClipEditorBinding).guideline.id
                                layPlayer.layoutParams = layoutParams
                            } else {
                                val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                                val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.bottomToTop =
                                    (fragment.viewBinding!! as FragmentClipEditorBinding).layEditor.id
                                layPlayer.layoutParams = layoutParams
                            }
                        }
                        // No tab: the guideline goes to the bottom edge and the player ends at the
                        // editor layout.
                        GarvaToType.Nothing -> {
                            fragment.resetTrackButtons()
                            (fragment.viewBinding!! as FragmentClipEditorBinding).guideline.setGuidelinePercent(1.0F)
                            val layPlayer = (fragment.viewBinding!! as FragmentClipEditorBinding).layPlayer
                            val layoutParams = layPlayer.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.bottomToTop =
                                (fragment.viewBinding!! as FragmentClipEditorBinding).layEditor.id
                            layPlayer.layoutParams = layoutParams
                        }
                        else -> {
                        }
                    }
                    // The scale is applied after the layout for every tab, including Nothing.
                    fragment.playerViewModel()
                        .setPlayerScale(if (type == GarvaToType.VeldaDex) 0.85F else defaultScale)
                }
                return
            }
            // Tag 8 removes the payload's audio filter from the selected clip and picks which
            // filter to select next.
            8 -> {
                val viewModel = (target as AudioFiltersFragment).obtainViewModel() as AudioFiltersViewModel
                val audioFilter = (payload as AudioFilterSettingsModel).audioFilter
                // Filters are matched by their Java class, not by identity, so each filter class
                // is treated as appearing once in the list.
                val model = viewModel.filterModels().firstOrNull { it.audioFilter.javaClass == audioFilter.javaClass }
                val models: List<AudioFilterSettingsModel?> = viewModel.filterModels()
                // A filter class not present in the models gives -1 and returns without any
                // change.
                val position = models.indexOf(model)
                if (position != -1) {
                    val size = viewModel.filterModels().size
                    // Index of the filter to select once this one is gone.
                    val selectIndex = Ref.IntRef()
                    selectIndex.element = -1
                    // With more than one filter, removing the last one selects the one before it;
                    // otherwise the same position is selected, which holds the next filter once
                    // the list shrinks. For example, with four filters, removing position 3
                    // selects 2 and removing position 1 selects 1; with a single filter nothing is
                    // selected.
                    if (size > 1) {
                        selectIndex.element =
                            if (position == viewModel.filterModels().size - 1) position - 1 else position
                    }
                    val mediaAsset = viewModel.selectedMediaAsset()
                    // The assets are those of the selected media asset, and the removed one is
                    // found by the class of its start effect.
                    var filterAssets = viewModel.filterHelper.audioFilterAssets(mediaAsset)
                    val removedAsset = filterAssets.firstOrNull { it.startEffect.javaClass == audioFilter.javaClass }
                    val removedNumber = removedAsset?.startEffect?.number
                    // The filters after the removed one move down by one. For example, numbers 0,
                    // 1, 2, 3 with 1 removed become 0, 1, 2. When no asset has that class, the
                    // list is passed on unchanged.
                    if (removedNumber != null) {
                        filterAssets = filterAssets
                            .filter { it.startEffect.javaClass != audioFilter.javaClass }
                            .map { asset ->
                                if (asset.startEffect.number > removedNumber) {
                                    val number = asset.startEffect.number - 1
                                    AudioFilterAsset.cast(
                                        asset.copy(
                                            startEffect = asset.startEffect.copy(number = number),
                                            endEffect = asset.endEffect.copy(number = number)
                                        )
                                    )
                                } else {
                                    asset
                                }
                            }
                    }
                    // The assets are stored before the models are refreshed, so the refresh sees
                    // the renumbered list.
                    viewModel.updateFilterAssets(filterAssets)
                    viewModel.refreshFilters()
                    // When a filter is to be selected, DeselectAudioFilterJob receives the view
                    // model and the IntRef object itself and goes to R0 with the view model's
                    // coroutine scope; applyChanges is not called on this path.
                    if (selectIndex.element != -1) {
                        val job = DeselectAudioFilterJob(viewModel, selectIndex, null)
                        com.google.android.gms.internal.measurement.l3.R0(viewModel.coroutineScope, null, null, job, 3)
                        return
                    }
                    // With no filter left to select, the change is applied at once under the
                    // "AudioFiltersViewModel::deselectAudioFilter" label.
                    viewModel.applyChanges("AudioFiltersViewModel::deselectAudioFilter")
                    return
                }
                return
            }
            // Tag 9 opens the preset name editor of the audio filters with the
            // audio_filters__new_preset_name_text string as the starting name; the text comes from
            // the SavePresetWindow's resources.
            9 -> {
                val viewModel = (target as AudioFiltersFragment).obtainViewModel() as AudioFiltersViewModel
                val presetName = (payload as SavePresetWindow).resources
                    .getString(R.string.audio_filters__new_preset_name_text)
                viewModel.openPresetNameEditor(ClosedNameEditState(0, presetName))
            }
            // Tag 10 does the same for the VeldaDex screen, with the same audio_filters string.
            10 -> {
                val viewModel = (target as VeldaDexFragment).obtainViewModel() as VeldaDexViewModel
                val presetName = (payload as SavePresetWindow).resources
                    .getString(R.string.audio_filters__new_preset_name_text)
                viewModel.openPresetNameEditor(ClosedNameEditState(0, presetName))
            }
            // Tag 11 resets reverseProgress to 0 and sets shouldRestorePlayback before resuming
            // the continuation, so the resumed caller already sees the reset state.
            11 -> {
                val viewModel = target as ProcessingViewModel
                viewModel.setState(ProcessingViewModel.getViewState(viewModel).copy(reverseProgress = 0, shouldRestorePlayback = true))
                (payload as Continuation<Unit>).resumeWith(Result.success(Unit))
            }
            // Tag 13 opens the title editor's preset name editor, starting from the
            // user_presets__new_preset_name_text string.
            13 -> {
                val viewModel = (target as TitleSettingsFragment).obtainViewModel() as TitleEditorViewModel
                val presetName = (payload as SavePresetWindow).resources
                    .getString(R.string.user_presets__new_preset_name_text)
                viewModel.openPresetNameEditor(ClosedNameEditState(0, presetName))
            }
            // Tag 14 removes a video filter. Unlike tag 8, it returns without change when the
            // matched model is missing, and it picks the next selection from the filter's number
            // rather than from its list position.
            14 -> {
                val viewModel = (target as VideoFiltersFragment).obtainViewModel() as VideoFiltersViewModel
                val videoFilter = (payload as VideoFilterSettingsModel).videoFilter
                val model = viewModel.filterModels().firstOrNull { it.videoFilter.javaClass == videoFilter.javaClass }
                val removedModelNumber = model?.videoFilter?.number
                if (removedModelNumber != null) {
                    val size = viewModel.filterModels().size
                    // Index of the filter to select once this one is gone.
                    val selectIndex = Ref.IntRef()
                    selectIndex.element = -1
                    // With more than one model, a removed number equal to the last index selects
                    // the one before it; otherwise the same number is selected. For example, with
                    // three models, number 2 selects 1 and number 0 selects 0.
                    if (size > 1) {
                        val lastIndex = viewModel.filterModels().size - 1
                        selectIndex.element =
                            if (removedModelNumber == lastIndex) removedModelNumber - 1 else removedModelNumber
                    }
                    val mediaAsset = viewModel.selectedMediaAsset()
                    var filterAssets = viewModel.filterHelper.videoFilterAssets(mediaAsset)
                    val removedAsset = filterAssets.firstOrNull { it.startEffect.javaClass == videoFilter.javaClass }
                    val removedNumber = removedAsset?.startEffect?.number
                    // Renumbering goes through filterHelper.withNumber: each asset numbered above
                    // the removed one gets its number minus one, and a missing asset leaves the
                    // list unchanged.
                    if (removedNumber != null) {
                        filterAssets = filterAssets
                            .filter { it.startEffect.javaClass != videoFilter.javaClass }
                            .map { asset ->
                                if (asset.startEffect.number > removedNumber) {
                                    viewModel.filterHelper.withNumber(asset, asset.startEffect.number - 1)
                                } else {
                                    asset
                                }
                            }
                    }
                    viewModel.updateFilterAssets(filterAssets)
                    viewModel.refreshFilters()
                    // As in tag 8, a pending selection hands DeselectVideoFilterJob to R0 and
                    // skips applyChanges here; otherwise the change is applied under the video
                    // label.
                    if (selectIndex.element != -1) {
                        val job = DeselectVideoFilterJob(viewModel, selectIndex, null)
                        com.google.android.gms.internal.measurement.l3.R0(viewModel.coroutineScope, null, null, job, 3)
                        return
                    }
                    viewModel.applyChanges("VideoFiltersViewModel::deselectVideoFilter")
                    return
                }
                return
            }
            // Tag 15 opens the video filters' preset name editor with the user_presets string.
            15 -> {
                val viewModel = (target as VideoFiltersFragment).obtainViewModel() as VideoFiltersViewModel
                val presetName = (payload as SavePresetWindow).resources
                    .getString(R.string.user_presets__new_preset_name_text)
                viewModel.openPresetNameEditor(ClosedNameEditState(0, presetName))
            }
            // Tag 16 moves the preview's amount control to the payload's point and amount, in that
            // order.
            16 -> {
                val fragment = target as PlayerFragment
                val binding = fragment.viewBinding!! as FragmentPreviewBinding
                val params = payload as PointAmountParams
                val point = params.point
                binding.pointControl.setPoint(point)
                val amount = params.amount
                (fragment.viewBinding!! as FragmentPreviewBinding).pointControl.setAmount(amount)
            }
            // Tag 17 sets the radial control's point, then its angle, then its radius from the
            // payload.
            17 -> {
                val fragment = target as PlayerFragment
                val binding = fragment.viewBinding!! as FragmentPreviewBinding
                val params = payload as PointAngleRadiusParams
                val point = params.point
                binding.radialControl.setPoint(point)
                val angle = params.angle
                (fragment.viewBinding!! as FragmentPreviewBinding).radialControl.setAngle(angle)
                val radius = params.radius
                (fragment.viewBinding!! as FragmentPreviewBinding).radialControl.setRadius(radius)
            }
            // Tag 18 drops the payload asset's id from the player's pending ids; an id not in the
            // set leaves it unchanged.
            18 -> {
                (target as PlayerViewModel).pendingAssetIds.remove((payload as MediaAsset).id)
            }
            // Tag 19 cancels the timeline's pending seek before applying the trim.
            19 -> {
                val fragment = target as VideoPreviewFragment
                (fragment.viewBinding!! as GarvaToBinding).timelineView.cancelPendingSeek()
                // A slip trim goes to the slip applier; every other trim mode goes to the plain
                // trim applier, and both act on the preview's current clip.
                if ((payload as TrimView).mode == TrimMode.SlipTrim) {
                    fragment.slipController()
                        .applySlipTrim((fragment.obtainViewModel() as VideoPreviewViewModel).selectedClip())
                } else {
                    fragment.trimController()
                        .applyTrim((fragment.obtainViewModel() as VideoPreviewViewModel).selectedClip())
                }
            }
            20 -> {
                importRecordedAudio()
                return
            }
            // Tag 21 clears the editor selection unless it is already empty or the editor reads as
            // playing, then cancels an active drag of the payload touch listener.
            21 -> {
                val fragment = target as StorylineFragment
                val editorViewModel = fragment.editorViewModel()
                val selection = editorViewModel.selection()
                val emptySelection = EmptySelection.INSTANCE
                if (selection != emptySelection && !(editorViewModel.currentState() as EditorState).isPlaying) {
                    editorViewModel.setState(
                        (editorViewModel.currentState() as EditorState).copy(selection = emptySelection)
                    )
                }
                val touchListener = payload as TrackViewTouchListener
                if (touchListener.isDragging) {
                    touchListener.cancelDrag()
                }
            }
            else -> {
                // Tag 22, and any tag without its own branch, treats target as the tune popup: it
                // calls onTune with the popup's x and y and 1 when optionButton is checked, 2
                // otherwise, then dismisses the popup.
                val popup = target as ExportRequest2
                val isFirstOption = ((payload as PopupTuneBinding).optionButton as RadioButton).isChecked
                popup.onTune.tune(popup.x, popup.y, if (isFirstOption) 1 else 2)
                popup.popupWindow.dismiss()
            }
        }
    }

    /**
     * Entry point for every tag: value-producing tags return their result, side-effect tags return
     * Unit after dispatchAction, and tags 23 onward build reflection objects directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val unit = Unit
        val tag = this.tag
        val payload = payload
        val target = target
        when (tag) {
            // Tags 0 and 1 both return the datastore File; getDataStoreFile tells them apart.
            0 -> return getDataStoreFile()
            1 -> return getDataStoreFile()
            2 -> {
                dispatchAction()
                return unit
            }
            3 -> {
                dispatchAction()
                return unit
            }
            4 -> {
                dispatchAction()
                return unit
            }
            // Tags 5 and 6 both return a view model; getViewModel picks the store.
            5 -> return getViewModel()
            6 -> return getViewModel()
            7, 8, 9, 10, 11 -> {
                dispatchAction()
                return unit
            }
            // Tag 12 returns a new GestureDetector per call, with a GestureCallbackAdapter built
            // from the payload TitleBoxView and 1 as its listener.
            12 -> {
                val context = target as Context
                val titleBoxView = payload as TitleBoxView
                val listener = ui.touch.GestureCallbackAdapter(titleBoxView, 1)
                return GestureDetector(context, listener)
            }
            13, 14, 15, 16, 17, 18, 19, 20, 21, 22 -> {
                dispatchAction()
                return unit
            }
            // Tag 23 resolves one function descriptor in the container by name and JVM signature.
            // "<init>" searches constructors; any other name searches functions with that
            // identifier.
            23 -> {
                val function = target as ReflectedFunction
                val container = function.container
                val name = payload as String
                val signature = function.signature
                val candidates: Iterable<FunctionDeclaration> =
                    if (name == "<init>") {
                        container.constructorDescriptors.toList()
                    } else {
                        container.getFunctions(SimpleName.identifier(name))
                    }
                val matching = ArrayList<FunctionDeclaration>()
                for (candidate in candidates) {
                    // A candidate is kept only when its mapped JVM signature string equals the
                    // function's signature exactly.
                    if (SignatureMapper.mapSignature(candidate).asString() == signature) {
                        matching.add(candidate)
                    }
                }
                // Both zero and several matches throw. The message lists every candidate with that
                // name, not only the matches.
                if (matching.size != 1) {
                    val description = candidates.joinToString(
                        "\n",
                        transform = SharedLambdas.functionDescriptionRenderer as (FunctionDeclaration) -> CharSequence
                    )
                    val message = StringBuilder()
                        .append("Function '").append(name)
                        .append("' (JVM signature: ").append(signature)
                        .append(") not resolved in ")
                        .append(container).append(':')
                        .append(if (description.length == 0) " no members found" else "\n" + description)
                        .toString()
                    throw ReflectionResolutionError(message)
                }
                return matching.single()
            }
            // Tag 24 builds the KTypeProjection list for the type's arguments, in argument order;
            // a type with no arguments gets an empty list.
            24 -> {
                val reflectedType = target as ReflectedType
                val arguments = reflectedType.type.arguments
                val result: Any
                if (arguments.isEmpty()) {
                    result = emptyList<KTypeProjection>()
                } else {
                    // One lazy value is shared by every argument of this call, so the
                    // parameterized type arguments are worked out once for the whole list.
                    // PUBLICATION lets concurrent first readers compute it, but only one result is
                    // kept.
                    val parameterizedTypeArguments =
                        lazy(LazyThreadSafetyMode.PUBLICATION, ReflectedTypeLambda(reflectedType, 0))
                    val computeJavaType = payload as Function0<*>?
                    result = arguments.mapIndexed { argumentIndex, argument ->
                        if (argument.isStarProjection()) {
                            // A star projection becomes KTypeProjection.STAR and gets no KType of
                            // its own.
                            KTypeProjection.STAR
                        } else {
                            val argumentType = argument.type
                            // A Java type lambda is attached only when the payload supplied a Java
                            // type computation; with a null payload the argument types have none.
                            val javaTypeLambda = if (computeJavaType == null) {
                                null
                            } else {
                                ArgumentTypeLambda(reflectedType, argumentIndex, parameterizedTypeArguments)
                            }
                            val argumentKType = ReflectedType(argumentType, javaTypeLambda)
                            // The three variances map one to one: INVARIANT, IN and OUT.
                            when (argument.projectionKind) {
                                ProjectionVariance.INVARIANT -> KTypeProjection(KVariance.INVARIANT, argumentKType)
                                ProjectionVariance.IN_VARIANCE -> KTypeProjection(KVariance.IN, argumentKType)
                                ProjectionVariance.OUT_VARIANCE -> KTypeProjection(KVariance.OUT, argumentKType)
                            }
                        }
                    }
                }
                return result
            }
            // Tag 25 renders an annotation as "@", the canonical class name, then the entries
            // joined by ", " inside parentheses. An empty map gives "@pkg.Ann()".
            25 -> {
                val annotationClass = target as Class<*>
                val values = payload as Map<*, *>
                return buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    // Each entry's text comes from SharedLambdas.annotationArgumentRenderer and is
                    // appended to the same builder.
                    values.entries.joinTo(
                        this, ", ", "(", ")",
                        transform = SharedLambdas.annotationArgumentRenderer as (Map.Entry<*, *>) -> CharSequence
                    )
                }
            }
            // Tag 26 builds a descriptor for an abstract interface named CLONEABLE_NAME, inside
            // the declaration the factory computes for its module, with Any as its only supertype
            // and no source element.
            26 -> {
                val factory = target as BuiltInClassFactory
                val computeContainingDeclaration = factory.computeContainingDeclaration
                val module = factory.moduleDescriptor
                val containingDeclaration = computeContainingDeclaration.invoke(module) as DeclarationNode
                val cloneableName = BuiltInClassFactory.CLONEABLE_NAME
                val modality = DeclarationModality.ABSTRACT
                val kind = DeclarationKind.INTERFACE
                val supertypes = listOf(module.builtIns.anyType)
                val storageManager = payload as StorageHandle
                val declaration = SimpleClassDeclaration(
                    containingDeclaration, cloneableName, modality, kind, supertypes, SourceElement.NO_SOURCE, false, storageManager
                )
                // The member scope is a CloneableScope on the same storage manager, with an empty
                // constructor set and a null primary constructor.
                declaration.initialize(CloneableScope(storageManager, declaration), emptySet(), null)
                return declaration
            }
            // Tag 27 returns a new BuiltInsCustomizer on the built-ins module and the payload
            // storage manager, with settings from SettingsProvider(builtIns, 29).
            27 -> {
                val builtIns = target as PlatformBuiltIns
                val builtInsModule = builtIns.builtInsModule
                val storageManager = payload as StorageHandle
                val settingsProvider = SettingsProvider(builtIns, 29)
                return BuiltInsCustomizer(builtInsModule, storageManager, settingsProvider)
            }
            // Tag 28 returns the defaultType of what G gives for the owner module,
            // CLONEABLE_CLASS_ID and a MissingClasses built on the same storage manager and
            // module.
            28 -> {
                val customizer = target as BuiltInsCustomizer
                val ownerModule = customizer.settings.ownerModuleDescriptor
                val cloneableClassId = BuiltInClassFactory.CLONEABLE_CLASS_ID
                val storageManager = payload as StorageHandle
                val module = customizer.settings.ownerModuleDescriptor
                return com.bumptech.glide.d_2.G(ownerModule, cloneableClassId, MissingClasses(storageManager, module))
                    .defaultType
            }
            else -> {
                // Any later tag builds a new LazyJavaClassDescriptor for the same jClass and
                // containing declaration, with the payload descriptor as its last argument.
                val classDeclaration = target as LazyClassDeclaration
                val outerClass = payload as ClassDeclaration
                // Every component of the class's resolver context is reused except the resolver
                // cache, which is JavaResolverCache.EMPTY in the new context.
                val resolverContext = classDeclaration.c
                val components = resolverContext.components
                // Same components for the nested class context.
                val childComponents = ResolverComponents(
                    components.storageManager,
                    components.finder,
                    components.kotlinClassFinder,
                    components.deserializedDescriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    JavaResolverCache.EMPTY,
                    components.javaPropertyInitializerEvaluator,
                    components.samConversionResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.packagePartProvider,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationTypeQualifierResolver,
                    components.signatureEnhancement,
                    components.javaClassesTracker,
                    components.settings,
                    components.kotlinTypeChecker,
                    components.javaTypeEnhancementState,
                    components.javaModuleResolver,
                    components.syntheticPartsProvider
                )
                // The type parameter resolver and the default type-qualifier delegate are shared
                // with the original context; only the components object is new.
                val typeParameterScope = resolverContext.typeParameterResolver
                val lazyQualifiers = resolverContext.`getDelegateForDefaultTypeQualifiers$descriptors_jvm`()
                val childContext = LazyJavaResolverContext(childComponents, typeParameterScope, lazyQualifiers)
                val containingDeclaration = classDeclaration.containingDeclaration
                val jClass = classDeclaration.jClass
                return LazyClassDeclaration(childContext, containingDeclaration, jClass, outerClass)
            }
        }
    }
}

/** TrackEditor2's level normalization, under the name the voice-over import calls it by (InsertAudioClip does the same step). */
private fun TrackEditor2.update(project: com.pelnodor.luma.domain.entity.Project) = normalizeTrackLevels(project)

/**
 * The recorded clip's id, length and end position (the voice-over review ends there) in the
 * storyline state's own fields.
 */
private fun ViewState.copy(recordedClipId: Int, recordedClipDuration: Long, recordedClipPosition: Long): ViewState =
    copyState(
        audioRecordAssetId = recordedClipId,
        audioRecordAssetDuration = recordedClipDuration,
        voiceOverAbsoluteEndTimeMs = recordedClipPosition
    )

/** The voice-over state (Recorded...) and its playback state in the storyline state's own fields. */
private fun ViewState.copy(recordingState: RecordingState, playbackState: PlaybackState): ViewState =
    copyState(playbackState = recordingState, recorderState = playbackState)

/** The clip editor's selected clip is an audio clip (only then are the audio solo/hide buttons shown). */
private val GarvaToState.isAudioClip: Boolean
    get() = selectedMediaAsset is MediaAsset.Audio

/** The datastore delegates whose file-producing lambdas R8 merged here (tags 0 and 1). */
private typealias ExportCompleted = androidx.datastore.DataStoreSingletonDelegate<*>
/**
 * Tag 1's delegate type; getDataStoreFile adds ".preferences_pb" to its name.
 */
private typealias ContinuationState = androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate

/** The clip editor's player view model, called as a function by the tab switch (tag 7). */
private fun GarvaToFragment.playerViewModel(): PlayerViewModel = playerViewModel

/** The clip editor's default solo/hide buttons (video ones shown, audio ones hidden), as the fragment sets them. */
private fun GarvaToFragment.resetTrackButtons() = updateSoloHideButtons()

/** The selected clip of the player (tag 7's audio-levels listener is set for it). */
private fun PlayerViewModel.selectedClipId(): Int = getSelectedClipId()

/** The state's playback (a VideoPlayer), as tag 7 reads it. */
private val PlayerViewState.playbackEngine: player.VideoPlayer?
    get() = playback

/** PlaybackController.send under the name tag 7 calls it by (GarvaToFragment sends the same command). */
private fun app.player.PlaybackController.dispatch(command: SetAssetAudioLevelsListener) = send(command)

/** The player's render zoom (0.85 for frame fit, 1 otherwise), as PlayerViewModel.setZoomScale applies it. */
private fun PlayerViewModel.setPlayerScale(scale: Float) = setZoomScale(scale)

/** The player's reaction to a new clip-editor tab: the overlay depends on garvaToType (updateOverlayState reads it). */
private fun PlayerViewModel.onGarvaToChanged() = updateOverlayState()

/**
 * The audio tab's own step: the oscillogram window takes the selected clip's levels (tag 7 first clears the
 * listener for every tab; updateOscillogramOwner sets it again for the audio tab).
 */
private fun GarvaToFragment.applyAudioEditorLayout() = updateOscillogramOwner()

/**
 * Where voice-over recording started: the playhead of the project kept from before the recording (previousVoProject).
 * Inferred from the names; no caller shows the field itself.
 */
private val ViewState.recordingStartSec: Double
    get() = previousVoProject?.playHeadPositionSec ?: 0.0

/** Tag 4's launched task: ImportInitializer's step run in the launched coroutine's scope. */
private fun importInitializerTask(service: ImportService): suspend CoroutineScope.() -> Unit =
    { ImportInitializer(service, this).initialize() }

/** Tags 16/17: the preview's point controls (AmountCenterView / AngleRadiusCenterView properties). */
private fun View.setPoint(point: android.graphics.PointF) {
    (this as? com.pelnodor.luma.ui.custom.garvato.center.AmountCenterView)?.point = point
}
/**
 * Like setPoint, this does nothing on a view that is not an AmountCenterView.
 */
private fun View.setAmount(amount: Float) {
    (this as? com.pelnodor.luma.ui.custom.garvato.center.AmountCenterView)?.amount = amount
}
/**
 * Sets the radial control's point property directly; tag 17 calls it before setAngle and
 * setRadius.
 */
private fun com.pelnodor.luma.ui.custom.garvato.angle.AngleRadiusCenterView.setPoint(point: android.graphics.PointF) {
    this.point = point
}
/**
 * Writes the angle property as given, with no range check here.
 */
private fun com.pelnodor.luma.ui.custom.garvato.angle.AngleRadiusCenterView.setAngle(angle: Float) {
    this.angle = angle
}
/**
 * Writes the radius property as given, with no range check here.
 */
private fun com.pelnodor.luma.ui.custom.garvato.angle.AngleRadiusCenterView.setRadius(radius: Float) {
    this.radius = radius
}

// Tag 19 (a trim view released over a clip preview) is built by no caller: its controllers are shown nowhere.
/** Behaviour not shown by any caller: the timeline view holds no pending seek of its own. */
private fun View.cancelPendingSeek() {}
/**
 * Casts the preview view model's state to the editor2 ViewState, so a different state type throws
 * ClassCastException.
 */
private fun VideoPreviewViewModel.selectedClip(): MediaAsset = (currentState() as app.editor2.ViewState).mediaAsset
/**
 * Each call returns a new applier bound to this fragment; it holds no state beyond that reference.
 */
private fun VideoPreviewFragment.slipController(): PreviewTrimApplier = PreviewTrimApplier(this)
private fun VideoPreviewFragment.trimController(): PreviewTrimApplier = PreviewTrimApplier(this)

/** Applies a finished trim to the preview: the preview shows the clip again (behaviour otherwise not shown by any caller). */
private class PreviewTrimApplier(private val fragment: VideoPreviewFragment) {
    // A slip trim always reloads the clip in SlipTrim mode, whatever the fragment's current trim
    // mode.
    fun applySlipTrim(clip: MediaAsset) = fragment.loadAsset(clip, TrimMode.SlipTrim, fragment.clipParts)
    // A plain trim reloads the clip in the fragment's current trim mode, with the same clip parts.
    fun applyTrim(clip: MediaAsset) = fragment.loadAsset(clip, fragment.trimMode, fragment.clipParts)
}

/** Tag 21: the storyline's editor view model and its previewed selection. */
private fun StorylineFragment.editorViewModel(): app.editor3.EditorViewModel = dragViewModel
/**
 * Reads the editor view model's current selection, which tag 21 compares with EmptySelection.
 */
private fun app.editor3.EditorViewModel.selection(): app.editor3.MediaSelection = selection
/**
 * The selection is written to the state's previewState field.
 */
private fun EditorState.copy(selection: app.editor3.MediaSelection): EditorState = copyEditorState(previewState = selection)

/** Behaviour not shown by any caller: the editor state holds no playback flag (the player's state does), so it reads as stopped. */
private val EditorState.isPlaying: Boolean
    get() = false

/** The touch listener's drag flag. */
private val TrackViewTouchListener.isDragging: Boolean
    get() = isDragActive

/** Ends the drag: the listener's flag is cleared (its private finishTouch commits, which a cancel must not). */
private fun TrackViewTouchListener.cancelDrag() {
    // isDragging reads this same flag, so after this call tag 21 no longer sees the drag as
    // active.
    isDragActive = false
}
