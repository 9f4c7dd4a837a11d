package app.settings2;

import android.app.Dialog;
import android.content.Context;
import app.ui.binding.SwitchRowBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.content.ContextWrapper;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.FrameLayout;

import android.view.LayoutInflater;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import app.dialogs.DialogFragmentFactory;
import app.presets2.DismissListenerAdapter;
import app.ui.binding.CleanupBinding;
import app.ui.binding.HelpSettingsBinding;
import app.ui.binding.PreferencesBinding;
import app.ui.binding.SettingsPanelBinding;
import app.ui.binding.ExpandableBinding;
import app.ui.binding.ProjectSettingsBinding;
import app.viewmodel.DiffDispatcher;
import app.viewmodel.DiffDispatcherBuilder;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.FitMode;
import com.pelnodor.luma.domain.entity.SnapshotImages;
import com.pelnodor.luma.domain.entity.helpsettings.HelpAndSettingsTab;
import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;
import android.widget.ImageView;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.AdvancedSettingsPreview;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.project.duplicate.ChangeFrameRateCompletedDialogState;
import com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The help and settings window that the project list and storyline open from their settings button. */
public class HelpAndSettingsWindow extends FrameLayout {
    public HelpAndSettingsWindow(Context context) {
        super(context);
        mainBinding = HelpSettingsBinding.inflate(LayoutInflater.from(context), this, true);
        View root = mainBinding.getRoot();
        // The clip-defaults fit mode row (FitModeSelectionHandler: first Fill, second Fit, third Focus, fourth Stretch).
        fitModeRowBinding = new SettingsPanelBinding((ConstraintLayout) root.findViewById(R.id.layClipDefaultsFitMode),
                (TextView) root.findViewById(R.id.tvFitModeFill), (TextView) root.findViewById(R.id.tvFitModeFit),
                (TextView) root.findViewById(R.id.tvFitModeFocus), (TextView) root.findViewById(R.id.tvFitModeStretch),
                (ImageView) null, (ImageView) null, (SelectorView) null, (SelectorView) null, (SelectorView) null,
                (RotatorDrumView) null, (RotatorDrumView) null, (RotatorDrumView) null,
                (TextView) null, (TextView) null, (TextView) null, (TextView) null);
        preferencesBinding = PreferencesBinding.bind(root.findViewById(R.id.layPreferences));
        // The rows' clicks, by the indexes ActionClickListener and SettingsClickListener give them.
        fitModeRowBinding.firstText.setOnClickListener(new ActionClickListener(5));
        fitModeRowBinding.secondText.setOnClickListener(new ActionClickListener(4));
        fitModeRowBinding.thirdText.setOnClickListener(new ActionClickListener(6));
        fitModeRowBinding.fourthText.setOnClickListener(new ActionClickListener(7));
        preferencesBinding.pngButton.setOnClickListener(new ActionClickListener(10));
        preferencesBinding.jpegButton.setOnClickListener(new ActionClickListener(11));
        root.findViewById(R.id.tvTabHelp).setOnClickListener(new ActionClickListener(29));
        root.findViewById(R.id.tvTabSettings).setOnClickListener(new ActionClickListener(15));
        root.findViewById(R.id.tvTabPreferences).setOnClickListener(new ActionClickListener(26));
        root.findViewById(R.id.tvTabDucking).setOnClickListener(new SettingsClickListener(1));
        root.findViewById(R.id.tvTabCleanup).setOnClickListener(new ActionClickListener(28));
        // A phone's tab list (the same tabs) and its back arrow from a tab to the list.
        root.findViewById(R.id.tvListHelp).setOnClickListener(new ActionClickListener(1));
        root.findViewById(R.id.tvListSettings).setOnClickListener(new SettingsClickListener(0));
        root.findViewById(R.id.tvListPreferences).setOnClickListener(new SettingsClickListener(2));
        root.findViewById(R.id.tvListDucking).setOnClickListener(new ActionClickListener(22));
        root.findViewById(R.id.tvListCleanup).setOnClickListener(new ActionClickListener(0));
        mainBinding.ivBack.setOnClickListener(v -> CleanupPanelsKt.showTabList(sharedViewModel));
        mainBinding.ivIconCloseWindow.setOnClickListener(new HelpLinkClickListener(this, 0));
        // The open project's frame rate: another rate asks to make a copy at that rate.
        fitModeBinding = ProjectSettingsBinding.bind(root.findViewById(R.id.layProjectSettings));
        View ducking = root.findViewById(R.id.layDuckingTab);
        audioBinding = new ExpandableBinding((ConstraintLayout) ducking, (View) ducking.findViewById(R.id.duckVolumeSlider),
                (View) ducking.findViewById(R.id.duckThresholdSlider), (View) ducking.findViewById(R.id.rotatorDuckStartTime),
                (View) ducking.findViewById(R.id.rotatorDuckStartDuration), (View) ducking.findViewById(R.id.rotatorDuckEndTime),
                (View) ducking.findViewById(R.id.rotatorDuckEndDuration));
        // Each drum's turn (a drag or its step arrows) is the setting's new value.
        onTurn(fitModeBinding.firstDrum, v -> SettingsDrumsKt.setPhotoDuration(sharedViewModel, v));
        onTurn(fitModeBinding.secondDrum, v -> SettingsDrumsKt.setTitleDuration(sharedViewModel, v));
        onTurn(fitModeBinding.thirdDrum, v -> SettingsDrumsKt.setTransitionDuration(sharedViewModel, v));
        onTurn((RotatorDrumView) audioBinding.duckStartTimeDrum, v -> SettingsDrumsKt.setDuckStartTime(sharedViewModel, v));
        onTurn((RotatorDrumView) audioBinding.duckStartDurationDrum, v -> SettingsDrumsKt.setDuckStartDuration(sharedViewModel, v));
        onTurn((RotatorDrumView) audioBinding.duckEndTimeDrum, v -> SettingsDrumsKt.setDuckEndTime(sharedViewModel, v));
        onTurn((RotatorDrumView) audioBinding.duckEndDurationDrum, v -> SettingsDrumsKt.setDuckEndDuration(sharedViewModel, v));
        // The background colour's swatch opens the colour choice dialog (CleanupSizeBinder 0).
        fitModeBinding.ivBackgroundColorIcon.setOnClickListener(v -> CleanupDialogListenerKt.setColorChoiceDialogOpened(sharedViewModel, true));
        // The dropper beside it picks the colour with the main screen's pipette (CleanupDialogListener.openBackgroundPipette).
        fitModeBinding.ivColorDropper.setOnClickListener(v -> CleanupDialogListenerKt.openBackgroundPipette(sharedViewModel));
        // The app folder row opens its dialog (ProjectSettingsHandler 9), whose Choose opens the folder picker.
        preferencesBinding.tvExternalFolder.setOnClickListener(new ActionClickListener(8));
        // The delete-projects list (HelpSettingsStateObserver 12) and its close; a project tapped in it asks first.
        root.findViewById(R.id.tvDeleteProjects).setOnClickListener(new ActionClickListener(18));
        root.findViewById(R.id.ivCloseDeleteProjects).setOnClickListener(new ActionClickListener(25));
        listenerGroup = renderRules();
        // The Preferences tab's rows (ProjectSettingsHandler 17 to 19, 21 to 29 show them): each change sets its setting.
        onPick(fitModeBinding.nptAspectRatio, item -> PreferenceRowsKt.setProjectAspectRatio(sharedViewModel, (AspectRatioType) item));
        onPick(fitModeBinding.nptColorSpace, item -> PreferenceRowsKt.setProjectColorSpace(sharedViewModel, (ColorSpaceType) item));
        onPick(preferencesBinding.audioCleanupSelector, item -> PreferenceRowsKt.setDefaultFrameRate(sharedViewModel, (FrameRateType) item));
        onPick(preferencesBinding.videoCleanupSelector, item -> PreferenceRowsKt.setDefaultAspectRatio(sharedViewModel, (AspectRatioType) item));
        onPick(preferencesBinding.unusedCleanupSelector, item -> PreferenceRowsKt.setDefaultColorSpace(sharedViewModel, (ColorSpaceType) item));
        onPick(preferencesBinding.fitModeSelector, item -> PreferenceRowsKt.setClipStyle(sharedViewModel, (ClipStyle) item));
        onPick(preferencesBinding.clipStyleSelector, item -> PreferenceRowsKt.setPreviewSetting(sharedViewModel, (AdvancedSettingsPreview) item));
        onToggle(preferencesBinding.adjustBasedOnFirstClipToggle, on -> PreferenceRowsKt.setAdjustBasedOnFirstVideoClipAdded(sharedViewModel, on));
        onToggle(preferencesBinding.showTouchesToggle, on -> PreferenceRowsKt.setShowTouches(sharedViewModel, on));
        onToggle(preferencesBinding.allowRippleToggle, on -> PreferenceRowsKt.setReverseFrameStepGestures(sharedViewModel, on));
        onToggle(preferencesBinding.cleanupToggle, on -> PreferenceRowsKt.setSeekToSelectedClip(sharedViewModel, on));
        onToggle(preferencesBinding.highlightToggle, on -> PreferenceRowsKt.setAllowRippleMainTrack(sharedViewModel, on));
        onToggle(preferencesBinding.autoSaveToggle, on -> PreferenceRowsKt.setUnlinkTrackWhenLocked(sharedViewModel, on));
        preferencesBinding.numberOfBackupsPicker.setMinValue(1);
        preferencesBinding.numberOfBackupsPicker.setMaxValue(10);
        preferencesBinding.numberOfBackupsPicker.setOnValueChangedListener((picker, old, value) -> {
            if (sharedViewModel != null) {
                PreferenceRowsKt.setNumberOfProjectBackupToKeep(sharedViewModel, value);
            }
        });
        // While a selector's list is open the window stays open on a touch outside it (ToggleAction: even opens, odd closes).
        SelectorView[] selectors = {fitModeBinding.nptFrameRate, fitModeBinding.nptAspectRatio, fitModeBinding.nptColorSpace,
                preferencesBinding.audioCleanupSelector, preferencesBinding.videoCleanupSelector, preferencesBinding.unusedCleanupSelector,
                preferencesBinding.fitModeSelector, preferencesBinding.clipStyleSelector};
        for (int i = 0; i < selectors.length; i++) {
            selectors[i].setOnOpen(new ToggleAction(this, 2 * i));
            selectors[i].setOnClose(new ToggleAction(this, 2 * i + 1));
        }
        // Support: the support code dialog (ActionClickListener 12) and the reset of all settings (27).
        root.findViewById(R.id.tvSupportCode).setOnClickListener(new ActionClickListener(12));
        root.findViewById(R.id.tvResetAllSettings).setOnClickListener(new ActionClickListener(27));
        // The Ducking tab's sliders: the duck volume, and the threshold, which shows the time drums it needs
        // (RotatorVisibilityAction) as it moves and when the touch ends.
        ((com.pelnodor.luma.widget.filters.VolumeSliderView) audioBinding.titleView).setOnVolumeChanged(v -> {
            if (sharedViewModel != null) {
                sharedViewModel.setDuckVolume(v);
            }
            return Unit.INSTANCE;
        });
        ((com.pelnodor.luma.widget.filters.VolumeSliderView) audioBinding.frameRoot).setOnVolumeChanged(new RotatorVisibilityAction(audioBinding, 0));
        ((com.pelnodor.luma.widget.filters.VolumeSliderView) audioBinding.frameRoot).setOnStopTrackingTouch(new RotatorVisibilityAction(audioBinding, 1));
        projectFrameRateSelector = fitModeBinding.nptFrameRate;
        projectFrameRateSelector.setOnSelectItem(item -> {
            SettingsLaunchBlocksKt.requestProjectFrameRate(sharedViewModel, (FrameRateType) item);
            return Unit.INSTANCE;
        });
        // The Help tab's links (HelpLinkClickListener 1 to 5).
        int[] links = {R.id.tvHelpTutorials, R.id.tvHelpUserGuide, R.id.tvHelpSupport, R.id.tvHelpRate, R.id.tvHelpFeedback};
        for (int i = 0; i < links.length; i++) {
            root.findViewById(links[i]).setOnClickListener(new HelpLinkClickListener(this, i + 1));
        }
        // The Cleanup tab: each cleanup opens its panel of providers (SettingsCheckedListener 3, 2, 4 for the unused
        // panel's files, photos, stock; 0 and 1 for the all-cached panel's files and stock), whose Cleanup asks first.
        unusedCleanupBinding = switchRow(root, R.id.layUnusedCleanupProviders);
        allCleanupBinding = switchRow(root, R.id.layAllCleanupProviders);
        cleanupTitleBinding = switchRow(root, R.id.layAutoCleanup);
        zeroText = context.getString(R.string.hs_cleanup_zero_size);
        // The Cleanup tab's sizes (CleanupSizeBinder), each row's label with its size.
        cleanupBinding = new CleanupBinding(root.findViewById(R.id.layCleanupTab), root.findViewById(R.id.tempFiles),
                root.findViewById(R.id.tvCleanupUnusedCached), root.findViewById(R.id.tvCleanupAllCached),
                root.findViewById(R.id.importedMedia), root.findViewById(R.id.inUseReversedMedia), root.findViewById(R.id.inUseProxyMedia));
        unusedCleanupBinding.switchOne.setOnCheckedChangeListener(new SettingsCheckedListener(this, 3));
        unusedCleanupBinding.switchTwo.setOnCheckedChangeListener(new SettingsCheckedListener(this, 2));
        unusedCleanupBinding.switchThree.setOnCheckedChangeListener(new SettingsCheckedListener(this, 4));
        allCleanupBinding.switchOne.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
        allCleanupBinding.switchThree.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
        // The automatic cleanup switches (HelpSettingsStateObserver 4, 3, 5 show them): files, photos, stock.
        cleanupTitleBinding.switchOne.setOnCheckedChangeListener((button, on) -> autoCleanup(com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider.Files, on));
        cleanupTitleBinding.switchTwo.setOnCheckedChangeListener(new CleanupPhotosCheckListener(cleanupTitleBinding, this));
        cleanupTitleBinding.switchThree.setOnCheckedChangeListener((button, on) -> autoCleanup(com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider.Storyblocks, on));
        root.findViewById(R.id.tvCleanupUnusedCached).setOnClickListener(new ActionClickListener(13));
        root.findViewById(R.id.tvCleanupAllCached).setOnClickListener(new ActionClickListener(14));
        // Each panel's close (an open panel keeps the popup from closing on a touch outside it) clears its choices.
        root.findViewById(R.id.ivCloseUnusedCleanup).setOnClickListener(new ActionClickListener(19));
        root.findViewById(R.id.ivCloseAllCleanup).setOnClickListener(new ActionClickListener(21));
        root.findViewById(R.id.tvCleanupProviderSettings).setOnClickListener(new ActionClickListener(16));
        root.findViewById(R.id.ivCloseCleanupSettings).setOnClickListener(new ActionClickListener(24));
        root.findViewById(R.id.btnCleanupUnused).setOnClickListener(v -> CleanupPanelsKt.setCleanupUnusedCachedDialogOpen(sharedViewModel, true));
        root.findViewById(R.id.btnCleanupAll).setOnClickListener(v -> CleanupPanelsKt.setCleanupAllCachedDialogOpen(sharedViewModel, true));
    }

    private void autoCleanup(com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider provider, boolean on) {
        if (sharedViewModel != null) {
            sharedViewModel.setCleanupProviderSelected(provider, on);
            refreshCleanupOptions();
        }
    }

    /** The cleanup rows take the size of a changed switch row (CleanupPhotosCheckListener). */
    public final void refreshCleanupOptions() {
        updatePopupLayout();
    }

    private static void onPick(SelectorView selector, java.util.function.Consumer<Object> setting) {
        selector.setOnSelectItem(item -> {
            if (sharedViewModel != null && item != null) {
                setting.accept(item);
            }
            return Unit.INSTANCE;
        });
    }

    private static void onToggle(android.widget.CompoundButton toggle, java.util.function.Consumer<Boolean> setting) {
        toggle.setOnCheckedChangeListener((button, on) -> {
            if (sharedViewModel != null) {
                setting.accept(on);
            }
        });
    }

    private static void onTurn(RotatorDrumView drum, java.util.function.Consumer<Float> setting) {
        drum.setOnValueChanged(value -> {
            if (sharedViewModel != null) {
                setting.accept(value);
            }
            return Unit.INSTANCE;
        });
    }

    /** Each state field ProjectSettingsHandler shows, with the mode that shows it, run as the field changes. */
    private DiffDispatcher renderRules() {
        DiffDispatcherBuilder builder = new DiffDispatcherBuilder(30);
        builder.add(IsResetAllSettingsDialogOpenRef.INSTANCE, new ProjectSettingsHandler(this, 0));
        builder.add(SupportCodeDialogOpenProperty.INSTANCE, new ProjectSettingsHandler(this, 1));
        builder.add(CloseApplicationProperty.INSTANCE, new ProjectSettingsHandler(this, 2));
        builder.add(ProjectFrameRateTuningRef.INSTANCE, new ProjectSettingsHandler(this, 3));
        builder.add(ProjectFrameRateProperty.INSTANCE, new ProjectSettingsHandler(this, 4));
        builder.add(ProjectAspectRatioTuningRef.INSTANCE, new ProjectSettingsHandler(this, 5));
        builder.add(ProjectColorSpaceTuningRef.INSTANCE, new ProjectSettingsHandler(this, 6));
        builder.add(PipetteOpenProperty.INSTANCE, new ProjectSettingsHandler(this, 7));
        // The pipette closed again (SettingsAction) brings back the window mode 7 held.
        builder.add(PipetteOpenProperty.INSTANCE, open -> {
            if (Boolean.FALSE.equals(open) && viewModel != null && viewModel.getCurrentValue().heldWindow == this && anchor != null) {
                attachToAnchor(anchor);
            }
            return Unit.INSTANCE;
        });
        builder.add(ProjectBackgroundColorProperty.INSTANCE, new ProjectSettingsHandler(this, 8));
        builder.add(IsOpenLumaFusionFolderDialogRef.INSTANCE, new ProjectSettingsHandler(this, 9));
        builder.add(PhotoDurationProperty.INSTANCE, new ProjectSettingsHandler(this, 10));
        builder.add(TitleDurationProperty.INSTANCE, new ProjectSettingsHandler(this, 11));
        builder.add(TransitionDurationProperty.INSTANCE, new ProjectSettingsHandler(this, 12));
        builder.add(DuckStartTimeProperty.INSTANCE, new ProjectSettingsHandler(this, 13));
        builder.add(DuckStartDurationProperty.INSTANCE, new ProjectSettingsHandler(this, 14));
        builder.add(DuckEndTimeProperty.INSTANCE, new ProjectSettingsHandler(this, 15));
        builder.add(DuckEndDurationProperty.INSTANCE, new ProjectSettingsHandler(this, 16));
        builder.add(HasSelectedProjectProperty.INSTANCE, new ProjectSettingsHandler(this, 20));
        builder.add(FrameRateTuningProperty.INSTANCE, new ProjectSettingsHandler(this, 17));
        builder.add(AspectRatioTuningProperty.INSTANCE, new ProjectSettingsHandler(this, 18));
        builder.add(ColorSpaceTuningProperty.INSTANCE, new ProjectSettingsHandler(this, 19));
        builder.add(AdjustBasedOnFirstVideoClipAddedProperty.INSTANCE, new ProjectSettingsHandler(this, 21));
        builder.add(NumberOfProjectBackupToKeepProperty.INSTANCE, new ProjectSettingsHandler(this, 22));
        builder.add(ClipStyleTuningProperty.INSTANCE, new ProjectSettingsHandler(this, 23));
        builder.add(ShowTouchesRef.INSTANCE, new ProjectSettingsHandler(this, 24));
        builder.add(ReverseFrameStepGesturesRef.INSTANCE, new ProjectSettingsHandler(this, 25));
        builder.add(SeekToSelectedClipRef.INSTANCE, new ProjectSettingsHandler(this, 26));
        builder.add(PreviewTuningRef.INSTANCE, new ProjectSettingsHandler(this, 27));
        builder.add(AllowRippleMainTrackRef.INSTANCE, new ProjectSettingsHandler(this, 28));
        builder.add(UnlinkTrackWhenLockedRef.INSTANCE, new ProjectSettingsHandler(this, 29));
        builder.add(CleanupDataProperty.INSTANCE, new CleanupSizeBinder(this, getContext(), 1));
        builder.add(IsColorChoiceDialogOpenedRef.INSTANCE, new CleanupSizeBinder(this, getContext(), 0));
        builder.add(WindowModeRef.INSTANCE, new HelpSettingsStateObserver(this, 0));
        builder.add(CleanupProviderSettingsWindowOpenProperty.INSTANCE, new HelpSettingsStateObserver(this, 11));
        builder.add(DeleteProjectsListWindowStateProperty.INSTANCE, new HelpSettingsStateObserver(this, 12));
        builder.add(ConfirmDeleteProjectDialogStateProperty.INSTANCE, new DeleteProjectDialogHandler(this));
        return builder.build();
    }

    private static SwitchRowBinding switchRow(View root, int id) {
        View row = root.findViewById(id);
        return new SwitchRowBinding((ConstraintLayout) row, row.findViewById(R.id.ivCleanupRowIcon),
                row.findViewById(R.id.switchCleanupFiles), row.findViewById(R.id.switchCleanupPhotos),
                row.findViewById(R.id.switchCleanupStoryblocks), row.findViewById(R.id.tvCleanupRowLabel), 0);
    }

    /** The cleanup panels' provider switches and the automatic cleanup switches (HelpSettingsStateObserver 1 to 5). */
    public final SwitchRowBinding unusedCleanupBinding;
    public final SwitchRowBinding allCleanupBinding;
    public final SwitchRowBinding cleanupTitleBinding;
    public final CleanupBinding cleanupBinding;
    /** The cleanup's progress dialog (HelpSettingsStateObserver 6) and its completion dialog (7). */
    public Dialog fitModeObserver;
    public Dialog cleanupFileDialog;
    /** The label of a size of nothing. */
    public String zeroText;

    /** HelpSettingsStateObserver's renderings, each run as its value changes (the first state renders all). */
    private ViewState renderedState;

    private void renderCleanup(ViewState state) {
        ViewState last = renderedState;
        renderedState = state;
        if (last == null || !java.util.Objects.equals(last.selectedUnusedCachedProviderList, state.selectedUnusedCachedProviderList)) new HelpSettingsStateObserver(this, 1).invoke(state.selectedUnusedCachedProviderList);
        if (last == null || !java.util.Objects.equals(last.selectedAllCachedProviderList, state.selectedAllCachedProviderList)) new HelpSettingsStateObserver(this, 2).invoke(state.selectedAllCachedProviderList);
        if (last == null || last.autoCleanupSettingsPhotos != state.autoCleanupSettingsPhotos) new HelpSettingsStateObserver(this, 3).invoke(state.autoCleanupSettingsPhotos);
        if (last == null || last.autoCleanupSettingsFiles != state.autoCleanupSettingsFiles) new HelpSettingsStateObserver(this, 4).invoke(state.autoCleanupSettingsFiles);
        if (last == null || last.autoCleanupSettingsStoryblocs != state.autoCleanupSettingsStoryblocs) new HelpSettingsStateObserver(this, 5).invoke(state.autoCleanupSettingsStoryblocs);
        if (last == null || last.isCleanupFilesProgressDialogOpen != state.isCleanupFilesProgressDialogOpen) new HelpSettingsStateObserver(this, 6).invoke(state.isCleanupFilesProgressDialogOpen);
        if (last == null || !java.util.Objects.equals(last.completeCleanupFilesDialogState, state.completeCleanupFilesDialogState)) new HelpSettingsStateObserver(this, 7).invoke(state.completeCleanupFilesDialogState);
        if (last == null || !java.util.Objects.equals(last.isUnusedCachedSelectProviderWindowOpen, state.isUnusedCachedSelectProviderWindowOpen)) new HelpSettingsStateObserver(this, 8).invoke(state.isUnusedCachedSelectProviderWindowOpen);
        if (last == null || !java.util.Objects.equals(last.isAllCachedSelectProviderWindowOpen, state.isAllCachedSelectProviderWindowOpen)) new HelpSettingsStateObserver(this, 9).invoke(state.isAllCachedSelectProviderWindowOpen);
        if (last == null || last.isCleanupUnusedCachedDialogOpen != state.isCleanupUnusedCachedDialogOpen) new HelpSettingsStateObserver(this, 13).invoke(state.isCleanupUnusedCachedDialogOpen);
        if (last == null || last.isCleanupAllCachedDialogOpen != state.isCleanupAllCachedDialogOpen) new HelpSettingsStateObserver(this, 14).invoke(state.isCleanupAllCachedDialogOpen);
    }

    /** A cleanup panel open keeps the popup from closing on a touch outside it. */
    public static void setOutsideTouchableAction(HelpAndSettingsWindow window, boolean touchable) {
        if (window.popupWindow != null) {
            window.popupWindow.setOutsideTouchable(touchable);
            window.popupWindow.update();
        }
    }

    public static void showSettingsLayout(HelpAndSettingsWindow window, FrameLayout layout) {
        layout.setVisibility(VISIBLE);
    }

    public static void hideCleanupLayout(HelpAndSettingsWindow window, FrameLayout layout) {
        layout.setVisibility(GONE);
    }

    /** Each panel's Cleanup is enabled while a provider of it is chosen. */
    public final void updateUnusedCleanupButton() {
        mainBinding.getRoot().findViewById(R.id.btnCleanupUnused).setEnabled(viewModel != null && !viewModel.getCurrentValue().selectedUnusedCachedProviderList.isEmpty());
    }

    public final void updateAllCleanupButton() {
        updateUnusedCleanupButton();
        mainBinding.getRoot().findViewById(R.id.btnCleanupAll).setEnabled(viewModel != null && !viewModel.getCurrentValue().selectedAllCachedProviderList.isEmpty());
    }

    public final void updateCleanupButtons() {
        updateAllCleanupButton();
    }

    /** The popup takes the size of its changed rows. */
    public final void updatePopupLayout() {
        if (popupWindow != null) {
            popupWindow.update();
        }
    }

    /** The window's views: help_settings and the rows its observers and clicks read. */
    public final HelpSettingsBinding mainBinding;
    public final SettingsPanelBinding fitModeRowBinding;
    /** The open project's settings and the clip duration drums; the Ducking tab's sliders and drums. */
    public final ProjectSettingsBinding fitModeBinding;
    public final ExpandableBinding audioBinding;
    /** The rules SettingsObserver 0 renders each state by. */
    public final DiffDispatcher listenerGroup;
    /** The popup's dismiss listener (ProjectSettingsHandler 7 leaves it out while it closes the popup itself). */
    public PopupWindow.OnDismissListener dismissListener;
    /** The delete-project confirmation while it shows (DeleteProjectDialogHandler). */
    public androidx.appcompat.app.AlertDialog onDuckingRequested;
    /** The app folder dialog while it shows (ProjectSettingsHandler 9). */
    public androidx.appcompat.app.AlertDialog onCleanupRequested;
    public final PreferencesBinding preferencesBinding;

    /** The view model the window shows: the activity's SettingsViewModel, from the app's factory. */
    public SettingsViewModel viewModel;

    public final SelectorView projectFrameRateSelector;
    private ConfirmChangeFrameRateDialogState shownConfirmation;
    private ChangeFrameRateCompletedDialogState shownCompletion;

    /** Shows the state's tab, fit mode, snapshot format and project frame rate, and each frame-rate dialog once per state. */
    private void render(ViewState state) {
        renderCleanup(state);
        new FitModeSelectionHandler(this).invoke(state.fitMode);
        new SnapshotFormatSelector(this).invoke(state.snapshotImages);
        selectTab(this, state.currentSettingsTab);
        if (!state.confirmChangeFrameRateDialogState.equals(shownConfirmation)) {
            shownConfirmation = state.confirmChangeFrameRateDialogState;
            new ConfirmChangeFrameRateDialogHandler(this).invoke(shownConfirmation);
        }
        if (!state.changeFrameRateCompletedDialogState.equals(shownCompletion)) {
            shownCompletion = state.changeFrameRateCompletedDialogState;
            new ChangeFrameRateCompletedHandler(this).invoke(shownCompletion);
        }
    }

    /** The tab's rows show, the others hide (null: the tab list alone, as on a phone at start). */
    public static void selectTab(HelpAndSettingsWindow window, HelpAndSettingsTab tab) {
        View root = window.mainBinding.getRoot();
        root.findViewById(R.id.laySettingsTab).setVisibility(tab == HelpAndSettingsTab.Settings ? VISIBLE : GONE);
        root.findViewById(R.id.layPreferences).setVisibility(tab == HelpAndSettingsTab.Preferences ? VISIBLE : GONE);
        root.findViewById(R.id.layHelpTab).setVisibility(tab == HelpAndSettingsTab.Help ? VISIBLE : GONE);
        root.findViewById(R.id.layCleanupTab).setVisibility(tab == HelpAndSettingsTab.Cleanup ? VISIBLE : GONE);
        root.findViewById(R.id.layDuckingTab).setVisibility(tab == HelpAndSettingsTab.Ducking ? VISIBLE : GONE);
    }

    private static SettingsViewModel model(View view) {
        return sharedViewModel;
    }

    public static void setFitModeFit(View view) {
        model(view).setFitMode(FitMode.Fit.INSTANCE);
    }

    public static void setFitModeFill(View view) {
        model(view).setFitMode(FitMode.Fill.INSTANCE);
    }

    public static void setFitModeFocus(View view) {
        model(view).setFitMode(FitMode.Focus.INSTANCE);
    }

    public static void setFitModeStretch(View view) {
        model(view).setFitMode(FitMode.Stretch.INSTANCE);
    }

    public static void setSnapshotPng(View view) {
        model(view).setSnapshotImages(SnapshotImages.PNG.INSTANCE);
    }

    public static void setSnapshotJpeg(View view) {
        model(view).setSnapshotImages(SnapshotImages.JPEG.INSTANCE);
    }

    public static void showHelpTab(View view) {
        model(view).selectTab(HelpAndSettingsTab.Help);
    }

    public static void showHelpTabAlt(View view) {
        showHelpTab(view);
    }

    public static void showSettingsTab(View view) {
        model(view).selectTab(HelpAndSettingsTab.Settings);
    }

    public static void showSettingsTabAlt(View view) {
        showSettingsTab(view);
    }

    public static void showPreferencesTab(View view) {
        model(view).selectTab(HelpAndSettingsTab.Preferences);
    }

    public static void showPreferencesTabAlt(View view) {
        showPreferencesTab(view);
    }

    public static void showDuckingTab(View view) {
        model(view).selectTab(HelpAndSettingsTab.Ducking);
    }

    public static void showDuckingTabHeader(View view) {
        showDuckingTab(view);
    }

    public static void showCleanupTab(View view) {
        model(view).selectTab(HelpAndSettingsTab.Cleanup);
    }

    public static void showCleanupTabAlt(View view) {
        showCleanupTab(view);
    }

    // ActionClickListener's open/close pairs, one for each of the window's five panels that has one open flag: the
    // folder dialog (8; its own buttons close it), the unused-cached panel (13/19), the all-cached panel (14/21), the
    // cleanup provider settings (16/24) and the delete-projects list (18/25). The enables and the disables run in the
    // same order as HelpSettingsStateObserver's panel modes (8, 9, 11, 12).
    public static void enableOptionA(View view) {
        model(view).setSyncing(true);
    }

    public static void enableOptionE(View view) {
        model(view).setCleanupOnExit(true);
    }

    public static void disableOptionE(View view) {
        model(view).setCleanupOnExit(false);
    }

    public static void enableOptionB(View view) {
        model(view).setCleanupEnabled(true);
    }

    public static void disableOptionB(View view) {
        model(view).setCleanupEnabled(false);
    }

    public static void enableOptionC(View view) {
        model(view).setHighlightEnabled(true);
    }

    public static void disableOptionC(View view) {
        model(view).setHighlightEnabled(false);
    }

    public static void enableOptionD(View view) {
        model(view).setAutoSave(true);
    }

    public static void turnOffOptionD(View view) {
        model(view).setAutoSave(false);
    }

    // ActionClickListener's other indexes (startProjectUpload and resetDefaultSettings aside): no file shows which row
    // each belongs to or what it does (Behaviour not shown by any caller); no row of this window is given them.
    public static void showDefaultsOptions(View view) {
    }

    public static void enableAutoFitFlag(View view) {
    }

    public static void resetSettingsFlags(View view) {
    }

    /** The support row: the support code dialog (ProjectSettingsHandler 1), whose valid code starts the upload. */
    public static void startProjectUpload(View view) {
        PreferenceRowsKt.openSupportCodeDialog(model(view));
    }

    public static void enableOptionFlag(View view) {
    }

    public static void resetAllMediaFlags(View view) {
    }

    public static void resetToMaxValues(View view) {
    }

    /** The reset row: the reset-all-settings confirmation (ProjectSettingsHandler 0, Yes is DialogActionListener 6). */
    public static void resetDefaultSettings(View view) {
        PreferenceRowsKt.openResetAllSettingsDialog(model(view));
    }


    /** The settings window shown now; the window's dismiss clears it (DismissListenerAdapter case 6). */
    public static HelpAndSettingsWindow activeSettings;

    /**
     * The window's companion as its decompiled rows and dialogs name it (typed as the shared view model
     * they then read through AppStore.get()); nothing assigns it.
     */
    public static SettingsViewModel sharedViewModel;

    /** The popup showing this window (attachToAnchor); the rows dismiss it. */
    public PopupWindow popupWindow;

    /** The view the popup was last shown under (attachToAnchor), where the pipette's end shows it again. */
    private View anchor;

    /** The activity a view context belongs to (unwrapping ContextWrappers), or null when there is none. */
    public static androidx.fragment.app.FragmentManager findFragmentManager(Context context) {
        AppCompatActivity activity = findActivity(context);
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    public static AppCompatActivity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof AppCompatActivity) {
                return (AppCompatActivity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    // The callbacks the storyline sets on the window (StorylineCallback case 18).
    public Function1 onStartUploadProject;
    public Function0 onCloseApplication;
    public Function0 onWindowClosed;

    public final void setOnStartUploadProject(Function1 callback) {
        this.onStartUploadProject = callback;
    }

    public final Function0 getOnCloseApplication() {
        return onCloseApplication;
    }

    public final void setOnCloseApplication(Function0 callback) {
        this.onCloseApplication = callback;
    }

    public final void setOnWindowClosed(Function0 callback) {
        this.onWindowClosed = callback;
    }

    /**
     * Shows the window as a popup under its anchor (the project list's settings button, ProjectListTask);
     * closing the popup runs onWindowClosed. A window already shown stays as it is.
     */
    public final void attachToAnchor(View anchor) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        this.anchor = anchor;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);  // the closed popup's frame
        }
        AppCompatActivity activity = findActivity(getContext());
        if (activity instanceof app.ui.BaseActivity && mainBinding.showTouchesView == null) {
            // The activity's touch overlay follows the show-touches row (ProjectSettingsHandler 24).
            mainBinding.showTouchesView = ((app.ui.binding.ActivityMainBinding) ((app.ui.BaseActivity) activity).binding).showTouchesView;
        }
        if (activity != null && viewModel == null) {
            viewModel = new ViewModelProvider(activity, app.di2.AppContainer.appComponent().viewModelFactory()).get(SettingsViewModel.class);
            viewModel.stateLiveData().observe(activity, state -> render((ViewState) state));
            viewModel.stateLiveData().observe(activity, new SettingsObserver(this, 0));
            viewModel.eventLiveData().observe(activity, new SettingsObserver(this, 1));
        }
        // The open project's frame rate, aspect, background and ducking, read each time the window opens (the first-commit
        // loadProject); not as the pipette's end shows it again (still active), which keeps the window's unsaved edits.
        if (activeSettings != this) {
            kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SettingsViewModel.loadProject(viewModel, (kotlin.coroutines.Continuation) continuation));
        }
        sharedViewModel = viewModel;
        DialogFragmentFactory.viewModel = viewModel;
        activeSettings = this;
        PopupWindow popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);  // a touch outside closes it, unless a selector's list is open (ToggleAction)
        dismissListener = () -> {
            // The settings the rows changed are stored as the window closes.
            if (viewModel != null) {
                viewModel.observePreferences();
            }
            if (onWindowClosed != null) {
                new DismissListenerAdapter(this, 6).onDismiss();
            } else {
                DialogFragmentFactory.getInstance().reset();
                activeSettings = null;
            }
        };
        popup.setOnDismissListener(dismissListener);
        popupWindow = popup;
        popup.showAsDropDown(anchor);
    }
}
