package app.audio.filters2

import app.audio.effects2.AudioFilterSettingsModel
import app.timeline.effect.EffectTimeline
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import kotlin.math.roundToLong

class AudioFilterHelper : EffectTimeline() {

    /**
     * Inserts a new audio filter at a specified timeline position for a given media asset.
     * Ensures only a single active instance of the same filter type, adjusts asset timings, and processes effects.
     */
    fun insertFilterAt(
        timelinePlayheadPosition: Long,
        audioFilter: AudioFilter,
        audioFilterSettingsModels: List<AudioFilterSettingsModel>,
        mediaAsset: MediaAsset
    ): List<AudioFilterAsset> {
        //  Calculate the playhead position inside the media asset's source
        val currentFilterPositionStart = timelinePlayheadPosition - mediaAsset.startPosition
        // Example: playhead 5000, asset start 3000, offset 1000 gives a source time of 3000.
        val startTime = mediaAsset.offset + currentFilterPositionStart

        // Get current audio filter asset
        val existingAssets = mediaAsset.getAudioAssets()
        // Only effect-point assets decide whether the filter type already exists.
        val existingAssetsPoint = existingAssets.filter { it.isEffectPoint }
        val allExistedFilterTypes = existingAssetsPoint.map { it.startEffect::class.java }
        val outputAssets = mutableListOf<AudioFilterAsset>()

        // Split the existing effect at the position or insert a new one
        val currentSequence: List<AudioFilterAsset> = if (allExistedFilterTypes.contains(audioFilter::class.java)) {
            // When the type already exists, its effect is split at startTime instead of adding a
            // duplicate.
            val addFilterAssets = splitEffectAtTime(audioFilter, startTime, mediaAsset, existingAssets)
            addFilterAssets.map { AudioFilterAsset.cast(it) }
        } else {
            // Drops assets of the new filter type so only the freshly created full-length asset
            // remains.
            val allAssetFillerRemoveNewEffectToOverlap = existingAssets.filter { it.startEffect::class.java != audioFilter::class.java }
            outputAssets.addAll(allAssetFillerRemoveNewEffectToOverlap)

            // The new asset spans the whole clip; duration is scaled by speedFactor and rounded.
            outputAssets.add(
                AudioFilterAsset(
                    false,
                    startTime = 0L, endTime = 0L, offset = 0L,
                    duration = (mediaAsset.speedFactor * mediaAsset.duration).roundToLong(),
                    startEffect = audioFilter, endEffect = audioFilter
                ).getRecalculatedEffectAsset(frameRate, mediaAsset.speedFactor)
            )
            outputAssets
        }

        // Reuses the number from a matching settings model, or takes the next index (the list
        // size) when none matches.
        val number = audioFilterSettingsModels.find {
            it.audioFilter::class.java == audioFilter::class.java
        }?.audioFilter?.number ?: audioFilterSettingsModels.size

        return currentSequence
            .map { asset ->
                val hasChanges = asset.startEffect::class.java == audioFilter::class.java
                // Only assets of the inserted filter type get the number; the rest pass through
                // unchanged.
                if (hasChanges) {
                    AudioFilterAsset.cast(
                        asset.copy(
                            startEffect = asset.startEffect.copy(number = number),
                            endEffect = asset.endEffect.copy(number = number)
                        )
                    )
                } else asset
            }
    }


    /**
     * Compares two lists of AudioFilterAssets for equality, ignoring the 'isEnabled' state.
     * Returns true if the lists have the same content.
     */
    fun areAssetListsEqual(
        list1: List<AudioFilterAsset>,
        list2: List<AudioFilterAsset>
    ): Boolean {
        // A size mismatch fails early; the content check below does not compare counts.
        if (list1.size != list2.size) return false

        val assets1 = list1.map { asset ->
            asset.copy(
                startEffect = asset.startEffect.copy(isEnabled = false),
                endEffect = asset.endEffect.copy(isEnabled = false)
            )
        }
        // Every asset needs some match in list2 with isEnabled ignored; duplicates are not counted
        // one-to-one.
        return assets1.all { asset1 ->
            list2.any {
                asset1 == it.copy(
                    startEffect = it.startEffect.copy(isEnabled = false),
                    endEffect = it.endEffect.copy(isEnabled = false)
                )
            }
        }
    }

    /** The frame rate set by setFrameRate, under the name the filter screen's callbacks read. */
    val assetIdGenerator: Float
        get() = frameRate

    /** Splits the [audioFilter] segment at [time] (see splitEffectAtTime): a new effect point. */
    fun insertSplitPoint(
        audioFilter: AudioFilter,
        time: Long,
        mediaAsset: MediaAsset,
        assets: List<AudioFilterAsset>
    ): List<AudioFilterAsset> = splitEffectAtTime(audioFilter, time, mediaAsset, assets).map { AudioFilterAsset.cast(it) }

    /**
     * Takes out the [audioFilter] effect point that starts at [time] (snapped like
     * insertSplitPoint): the segment before it then runs to the removed segment's end, with its end
     * effect. Without such a point the assets come back unchanged.
     */
    fun removeSplitPoint(
        audioFilter: AudioFilter,
        time: Long,
        mediaAsset: MediaAsset,
        assets: List<AudioFilterAsset>
    ): List<AudioFilterAsset> {
        val pointTime = framerate.adjustForFrameRate(frameRate, (mediaAsset.speedFactor * time).roundToLong())
        val otherAssets = assets.filter { it.startEffect.javaClass != audioFilter.javaClass }
        val typeAssets = assets.filter { it.startEffect.javaClass == audioFilter.javaClass }
            .sortedBy { it.originLocalStartTimeMs }
            .toMutableList()
        val removed = typeAssets.firstOrNull { it.isEffectPoint && it.originLocalStartTimeMs == pointTime }
            ?: return assets
        val index = typeAssets.indexOf(removed)
        typeAssets.removeAt(index)
        if (index > 0) {
            val before = typeAssets[index - 1]
            typeAssets[index - 1] = AudioFilterAsset.cast(
                before.copy(originLocalEndTimeMs = removed.originLocalEndTimeMs, endEffect = removed.endEffect)
                    .getRecalculatedEffectAsset(frameRate, mediaAsset.speedFactor)
            )
        }
        return typeAssets + otherAssets
    }

    /**
     * The settings rows with the clip's filter values: each row takes the start effect of the
     * clip's asset of its filter kind (keeping the row's expanded flag) and its enabled flag; rows without such an asset
     * stay as they are.
     */
    fun applyAudioFilterSettings(
        mediaAsset: MediaAsset,
        audioFilterSettingsModels: List<AudioFilterSettingsModel>
    ): List<AudioFilterSettingsModel> {
        val assets = mediaAsset.getAudioAssets()
        return audioFilterSettingsModels.map { model ->
            val asset = assets.firstOrNull { it.startEffect.javaClass == model.audioFilter.javaClass }
            if (asset == null) {
                model
            } else {
                // Every field of the row is kept but its filter and its shown/hidden flag, which follow the clip.
                AudioFilterSettingsModel(
                    model.title, model.isRemovable, asset.startEffect.isFilterEnabled, model.isEnableIconVisible, model.isResetIconVisible,
                    model.isExpandedBeforeUpdate, asset.startEffect.copy(isFilterExpanded = model.audioFilter.isFilterExpanded), model.presetFilter, model.hasKeyPoints,
                )
            }
        }
    }

    /** The clip's audio filter assets (see [getAudioAssets]), as the deselect action reads them. */
    fun audioFilterAssets(mediaAsset: MediaAsset): List<AudioFilterAsset> = mediaAsset.getAudioAssets()

    companion object {
        /** Retrieves audio filter assets from a MediaAsset's effect list. */
        fun MediaAsset.getAudioAssets(): List<AudioFilterAsset> {
            // Side effect: if the asset has no audio effect, an empty one is appended to
            // effectList.
            val audioEffect = this.effectList.filterIsInstance<Effect.Audio>().firstOrNull()
                ?: Effect.Audio(listOf()).also { audio ->
                    this.effectList = this.effectList.toMutableList().apply { add(audio) }
                }
            return audioEffect.assets
        }

        /** The clip's assets with those of class [filterClass] replaced by the ones of that class in [assets]. */
        fun filterAssetsOfClass(
            filterClass: Class<*>,
            assets: List<AudioFilterAsset>,
            mediaAsset: MediaAsset
        ): List<AudioFilterAsset> =
            mediaAsset.getAudioAssets().filter { it.startEffect.javaClass != filterClass } +
                assets.filter { it.startEffect.javaClass == filterClass }

        /** [getAudioAssets] called with the clip as argument. */
        @JvmName("audioAssetsOf")
        fun getAudioAssets(mediaAsset: MediaAsset): List<AudioFilterAsset> = mediaAsset.getAudioAssets()

        /** [getExpandedFilter] under the name the filter screen's callbacks use. */
        fun findExpandedFilter(models: List<AudioFilterSettingsModel>): AudioFilter? = getExpandedFilter(models)

        /** Applies audio filter settings from models, updating the MediaAsset's filters. */
        fun applyAudioFilterSettings(
            mediaAsset: MediaAsset,
            audioFilterSettingsModels: List<AudioFilterSettingsModel>
        ): List<AudioFilterAsset> {
            // With no expanded filter, Volume counts as the current type.
            val currentFilter = audioFilterSettingsModels.map { it.audioFilter }.firstOrNull { it.isFilterExpanded }
            val currentFilterType = currentFilter?.let { it::class.java } ?: AudioFilter.Volume::class.java
            // Enables only assets of the current type and disables all others.
            return mediaAsset.getAudioAssets().map { asset ->
                AudioFilterAsset.cast(
                    assetSource = asset.copy(
                        startEffect = asset.startEffect.copy(isEnabled = asset.startEffect::class.java == currentFilterType),
                        endEffect = asset.endEffect.copy(isEnabled = asset.startEffect::class.java == currentFilterType)
                    )
                )
            }
        }

        /** Sets the enabled flag of a specific audio filter in the media asset (the row's show/hide, setAudioFilterEnabled). */
        @JvmStatic
        fun updateFilterExpanded(
            audioFilter: AudioFilter,
            mediaAsset: MediaAsset,
            state: Boolean,
        ): List<AudioFilterAsset> {
            // Changes the enabled flag only on assets of the given type.
            return mediaAsset
                .getAudioAssets()
                .map { asset ->
                    if (asset.startEffect::class.java == audioFilter::class.java) {
                        AudioFilterAsset.cast(
                            assetSource = asset.copy(
                                startEffect = asset.startEffect.copy(isFilterEnabled = state),
                                endEffect = asset.endEffect.copy(isFilterEnabled = state)
                            )
                        )
                    } else asset
                }
        }

        /** Toggles the filter expansion state for a specific audio filter in the media asset. */
        fun toggleFilterExpanded(
            audioFilter: AudioFilter,
            mediaAsset: MediaAsset,
            state: Boolean,
        ): List<AudioFilterAsset> {
            // The given type gets the state; every other filter is forced off, so at most one
            // stays enabled.
            return mediaAsset
                .getAudioAssets()
                .map { audioAsset ->
                    if (audioAsset.startEffect::class.java == audioFilter::class.java) {
                        AudioFilterAsset.cast(
                            assetSource = audioAsset.copy(
                                startEffect = audioAsset.startEffect.copy(isEnabled = state),
                                endEffect = audioAsset.endEffect.copy(isEnabled = state),
                            )
                        )
                    } else {
                        AudioFilterAsset.cast(
                            assetSource = audioAsset.copy(
                                startEffect = audioAsset.startEffect.copy(isEnabled = false),
                                endEffect = audioAsset.endEffect.copy(isEnabled = false),
                            )
                        )
                    }
                }
        }

        /** Replaces audio filter assets of a specific type with provided assets in the media asset's list. */
        fun replaceFilterAssets(
            audioFilterClass: Class<*>,
            assetsToReplace: ArrayList<AudioFilterAsset>,
            mediaAsset: MediaAsset
        ): List<AudioFilterAsset> {
            val assets = mediaAsset.getAudioAssets()
            // Keeps only replacements of the given class; the rest of assetsToReplace are ignored.
            val result = assetsToReplace.filter { it.startEffect::class.java == audioFilterClass }
            // With no matching replacements, the current assets are returned as they are.
            return if (result.isNotEmpty()) {
                // Replacements come first, followed by the existing assets of other types.
                result + assets.filter { it.startEffect::class.java != audioFilterClass }
            } else assets
        }

        /** Finds the expanded audio filter from a list of settings models. */
        fun getExpandedFilter(models: List<AudioFilterSettingsModel>): AudioFilter? {
            return models.firstOrNull { it.audioFilter.isFilterExpanded }?.audioFilter
        }
    }

}
