/*
 * Models the entries of a storyblocks media list as a sealed hierarchy of folders and valsara
 * media items, with derived flags resolved by `when` over the subtype. The companion refreshes a
 * whole list in three chained steps: project state sets clip parts and checkmark state, the cached
 * gallery list rebuilds the media type, and the subscription flag is copied in. Folders come back
 * unchanged from every step. Each step returns a copy instead of editing the item, although
 * `startPositionMs` and `endPositionMs` stay mutable.
 */
package com.pelnodor.luma.domain.entity.storyblocks.items

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.CheckmarkState
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType
import com.pelnodor.luma.domain.entity.storyblocks.search.ValsaraMediaFileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks a model without a real valsara id; -1 is used because it falls outside the range of
 * real ids.
 */
const val EMPTY_VALSARA_ID = -1

/**
 * Walks the list and returns at the first valsara with a matching id, so duplicates don't matter.
 * An empty list gives false.
 */
fun List<StoryblocksModel.Valsara>.containsValsaraId(valsaraId: Int): Boolean {
    for (valsara in this) if (valsara.valsaraId == valsaraId) return true
    return false
}

/**
 * `title` is open so each subclass can supply it as its own constructor property and still pass it
 * up.
 */
sealed class StoryblocksModel(
    open val title: String,
) {
    /**
     * Folders have no valsara id, hence null.
     */
    val valsaraModelId: Int?
        get() = when (this) {
            is Folder -> null
            is Valsara -> valsaraId
        }

    /**
     * Only a valsara whose media type is Audio counts as audio. Every folder reports false.
     */
    val isAudio: Boolean
        get() = when (this) {
            is Folder -> false
            is Valsara -> this.valsaraMediaFileType is ValsaraMediaFileType.Audio
        }

    val isRootValsaraFolder: Boolean
        get() = when (this) {
            is Folder -> this.mediaFolderType == MediaFolderType.ValsaraRoot
            is Valsara -> false
        }

    val isValsaraCachedFolder: Boolean
        get() = when (this) {
            is Folder -> this.mediaFolderType == MediaFolderType.Cached
            is Valsara -> false
        }

    /**
     * Folders always report true here; only valsaras carry a real `isUsedEarlier` value.
     */
    val isValsaraUsedEarlier: Boolean
        get() = when (this) {
            is Folder -> true
            is Valsara -> this.isUsedEarlier
        }

    /**
     * A Valsara is rebuilt through `updateValsaraWithCached`; a Folder is returned as the same
     * instance.
     */
    fun updateWithCachedStoryblocks(
        cachedStoryblocks: List<GalleryMediaModel>,
    ) = when (this) {
        is Folder -> this
        is Valsara -> updateValsaraWithCached(cachedStoryblocks)
    }

    fun updateWithSubscription(
        hasSubscription: Boolean,
    ) = when (this) {
        is Folder -> this
        is Valsara -> updateStoryblocksWithSubscription(hasSubscription)
    }

    /**
     * Runs as the first step of the companion's pipeline, so it matches files by the media type as
     * it was before the cached update.
     */
    fun updateWithProjects(
        projects: List<Project>
    ): StoryblocksModel {
        return when (this) {
            is Folder -> this
            is Valsara -> {
                // With no selected project, the timeline asset list is empty, so `clipParts`
                // becomes empty and the checkmark cannot be CurrentProject.
                val selectedProject = projects.firstOrNull { it.isSelected }
                val selectedTimelineAssets = selectedProject?.trackList?.flatMap { it.assetList } ?: listOf()

                // Removes the selected project from a mutable copy, then flattens the asset lists
                // of every remaining track of every remaining project.
                val allOtherProjectsAssets = projects.toMutableList()
                    .apply {
                        remove(selectedProject)
                    }.let { it.flatMap { project -> project.trackList.flatMap { it.assetList } } }

                // Clip parts are built only from the selected project's assets; other projects
                // affect the checkmark alone.
                val valsaraWithUpdatedPosition = this.copy(
                    clipParts = this.calculateClipParts(selectedTimelineAssets),
                )

                val isSelected = this.isTimelinePartOfSelected(selectedTimelineAssets)
                var updatedValsaraMediaTab = valsaraWithUpdatedPosition.copy(
                    checkmarkState = when (isSelected) {
                        true -> CheckmarkState.CurrentProject
                        false -> CheckmarkState.Default
                    },
                )
                // A valsara already on the selected project's timeline keeps CurrentProject;
                // only otherwise is OtherProject considered, so CurrentProject wins when the file
                // is in both.
                when (updatedValsaraMediaTab.checkmarkState) {
                    CheckmarkState.CurrentProject -> Unit
                    else -> {
                        // Matches by file path, whereas `calculateClipParts` matches by src, so
                        // one item can show a checkmark with no clip parts.
                        val existInAllOtherProjects = allOtherProjectsAssets.any {
                            it.assetFilePath == updatedValsaraMediaTab.valsaraMediaFileType.mediaFilePath
                        }
                        updatedValsaraMediaTab = updatedValsaraMediaTab.copy(
                            checkmarkState = when (!existInAllOtherProjects) {
                                true -> CheckmarkState.Default
                                false -> CheckmarkState.OtherProject
                            },
                        )
                    }
                }
                updatedValsaraMediaTab
            }
        }
    }

    data class Folder(
        override val title: String,
        val info: String,
        val path: String,
        val valsaraType: ValsaraType,
        val mediaFolderType: MediaFolderType = MediaFolderType.Default,
    ) : StoryblocksModel(title)

    data class Valsara(
        val valsaraId: Int,
        val originalName: String,
        override val title: String,
        val info: String,
        val thumbUrl: String,
        val isSelected: Boolean,
        val valsaraMediaFileType: ValsaraMediaFileType,
        val durationMs: Long,
        val notes: String,
        val colorTag: ColorTag,
        val isFree: Boolean = false,
        val hasSubscription: Boolean = false,
        val previewUrl: String?,
        val checkmarkState: CheckmarkState = CheckmarkState.Default,
        val clipParts: List<Pair<Float, Float>> = emptyList(),
        var startPositionMs: Long? = null,
        var endPositionMs: Long? = null,
        val markerList: List<GalleryMarker>,
        val isUsedEarlier: Boolean = false,
    ) : StoryblocksModel(title) {
        /**
         * Example: a video with no cached info, title "Rain" and id 42 hashes the string "Rain42".
         * Once cached, it hashes the cached src instead.
         */
        val uniqueId: Int
            get() = when (this.valsaraMediaFileType) {
                is ValsaraMediaFileType.Audio -> {
                    // The cached src hash is used when cached info exists, so the id changes once
                    // a valsara becomes cached or uncached.
                    this.valsaraMediaFileType.cachedInfo?.src?.hashCode()
                        ?: (this.valsaraMediaFileType.title + valsaraId).hashCode()
                }

                is ValsaraMediaFileType.Video -> {
                    this.valsaraMediaFileType.cachedInfo?.src?.hashCode()
                        ?: (this.valsaraMediaFileType.title + valsaraId).hashCode()
                }

                else -> -1
            }

        /**
         * True only when the Audio or Video type holds cached info; rebuilding the type in
         * `updateValsaraWithCached` can turn it false.
         */
        val isCached: Boolean
            get() = when (this.valsaraMediaFileType) {
                is ValsaraMediaFileType.Audio -> this.valsaraMediaFileType.cachedInfo != null
                is ValsaraMediaFileType.Video -> this.valsaraMediaFileType.cachedInfo != null
                else -> false
            }

        /**
         * True if any asset's file path equals this item's media file path; an empty asset list
         * gives false.
         */
        fun isTimelinePartOfSelected(
            assets: List<MediaAsset>,
        ): Boolean {
            return assets.any {
                this.valsaraMediaFileType.mediaFilePath == it.assetFilePath
            }
        }

        // Each matching asset yields its start and trim position as fractions of the valsara duration
        fun calculateClipParts(
            currentProjectAssets: List<MediaAsset>,
        ): List<Pair<Float, Float>> {
            // Several assets can share one src, for example the same clip placed twice, and each
            // one yields its own pair.
            val matchingAssets = currentProjectAssets.filter {
                it.assetSrc == valsaraMediaFileType.mediaSrc
            }
            if (matchingAssets.isEmpty()) return emptyList()

            val itemDuration = durationMs

            return matchingAssets.map {
                // Example: with `durationMs` 10000, an offset of 2500 and a trim position of 5000,
                // the pair is (0.25, 0.5). With `durationMs` 0 the float division gives Infinity
                // or NaN rather than throwing.
                val wordStartTime = it.offset.toFloat() / itemDuration
                val wordEndTime = it.trimPosition.toFloat() / itemDuration
                wordStartTime to wordEndTime
            }
        }

        fun updateValsaraWithCached(
            cachedStoryblocks: List<GalleryMediaModel>,
        ): Valsara {
            // Takes the first cached model with the same valsaraId; any later entries with that id
            // are ignored.
            val model = cachedStoryblocks
                .firstOrNull { it.valsaraId == this.valsaraId }

            // When a cached match exists, the media type comes from the gallery model. If that
            // conversion yields null, the current type, including its cached info, is kept.
            val valsara = when (model) {
                // No cached entry for this valsaraId: the media type is rebuilt without cached
                // info, so isCached turns false and uniqueId falls back to title plus id. Video
                // keeps frameRate, width and height; Audio is rebuilt with defaults only.
                null -> {
                    when (valsaraMediaFileType) {
                        is ValsaraMediaFileType.Audio -> {
                            this.copy(
                                valsaraMediaFileType = ValsaraMediaFileType.Audio()
                            )
                        }
                        is ValsaraMediaFileType.Video -> {
                            this.copy(
                                valsaraMediaFileType = ValsaraMediaFileType.Video(
                                    frameRate = valsaraMediaFileType.frameRate,
                                    width = valsaraMediaFileType.width,
                                    height = valsaraMediaFileType.height,
                                )
                            )
                        }
                    }
                }
                else -> this.copy(
                    valsaraMediaFileType = model.toValsaraMediaFileType()
                        ?: this.valsaraMediaFileType
                )
            }
            return valsara
        }

        fun updateStoryblocksWithSubscription(
            hasSubscription: Boolean,
        ): Valsara {
            // Only `hasSubscription` changes. `isFree` and every other field are copied as they
            // are.
            return this.copy(hasSubscription = hasSubscription)
        }
    }

    companion object {
        /**
         * Applies the three updates to each item in a fixed order: projects, then cached media,
         * then subscription. Output order and length match the input list.
         */
        suspend fun updateStoryblocksWith(
            valsaraModels: List<StoryblocksModel>,
            projects: List<Project>,
            cachedStoryblocks: List<GalleryMediaModel>,
            hasSubscription: Boolean
        ): List<StoryblocksModel> {
            val defaultDispatcher = Dispatchers.Default
            // The mapping runs on Dispatchers.Default because every valsara scans all assets of
            // all projects.
            return withContext(defaultDispatcher) {
                valsaraModels
                    .map {
                        // Each call returns a StoryblocksModel, so the next update can be chained
                        // whether the item is a Folder or a Valsara.
                        it.updateWithProjects(projects)
                            .updateWithCachedStoryblocks(cachedStoryblocks)
                            .updateWithSubscription(hasSubscription)
                    }
            }
        }
    }
}
