/*
 * Builds gallery UI pieces and runs gallery state changes for a fragment, with one numeric case id
 * fixed per instance choosing the behaviour. invoke is the only entry point. Ids 0, 2, 8, 9 and 16
 * return a newly built view or adapter, and ids 4 and 6 return a sheet from createLorleLiaSheet.
 * Ids 10 and 18–20 return the fragment's view model owner. Every other id, unknown ones included,
 * runs updateWindowState and returns Unit. Most state changes read the fragment's view model with
 * currentState, change one field with copy and write it back with setState, so other fields are
 * kept.
 */
package app.gallery

import android.view.View
import androidx.lifecycle.ViewModelProvider.Factory as h1_2
import callbacks.ViewModelAction
import callbacks.ViewModelValueAction
import app.colortag.ColorTagPanel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.GalleryColorTagWindowState
import com.pelnodor.luma.domain.entity.gallery.NotFoundPanelState
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct
import com.pelnodor.luma.domain.entity.storyblocks.clearKeywordsSelection
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import app.ui.binding.ColorPickerBinding
import lorlelia.LorleLiaWindow
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.editor.state.Gallery as GallerySource
import app.player4.copy
import app.ui.mediasources.MediaSearchPopup
import app.ui.mediasources.MediaSourcesPopupView
import app.addclip.GalleryOpened as GalleryOpenRequest
import app.addclip.MediaPickerOpened as MediaPickerRequest
import app.selection.SelectionState
import app.viewsort.MediaViewAndSortView

/**
 * caseId is never changed after construction, so an instance always does the same thing each time
 * it is invoked; Lambda(0) marks it as a function with no arguments.
 */
class GalleryFragmentLambda2(
    val fragment: GalleryFragment,
    val caseId: Int
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Every branch returns the same fragment.viewModelOwner, so the id never changes the result;
     * invoke reaches this for ids 10, 18, 19 and 20.
     */
    fun getViewModelStore(): h1_2 = when (caseId) {
        10 -> fragment.viewModelOwner
        18 -> fragment.viewModelOwner
        19 -> fragment.viewModelOwner
        else -> fragment.viewModelOwner
    }

    /**
     * Id 4 reports reorders to the import view model and sets no close callback; all other ids
     * report them to the gallery view model, whose window state goes back to idle (17) when the window closes.
     */
    fun createLorleLiaSheet(): LorleLiaWindow = when (caseId) {
        4 -> {
            // requireContext throws when the fragment is not attached, so the sheet can only be
            // built while it is attached.
            LorleLiaWindow(fragment.requireContext()).apply {
                onItemsReordered = EditReorderHandler(fragment.mainViewModel)
                title = fragment.getString(R.string.edit_sources__title)
            }
        }
        else -> {
            LorleLiaWindow(fragment.requireContext()).apply {
                onItemsReordered = MainEditReorderHandler(fragment.viewModel)
                onWindowClosed = GalleryFragmentLambda2(fragment, 17)
                title = fragment.getString(R.string.edit_sources__title)
            }
        }
    }

    /**
     * Each branch casts fragment.viewModel to GalleryViewModel, so a view model of another type
     * fails with a ClassCastException. Ids not matched here, such as 29, fall through to
     * refreshGallery.
     */
    fun updateWindowState() {
        when (caseId) {
            1 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                viewModel.setState(
                    viewModel.currentState().copy(
                        choiceMediaLibraryState = GarvaToTypeOption.Primary
                    )
                )
            }
            3 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                viewModel.setState(
                    viewModel.currentState().copy(
                        galleryColorTagWindowState = GalleryColorTagWindowState.Closed
                    )
                )
            }
            5 -> {
                (fragment.viewModel as GalleryViewModel).closeActiveWindow()
            }
            // Id 7 ends a multiselection gesture. Only while the touch type is Selection and a
            // last model exists is that model merged into its selection list; for example, a Media
            // model goes to updateMediaSelection with the current selectedMediaSrcList. Other
            // GalleryModel kinds are ignored in that step.
            7 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                val state = viewModel.currentState()
                if (state.multiselectionTouchType == SelectionState.Selection) {
                    val selectedModel = viewModel.currentState().lastMultiselectGalleryModel
                    if (selectedModel != null) {
                        when (selectedModel) {
                            is GalleryModel.Files -> {
                                val filesState = viewModel.currentState()
                                viewModel.updateFilesSelection(selectedModel.galleryMediaModel, filesState.selectedFilesUris)
                            }
                            is GalleryModel.Media -> {
                                viewModel.updateMediaSelection(selectedModel.galleryMediaModel, viewModel.currentState().selectedMediaSrcList)
                            }
                            is GalleryModel.Title.Model -> {
                                val titlesState = viewModel.currentState()
                                val titleModel = selectedModel.titleModel
                                viewModel.updateTitlesSelection(titlesState.selectedTitlesIds, titleModel)
                            }
                            is GalleryModel.Storyblocks -> {
                                viewModel.updateStoryblocksSelection(selectedModel.storyblocksModel)
                            }
                            else -> {
                            }
                        }
                    }
                }

                // The reset runs in every case, even when there was no Selection or no last model,
                // so the gesture state is always cleared.
                viewModel.setMultiselectionTouchType(SelectionState.None)
                // The state is read again after setMultiselectionTouchType, so this copy starts
                // from whatever that call left in place.
                viewModel.setState(
                    viewModel.currentState().copy(
                        multiselectionIndexes = emptyList<Int>(),
                        lastMultiselectGalleryModel = null
                    )
                )
            }
            11 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                viewModel.setState(
                    viewModel.currentState().copy(
                        notFoundPanelState = NotFoundPanelState.Closed
                    )
                )
            }
            // Id 12 does nothing unless the keyword panel state is a KeywordsState.
            12 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                val keywords = viewModel.currentState().valsaraKeywordPanelState
                if (keywords is KeywordsState) {
                    val resetKeywords = keywords.keywords.clearKeywordsSelection()
                    // The cleared keywords are written to state first so the panel shows them at
                    // once. The same list is then passed to applyKeywordSelection on the IO
                    // dispatcher.
                    viewModel.setState(
                        viewModel.currentState().copy(
                            valsaraKeywordPanelState = KeywordsState(resetKeywords)
                        )
                    )
                    viewModel.coroutineScope.launch(viewModel.ioDispatcher()) {
                        viewModel.applyKeywordSelection(resetKeywords)
                    }
                }
            }
            13 -> {
                // viewBinding!! throws if the view has been destroyed; ids 13–15 do not check
                // hasBinding first, unlike id 25.
                val colorPickerBinding = fragment.viewBinding!! as ColorPickerBinding
                colorPickerBinding.vGalleryError.visibility = View.VISIBLE
            }
            14 -> {
                val colorPickerBinding = fragment.viewBinding!! as ColorPickerBinding
                colorPickerBinding.vGalleryError.visibility = View.GONE
            }
            15 -> {
                val colorPickerBinding = fragment.viewBinding!! as ColorPickerBinding
                // When the list has no layout manager the safe call skips the scroll.
                colorPickerBinding.rvGallery.layoutManager?.scrollToPosition(0)
            }
            17 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                viewModel.setState(
                    viewModel.currentState().copy(
                        mediaSourceWindowState = MediaSourceWindowState.Idle
                    )
                )
            }
            21 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                val valsaraSubProduct = ValsaraSubProduct.MonthlySubscription
                // Ids 21 and 22 make the same call and differ only in the product:
                // MonthlySubscription here, YearlySubscription for 22.
                viewModel.coroutineScope.launch(viewModel.ioDispatcher()) {
                    viewModel.launchStoryblocksSubscriptionPurchase(valsaraSubProduct)
                }
            }
            22 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                val valsaraSubProduct = ValsaraSubProduct.YearlySubscription
                viewModel.coroutineScope.launch(viewModel.ioDispatcher()) {
                    viewModel.launchStoryblocksSubscriptionPurchase(valsaraSubProduct)
                }
            }
            23 -> {
                val viewModel = fragment.viewModel as GalleryViewModel
                viewModel.coroutineScope.launch(viewModel.ioDispatcher()) {
                    viewModel.checkForRestorePurchases()
                }
            }
            24 -> {
                fragment.galleryPopup.dismiss()
            }
            25 -> {
                // Without a binding, id 25 does nothing.
                if (fragment.hasBinding()) {
                    val colorPickerBinding = fragment.viewBinding!! as ColorPickerBinding
                    val layoutParams = colorPickerBinding.rvGallery.layoutParams
                    val colorPickerBinding2 = fragment.viewBinding!! as ColorPickerBinding
                    // Re-applying the same params forces the list to lay out again
                    colorPickerBinding2.rvGallery.layoutParams = layoutParams
                }
            }
            // Id 26 first points the player's proxyRenderingCustomer at the selected media window
            // state. It then asks for proxy asset updates only when that state has proxy URIs.
            26 -> {
                val playerViewModel = fragment.playerViewModel
                val selectedGalleryMediaWindowState =
                    (fragment.viewModel as GalleryViewModel).currentState().selectedGalleryMediaWindowState
                playerViewModel.setState(
                    playerViewModel.currentState().copy(
                        proxyRenderingCustomer = GallerySource(selectedGalleryMediaWindowState)
                    )
                )
                // With no project loaded, an empty project is used instead, so the URIs can still
                // be handed on.
                var project = playerViewModel.currentState().project
                if (project == null) {
                    project = Project.getEmptyProject()
                }
                val proxyUris = selectedGalleryMediaWindowState.possibleProxyUris
                if (proxyUris.isNotEmpty()) {
                    // The coroutine gets the result of deepCopy, not the live project held in the
                    // player state.
                    val projectCopy = project.deepCopy()
                    playerViewModel.coroutineScope.launch(playerViewModel.getMainDispatcher()) {
                        playerViewModel.updateProxyAssets(projectCopy, proxyUris)
                    }
                }
            }
            // Ids 27 and 28 open the notes and name dialogs for the selected media. Both do
            // nothing when no media is selected.
            27 -> {
                val selectedGalleryMedia = (fragment.viewModel as GalleryViewModel).currentState().selectedGalleryMedia
                if (selectedGalleryMedia != null) {
                    val viewModel = fragment.viewModel as GalleryViewModel
                    viewModel.setState(
                        viewModel.currentState().copy(
                            editGalleryNotesDialogState = MediaPickerRequest(selectedGalleryMedia)
                        )
                    )
                }
            }
            28 -> {
                val selectedGalleryMedia = (fragment.viewModel as GalleryViewModel).currentState().selectedGalleryMedia
                if (selectedGalleryMedia != null) {
                    val viewModel = fragment.viewModel as GalleryViewModel
                    viewModel.setState(
                        viewModel.currentState().copy(
                            editGalleryNameDialogState = GalleryOpenRequest(selectedGalleryMedia)
                        )
                    )
                }
            }
            else -> {
                (fragment.viewModel as GalleryViewModel).refreshGallery()
            }
        }
    }

    /**
     * The return type is Any because the result depends on the id: a popup, panel, sheet, adapter,
     * view model owner or Unit.
     */
    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                val mediaSearchPopup = MediaSearchPopup(fragment.requireContext())
                // The numbers given to ViewModelAction are its own ids, passed to that class; they
                // are not routed through this class's ids.
                mediaSearchPopup.onStoryblocksFolderSelected = ViewModelAction(fragment.viewModel, 13)
                mediaSearchPopup.onCurrentSelected = ViewModelAction(fragment.viewModel, 14)
                mediaSearchPopup.onAllSelected = ViewModelAction(fragment.viewModel, 15)
                return mediaSearchPopup
            }
            1 -> {
                updateWindowState()
                return Unit
            }
            2 -> {
                val colorTagPanel = ColorTagPanel(fragment.requireContext())
                // A selected colour tag reaches the view model as a value through
                // ViewModelValueAction with id 18.
                colorTagPanel.onColorTagSelected = ViewModelValueAction(fragment.viewModel, 18)
                return colorTagPanel
            }
            3 -> {
                updateWindowState()
                return Unit
            }
            // Ids 4 and 6 both build the sheet. Id 4 gets its own branch there, while id 6 takes
            // the default branch with the close callback.
            4 -> return createLorleLiaSheet()
            5 -> {
                updateWindowState()
                return Unit
            }
            6 -> return createLorleLiaSheet()
            7 -> {
                updateWindowState()
                return Unit
            }
            8 -> {
                // the adapter as the fragment builds it (GalleryAdapter(GalleryFragment) gives its parts)
                return GalleryAdapter(fragment)
            }
            9 -> {
                val context = fragment.requireContext()
                val mediaViewSortView = MediaViewAndSortView(context).apply {
                    // These callbacks go to mainViewModel, not the gallery view model. Id 21 is
                    // used both for the type change value action and for the plain close action.
                    onViewTypeChanged = ViewModelValueAction(fragment.mainViewModel, 21)
                    onViewSortDirectionChanged = ViewModelValueAction(fragment.mainViewModel, 22)
                    onViewFieldChanged = ViewModelValueAction(fragment.mainViewModel, 23)
                    onWindowClosed = ViewModelAction(fragment.mainViewModel, 21)
                }
                return mediaViewSortView
            }
            10 -> return getViewModelStore()
            11 -> {
                updateWindowState()
                return Unit
            }
            12 -> {
                updateWindowState()
                return Unit
            }
            13 -> {
                updateWindowState()
                return Unit
            }
            14 -> {
                updateWindowState()
                return Unit
            }
            15 -> {
                updateWindowState()
                return Unit
            }
            16 -> {
                val mediaSourcesPopupView = MediaSourcesPopupView(fragment.requireContext())
                // Item clicks go straight to the fragment's method, while the add action goes
                // through ViewModelAction with id 22.
                mediaSourcesPopupView.onMediaSourceItemClicked = fragment::onMediaSourceItemClicked
                mediaSourcesPopupView.onAddLorleLiaClicked = ViewModelAction(fragment.viewModel, 22)
                return mediaSourcesPopupView
            }
            17 -> {
                updateWindowState()
                return Unit
            }
            18 -> return getViewModelStore()
            19 -> return getViewModelStore()
            20 -> return getViewModelStore()
            21 -> {
                updateWindowState()
                return Unit
            }
            22 -> {
                updateWindowState()
                return Unit
            }
            23 -> {
                updateWindowState()
                return Unit
            }
            24 -> {
                updateWindowState()
                return Unit
            }
            25 -> {
                updateWindowState()
                return Unit
            }
            26 -> {
                updateWindowState()
                return Unit
            }
            27 -> {
                updateWindowState()
                return Unit
            }
            28 -> {
                updateWindowState()
                return Unit
            }
            else -> {
                // Unknown ids, for example 29, go through updateWindowState to its default branch,
                // which refreshes the gallery.
                updateWindowState()
                return Unit
            }
        }
    }
}
