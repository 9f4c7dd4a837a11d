package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import extensions.replace
import timing.adjustForFrameRate

class Project {

    var trackList: MutableList<LumaTrack> = mutableListOf()

    private lateinit var frameRateType: FrameRateType

    private fun pasteEffects(
        clips: List<MediaAsset>,
        copiedEffects: CopiedEffects,
        copyPasteCategory: CopyPasteCategories,
        isMagician: Boolean
    ) {
        for (clip in clips) {
            if (isMagician) {
                val sourceEffects = getAdjustedEffectList(
                    copiedEffects,
                    clip.offset,
                    clip.trimPosition,
                    adjustForFrameRate(frameRateType.frameRate, clip.origDuration),
                    frameRateType.frameRate,
                    clip.speedFactor
                )

                // Ensure transformation exists
                if (clip.effectList.filterIsInstance<Effect.Transformation>().lastOrNull() == null) {
                    // Missing Transformation and Video effects are added first so the map below
                    // visits them and can fill them from the source. Audio is not added, so audio
                    // is pasted only onto clips that already carry an Audio effect.
                    clip.effectList = clip.effectList + Effect.Transformation()
                }

                // Ensure video effect exists
                if (clip.effectList.filterIsInstance<Effect.Video>().lastOrNull() == null) {
                    clip.effectList = clip.effectList + Effect.Video(emptyList())
                }

                clip.effectList = clip.effectList.map { itemEffect ->
                    when (itemEffect) {
                        is Effect.Transformation -> {
                            val duplicatedTransformation =
                                sourceEffects.filterIsInstance<Effect.Transformation>().lastOrNull()
                                    ?: Effect.Transformation()

                            // With both categories selected, the source transformation replaces
                            // the clip's entirely. With one selected, only that part is taken from
                            // the source and the other part is kept from the clip.
                            when {
                                copyPasteCategory.isVeldaDexSelected && copyPasteCategory.isBlendingSelected -> {
                                    duplicatedTransformation
                                }

                                copyPasteCategory.isVeldaDexSelected -> {
                                    // Frame fit only: source global transformation and
                                    // non-blending assets, with the clip's blend mode and blending
                                    // assets kept.
                                    Effect.Transformation(
                                        duplicatedTransformation.globalTransformation.copy(
                                            blendModeType = itemEffect.globalTransformation.blendModeType
                                        ),
                                        itemEffect.assets.filter { it.startEffect is VeldaDex.Blending } +
                                            duplicatedTransformation.assets.filter { it.startEffect !is VeldaDex.Blending }
                                    )
                                }

                                copyPasteCategory.isBlendingSelected -> {
                                    // Blending only: the clip's global transformation with the
                                    // source blend mode, and the clip's non-blending assets with
                                    // the source blending assets.
                                    Effect.Transformation(
                                        itemEffect.globalTransformation.copy(
                                            blendModeType = duplicatedTransformation.globalTransformation.blendModeType
                                        ),
                                        itemEffect.assets.filter { it.startEffect !is VeldaDex.Blending } +
                                            duplicatedTransformation.assets.filter { it.startEffect is VeldaDex.Blending }
                                    )
                                }

                                else -> itemEffect
                            }
                        }

                        is Effect.Video -> {
                            val duplicatedItemAssets =
                                sourceEffects.filterIsInstance<Effect.Video>().lastOrNull()?.assets.orEmpty()

                            when {
                                // Both selected: the clip's video assets are dropped and the
                                // source's are taken as they are.
                                copyPasteCategory.isColorEffectsSelected && copyPasteCategory.isVideoEffectsSelected -> {
                                    Effect.Video(duplicatedItemAssets)
                                }

                                // Color only: source color filters replace the clip's color
                                // filters, and the clip's other video assets are kept.
                                copyPasteCategory.isColorEffectsSelected -> {
                                    val colorEffects =
                                        duplicatedItemAssets.filter { it.startEffect is VideoFilter.ColorFilter }
                                    val nonColorEffects =
                                        itemEffect.assets.filter { it.startEffect !is VideoFilter.ColorFilter }

                                    Effect.Video(nonColorEffects + colorEffects)
                                }

                                // Video only: source non-color assets replace the clip's, and the
                                // clip's color filters are kept.
                                copyPasteCategory.isVideoEffectsSelected -> {
                                    val videoEffects =
                                        duplicatedItemAssets.filter { it.startEffect !is VideoFilter.ColorFilter }
                                    val nonVideoEffects =
                                        itemEffect.assets.filter { it.startEffect is VideoFilter.ColorFilter }

                                    Effect.Video(nonVideoEffects + videoEffects)
                                }

                                else -> itemEffect
                            }
                        }

                        is Effect.Audio -> {
                            if (copyPasteCategory.isAudioSelected) {
                                // Pasted audio keeps this clip's channels type. Without a
                                // configuration or channels type on the clip, the last source
                                // Audio effect is pasted unchanged. With no source Audio at all,
                                // an empty Audio effect replaces the clip's audio.
                                val originalConfiguration = clip.effectList
                                    .filterIsInstance<Effect.Audio>().lastOrNull()?.assets
                                    ?.map { it.startEffect }
                                    ?.filterIsInstance<AudioFilter.Configuration>()
                                    ?.lastOrNull()

                                // Keep the clip's own channels type in the pasted configuration
                                originalConfiguration?.channelsType?.let { channelsType ->
                                    sourceEffects.filterIsInstance<Effect.Audio>().lastOrNull()?.let { sourceAudio ->
                                        Effect.Audio(
                                            sourceAudio.assets.map { clipAudioAsset ->
                                                when (clipAudioAsset.startEffect) {
                                                    is AudioFilter.Configuration -> {
                                                        // The end effect is copied from the start effect,
                                                        // not from the asset's own end effect, so the pasted
                                                        // configuration is constant over the asset and keeps
                                                        // the clip's channels type.
                                                        AudioFilterAsset.cast(
                                                            clipAudioAsset.copy(
                                                                startEffect = clipAudioAsset.startEffect.copy(
                                                                    channelsType = channelsType
                                                                ),
                                                                endEffect = clipAudioAsset.startEffect.copy(
                                                                    channelsType = channelsType
                                                                )
                                                            )
                                                        )
                                                    }

                                                    else -> clipAudioAsset
                                                }
                                            }
                                        )
                                    }
                                } ?: sourceEffects.filterIsInstance<Effect.Audio>().lastOrNull()
                                    ?: Effect.Audio(emptyList())
                            } else {
                                itemEffect
                            }
                        }

                        else -> itemEffect
                    }
                }
            } else {
                val newEffectList = clip.effectList

                // New adjusted cut effect list
                val adjustedEffectList = getAdjustedEffectList(copiedEffects,
                    clip.offset, clip.trimPosition, adjustForFrameRate(frameRateType.frameRate, clip.origDuration), frameRateType.frameRate, clip.speedFactor)

                // Copy of the adjusted effect list, the clip's missing effect assets are merged into it
                val tmpEffectList = adjustedEffectList.toMutableList()

                // Each clip effect is merged into the adjusted source list. Clip assets whose
                // filter class is not already in a matching source effect are appended to the last
                // effect of that type. When nothing is appended, the whole clip effect is added to
                // the list.
                for (itemEffect in newEffectList) {
                    var addNewEffect = false
                    for (element in adjustedEffectList) {
                        if (itemEffect is Effect.Transformation && element is Effect.Transformation) {
                            // Assets are matched by the class name of their start effect, so a
                            // clip asset of a class already present in the source is treated as
                            // present, whatever its settings.
                            val itemEffectIds = element.assets.map { it.startEffect::class.java.name }.toSet()

                            itemEffect.assets.forEach { asset ->
                                if (!itemEffectIds.contains(asset.startEffect::class.java.name)) {
                                    val transformationEffect: Effect.Transformation =
                                        tmpEffectList.filterIsInstance<Effect.Transformation>().lastOrNull()
                                            ?: Effect.Transformation(itemEffect.globalTransformation, emptyList()).also {
                                                tmpEffectList.add(it)
                                            }

                                    // The effect is rebuilt and swapped in place, so the next
                                    // lookup of the last Transformation sees the assets appended
                                    // so far.
                                    tmpEffectList.replace(
                                        transformationEffect,
                                        Effect.Transformation(
                                            transformationEffect.globalTransformation,
                                            transformationEffect.assets + asset
                                        )
                                    )
                                    addNewEffect = true
                                }
                            }
                        } else if (itemEffect is Effect.Video && element is Effect.Video) {
                            val itemEffectIds = element.assets.map { it.startEffect::class.java.name }.toSet()

                            itemEffect.assets.forEach { asset ->
                                if (!itemEffectIds.contains(asset.startEffect::class.java.name)) {
                                    val videoEffects: Effect.Video =
                                        tmpEffectList.filterIsInstance<Effect.Video>().lastOrNull()
                                            ?: Effect.Video(emptyList()).also { tmpEffectList.add(it) }
                                    tmpEffectList.replace(videoEffects, Effect.Video(videoEffects.assets + asset))
                                    addNewEffect = true
                                }
                            }
                        } else if (itemEffect is Effect.Audio && element is Effect.Audio) {
                            val itemEffectIds = element.assets.map { it.startEffect::class.java.name }.toSet()
                            itemEffect.assets.forEach { asset ->
                                if (!itemEffectIds.contains(asset.startEffect::class.java.name)) {
                                    val audioEffects: Effect.Audio =
                                        tmpEffectList.filterIsInstance<Effect.Audio>().lastOrNull()
                                            ?: Effect.Audio(emptyList()).also { tmpEffectList.add(it) }
                                    tmpEffectList.replace(audioEffects, Effect.Audio(audioEffects.assets + asset))
                                    addNewEffect = true
                                }
                            }
                        }
                    }

                    if (!addNewEffect) {
                        tmpEffectList.add(itemEffect)
                    }
                }
                clip.effectList = tmpEffectList
            }
        }
    }

    // Remove the clip and update dependent items
    private fun removeClip(asset: MediaAsset, keepLinks: HashSet<Int>, reAddTransition: Boolean, isOverwriteMove: Boolean) {
        // An asset found on no track leaves the project unchanged.
        val track = trackList.find { it.assetList.any { item -> item.id == asset.id } } ?: return
        val initAssetList = track.assetList.toMutableList()

        val initialAsset = initAssetList.find { it.id == asset.id }
        // The copy stored on the track is preferred over the passed asset for start position and
        // duration.
        val assetStartPosition = initialAsset?.startPosition ?: asset.startPosition

        // Only insert-mode tracks close the gap. The assets after the removed one are collected
        // before it is removed from the list.
        val assetsToUpdate: List<MediaAsset> = if (track.editMode == LumaTrack.EditMode.INSERT) {
            initAssetList.filter { it.startPosition >= assetStartPosition && it.id != asset.id }
        } else {
            emptyList()
        }

        // Shift amount. Example: removing an asset of duration 100 moves a follower at 300 to 200,
        // which is then aligned to the frame rate.
        val assetDuration = initialAsset?.actualDuration ?: asset.actualDuration
        initAssetList.removeAll { it.id == asset.id }

        // All clips grouped by the id of the asset they are linked to
        val clipsMap = getAllClips().groupBy { it.linkToAssetId }

        // Shift the following assets if the track is in insert mode
        assetsToUpdate.forEach { item ->
            item.origStartPosition = adjustForFrameRate(
                frameRateType.frameRate,
                item.origStartPosition - assetDuration
            )

            // Linked clips are skipped when the item's id is in keepLinks
            if (keepLinks.contains(item.id).not()) {
                // Clips linked to a shifted item move by the same amount, along with the related
                // assets found on their own track, so they stay aligned with it.
                clipsMap[item.id]?.forEach {
                    it.origStartPosition = adjustForFrameRate(
                        frameRateType.frameRate,
                        it.origStartPosition - assetDuration
                    )

                    foundTrackByAsset(it)?.let { trackByAsset ->
                        foundRelatedAsset(trackByAsset, it, null)?.forEach { transitionAsset ->
                            transitionAsset.origStartPosition = adjustForFrameRate(frameRateType.frameRate, transitionAsset.origStartPosition - assetDuration)
                        }
                    }
                }
            }
        }

        // The shortened list is assigned only after all positions are shifted.
        track.assetList = initAssetList

        if (isOverwriteMove) {
            // An overwrite move finishes with a move or overwrite on the updated tracks, passing
            // on the re-add transition flag.
            moveAssetByTrackOrOverwrite(true, reAddTransition)
        }
    }

}
