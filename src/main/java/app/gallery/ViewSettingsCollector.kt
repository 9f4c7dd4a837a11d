package app.gallery

import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.gallery.transition.areValsaRaMediaItems
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a new [ViewAndSortSettings] emission to gallery state and
 * triggers the appropriate filter/sort operation based on the
 * currently selected media source.
 */
class ViewSettingsCollector(
    private val viewModel: GalleryViewModel,
) : FlowCollector<ViewAndSortSettings> {

    /** A settings change as FolderContinuation resumes it: handled as an emission. */
    suspend fun onSettingsChanged(settings: ViewAndSortSettings) = emit(settings)

    /**
     * State is written first, so the reads below see the new settings rather than the previous
     * ones.
     */
    override suspend fun emit(settings: ViewAndSortSettings) {
        val vm = viewModel

        // Persist updated settings into view model state
        vm.setState(vm.currentState.copy(viewAndSortSettings = settings))

        val models = vm.state.galleryList
        val isStoryblocksType = vm.state.viewAndSortSettings.sortField == ViewSortFieldType.StoryblocksDisplay
        // True when the stored display flag disagrees with the new sort field, meaning storyblocks
        // must be re-shown in the other mode.
        val shouldUpdateType = vm.state.isStoryblocksFreeDisplay != isStoryblocksType

        // Sources outside the listed cases only get the settings stored, with no refiltering.
        when (vm.currentMediaSource()) {

            // === Files / Imported media ===
            MainMediaSource.Files,
            MainMediaSource.Imported,
                -> {
                val filtered = GalleryModel.filterGalleryMediaModels(models)

                vm.applyFiltered(filtered, isActiveMediaView = false)
                vm.tryToSetSelection(null)
            }

            // === Primary media ===
            MainMediaSource.Media -> {
                val filtered = GalleryModel.filterGalleryMediaModels(models)

                vm.applyMedia(filtered, shouldPreloadPhotoPreviews = true)
                vm.tryToSetSelection(urlSrc = null)
            }

            // === Transitions ===
            MainMediaSource.Transition -> {
                // Transitions reuse the current list unfiltered; the copy just re-emits state.
                vm.setState(vm.state.copy(galleryList = models))

                vm.tryToSetSelection(null)
            }

            // === Titles ===
            MainMediaSource.Titles -> {
                vm.setState(vm.state.copy(galleryList = models))

                vm.tryToSetSelection(urlSrc = null)
            }

            // === Storyblocks ===
            MainMediaSource.Storyblocks -> {

                // With an active search type, a type change needs a fresh search instead of local
                // filtering.
                if (shouldUpdateType && vm.state.storyblocksSearchType != null) {
                    // Re-run search with updated valsara type
                    vm.loadValsaraSearch()

                } else {
                    // Apply filters immediately
                    val filtered = GalleryModel.filterStoryblocks(models)

                    vm.updateValsara(filtered, false)
                }

                // The display flag is only updated once the list holds valsara items, so
                // shouldUpdateType stays true until matching results arrive.
                if (vm.currentState.galleryList.areValsaRaMediaItems()) {
                    vm.setState(vm.currentState.copy(isStoryblocksFreeDisplay = isStoryblocksType))
                }

                vm.tryToSetSelection(urlSrc = null)
            }

            else -> {}
        }
    }
}
