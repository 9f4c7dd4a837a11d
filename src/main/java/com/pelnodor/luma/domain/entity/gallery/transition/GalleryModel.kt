/*
 * Wraps every kind of gallery entry (media, file-browser entries, Storyblocks items, titles,
 * transitions, section headers and three payload-free entries) in one sealed type so a single list
 * can hold them all. Derived properties unwrap the inner model per variant and fall back to false,
 * null or -1 for variants that carry none. Companion functions work on whole lists: filtering by
 * variant, querying selection, preview and payment state, and rebuilding selection numbers after
 * the selection changes.
 */
package com.pelnodor.luma.domain.entity.gallery.transition

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryFolderModel
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryVideoModel
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.title.TitleModel

sealed class GalleryModel {
    data class Media(val galleryMediaModel: GalleryMediaModel) : GalleryModel()

    data class Storyblocks(
        val storyblocksModel: StoryblocksModel
    ) : GalleryModel()

    /**
     * Wraps the same model type as Media, but only Files yields deviceFileUri and
     * rootLinkToFolder.
     */
    data class Files(val galleryMediaModel: GalleryMediaModel) : GalleryModel()

    sealed class Title : GalleryModel() {
        data class Section(val name: String) : Title()

        data class Model(val titleModel: TitleModel) : Title()
    }

    sealed class Transition : GalleryModel() {
        data class Section(val name: String) : Transition()

        data class Effect(val effect: TransitionEffect) : Transition()
    }

    /**
     * These three carry no data, so every derived property below takes its else branch for them:
     * not selected, no source model and uniqueId -1.
     */
    object FrameIO : GalleryModel()

    object GNARBOX : GalleryModel()

    object WD : GalleryModel()

    /**
     * For Storyblocks only the Valsara subtype can report a selection; any other Storyblocks model
     * counts as unselected.
     */
    val isSelected: Boolean
        get() = when (this) {
            is Media -> galleryMediaModel.isSelected
            is Storyblocks ->
                (storyblocksModel as? StoryblocksModel.Valsara)
                    ?.isSelected ?: false

            is Title.Model -> titleModel.isSelected
            is Transition.Effect -> effect.isSelected
            is Files -> galleryMediaModel.isSelected
            else -> false
        }

    val sourceGalleryMediaModel: GalleryMediaModel?
        get() = when (this) {
            is Files -> galleryMediaModel
            is Media -> galleryMediaModel
            else -> null
        }

    val sourceTitleModel: TitleModel?
        get() = (this as? Title.Model)?.titleModel

    val deviceFileUri: String?
        get() = (this as? Files)?.galleryMediaModel?.realDeviceFileUri

    /**
     * Yields a folder only for a Files entry whose model is a GalleryFolderModel of type
     * RootLinkToFolder; a Media entry never does, even when it wraps such a folder.
     */
    val rootLinkToFolder: GalleryFolderModel?
        get() = (this as? Files)?.galleryMediaModel?.let {
            if (it is GalleryFolderModel && it.mediaFolderType == MediaFolderType.RootLinkToFolder) { it } else { null }
        }

    val gallerySrc: String?
        get() = when (this) {
            is Files -> galleryMediaModel.src
            is Media -> galleryMediaModel.src
            else -> null
        }

    val isAudio: Boolean
        get() = when (this) {
            is Files -> galleryMediaModel.isAudio
            is Media -> galleryMediaModel.isAudio
            is Storyblocks -> storyblocksModel.isAudio
            else -> false
        }

    val isFolder: Boolean
        get() = when (this) {
            is Files -> galleryMediaModel is GalleryFolderModel
            is Media -> galleryMediaModel is GalleryFolderModel
            is Storyblocks -> storyblocksModel is StoryblocksModel.Folder
            else -> false
        }

    val hasUnpaidValsaraContent: Boolean
        get() {
            // Content counts as unpaid only if it is a Valsara that is not free, not cached and
            // not covered by a subscription. Folders and other models never count.
            return this is Storyblocks &&
                (storyblocksModel as? StoryblocksModel.Valsara)?.let {
                    !(it.isFree || it.isCached || it.hasSubscription)
                } == true
        }

    /**
     * The media model's number is read first; the title number is consulted only when there is no
     * media model, so a Title.Model yields its own number, and variants with neither yield null.
     */
    val selectionNumber: Int?
        get() = sourceGalleryMediaModel?.selectionNumber ?: sourceTitleModel?.selectionNumber

    /**
     * Variants without an id share -1, so -1 can repeat in a list and does not single out one
     * entry.
     */
    val uniqueId: Int
        get() = when (this) {
            is Files -> galleryMediaModel.uniqueId
            is Media -> galleryMediaModel.uniqueId
            is Storyblocks -> (storyblocksModel as? StoryblocksModel.Valsara)?.uniqueId ?: -1
            is Title.Model -> titleModel.uniqueId
            is Transition.Effect -> effect.uniqueId
            else -> -1
        }

    companion object {
        /**
         * True when at least one entry is selected; an empty list gives false.
         */
        fun canInsertClips(models: List<GalleryModel>): Boolean {
            return models.any { it.isSelected }
        }

        fun filterStoryblocks(models: List<GalleryModel>): List<StoryblocksModel> {
            return models.filterIsInstance<Storyblocks>().map { it.storyblocksModel }
        }

        fun containsValsaraId(
            valsaraModels: List<StoryblocksModel>,
            valsaraId: Int?
        ): Boolean {
            // A null valsaraId matches only models whose valsaraModelId is itself null.
            return valsaraModels.any { it.valsaraModelId == valsaraId }
        }

        fun hasUnpaidStoryblocks(galleryModels: List<GalleryModel>): Boolean {
            return galleryModels.any { it.hasUnpaidValsaraContent }
        }

        /**
         * A null previewiedId never matches, because uniqueId is a non-null Int.
         */
        fun hasAudioPreview(galleryModels: List<GalleryModel>, previewiedId: Int?): Boolean {
            return galleryModels.any {
                it.uniqueId == previewiedId && it.isAudio
            }
        }

        /**
         * Keeps the input order and drops every variant that is neither Media nor Files.
         */
        fun filterGalleryMediaModels(models: List<GalleryModel>): List<GalleryMediaModel> {
            return models.mapNotNull {
                when (it) {
                    is Media -> it.galleryMediaModel
                    is Files -> it.galleryMediaModel
                    else -> null
                }
            }
        }

        fun filterTransitions(models: List<GalleryModel>): List<Transition> {
            return models.filterIsInstance<Transition>()
        }

        fun filterTitles(models: List<GalleryModel>): List<Title> {
            return models.filterIsInstance<Title>()
        }

        fun isContainsFolders(models: List<GalleryModel>): Boolean {
            return models.any { it.isFolder }
        }

        /**
         * Returns the first matching position, or null when previewiedId is null or nothing
         * matches; with ids [3, 7, 9] and previewiedId 9 the result is 2, and with 5 it is null.
         */
        fun getPreviewGalleryModelIndex(
            galleryModels: List<GalleryModel>,
            previewiedId: Int?
        ): Int? =
            galleryModels.indexOfFirst { previewiedId != null && it.uniqueId == previewiedId }
                .takeIf { it != -1 }

        /**
         * Rebuilds the media entries so that each one's selection number matches the position of
         * its src in selectedMediaSrcList, then refreshes project data on every entry.
         */
        fun updateWithNewSelection(
            models: List<GalleryModel>,
            cachedVideos: List<GalleryVideoModel>,
            selectedMediaSrcList: List<String>,
            projects: List<Project>,
            isMultiselect: Boolean,
            selectedGalleryMediaModel: GalleryMediaModel? = null
        ): List<GalleryMediaModel> {
            return filterGalleryMediaModels(models).map {
                // The entry whose src equals the selected model's src is swapped for a sealedCopy
                // of that model, so the new selection state replaces the stale one before
                // numbering.
                val updated = if (it.src == selectedGalleryMediaModel?.src) {
                    selectedGalleryMediaModel!!.sealedCopy()
                } else {
                    it
                }
                // indexOf gives the 0-based position or -1 when absent; with the list ["a", "b"],
                // src "b" passes 1 and src "c" passes -1.
                updated.updateSelectionNumber(
                    selectedMediaSrcList.indexOf(it.src),
                    isMultiselect
                )
                    .updateMediaWithProjects(projects)
            }
        }

        /**
         * Same numbering as updateWithNewSelection, but it starts from plain media models, numbers
         * them by selectedFileUris, and puts in the matching selected model directly rather than a
         * sealedCopy.
         */
        fun updateFilesWithNewSelection(
            galleryMediaModels: List<GalleryMediaModel>,
            cachedVideos: List<GalleryVideoModel>,
            selectedFileUris: List<String>,
            projects: List<Project>,
            isMultiselect: Boolean,
            selectedGalleryMediaModel: GalleryMediaModel? = null
        ): List<GalleryMediaModel> {
            return galleryMediaModels.map {
                val updated = if (it.src == selectedGalleryMediaModel?.src) {
                    selectedGalleryMediaModel!!
                } else {
                    it
                }
                updated.updateSelectionNumber(
                    selectedFileUris.indexOf(it.src),
                    isMultiselect
                )
                    .updateMediaWithProjects(projects)
            }
        }

        /**
         * Numbers follow the iteration order of selectionTitleIds; with ids {4, 9}, title 9 gets
         * number 2, title 4 gets 1 and title 5 gets null.
         */
        fun updateTitleMultiSelection(
            titles: List<Title>,
            selectionTitleIds: Set<Int>,
            isMultiSelect: Boolean
        ): List<Title> {
            return titles.map {
                when (it) {
                    is Title.Model -> {
                        // 1-based position in the selection, or null when the title is not selected
                        val selectionNumber = selectionTitleIds.indexOf(it.titleModel.id)
                            .takeIf { index -> index != -1 }
                            ?.let { index -> index + 1 }

                        // Numbers are stored even in single-select mode, but isSelected is set
                        // only when multi-select is on and the title is in the set.
                        Title.Model(
                            it.titleModel.copy(
                                selectionNumber = selectionNumber,
                                isSelected = isMultiSelect && selectionNumber != null
                            )
                        )
                    }
                    is Title.Section -> {
                        // Section headers are returned unchanged.
                        it
                    }
                }
            }
        }

        /**
         * Gives one id per model in the same order, with -1 for models that have none.
         */
        fun getUniqueIdList(models: List<GalleryModel>): List<Int> {
            return models.map { it.uniqueId }
        }
    }
}
