/*
 * Builds the popups, adapter, factory and callbacks that VeldaDexFragment asks for, with the
 * integer kind choosing what invoke returns. Kinds 0 to 3 and 8 to 10 construct a window from the
 * fragment's context and wire its listeners to ExportViewModel or to fragment callbacks before
 * returning it. Kinds 4 and 6 return the fragment's ViewModelProvider.Factory, and kind 5 returns
 * a VeldaDexAdapter built on the fragment's Glide RequestManager. Kind 7 and any kind outside 0 to
 * 10 run performAction and return Unit. Each instance holds only the fragment and the kind, so one
 * class can stand in for several distinct listeners.
 */
package app.effects.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.luma_touch.lumafusion.edu.R;

import app.audio.filters.ActionHandler;
import app.editor.preview.PlayerCallbackReference;
import app.videofilter2.ClosedFilterItemState;
import app.editor.ActionDispatcher;
import lorlelia.LorleLiaWindow;
import app.exportimport.ExportViewModel;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import app.ui.ViewModelFragment;
import app.sylevan.VeldaDexAdapter;
import app.obvidor.VeldaDexViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import app.presets2.UserPresetMenu;
import app.recording.RecordedAudioImporter;
import ui.singleselect.SingleSelectionPopup;
import app.model.transform.NoAnchor;
import com.bumptech.glide.RequestManager;

// One lambda class shared by several fragment callbacks; kind selects the body.
public final class ExportViewFactory extends Lambda implements Function0 {
    /**
     * Chooses the branch of both invoke and performAction, and is fixed at construction.
     */
    public final int kind;
    /**
     * Supplies the context, view models, strings and Glide manager for every branch; windows built
     * here keep callbacks that refer back to it.
     */
    public final VeldaDexFragment fragment;

    public ExportViewFactory(VeldaDexFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    // Body shared by the dialog-closed case and the default case.
    public final void performAction() {
        int kind = this.kind;
        ViewModelFragment fragment = this.fragment;
        // Kind 7 replaces the current dialog with a ClosedFilterItemState built from 0 and an
        // empty string; any other kind sets the fit mode to NoAnchor.
        switch (kind) {
            case 7:
                ((VeldaDexViewModel) fragment.getViewModel()).setCurrentDialog(new ClosedFilterItemState(0, ""));
                return;
            default:
                ((VeldaDexViewModel) fragment.getViewModel()).setFitMode(NoAnchor.INSTANCE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        VeldaDexFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // Kind 0 returns a bare SingleSelectionPopup with no listeners attached here.
                    Context requireContext = fragment.requireContext();
                    return new SingleSelectionPopup(requireContext);
                }
            case 1:
                {
                    // Kind 1 sends reorder events to onExportItemsReordered and closing to
                    // ActionHandler kind 7 on the view model, and takes its title from the edit
                    // destinations string resource.
                    Context requireContext = fragment.requireContext();
                    LorleLiaWindow lorleLiaWindow = new LorleLiaWindow(requireContext);
                    ExportViewModel presetViewModel = fragment.getPresetViewModel();
                    lorleLiaWindow.setOnItemsReordered(new ExportItemsReorderedHandler(presetViewModel));
                    ExportViewModel presetViewModel1 = fragment.getPresetViewModel();
                    lorleLiaWindow.setOnWindowClosed(new ActionHandler(presetViewModel1, 7));
                    String string = fragment.getString(R.string.edit_destinations__title);
                    lorleLiaWindow.setTitle(string);
                    return lorleLiaWindow;
                }
            case 2:
                {
                    // Kind 2 routes item clicks through PlayerCallbackReference 18, and add or
                    // edit clicks, outside touches and closing through ActionHandler 8, 9 and 10,
                    // all on ExportViewModel.
                    Context requireContext = fragment.requireContext();
                    ExportDestinationsView exportDestinationsView = new ExportDestinationsView(requireContext);
                    ExportViewModel presetViewModel = fragment.getPresetViewModel();
                    exportDestinationsView.setOnItemClick(new PlayerCallbackReference(presetViewModel, 18));
                    ExportViewModel presetViewModel1 = fragment.getPresetViewModel();
                    exportDestinationsView.setOnAddEditDestinationClick(new ActionHandler(presetViewModel1, 8));
                    ExportViewModel presetViewModel2 = fragment.getPresetViewModel();
                    exportDestinationsView.setOnTouchOutside(new ActionHandler(presetViewModel2, 9));
                    ExportViewModel presetViewModel3 = fragment.getPresetViewModel();
                    exportDestinationsView.setOnWindowClosed(new ActionHandler(presetViewModel3, 10));
                    return exportDestinationsView;
                }
            case 3:
                {
                    // Kind 3 gives ExportInfoWindow seven listeners on the view model: folder
                    // clicks use FolderClickHandler, the rest use ActionHandler 11, 12 and 13 or
                    // PlayerCallbackReference 19, 20 and 21.
                    Context requireContext = fragment.requireContext();
                    ExportInfoWindow exportInfoWindow = new ExportInfoWindow(requireContext);
                    ExportViewModel presetViewModel = fragment.getPresetViewModel();
                    exportInfoWindow.setOnExportClick(new ActionHandler(presetViewModel, 11));
                    ExportViewModel presetViewModel1 = fragment.getPresetViewModel();
                    exportInfoWindow.setOnLogoutClick(new PlayerCallbackReference(presetViewModel1, 19));
                    ExportViewModel presetViewModel2 = fragment.getPresetViewModel();
                    exportInfoWindow.setOnAddFolderClick(new PlayerCallbackReference(presetViewModel2, 20));
                    ExportViewModel presetViewModel3 = fragment.getPresetViewModel();
                    exportInfoWindow.setOnItemClick(new FolderClickHandler(presetViewModel3));
                    ExportViewModel presetViewModel4 = fragment.getPresetViewModel();
                    exportInfoWindow.setOnPathItemClick(new PlayerCallbackReference(presetViewModel4, 21));
                    ExportViewModel presetViewModel5 = fragment.getPresetViewModel();
                    exportInfoWindow.setOnTouchOutside(new ActionHandler(presetViewModel5, 12));
                    ExportViewModel presetViewModel6 = fragment.getPresetViewModel();
                    exportInfoWindow.setOnWindowClosed(new ActionHandler(presetViewModel6, 13));
                    return exportInfoWindow;
                }
            case 4:
                {
                    // Kinds 4 and 6 both return fragment.getViewModelFactory(), whichever arm of
                    // the inner switch runs.
                    ViewModelProvider.Factory viewModelFactory;
                    switch (kind) {
                        case 4:
                            viewModelFactory = fragment.getViewModelFactory();
                            break;
                        default:
                            viewModelFactory = fragment.getViewModelFactory();
                            break;
                    }
                    return viewModelFactory;
                }
            case 5:
                {
                    VeldaDexFragment.Companion companion = VeldaDexFragment.Companion;
                    RequestManager glide = fragment.getGlide();
                    return new VeldaDexAdapter(glide);
                }
            case 6:
                {
                    ViewModelProvider.Factory viewModelFactory;
                    switch (kind) {
                        case 4:
                            viewModelFactory = fragment.getViewModelFactory();
                            break;
                        default:
                            viewModelFactory = fragment.getViewModelFactory();
                            break;
                    }
                    return viewModelFactory;
                }
            // Kind 7 is also the close callback given to RenamePresetWindow in kind 8, so closing
            // that window clears the current dialog.
            case 7:
                performAction();
                return unit;
            case 8:
                {
                    // Kind 8 builds a RenamePresetWindow whose close handler is a new
                    // ExportViewFactory of kind 7; opening, keyboard visibility, name edits and
                    // the rename result go to fragment callbacks selected by their own kind
                    // numbers.
                    Context requireContext = fragment.requireContext();
                    RenamePresetWindow renamePresetWindow = new RenamePresetWindow(requireContext);
                    renamePresetWindow.setOnOpened(new ActionDispatcher(fragment, 3));
                    renamePresetWindow.setOnClosed(new ExportViewFactory(fragment, 7));
                    renamePresetWindow.setOnKeyboardVisibilityChanged(new VeldaDexCallback(fragment, 13));
                    renamePresetWindow.setOnNameChanged(new EffectActionLambda(fragment, 1));
                    renamePresetWindow.setOnRenamedPreset(new EffectViewActionLambda(fragment, 1));
                    return renamePresetWindow;
                }
            case 9:
                {
                    // Kind 9 builds a SavePresetWindow; its close handler RecordedAudioImporter
                    // also receives the window itself, while opening, keyboard visibility, name
                    // edits and saving go to fragment callbacks.
                    Context requireContext = fragment.requireContext();
                    SavePresetWindow savePresetWindow = new SavePresetWindow(requireContext);
                    savePresetWindow.setOnOpened(new EffectActionLambda(fragment, 2));
                    savePresetWindow.setOnClosed(new RecordedAudioImporter(10, fragment, savePresetWindow));
                    savePresetWindow.setOnKeyboardVisibilityChanged(new VeldaDexCallback(fragment, 14));
                    savePresetWindow.setOnNameChanged(new VeldaDexCallback(fragment, 15));
                    savePresetWindow.setOnSavePreset(new VeldaDexCallback(fragment, 16));
                    return savePresetWindow;
                }
            case 10:
                {
                    // Kind 10 builds a UserPresetMenu whose rename, share and delete actions map
                    // to EffectActionLambda kinds 3, 4 and 5.
                    Context requireContext = fragment.requireContext();
                    UserPresetMenu userPresetMenu = new UserPresetMenu(requireContext);
                    userPresetMenu.setOnRename(new EffectActionLambda(fragment, 3));
                    userPresetMenu.setOnShare(new EffectActionLambda(fragment, 4));
                    userPresetMenu.setOnDelete(new EffectActionLambda(fragment, 5));
                    return userPresetMenu;
                }
            // Any kind outside 0 to 10, for example 11 or -1, lands here and performAction sets
            // the fit mode to NoAnchor.
            default:
                performAction();
                return unit;
        }
    }
}
