/*
 * Serves as a family of zero-argument factories and callbacks for the audio filters fragment,
 * chosen by kind. Some kinds build an adapter, popup or window wired to view model handlers, some
 * return the fragment's view model factory, and the rest reset view model state and return Unit.
 * Every invoke builds a fresh object, so a caller that needs a single instance must keep the first
 * result. The export-related windows bind ExportItemsReorderedHandler and ActionHandler objects to
 * the fragment's user presets view model, and each ActionHandler index picks the export method an
 * event calls.
 */
package app.audio.filters;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.luma_touch.lumafusion.edu.R;

import app.audio.effects.AudioFilterAdapter;
import app.audio.effects2.NoPreset;
import app.audio.filters2.AudioFiltersViewModel;
import app.callbacks.ReferenceCallback;
import kotlin.Unit;
import app.editor.ActionDispatcher;
import app.exportimport.ExportViewModel;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import app.audio.filters.AudioFiltersFragment;
import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import app.presets2.UserPresetMenu;
import app.ui.ViewModelFragment;
import lorlelia.LorleLiaWindow;
import app.videofilter2.ClosedFilterItemState;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import ui.singleselect.SingleSelectionPopup;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

// Lazily creates the adapters, popups and windows of the audio filters screen and runs its close callbacks.
public final class ScreenLambda extends Lambda implements Function0 {
    /**
     * Set once in the constructor; it decides which branch invoke takes and which variant each
     * helper runs.
     */
    public final int kind;
    public final AudioFiltersFragment fragment;

    public ScreenLambda(AudioFiltersFragment audioFiltersFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = audioFiltersFragment;
    }

    /**
     * Reached for kinds 3, 9 and 10; every branch returns the same fragment factory, so the kind
     * does not change the result.
     */
    public final ViewModelProvider.Factory viewModelStore() {
        int i = this.kind;
        ViewModelFragment viewModelFragment = this.fragment;
        switch (i) {
            case 3:
                return viewModelFragment.getViewModelFactory();
            case 9:
                return viewModelFragment.getViewModelFactory();
            default:
                return viewModelFragment.getViewModelFactory();
        }
    }

    /**
     * Used for kinds 1, 2, 4 and 5; each call constructs a new popup from requireContext, which
     * throws when the fragment has no context.
     */
    public final SingleSelectionPopup createContextHelper() {
        int i = this.kind;
        Fragment hostFragment = this.fragment;
        switch (i) {
            case 1:
                return new SingleSelectionPopup(hostFragment.requireContext());
            case 2:
                return new SingleSelectionPopup(hostFragment.requireContext());
            case 4:
                return new SingleSelectionPopup(hostFragment.requireContext());
            default:
                return new SingleSelectionPopup(hostFragment.requireContext());
        }
    }

    /**
     * NoPreset.DEFAULT is read before the switch but used only by the kinds that reset the audio
     * effect state; kind 11 instead sets a ClosedFilterItemState built from 0 and an empty string.
     */
    public final void dispatchCommand() {
        NoPreset audioEffectState = NoPreset.DEFAULT;
        int i = this.kind;
        ViewModelFragment viewModelFragment = this.fragment;
        switch (i) {
            case 11:
                ((AudioFiltersViewModel) viewModelFragment.getViewModel()).setDisplayModel(new ClosedFilterItemState(0, ""));
                return;
            case 15:
                ((AudioFiltersViewModel) viewModelFragment.getViewModel()).setAudioEffectState(audioEffectState);
                return;
            case 16:
                ((AudioFiltersViewModel) viewModelFragment.getViewModel()).setAudioEffectState(audioEffectState);
                return;
            case 17:
                ((AudioFiltersViewModel) viewModelFragment.getViewModel()).setAudioEffectState(audioEffectState);
                return;
            default:
                ((AudioFiltersViewModel) viewModelFragment.getViewModel()).setAudioEffectState(audioEffectState);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AudioFiltersFragment.Companion audioFilterFragmentCompanion = AudioFiltersFragment.Companion;
                // Kind 0 builds the filter list adapter around the fragment's Glide request
                // manager.
                RequestManager glide = this.fragment.getGlide();
                return new AudioFilterAdapter(glide);
            case 1:
                return createContextHelper();
            case 2:
                return createContextHelper();
            case 3:
                return viewModelStore();
            case 4:
                return createContextHelper();
            case 5:
                return createContextHelper();
            case 6:
                // The window kinds call requireContext, so they must be invoked while the fragment
                // is attached, or they throw.
                Context context = this.fragment.requireContext();
                LorleLiaWindow lorleLiaWindow = new LorleLiaWindow(context);
                AudioFiltersFragment audioFiltersFragment = this.fragment;
                ExportViewModel userPresetsViewModel = audioFiltersFragment.getUserPresetsViewModel();
                // Reordering forwards to onExportItemsReordered, and closing runs ActionHandler
                // index 0, which calls onAddEditDestinationClosed.
                lorleLiaWindow.setOnItemsReordered(new ExportItemsReorderedHandler(userPresetsViewModel));
                ExportViewModel userPresetsViewModel2 = audioFiltersFragment.getUserPresetsViewModel();
                lorleLiaWindow.setOnWindowClosed(new ActionHandler(userPresetsViewModel2, 0));
                // The title comes from the edit destinations string resource;
                // checkNotNullExpressionValue guards the platform return value before it is set.
                String title = audioFiltersFragment.getString(R.string.edit_destinations__title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.edit_destinations__title)");
                lorleLiaWindow.setTitle(title);
                return lorleLiaWindow;
            case 7:
                Context context2 = this.fragment.requireContext();
                ExportDestinationsView exportDestinationsView = new ExportDestinationsView(context2);
                AudioFiltersFragment audioFiltersFragment2 = this.fragment;
                ExportViewModel userPresetsViewModel3 = audioFiltersFragment2.getUserPresetsViewModel();
                exportDestinationsView.setOnItemClick(new ReferenceCallback(userPresetsViewModel3, 13));
                ExportViewModel userPresetsViewModel4 = audioFiltersFragment2.getUserPresetsViewModel();
                // ActionHandler indices 1, 2 and 3 map to onAddEditDestinationClick,
                // closeExportWindow and onExportBack, so a touch outside closes the export window
                // while closing this view steps back.
                exportDestinationsView.setOnAddEditDestinationClick(new ActionHandler(userPresetsViewModel4, 1));
                ExportViewModel userPresetsViewModel5 = audioFiltersFragment2.getUserPresetsViewModel();
                exportDestinationsView.setOnTouchOutside(new ActionHandler(userPresetsViewModel5, 2));
                ExportViewModel userPresetsViewModel6 = audioFiltersFragment2.getUserPresetsViewModel();
                exportDestinationsView.setOnWindowClosed(new ActionHandler(userPresetsViewModel6, 3));
                return exportDestinationsView;
            case 8:
                Context context3 = this.fragment.requireContext();
                ExportInfoWindow exportInfoWindow = new ExportInfoWindow(context3);
                AudioFiltersFragment audioFiltersFragment3 = this.fragment;
                ExportViewModel userPresetsViewModel7 = audioFiltersFragment3.getUserPresetsViewModel();
                // Index 4 calls onExportInfoApplied when export is clicked.
                exportInfoWindow.setOnExportClick(new ActionHandler(userPresetsViewModel7, 4));
                ExportViewModel userPresetsViewModel8 = audioFiltersFragment3.getUserPresetsViewModel();
                exportInfoWindow.setOnLogoutClick(new ReferenceCallback(userPresetsViewModel8, 14));
                ExportViewModel userPresetsViewModel9 = audioFiltersFragment3.getUserPresetsViewModel();
                exportInfoWindow.setOnAddFolderClick(new ReferenceCallback(userPresetsViewModel9, 15));
                ExportViewModel userPresetsViewModel10 = audioFiltersFragment3.getUserPresetsViewModel();
                exportInfoWindow.setOnItemClick(new app.effects.ui.FolderClickHandler(userPresetsViewModel10));
                ExportViewModel userPresetsViewModel11 = audioFiltersFragment3.getUserPresetsViewModel();
                exportInfoWindow.setOnPathItemClick(new ReferenceCallback(userPresetsViewModel11, 16));
                ExportViewModel userPresetsViewModel12 = audioFiltersFragment3.getUserPresetsViewModel();
                // Indices 5 and 6 again map to closeExportWindow for a touch outside and
                // onExportBack when the window closes, the same pairing as indices 2 and 3 above.
                exportInfoWindow.setOnTouchOutside(new ActionHandler(userPresetsViewModel12, 5));
                ExportViewModel userPresetsViewModel13 = audioFiltersFragment3.getUserPresetsViewModel();
                exportInfoWindow.setOnWindowClosed(new ActionHandler(userPresetsViewModel13, 6));
                return exportInfoWindow;
            case 9:
                return viewModelStore();
            case 10:
                return viewModelStore();
            case 11:
                dispatchCommand();
                return Unit.INSTANCE;
            case 12:
                Context context4 = this.fragment.requireContext();
                RenamePresetWindow renamePresetWindow = new RenamePresetWindow(context4);
                AudioFiltersFragment audioFiltersFragment4 = this.fragment;
                renamePresetWindow.setOnOpened(new ActionDispatcher(audioFiltersFragment4, 2));
                // Closing the rename window runs this class with kind 11, which replaces the
                // display model through dispatchCommand.
                renamePresetWindow.setOnClosed(new ScreenLambda(audioFiltersFragment4, 11));
                renamePresetWindow.setOnKeyboardVisibilityChanged(new AudioFiltersAction(audioFiltersFragment4, 13));
                renamePresetWindow.setOnNameChanged(new AudioFilterCallback(audioFiltersFragment4, 5));
                renamePresetWindow.setOnRenamedPreset(new FilterNameCallback(audioFiltersFragment4, 1));
                return renamePresetWindow;
            case 13:
                Context context5 = this.fragment.requireContext();
                SavePresetWindow savePresetWindow = new SavePresetWindow(context5);
                AudioFiltersFragment audioFiltersFragment5 = this.fragment;
                savePresetWindow.setOnOpened(new AudioFilterCallback(audioFiltersFragment5, 6));
                // Unlike the other callbacks, the close callback of the save window is given the
                // window itself along with the fragment.
                savePresetWindow.setOnClosed(new app.recording.RecordedAudioImporter(9, audioFiltersFragment5, savePresetWindow));
                savePresetWindow.setOnKeyboardVisibilityChanged(new AudioFiltersAction(audioFiltersFragment5, 14));
                savePresetWindow.setOnNameChanged(new AudioFiltersAction(audioFiltersFragment5, 15));
                savePresetWindow.setOnSavePreset(new AudioFiltersAction(audioFiltersFragment5, 16));
                return savePresetWindow;
            case 14:
                Context context6 = this.fragment.requireContext();
                AudioFiltersFragment audioFiltersFragment6 = this.fragment;
                // Rename, share and delete each go to a separate AudioFilterCallback on the same
                // fragment, with kinds 7, 8 and 9.
                UserPresetMenu userPresetMenu = new UserPresetMenu(context6);
                userPresetMenu.setOnRename(new AudioFilterCallback(audioFiltersFragment6, 7));
                userPresetMenu.setOnShare(new AudioFilterCallback(audioFiltersFragment6, 8));
                userPresetMenu.setOnDelete(new AudioFilterCallback(audioFiltersFragment6, 9));
                return userPresetMenu;
            // Kinds 15, 16 and 17 each reset the audio effect state through dispatchCommand and
            // return Unit.
            case 15:
                dispatchCommand();
                return Unit.INSTANCE;
            case 16:
                dispatchCommand();
                return Unit.INSTANCE;
            case 17:
                dispatchCommand();
                return Unit.INSTANCE;
            // Any kind not listed, such as 18 and above or a negative value, also resets the audio
            // effect state and returns Unit.
            default:
                dispatchCommand();
                return Unit.INSTANCE;
        }
    }
}
