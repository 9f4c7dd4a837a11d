package app.videofilter

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import app.videofilter2.VideoFilterSettingsModel
import kotlin.math.roundToLong
import app.timeline.effect.EffectTimeline
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset
import java.io.Serializable

object VideoFilterUtils : EffectTimeline() {

    @JvmStatic
    fun findExpandedFilter(items: List<VideoFilterSettingsModel>): VideoFilter? {
        return items.find { it.videoFilter.isFilterExpanded }?.videoFilter
    }

    /**
     * Returns the assets of the first video effect of [mediaAsset]. When the media asset has no
     * video effect yet, an empty one is appended to its effect list.
     */
    @JvmStatic
    fun getVideoEffectAssets(mediaAsset: MediaAsset): List<VideoFilterAsset> {
        // Side effect: a media asset without a video effect gets an empty one appended, so even a
        // read call mutates its effect list.
        val videoEffect = mediaAsset.effectList
            .filterIsInstance<Effect.Video>()
            .firstOrNull() ?: Effect.Video(emptyList()).also { newEffect ->
            mediaAsset.effectList = mediaAsset.effectList.toMutableList()
                .apply { add(newEffect) }
        }
        // An empty list comes back when the effect was just created or holds no assets.
        return videoEffect.assets
    }

    /**
     * Creates copies of all video filter assets of [mediaAsset].
     *
     * @param videoFilter Assets whose start effect has the same class as this filter get [updateTypeCurrent].
     * @param mediaAsset The [MediaAsset] whose effect list provides the filter assets to copy.
     * @param updateTypeCurrent Update-current flag for the copies of the matching assets; all other
     * copies get `false`.
     */
    @JvmStatic
    fun copyFilterAssets(
        videoFilter: VideoFilter,
        mediaAsset: MediaAsset,
        updateTypeCurrent: Boolean,
    ): ArrayList<VideoFilterAsset> {
        // Classes are compared by exact runtime class, so a subclass of the filter's class does
        // not count as a match.
        return ArrayList(getVideoEffectAssets(mediaAsset)
            .map { asset ->
                if (asset.startEffect::class.java == videoFilter::class.java) {
                    // Matching assets get the requested flag on both start and end effects,
                    // keeping the pair consistent.
                    VideoFilterAsset.cast(
                        asset.copy(
                            startEffect = asset.startEffect.sealedCopy(
                                isFilterExpanded = updateTypeCurrent,
                            ),
                            endEffect = asset.endEffect.sealedCopy(
                                isFilterExpanded = updateTypeCurrent,
                            )
                        )
                    )
                } else {
                    // All other assets are forced to false, so at most the chosen filter class is
                    // marked current.
                    VideoFilterAsset.cast(
                        asset.copy(
                            startEffect = asset.startEffect.sealedCopy(
                                isFilterExpanded = false,
                            ),
                            endEffect = asset.endEffect.sealedCopy(
                                isFilterExpanded = false,
                            )
                        )
                    )
                }
            })
    }

    /**
     * Merges two sets of [VideoFilterAsset]s for a given [MediaAsset] effect type.
     *
     * Returns the assets of [mediaAsset] with those matching [videoFilterClass] replaced by the
     * matching assets from [mergeAssetList]. If no matching assets are found in [mergeAssetList],
     * returns the original list from [mediaAsset].
     *
     * @param videoFilterClass The filter class to filter assets by.
     * @param mergeAssetList The new assets to merge in.
     * @param mediaAsset The media asset containing the original effect list.
     * @return A merged list of [VideoFilterAsset]s.
     */
    @JvmStatic
    fun mergeAssetsOfClass(
        videoFilterClass: Class<*>,
        mergeAssetList: ArrayList<VideoFilterAsset>,
        mediaAsset: MediaAsset,
    ): List<VideoFilterAsset> {
        val currentAssetList = getVideoEffectAssets(mediaAsset)
        // Despite the name, this keeps the assets of every class except the chosen one.
        val currentAssetListOfVideoFilterChosen = currentAssetList
            .filter { it.startEffect::class.java != videoFilterClass }
        val mergeAssetListOfVideoFilterChosen = mergeAssetList
            .filter { it.startEffect::class.java == videoFilterClass }
        // An empty merge selection keeps the current list unchanged, so nothing of the chosen
        // class is dropped.
        return if (mergeAssetListOfVideoFilterChosen.isNotEmpty()) {
            // Merged assets of the chosen class come first, followed by the untouched assets of
            // other classes.
            mergeAssetListOfVideoFilterChosen + currentAssetListOfVideoFilterChosen
        } else {
            currentAssetList
        }
    }

    /**
     * Creates a copy of the given [VideoFilterAsset], setting the given [number] as the effect number
     * for both the start and end effects.
     *
     * The number assigns a [VideoFilterAsset] to a specific [VideoFilterSettingsModel] by its
     * [VideoFilter.number].
     */
    @JvmStatic
    /** The clip's video filter assets (the shared filter callbacks' name of [getVideoEffectAssets]). */
    fun videoFilterAssets(mediaAsset: MediaAsset): List<VideoFilterAsset> = getVideoEffectAssets(mediaAsset)

    /** [asset] renumbered (the shared filter callbacks' name of [copyAssetWithNumber]). */
    fun withNumber(asset: VideoFilterAsset, number: Int): VideoFilterAsset = copyAssetWithNumber(asset, number)

    fun copyAssetWithNumber(asset: VideoFilterAsset, number: Int): VideoFilterAsset {
        // Both effects get the same number so start and end stay bound to one settings model.
        return VideoFilterAsset.cast(
            asset.copy(
                startEffect = asset.startEffect.sealedCopy(
                    sequenceNumber = number,
                ),
                endEffect = asset.endEffect.sealedCopy(
                    sequenceNumber = number,
                ),
            )
        )
    }

    /**
     * Inserts a [videoFilter] into the asset list of the given [mediaAsset] at the given absolute time (ms).
     *
     * If an effect point of the same filter class already exists, the timeline inserts the new
     * filter at the target time.
     *
     * Otherwise all assets of the same class are removed and the new filter is appended as an asset
     * spanning the whole media duration, recalculated for the frame rate and speed.
     *
     * Finally the assets of the filter's class get the effect number of the matching
     * [VideoFilterSettingsModel], or the list size when there is none.
     *
     * @param currentPlayerPositionMs The current player time in milliseconds.
     * @param videoFilter The filter to insert.
     * @param videoFilterSettingsModelList The list of currently active [VideoFilterSettingsModel] in the UI.
     * @param mediaAsset The target [MediaAsset].
     * @return The updated list of video filter assets.
     */
    fun addFilterAsset(
        currentPlayerPositionMs: Long,
        videoFilter: VideoFilter,
        videoFilterSettingsModelList: List<VideoFilterSettingsModel>,
        mediaAsset: MediaAsset,
    ): ArrayList<VideoFilterAsset> {
        // Convert absolute position in the player to relative time within MediaAsset
        val relativeAapTime = currentPlayerPositionMs - mediaAsset.startPosition
        // Convert time to media-relative timestamp (add offset)
        val relativeUapTime = mediaAsset.offset + relativeAapTime

        // Effect points are checked across all classes; only the filter's own class decides the
        // branch below.
        val videoEffectAssets = getVideoEffectAssets(mediaAsset)
        val currentAssets = videoEffectAssets
            .filter { it.isEffectPoint }

        val effectClasses = currentAssets.map { it.startEffect::class.java }

        // Class comparison is exact, so a filter of the same class with different settings still
        // goes to the split path.
        val uapFilters = if (videoFilter::class.java in effectClasses) {
            // This filter type already has an effect point: insert at the target time
            splitEffectAtTime(
                effectType = videoFilter,
                atCutTime = relativeUapTime,
                video = mediaAsset,
                timeline = videoEffectAssets,
            ).map { VideoFilterAsset.cast(it) }
        } else {
            // Otherwise, drop the assets of the same type and add a new asset
            val newUaps = videoEffectAssets
                .filter { it.startEffect::class.java != videoFilter::class.java }
                .toMutableList()

            // Duration is scaled by the speed factor and rounded, e.g. 10000 ms at speed 1.5 gives
            // 15000.
            val timelineDuration = (mediaAsset.duration * mediaAsset.speedFactor).roundToLong()
            // New asset covering full timeline
            val newAssetLocal = VideoFilterAsset(
                false,
                startEffect = videoFilter,
                endEffect = videoFilter,
                localStartTimeMs = 0,
                localEndTimeMs = 0,
                originLocalStartTimeMs = 0,
                originLocalEndTimeMs = timelineDuration,
            )
            // Recalculate asset for the frame rate and speed
            val asset = newAssetLocal
                .getRecalculatedEffectAsset(
                    frameRate = frameRate,
                    speedFactor = mediaAsset.speedFactor,
                )

            // The new asset is appended after the assets of other classes, so their order is
            // preserved.
            newUaps.add(asset)

            newUaps
        }

        // Resolve the effect number from UI models
        var effectNumberUI = videoFilterSettingsModelList.firstOrNull {
            it.videoFilter::class.java == videoFilter::class.java
        }?.videoFilter?.number
            ?: videoFilterSettingsModelList.size

        // Only assets of the filter's class are renumbered; others pass through unchanged.
        return ArrayList(
            uapFilters
                .map { asset ->
                    if (asset.startEffect::class.java == videoFilter::class.java) {
                        // Set number on the effect
                        val newStartEffect = asset
                            .startEffect
                            .sealedCopy(
                                sequenceNumber = effectNumberUI,
                            )

                        val newEndEffect = asset
                            .endEffect
                            .sealedCopy(
                                sequenceNumber = effectNumberUI,
                            )

                       VideoFilterAsset.cast(
                           asset.copy(
                               startEffect = newStartEffect,
                               endEffect = newEndEffect,
                           )
                       )
                    } else {
                        asset
                    }
                }
        )

    }

    /**
     * Compares two lists of [VideoFilterAsset]s for equality by matching elements between the
     * [list1] and [list2] lists (disregarding the update-current flag of their effects).
     *
     * @param list1 The first list of assets.
     * @param list2 The second list of assets.
     * @return `true` if both lists contain matching assets; `false` otherwise.
     */
    fun areAssetListsEqual(
        list1: List<VideoFilterAsset>,
        list2: List<VideoFilterAsset>,
    ): Boolean {
        // Sizes must match first, because the lookup below only checks that list1 is contained in
        // list2.
        if (list1.size != list2.size) return false

        for (asset in list1) {
            // Each asset is compared with its update-current flag cleared on both sides, so the
            // flag alone never causes a mismatch.
            val matchingAsset = list2.find { other ->
                asset.copy(
                    startEffect = asset.startEffect.sealedCopy(isFilterExpanded = false),
                    endEffect = asset.endEffect.sealedCopy(isFilterExpanded = false),
                ) == other.copy(
                    startEffect = other.startEffect.sealedCopy(isFilterExpanded = false),
                    endEffect = other.endEffect.sealedCopy(isFilterExpanded = false),
                )
            }
            // Matches are not consumed, so duplicates in list1 can all match one element of list2.
            if (matchingAsset == null) {
                return false
            }
        }
        return true
    }

    /** The frame rate the assets are snapped to (set by setFrameRate), as the recalculations take it. */
    val projectSettings: Float
        get() = frameRate

    /** Adds an effect point of [effectType] at [atCutTime] (clip time) to [timeline]. */
    fun <T> addEffectPoint(
        effectType: T,
        atCutTime: Long,
        video: MediaAsset,
        timeline: List<BaseEffectAsset<T>>,
    ): ArrayList<BaseEffectAsset<T>> = splitEffectAtTime(effectType, atCutTime, video, timeline)

    /** Removes the effect point of [effectType] within one frame of [atCutTime] from [timeline]. */
    fun <T : Serializable> removeEffectPoint(
        effectType: T,
        atCutTime: Long,
        video: MediaAsset,
        timeline: List<BaseEffectAsset<T>>,
    ): ArrayList<BaseEffectAsset<T>> = replaceEffectAt(effectType, atCutTime, video, timeline)

    /**
     * The clip's filter assets with those of [filterClass] replaced by the ones of that class in
     * [assets]; assets of other classes stay as the clip has them.
     */
    fun mergeAssetsOfClass(
        filterClass: Class<out VideoFilter>,
        assets: List<VideoFilterAsset>,
        mediaAsset: MediaAsset,
    ): List<VideoFilterAsset> =
        getVideoEffectAssets(mediaAsset).filter { it.startEffect::class.java != filterClass } +
            assets.filter { it.startEffect::class.java == filterClass }
}
