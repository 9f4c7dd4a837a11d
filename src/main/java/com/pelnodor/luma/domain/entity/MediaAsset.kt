/*
 * Models every clip that can sit on the editing timeline as one sealed hierarchy: audio, video,
 * image, title, blank and transition. Raw timing is kept in the orig* fields, and frame-adjusted
 * positions, trims and visible spans are derived from them at the project frame rate. Getters that
 * switch on the subtype give callers one way to read file, remote, size and media details, and
 * return null, empty or neutral values where a subtype lacks them. The effect list is treated as a
 * value that methods replace wholesale: normalizeEffectList fills timing gaps, reverseEffectList
 * mirrors it in time, and the add/remove fake-transition pairs extend or restore the effects of
 * image, title and blank assets around a transition. projectFrameRate must be set before nearly
 * any derived getter or effect method runs, since most of them read it and throw when it is null.
 * Top-level extensions cut effects to the trimmed range and compare two assets to decide whether
 * their displayed state or effects changed.
 */
package com.pelnodor.luma.domain.entity

import com.google.gson.annotations.SerializedName as SerializedKey
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.Serializable
import java.util.UUID
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.CroppingType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.base.shiftBackEffect
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.google.gson.annotations.SerializedName as JsonField
import app.async.AsyncUtils as ExportImportPathLabels
import com.google.gson.annotations.SerializedName as SerializedField
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.AssetSize
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import framerate.adjustForFrameRate
import com.google.gson.annotations.SerializedName as JsonKey
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import extensions.doOnEachCouple
import com.google.gson.annotations.SerializedName as FieldKey
import com.google.gson.annotations.SerializedName as StorageKey
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import kotlin.math.roundToLong
import com.google.gson.annotations.SerializedName as FieldName
import com.google.gson.annotations.SerializedName as SerialKey
import com.google.gson.annotations.SerializedName as PropertyKey
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.google.gson.annotations.SerializedName as FieldTag
import com.pelnodor.luma.domain.entity.filters.audio.types.VolumeAudioType
import app.filters.animation.AudioFilterInterpolator
import app.filters.animation.FilterInterpolator
import app.filters.animation.VeldaDexEffects
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import kotlin.math.roundToInt

/**
 * Base entity class of media assets.
 * @property id - identifier of entity
 * @property colorTag [ColorTag] - color tag of asset
 * @property notes [String] - editor notes on asset
 * @property name - name of asset
 * @property isFileFind - is asset file found
 * @property hasAudio - asset has own audio track
 */
sealed class MediaAsset : Serializable {

    /**
     * Matched by isHaveRelationShipsWithAsset against a transition's id and against the clipId
     * inside ClipAttrs; sealedCopy can substitute a different value.
     */
    abstract val id: Int

    /**
     * Part of the state compared by hasChangeState, so changing it alone marks the asset as
     * changed.
     */
    abstract var colorTag: ColorTag

    abstract var notes: String

    /**
     * Compared by hasChangeState, and also part of Blank's hand-written equals and hashCode.
     */
    abstract var name: String

    abstract val scale: Float

    /**
     * When true, normalizeEffectList makes sure an audio Configuration filter exists.
     * couldNotInsertAssetTo forbids a negative level for a Video that has this set to false.
     */
    abstract var hasAudio: Boolean

    /**
     * Full source length. getReversedEffect mirrors effect times around it, and the default audio
     * Configuration added by normalizeEffectList ends at it rather than at duration.
     */
    abstract var origDuration: Long

    /**
     * Playback length. It is the end bound when default or gap-filling effect assets are built,
     * the divisor in assetSize and the basis of isCanSelected. updateTransitionDuration rewrites
     * it to a whole number of frames.
     */
    abstract var duration: Long

    /**
     * Raw timeline start; startPosition is this value after adjustForFrameRate. canTrimLeft checks
     * whether it is above 0 when the view is not the basis track.
     */
    abstract var origStartPosition: Long

    /**
     * Raw in-point into the source. offset is its frame-adjusted form, and the span that plays is
     * trimPosition minus offset.
     */
    abstract var origOffset: Long

    /**
     * Raw out-point into the source. Together with origOffset it bounds the part that plays, so
     * origActualDuration is this value minus origOffset.
     */
    abstract var origTrimPosition: Long

    /**
     * hasChangeState compares this directly, and compares effects only when both assets are
     * selected.
     */
    abstract var isSelected: Boolean

    abstract var canLinked: Boolean

    /**
     * Compared by hasChangeState, so re-linking counts as a state change.
     */
    abstract var linkToAssetId: Int?

    abstract var linkToFramePosition: Long

    /**
     * Subclasses redeclare this property in their constructors, which gives them a backing field
     * of the same name. The distinct serialized name here means Gson does not find two JSON fields
     * called startTransition in one class hierarchy, which it rejects.
     */
    @SerializedKey("base_startTransition")
    open var startTransition: MediaAsset.Transition? = null

    /**
     * endTransitionDuration reads this transition's clipAAttrs, so this asset is treated as clip A
     * of its end transition. It gets its own serialized name for the same reason as
     * startTransition.
     */
    @SerializedKey("base_endTransition")
    open var endTransition: MediaAsset.Transition? = null

    /**
     * Held as a read-only List. Every method here that edits effects builds a new list and assigns
     * it, so a reader holding the old list sees no change.
     */
    @SerializedKey("base_effectList")
    open var effectList: List<Effect> = emptyList()

    /**
     * Only its id takes part in hasChangeState. sealedCopy copies it for Video and Audio unless a
     * replacement is passed.
     */
    @SerializedKey("base_audioOscillogram")
    open var audioOscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * Every frame-adjusted getter goes through harmonizeFrameRate, which throws when this is null.
     * Assign it before any position, duration or effect is computed.
     */
    abstract var projectFrameRate: FrameRateType?

    /** [projectFrameRate] set by a call, as the recorded-audio import writes it. */
    @JvmName("assignProjectFrameRate")
    fun setProjectFrameRate(frameRate: FrameRateType?) {
        // Kotlin already generates a JVM setter named setProjectFrameRate for the property, so
        // without the JvmName rename this function would clash with it at the JVM level.
        projectFrameRate = frameRate
    }

    /**
     * This is not a constructor parameter of any subclass. So data-class copy(), and therefore
     * sealedCopy, starts the copy with null here, and the subclasses' equals and hashCode ignore
     * it.
     */
    var assetId: String? = null

    /**
     * Audio and Video redeclare this in their constructors, so the separate serialized name avoids
     * two same-named JSON fields, as with startTransition. In the other subclasses it is not a
     * constructor property, so copy() gives the copy a new AudioOscillogram.
     */
    @JsonField("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram = AudioOscillogram()

    /**
     * Mirrors an effect in time within the source. Each timed asset's origin start becomes
     * origDuration minus its old end, and its origin end becomes origDuration minus its old start.
     * Its start and end effects swap, and its timing is recalculated at harmonizeFrameRate and the
     * current speedFactor. Effects of other kinds pass through unchanged. Because
     * harmonizeFrameRate is read, this throws when projectFrameRate is null.
     */
    private fun getReversedEffect(effect: Effect): Effect {
        return when (effect) {
            is Effect.Video -> Effect.Video(effect.assets.map {
                // Example: with origDuration 10000, an asset from 2000 to 5000 going from effect A
                // to B becomes 5000 to 8000 going from B to A. cast turns the recalculated copy
                // back into a VideoFilterAsset.
                VideoFilterAsset.cast(
                    it.copy(
                        originLocalStartTimeMs = this.origDuration - it.originLocalEndTimeMs,
                        originLocalEndTimeMs = this.origDuration - it.originLocalStartTimeMs,
                        startEffect = it.endEffect,
                        endEffect = it.startEffect
                    ).getRecalculatedEffectAsset(harmonizeFrameRate, speedFactor)
                )
            })

            is Effect.Transformation -> Effect.Transformation(effect.globalTransformation,
                effect.assets.map {
                    // The global transformation is kept as it is; only the timed assets are
                    // mirrored.
                    VeldaDexAsset.cast(
                        it.copy(
                            originLocalStartTimeMs = this.origDuration - it.originLocalEndTimeMs,
                            originLocalEndTimeMs = this.origDuration - it.originLocalStartTimeMs,
                            startEffect = it.endEffect,
                            endEffect = it.startEffect
                        ).getRecalculatedEffectAsset(harmonizeFrameRate, speedFactor)
                    )
                })

            is Effect.Audio -> Effect.Audio(effect.assets.map {
                // Audio assets get the same mirroring. reverseEffectList also applies it to each
                // per-track audio effect.
                AudioFilterAsset.cast(
                    it.copy(
                        originLocalStartTimeMs = this.origDuration - it.originLocalEndTimeMs,
                        originLocalEndTimeMs = this.origDuration - it.originLocalStartTimeMs,
                        startEffect = it.endEffect,
                        endEffect = it.startEffect
                    ).getRecalculatedEffectAsset(harmonizeFrameRate, speedFactor)
                )
            })

            else -> effect
        }
    }

    // Adds default cropping and blending assets when the list has none of that kind
    private fun getValidFullList(
        projectFrameRate: Float,
        list: List<VeldaDexAsset>
    ): List<VeldaDexAsset> {
        // Works on a copy, so the caller's list is not modified.
        val fullList = list.toMutableList()
        // Presence is judged only by the class of each asset's startEffect; end effects are not
        // inspected.
        val effectsSet = fullList.map { it.startEffect::class.java }.toSet()

        // A default Cropping is added only when no asset starts with a Cropping effect.
        if (!effectsSet.contains(VeldaDex.Cropping::class.java)) {
            // The constructor values are used as they stand. Start and end effect are the same
            // object, so the asset holds one constant value.
            val start = VeldaDex.Cropping(
                2,
                CroppingType.Cropping,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                false
            )
            // The default asset spans origin time 0 to duration and is recalculated at the given
            // project frame rate and the current speedFactor.
            fullList += VeldaDexAsset(
                false,
                false,
                0L,
                0L,
                0L,
                this.duration,
                start,
                start
            ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
        }

        // Blending gets the same treatment: a default is appended only when no Blending asset
        // exists.
        if (!effectsSet.contains(VeldaDex.Blending::class.java)) {
            // Built from BlendModeType.Normal and the value shown, then used as both start and end
            // effect.
            val blending = VeldaDex.Blending(4, BlendModeType.Normal, 100.0f)
            fullList += VeldaDexAsset(
                false,
                false,
                0L,
                0L,
                0L,
                this.duration,
                blending,
                blending
            ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
        }

        // The result is the input plus at most two defaults, appended after the original assets.
        return fullList
    }

    /**
     * For an infinite asset, appends to each effect type in the transformation and video effects a
     * temporary asset. It continues that type's latest effect value for transitionDuration past
     * the current end. The transformation effect is first completed with default cropping and
     * blending, so those types are extended as well. removeEndFakeTransitionEffects undoes this by
     * dropping such assets that do not start at 0.
     */
    fun addEndFakeTransitionEffects(projectFrameRate: Float, transitionDuration: Long) {
        // Only Image, Title and Blank go further; video, audio and transition assets are left
        // untouched.
        if (!isInfinite) return
        // Only the first Transformation is used. When the list is rebuilt below, all
        // Transformation entries are removed and this single rebuilt one is appended, so the list
        // ends with exactly one Transformation.
        val transformationEffect = effectList.filterIsInstance<Effect.Transformation>()
            .firstOrNull()

        transformationEffect?.let { effect ->
            val effectList = mutableListOf<VeldaDexAsset>()
            // Cropping and Blending defaults are added first, so those types also get a
            // continuation asset.
            val fullList = getValidFullList(projectFrameRate, effect.assets)
            // Assets are grouped by startEffect class, one group per effect type, in first-seen
            // order.
            val assetsByEffectType = fullList.groupBy { it.startEffect::class.java }

            // The latest origin end in each group marks where its continuation starts. The elvis
            // return could only trigger on an empty group, which groupBy never produces.
            assetsByEffectType.forEach { (_, list) ->
                val lastAssetEndTime = list.maxOfOrNull { it.originLocalEndTimeMs } ?: return@forEach

                // Existing assets are kept unchanged, and the continuation is added after them.
                effectList.addAll(list)

                // Temporary asset that keeps the effect going through the end transition
                val lastEffect = list
                    .sortedByDescending { it.originLocalEndTimeMs }
                    .first()
                    .startEffect
                // Example: with transitionDuration 500, a type whose latest asset ends at 4000
                // gets an extra asset from 4000 to 4500. It carries the startEffect of that latest
                // asset as both start and end, so the value stays constant. Its second flag is
                // true, where the regular defaults use false.
                effectList.add(
                    VeldaDexAsset(
                        false,
                        true,
                        0L,
                        0L,
                        lastAssetEndTime,
                        lastAssetEndTime + transitionDuration,
                        lastEffect,
                        lastEffect
                    ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                )
            }

            // Each group adds at least its own assets, and getValidFullList always supplies
            // Cropping and Blending. So this holds whenever a Transformation was found.
            if (effectList.isNotEmpty()) {
                // Inside this block the name effectList means the local list, so the property is
                // reached through this. The rebuilt Transformation goes to the end of the effect
                // list.
                this.effectList =
                    this.effectList.filterNot { it is Effect.Transformation } + effect.copy(
                        globalTransformation = effect.globalTransformation,
                        assets = effectList
                    )
            }
        }

        // Outside the let block, effectList is the property again, which already holds the rebuilt
        // Transformation.
        val videoFilterEffect = effectList.filterIsInstance<Effect.Video>().firstOrNull()
        // Video effects get continuations only for the filter types they already contain; no
        // defaults are added.
        videoFilterEffect?.let { effect ->
            effect.assets?.let { assets ->
                val effectList = mutableListOf<VideoFilterAsset>()
                val assetsByEffectType = assets.groupBy { it.startEffect::class.java }

                // Same per-type loop as for the transformation assets.
                assetsByEffectType.forEach { (_, list) ->
                    val lastAssetEndTime = list.maxOfOrNull { it.originLocalEndTimeMs } ?: return@forEach

                    effectList.addAll(list)

                    val lastEffect = list
                        .sortedByDescending { it.originLocalEndTimeMs }
                        .first()
                        .startEffect
                    // Continuation for each video filter type, from its latest end for
                    // transitionDuration, carrying the startEffect of the asset that ends last.
                    effectList.add(
                        VideoFilterAsset(
                            false,
                            true,
                            0L,
                            0L,
                            lastAssetEndTime,
                            lastAssetEndTime + transitionDuration,
                            lastEffect,
                            lastEffect
                        ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                    )
                }

                if (effectList.isNotEmpty()) {
                    // The single rebuilt Video effect replaces every earlier Video entry and is
                    // appended last.
                    this.effectList =
                        this.effectList.filterNot { it is Effect.Video } + Effect.Video(effectList)
                }
            }
        }
    }

    /**
     * Makes room for a start transition on an infinite asset. For each effect type, a temporary
     * asset from 0 to transitionDuration holds the earliest asset's start value. Every existing
     * asset of that type is moved later by transitionDuration. removeStartFakeTransitionEffects
     * reverses this by removing the temporary assets and shifting the rest back.
     */
    fun addStartFakeTransitionEffects(projectFrameRate: Float, transitionDuration: Long) {
        // Does nothing for Video, Audio and Transition.
        if (!isInfinite) return
        val transformationEffect = effectList.filterIsInstance<Effect.Transformation>()
            .firstOrNull()

        transformationEffect?.let { effect ->
            val effectList = mutableListOf<VeldaDexAsset>()
            // Cropping and Blending defaults are added before shifting, so they too start after
            // the temporary asset.
            val fullList = getValidFullList(projectFrameRate, effect.assets)
            val assetsByEffectType = fullList.groupBy { it.startEffect::class.java }

            // Despite its name, firstAssetStartTime holds the asset with the smallest origin
            // start; its startEffect fills the new gap.
            assetsByEffectType.forEach { (_, list) ->
                val firstAssetStartTime = list.minByOrNull { it.originLocalStartTimeMs }
                    ?: return@forEach

                // Temporary asset covering the start transition, existing assets are shifted after it
                effectList += VeldaDexAsset(
                    false,
                    true,
                    0L,
                    0L,
                    0L,
                    transitionDuration,
                    firstAssetStartTime.startEffect,
                    firstAssetStartTime.startEffect
                ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)

                // Example: transitionDuration 500 moves an asset at 0..4000 to 500..4500, next to
                // a temporary asset at 0..500.
                effectList += list.map {
                    VeldaDexAsset.cast(
                        it.copy(
                            originLocalStartTimeMs = it.originLocalStartTimeMs + transitionDuration,
                            originLocalEndTimeMs = it.originLocalEndTimeMs + transitionDuration
                        ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                    )
                }
            }

            // As in the end variant, this holds whenever a Transformation was found. The rebuilt
            // one replaces all Transformation entries and goes last.
            if (effectList.isNotEmpty()) {
                this.effectList =
                    this.effectList.filterNot { it is Effect.Transformation } + effect.copy(
                        globalTransformation = effect.globalTransformation,
                        assets = effectList
                    )
            }
        }

        // Reads the property, which now holds the rebuilt Transformation.
        val videoFilterEffect = effectList.filterIsInstance<Effect.Video>().firstOrNull()
        videoFilterEffect?.let { effect ->
            effect.assets?.let { assets ->
                val effectList = mutableListOf<VideoFilterAsset>()
                // Video filter types are processed the same way, without defaults.
                val assetsByEffectType = assets.groupBy { it.startEffect::class.java }

                assetsByEffectType.forEach { (_, list) ->
                    val firstAssetStartTime = list.minByOrNull { it.originLocalStartTimeMs }
                        ?: return@forEach

                    // Temporary asset from 0 to transitionDuration with the earliest asset's start
                    // value; its second flag is true.
                    effectList += VideoFilterAsset(
                        false,
                        true,
                        0L,
                        0L,
                        0L,
                        transitionDuration,
                        firstAssetStartTime.startEffect,
                        firstAssetStartTime.startEffect
                    ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)

                    // Every original video asset of this type is shifted by transitionDuration and
                    // recalculated.
                    effectList += list.map {
                        VideoFilterAsset.cast(
                            it.copy(
                                originLocalStartTimeMs = it.originLocalStartTimeMs + transitionDuration,
                                originLocalEndTimeMs = it.originLocalEndTimeMs + transitionDuration
                            ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                        )
                    }
                }

                if (effectList.isNotEmpty()) {
                    // All Video entries are replaced by the single rebuilt one at the end of the
                    // list.
                    this.effectList =
                        this.effectList.filterNot { it is Effect.Video } + Effect.Video(effectList)
                }
            }
        }
    }

    /**
     * Returns how many milliseconds a transition may take while trimming. For a plain trim, or for
     * any image, title or blank asset, it is the trimmed span minus the transition on the opposite
     * end and one frame. When trimming under a bridge transition on a finite clip, it is the
     * unused source beyond the trim point on that side.
     */
    fun avalibaleDurationForTransition(
        project: Project,
        isRightTrim: Boolean,
        trimBridgeTransition: Boolean = false,
    ): Long {
        // Infinite assets have no source limit, so they always use the span-based rule, even with
        // trimBridgeTransition set.
        if (!trimBridgeTransition || isInfinite) {
            val additionalDuration =
                if (isRightTrim) startTransitionDuration else endTransitionDuration
            // Example: actualDuration 4000, a start transition of 500 and a 33 ms frame give 4000
            // − 500 − 33 = 3467 on a right trim.
            return actualDuration - additionalDuration - project.oneFrameDurationMs
        }

        if (isRightTrim) {
            // Right side: the source remaining after the out point. For example, duration 10000
            // and trimPosition 7000 leave 3000.
            return duration - trimPosition
        }

        // Left side: the source available before the in point, which is the frame-adjusted offset.
        return offset
    }

    /**
     * Decides whether the left edge may be dragged; any one of three conditions is enough. The
     * last one, a visible span without transitions longer than one frame, allows the trim even
     * when offset is 0 and the asset starts at 0.
     */
    fun canTrimLeft(isBasisTrackView: Boolean, oneFrameDuration: Long): Boolean {
        // Transitions skip the clip rules below.
        if (isTransition) {
            val transition = this as Transition
            // Both alternatives require clipAAttrs, so the result is true exactly when clipAAttrs
            // is set, that is, for an end or a bridge transition.
            return (transition.clipAAttrs != null && transition.clipBAttrs == null) ||
                    (transition.clipBAttrs != null && transition.clipAAttrs != null)
        }

        // A finite clip needs hidden source before the in point (offset above 0), plus a start
        // above 0 or a basis track view. An infinite asset needs only the start or basis
        // condition, since it has no source limit.
        return (!isInfinite && offset > 0L && (origStartPosition > 0L || isBasisTrackView))
                || (isInfinite && (origStartPosition > 0L || isBasisTrackView))
                || actualDurationWithTransition > oneFrameDuration
    }

    /**
     * Right-edge counterpart of canTrimLeft.
     */
    fun canTrimRight(oneFrameDuration: Long): Boolean {
        if (isTransition) {
            val transition = this as Transition
            // Both alternatives require clipBAttrs, so this is true exactly for start and bridge
            // transitions.
            return (transition.clipAAttrs == null && transition.clipBAttrs != null) ||
                    (transition.clipBAttrs != null && transition.clipAAttrs != null)
        }

        // True when source remains after the out point, for any infinite asset, or when the
        // visible span without transitions exceeds one frame.
        return trimPosition < harmonizedDuration || isInfinite || actualDurationWithTransition > oneFrameDuration
    }

    /**
     * True only for a Video with no audio placed at a negative level; every other combination is
     * allowed.
     */
    fun couldNotInsertAssetTo(level: Int): Boolean {
        return level < 0 && this is Video && !hasAudio
    }

    /**
     * Trimmed span, trimPosition − offset, passed through
     * ExportImportPathLabels.adjustForFrameRate at the harmonized rate. For example, offset 1000
     * and trimPosition 5000 give 4000 before that adjustment.
     */
    val actualDuration: Long
        get() = ExportImportPathLabels.adjustForFrameRate(
            harmonizeFrameRate,
            (trimPosition - offset)
        )

    /**
     * Only Audio and Video return markers; the other subtypes report null.
     */
    open val assetMarkerList: List<AssetMarker>?
        get() = null

    /**
     * Throws NullPointerException when projectFrameRate is null, and every frame-adjusted getter
     * below depends on it.
     */
    val harmonizeFrameRate: Float
        get() = projectFrameRate!!.frameRate

    /**
     * duration passed through adjustForFrameRate; canTrimRight compares trimPosition against it.
     */
    val harmonizedDuration: Long
        get() = adjustForFrameRate(harmonizeFrameRate, duration)

    /**
     * Frame-adjusted origOffset; offsetMicros scales it by 1000.
     */
    val offset: Long
        get() = adjustForFrameRate(harmonizeFrameRate, origOffset)

    /**
     * Frame-adjusted origTrimPosition, the out point used by actualDuration, by the trim checks
     * and by getTrimmedEffects.
     */
    val trimPosition: Long
        get() = adjustForFrameRate(harmonizeFrameRate, origTrimPosition)

    /**
     * Frame-adjusted origStartPosition on the timeline.
     */
    val startPosition: Long
        get() = adjustForFrameRate(harmonizeFrameRate, origStartPosition)

    /**
     * This asset is clip B of its start transition, so the length comes from clipBAttrs. It is 0
     * when there is no transition or no clip B attributes.
     */
    val startTransitionDuration: Long
        get() = startTransition?.clipBAttrs?.transitionDuration ?: 0L

    /**
     * Clip A side of the end transition; 0 when absent.
     */
    val endTransitionDuration: Long
        get() = endTransition?.clipAAttrs?.transitionDuration ?: 0L

    /**
     * Timeline end: startPosition plus actualDuration, adjusted again. Transitions are included
     * here, unlike in viewEndPosition.
     */
    val endPosition: Long
        get() = adjustForFrameRate(harmonizeFrameRate, startPosition + actualDuration)

    /**
     * Raw counterpart of actualDuration, with no frame adjustment.
     */
    val origActualDuration: Long
        get() = origTrimPosition - origOffset

    /**
     * Raw timeline end built from the orig* fields.
     */
    val origEndPosition: Long
        get() = origStartPosition + origActualDuration

    /**
     * Milliseconds to microseconds: an offset of 1500 gives 1500000.
     */
    val offsetMicros: Long
        get() = offset * 1000L

    /**
     * The part of the span not covered by either transition. For example, actualDuration 4000 with
     * transitions of 500 and 300 gives 3200 before adjustment.
     */
    val viewDuration: Long
        get() = adjustForFrameRate(
            harmonizeFrameRate,
            actualDuration - adjustForFrameRate(harmonizeFrameRate, startTransitionDuration) -
                    adjustForFrameRate(harmonizeFrameRate, endTransitionDuration)
        )

    /**
     * Visible start, moved right past the start transition: startPosition 2000 with a 500 start
     * transition gives 2500.
     */
    val viewStartPosition: Long
        get() = adjustForFrameRate(
            harmonizeFrameRate,
            startPosition + adjustForFrameRate(harmonizeFrameRate, startTransitionDuration)
        )

    /**
     * Visible end, moved left by the length of the end transition.
     */
    val viewEndPosition: Long
        get() = adjustForFrameRate(
            harmonizeFrameRate,
            endPosition - adjustForFrameRate(harmonizeFrameRate, endTransitionDuration)
        )

    /**
     * Same quantity as viewDuration, but built from trimPosition − offset directly instead of from
     * actualDuration; the trim checks use it.
     */
    val actualDurationWithTransition: Long
        get() = adjustForFrameRate(
            harmonizeFrameRate,
            trimPosition - offset -
                    adjustForFrameRate(harmonizeFrameRate, startTransitionDuration) -
                    adjustForFrameRate(harmonizeFrameRate, endTransitionDuration)
        )

    /**
     * Local source first. Otherwise it falls back to a remote thumbnail, which is empty unless
     * this is a Video with a ValsaraVideo remote file.
     */
    val clipIconSrc: String
        get() = if (assetSrc.isNotEmpty()) assetSrc else valsaraThumbUrl

    /**
     * Channel count for Video and Audio; 0 for subtypes without audio media.
     */
    val mediaChannelCount: Int
        get() = when (this) {
            is Video -> {
                channelCount
            }

            is Audio -> {
                channelCount
            }

            else -> {
                0
            }
        }

    /**
     * A source frame rate exists only on Video.
     */
    val frameRateOrNull: Float?
        get() = when (this) {
            is Video -> {
                frameRate
            }

            else -> {
                null
            }
        }

    /**
     * Sample rate for Video and Audio, null otherwise.
     */
    val sampleRateHzOrNull: Int?
        get() = when (this) {
            is Video -> {
                sampleRateHz
            }

            is Audio -> {
                sampleRateHz
            }

            else -> {
                null
            }
        }

    /**
     * Height for Video, Image and Title; Audio, Blank and Transition return null.
     */
    val assetHeightOrNull: Int?
        get() = when (this) {
            is Video -> {
                assetHeight
            }

            is Image -> {
                assetHeight
            }

            is Title -> {
                assetHeight
            }

            else -> {
                null
            }
        }

    /**
     * Width for the same three subtypes as assetHeightOrNull.
     */
    val assetWidthOrNull: Int?
        get() = when (this) {
            is Video -> {
                assetWidth
            }

            is Image -> {
                assetWidth
            }

            is Title -> {
                assetWidth
            }

            else -> {
                null
            }
        }

    /**
     * Only Video carries a video bitrate.
     */
    val videoBitrateOrNull: Int?
        get() = when (this) {
            is Video -> {
                videoBitrate
            }

            else -> {
                null
            }
        }

    /**
     * Remote file for Audio only; remoteVideoFileOrNull covers Video.
     */
    val remoteAudioFileOrNull: RemoteAudioFile?
        get() = when (this) {
            is Audio -> {
                remoteFile
            }

            else -> {
                null
            }
        }

    val remoteVideoFileOrNull: RemoteVideoFile?
        get() = when (this) {
            is Video -> {
                remoteFile
            }

            else -> {
                null
            }
        }

    /**
     * Maps the subtype to a media file type. Image is reported as Photo, and Title, Blank and
     * Transition have none.
     */
    val deviceFileType: FileType.Media?
        get() = when (this) {
            is Audio -> {
                FileType.Media.Audio
            }

            is Image -> {
                FileType.Media.Photo
            }

            is Video -> {
                FileType.Media.Video
            }

            else -> {
                null
            }
        }

    /**
     * Local path for Video, Image and Audio; an empty string for the rest, the same value an unset
     * filePath has.
     */
    val assetFilePath: String
        get() = when (this) {
            is Video -> {
                filePath
            }

            is Image -> {
                filePath
            }

            is Audio -> {
                filePath
            }

            else -> {
                ""
            }
        }

    /**
     * Uri of the device file for the three file-backed subtypes. It is null when the asset has no
     * device file or is of another subtype.
     */
    val deviceFileUriStr: String?
        get() = when (this) {
            is Audio -> {
                deviceFile?.uri
            }

            is Image -> {
                deviceFile?.uri
            }

            is Video -> {
                deviceFile?.uri
            }

            else -> {
                null
            }
        }

    /**
     * Null for subtypes without a source, whereas assetSrc below returns an empty string for them.
     */
    val assetSrcOrNull: String?
        get() = when (this) {
            is Video -> {
                src
            }

            is Image -> {
                src
            }

            is Audio -> {
                src
            }

            else -> {
                null
            }
        }

    /**
     * Empty for Title, Blank and Transition. clipIconSrc and hasChangeState read this non-null
     * form.
     */
    val assetSrc: String
        get() = when (this) {
            is Video -> {
                src
            }

            is Image -> {
                src
            }

            is Audio -> {
                src
            }

            else -> {
                ""
            }
        }

    /**
     * Aspect ratio for Video and Image, and 1 for every other subtype.
     */
    val assetRatio: Float
        get() = when (this) {
            is Video -> {
                ratio
            }

            is Image -> {
                ratio
            }

            else -> {
                1f
            }
        }

    /**
     * Audio, Video and Image override this with their isFileExist flag; Title, Blank and
     * Transition always report true.
     */
    open val isFileFind: Boolean
        get() = true

    // Related when the assets share a clip id through their transitions
    fun isHaveRelationShipsWithAsset(asset: MediaAsset): Boolean {
        // Two transitions are related when any clip id on either side of one matches any clip id
        // of the other. A transition and a clip are related when the clip's id appears in
        // clipAAttrs or clipBAttrs. A clip is related to any asset whose id equals the id of its
        // start or end transition. Null attributes or transitions never match.
        return when (this) {
            is Transition -> {
                if (asset.isTransition) {
                    (clipAAttrs?.let { it.clipId == (asset as Transition).clipAAttrs?.clipId } == true) ||
                            (clipAAttrs?.let { it.clipId == (asset as Transition).clipBAttrs?.clipId } == true) ||
                            (clipBAttrs?.let { it.clipId == (asset as Transition).clipAAttrs?.clipId } == true) ||
                            (clipBAttrs?.let { it.clipId == (asset as Transition).clipBAttrs?.clipId } == true)
                } else {
                    (clipBAttrs?.let { it.clipId == asset.id } == true) || (clipAAttrs?.let { it.clipId == asset.id } == true)
                }
            }

            else -> {
                ((startTransition?.let { it.id == asset.id } == true) || (endTransition?.let { it.id == asset.id } == true))
            }
        }
    }

    /**
     * Assets with no source length limit. The fake-transition methods act only on these, and the
     * trim checks ignore offset for them.
     */
    val isInfinite: Boolean
        get() = this is Title || this is Image || this is Blank

    /**
     * True when a device file is attached, has not been added to the media store and has a
     * non-empty uri. It is false for subtypes without device files.
     */
    val isExternalAssetAbsent: Boolean
        get() = when (this) {
            is Video -> {
                deviceFile.let { it != null && !it.isAddedToMediaStore && it.uri.length > 0 }
            }

            is Audio -> {
                deviceFile.let { it != null && !it.isAddedToMediaStore && it.uri.length > 0 }
            }

            is Image -> {
                deviceFile.let { it != null && !it.isAddedToMediaStore && it.uri.length > 0 }
            }

            else -> {
                false
            }
        }

    /**
     * True only when a remote file exists and reports that it is not downloaded; a null remote
     * file or a null flag gives false.
     */
    val isRemoteAssetAbsent: Boolean
        get() = when (this) {
            is Video -> {
                remoteFile?.isDownloaded?.not() == true
            }

            is Audio -> {
                remoteFile?.isDownloaded?.not() == true
            }

            else -> {
                false
            }
        }

    /**
     * An asset with zero duration cannot be selected.
     */
    val isCanSelected: Boolean get() =  this.duration != 0L

    /**
     * The local named id holds a remote original name. It is empty when there is no remote file,
     * or for subtypes other than Video and Audio.
     */
    val originalRemoteFileName: String
        get() {
            var id = ""
            when (this) {
                is Video -> {
                    id = remoteFile?.originalName ?: ""
                }

                is Audio -> {
                    id = remoteFile?.originalName ?: ""
                }

                else -> {
                }
            }
            return id
        }

    /**
     * Identifier of the remote file for Video and Audio; null otherwise.
     */
    val valsaraId: Int?
        get() = when (this) {
            is Video -> {
                remoteFile?.valsaraId
            }

            is Audio -> {
                remoteFile?.valsaraId
            }

            else -> {
                null
            }
        }

    /**
     * Only a Video whose remote file is a ValsaraVideo has a thumbnail URL; every other case gives
     * an empty string.
     */
    val valsaraThumbUrl: String
        get() = when (this) {
            is Video -> {
                when (val file = remoteFile) {
                    is RemoteVideoFile.ValsaraVideo -> file.videoThumbUrl

                    else -> {
                        ""
                    }
                }
            }

            else -> {
                ""
            }
        }

    /**
     * Uses the remote uniqueId when present, otherwise the hash of src, so local assets with the
     * same src share a value. Titles and transitions use the uniqueId of titleModel or
     * transitionEffect, and Blank gets -1.
     */
    val uniqueId: Int get() {
        return when (this) {
            is Video -> {
                remoteFile?.uniqueId ?: src.hashCode()
            }

            is Audio -> {
                remoteFile?.uniqueId ?: src.hashCode()
            }

            is Image -> {
                src.hashCode()
            }

            is Title -> {
                titleModel.uniqueId
            }

            is Transition -> {
                transitionEffect.uniqueId
            }

            else -> {
                -1
            }
        }
    }

    // Full file size and the size estimated for the trimmed part (plus 2000 ms)
    val assetSize: AssetSize
        get() {
            // Pairs the full file size with an estimate for the trimmed portion, proportional to
            // the trimmed length plus 2000 ms.
            val boxedValue = when (this) {
                is Video -> {
                    // Guards the division below; an asset without a duration reports zero for both
                    // values.
                    if (this.duration == 0L) {
                        AssetSize(0, 0)
                    } else {
                        // Example: fileSize 10000000, duration 20000, offset 1000 and trimPosition
                        // 5000 give a posDuration of 6000. The estimate is then 10000000 × 6000 /
                        // 20000 = 3000000, computed in Double and truncated toward zero by toLong.
                        val posDuration = (this.trimPosition - this.offset) + 2000L
                        AssetSize(
                            this.fileSize, (this.fileSize.toDouble() * posDuration / this.duration).toLong()
                        )
                    }
                }

                is Audio -> {
                    if (this.duration == 0L) {
                        AssetSize(0, 0)
                    } else {
                        val posDuration = (this.trimPosition - this.offset) + 2000L
                        AssetSize(
                            this.fileSize,
                            (this.fileSize.toDouble() * posDuration / this.duration).toLong()
                        )
                    }
                }

                is Image -> AssetSize(this.fileSize, this.fileSize)
                else -> {
                    AssetSize(0, 0)
                }
            }
            return boxedValue
        }

    /**
     * Speed of the first Speed effect, or 1 when there is none or its effect is null. Every effect
     * recalculation in this class uses this value.
     */
    val speedFactor: Float
        get() = (effectList.find { it is Effect.Speed } as? Effect.Speed)?.effect?.speedFactor ?: 1f

    /**
     * Brings the effect list into a canonical form and reports whether it rebuilt any effect. The
     * steps run in order: keep one entry of each kind, ensure an audio Configuration for assets
     * with audio, then rebuild the transformation, video and audio effects. A rebuild recalculates
     * every asset and fills the time before the first and after the last asset of each effect
     * type. Throws when projectFrameRate is null.
     */
    fun normalizeEffectList(): Boolean {
        // Set only by the audio Configuration step and the three rebuild steps; the deduplication
        // alone never sets it.
        var isChanged = false
        // keep only the first effect of each kind, moved to the end of the list
        val transformation = effectList.filterIsInstance<Effect.Transformation>().firstOrNull()
        // Duplicates beyond the first are dropped and the kept one moves to the end. After these
        // four steps, the kinds present end the list in the order Transformation, Video, Audio,
        // Speed, after any other effect kinds.
        if (transformation != null) {
            effectList = effectList.filter { it !is Effect.Transformation }.plus(transformation)
        }
        val video = effectList.filterIsInstance<Effect.Video>().firstOrNull()
        if (video != null) {
            effectList = effectList.filter { it !is Effect.Video }.plus(video)
        }
        val audio = effectList.filterIsInstance<Effect.Audio>().firstOrNull()
        if (audio != null) {
            effectList = effectList.filter { it !is Effect.Audio }.plus(audio)
        }
        val speed = effectList.filterIsInstance<Effect.Speed>().firstOrNull()
        if (speed != null) {
            effectList = effectList.filter { it !is Effect.Speed }.plus(speed)
        }

        // Audio: add a default configuration if there is none
        if (hasAudio) {
            // When there is no Audio effect yet, an empty one stands in so that a Configuration
            // can still be added.
            var audioEffects = (effectList.filterIsInstance<Effect.Audio>().firstOrNull()
                ?: Effect.Audio(emptyList())).assets.toMutableList()
            val audioStartEffects = audioEffects.map(AudioFilterAsset::startEffect)

            // Nothing is added when some audio asset already starts with a Configuration.
            if (!audioStartEffects.any { it is AudioFilter.Configuration }) {
                // Default configuration built from the values shown, with ChannelsType.Stereo and
                // DuckingType.Auto. The asset built with it spans origin 0 to origDuration.
                val config = AudioFilter.Configuration(0, true, false, false, 1, ChannelsType.Stereo, DuckingType.Auto)
                audioEffects.add(
                    AudioFilterAsset(
                        false,
                        localStartTimeMs = 0L,
                        localEndTimeMs = 0L,
                        originLocalStartTimeMs = 0L,
                        originLocalEndTimeMs = origDuration,
                        startEffect = config,
                        endEffect = config
                    ).getRecalculatedEffectAsset(harmonizeFrameRate, speedFactor)
                )
                // All Audio entries are replaced by one that holds the original assets plus the
                // configuration. The recalculation above reads harmonizeFrameRate, so a null
                // projectFrameRate fails there with NullPointerException, before the explicit
                // check below.
                effectList = effectList.filter { it !is Effect.Audio }.plus(Effect.Audio(audioEffects))
                isChanged = true
            }
        }

        // Every rebuild below needs the rate; a null value stops the method with a plain
        // Throwable.
        val projectFrameRateValue =
            projectFrameRate?.frameRate ?: throw Throwable("MediaAsset projectFrameRate can't be null")

        // normalize transformation
        val transformationEffect = effectList.filterIsInstance<Effect.Transformation>().firstOrNull()
        // Transformation rebuild; the video and audio rebuilds below follow the same steps.
        if (transformationEffect != null) {
            val transformationEffects = mutableListOf<VeldaDexAsset>()
            // Every asset is recalculated at the project rate and the current speedFactor before
            // grouping. So the rebuilt list holds the recalculated forms even where no gap is
            // filled.
            val transformationEffectsAssets =
                transformationEffect.assets.map { it.getRecalculatedEffectAsset(projectFrameRateValue, speedFactor) }
            // One group per startEffect class; for example, all Cropping assets go together.
            val groupByType = transformationEffectsAssets.groupBy { it.startEffect::class.java }

            // mapValues is used only to visit each group. Its resulting map is discarded, and the
            // output goes into transformationEffects.
            groupByType.mapValues { entries ->
                val assets = entries.value

                // groupBy never creates an empty group, so this always holds.
                if (assets.isNotEmpty()) {
                    transformationEffects.addAll(assets)
                    // The earliest origin start and the latest origin end of the group decide
                    // whether a gap exists at either end.
                    val localStartDeficiency = assets.minOf(VeldaDexAsset::originLocalStartTimeMs)
                    val localEndExcess =
                        assets.maxOf(VeldaDexAsset::originLocalEndTimeMs)

                    // [0.000 ... localStartDeficiency]
                    // normalize start
                    if (localStartDeficiency > 0L) {
                        // The asset that starts earliest supplies the value for the leading gap.
                        val deficiencyStartAsset = assets.minByOrNull(VeldaDexAsset::originLocalStartTimeMs)
                        if (deficiencyStartAsset != null) {
                            // A point asset stays as it is, and a new constant asset from 0 to its
                            // start carries its start value. For example, a point at 1000 gets a
                            // companion from 0 to 1000.
                            if (deficiencyStartAsset.isEffectPoint) {
                                transformationEffects.add(
                                    VeldaDexAsset(
                                        false,
                                        localStartTimeMs = 0L,
                                        localEndTimeMs = 0L,
                                        originLocalStartTimeMs = 0L,
                                        originLocalEndTimeMs = localStartDeficiency,
                                        startEffect = deficiencyStartAsset.startEffect,
                                        endEffect = deficiencyStartAsset.startEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                // For a ranged asset, the original and a copy whose origin start
                                // is moved to 0 are passed to doOnEachCouple on the output list.
                                transformationEffects.doOnEachCouple(deficiencyStartAsset, VeldaDexAsset.cast(
                                    deficiencyStartAsset
                                        .copy(originLocalStartTimeMs = 0L)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }

                    // [localEndExcess ... duration]
                    // normalize end
                    if (duration > localEndExcess) {
                        // The asset that ends last supplies the value for the tail gap up to
                        // duration.
                        val excessEndAsset = assets.maxByOrNull(VeldaDexAsset::originLocalEndTimeMs)
                        if (excessEndAsset != null) {
                            if (excessEndAsset.isEffectPoint) {
                                // The tail filler carries the end value of the last asset, from
                                // its end to duration. For example, a point ending at 3000 on a
                                // 5000 asset gets a constant asset from 3000 to 5000.
                                transformationEffects.add(
                                    VeldaDexAsset(
                                        false,
                                        localStartTimeMs = 0L,
                                        localEndTimeMs = 0L,
                                        originLocalStartTimeMs = localEndExcess,
                                        originLocalEndTimeMs = duration,
                                        startEffect = excessEndAsset.endEffect,
                                        endEffect = excessEndAsset.endEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                // A ranged asset is paired with a copy stretched to end at
                                // duration.
                                transformationEffects.doOnEachCouple(excessEndAsset, VeldaDexAsset.cast(
                                    excessEndAsset
                                        .copy(originLocalEndTimeMs = duration)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }
                }
            }

            // This holds whenever the Transformation had any asset, because all recalculated
            // assets are added. The rebuilt effect keeps the global transformation.
            if (transformationEffects.isNotEmpty()) {
                effectList = effectList.filter { it !is Effect.Transformation }.plus(
                    transformationEffect.copy(transformationEffect.globalTransformation, transformationEffects)
                )
                isChanged = true
            }
        }

        // normalize video
        val videoEffect = effectList.filterIsInstance<Effect.Video>().firstOrNull()
        // Video filter rebuild, with the same steps as the transformation rebuild.
        if (videoEffect != null) {
            val videoEffects = mutableListOf<VideoFilterAsset>()
            val videosEffectsAssets =
                videoEffect.assets.map { it.getRecalculatedEffectAsset(projectFrameRateValue, speedFactor) }
            // Grouped per filter class, so each filter type gets its own gap filling.
            val groupByType = videosEffectsAssets.groupBy { it.startEffect::class.java }

            groupByType.mapValues { entries ->
                val assets = entries.value

                if (assets.isNotEmpty()) {
                    videoEffects.addAll(assets)
                    // Earliest start and latest end of this filter type.
                    val localStartDeficiency = assets.minOf(VideoFilterAsset::originLocalStartTimeMs)
                    val localEndExcess =
                        assets.maxOf(VideoFilterAsset::originLocalEndTimeMs)

                    // [0.000 ... localStartDeficiency]
                    // normalize start
                    if (localStartDeficiency > 0L) {
                        val deficiencyStartAsset = assets.minByOrNull(VideoFilterAsset::originLocalStartTimeMs)
                        if (deficiencyStartAsset != null) {
                            // A point asset gets a separate constant filler from 0, while a ranged
                            // one goes through doOnEachCouple.
                            if (deficiencyStartAsset.isEffectPoint) {
                                videoEffects.add(
                                    VideoFilterAsset(
                                        false,
                                        localStartTimeMs = 0L,
                                        localEndTimeMs = 0L,
                                        originLocalStartTimeMs = 0L,
                                        originLocalEndTimeMs = localStartDeficiency,
                                        startEffect = deficiencyStartAsset.startEffect,
                                        endEffect = deficiencyStartAsset.startEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                // Ranged video asset: the original and a copy starting at 0 go to
                                // doOnEachCouple.
                                videoEffects.doOnEachCouple(deficiencyStartAsset, VideoFilterAsset.cast(
                                    deficiencyStartAsset
                                        .copy(originLocalStartTimeMs = 0L)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }

                    // [localEndExcess ... duration]
                    // normalize end
                    if (duration > localEndExcess) {
                        // Tail gap, from the latest end up to duration, using the last asset's end
                        // value.
                        val excessEndAsset = assets.maxByOrNull(VideoFilterAsset::originLocalEndTimeMs)
                        if (excessEndAsset != null) {
                            if (excessEndAsset.isEffectPoint) {
                                videoEffects.add(
                                    VideoFilterAsset(
                                        false,
                                        localStartTimeMs = 0L,
                                        localEndTimeMs = 0L,
                                        originLocalStartTimeMs = localEndExcess,
                                        originLocalEndTimeMs = duration,
                                        startEffect = excessEndAsset.endEffect,
                                        endEffect = excessEndAsset.endEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                videoEffects.doOnEachCouple(excessEndAsset, VideoFilterAsset.cast(
                                    excessEndAsset
                                        .copy(originLocalEndTimeMs = duration)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }
                }
            }

            // Reports a change whenever any video asset existed.
            if (videoEffects.isNotEmpty()) {
                effectList = effectList.filter { it !is Effect.Video }.plus(
                    Effect.Video(videoEffects)
                )
                isChanged = true
            }
        }

        // normalize audio
        val audioEffect = effectList.filterIsInstance<Effect.Audio>().firstOrNull()
        // Audio rebuild. It includes the Configuration added above, which already spans origin 0
        // to origDuration.
        if (audioEffect != null) {
            val audioEffects = mutableListOf<AudioFilterAsset>()
            val audiosEffectsAssets =
                audioEffect.assets.map { it.getRecalculatedEffectAsset(projectFrameRateValue, speedFactor) }
            // Grouped per audio filter class.
            val groupByType = audiosEffectsAssets.groupBy { it.startEffect::class.java }

            groupByType.mapValues { entries ->
                val assets = entries.value

                if (assets.isNotEmpty()) {
                    audioEffects.addAll(assets)
                    val localStartDeficiency = assets.minOf(AudioFilterAsset::originLocalStartTimeMs)
                    val localEndExcess =
                        assets.maxOf(AudioFilterAsset::originLocalEndTimeMs)

                    // [0.000 ... localStartDeficiency]
                    // normalize start
                    if (localStartDeficiency > 0L) {
                        // Audio gaps are filled with the same point-versus-range rule.
                        val deficiencyStartAsset = assets.minByOrNull(AudioFilterAsset::originLocalStartTimeMs)
                        if (deficiencyStartAsset != null) {
                            if (deficiencyStartAsset.isEffectPoint) {
                                audioEffects.add(
                                    AudioFilterAsset(
                                        false,
                                        localStartTimeMs = 0L,
                                        localEndTimeMs = 0L,
                                        originLocalStartTimeMs = 0L,
                                        originLocalEndTimeMs = localStartDeficiency,
                                        startEffect = deficiencyStartAsset.startEffect,
                                        endEffect = deficiencyStartAsset.startEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                audioEffects.doOnEachCouple(deficiencyStartAsset, AudioFilterAsset.cast(
                                    deficiencyStartAsset
                                        .copy(originLocalStartTimeMs = 0L)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }

                    // [localEndExcess ... duration]
                    // normalize end
                    if (duration > localEndExcess) {
                        // As for video, the audio tail gap ends at duration.
                        val excessEndAsset = assets.maxByOrNull(AudioFilterAsset::originLocalEndTimeMs)
                        if (excessEndAsset != null) {
                            if (excessEndAsset.isEffectPoint) {
                                audioEffects.add(
                                    AudioFilterAsset(
                                        false,
                                        localStartTimeMs = 0L,
                                        localEndTimeMs = 0L,
                                        originLocalStartTimeMs = localEndExcess,
                                        originLocalEndTimeMs = duration,
                                        startEffect = excessEndAsset.endEffect,
                                        endEffect = excessEndAsset.endEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                audioEffects.doOnEachCouple(excessEndAsset, AudioFilterAsset.cast(
                                    excessEndAsset
                                        .copy(originLocalEndTimeMs = duration)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }
                }
            }

            // The rebuilt Audio effect is appended last. So when all three rebuilds ran, the list
            // ends with Transformation, Video and Audio, after any Speed effect.
            if (audioEffects.isNotEmpty()) {
                effectList = effectList.filter { it !is Effect.Audio }.plus(
                    Effect.Audio(audioEffects)
                )
                isChanged = true
            }
        }

        // The List.normalizeEffectList extension ignores this value.
        return isChanged
    }

    /**
     * Drops fake transition points that do not start at zero from the transformation and video effects
     * of an infinite asset.
     */
    fun removeEndFakeTransitionEffects() {
        // Only image, title and blank assets carry such temporary assets.
        if (isInfinite) {
            // A temporary asset starting at 0 belongs to a start transition and is kept. When
            // filtering would leave no asset, the Transformation is left as it was.
            effectList.firstOrNull { it is Effect.Transformation }
                ?.let { it as? Effect.Transformation }
                ?.let { transformationEffect ->
                    transformationEffect
                        .assets
                        .filterNot { it.originLocalStartTimeMs != 0L && it.isFakeTransitionPoint }
                        .takeIf { filteredList -> filteredList.isNotEmpty() }
                        ?.let { newEffectAssetsList ->
                            effectList = effectList.filterNot { it is Effect.Transformation }
                                .plus(transformationEffect.copy(assets = newEffectAssetsList))
                        }
                }
            // Same filtering for video assets; an effect whose assets would all be removed stays
            // unchanged.
            effectList.firstOrNull { it is Effect.Video }
                ?.let { it as? Effect.Video }
                ?.assets
                ?.let { assetList ->
                    assetList
                        .filterNot { it.originLocalStartTimeMs != 0L && it.isFakeTransitionPoint }
                        .takeIf { it.isNotEmpty() }
                        ?.let { newAssetList ->
                            effectList = effectList
                                .filterNot { it is Effect.Video }
                                .plus(Effect.Video(newAssetList))
                        }
                }
        }
    }

    /**
     * For each group of effect assets with the same start effect type, drops the fake transition points
     * and shifts the remaining assets back by the end of the starting fake transition point.
     */
    fun removeStartFakeTransitionEffects(projectFrameRate: Float) {
        // Only image, title and blank assets are processed.
        if (isInfinite) {
            // A group without a temporary asset at 0 is returned as it is. In a group that has
            // one, all of its temporary assets are removed, including an end continuation.
            effectList.firstOrNull { it is Effect.Transformation }
                ?.let { it as? Effect.Transformation }
                ?.let { transformationEffect ->
                    transformationEffect
                        .assets
                        .groupBy { it.startEffect.javaClass }
                        .mapValues { (_, list) ->
                            list
                                .firstOrNull { it.originLocalStartTimeMs == 0L && it.isFakeTransitionPoint }
                                ?.let { startTransitionEffect ->
                                    list
                                        .filterNot { it.isFakeTransitionPoint }
                                        .map {
                                            // Each remaining asset moves back by the temporary
                                            // asset's end. With a 0..500 filler, an asset at
                                            // 500..4500 returns to 0..4000, which undoes
                                            // addStartFakeTransitionEffects.
                                            val updatedEffect = VeldaDexAsset.cast(
                                                it.copy(
                                                    originLocalStartTimeMs = it.originLocalStartTimeMs - startTransitionEffect.originLocalEndTimeMs,
                                                    originLocalEndTimeMs = it.originLocalEndTimeMs - startTransitionEffect.originLocalEndTimeMs,
                                                ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                                            )
                                            updatedEffect
                                        }
                                } ?: list.toList()
                        }.let {
                            // Groups are concatenated in groupBy's first-seen order, so the assets
                            // of one type stay together.
                            it.values.flatten()
                        }.takeIf { filteredList -> filteredList.isNotEmpty() }
                        ?.let { newEffectAssetsList ->
                            effectList = effectList.filterNot { it is Effect.Transformation }
                                .plus(transformationEffect.copy(assets = newEffectAssetsList))
                        }
                }
            // Video assets follow the same per-type rule.
            effectList.firstOrNull { it is Effect.Video }
                ?.let { it as? Effect.Video }
                ?.assets
                ?.let { assetList ->
                    assetList
                        .groupBy { it.startEffect.javaClass }
                        .map { (_, list) ->
                            val newList = list
                                .firstOrNull { it.originLocalStartTimeMs == 0L && it.isFakeTransitionPoint }
                                ?.let { startTransitionEffect ->
                                    list.filterNot { it.isFakeTransitionPoint }
                                        .map {
                                            // Shifted back by the end of this group's temporary
                                            // start asset and recalculated at the given rate.
                                            val updatedEffect = VideoFilterAsset.cast(
                                                it.copy(
                                                    originLocalStartTimeMs = it.originLocalStartTimeMs - startTransitionEffect.originLocalEndTimeMs,
                                                    originLocalEndTimeMs = it.originLocalEndTimeMs - startTransitionEffect.originLocalEndTimeMs,
                                                ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                                            )
                                            updatedEffect
                                        }
                                } ?: list.toList()
                            // A group without a temporary start asset is kept as a copy of its
                            // list.
                            return@map newList
                        }.let {
                            // An empty result leaves the Video effect unchanged.
                            it.flatten()
                        }
                        .takeIf { filteredList -> filteredList.isNotEmpty() }
                        ?.let { newEffectAssetsList ->
                            effectList = effectList
                                .filterNot { it is Effect.Video }
                                .plus(Effect.Video(newEffectAssetsList))
                        }
                }
        }
    }

    /**
     * Mirrors every effect in time through getReversedEffect, including each per-track audio
     * effect of Video and Audio assets.
     */
    fun reverseEffectList() {
        // Needs projectFrameRate, since getReversedEffect recalculates at harmonizeFrameRate.
        effectList = effectList.map { getReversedEffect(it) }
        when (this) {
            is Video -> audioTrackEffectMap.forEach { (key, _) ->
                audioTrackEffectMap[key]?.let {
                    // The map is mutable, and a data-class copy() that does not rebuild it shares
                    // the same instance. Only existing keys are reassigned, so the map's size
                    // stays the same during iteration. The cast holds because an Audio effect
                    // reverses to an Audio effect.
                    audioTrackEffectMap[key] = getReversedEffect(it) as Effect.Audio
                }
            }
            is Audio -> audioTrackEffectMap.forEach { (key, _) ->
                audioTrackEffectMap[key]?.let {
                    audioTrackEffectMap[key] = getReversedEffect(it) as Effect.Audio
                }
            }
            else -> Unit
        }
    }

    // COPY

    /**
     * Copies this asset with sealed copies of its effects; null arguments keep the current values.
     */
	fun sealedCopy(
		id: Int? = null,
		isSelected: Boolean? = null,
		effectList: List<Effect>? = null,
		projectFrameRate: FrameRateType? = null,
		audioOscillogram: AudioOscillogram? = null
	): MediaAsset = when (this) {
		is Video -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			audioTrackEffectMap = this.audioTrackEffectMap
                .mapValues {
                    // mapValues builds a new map, so the copy's per-track effects no longer share
                    // the original's mutable map. The cast throws ClassCastException if sealedCopy
                    // returns another kind. An effectList argument, when passed, is used as given,
                    // without sealed copies.
                    it.value.sealedCopy() as Effect.Audio
                }
                .toMutableMap(),
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
			audioOscillogram = audioOscillogram ?: this.audioOscillogram.copy()
		)

		is Image -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
		)

		is Title -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
			titleModel = this.titleModel.let { origin ->
				origin.copy(
					titleLayers = origin.titleLayers
						.map { it.sealedCopy() }
				)
			}
        )

		is Audio -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			audioTrackEffectMap = this.audioTrackEffectMap
                .mapValues {
                    // Same independent per-track map as for Video.
                    it.value.sealedCopy() as Effect.Audio
                }
                .toMutableMap(),
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
			audioOscillogram = audioOscillogram ?: this.audioOscillogram.copy()
		)

		is Blank -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
		)

		is Transition -> copy(
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
			clipAAttrs = this.clipAAttrs?.copy(),
			clipBAttrs = this.clipBAttrs?.copy(),
		)
    }

    /**
     * Applies fitModeType to the global transformation of every Transformation effect and keeps
     * their timed assets. When there is none, a default Transformation carrying only the fit mode
     * is appended.
     */
    fun setTransformationFitMode(fitModeType: FitModeType) {
        val transformationList = effectList.filterIsInstance<Effect.Transformation>()
        if (transformationList.isNotEmpty()) {
            effectList = effectList.map {
                if (it is Effect.Transformation) {
                    // The first copy parameter is the global transformation, so the assets stay as
                    // they were.
                    it.copy(it.globalTransformation.copy(fitModeType = fitModeType))
                } else it
            }
        } else {
            // A fresh Transformation with default global settings is the base for the new entry.
            val transformationEffect = Effect.Transformation()
            effectList = effectList.toMutableList().apply {
                add(transformationEffect.copy(transformationEffect.globalTransformation.copy(fitModeType = fitModeType)))
            }
        }
    }

    /** Shifts the assets of every effect back by [shift] at the project frame rate. */
    fun shiftBackEffects(shift: Long) {
        // A null projectFrameRate makes let return null, and the elvis then throws
        // IllegalStateException. Otherwise the block returns Unit, which skips the throw.
        projectFrameRate?.let { frameRateType ->
            val frameRate = frameRateType.frameRate
            // Transformation, Video and Audio assets are each shifted through shiftBackEffect at
            // the project rate and the current speed. Other effect kinds, such as Speed, are kept.
            effectList = effectList.map { effect ->
                when (effect) {
                    is Effect.Transformation -> {
                        // The global transformation is not timed, so it is reused unchanged.
                        val globalTransformation = effect.globalTransformation
                        Effect.Transformation(
                            globalTransformation,
                            effect.assets.map { it.shiftBackEffect(shift, frameRate, speedFactor) }
                        )
                    }
                    is Effect.Video -> Effect.Video(
                        effect.assets.map { it.shiftBackEffect(shift, frameRate, speedFactor) }
                    )
                    is Effect.Audio -> Effect.Audio(
                        effect.assets.map { it.shiftBackEffect(shift, frameRate, speedFactor) }
                    )
                    else -> effect
                }
            }
        } ?: throw IllegalStateException("Not defined projectFrameRate")
    }

    /**
     * Base assets never need a proxy, while Video returns its isProxyRequired. hasChangeState
     * compares this value.
     */
    open fun stateProxyRequired(): Boolean = false

    /** Rounds the duration to whole frames, dropping one frame when an even count is requested and the count is odd. */
    fun updateTransitionDuration(evenFrames: Boolean) {
        // Converts the trimmed span to a frame count at the harmonized rate. For example, at 30
        // fps an actualDuration of 1100 gives 33 frames.
        val frames = (actualDuration / 1000.0 * harmonizeFrameRate).roundToLong()
        // With evenFrames, 33 frames drop to 32, and 32 / 30 × 1000 rounds to 1067 ms. An even
        // count such as 30 stays and gives 1000 ms.
        duration = ((if (evenFrames && frames % 2 != 0L) frames - 1L else frames) / harmonizeFrameRate * 1000.0).roundToLong()
        // The out point is set to the new duration, so the playing span equals it when offset is
        // 0.
        origTrimPosition = duration
    }

    open val isTransition: Boolean
        get() = false

    /**
     * Audio clip. audioTrackEffectMap is a mutable map keyed by track index, and reverseEffectList
     * edits it in place. The secondary constructor maps the import's names onto these fields:
     * outPoint to origTrimPosition, sourceDuration to origDuration, isAudioOnly to hasAudio and
     * mimeType to audioCodec. It also sets isFfmpegAudioProhibited to false.
     */
    data class Audio(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1.0f,
        override var hasAudio: Boolean = true,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0,
        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var audioOscillogram: AudioOscillogram = AudioOscillogram(),
        override var projectFrameRate: FrameRateType? = null,
        // domain specific
        val audioBitrate: Int = 0,
        val sampleRateHz: Int = 0,
        val channelCount: Int = 0,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: MutableMap<Int, Effect.Audio> = mutableMapOf(),
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val src: String,
        val creationDateTime: Long,
        var remoteFile: RemoteAudioFile? = null,
        var deviceFile: DeviceFile.Audio? = null,
        var filePath: String = "",
        val isReversedToggleState: Boolean = false,
        val toggledSrc: String = "",
        val toggledFilePath: String = "",
        override var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram(),
        val toggledAudioTrackList: List<AudioTrackItem> = listOf(),
        val toggledAudioCodec: String = "",
        val toggledChannelCount: Int = 0,
        val audioCodec: String,
        val fileSize: Long,
        val markerList: List<AssetMarker>,
        val isFileExist: Boolean,
    ) : MediaAsset() {
        // Exposes markerList through the base property, replacing its null default.
        override val assetMarkerList: List<AssetMarker>
            get() = markerList
        // Reports the stored existence flag, which the secondary constructor sets to false for
        // placeholders.
        override val isFileFind: Boolean
            get() = isFileExist

        /**
         * A new clip as the recorded-audio import builds it: placed at [startTime] on the
         * timeline, playing the source from 0 to [outPoint]. A placeholder has no file yet; the
         * voice-over flag is not kept (a voice-over is a plain audio clip).
         */
        constructor(
            id: Int,
            name: String,
            duration: Long,
            outPoint: Long,
            startTime: Long,
            sourceDuration: Long,
            isAudioOnly: Boolean,
            effects: List<Effect>,
            sampleRate: Int,
            channelCount: Int,
            audioTracks: List<AudioTrackItem>,
            pcmEncoding: Int,
            isPlaceholder: Boolean,
            extractorType: DomainExtractorType,
            uri: String,
            dateCreated: Long,
            path: String,
            mimeType: String,
            fileSize: Long,
            keyframes: List<AssetMarker>,
            @Suppress("UNUSED_PARAMETER") isVoiceover: Boolean,
        ) : this(
            id = id,
            name = name,
            hasAudio = isAudioOnly,
            origDuration = sourceDuration,
            duration = duration,
            origStartPosition = startTime,
            origTrimPosition = outPoint,
            effectList = effects,
            sampleRateHz = sampleRate,
            channelCount = channelCount,
            audioTrackList = audioTracks,
            pcmEncoding = pcmEncoding,
            isFfmpegAudioProhibited = false,
            audioExtractorType = extractorType,
            src = uri,
            creationDateTime = dateCreated,
            filePath = path,
            audioCodec = mimeType,
            fileSize = fileSize,
            markerList = keyframes,
            isFileExist = !isPlaceholder,
        )
    }

    /**
     * @property id                   the id of asset
     * @property colorTag             the color variant of asset
     * @property notes                the asset notes
     * @property name                 the asset name
     * @property scale                the scale of asset
     * @property hasAudio             true if asset has audio
     * @property duration             the asset duration (playback duration)
     * @property origDuration         the original asset duration
     * @property origStartPosition    the original asset's start trim frame position
     * @property origOffset           the original asset offset
     * @property origTrimPosition     the original asset's end trim frame
     * @property isSelected           true if the asset is selected
     * @property projectFrameRate     the project frame rate in asset class
     * @property keyFrameInterval     keyframe interval
     * @property effectList           list of effects can be applied to asset
     * @property audioTrackList       list of audio tracks of asset
     * @property audioTrackEffectMap  map of <index of audio track, effect for this audio track>
     * @property pcmEncoding          the type of pcm data encoding
     * @property isFfmpegAudioProhibited true if asset can not be processed with ffmpeg
     * @property videoExtractorType   specifies type of extractor for video data
     * @property audioExtractorType   specifies type of extractor for audio data
     * @property markerList           list of markers in asset
     */
    data class Video(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1.0f,
        override var hasAudio: Boolean = true,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,
        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var audioOscillogram: AudioOscillogram = AudioOscillogram(),
        override var projectFrameRate: FrameRateType? = null,
        val videoBitrate: Int = 0,
        val videoRotation: Float = 0.0f,
        val audioBitrate: Int = 0,
        val sampleRateHz: Int = 0,
        val channelCount: Int = 0,
        val audioTrackList: List<AudioTrackItem>,
        val audioTrackEffectMap: MutableMap<Int, Effect.Audio> = mutableMapOf(),
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val videoExtractorType: DomainExtractorType,
        val assetHeight: Int = 0,
        val assetWidth: Int = 0,
        val src: String,
        val creationDateTime: Long = 0L,
        var remoteFile: RemoteVideoFile? = null,
        var deviceFile: DeviceFile.Video? = null,
        var filePath: String = "",
        val isReversedToggleState: Boolean = false,
        val toggledSrc: String = "",
        val toggledFilePath: String = "",
        val toggledAssetHeight: Int = 0,
        val toggledAssetWidth: Int = 0,
        val toggledVideoRotation: Float = 0.0f,
        val toggledColorStandard: Int = 0,
        val toggledColorTransfer: Int = 0,
        val toggledAudioTrackList: List<AudioTrackItem> = emptyList(),
        val toggledAudioCodec: String = "",
        val toggledChannelCount: Int = 0,
        val toggledKeyFrameInterval: Float? = null,
        val origResolutionSrc: String,
        val origResolutionFilePath: String,
        val origResolutionWidth: Int,
        val origResolutionHeight: Int,
        val origVideoRotation: Float,
        val origColorStandard: Int,
        val origColorTransfer: Int,
        val origKeyFrameInterval: Float? = null,
        override var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram(),
        val ratio: Float = 1.7777778f,
        val frameRate: Float = 30.0f,
        val keyFrameInterval: Float? = null,
        val isProxyRequired: Boolean,
        val isUnsupportedVideo: Boolean,
        val videoCodec: String,
        val audioCodec: String,
        val colorStandard: Int,
        val colorTransfer: Int,
        val fileSize: Long,
        val markerList: List<AssetMarker>,
        val isFileExist: Boolean
    ) : MediaAsset() {
        // Exposes markerList through the base property.
        override val assetMarkerList: List<AssetMarker> get() = markerList
    

        // File presence comes from the stored flag, not from a check of the file.
        override val isFileFind: Boolean
            get() = isFileExist

        // Feeds hasChangeState through stateProxyRequired.
        override fun stateProxyRequired(): Boolean = isProxyRequired

        // Delegates to the base setTransformationFitMode.
        fun setFitModeType(fitModeType: FitModeType) {
            this.setTransformationFitMode(fitModeType)
        }

        // Replaces the volume filters of every audio effect with one minimum-volume filter spanning the whole asset
        fun setMinVolume() {
            // Without a project frame rate, nothing changes and no error is raised.
            val frameRate = projectFrameRate?.frameRate ?: return
            // Only the Audio entries of effectList are edited; the per-track effects in
            // audioTrackEffectMap are left alone.
            effectList = effectList.map {
                if (it is Effect.Audio) {
                    // All existing Volume assets are removed, whatever their timing.
                    val assets = it.assets.filterNot { it2 ->
                        it2.startEffect is AudioFilter.Volume
                    }.toMutableList()
                    // -90 matches MIN_AUDIO_VOLUME_DB in the companion object.
                    val effect = AudioFilter.Volume(1, true, false, false, VolumeAudioType.Volume, -90.0f)
                    // The single Volume asset spans origin 0 to duration × speedFactor and is
                    // recalculated at the project rate. For example, duration 4000 at speed 2
                    // gives an end of 8000.
                    assets.add(
                        AudioFilterAsset(
                            isEffectPoint = false,
                            localStartTimeMs = 0L,
                            localEndTimeMs = 0L,
                            originLocalStartTimeMs = 0L,
                            originLocalEndTimeMs = (duration * speedFactor).roundToLong(),
                            startEffect = effect,
                            endEffect = effect
                        ).getRecalculatedEffectAsset(
                            frameRate = frameRate,
                            speedFactor = speedFactor
                        )
                    )
                    // The other assets of the Audio effect are kept in order, before the new
                    // Volume asset.
                    it.copy(
                        assets = assets
                    )
                } else {
                    // Non-audio effects pass through untouched.
                    it
                }
            }
        }
    
    }

    /**
     * Transition between clips. It has no startTransition, endTransition, effectList or
     * audioOscillogram constructor properties, so these keep the base defaults, and copy() gives
     * the copy fresh defaults. clipAAttrs and clipBAttrs show which sides it connects.
     */
    data class Transition(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1f,
        override var hasAudio: Boolean = false,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,
        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var projectFrameRate: FrameRateType? = null,
        val transitionEffect: TransitionEffect,
        var clipAAttrs: ClipAttrs? = null,
        var clipBAttrs: ClipAttrs? = null,
        @Transient var maxDuration: Long = 0L,
    ) : MediaAsset() {
        /**
         * Lets base code such as canTrimLeft switch to the transition rules without a type check.
         */
        override val isTransition: Boolean
            get() = true

        /**
         * Bridge: attached to a clip on both sides. getMinTransitionDuration asks for two frames
         * in this case.
         */
        val isBridgeTransition: Boolean
            get() = clipBAttrs != null && clipAAttrs != null

        /**
         * End transition: only a preceding clip A is attached.
         */
        val isEndTransition: Boolean
            get() = clipAAttrs != null && clipBAttrs == null

        /**
         * Start transition: only a following clip B is attached.
         */
        val isStartTransition: Boolean
            get() = clipAAttrs == null && clipBAttrs != null
    
    }

    /**
     * Still image. It is infinite for trimming and fake-transition purposes and has its own
     * default ratio of 16/9.
     */
    data class Image(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1.0f,
        override var hasAudio: Boolean = false,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,

        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var projectFrameRate: FrameRateType? = null,
        val assetHeight: Int = 0,
        val assetWidth: Int = 0,
        val src: String,
        val creationDateTime: Long,
        var filePath: String = "",
        val ratio: Float = 16f / 9f,
        var deviceFile: DeviceFile.Image? = null,
        val fileSize: Long,
        val isFileExist: Boolean,
    ) : MediaAsset() {
        /**
         * Stored flag, not a check of the file.
         */
        override val isFileFind: Boolean
            get() {
                return isFileExist
            }

        /**
         * Sets the fit mode of the transformation
         * @param fitModeType
         */
        fun setFitModeType(fitModeType: FitModeType) {
            // Same delegation as Video.setFitModeType.
            setTransformationFitMode(fitModeType)
        }

        /**
         * True if the resolution is over 1440x2560 (2K)
         */
        fun isOver2K() = assetWidth*assetHeight > 1440*2560
    
    }

    /**
     * Empty timeline filler, treated as infinite. Its equals and hashCode are written out below
     * over all twenty constructor properties.
     */
    data class Blank(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",

        override val scale: Float = 1.0f,

        override var hasAudio: Boolean = false,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,
        override var origTrimPosition: Long = 0L,

        override var isSelected: Boolean = false,

        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var audioOscillogram: AudioOscillogram = AudioOscillogram(),
        override var projectFrameRate: FrameRateType? = null,
    ) : MediaAsset() {
        /**
         * Any constructor property added to Blank must also be added here and in hashCode.
         * Otherwise two blanks that differ only in it compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An asset of any other subtype is never equal to a Blank, even with equal fields.
            if (other !is MediaAsset.Blank) return false

            if (id != other.id) return false
            if (colorTag != other.colorTag) return false
            if (notes != other.notes) return false
            if (name != other.name) return false
            // compareTo follows the boxed Float rules: NaN equals NaN, and 0.0 differs from -0.0.
            if (scale.compareTo(other.scale) != 0) return false
            if (hasAudio != other.hasAudio) return false
            if (origDuration != other.origDuration) return false
            if (duration != other.duration) return false
            if (origStartPosition != other.origStartPosition) return false
            if (origOffset != other.origOffset) return false
            if (origTrimPosition != other.origTrimPosition) return false
            if (isSelected != other.isSelected) return false
            if (canLinked != other.canLinked) return false
            if (linkToAssetId != other.linkToAssetId) return false
            if (linkToFramePosition != other.linkToFramePosition) return false
            // Transitions, effects and the oscillogram compare by their own equals.
            if (startTransition != other.startTransition) return false
            if (endTransition != other.endTransition) return false
            if (effectList != other.effectList) return false
            if (audioOscillogram != other.audioOscillogram) return false
            if (projectFrameRate != other.projectFrameRate) return false

            return true
        }

        /**
         * Combines the same twenty fields as equals with the 31 multiplier, so equal blanks hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + colorTag.hashCode()
            result = 31 * result + notes.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + scale.hashCode()
            // Booleans contribute 1 or 0.
            result = 31 * result + (if (hasAudio) 1 else 0)
            result = 31 * result + origDuration.hashCode()
            result = 31 * result + duration.hashCode()
            result = 31 * result + origStartPosition.hashCode()
            result = 31 * result + origOffset.hashCode()
            result = 31 * result + origTrimPosition.hashCode()
            result = 31 * result + (if (isSelected) 1 else 0)
            result = 31 * result + (if (canLinked) 1 else 0)
            result = 31 * result + (linkToAssetId?.hashCode() ?: 0)
            result = 31 * result + linkToFramePosition.hashCode()
            result = 31 * result + (startTransition?.hashCode() ?: 0)
            result = 31 * result + (endTransition?.hashCode() ?: 0)
            result = 31 * result + effectList.hashCode()
            result = 31 * result + audioOscillogram.hashCode()
            result = 31 * result + (projectFrameRate?.hashCode() ?: 0)
            return result
        }
    
    }

    /**
     * Text clip whose content is titleModel. It is infinite, and uniqueId comes from
     * titleModel.uniqueId.
     */
    data class Title(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1f,
        override var hasAudio: Boolean = false,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,
        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var projectFrameRate: FrameRateType? = null,
        val assetHeight: Int = 0,
        val assetWidth: Int = 0,
        var titleModel: TitleModel
    ) : MediaAsset()

    companion object {
        const val EMPTY_ASSET_ID: Int = 0
        const val DEFAULT_FRAME_RATE: Float = 30.0f
        const val DEFAULT_DURATION: Long = 4000L

        /**
         * Equals about 1.7777778, the same value as Video's default ratio.
         */
        const val DEFAULT_RATIO = 1920f / 1080f
        /**
         * The same value that setMinVolume passes as its Volume level.
         */
        private const val MIN_AUDIO_VOLUME_DB: Float = -90.0f
        /**
         * The same product as the threshold in Image.isOver2K.
         */
        private const val IMAGE_2K_AREA = 2560 * 1440

        /**
         * Hash of a random UUID string, so the result can be any Int, including negative values.
         */
        fun generateId(): Int = UUID.randomUUID().toString().hashCode()

        fun getMinTransitionDuration(project: Project, isBridgeTransition: Boolean): Long {
            // Example: with oneFrameDurationMs 33, a bridge transition needs at least 66 ms, and a
            // start or end transition 33 ms.
            return if (isBridgeTransition) project.oneFrameDurationMs * 2 else project.oneFrameDurationMs
        }
    }
}

// Keeps only the effect assets that overlap the trimmed range and cuts their start/end effects at the trim bounds.
fun MediaAsset.getTrimmedEffects(): List<Effect> {
    // error throws IllegalStateException with this message when projectFrameRate is null.
    val projectFrameRateValue = projectFrameRate?.frameRate
        ?: error("getTrimmedEffects projectFrameRate = null")
    // mapNotNull drops every effect kind other than Transformation, Video and Audio, so Speed and
    // similar effects are absent from the result.
    return effectList.mapNotNull { effect ->
        when (effect) {
            is Effect.Transformation -> {
                // The global transformation is kept; only its timed assets are trimmed.
                Effect.Transformation(
                    globalTransformation = effect.globalTransformation,
                    assets = effect.assets.mapNotNull { asset ->
                        if (asset.localEndTimeMs > offset && asset.localStartTimeMs < trimPosition) {
                            // An asset survives only when its local span overlaps
                            // offset..trimPosition. Its origin times are shifted left by offset
                            // scaled by speed. For example, offset 1000 at speed 1 moves origin
                            // 500..3000 to -500..2000 before frame adjustment.
                            var newLocalStartTimeMs = ExportImportPathLabels.adjustForFrameRate(
                                projectFrameRateValue,
                                (asset.originLocalStartTimeMs - offset * speedFactor).roundToLong()
                            )
                            var newLocalEndTimeMs = ExportImportPathLabels.adjustForFrameRate(
                                projectFrameRateValue,
                                (asset.originLocalEndTimeMs - offset * speedFactor).roundToLong()
                            )
                            // Start and end effects are kept unless the asset crosses a trim
                            // bound.
                            var newStartEffect: VeldaDex = asset.startEffect
                            var newEndEffect: VeldaDex = asset.endEffect
                            // Crossing the in point: the start value is interpolated at offset and
                            // the start is moved to 0. Assuming local and origin times match, the
                            // example asset begins at 0 with the value it had at 1000.
                            if (asset.localStartTimeMs < offset) {
                                val newAsset = when (asset.startEffect) {
                                    is VeldaDex.Cropping -> {
                                        // Each transformation type has its own interpolator in
                                        // VeldaDexEffects.
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = VeldaDexEffects.interpolateCropping(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VeldaDex.SizePosition -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = VeldaDexEffects.interpolateSizePosition(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VeldaDex.Blending -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = VeldaDexEffects.interpolateBlending(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    else -> {
                                        // Other types are cut in time only. They keep their
                                        // original start value and are not recalculated.
                                        VeldaDexAsset.cast(asset.copy(originLocalStartTimeMs = 0))
                                    }
                                }
                                // The new start is read back from the rebuilt asset.
                                newLocalStartTimeMs = newAsset.originLocalStartTimeMs
                                newStartEffect = newAsset.startEffect
                            }
                            // Crossing the out point: the end becomes the trimmed length scaled by
                            // speed.
                            if (asset.localEndTimeMs > trimPosition) {
                                // Example: offset 1000, trimPosition 2500 and speed 1 give an end
                                // of 1500, so the example asset becomes 0..1500.
                                val newOffsetDuration = ExportImportPathLabels.adjustForFrameRate(
                                    projectFrameRateValue,
                                    ((trimPosition - offset) * speedFactor).roundToLong()
                                )
                                // The interpolator is chosen by the asset's startEffect type, and
                                // that choice also decides the end value.
                                val newAsset = when (asset.startEffect) {
                                    is VeldaDex.Cropping -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                originLocalEndTimeMs = newOffsetDuration,
                                                endEffect = VeldaDexEffects.interpolateCropping(trimPosition, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VeldaDex.SizePosition -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                endEffect = VeldaDexEffects.interpolateSizePosition(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VeldaDex.Blending -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                endEffect = VeldaDexEffects.interpolateBlending(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    else -> {
                                        // Other types keep their end value and only get the new
                                        // end time.
                                        VeldaDexAsset.cast(asset.copy(originLocalEndTimeMs = newOffsetDuration))
                                    }
                                }
                                newLocalEndTimeMs = newAsset.originLocalEndTimeMs
                                newEndEffect = newAsset.endEffect
                            }
                            // The final asset combines the adjusted times and effects and is
                            // recalculated once more.
                            asset.copy(
                                originLocalStartTimeMs = newLocalStartTimeMs,
                                originLocalEndTimeMs = newLocalEndTimeMs,
                                startEffect = newStartEffect,
                                endEffect = newEndEffect,
                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                        } else {
                            // Assets outside the trimmed range are removed.
                            null
                        }?.let { VeldaDexAsset.cast(it) }
                    },
                )
            }
            is Effect.Video -> {
                // Video filters follow the same rules, with one FilterInterpolator function per
                // filter type.
                Effect.Video(
                    assets = effect.assets.mapNotNull { asset ->
                        if (asset.localEndTimeMs > offset && asset.localStartTimeMs < trimPosition) {
                            // Same shift of origin times by offset × speedFactor as for
                            // transformation assets.
                            var newLocalStartTimeMs = ExportImportPathLabels.adjustForFrameRate(
                                projectFrameRateValue,
                                (asset.originLocalStartTimeMs - offset * speedFactor).roundToLong()
                            )
                            var newLocalEndTimeMs = ExportImportPathLabels.adjustForFrameRate(
                                projectFrameRateValue,
                                (asset.originLocalEndTimeMs - offset * speedFactor).roundToLong()
                            )
                            var newStartEffect: VideoFilter = asset.startEffect
                            var newEndEffect: VideoFilter = asset.endEffect
                            if (asset.localStartTimeMs < offset) {
                                // Start value at the in point, chosen by filter type.
                                val newAsset = when (asset.startEffect) {
                                    is VideoFilter.ColorFilter -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateColorFilter(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.LutFilter -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateLut(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.GaussianBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateGaussianBlur(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.MotionBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateMotionBlur(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.ZoomBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateZoomBlur(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.BoxBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateBoxBlur(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.Sharpen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateSharpen(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.UnsharpMask -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateUnsharpMask(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Crystallize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateCrystallize(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.OpArtTiles -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateOpArtTiles(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Kaleidoscope -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateKaleidoscope(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pointillize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolatePointillize(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pixellate -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolatePixellate(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.HexPixellate -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateHexPixellate(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Twirl -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateTwirl(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.LightTunnel -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateLightTunnel(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pinch -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolatePinch(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Bulge -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateBulge(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Bump -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateBump(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Hole -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateHole(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Lens -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateLens(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.Thermal -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateThermal(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.XRay -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateXRay(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.ColorEdges -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateColorEdges(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Vignettes -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateVignettes(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Invert -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateInvert(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Comic -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateComic(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.EdgeWork -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateEdgeWork(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.FalseColor -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateFalseColor(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Bloom -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateBloom(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Gloom -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateGloom(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Posterize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolatePosterize(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.DotScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateDotScreen(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.HatchScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateHatchScreen(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.CircleScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateCircleScreen(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.KeyFilter.ChromaKey -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateChromaKey(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.KeyFilter.LumaKey -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateLumaKey(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    else -> {
                                        // Filter types without an interpolator keep their start
                                        // value and get only the new start.
                                        VideoFilterAsset.cast(asset.copy(originLocalStartTimeMs = 0))
                                    }
                                }
                                newLocalStartTimeMs = newAsset.originLocalStartTimeMs
                                newStartEffect = newAsset.startEffect
                            }
                            // Out-point handling mirrors the transformation branch.
                            if (asset.localEndTimeMs > trimPosition) {
                                val newOffsetDuration = ExportImportPathLabels.adjustForFrameRate(
                                    projectFrameRateValue,
                                    ((trimPosition - offset) * speedFactor).roundToLong()
                                )
                                // End value at trimPosition, chosen by the startEffect type.
                                val newAsset = when (asset.startEffect) {
                                    is VideoFilter.ColorFilter -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalEndTimeMs = newOffsetDuration,
                                                endEffect = FilterInterpolator.interpolateColorFilter(trimPosition, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.LutFilter -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalEndTimeMs = newOffsetDuration,
                                                endEffect = FilterInterpolator.interpolateLut(trimPosition, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.GaussianBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateGaussianBlur(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.MotionBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateMotionBlur(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.ZoomBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateZoomBlur(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.BoxBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateBoxBlur(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.Sharpen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateSharpen(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.UnsharpMask -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateUnsharpMask(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Crystallize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateCrystallize(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.OpArtTiles -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateOpArtTiles(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Kaleidoscope -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateKaleidoscope(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pointillize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolatePointillize(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pixellate -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolatePixellate(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.HexPixellate -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateHexPixellate(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Twirl -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateTwirl(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.LightTunnel -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateLightTunnel(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pinch -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolatePinch(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Bulge -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateBulge(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Bump -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateBump(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Hole -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateHole(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Lens -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateLens(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.Thermal -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateThermal(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.XRay -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateXRay(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.ColorEdges -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateColorEdges(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Vignettes -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateVignettes(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Invert -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateInvert(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Comic -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateComic(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.EdgeWork -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateEdgeWork(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.FalseColor -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateFalseColor(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Bloom -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateBloom(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Gloom -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateGloom(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Posterize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolatePosterize(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.DotScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateDotScreen(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.HatchScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateHatchScreen(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.CircleScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateCircleScreen(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.KeyFilter.ChromaKey -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateChromaKey(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.KeyFilter.LumaKey -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateLumaKey(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    else -> {
                                        // Filters without an interpolator keep their end value.
                                        VideoFilterAsset.cast(asset.copy(originLocalEndTimeMs = newOffsetDuration))
                                    }
                                }
                                newLocalEndTimeMs = newAsset.originLocalEndTimeMs
                                newEndEffect = newAsset.endEffect
                            }
                            // Rebuilt and recalculated at the project rate and speed.
                            asset.copy(
                                originLocalStartTimeMs = newLocalStartTimeMs,
                                originLocalEndTimeMs = newLocalEndTimeMs,
                                startEffect = newStartEffect,
                                endEffect = newEndEffect,
                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                        } else {
                            // Video assets that do not overlap the range are dropped.
                            null
                        }?.let { VideoFilterAsset.cast(it) }
                    },
                )
            }
            is Effect.Audio -> {
                Effect.Audio(
                    assets = effect.assets.mapNotNull { asset ->
                        if (asset.localEndTimeMs > offset && asset.localStartTimeMs < trimPosition) {
                            // Audio assets pass the same overlap test and are then cut to
                            // offset..trimPosition by AudioFilterInterpolator.trimAssetToRange.
                            AudioFilterInterpolator.trimAssetToRange(
                                timeScope = asset,
                                selectedStartTimeMs = offset,
                                selectedEndTimeMs = trimPosition,
                                projectFrameRateValue,
                                speedFactor,
                            )
                        } else {
                            // Audio assets outside the range are dropped.
                            null
                        }
                    },
                )
            }
            else -> null
        }
    }
}

/**
 * Compares effects in stages and stops at the first difference found. The stages are the number of
 * effect entries, the speed to two decimals, whether either side has transformation assets, the
 * video filter start values in order, and the number of audio filters outside the basic set.
 */
fun MediaAsset.hasChangeEffects(checkAsset: MediaAsset): Boolean {
    // A different number of effect entries counts as a change right away.
    return if (effectList.size != checkAsset.effectList.size) {
        true
    } else {
        // Speeds are compared after scaling by 100 and rounding. So 1.004 and 1.0 both give 100
        // and count as equal, while 1.01 gives 101.
        if (checkAsset.speedFactor.times(100f).roundToInt() != speedFactor.times(100f).roundToInt()) {
            true
        } else {
            // Only whether transformation assets exist is compared, not their values or timing.
            val hasTransformation = effectList.filterIsInstance<Effect.Transformation>()
                .any { it.assets.isNotEmpty() }
            val hasTransformationCheck = checkAsset.effectList.filterIsInstance<Effect.Transformation>()
                .any { it.assets.isNotEmpty() }
            if (hasTransformation != hasTransformationCheck) {
                true
            } else {
                // Video filters compare by their start effects in list order, so a reordering
                // counts as a change.
                val videoEffects = effectList.filterIsInstance<Effect.Video>().flatMap { it.assets }
                    .map { it.startEffect }
                val videoEffectsCheck = checkAsset.effectList.filterIsInstance<Effect.Video>().flatMap { it.assets }
                    .map { it.startEffect }
                if (videoEffects != videoEffectsCheck) {
                    true
                } else {
                    // Audio start effects are gathered from all Audio entries.
                    val audioFilterList = effectList.filterIsInstance<Effect.Audio>().flatMap { it.assets }
                        .map { it.startEffect }
                    val audioFilterListCheck = checkAsset.effectList.filterIsInstance<Effect.Audio>().flatMap { it.assets }
                        .map { it.startEffect }
                    // Configuration, Volume, Pan and GraphicEQ count as basic and are left out of
                    // the count below.
                    fun isBasicAudioFilter(filter: AudioFilter): Boolean {
                        return filter is AudioFilter.Configuration || filter is AudioFilter.Volume || filter is AudioFilter.Pan || filter is AudioFilter.GraphicEQ
                    }
                    // Only the count of the other audio filters is compared. Replacing one such
                    // filter with another kind gives equal counts.
                    val countFx = audioFilterList.count { !isBasicAudioFilter(it) }
                    val countFxCheck = audioFilterListCheck.count { !isBasicAudioFilter(it) }
                    // The innermost result: true when the counts differ.
                    countFx != countFxCheck
                }
            }
        }
    }
}

/**
 * True when the asset's displayed state differs from checkAsset. For two selected assets, it is
 * also true when hasChangeEffects finds their effects different.
 */
fun MediaAsset.hasChangeState(checkAsset: MediaAsset): Boolean {
    // Visible bounds, selection, oscillogram id, proxy need, absence flags, tag, source, name,
    // file presence, title model and link must all match. The view positions read
    // harmonizeFrameRate, so both assets need a project frame rate.
    fun hasBaseConfiguration(): Boolean =
        viewStartPosition == checkAsset.viewStartPosition &&
                viewEndPosition == checkAsset.viewEndPosition &&
                isSelected == checkAsset.isSelected &&
                audioOscillogram.id == checkAsset.audioOscillogram.id &&
                stateProxyRequired() == checkAsset.stateProxyRequired() &&
                isRemoteAssetAbsent == checkAsset.isRemoteAssetAbsent &&
                isExternalAssetAbsent == checkAsset.isExternalAssetAbsent &&
                colorTag == checkAsset.colorTag &&
                assetSrc == checkAsset.assetSrc &&
                name == checkAsset.name &&
                isFileFind == checkAsset.isFileFind &&
                (this as? MediaAsset.Title)?.titleModel == (checkAsset as? MediaAsset.Title)?.titleModel &&
                linkToAssetId == checkAsset.linkToAssetId

    // && binds tighter than ||, so effects are compared only when the base fields match and both
    // assets are selected.
    return !hasBaseConfiguration() ||
            isSelected && checkAsset.isSelected && hasChangeEffects(checkAsset)
}

/**
 * Normalizes each paired asset in place. The Int of each pair and the returned change flags are
 * ignored.
 */
fun List<Pair<Int, MediaAsset>>.normalizeEffectList() = forEach { (_, asset) ->
    asset.normalizeEffectList()
}
