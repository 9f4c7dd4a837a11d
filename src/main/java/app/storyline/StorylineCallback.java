/*
 * One Function0 class stands for many storyline-screen actions, chosen by the classId given at
 * construction. invoke either builds a popup window or dialog and wires its handlers, or returns
 * the fragment's view model factory. For ids it does not list, invoke runs performAction and
 * returns Unit. Window builders wire handlers to new instances of this class with other ids, so a
 * click in one window comes back into performAction; for example, the add-clip window built for id
 * 5 uses ids 0 to 4. Every branch reads the fragment and its view models at call time, not at
 * construction.
 */
package app.storyline;

import androidx.viewbinding.ViewBinding;
import app.editor.ActionDispatcher;
import app.editor3.AddBlankAssetInTransaction;
import app.editor3.CheckAndAddOverlayJob;
import app.editor3.EditorViewModel;
import app.editor3.LaunchTitleJob;
import app.editor3.LaunchTransitionJob;
import app.presets.dialog.PresetsDialogFragment;
import app.project.ProjectListAction;
import app.scene.PlaybackState;
import app.scene.SelectionMode;
import app.scene.TapMode;
import app.scene.TapScaleFactorState;
import app.settings2.HelpAndSettingsWindow;
import app.ui.binding.StorylineBinding;
import app.ui.clipboard.AddClipWindow;
import app.ui.clipboard.ClipboardWindow;
import app.export.ui.AudioSettingsPopup;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import app.export.ui.ExportSettingsView;
import app.export.ui.MovieSettingsView;
import app.projectlist.bindings.ExportActionReference;
import app.projectlist.bindings.ProjectListFunctionReference;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import lorlelia.LorleLiaWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelProvider;

public final class StorylineCallback extends Lambda implements Function0 {
    // Selects which storyline callback this instance runs.
    public final int classId;
    /**
     * Every branch uses this fragment's context, view models and binding. The fragment must be
     * attached when a window-building branch runs, since requireContext is called then.
     */
    public final StorylineFragment fragment;

    /**
     * The id is stored as given with no range check, so an unlisted id falls through to the
     * default branches.
     */
    public StorylineCallback(StorylineFragment storylineFragment, int v) {
        super(0);
        this.classId = v;
        this.fragment = storylineFragment;
    }

    /**
     * Every case returns the same fragment factory, so the result does not depend on classId.
     */
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch(this.classId) {
            case 14: {
                return this.fragment.getViewModelFactory();
            }
            case 15: {
                return this.fragment.getViewModelFactory();
            }
            case 23: {
                return this.fragment.getViewModelFactory();
            }
            case 26: {
                return this.fragment.getViewModelFactory();
            }
            case 27: {
                return this.fragment.getViewModelFactory();
            }
            default: {
                return this.fragment.getViewModelFactory();
            }
        }
    }

    @Override
    public final Object invoke() {
        // Window-building branches create a new window on each call; nothing here keeps a
        // reference to it.
        switch(this.classId) {
            case 5: {
                StorylineFragment storylineFragment = this.fragment;
                // Each add-clip option is wired to a new instance of this class: voiceover to 0,
                // blank clip to 1, transition to 2, main title to 3 and overlay title to 4.
                // performAction handles all five.
                AddClipWindow addClipWindow0 = new AddClipWindow(storylineFragment.requireContext());
                addClipWindow0.setOnVoiceoverClick(new StorylineCallback(storylineFragment, 0));
                addClipWindow0.setOnBlankClipClick(new StorylineCallback(storylineFragment, 1));
                addClipWindow0.setOnTransitionClick(new StorylineCallback(storylineFragment, 2));
                addClipWindow0.setOnMainTitleClick(new StorylineCallback(storylineFragment, 3));
                addClipWindow0.setOnOverlayTitleClick(new StorylineCallback(storylineFragment, 4));
                return addClipWindow0;
            }
            case 7: {
                StorylineFragment storylineFragment2 = this.fragment;
                // Copy and cut go to MediaAssetsHandler, paste goes to StorylineCallback2, and
                // pasting attributes goes to ActionDispatcher with number 8, all built around this
                // same fragment.
                ClipboardWindow clipboardWindow0 = new ClipboardWindow(storylineFragment2.requireContext());
                clipboardWindow0.setOnCopy(new MediaAssetsHandler(storylineFragment2, 0));
                clipboardWindow0.setOnCut(new MediaAssetsHandler(storylineFragment2, 1));
                clipboardWindow0.setOnPaste(new StorylineCallback2(storylineFragment2, 1));
                clipboardWindow0.setOnPasteAttributes(new ActionDispatcher(storylineFragment2, 8));
                // Id 6 clears one view-state flag when the clipboard window closes; see
                // performAction.
                clipboardWindow0.setOnWindowClosed(new StorylineCallback(storylineFragment2, 6));
                return clipboardWindow0;
            }
            case 8: {
                StorylineFragment storylineFragment3 = this.fragment;
                // The reorder and close handlers both target the trim view model. The title comes
                // from the edit_destinations__title string resource.
                LorleLiaWindow lorleLiaWindow0 = new LorleLiaWindow(storylineFragment3.requireContext());
                lorleLiaWindow0.setOnItemsReordered(new ExportItemsReorderedHandler(storylineFragment3.getTrimViewModel()));
                String s = storylineFragment3.getString(R.string.edit_destinations__title);
                lorleLiaWindow0.setTitle(s);
                lorleLiaWindow0.setOnWindowClosed(new ExportActionReference(storylineFragment3.getTrimViewModel(), 19));
                return lorleLiaWindow0;
            }
            case 0x12: {
                StorylineFragment storylineFragment4 = this.fragment;
                // Upload goes to StorylineCallback2 with 3. Closing the application maps to id 16,
                // which sends a refresh action, and window close maps to id 17, which clears a
                // view-state flag.
                HelpAndSettingsWindow helpAndSettingsWindow0 = new HelpAndSettingsWindow(storylineFragment4.requireContext());
                helpAndSettingsWindow0.setOnStartUploadProject(new StorylineCallback2(storylineFragment4, 3));
                helpAndSettingsWindow0.setOnCloseApplication(new StorylineCallback(storylineFragment4, 16));
                helpAndSettingsWindow0.setOnWindowClosed(new StorylineCallback(storylineFragment4, 17));
                return helpAndSettingsWindow0;
            }
            case 9: {
                StorylineFragment storylineFragment5 = this.fragment;
                // Ids 9 to 13 build the export popups. Each handler wraps the trim view model in a
                // ProjectListFunctionReference, ExportActionReference, ExportCallbackReference or
                // small adapter. Each carries its own number, and no number repeats within one
                // class across these cases.
                AudioSettingsPopup audioSettingsPopup0 = new AudioSettingsPopup(storylineFragment5.requireContext());
                audioSettingsPopup0.setOnExportButtonClick(new ProjectListFunctionReference(storylineFragment5.getTrimViewModel(), 6));
                audioSettingsPopup0.setOnWindowStateChanged(new MovieSettingsWindowHandler(storylineFragment5.getTrimViewModel()));
                audioSettingsPopup0.setOnLogoutClick(new ProjectListFunctionReference(storylineFragment5.getTrimViewModel(), 7));
                audioSettingsPopup0.setOnTouchOutside(new ExportActionReference(storylineFragment5.getTrimViewModel(), 20));
                audioSettingsPopup0.setOnWindowClosed(new ExportActionReference(storylineFragment5.getTrimViewModel(), 21));
                return audioSettingsPopup0;
            }
            case 10: {
                StorylineFragment storylineFragment6 = this.fragment;
                ExportDestinationsView exportDestinationsView0 = new ExportDestinationsView(storylineFragment6.requireContext());
                exportDestinationsView0.setOnItemClick(new ProjectListFunctionReference(storylineFragment6.getTrimViewModel(), 8));
                exportDestinationsView0.setOnAddEditDestinationClick(new ExportActionReference(storylineFragment6.getTrimViewModel(), 22));
                exportDestinationsView0.setOnTouchOutside(new ExportActionReference(storylineFragment6.getTrimViewModel(), 23));
                exportDestinationsView0.setOnWindowClosed(new ExportActionReference(storylineFragment6.getTrimViewModel(), 24));
                return exportDestinationsView0;
            }
            case 11: {
                StorylineFragment storylineFragment7 = this.fragment;
                ExportInfoWindow exportInfoWindow0 = new ExportInfoWindow(storylineFragment7.requireContext());
                exportInfoWindow0.setOnExportClick(new ExportActionReference(storylineFragment7.getTrimViewModel(), 25));
                exportInfoWindow0.setOnLogoutClick(new ProjectListFunctionReference(storylineFragment7.getTrimViewModel(), 9));
                exportInfoWindow0.setOnAddFolderClick(new ProjectListFunctionReference(storylineFragment7.getTrimViewModel(), 10));
                exportInfoWindow0.setOnItemClick(new FolderClickHandler(storylineFragment7.getTrimViewModel()));
                exportInfoWindow0.setOnNextPageClick(new ExportActionReference(storylineFragment7.getTrimViewModel(), 26));
                exportInfoWindow0.setOnPathItemClick(new ProjectListFunctionReference(storylineFragment7.getTrimViewModel(), 11));
                exportInfoWindow0.setOnTouchOutside(new ExportActionReference(storylineFragment7.getTrimViewModel(), 27));
                exportInfoWindow0.setOnWindowClosed(new ExportActionReference(storylineFragment7.getTrimViewModel(), 28));
                return exportInfoWindow0;
            }
            case 12: {
                StorylineFragment storylineFragment8 = this.fragment;
                MovieSettingsView movieSettingsView0 = new MovieSettingsView(storylineFragment8.requireContext());
                movieSettingsView0.setOnExportButtonClick(new ProjectListFunctionReference(storylineFragment8.getTrimViewModel(), 12));
                movieSettingsView0.setOnWindowStateChanged(new MovieSettingsStateAdapter(storylineFragment8.getTrimViewModel()));
                movieSettingsView0.setOnLogoutClick(new ProjectListFunctionReference(storylineFragment8.getTrimViewModel(), 13));
                movieSettingsView0.setOnTouchOutside(new ExportActionReference(storylineFragment8.getTrimViewModel(), 29));
                movieSettingsView0.setOnWindowClosed(new ExportCallbackReference(storylineFragment8.getTrimViewModel(), 0));
                return movieSettingsView0;
            }
            case 13: {
                StorylineFragment storylineFragment9 = this.fragment;
                ExportSettingsView exportSettingsView0 = new ExportSettingsView(storylineFragment9.requireContext());
                exportSettingsView0.setOnChangeTrim(new ProjectListFunctionReference(storylineFragment9.getTrimViewModel(), 14));
                exportSettingsView0.setOnExportButtonClick(new ProjectListFunctionReference(storylineFragment9.getTrimViewModel(), 15));
                exportSettingsView0.setOnLogoutClick(new ProjectListFunctionReference(storylineFragment9.getTrimViewModel(), 16));
                exportSettingsView0.setOnTouchOutside(new ExportCallbackReference(storylineFragment9.getTrimViewModel(), 1));
                exportSettingsView0.setOnWindowClosed(new ExportCallbackReference(storylineFragment9.getTrimViewModel(), 2));
                return exportSettingsView0;
            }
            case 14:
            case 15:
            case 23:
            case 26:
            case 27:
            case 28: {
                // Id 28 is not listed in the factory's switch, but it lands in that switch's
                // default, which returns the same factory.
                return this.getDefaultViewModelProviderFactory();
            }
            case 25: {
                // Unlike the export popups, the dismiss handler here wraps the fragment's main
                // view model from getViewModel rather than the trim view model.
                PresetsDialogFragment presetsDialogFragment0 = new PresetsDialogFragment();
                // The dialog callback is set right after construction, so it is in place before
                // the dialog is returned.
                // The dialog's callback is its dismiss listener (PresetsDialogFragment.onDismissListener).
                presetsDialogFragment0.setOnDismissListener(new ExportCallbackReference(this.fragment.getViewModel(), 4));
                return presetsDialogFragment0;
            }
            default: {
                // Action ids reach this branch, so their callers get Unit back rather than a
                // window. Ids that neither switch lists end in performAction's default.
                this.performAction();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Runs the side effect for action ids and returns nothing; invoke's default branch calls it.
     */
    public final void performAction() {
        switch(this.classId) {
            case 0: {
                StorylineFragment storylineFragment0 = this.fragment;
                int v = StorylineFragment.defaultPosition;
                // Voiceover starts by asking the fragment for audio-recording permission; nothing
                // is recorded in this branch.
                storylineFragment0.requestAudioRecordPermission();
                return;
            }
            case 1: {
                EditorViewModel editorViewModel1 = this.fragment.getDragViewModel();
                // The editor view model's state is app.editor3.ViewState, a different class from
                // this package's ViewState.
                Project project1 = ((app.editor3.ViewState)editorViewModel1.getCurrentValue()).project;
                // A blank clip is added only when a project is loaded and findInsertionPosition
                // returns a non-null position; otherwise the click does nothing. The job is handed
                // to l3.R0 with the editor scope and Dispatchers.IO.
                if((project1 == null ? null : editorViewModel1.findInsertionPosition(project1)) != null) {
                    com.google.android.gms.internal.measurement.l3.R0(editorViewModel1.getScope(), Dispatchers.getIO(), null, new AddBlankAssetInTransaction(editorViewModel1, null), 2);
                }
                return;
            }
            case 2: {
                EditorViewModel editorViewModel2 = this.fragment.getDragViewModel();
                // A transition is added only when the editor has a project timeline.
                if(editorViewModel2.getProjectTimeline() != null) {
                    com.google.android.gms.internal.measurement.l3.R0(editorViewModel2.getScope(), Dispatchers.getIO(), null, new LaunchTransitionJob(editorViewModel2, null), 2);
                }
                return;
            }
            case 3: {
                EditorViewModel editorViewModel3 = this.fragment.getDragViewModel();
                Project project3 = ((app.editor3.ViewState)editorViewModel3.getCurrentValue()).project;
                // Titles use the same guard as blank clips: a loaded project with an insertion
                // position found.
                if((project3 == null ? null : editorViewModel3.findInsertionPosition(project3)) != null) {
                    com.google.android.gms.internal.measurement.l3.R0(editorViewModel3.getScope(), Dispatchers.getIO(), null, new LaunchTitleJob(editorViewModel3, null), 2);
                }
                return;
            }
            case 4: {
                EditorViewModel editorViewModel4 = this.fragment.getDragViewModel();
                // Overlay titles have no guard in this branch; CheckAndAddOverlayJob is handed off
                // directly.
                com.google.android.gms.internal.measurement.l3.R0(editorViewModel4.getScope(), Dispatchers.getIO(), null, new CheckAndAddOverlayJob(editorViewModel4, null), 2);
                return;
            }
            case 6: {
                StoryLineViewModel storyLineViewModel0 = (StoryLineViewModel)this.fragment.getViewModel();
                // The first mask, -1, keeps every field in the first 32 arguments. The second
                // mask, 1879048191 (0x6FFFFFFF), has only bit 28 clear, so argument 61 (index 60)
                // becomes false; this is the flag cleared when the clipboard window closes.
                storyLineViewModel0.setViewState(ViewState.copy$default(((ViewState)storyLineViewModel0.getCurrentValue()), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0, 0.0f, null, 0.0, 0.0, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1, 1879048191));
                return;
            }
            case 16: {
                // The help window's close-application handler lands here, and it only sends
                // ProjectListAction.refresh to the media view model.
                this.fragment.getMediaViewModel().sendEvent(ProjectListAction.refresh);
                return;
            }
            case 17: {
                StoryLineViewModel storyLineViewModel1 = (StoryLineViewModel)this.fragment.getViewModel();
                // The mask -32769 has only bit 15 clear, so only the sixteenth argument is
                // replaced, with false, when the help window closes.
                storyLineViewModel1.setViewState(ViewState.copy$default(((ViewState)storyLineViewModel1.getCurrentValue()), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0, 0.0f, null, 0.0, 0.0, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -32769, 0x7FFFFFFF));
                return;
            }
            case 19: {
                StoryLineViewModel storyLineViewModel2 = (StoryLineViewModel)this.fragment.getViewModel();
                // Multi-select skips the refresh. The mask 7 leaves all three optional arguments
                // of requestPlayerRefresh at their defaults.
                if(storyLineViewModel2.getSelectMode() != SelectionMode.MULTI) {
                    StoryLineViewModel.requestPlayerRefresh$default(((StoryLineViewModel)this.fragment.getViewModel()), null, null, 7);
                }
                return;
            }
            case 20: {
                StorylineFragment storylineFragment10 = this.fragment;
                StoryLineViewModel storyLineViewModel0 = (StoryLineViewModel)storylineFragment10.getViewModel();
                ViewBinding viewBinding0 = storylineFragment10.binding;
                // For double-tap zoom, the fallback zoom is the storyline view's minimum scale
                // factor, read through the binding, which must be non-null here.
                float f = ((StorylineBinding)viewBinding0).storylineView.getMinScaleFactor();
                // Leaving double-tap mode zooms back to the stored main scale factor. For example,
                // DoubleTap with mainScaleFactor 2.5 becomes mode Non at zoom 2.5. From any other
                // mode, the state becomes DoubleTap and the zoom goes to the view's minimum.
                if(((ViewState)storyLineViewModel0.getCurrentValue()).tapScaleFactorState.tapMode == TapMode.DoubleTap) {
                    // Mask 0xFFFFFFBF clears only bit 6, so only the tap-scale state (index 6) is
                    // replaced. Its own copy mask, 1, keeps mainScaleFactor and sets the new tap
                    // mode.
                    storyLineViewModel0.setViewState(ViewState.copy$default(((ViewState)storyLineViewModel0.getCurrentValue()), false, false, false, null, null, null, TapScaleFactorState.copy$default(((ViewState)storyLineViewModel0.getCurrentValue()).tapScaleFactorState, 0.0f, TapMode.Non, 1), 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0, 0.0f, null, 0.0, 0.0, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, 0xFFFFFFBF, 0x7FFFFFFF));
                    // This value is read from the state after the update; the copy keeps it, so it
                    // equals the value from before the tap.
                    f = ((ViewState)storyLineViewModel0.getCurrentValue()).tapScaleFactorState.mainScaleFactor;
                }
                else {
                    storyLineViewModel0.setViewState(ViewState.copy$default(((ViewState)storyLineViewModel0.getCurrentValue()), false, false, false, null, null, null, TapScaleFactorState.copy$default(((ViewState)storyLineViewModel0.getCurrentValue()).tapScaleFactorState, 0.0f, TapMode.DoubleTap, 1), 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0, 0.0f, null, 0.0, 0.0, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, 0xFFFFFFBF, 0x7FFFFFFF));
                }
                // In both branches the zoom is set after the state update, so the view follows the
                // new tap mode.
                storylineFragment10.setZoomScale(f);
                return;
            }
            case 21: {
                StorylineFragment storylineFragment11 = this.fragment;
                // For triple-tap, the scale returned by toggleTripleTap, given the fragment's
                // maximum zoom scale, becomes the zoom.
                storylineFragment11.setZoomScale(((StoryLineViewModel)storylineFragment11.getViewModel()).toggleTripleTap(storylineFragment11.getMaxZoomScale()));
                return;
            }
            case 22: {
                StoryLineViewModel storyLineViewModel3 = (StoryLineViewModel)this.fragment.getViewModel();
                // A ProjectRefreshJob goes to l3.R0 with the view model's scope and a null
                // context. The last argument is 3 here, unlike the 2 passed elsewhere together
                // with an explicit context.
                com.google.android.gms.internal.measurement.l3.R0(storyLineViewModel3.scope, null, null, new ProjectRefreshJob(storyLineViewModel3, null), 3);
                return;
            }
            case 24: {
                // A started voice-over countdown pauses the player before it is stopped
                if(((ViewState)((StoryLineViewModel)this.fragment.getViewModel()).getCurrentValue()).voiceOverCountDownState == PlaybackState.Start) {
                    this.fragment.getTimelineViewModel().togglePlayPause(false);
                    ((StoryLineViewModel)this.fragment.getViewModel()).stopVoiceOverCountDown();
                }
                // Any other countdown state leaves both the player and the countdown as they are.
                return;
            }
            // Every id that neither switch lists, for example 29, ends here and stops translation
            // on the main view model.
            default: {
                ((StoryLineViewModel)this.fragment.getViewModel()).stopTranslation();
            }
        }
    }
}
