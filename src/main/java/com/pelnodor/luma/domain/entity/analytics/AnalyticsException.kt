/*
 * Failure reports for media, playback, thumbnail and export work, each built with the context of
 * the call that failed. Every subclass carries the throwable, its name, the method and the
 * declaring class. Most subclasses also expose a string-to-string params map for an analytics
 * event. That map is built lazily from the subclass's own fields, often on top of a copied
 * projectInfo map supplied by the caller.
 */
package com.pelnodor.luma.domain.entity.analytics

import com.pelnodor.luma.domain.entity.AudioEncoder
import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.domain.entity.toAnalyticsString
import java.io.File

/**
 * Being sealed, every report kind is listed here, so a `when` over AnalyticsException can be
 * exhaustive. Each subclass is a data class, so equals, hashCode, toString and copy use only the
 * primary-constructor values. The lazy params property sits in the class body and is therefore
 * left out of all four.
 */
sealed class AnalyticsException : IAnalyticsException {

    /**
     * Reports a frame-thumbnail failure with the requested frame size, the count and a ready-made
     * track-list string; no project info is attached.
     */
    data class FrameThumbs(
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val frameWidth: Int,
        val frameHeight: Int,
        val count: Int,
        val playerTrackList: String,
    ) : AnalyticsException() {
        /**
         * `by lazy` builds the map on the first read of params and returns that same map on every
         * later read. A copy() gets its own lazy, so it builds a fresh map.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "frame_width" to frameWidth.toString(),
                "frame_height" to frameHeight.toString(),
                "count" to count.toString(),
                "player_track_list" to playerTrackList,
            )
        }
    }

    /**
     * Like FrameThumbs, but for whole-project thumbnails, so it adds the caller's projectInfo plus
     * background colour, duration and frame rate.
     */
    data class ProjectThumbs(
        val projectInfo: Map<String, String>,
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val frameWidth: Int,
        val frameHeight: Int,
        val backgroundColor: String,
        val durationMs: Long,
        val frameRate: Float,
        val playerTrackList: String,
    ) : AnalyticsException() {
        /**
         * projectInfo is copied, so the caller's map is never changed. The fields are added after
         * the copy, so any same-named key in projectInfo, such as "frame_rate", is overwritten by
         * this report's value.
         */
        override val params: Map<String, String> by lazy {
            // toMutableMap returns a new map that keeps the iteration order of projectInfo, and
            // the added keys follow it in the order written.
            projectInfo.toMutableMap().apply {
                putAll(
                    mapOf(
                        "frame_width" to frameWidth.toString(),
                        "frame_height" to frameHeight.toString(),
                        "background_color" to backgroundColor,
                        "duration_ms" to durationMs.toString(),
                        "frame_rate" to frameRate.toString(),
                        "player_track_list" to playerTrackList,
                    )
                )
            }
        }
    }

    /**
     * Reports a failed thumbnail request for video filter presets; both extra values are already
     * strings and go into the map unchanged.
     */
    data class ThumbsRequestData(
        val projectInfo: Map<String, String>,
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val playerVideoFilterPresets: String,
        val videoFilterTab: String,
    ) : AnalyticsException() {
        /**
         * Each put replaces a same-named entry from projectInfo. For example, a projectInfo
         * "video_filter_tab" is replaced by videoFilterTab.
         */
        override val params: Map<String, String> by lazy {
            projectInfo.toMutableMap().apply {
                put("player_video_filter_presets", playerVideoFilterPresets)
                put("video_filter_tab", videoFilterTab)
            }
        }
    }

    /**
     * Reports a failed storyboard request with the requested storyboard dimensions in pixels as
     * ints.
     */
    data class StoryboardRequestData(
        val projectInfo: Map<String, String>,
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val storyboardWidth: Int,
        val storyboardHeight: Int
    ) : AnalyticsException() {
        /**
         * The dimensions are written with Int.toString, so a 1920 by 1080 request yields "1920"
         * and "1080".
         */
        override val params: Map<String, String> by lazy {
            projectInfo.toMutableMap().apply {
                put("storyboard_width", storyboardWidth.toString())
                put("storyboard_height", storyboardHeight.toString())
            }
        }
    }

    /**
     * projectInfo defaults to an empty map, so callers without project context can use named
     * arguments and still get a params map of the five playback keys.
     */
    data class InitPlayback(
        val projectInfo: Map<String, String> = emptyMap(),
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val playerTrackList: String,
        val frameRate: Float,
        val allTracksVolumeFactor: Float,
        val lumaTrackTimePositionMs: Long,
        val isFileNotFoundError: Boolean,
    ) : AnalyticsException() {
        /**
         * The Float and Boolean values use Kotlin's toString, so a frameRate of 30f is written as
         * "30.0" and isFileNotFoundError as "true" or "false".
         */
        override val params: Map<String, String> by lazy {
            projectInfo.toMutableMap().apply {
                put("player_track_list", playerTrackList)
                put("frame_rate", frameRate.toString())
                put("allTrack_volume_state", allTracksVolumeFactor.toString())
                put("luma_track_time_position_ms", lumaTrackTimePositionMs.toString())
                put("is_file_not_found_error", isFileNotFoundError.toString())
            }
        }
    }

    /**
     * Reports a failed addition to playback with nothing beyond the project context.
     */
    data class AddPlayback(
        val projectInfo: Map<String, String>,
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
    ) : AnalyticsException() {
        /**
         * params is a new mutable copy of projectInfo with no extra keys, so later changes to the
         * caller's map do not appear in the report.
         */
        override val params: Map<String, String> by lazy { projectInfo.toMutableMap() }
    }

    /**
     * Reports a failure of the reverse transcoder with only the project context.
     */
    data class ReverseTranscoder(
        val projectInfo: Map<String, String>,
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
    ) : AnalyticsException() {
        /**
         * As with AddPlayback, params is just a copy of projectInfo, taken on first access.
         */
        override val params: Map<String, String> by lazy {
            projectInfo.toMutableMap()
        }
    }

    /**
     * Carries only the four common fields; it does not override params, so its map comes from
     * whatever IAnalyticsException provides.
     */
    data class MediaFetcher(
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
    ) : AnalyticsException()

    /**
     * Reports an audio recorder that failed to initialise, with the recording settings it was
     * given.
     */
    data class AudioRecorderInitialize(
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val sampleRate: Int,
        val channelCount: Int,
        val bitRate: Int,
        val gain: Float,
    ) : AnalyticsException() {
        /**
         * No project info is involved, so params is an immutable four-entry map. The gain is
         * written with Float.toString, so 1.5f becomes "1.5".
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "sample_rate" to sampleRate.toString(),
                "channel_count" to channelCount.toString(),
                "bit_rate" to bitRate.toString(),
                "gain" to gain.toString(),
            )
        }
    }

    /**
     * Reports a failed audio-only export with the encoder settings, the track list, the volume
     * state, the ducking parameters and the target.
     */
    data class ExportAudio(
        val projectInfo: Map<String, String>,
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val sampleRateHz: Int,
        val audioEncoder: AudioEncoder,
        val durationMs: Long,
        val audioBitrate: Int,
        val lumaTrackList: List<LumaTrack>,
        val allTracksVolumeState: AllTracksVolumeState,
        val duckingStartTimeMs: Float,
        val duckingEndTimeMs: Float,
        val duckingAttackTimeMs: Float,
        val duckingReleaseTimeMs: Float,
        val duckingSlaveThreshold: Float,
        val duckingMasterThreshold: Float,
        val duckingIsStartEndTimeMode: Boolean,
        val exportTarget: ExportTarget,
    ) : AnalyticsException() {
        /**
         * The track list is written with toAnalyticsString. The encoder, volume state and export
         * target use their own toString, so the map shows whatever those types print. Every
         * ducking value is written as a Float or Boolean string.
         */
        override val params: Map<String, String> by lazy {
            projectInfo.toMutableMap().apply {
                putAll(
                    mapOf(
                        "audio_encoder" to audioEncoder.toString(),
                        "duration_ms" to durationMs.toString(),
                        "sample_rate_hz" to sampleRateHz.toString(),
                        "audio_bitrate" to audioBitrate.toString(),
                        "luma_track_list" to lumaTrackList.toAnalyticsString(),
                        "allTrack_volume_state" to allTracksVolumeState.toString(),
                        "ducking_start_time_ms" to duckingStartTimeMs.toString(),
                        "ducking_end_time_ms" to duckingEndTimeMs.toString(),
                        "ducking_attack_time_ms" to duckingAttackTimeMs.toString(),
                        "ducking_release_time_ms" to duckingReleaseTimeMs.toString(),
                        "ducking_slave_threshold" to duckingSlaveThreshold.toString(),
                        "ducking_master_threshold" to duckingMasterThreshold.toString(),
                        "ducking_is_start_end_time_mode" to duckingIsStartEndTimeMode.toString(),
                        "export_target" to exportTarget.toString(),
                    )
                )
            }
        }
    }

    /**
     * Reports a failed video export. It covers every field of ExportAudio plus the video flags,
     * dimensions, background colour, video encoder, video bitrate and frame rate.
     */
    data class ExportVideo(
        val projectInfo: Map<String, String>,
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val includeVideo: Boolean,
        val includeAudio: Boolean,
        val width: Int,
        val height: Int,
        val backgroundColor: Int,
        val videoEncoder: VideoEncoder,
        val audioEncoder: AudioEncoder,
        val durationMs: Long,
        val videoBitrate: Int,
        val frameRate: Float,
        val sampleRateHz: Int,
        val audioBitrate: Int,
        val lumaTrackList: List<LumaTrack>,
        val allTracksVolumeState: AllTracksVolumeState,
        val duckingStartTimeMs: Float,
        val duckingEndTimeMs: Float,
        val duckingAttackTimeMs: Float,
        val duckingReleaseTimeMs: Float,
        val duckingSlaveThreshold: Float,
        val duckingMasterThreshold: Float,
        val duckingIsStartEndTimeMode: Boolean,
        val exportTarget: ExportTarget,
    ) : AnalyticsException() {
        /**
         * The 22 keys are added after the projectInfo copy and override any same-named project
         * entry. background_color is the raw Int, so a colour int prints as a signed decimal such
         * as "-16777216" rather than as a hex string.
         */
        override val params: Map<String, String> by lazy {
            projectInfo.toMutableMap().apply {
                putAll(
                    mapOf(
                        "include_video" to includeVideo.toString(),
                        "include_audio" to includeAudio.toString(),
                        "width" to width.toString(),
                        "height" to height.toString(),
                        "background_color" to backgroundColor.toString(),
                        "video_encoder" to videoEncoder.toString(),
                        "audio_encoder" to audioEncoder.toString(),
                        "duration_ms" to durationMs.toString(),
                        "video_bitrate" to videoBitrate.toString(),
                        "frame_rate" to frameRate.toString(),
                        "sample_rate_hz" to sampleRateHz.toString(),
                        "audio_bitrate" to audioBitrate.toString(),
                        "luma_track_list" to lumaTrackList.toAnalyticsString(),
                        "allTrack_volume_state" to allTracksVolumeState.toString(),
                        "ducking_start_time_ms" to duckingStartTimeMs.toString(),
                        "ducking_end_time_ms" to duckingEndTimeMs.toString(),
                        "ducking_attack_time_ms" to duckingAttackTimeMs.toString(),
                        "ducking_release_time_ms" to duckingReleaseTimeMs.toString(),
                        "ducking_slave_threshold" to duckingSlaveThreshold.toString(),
                        "ducking_master_threshold" to duckingMasterThreshold.toString(),
                        "ducking_is_start_end_time_mode" to duckingIsStartEndTimeMode.toString(),
                        "export_target" to exportTarget.toString(),
                    )
                )
            }
        }
    }

    /**
     * Reports a failed trim of one media item, giving its source URI string, the output file and
     * the trim window in milliseconds.
     */
    data class MediaTrimmer(
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val uriString: String,
        val outputFile: File,
        val startPositionMs: Long,
        val endPositionMs: Long,
    ) : AnalyticsException() {
        /**
         * outputFile goes through File.toString, which returns the path the File was created with,
         * relative or absolute as given.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "uri_string" to uriString,
                "output_file" to outputFile.toString(),
                "start_position_ms" to startPositionMs.toString(),
                "end_position_ms" to endPositionMs.toString(),
            )
        }
    }

    /**
     * Reports a failed transcode with the source video's properties and the requested size. The
     * duration is in microseconds, unlike the millisecond fields elsewhere.
     */
    data class MediaTranscoder(
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val width: Int,
        val height: Int,
        val withRescale: Boolean,
        val hasVideo: Boolean,
        val hasAudio: Boolean,
        val videoDurationUs: Long,
        val videoMetadataRotation: Float,
        val videoBitrate: Int,
        val videoFrameRate: Float,
    ) : AnalyticsException() {
        /**
         * videoDurationUs is written unconverted, so a five-second clip appears as "5000000".
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "width" to width.toString(),
                "height" to height.toString(),
                "with_rescale" to withRescale.toString(),
                "has_video" to hasVideo.toString(),
                "has_audio" to hasAudio.toString(),
                "video_duration_us" to videoDurationUs.toString(),
                "video_metadata_rotation" to videoMetadataRotation.toString(),
                "video_bitrate" to videoBitrate.toString(),
                "video_frame_rate" to videoFrameRate.toString(),
            )
        }
    }

    /**
     * The secondary constructor turns an offset and length into a window. For example, offset 2000
     * and duration 3000 give startPositionMs 2000 and endPositionMs 5000, with projectInfo empty.
     */
    data class AudioOscillogram(
        val projectInfo: Map<String, String>,
        override val throwableName: String,
        override val methodUsed: String,
        override val declaringClass: String,
        override val throwable: Throwable,
        val mediaAsset: MediaAsset,
        val startPositionMs: Long,
        val endPositionMs: Long,
        val outputTargetSize: Int,
    ) : AnalyticsException() {
        /** The form the preview's waveform load reports with; it has no project info to add. */
        constructor(
            action: String,
            method: String,
            component: String,
            ex: Throwable,
            asset: MediaAsset,
            offset: Long,
            duration: Long,
            maxItemCount: Int,
        ) : this(emptyMap(), action, method, component, ex, asset, offset, offset + duration, maxItemCount)

        /**
         * The media asset is recorded through its toString. The window bounds and outputTargetSize
         * are written as plain decimals after the projectInfo entries.
         */
        override val params: Map<String, String> by lazy {
            projectInfo.toMutableMap().apply {
                put("media_asset", mediaAsset.toString())
                put("start_position_ms", startPositionMs.toString())
                put("end_position_ms", endPositionMs.toString())
                put("output_target_size", outputTargetSize.toString())
            }
        }
    }

}
