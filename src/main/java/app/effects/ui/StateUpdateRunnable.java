/*
 * Applies one piece of UI state to one screen's views. Each StateUpdateRunnable carries a case
 * number and two payload objects, and run() switches on that number. Depending on the case, run()
 * shows or dismisses popup windows anchored to a view of the fragment's binding, updates icons or
 * checkboxes, replaces the gallery list and starts a loading job, or moves the player to a
 * position. The payload types must match the case, because every branch casts them without
 * checking. Most branches also require the fragment's binding to be present.
 */
package app.effects.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.titles.TitleEditLambda;
import app.titles.TitleSettingsFragment;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import app.effect.ui.VideoFiltersFragment.Companion;
import androidx.viewbinding.ViewBinding;


import app.dispute.ClaimDisputePopup;
import app.dispute.ClaimDisputeWindowState;
import app.dispute.OpenedEvent;

import app.effect.ui.VideoFilterCallback;
import app.effect.ui.VideoFiltersFragment;

import app.export.files.UiResourceMappingsKt;

import app.export.ui.AudioSettingsPopup;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import app.export.ui.ExportSettingsView;
import app.export.ui.MovieSettingsView;
import app.export.ui.ShareExportWindow;

import app.editor2.VideoPreviewFragment;

import app.gallery.DelayedLaunchTask;
import app.gallery.GalleryFragmentLambda2;
import app.gallery.GalleryViewModel;

import app.gallery.selection.SelectedGalleryMediaWindow;
import app.gallery.selection.SelectedGalleryMediaWindowState;

import app.colortag.ColorTagPanel;

import app.player.JumpToPosition;
import app.player4.EditorState;
import app.player4.Jump;

import app.preview.RendererTextureView;

import app.videofilter2.RenameUserPresetState;
import app.videofilter2.SaveUserPresetState;

import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;

import app.projectlist.bindings.ProjectListFragmentLambda;

import app.project.sorting.ProjectSortingView;
import app.project.sorting.ProjectSortingWindowState;

import kotlin.reflect.KProperty;

import app.scene.HeadersMixersVisibility;

import app.storyline.StorylineCallback2;

import app.ui.BaseProgressFragment;

import app.ui.binding.ColorPickerBinding;
import app.ui.binding.FragmentPlayerBinding;
import app.ui.binding.FragmentPreviewBinding;
import app.ui.binding.VeldaDexBinding;
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding;
import app.ui.binding.ProjectListBinding;
import app.ui.binding.StorylineBinding;
import app.ui.binding.TitleEditorBinding;

import app.viewsort.MediaViewAndSortView;
import app.viewsort.ViewSortWindowState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings;
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettingsKt;
import com.pelnodor.luma.ui.custom.StorylineAssetView;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;

import lorlelia.LorleLiaWindow;

import java.util.List;

import player.VideoPlayer;

/**
 * The runnable keeps no state beyond its three constructor values, so the same instance can run
 * more than once and repeats the same UI change each time.
 */
public final class StateUpdateRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 23 have explicit cases. Any other value, negative
     * ones included, falls to the default branch, which treats the payload as a storyline fragment
     * plus a HeadersMixersVisibility.
     */
    public final int caseId;
    /**
     * In most cases this is the fragment whose views are updated. In cases 2, 5, 18 and 22 it is
     * instead the ExportWindowState, and the fragment is in second.
     */
    public final Object first;
    /**
     * The companion payload for first: a state object, a view, a list or the fragment, depending
     * on caseId, as listed in each case below.
     */
    public final Object second;

    /**
     * Nothing is validated here. A payload that does not fit caseId only fails later, inside
     * run(), as a ClassCastException or a null-check failure.
     */
    public StateUpdateRunnable(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Copies the fields into locals once, so every branch reads the same three values through
        // plain local access.
        int caseId = this.caseId;
        Object second = this.second;
        Object first = this.first;
        // Each case first casts both payloads to its own types and null-checks them, then touches
        // views. A wrong pairing therefore fails before any window is shown or dismissed.
        switch (caseId) {
            // Case 0 takes a VeldaDexFragment and a SaveUserPresetState and passes the state to
            // the fragment's save-preset window, anchored at the add-preset image view.
            case 0:
                VeldaDexFragment veldaDexFragment = (VeldaDexFragment) first;
                SaveUserPresetState saveUserPresetState = (SaveUserPresetState) second;
                // checkNotNullParameter throws if the argument is null. The quoted strings only
                // label the exception message.
                Intrinsics.checkNotNullParameter(veldaDexFragment, "this$0");
                Intrinsics.checkNotNullParameter(saveUserPresetState, "$saveUserPresetState");
                VeldaDexFragment.Companion dialogFragmentFactory = VeldaDexFragment.Companion;
                SavePresetWindow saveUserPresetWindow4 = veldaDexFragment.getSaveUserPresetWindow4();
                // The binding is read straight from the fragment, and checkNotNull throws if it is
                // null. This case has no hasBinding() guard, so it must only run while the
                // fragment's view exists.
                ViewBinding viewBindingHolder = veldaDexFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder);
                ImageView imageView = ((VeldaDexBinding) viewBindingHolder).ivAddUserVeldaDexPresets;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAddUserVeldaDexPresets");
                // The window receives both the anchor view and the state, so it can position
                // itself against the anchor.
                saveUserPresetWindow4.applyState(imageView, saveUserPresetState);
                return;
            // Case 1 renames a preset on the VeldaDexFragment. The rename window is given only the
            // state and no anchor, so this branch never reads the binding and works even without a
            // view.
            case 1:
                VeldaDexFragment veldaDexFragment2 = (VeldaDexFragment) first;
                RenameUserPresetState renameUserPresetState = (RenameUserPresetState) second;
                Intrinsics.checkNotNullParameter(veldaDexFragment2, "this$0");
                Intrinsics.checkNotNullParameter(renameUserPresetState, "$renameUserPresetState");
                RenamePresetWindow renamePresetWindow4 = (RenamePresetWindow) veldaDexFragment2.getRenameUserPresetWindow();
                renamePresetWindow4.applyState(renameUserPresetState);
                return;
            // Case 2 has the payload order reversed: first is the ExportWindowState and second the
            // TitleSettingsFragment. The state's subtype picks the branch. ExportDestinationsOpen,
            // AddEditDestinationsOpen and ExportInfoWindowOpen each show one window anchored at
            // the title assets list. WritingInProgress only closes the info window. Closed hands
            // work to withBinding. Every other subtype, including ShareExportWindowOpen and the
            // settings windows, does nothing here.
            case 2:
                ExportWindowState exportWindowState = (ExportWindowState) first;
                TitleSettingsFragment titleSettingsFragment = (TitleSettingsFragment) second;
                Intrinsics.checkNotNullParameter(exportWindowState, "$state");
                Intrinsics.checkNotNullParameter(titleSettingsFragment, "this$0");
                // The destinations dropdown is shown before the info window is closed. The info
                // window's close handler therefore runs while the dropdown is already visible.
                if (exportWindowState instanceof ExportWindowState.ExportDestinationsOpen) {
                    ExportDestinationsView exportDestinationsView = (ExportDestinationsView) titleSettingsFragment.exportDestinationsWindow.getValue();
                    ViewBinding viewBindingHolder2 = titleSettingsFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder2);
                    RecyclerView recyclerView = ((TitleEditorBinding) viewBindingHolder2).rvTitleAssets;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTitleAssets");
                    ExportWindowState.ExportDestinationsOpen exportDestinationsOpen = (ExportWindowState.ExportDestinationsOpen) exportWindowState;
                    // The dropdown receives the destination list and export type carried by the
                    // state, so the state is cast to its concrete subtype before both getters are
                    // read.
                    exportDestinationsView.showAsDropDown(recyclerView, exportDestinationsOpen.getDestinations(), exportDestinationsOpen.getExportType());
                    ((ExportInfoWindow) titleSettingsFragment.exportInfoWindow.getValue()).dismissWithCloseHandler();
                    return;
                } else if (exportWindowState instanceof ExportWindowState.AddEditDestinationsOpen) {
                    ((ExportDestinationsView) titleSettingsFragment.exportDestinationsWindow.getValue()).dismissPopup();
                    // The destinations popup is dismissed before this window opens, so the two
                    // never overlap. Its available and in-use item lists come from the state.
                    LorleLiaWindow lorleLiaWindow = (LorleLiaWindow) titleSettingsFragment.addEditDestinationsWindow.getValue();
                    ViewBinding viewBindingHolder3 = titleSettingsFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder3);
                    RecyclerView recyclerView2 = ((TitleEditorBinding) viewBindingHolder3).rvTitleAssets;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvTitleAssets");
                    ExportWindowState.AddEditDestinationsOpen addEditDestinationsOpen = (ExportWindowState.AddEditDestinationsOpen) exportWindowState;
                    lorleLiaWindow.show(recyclerView2, addEditDestinationsOpen.getAvailableItems(), addEditDestinationsOpen.getInUseItems());
                    return;
                } else if (exportWindowState instanceof ExportWindowState.ExportInfoWindowOpen) {
                    ((ExportDestinationsView) titleSettingsFragment.exportDestinationsWindow.getValue()).dismissPopup();
                    // As with the add/edit branch, the destinations popup was just dismissed. The
                    // info window gets the whole ExportInfoWindowOpen state, not selected fields.
                    ExportInfoWindow exportInfoWindow = (ExportInfoWindow) titleSettingsFragment.exportInfoWindow.getValue();
                    ViewBinding viewBindingHolder4 = titleSettingsFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder4);
                    RecyclerView recyclerView3 = ((TitleEditorBinding) viewBindingHolder4).rvTitleAssets;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rvTitleAssets");
                    exportInfoWindow.showAt(recyclerView3, (ExportWindowState.ExportInfoWindowOpen) exportWindowState);
                    return;
                } else if (exportWindowState instanceof ExportWindowState.WritingInProgress) {
                    ((ExportInfoWindow) titleSettingsFragment.exportInfoWindow.getValue()).dismissWithCloseHandler();
                    return;
                } else if (exportWindowState instanceof ExportWindowState.Closed) {
                    // For Closed, the fragment runs a TitleEditLambda built with code 0 through
                    // withBinding. What that lambda does depends on its own code.
                    titleSettingsFragment.withBinding(new TitleEditLambda(titleSettingsFragment, 0));
                    return;
                } else {
                    // Subtypes not matched above fall here and leave every window as it was.
                    return;
                }
            // Case 3 shows the edit-source window for a TitleSettingsFragment. It is anchored at
            // the title layers list, unlike the export windows in case 2, which use the title
            // assets list.
            case 3:
                TitleSettingsFragment titleSettingsFragment2 = (TitleSettingsFragment) first;
                EditSourceState editSourceState = (EditSourceState) second;
                Intrinsics.checkNotNullParameter(titleSettingsFragment2, "this$0");
                Intrinsics.checkNotNullParameter(editSourceState, "$state");
                LorleLiaWindow lorleLiaWindow2 = (LorleLiaWindow) titleSettingsFragment2.lorleLiaWindow.getValue();
                ViewBinding viewBindingHolder5 = titleSettingsFragment2.binding;
                Intrinsics.checkNotNull(viewBindingHolder5);
                RecyclerView recyclerView4 = ((TitleEditorBinding) viewBindingHolder5).rvTitleLayers;
                Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.rvTitleLayers");
                // The window is filled from the state's available and in-use item lists.
                lorleLiaWindow2.show(recyclerView4, editSourceState.getAvailableItems(), editSourceState.getInUseItems());
                return;
            // Case 4 shows the view-and-sort window for a TitleSettingsFragment, also anchored at
            // the layers list.
            case 4:
                TitleSettingsFragment titleSettingsFragment3 = (TitleSettingsFragment) first;
                ViewSortWindowState viewSortWindowState = (ViewSortWindowState) second;
                Intrinsics.checkNotNullParameter(titleSettingsFragment3, "this$0");
                Intrinsics.checkNotNullParameter(viewSortWindowState, "$state");
                MediaViewAndSortView mediaViewAndSortView = (MediaViewAndSortView) titleSettingsFragment3.viewSortWindow.getValue();
                ViewBinding viewBindingHolder6 = titleSettingsFragment3.binding;
                Intrinsics.checkNotNull(viewBindingHolder6);
                RecyclerView recyclerView5 = ((TitleEditorBinding) viewBindingHolder6).rvTitleLayers;
                Intrinsics.checkNotNullExpressionValue(recyclerView5, "binding.rvTitleLayers");
                mediaViewAndSortView.showSortWindow(recyclerView5, viewSortWindowState);
                return;
            // Case 5 follows the same state dispatch as case 2, but for a VideoFiltersFragment,
            // with windows anchored at the filter thumbnails list. The casts show what each field
            // holds: selectionController holds the destinations popup, overlayController the info
            // window and timelineController the add/edit window.
            case 5:
                ExportWindowState exportWindowState2 = (ExportWindowState) first;
                VideoFiltersFragment videoFiltersFragment = (VideoFiltersFragment) second;
                Intrinsics.checkNotNullParameter(exportWindowState2, "$state");
                Intrinsics.checkNotNullParameter(videoFiltersFragment, "this$0");
                if (exportWindowState2 instanceof ExportWindowState.ExportDestinationsOpen) {
                    ExportDestinationsView exportDestinationsView2 = (ExportDestinationsView) videoFiltersFragment.selectionController.getValue();
                    ViewBinding viewBindingHolder7 = videoFiltersFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder7);
                    RecyclerView recyclerView6 = ((FragmentVideoFiltersBinding) viewBindingHolder7).rvFilterThumbs;
                    Intrinsics.checkNotNullExpressionValue(recyclerView6, "binding.rvFilterThumbs");
                    ExportWindowState.ExportDestinationsOpen exportDestinationsOpen2 = (ExportWindowState.ExportDestinationsOpen) exportWindowState2;
                    // The dropdown is shown first and the info window closed afterwards, in the
                    // same order as case 2.
                    exportDestinationsView2.showAsDropDown(recyclerView6, exportDestinationsOpen2.getDestinations(), exportDestinationsOpen2.getExportType());
                    ((ExportInfoWindow) videoFiltersFragment.overlayController.getValue()).dismissWithCloseHandler();
                    return;
                } else if (exportWindowState2 instanceof ExportWindowState.AddEditDestinationsOpen) {
                    ((ExportDestinationsView) videoFiltersFragment.selectionController.getValue()).dismissPopup();
                    // The destinations popup has just been dismissed, so only this window remains
                    // open among the two.
                    LorleLiaWindow lorleLiaWindow3 = (LorleLiaWindow) videoFiltersFragment.timelineController.getValue();
                    ViewBinding viewBindingHolder8 = videoFiltersFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder8);
                    RecyclerView recyclerView7 = ((FragmentVideoFiltersBinding) viewBindingHolder8).rvFilterThumbs;
                    Intrinsics.checkNotNullExpressionValue(recyclerView7, "binding.rvFilterThumbs");
                    ExportWindowState.AddEditDestinationsOpen addEditDestinationsOpen2 = (ExportWindowState.AddEditDestinationsOpen) exportWindowState2;
                    lorleLiaWindow3.show(recyclerView7, addEditDestinationsOpen2.getAvailableItems(), addEditDestinationsOpen2.getInUseItems());
                    return;
                } else if (exportWindowState2 instanceof ExportWindowState.ExportInfoWindowOpen) {
                    ((ExportDestinationsView) videoFiltersFragment.selectionController.getValue()).dismissPopup();
                    // The destinations popup was dismissed just before. The info window then opens
                    // at the thumbnails list with the full state.
                    ExportInfoWindow exportInfoWindow2 = (ExportInfoWindow) videoFiltersFragment.overlayController.getValue();
                    ViewBinding viewBindingHolder9 = videoFiltersFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder9);
                    RecyclerView recyclerView8 = ((FragmentVideoFiltersBinding) viewBindingHolder9).rvFilterThumbs;
                    Intrinsics.checkNotNullExpressionValue(recyclerView8, "binding.rvFilterThumbs");
                    exportInfoWindow2.showAt(recyclerView8, (ExportWindowState.ExportInfoWindowOpen) exportWindowState2);
                    return;
                } else if (exportWindowState2 instanceof ExportWindowState.WritingInProgress) {
                    ((ExportInfoWindow) videoFiltersFragment.overlayController.getValue()).dismissWithCloseHandler();
                    return;
                } else if (exportWindowState2 instanceof ExportWindowState.Closed) {
                    // For Closed, a VideoFilterCallback with code 0 runs through withBinding.
                    videoFiltersFragment.withBinding(new VideoFilterCallback(videoFiltersFragment, 0));
                    return;
                } else {
                    // Other ExportWindowState subtypes change nothing on this screen.
                    return;
                }
            // Case 6 shows the edit-source window for a VideoFiltersFragment. The window is held
            // in thumbsController and anchored at the import image view.
            case 6:
                VideoFiltersFragment videoFiltersFragment2 = (VideoFiltersFragment) first;
                EditSourceState editSourceState2 = (EditSourceState) second;
                Intrinsics.checkNotNullParameter(videoFiltersFragment2, "this$0");
                Intrinsics.checkNotNullParameter(editSourceState2, "$state");
                LorleLiaWindow lorleLiaWindow4 = (LorleLiaWindow) videoFiltersFragment2.thumbsController.getValue();
                ViewBinding viewBindingHolder10 = videoFiltersFragment2.binding;
                Intrinsics.checkNotNull(viewBindingHolder10);
                ImageView imageView2 = ((FragmentVideoFiltersBinding) viewBindingHolder10).ivImport;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivImport");
                lorleLiaWindow4.show(imageView2, editSourceState2.getAvailableItems(), editSourceState2.getInUseItems());
                return;
            // Case 7 shows the sort window, held in thumbsTrimmer, anchored at the same import
            // image view as case 6.
            case 7:
                VideoFiltersFragment videoFiltersFragment3 = (VideoFiltersFragment) first;
                ViewSortWindowState viewSortWindowState2 = (ViewSortWindowState) second;
                Intrinsics.checkNotNullParameter(videoFiltersFragment3, "this$0");
                Intrinsics.checkNotNullParameter(viewSortWindowState2, "$state");
                MediaViewAndSortView mediaViewAndSortView2 = (MediaViewAndSortView) videoFiltersFragment3.thumbsTrimmer.getValue();
                ViewBinding viewBindingHolder11 = videoFiltersFragment3.binding;
                Intrinsics.checkNotNull(viewBindingHolder11);
                ImageView imageView3 = ((FragmentVideoFiltersBinding) viewBindingHolder11).ivImport;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivImport");
                mediaViewAndSortView2.showSortWindow(imageView3, viewSortWindowState2);
                return;
            // Case 8 applies a SaveUserPresetState to the filters screen's save-preset window,
            // anchored at its add-preset image view. It needs a live binding.
            case 8:
                VideoFiltersFragment videoFiltersFragment4 = (VideoFiltersFragment) first;
                SaveUserPresetState saveUserPresetState2 = (SaveUserPresetState) second;
                Intrinsics.checkNotNullParameter(videoFiltersFragment4, "this$0");
                Intrinsics.checkNotNullParameter(saveUserPresetState2, "$saveUserPresetState");
                Companion companion = VideoFiltersFragment.Companion;
                SavePresetWindow saveUserPresetWindow2 = videoFiltersFragment4.getSaveUserPresetWindow2();
                ViewBinding viewBindingHolder12 = videoFiltersFragment4.binding;
                Intrinsics.checkNotNull(viewBindingHolder12);
                ImageView imageView4 = ((FragmentVideoFiltersBinding) viewBindingHolder12).ivAddUserPresets;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivAddUserPresets");
                saveUserPresetWindow2.applyState(imageView4, saveUserPresetState2);
                return;
            // Case 9 mirrors case 1 for the filters screen. The rename state is applied without an
            // anchor, so no binding is read.
            case 9:
                VideoFiltersFragment videoFiltersFragment5 = (VideoFiltersFragment) first;
                RenameUserPresetState renameUserPresetState2 = (RenameUserPresetState) second;
                Intrinsics.checkNotNullParameter(videoFiltersFragment5, "this$0");
                Intrinsics.checkNotNullParameter(renameUserPresetState2, "$renameUserPresetState");
                RenamePresetWindow renamePresetWindow2 = (RenamePresetWindow) videoFiltersFragment5.getRenameUserPresetWindow();
                renamePresetWindow2.applyState(renameUserPresetState2);
                return;
            // Case 10 takes a GalleryFragment and the current ViewAndSortSettings and refreshes
            // the sort icon. It is one of the few branches that checks hasBinding() first, so
            // running it after the view is gone is a silent no-op rather than a crash.
            case 10:
                GalleryFragment galleryFragment = (GalleryFragment) first;
                ViewAndSortSettings viewAndSortSettings = (ViewAndSortSettings) second;
                KProperty[] properties = GalleryFragment.windowDelegates;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                Intrinsics.checkNotNullParameter(viewAndSortSettings, "$settings");
                // Both binding reads below sit inside this guard, which is what makes their
                // checkNotNull calls hold.
                if (galleryFragment.hasBinding()) {
                    ViewBinding viewBindingHolder13 = galleryFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder13);
                    ((ColorPickerBinding) viewBindingHolder13).sortIcon.setImageResource(UiResourceMappingsKt.sortIconRes(viewAndSortSettings));
                    // The icon image is chosen from the settings. The activated flag is true only
                    // when the settings differ from the view model's defaults. For example,
                    // settings equal to the defaults make isDefaultSettingsFor return true, which
                    // leaves the icon not activated.
                    ViewBinding viewBindingHolder14 = galleryFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder14);
                    ColorPickerBinding colorPickerBinding = (ColorPickerBinding) viewBindingHolder14;
                    colorPickerBinding.sortIcon.setActivated(!ViewAndSortSettingsKt.isDefaultSettingsFor(viewAndSortSettings, ((GalleryViewModel) galleryFragment.getViewModel()).getDefaultSettings()));
                    return;
                }
                return;
            // Case 11 shows the gallery's edit-source window, anchored at the import-media image
            // view. Unlike case 10, it has no hasBinding() guard.
            case 11:
                GalleryFragment galleryFragment2 = (GalleryFragment) first;
                EditSourceState editSourceState3 = (EditSourceState) second;
                Intrinsics.checkNotNullParameter(galleryFragment2, "this$0");
                Intrinsics.checkNotNullParameter(editSourceState3, "$state");
                LorleLiaWindow lorleLiaWindow5 = (LorleLiaWindow) galleryFragment2.lorleLiaLazy.getValue();
                ViewBinding viewBindingHolder15 = galleryFragment2.binding;
                Intrinsics.checkNotNull(viewBindingHolder15);
                ImageView imageView5 = ((ColorPickerBinding) viewBindingHolder15).ivImportMedia;
                Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivImportMedia");
                lorleLiaWindow5.show(imageView5, editSourceState3.getAvailableItems(), editSourceState3.getInUseItems());
                return;
            // Case 12 obtains the selected-media window through a property delegate, passing the
            // fragment and entry 5 of windowDelegates. It then shows that window at the
            // import-media view with the given state.
            case 12:
                GalleryFragment galleryFragment3 = (GalleryFragment) first;
                SelectedGalleryMediaWindowState selectedGalleryMediaWindowState = (SelectedGalleryMediaWindowState) second;
                Intrinsics.checkNotNullParameter(galleryFragment3, "this$0");
                Intrinsics.checkNotNullParameter(selectedGalleryMediaWindowState, "$state");
                SelectedGalleryMediaWindow selectedGalleryMediaWindow = (SelectedGalleryMediaWindow) galleryFragment3.selectedMediaLazy.getValue(galleryFragment3, GalleryFragment.windowDelegates[5]);
                ViewBinding viewBindingHolder16 = galleryFragment3.binding;
                Intrinsics.checkNotNull(viewBindingHolder16);
                ImageView imageView6 = ((ColorPickerBinding) viewBindingHolder16).ivImportMedia;
                Intrinsics.checkNotNullExpressionValue(imageView6, "binding.ivImportMedia");
                selectedGalleryMediaWindow.show(imageView6, selectedGalleryMediaWindowState);
                return;
            // Case 13 gets the color tag panel through the delegate at windowDelegates entry 0 and
            // shows it over the bottom toolbar with the given ColorTagState.
            case 13:
                GalleryFragment galleryFragment4 = (GalleryFragment) first;
                ColorTagState colorTagState = (ColorTagState) second;
                Intrinsics.checkNotNullParameter(galleryFragment4, "this$0");
                Intrinsics.checkNotNullParameter(colorTagState, "$state");
                ColorTagPanel colorTagPanel = (ColorTagPanel) galleryFragment4.colorTagPanelLazy.getValue(galleryFragment4, GalleryFragment.windowDelegates[0]);
                ViewBinding viewBindingHolder17 = galleryFragment4.binding;
                Intrinsics.checkNotNull(viewBindingHolder17);
                ConstraintLayout constraintLayout = ((ColorPickerBinding) viewBindingHolder17).bottomToolbar;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.bottomToolbar");
                int none = ColorTagPanel.NONE;
                colorTagPanel.show(constraintLayout, colorTagState, 0);
                return;
            // Case 14 replaces the gallery view model's list and, when the list is non-empty,
            // restarts background loading. The list is stored in the view model before the job is
            // launched, so the job can already see the new list.
            case 14:
                GalleryFragment galleryFragment5 = (GalleryFragment) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(galleryFragment5, "this$0");
                Intrinsics.checkNotNullParameter(list, "$galleryList");
                ((GalleryViewModel) galleryFragment5.getViewModel()).setGalleryList(list);
                // An empty list is stored, but no job is launched and any running loading job is
                // left untouched.
                if (!list.isEmpty()) {
                    GalleryViewModel galleryViewModel = (GalleryViewModel) galleryFragment5.getViewModel();
                    GalleryFragmentLambda2 galleryFragmentLambda2 = galleryFragment5.galleryLambda;
                    Intrinsics.checkNotNullParameter(galleryFragmentLambda2, "fixLFAD1112");
                    // Cancelling the previous job first keeps at most one loading job per view
                    // model. Repeated calls therefore restart loading instead of stacking jobs.
                    Job job = galleryViewModel.loadingJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // Runs on the IO dispatcher, in the default start mode.
                    galleryViewModel.loadingJob = BuildersKt.launch(galleryViewModel.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DelayedLaunchTask((kotlin.jvm.functions.Function0) galleryFragmentLambda2, null));
                }
                // Whether or not a job was started, the branch ends here without touching views,
                // so it does not depend on the binding.
                return;
            // Case 15 shows the claim-dispute popup for a PlayerFragment. The state is cast to
            // OpenedEvent, so any other ClaimDisputeWindowState subtype throws a
            // ClassCastException here.
            case 15:
                PlayerFragment playerFragment = (PlayerFragment) first;
                ClaimDisputeWindowState claimDisputeWindowState = (ClaimDisputeWindowState) second;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                Intrinsics.checkNotNullParameter(claimDisputeWindowState, "$state");
                ClaimDisputePopup claimDisputePopup = (ClaimDisputePopup) playerFragment.claimDisputeLazy.getValue();
                // The int id and the title are taken from the same OpenedEvent, keeping them
                // consistent in the popup.
                OpenedEvent openedEvent = (OpenedEvent) claimDisputeWindowState;
                int str = openedEvent.valsaRaId;
                ViewBinding viewBindingHolder18 = playerFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder18);
                ConstraintLayout constraintLayout2 = ((FragmentPlayerBinding) viewBindingHolder18).rootPlayerFragment;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.rootPlayerFragment");
                // The popup is anchored at the player fragment's root layout, not at a toolbar
                // control.
                claimDisputePopup.show(str, constraintLayout2, openedEvent.valsaRaIdTitle);
                return;
            // Case 16 moves a PlayerFragment's playback to a new position. The EditorState is cast
            // to Jump, so only Jump states are valid here.
            case 16:
                PlayerFragment playerFragment2 = (PlayerFragment) first;
                EditorState editorState = (EditorState) second;
                Intrinsics.checkNotNullParameter(playerFragment2, "this$0");
                Intrinsics.checkNotNullParameter(editorState, "$seekDragState");
                RendererTextureView rendererTextureView = playerFragment2.getPlayerTextureView();
                // Without a texture view nothing happens, and the branch returns quietly.
                if (rendererTextureView != null) {
                    Jump jump = (Jump) editorState;
                    VideoPlayer player = rendererTextureView.playback;
                    if (player != null) {
                        // Playback is interrupted before the jump command is sent. The player
                        // field is read again afterwards and null-checked separately, so a missing
                        // player skips both steps without error.
                        player.interrupt();
                    }
                    VideoPlayer player2 = rendererTextureView.playback;
                    if (player2 != null) {
                        // The target position comes from the Jump state's positionMs and is passed
                        // to the player's action dispatcher as a JumpToPosition command.
                        JumpToPosition jumpToPosition = new JumpToPosition(jump.positionMs);
                        player2.actionDispatcher.handleCommand(jumpToPosition);
                    }
                }
                return;
            // Case 17 mirrors case 15 for a VideoPreviewFragment. The popup is held in its
            // scrubGestureListener field, and the anchor is the root layout of its preview
            // binding.
            case 17:
                VideoPreviewFragment videoPreviewFragment = (VideoPreviewFragment) first;
                ClaimDisputeWindowState claimDisputeWindowState2 = (ClaimDisputeWindowState) second;
                Intrinsics.checkNotNullParameter(videoPreviewFragment, "this$0");
                Intrinsics.checkNotNullParameter(claimDisputeWindowState2, "$state");
                ClaimDisputePopup claimDisputePopup2 = (ClaimDisputePopup) videoPreviewFragment.scrubGestureListener.getValue();
                OpenedEvent openedEvent2 = (OpenedEvent) claimDisputeWindowState2;
                int str2 = openedEvent2.valsaRaId;
                ViewBinding viewBindingHolder19 = videoPreviewFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder19);
                ConstraintLayout constraintLayout3 = ((FragmentPreviewBinding) viewBindingHolder19).rootPlayerFragment;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.rootPlayerFragment");
                claimDisputePopup2.show(str2, constraintLayout3, openedEvent2.valsaRaIdTitle);
                return;
            // Case 18 dispatches an ExportWindowState, with first as the state and second as the
            // ProjectListFragment, and anchors every window at the share image view. It covers
            // more subtypes than the title and filter screens: the share window and the movie,
            // audio and project settings windows too.
            case 18:
                ExportWindowState exportWindowState3 = (ExportWindowState) first;
                ProjectListFragment projectListFragment = (ProjectListFragment) second;
                Intrinsics.checkNotNullParameter(exportWindowState3, "$state");
                Intrinsics.checkNotNullParameter(projectListFragment, "this$0");
                // The share window gets only the audio-in-project flag from the state.
                if (exportWindowState3 instanceof ExportWindowState.ShareExportWindowOpen) {
                    ShareExportWindow shareExportWindow = (ShareExportWindow) projectListFragment.lazyDeleteHandler.getValue();
                    ViewBinding viewBindingHolder20 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder20);
                    ImageView imageView7 = ((ProjectListBinding) viewBindingHolder20).ivShare;
                    Intrinsics.checkNotNullExpressionValue(imageView7, "binding.ivShare");
                    shareExportWindow.showAnchoredTo(imageView7, ((ExportWindowState.ShareExportWindowOpen) exportWindowState3).isAudioInProject());
                    return;
                } else if (exportWindowState3 instanceof ExportWindowState.ExportDestinationsOpen) {
                    // After the destinations dropdown is shown, the share, info, project settings,
                    // movie settings and audio settings windows are closed. That leaves the
                    // dropdown as the only export window open.
                    ExportDestinationsView exportDestinationsView3 = (ExportDestinationsView) projectListFragment.lazyDuplicateHandler.getValue();
                    ViewBinding viewBindingHolder21 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder21);
                    ImageView imageView8 = ((ProjectListBinding) viewBindingHolder21).ivShare;
                    Intrinsics.checkNotNullExpressionValue(imageView8, "binding.ivShare");
                    ExportWindowState.ExportDestinationsOpen exportDestinationsOpen3 = (ExportWindowState.ExportDestinationsOpen) exportWindowState3;
                    exportDestinationsView3.showAsDropDown(imageView8, exportDestinationsOpen3.getDestinations(), exportDestinationsOpen3.getExportType());
                    ((ShareExportWindow) projectListFragment.lazyDeleteHandler.getValue()).dismissSilently();
                    ((ExportInfoWindow) projectListFragment.lazyPopupHandler.getValue()).dismissWithCloseHandler();
                    ((ExportSettingsView) projectListFragment.lazyConsolidateHandler.getValue()).dismissAndNotify();
                    ((MovieSettingsView) projectListFragment.lazyHelpHandler.getValue()).dismissAndNotify();
                    ((AudioSettingsPopup) projectListFragment.lazyAlertHandler.getValue()).dismissAndReset();
                    return;
                } else if (exportWindowState3 instanceof ExportWindowState.AddEditDestinationsOpen) {
                    ((ExportDestinationsView) projectListFragment.lazyDuplicateHandler.getValue()).dismissPopup();
                    // Only the destinations popup is closed before the add/edit window opens.
                    // Other open windows stay as they are.
                    LorleLiaWindow lorleLiaWindow6 = (LorleLiaWindow) projectListFragment.lazyActionHandler.getValue();
                    ViewBinding viewBindingHolder22 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder22);
                    ImageView imageView9 = ((ProjectListBinding) viewBindingHolder22).ivShare;
                    Intrinsics.checkNotNullExpressionValue(imageView9, "binding.ivShare");
                    ExportWindowState.AddEditDestinationsOpen addEditDestinationsOpen3 = (ExportWindowState.AddEditDestinationsOpen) exportWindowState3;
                    lorleLiaWindow6.show(imageView9, addEditDestinationsOpen3.getAvailableItems(), addEditDestinationsOpen3.getInUseItems());
                    return;
                } else if (exportWindowState3 instanceof ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow) {
                    ((ExportDestinationsView) projectListFragment.lazyDuplicateHandler.getValue()).dismissPopup();
                    // Each settings branch closes the destinations popup and then opens one
                    // settings window. The movie window is held in lazyHelpHandler, the audio
                    // window in lazyAlertHandler and the project settings window in
                    // lazyConsolidateHandler.
                    MovieSettingsView movieSettingsView = (MovieSettingsView) projectListFragment.lazyHelpHandler.getValue();
                    ViewBinding viewBindingHolder23 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder23);
                    ImageView imageView10 = ((ProjectListBinding) viewBindingHolder23).ivShare;
                    Intrinsics.checkNotNullExpressionValue(imageView10, "binding.ivShare");
                    movieSettingsView.showSettings(imageView10, (ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow) exportWindowState3);
                    return;
                } else if (exportWindowState3 instanceof ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow) {
                    ((ExportDestinationsView) projectListFragment.lazyDuplicateHandler.getValue()).dismissPopup();
                    // The audio settings popup gets its own concrete state subtype.
                    AudioSettingsPopup audioSettingsPopup = (AudioSettingsPopup) projectListFragment.lazyAlertHandler.getValue();
                    ViewBinding viewBindingHolder24 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder24);
                    ImageView imageView11 = ((ProjectListBinding) viewBindingHolder24).ivShare;
                    Intrinsics.checkNotNullExpressionValue(imageView11, "binding.ivShare");
                    audioSettingsPopup.showWindow(imageView11, (ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow) exportWindowState3);
                    return;
                } else if (exportWindowState3 instanceof ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow) {
                    ((ExportDestinationsView) projectListFragment.lazyDuplicateHandler.getValue()).dismissPopup();
                    // The project settings window is shown at the share view with its concrete
                    // state subtype.
                    ExportSettingsView exportSettingsView = (ExportSettingsView) projectListFragment.lazyConsolidateHandler.getValue();
                    ViewBinding viewBindingHolder25 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder25);
                    ImageView imageView12 = ((ProjectListBinding) viewBindingHolder25).ivShare;
                    Intrinsics.checkNotNullExpressionValue(imageView12, "binding.ivShare");
                    exportSettingsView.showAt(imageView12, (ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow) exportWindowState3);
                    return;
                } else if (exportWindowState3 instanceof ExportWindowState.ExportInfoWindowOpen) {
                    ((AudioSettingsPopup) projectListFragment.lazyAlertHandler.getValue()).dismissAndReset();
                    ((MovieSettingsView) projectListFragment.lazyHelpHandler.getValue()).dismissAndNotify();
                    ((ExportSettingsView) projectListFragment.lazyConsolidateHandler.getValue()).dismissAndNotify();
                    // All three settings windows have just been closed, so the info window opens
                    // alone over the share control.
                    ExportInfoWindow exportInfoWindow3 = (ExportInfoWindow) projectListFragment.lazyPopupHandler.getValue();
                    ViewBinding viewBindingHolder26 = projectListFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder26);
                    ImageView imageView13 = ((ProjectListBinding) viewBindingHolder26).ivShare;
                    Intrinsics.checkNotNullExpressionValue(imageView13, "binding.ivShare");
                    exportInfoWindow3.showAt(imageView13, (ExportWindowState.ExportInfoWindowOpen) exportWindowState3);
                    return;
                } else if (exportWindowState3 instanceof ExportWindowState.WritingInProgress) {
                    ((ExportInfoWindow) projectListFragment.lazyPopupHandler.getValue()).dismissWithCloseHandler();
                    // WritingInProgress only closes the info window and opens nothing.
                    return;
                } else if (exportWindowState3 instanceof ExportWindowState.Closed) {
                    // For Closed, a ProjectListFragmentLambda with code 4 runs through
                    // withBinding.
                    projectListFragment.withBinding(new ProjectListFragmentLambda(projectListFragment, 4));
                    return;
                } else {
                    // UploadingInProgress and any other unmatched subtype reach this branch, which
                    // leaves all windows unchanged.
                    boolean uploading = exportWindowState3 instanceof ExportWindowState.UploadingInProgress;
                    return;
                }
            // Case 19 shows the project list's edit-source window, anchored at the import-project
            // image view.
            case 19:
                ProjectListFragment projectListFragment2 = (ProjectListFragment) first;
                EditSourceState editSourceState4 = (EditSourceState) second;
                Intrinsics.checkNotNullParameter(projectListFragment2, "this$0");
                Intrinsics.checkNotNullParameter(editSourceState4, "$state");
                LorleLiaWindow lorleLiaWindow7 = (LorleLiaWindow) projectListFragment2.lazyImportHandler.getValue();
                ViewBinding viewBindingHolder27 = projectListFragment2.binding;
                Intrinsics.checkNotNull(viewBindingHolder27);
                ImageView imageView14 = ((ProjectListBinding) viewBindingHolder27).ivImportProject;
                Intrinsics.checkNotNullExpressionValue(imageView14, "binding.ivImportProject");
                lorleLiaWindow7.show(imageView14, editSourceState4.getAvailableItems(), editSourceState4.getInUseItems());
                return;
            // Case 20 shows the sort window, held in lazyColorTagHandler, anchored at the same
            // import-project view as case 19.
            case 20:
                ProjectListFragment projectListFragment3 = (ProjectListFragment) first;
                ViewSortWindowState viewSortWindowState3 = (ViewSortWindowState) second;
                Intrinsics.checkNotNullParameter(projectListFragment3, "this$0");
                Intrinsics.checkNotNullParameter(viewSortWindowState3, "$state");
                MediaViewAndSortView mediaViewAndSortView3 = (MediaViewAndSortView) projectListFragment3.lazyColorTagHandler.getValue();
                ViewBinding viewBindingHolder28 = projectListFragment3.binding;
                Intrinsics.checkNotNull(viewBindingHolder28);
                ImageView imageView15 = ((ProjectListBinding) viewBindingHolder28).ivImportProject;
                Intrinsics.checkNotNullExpressionValue(imageView15, "binding.ivImportProject");
                mediaViewAndSortView3.showSortWindow(imageView15, viewSortWindowState3);
                return;
            // Case 21 gets the project sorting view through the delegate at windowDelegates entry
            // 0 and shows it at the sorting image view with the given state.
            case 21:
                ProjectListFragment projectListFragment4 = (ProjectListFragment) first;
                ProjectSortingWindowState projectSortingWindowState = (ProjectSortingWindowState) second;
                Intrinsics.checkNotNullParameter(projectListFragment4, "this$0");
                Intrinsics.checkNotNullParameter(projectSortingWindowState, "$projectSortingWindowState");
                ProjectSortingView projectSortingView = (ProjectSortingView) projectListFragment4.importLauncher.getValue(projectListFragment4, ProjectListFragment.windowDelegates[0]);
                ViewBinding viewBindingHolder29 = projectListFragment4.binding;
                Intrinsics.checkNotNull(viewBindingHolder29);
                ImageView imageView16 = ((ProjectListBinding) viewBindingHolder29).ivSorting;
                Intrinsics.checkNotNullExpressionValue(imageView16, "binding.ivSorting");
                projectSortingView.showAt(imageView16, projectSortingWindowState);
                return;
            // Case 22 is the storyline screen's version of case 18. It uses the same subtypes, the
            // same dismiss sets and order, and the export button as the anchor. The casts show the
            // windows held in clipLayoutHolder, zoomHolder, rulerHolder, scrollHolder,
            // playheadHolder, infoHolder and selectionHolder.
            case 22:
                ExportWindowState exportWindowState4 = (ExportWindowState) first;
                StorylineFragment storylineFragment = (StorylineFragment) second;
                Intrinsics.checkNotNullParameter(exportWindowState4, "$state");
                Intrinsics.checkNotNullParameter(storylineFragment, "this$0");
                // Only the audio-in-project flag is passed to the share window.
                if (exportWindowState4 instanceof ExportWindowState.ShareExportWindowOpen) {
                    ShareExportWindow shareExportWindow2 = (ShareExportWindow) storylineFragment.clipLayoutHolder.getValue();
                    ViewBinding viewBindingHolder30 = storylineFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder30);
                    ImageView imageView17 = ((StorylineBinding) viewBindingHolder30).btnExport;
                    Intrinsics.checkNotNullExpressionValue(imageView17, "binding.btnExport");
                    shareExportWindow2.showAnchoredTo(imageView17, ((ExportWindowState.ShareExportWindowOpen) exportWindowState4).isAudioInProject());
                    return;
                } else if (exportWindowState4 instanceof ExportWindowState.ExportDestinationsOpen) {
                    // After the dropdown is shown, the share, info, movie, project settings and
                    // audio windows are all closed, in that order.
                    ExportDestinationsView exportDestinationsView4 = (ExportDestinationsView) storylineFragment.zoomHolder.getValue();
                    ViewBinding viewBindingHolder31 = storylineFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder31);
                    ImageView imageView18 = ((StorylineBinding) viewBindingHolder31).btnExport;
                    Intrinsics.checkNotNullExpressionValue(imageView18, "binding.btnExport");
                    ExportWindowState.ExportDestinationsOpen exportDestinationsOpen4 = (ExportWindowState.ExportDestinationsOpen) exportWindowState4;
                    exportDestinationsView4.showAsDropDown(imageView18, exportDestinationsOpen4.getDestinations(), exportDestinationsOpen4.getExportType());
                    ((ShareExportWindow) storylineFragment.clipLayoutHolder.getValue()).dismissSilently();
                    ((ExportInfoWindow) storylineFragment.rulerHolder.getValue()).dismissWithCloseHandler();
                    ((MovieSettingsView) storylineFragment.scrollHolder.getValue()).dismissAndNotify();
                    ((ExportSettingsView) storylineFragment.playheadHolder.getValue()).dismissAndNotify();
                    ((AudioSettingsPopup) storylineFragment.infoHolder.getValue()).dismissAndReset();
                    return;
                } else if (exportWindowState4 instanceof ExportWindowState.AddEditDestinationsOpen) {
                    ((ExportDestinationsView) storylineFragment.zoomHolder.getValue()).dismissPopup();
                    // This is the only export branch that checks that the fragment is attached and
                    // has a context before opening a window. If the check fails, the destinations
                    // popup has still been closed, but nothing is shown.
                    if (storylineFragment.isAdded() && storylineFragment.getContext() != null) {
                        LorleLiaWindow lorleLiaWindow8 = (LorleLiaWindow) storylineFragment.selectionHolder.getValue();
                        ViewBinding viewBindingHolder32 = storylineFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder32);
                        ImageView imageView19 = ((StorylineBinding) viewBindingHolder32).btnExport;
                        Intrinsics.checkNotNullExpressionValue(imageView19, "binding.btnExport");
                        ExportWindowState.AddEditDestinationsOpen addEditDestinationsOpen4 = (ExportWindowState.AddEditDestinationsOpen) exportWindowState4;
                        lorleLiaWindow8.show(imageView19, addEditDestinationsOpen4.getAvailableItems(), addEditDestinationsOpen4.getInUseItems());
                        return;
                    }
                    return;
                } else if (exportWindowState4 instanceof ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow) {
                    ((ExportDestinationsView) storylineFragment.zoomHolder.getValue()).dismissPopup();
                    // Each settings subtype closes the destinations popup and then opens the
                    // matching window at the export button.
                    MovieSettingsView movieSettingsView2 = (MovieSettingsView) storylineFragment.scrollHolder.getValue();
                    ViewBinding viewBindingHolder33 = storylineFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder33);
                    ImageView imageView20 = ((StorylineBinding) viewBindingHolder33).btnExport;
                    Intrinsics.checkNotNullExpressionValue(imageView20, "binding.btnExport");
                    movieSettingsView2.showSettings(imageView20, (ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow) exportWindowState4);
                    return;
                } else if (exportWindowState4 instanceof ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow) {
                    ((ExportDestinationsView) storylineFragment.zoomHolder.getValue()).dismissPopup();
                    // The audio settings popup is held in infoHolder.
                    AudioSettingsPopup audioSettingsPopup2 = (AudioSettingsPopup) storylineFragment.infoHolder.getValue();
                    ViewBinding viewBindingHolder34 = storylineFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder34);
                    ImageView imageView21 = ((StorylineBinding) viewBindingHolder34).btnExport;
                    Intrinsics.checkNotNullExpressionValue(imageView21, "binding.btnExport");
                    audioSettingsPopup2.showWindow(imageView21, (ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow) exportWindowState4);
                    return;
                } else if (exportWindowState4 instanceof ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow) {
                    ((ExportDestinationsView) storylineFragment.zoomHolder.getValue()).dismissPopup();
                    // The project settings window is held in playheadHolder.
                    ExportSettingsView exportSettingsView2 = (ExportSettingsView) storylineFragment.playheadHolder.getValue();
                    ViewBinding viewBindingHolder35 = storylineFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder35);
                    ImageView imageView22 = ((StorylineBinding) viewBindingHolder35).btnExport;
                    Intrinsics.checkNotNullExpressionValue(imageView22, "binding.btnExport");
                    exportSettingsView2.showAt(imageView22, (ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow) exportWindowState4);
                    return;
                } else if (exportWindowState4 instanceof ExportWindowState.ExportInfoWindowOpen) {
                    ((AudioSettingsPopup) storylineFragment.infoHolder.getValue()).dismissAndReset();
                    ((MovieSettingsView) storylineFragment.scrollHolder.getValue()).dismissAndNotify();
                    ((ExportSettingsView) storylineFragment.playheadHolder.getValue()).dismissAndNotify();
                    // The audio, movie and project settings windows were just closed, so only the
                    // info window opens here.
                    ExportInfoWindow exportInfoWindow4 = (ExportInfoWindow) storylineFragment.rulerHolder.getValue();
                    ViewBinding viewBindingHolder36 = storylineFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder36);
                    ImageView imageView23 = ((StorylineBinding) viewBindingHolder36).btnExport;
                    Intrinsics.checkNotNullExpressionValue(imageView23, "binding.btnExport");
                    exportInfoWindow4.showAt(imageView23, (ExportWindowState.ExportInfoWindowOpen) exportWindowState4);
                    return;
                } else if (exportWindowState4 instanceof ExportWindowState.WritingInProgress) {
                    ((ExportInfoWindow) storylineFragment.rulerHolder.getValue()).dismissWithCloseHandler();
                    // WritingInProgress closes the info window only.
                    return;
                } else if (exportWindowState4 instanceof ExportWindowState.Closed) {
                    // For Closed, a StorylineCallback2 with code 2 runs through withBinding.
                    storylineFragment.withBinding(new StorylineCallback2(storylineFragment, 2));
                    return;
                } else {
                    // Subtypes not matched above leave the storyline's windows unchanged.
                    return;
                }
            // Case 23 refreshes a StorylineAssetView, but only while the storyline fragment still
            // has a binding. The refresh is skipped once the view is gone.
            case 23:
                // The payload is cast to StorylineFragment even though the local is typed as its
                // base class, so any other fragment type fails here.
                BaseProgressFragment baseProgressFragment = (StorylineFragment) first;
                StorylineAssetView storylineAssetView = (StorylineAssetView) second;
                Intrinsics.checkNotNullParameter(baseProgressFragment, "this$0");
                Intrinsics.checkNotNullParameter(storylineAssetView, "$storyLineAssetView");
                // The asset view itself is not read from the binding. The guard only ties the
                // refresh to the fragment's view lifetime.
                if (baseProgressFragment.hasBinding()) {
                    storylineAssetView.refresh();
                    return;
                }
                return;
            // Reached for every caseId outside 0 to 23. It expects a StorylineFragment and a
            // HeadersMixersVisibility, and otherwise throws on the casts.
            default:
                BaseProgressFragment baseProgressFragment2 = (StorylineFragment) first;
                HeadersMixersVisibility headersMixersVisibility = (HeadersMixersVisibility) second;
                Intrinsics.checkNotNullParameter(baseProgressFragment2, "this$0");
                Intrinsics.checkNotNullParameter(headersMixersVisibility, "$headersMixersVisibility");
                // All three binding reads are inside this guard, so without a view the branch does
                // nothing.
                if (baseProgressFragment2.hasBinding()) {
                    ViewBinding viewBindingHolder37 = baseProgressFragment2.binding;
                    Intrinsics.checkNotNull(viewBindingHolder37);
                    ((StorylineBinding) viewBindingHolder37).headersCheckBox.setChecked(headersMixersVisibility.headersVisible);
                    // The headers checkbox is set just before this line and the mixers checkbox
                    // next, each from its own flag in the same visibility object.
                    ViewBinding viewBindingHolder38 = baseProgressFragment2.binding;
                    Intrinsics.checkNotNull(viewBindingHolder38);
                    ((StorylineBinding) viewBindingHolder38).mixersCheckBox.setChecked(headersMixersVisibility.mixersVisible);
                    // The headers/mixers view receives the whole visibility object after both
                    // checkboxes are set, so the controls and the view show the same values.
                    ViewBinding viewBindingHolder39 = baseProgressFragment2.binding;
                    Intrinsics.checkNotNull(viewBindingHolder39);
                    ((StorylineBinding) viewBindingHolder39).headersMixersView.setHeadersMixersVisibility(headersMixersVisibility);
                    return;
                }
                return;
        }
    }
}
