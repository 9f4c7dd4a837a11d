/*
 * Each instance pairs one TitleSettingsFragment with a fixed index, and invoke switches on that
 * index. Most cases build a popup, window, adapter or factory whose listeners are small wrappers
 * around the fragment or its title editor, preset or export view model. Cases 1 and 3 go to
 * createEditWindow; cases 11, 13, 15, 19, 20 and 21 go to performAction, which switches on the
 * same index again and makes invoke return Unit. Instances are also handed out as callbacks: case
 * 12 gives the order popup a new ViewFactory with index 11 as its dismiss handler, so dismissing
 * the popup later runs performAction's case 11.
 */
package app.titles;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.luma_touch.lumafusion.edu.R;

import app.audio.filters.ActionHandler;
import kotlin.Unit;
import app.editor.preview.PlayerCallbackReference;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import app.fontpicker.FontPickerPopup;
import kotlin.jvm.functions.Function0;
import app.handlers.OpenHandler;
import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import app.presets2.UserPresetMenu;
import kotlin.jvm.internal.Lambda;
import app.settings.SettingsTarget;
import app.title.TitleEditorViewModel;
import app.title.TitleSettingsAdapter;
import app.title.TitlesAdapter;
import app.title.ViewState;
import app.titlepopup.LayerOrderPopupView;
import app.titlepopup.LayerPositionPopupView;
import app.titlepopup.PresetNamePopupView;
import app.titlepopup.TitleTypeSelectorView;
import app.ui.ViewModelFragment;
import app.ui.binding.TitleEditorBinding;
import androidx.viewbinding.ViewBinding;
import app.viewmodel.StateViewModel;
import app.viewsort.MediaViewAndSortView;
import lorlelia.LorleLiaWindow;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Creates the views, popups and callbacks of the title settings screen; the index selects which one.
 */
public final class ViewFactory extends Lambda implements Function0 {
    /**
     * Fixed at construction, and it drives invoke, createEditWindow and performAction alike, so an
     * instance always yields the same kind of result.
     */
    public final int index;
    public final TitleSettingsFragment this$0;

    public ViewFactory(TitleSettingsFragment titleSettingsFragment, int index) {
        // Arity 0 matches the Function0 interface that invoke implements.
        super(0);
        this.index = index;
        this.this$0 = titleSettingsFragment;
    }

    /**
     * Builds a reorderable LorleLiaWindow. Index 1 wires it to the preset view model's edit-source
     * reordering and uses the edit-sources title. Any other index, reached from invoke case 3,
     * wires it to the export view model and uses the edit-destinations title.
     */
    public final LorleLiaWindow createEditWindow() {
        int index = this.index;
        TitleSettingsFragment fragment = this.this$0;
        switch (index) {
            case 1:
                {
                    LorleLiaWindow window = new LorleLiaWindow(fragment.requireContext());
                    window.setOnItemsReordered(new EditSourceReorderHandler(fragment.getPresetViewModel()));
                    // The close handler uses ActionHandler variant 14 on the preset view model;
                    // the export branch uses variant 15 on the export view model.
                    window.setOnWindowClosed(new ActionHandler(fragment.getPresetViewModel(), 14));
                    String title = fragment.getString(R.string.edit_sources__title);
                    window.setTitle(title);
                    return window;
                }
            default:
                {
                    LorleLiaWindow window = new LorleLiaWindow(fragment.requireContext());
                    window.setOnItemsReordered(new ExportReorderHandler(fragment.getExportViewModel()));
                    window.setOnWindowClosed(new ActionHandler(fragment.getExportViewModel(), 15));
                    String title = fragment.getString(R.string.edit_destinations__title);
                    window.setTitle(title);
                    return window;
                }
        }
    }

    /**
     * Runs a side effect on the fragment's title editor view model and returns nothing. invoke
     * reaches it only for indexes 11, 13, 15, 19, 20 and 21; 21 falls into the default branch.
     */
    public final void performAction() {
        int index = this.index;
        ViewModelFragment fragment = this.this$0;
        switch (index) {
            // Runs when the layer order popup is dismissed, because invoke case 12 installs a
            // ViewFactory with index 11 as that popup's dismiss callback.
            case 11:
                {
                    // Replaces the state with ViewState.copy of the current value. All object
                    // arguments are null and all booleans are false; this case differs from case
                    // 13 only in the final int argument.
                    StateViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                    viewModel.setState(ViewState.copy((ViewState) viewModel.getCurrentValue(), null, false, null, null, null, null, false, null, null, null, null,
                            false, false, false, null, null, null, null, 1032191));
                    return;
                }
            // Runs when the layer position popup is dismissed, because invoke case 14 installs a
            // ViewFactory with index 13 as that popup's dismiss callback.
            case 13:
                {
                    StateViewModel viewModel = (TitleEditorViewModel) fragment.getViewModel();
                    viewModel.setState(ViewState.copy((ViewState) viewModel.getCurrentValue(), null, false, null, null, null, null, false, null, null, null, null,
                            false, false, false, null, null, null, null, 1040383));
                    return;
                }
            // Runs as the rename preset window's close callback from invoke case 16, and sets a
            // new ClosedFilterItemState as the stroke style.
            case 15:
                ((TitleEditorViewModel) fragment.getViewModel()).setStrokeStyle(new app.videofilter2.ClosedFilterItemState(0, ""));
                return;
            // Cases 19, 20 and the default (21) belong to the three ViewFactory callbacks passed
            // to TitleSettingsAdapter in invoke case 22. They select the shadow, face and edge
            // colour targets.
            case 19:
                ((TitleEditorViewModel) fragment.getViewModel()).selectSettingsTarget(SettingsTarget.TitleShadowColor);
                return;
            case 20:
                ((TitleEditorViewModel) fragment.getViewModel()).selectSettingsTarget(SettingsTarget.TitleFaceColor);
                return;
            default:
                ((TitleEditorViewModel) fragment.getViewModel()).selectSettingsTarget(SettingsTarget.TitleEdgeColor);
                return;
        }
    }

    /**
     * Returns Object because the result type depends on the index: a view or window, an
     * ItemTouchHelper, a ViewModelProvider.Factory, an adapter, possibly null, or Unit for the
     * action cases.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        // layout stays null unless a popup needing a context is built, so cases 2, 12 and 14
        // return null when the fragment has no context, and callers must handle that.
        FrameLayout layout = null;
        TitleSettingsFragment fragment = this.this$0;
        switch (index) {
            case 0:
                {
                    // Cases that use requireContext throw IllegalStateException if the fragment is
                    // detached, unlike the getContext cases that return null instead.
                    Context context = fragment.requireContext();
                    return new TitleTypeSelectorView(context);
                }
            case 1:
                // Cases 1 and 3 both defer to createEditWindow: 1 gives the edit-sources window
                // and 3 the edit-destinations window.
                return createEditWindow();
            case 2:
                {
                    Context context = fragment.getContext();
                    if (context != null) {
                        PresetNamePopupView popup = new PresetNamePopupView(context);
                        popup.setSingleLine(true);
                        popup.setSubmitButtonResource(R.drawable.ic_preset_title_style_save);
                        String title = fragment.getString(R.string.title_settings__save_style_preset);
                        popup.setTitle(title);
                        StateViewModel viewModel = fragment.getViewModel();
                        // The save-style submit click goes to the fragment's title editor view
                        // model, not to the preset view model.
                        popup.setOnSubmitButtonClick(new PlayerCallbackReference(viewModel, 24));
                        layout = popup;
                    }
                    return layout;
                }
            case 3:
                return createEditWindow();
            case 4:
                {
                    Context context = fragment.requireContext();
                    // Export destinations view: item click, add or edit destination, touch outside
                    // and close each go to the export view model.
                    ExportDestinationsView view = new ExportDestinationsView(context);
                    view.setOnItemClick(new PlayerCallbackReference(fragment.getExportViewModel(), 25));
                    view.setOnAddEditDestinationClick(new ActionHandler(fragment.getExportViewModel(), 16));
                    view.setOnTouchOutside(new ActionHandler(fragment.getExportViewModel(), 17));
                    view.setOnWindowClosed(new ActionHandler(fragment.getExportViewModel(), 18));
                    return view;
                }
            case 5:
                {
                    Context context = fragment.requireContext();
                    ExportInfoWindow window = new ExportInfoWindow(context);
                    // Export info window: export, logout, add folder, folder item, path item,
                    // touch outside and close each call back into the export view model.
                    window.setOnExportClick(new ActionHandler(fragment.getExportViewModel(), 19));
                    window.setOnLogoutClick(new PlayerCallbackReference(fragment.getExportViewModel(), 26));
                    window.setOnAddFolderClick(new PlayerCallbackReference(fragment.getExportViewModel(), 27));
                    window.setOnItemClick(new FolderClickHandler(fragment.getExportViewModel()));
                    window.setOnPathItemClick(new PlayerCallbackReference(fragment.getExportViewModel(), 28));
                    window.setOnTouchOutside(new ActionHandler(fragment.getExportViewModel(), 20));
                    window.setOnWindowClosed(new ActionHandler(fragment.getExportViewModel(), 21));
                    return window;
                }
            case 6:
                {
                    ViewModelProvider.Factory factory;
                    // Both inner branches are identical, so cases 6 and 9 simply return the
                    // fragment's view model factory.
                    switch (index) {
                        case 6:
                            factory = fragment.getViewModelFactory();
                            break;
                        default:
                            factory = fragment.getViewModelFactory();
                            break;
                    }
                    return factory;
                }
            case 7:
                {
                    Context context = fragment.requireContext();
                    ViewBinding binding = fragment.binding;
                    // The font picker also receives the binding's root layout, which requires the
                    // binding to be a TitleEditorBinding.
                    ConstraintLayout root = ((TitleEditorBinding) binding).getRoot();
                    return new FontPickerPopup(context, root);
                }
            case 8:
                {
                    Context context = fragment.requireContext();
                    // View-type, sort-direction and sort-field changes, plus close, each go
                    // through separate wrappers to the preset view model.
                    MediaViewAndSortView view = new MediaViewAndSortView(context);
                    view.setOnViewTypeChanged(new TitleFunctionAdapter(fragment.getPresetViewModel(), 1));
                    view.setOnViewSortDirectionChanged(new TitleFunctionAdapter(fragment.getPresetViewModel(), 2));
                    view.setOnViewFieldChanged(new TitleFunctionAdapter(fragment.getPresetViewModel(), 3));
                    view.setOnWindowClosed(new ActionHandler(fragment.getPresetViewModel(), 24));
                    return view;
                }
            case 9:
                {
                    ViewModelProvider.Factory factory;
                    switch (index) {
                        case 6:
                            factory = fragment.getViewModelFactory();
                            break;
                        default:
                            factory = fragment.getViewModelFactory();
                            break;
                    }
                    return factory;
                }
            case 10:
                {
                    // The ItemTouchHelper only takes effect once the caller attaches it to a
                    // RecyclerView; its callback keeps a reference to the fragment.
                    ItemTouchCallback callback = new ItemTouchCallback(fragment);
                    return new ItemTouchHelper(callback);
                }
            case 11:
                performAction();
                return unit;
            case 12:
                {
                    Context context = fragment.getContext();
                    if (context != null) {
                        LayerOrderPopupView popup = new LayerOrderPopupView(context);
                        // Order changes are reported in two steps, while changing and when
                        // changed, through TitleFunctionAdapter variants 6 and 7 on the title
                        // editor view model.
                        popup.setOnOrderChanging(new TitleFunctionAdapter(fragment.getViewModel(), 6));
                        popup.setOnOrderChanged(new TitleFunctionAdapter(fragment.getViewModel(), 7));
                        // Dismissing this popup invokes a ViewFactory with index 11, which runs
                        // the state update in performAction case 11.
                        popup.setOnDismiss(new ViewFactory(fragment, 11));
                        layout = popup;
                    }
                    return layout;
                }
            case 13:
                performAction();
                return unit;
            case 14:
                {
                    Context context = fragment.getContext();
                    if (context != null) {
                        LayerPositionPopupView popup = new LayerPositionPopupView(context);
                        // Position changes follow the same two-step pattern through variants 8 and
                        // 9.
                        popup.setOnPositionChanging(new TitleFunctionAdapter(fragment.getViewModel(), 8));
                        popup.setOnPositionChanged(new TitleFunctionAdapter(fragment.getViewModel(), 9));
                        // Dismissing this popup invokes a ViewFactory with index 13, which runs
                        // performAction case 13.
                        popup.setOnDismiss(new ViewFactory(fragment, 13));
                        layout = popup;
                    }
                    return layout;
                }
            case 15:
                performAction();
                return unit;
            case 16:
                {
                    Context context = fragment.requireContext();
                    RenamePresetWindow window = new RenamePresetWindow(context);
                    // Rename window: the open, keyboard, name-change and renamed callbacks wrap
                    // the fragment, while close invokes a ViewFactory with index 15, which resets
                    // the stroke style.
                    window.setOnOpened(new OpenHandler(fragment, 4));
                    window.setOnClosed(new ViewFactory(fragment, 15));
                    window.setOnKeyboardVisibilityChanged(new FragmentCallback(fragment, 4));
                    window.setOnNameChanged(new PresetWindowCallback(fragment, 0));
                    window.setOnRenamedPreset(new PresetCallback(fragment, 1));
                    return window;
                }
            case 17:
                {
                    Context context = fragment.requireContext();
                    SavePresetWindow window = new SavePresetWindow(context);
                    window.setOnOpened(new PresetWindowCallback(fragment, 1));
                    // Unlike the other listeners, the close callback is given this window instance
                    // as well as the fragment.
                    window.setOnClosed(new app.recording.RecordedAudioImporter(13, fragment, window));
                    window.setOnKeyboardVisibilityChanged(new FragmentCallback(fragment, 5));
                    window.setOnNameChanged(new FragmentCallback(fragment, 6));
                    window.setOnSavePreset(new FragmentCallback(fragment, 7));
                    return window;
                }
            case 18:
                // Titles list adapter, built from the fragment's request manager and an item
                // callback into the title editor view model.
                return new TitlesAdapter(fragment.getRequestManager(), new TitleFunctionAdapter(fragment.getViewModel(), 12));
            case 19:
                performAction();
                return unit;
            case 20:
                performAction();
                return unit;
            case 21:
                performAction();
                return unit;
            case 22:
                {
                    // Builds the TitleSettingsAdapter from 42 callbacks passed by position.
                    // Argument order therefore matters more than local names; for example
                    // functionAdapter28 is passed before 27, 25 and 26, so reordering locals must
                    // not change the order in the call.
                    ActionHandler actionHandler28 = new ActionHandler(fragment.getViewModel(), 28);
                    ChangeType viewModelCallback0 = new ChangeType(fragment.getViewModel(), 0);
                    ViewModelAction viewModelAction0 = new ViewModelAction(fragment.getViewModel(), 0);
                    ViewModelAction viewModelAction1 = new ViewModelAction(fragment.getViewModel(), 1);
                    ViewModelActionReference viewModelHandler0 = new ViewModelActionReference(fragment.getViewModel(), 0);
                    ViewModelAction viewModelAction2 = new ViewModelAction(fragment.getViewModel(), 2);
                    ViewModelAction viewModelAction3 = new ViewModelAction(fragment.getViewModel(), 3);
                    ViewModelAction viewModelAction4 = new ViewModelAction(fragment.getViewModel(), 4);
                    ViewModelAction viewModelAction5 = new ViewModelAction(fragment.getViewModel(), 5);
                    TitleFunctionAdapter functionAdapter13 = new TitleFunctionAdapter(fragment.getViewModel(), 13);
                    TitleFunctionAdapter functionAdapter14 = new TitleFunctionAdapter(fragment.getViewModel(), 14);
                    TitleFunctionAdapter functionAdapter15 = new TitleFunctionAdapter(fragment.getViewModel(), 15);
                    TitleFunctionAdapter functionAdapter16 = new TitleFunctionAdapter(fragment.getViewModel(), 16);
                    ActionHandler actionHandler26 = new ActionHandler(fragment.getViewModel(), 26);
                    TitleFunctionAdapter functionAdapter17 = new TitleFunctionAdapter(fragment.getViewModel(), 17);
                    TitleFunctionAdapter functionAdapter18 = new TitleFunctionAdapter(fragment.getViewModel(), 18);
                    ActionHandler actionHandler27 = new ActionHandler(fragment.getViewModel(), 27);
                    TitleFunctionAdapter functionAdapter19 = new TitleFunctionAdapter(fragment.getViewModel(), 19);
                    TitleFunctionAdapter functionAdapter20 = new TitleFunctionAdapter(fragment.getViewModel(), 20);
                    TitleFunctionAdapter functionAdapter21 = new TitleFunctionAdapter(fragment.getViewModel(), 21);
                    TitleFunctionAdapter functionAdapter22 = new TitleFunctionAdapter(fragment.getViewModel(), 22);
                    TitleFunctionAdapter functionAdapter23 = new TitleFunctionAdapter(fragment.getViewModel(), 23);
                    TitleFunctionAdapter functionAdapter24 = new TitleFunctionAdapter(fragment.getViewModel(), 24);
                    TitleFunctionAdapter functionAdapter25 = new TitleFunctionAdapter(fragment.getViewModel(), 25);
                    TitleFunctionAdapter functionAdapter26 = new TitleFunctionAdapter(fragment.getViewModel(), 26);
                    TitleFunctionAdapter functionAdapter27 = new TitleFunctionAdapter(fragment.getViewModel(), 27);
                    TitleFunctionAdapter functionAdapter28 = new TitleFunctionAdapter(fragment.getViewModel(), 28);
                    ActionHandler actionHandler29 = new ActionHandler(fragment.getViewModel(), 29);
                    // This adapter wraps the fragment itself; every other TitleFunctionAdapter
                    // here wraps the view model.
                    TitleFunctionAdapter fragmentFunctionAdapter29 = new TitleFunctionAdapter(fragment, 29);
                    FragmentCallback fragmentCallback8 = new FragmentCallback(fragment, 8);
                    FragmentCallback fragmentCallback9 = new FragmentCallback(fragment, 9);
                    FragmentCallback fragmentCallback10 = new FragmentCallback(fragment, 10);
                    FragmentCallback fragmentCallback11 = new FragmentCallback(fragment, 11);
                    FragmentCallback fragmentCallback12 = new FragmentCallback(fragment, 12);
                    PresetCallback presetCallback2 = new PresetCallback(fragment, 2);
                    PresetCallback presetCallback3 = new PresetCallback(fragment, 3);
                    FragmentCallback fragmentCallback13 = new FragmentCallback(fragment, 13);
                    FragmentCallback fragmentCallback14 = new FragmentCallback(fragment, 14);
                    // These three ViewFactory instances act as colour-target callbacks: invoking
                    // one later runs performAction with index 19, 20 or 21.
                    ViewFactory viewFactory19 = new ViewFactory(fragment, 19);
                    ViewFactory viewFactory20 = new ViewFactory(fragment, 20);
                    ViewFactory viewFactory21 = new ViewFactory(fragment, 21);
                    // The only adapter argument built from the fragment alone without an int; it
                    // is passed last.
                    ImportTitleMediaAction settingsListener = new ImportTitleMediaAction(fragment);
                    return new TitleSettingsAdapter(fragmentCallback8, actionHandler28, viewModelCallback0, viewModelAction0,
                            viewModelAction1, fragmentCallback9, fragmentCallback10, fragmentCallback11, fragmentCallback12,
                            presetCallback2, presetCallback3, fragmentCallback13, fragmentCallback14, viewFactory19,
                            viewModelHandler0, viewModelAction2, viewModelAction3, viewModelAction4, viewModelAction5,
                            functionAdapter13, functionAdapter14, functionAdapter15, functionAdapter16, viewFactory20,
                            actionHandler26, functionAdapter17, functionAdapter18, viewFactory21, actionHandler27,
                            functionAdapter19, functionAdapter20, functionAdapter21, functionAdapter22, actionHandler29,
                            functionAdapter23, functionAdapter24, functionAdapter28, functionAdapter27, functionAdapter25,
                            functionAdapter26, fragmentFunctionAdapter29, settingsListener);
                }
            // Every index outside 0 to 22 lands here and builds the user preset menu, whose
            // rename, share and delete callbacks wrap the fragment with variants 2, 3 and 4.
            default:
                {
                    Context context = fragment.requireContext();
                    UserPresetMenu menu = new UserPresetMenu(context);
                    menu.setOnRename(new PresetWindowCallback(fragment, 2));
                    menu.setOnShare(new PresetWindowCallback(fragment, 3));
                    menu.setOnDelete(new PresetWindowCallback(fragment, 4));
                    return menu;
                }
        }
    }
}
