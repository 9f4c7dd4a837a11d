/*
 * Holds one immutable snapshot of a settings view: the project-level frame rate, aspect ratio and
 * colour space with their pickers, the app-wide defaults, timing and ducking values, editing and
 * cleanup options, and which windows and dialogs are open. Nothing changes after construction. A
 * new snapshot comes either from the full constructor or from copy, which takes a value for every
 * field except isWindowOpened plus three bit masks, and keeps the current value wherever a bit is
 * set. equals, hashCode and toString each walk the 71 fields in declaration order.
 */
package app.settings2;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AdvancedSettingsPreview;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.FitMode;
import com.pelnodor.luma.domain.entity.FrameIODownload;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.KeyboardShortcutsLayout;
import com.pelnodor.luma.domain.entity.SnapshotImages;
import com.pelnodor.luma.domain.entity.helpsettings.CleanupData;
import com.pelnodor.luma.domain.entity.helpsettings.HelpAndSettingsTab;
import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState;
import com.pelnodor.luma.domain.entity.project.duplicate.ChangeFrameRateCompletedDialogState;
import com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState;

import app.filters.animation.CommonUtils;
import app.projects.CleanupFileState;
import app.projects.DeleteProjectsState;
import app.render.filter.FilterUtils;
import app.util.FloatHashUtil;
import ui.selector.SelectorData;

import java.util.ArrayList;
import java.util.List;

/**
 * Final class with only public final fields and no setters. Each field holds exactly what the
 * constructor was handed, so the two lists and the other object fields are shared with whoever
 * passed them in and are not copied.
 */
public final class ViewState {

    /**
     * First of the 32 fields that copy reads against mask1. The bit values double in declaration
     * order: 1 here, 2 for isAllTracksEmpty, 4 for isWindowOpened, and so on up to
     * Integer.MIN_VALUE for aspectRatioTuning.
     */
    public final boolean hasSelectedProject;
    /**
     * Starts true in the no-argument constructor. It is one of only two booleans there that do;
     * the other is adjustBasedOnFirstVideoClipAdded.
     */
    public final boolean isAllTracksEmpty;
    /**
     * copy has no parameter for this flag. It survives a copy only when mask1 bit 4 is set and
     * otherwise comes back false, so the full constructor is the only way shown here to turn it
     * on.
     */
    public final boolean isWindowOpened;
    public final boolean isOpenLumaFusionFolderDialog;
    /**
     * Nullable, and left null by the no-argument constructor. equals and hashCode handle null,
     * with null adding 0 to the hash, and toString prints it as null.
     */
    public final HelpAndSettingsWindow heldWindow;
    /**
     * Must be non-null, because hashCode calls its hashCode() directly. The no-argument
     * constructor fills it with TuningSection.FIRST.
     */
    public final ProjectSettingsSection windowMode;
    /**
     * Nullable and starts null. Unlike the other object fields, equals compares it with != on the
     * reference rather than through equals, so only the same instance, or null on both sides,
     * matches.
     */
    public final HelpAndSettingsTab currentSettingsTab;
    /**
     * Plain int compared with != in equals. It starts as 0xFF000000 in the no-argument
     * constructor.
     */
    public final int projectBackgroundColor;
    /**
     * Each project-level choice pairs with the SelectorData after it, and both halves of each pair
     * must be non-null. All three pairs start on their BasedOnFirstVideoClipAdded instance, with
     * options from the type's Companion.getList(false); the app-wide pairs further down use
     * getList(true) instead.
     */
    public final FrameRateType projectFrameRate;
    public final SelectorData projectFrameRateTuning;
    public final AspectRatioType projectAspectRatio;
    public final SelectorData projectAspectRatioTuning;
    public final ColorSpaceType projectColorSpace;
    public final SelectorData projectColorSpaceTuning;
    /**
     * Both start false and are plain booleans, kept by copy through mask1 bits 16384 and 32768.
     */
    public final boolean isColorChoiceDialogOpened;
    public final boolean isPipetteOpen;
    /**
     * Both dialog states must be non-null and start as their Closed instances. equals compares
     * them with Intrinsics.areEqual, so two states match whenever the dialog objects' own equals
     * says so.
     */
    public final ConfirmChangeFrameRateDialogState confirmChangeFrameRateDialogState;
    public final ChangeFrameRateCompletedDialogState changeFrameRateCompletedDialogState;
    public final FitMode fitMode;
    /**
     * The nine float fields from here to duckThreshold all start at 0f and get no range check.
     * equals compares them with Float.compare, so NaN matches NaN, but 0.0f and -0.0f count as
     * different.
     */
    public final float photoDuration;
    public final float titleDuration;
    public final float transitionDuration;
    /**
     * The six duck values occupy mask1 bits 4194304 to 134217728 in copy, in this order: start
     * time, start duration, end time, end duration, volume, threshold.
     */
    public final float duckStartTime;
    public final float duckStartDuration;
    public final float duckEndTime;
    public final float duckEndDuration;
    public final float duckVolume;
    public final float duckThreshold;
    /**
     * App-wide counterpart of the project pairs above. These three start on
     * BasedOnFirstVideoClipAdded with options from getList(true), and copy keeps frameRate through
     * aspectRatioTuning with mask1 bits 268435456 to Integer.MIN_VALUE.
     */
    public final FrameRateType frameRate;
    public final SelectorData frameRateTuning;
    public final AspectRatioType aspectRatio;
    public final SelectorData aspectRatioTuning;
    /**
     * First field read against mask2, at bit value 1. mask2 then doubles through the fields in
     * order up to isCleanupAllCachedDialogOpen at Integer.MIN_VALUE, which makes 32 fields in all.
     */
    public final ColorSpaceType colorSpace;
    public final SelectorData colorSpaceTuning;
    public final boolean adjustBasedOnFirstVideoClipAdded;
    /**
     * Starts at 0 and is stored without any range check, so a negative count is accepted as is.
     */
    public final int numberOfProjectBackupToKeep;
    /**
     * Starts as new FrameIODownload(0) with an empty option list. The frame-rate, aspect-ratio and
     * colour-space pickers differ here, since their lists come from getList.
     */
    public final FrameIODownload frameIODownload;
    public final SelectorData frameIODownloadTuning;
    /**
     * Starts at ClipStyle.Normal. Its picker is built in place from exactly three options, in this
     * order: Normal, NoWaveform, NoIcon.
     */
    public final ClipStyle clipStyle;
    public final SelectorData clipStyleTuning;
    /**
     * These three behaviour flags start false and sit at mask2 bits 256, 512 and 1024.
     */
    public final boolean showTouches;
    public final boolean reverseFrameStepGestures;
    public final boolean seekToSelectedClip;
    /**
     * Starts at Automatic with an empty option list, like the download picker above.
     */
    public final KeyboardShortcutsLayout keyboardShortcutsLayout;
    public final SelectorData keyboardShortcutsLayoutTuning;
    /**
     * Starts at Balanced, with options from AdvancedSettingsPreview.Companion.getList(), which
     * takes no argument, unlike the frame-rate lists.
     */
    public final AdvancedSettingsPreview previewSetting;
    public final SelectorData previewTuning;
    /**
     * Both start false; copy keeps them with mask2 bits 32768 and 65536.
     */
    public final boolean allowRippleMainTrack;
    public final boolean unlinkTrackWhenLocked;
    /**
     * Must be non-null, and starts as SnapshotImages.PNG.
     */
    public final SnapshotImages snapshotImages;
    public final boolean preferAlternateExport;
    /**
     * Must be non-null, and starts as a new CleanupData() built with no arguments.
     */
    public final CleanupData cleanupData;
    /**
     * The three automatic cleanup flags all start false. copy keeps them through mask2 bits
     * 1048576, 2097152 and 4194304.
     */
    public final boolean autoCleanupSettingsPhotos;
    public final boolean autoCleanupSettingsFiles;
    public final boolean autoCleanupSettingsStoryblocs;
    /**
     * Boxed Boolean, so each of these three window flags has three states: null, TRUE and FALSE.
     * All start null. equals treats null and FALSE as different, and hashCode adds 0 for null,
     * 1231 for TRUE and 1237 for FALSE.
     */
    public final Boolean isUnusedCachedSelectProviderWindowOpen;
    public final Boolean isAllCachedSelectProviderWindowOpen;
    public final Boolean isCleanupProviderSettingsWindowOpen;
    /**
     * Must be non-null; starts as a new DeleteProjectsState built over an empty list and false.
     */
    public final DeleteProjectsState deleteProjectsListWindowState;
    public final DeleteProjectDialogState confirmDeleteProjectDialogState;
    /**
     * A plain boolean. The completion state after it is a separate object field, so the progress
     * flag and the completion state are stored and compared independently.
     */
    public final boolean isCleanupFilesProgressDialogOpen;
    /**
     * Must be non-null. It starts as CleanupFileIdle.INSTANCE rather than as a Closed instance
     * like the other dialog states.
     */
    public final CleanupFileState completeCleanupFilesDialogState;
    /**
     * The cleanup, reset and support-code dialog flags are plain booleans, all false by default.
     * copy keeps the two cleanup ones through mask2 bits 1073741824 and Integer.MIN_VALUE, and the
     * other two through mask3 bits 1 and 2.
     */
    public final boolean isCleanupUnusedCachedDialogOpen;
    public final boolean isCleanupAllCachedDialogOpen;
    /**
     * First of the seven fields read against mask3. Bit values 1, 2, 4, 8, 16, 32 and 64 run from
     * here to closeApplication, and copy ignores any higher bit of mask3.
     */
    public final boolean isResetAllSettingsDialogOpen;
    public final boolean isSupportCodeDialogOpen;
    /**
     * Must be non-null. hashCode passes it through CommonUtils.hashScaled, and toString prints it
     * verbatim.
     */
    public final String supportCode;
    /**
     * Plain boolean, false by default, kept by mask3 bit 8.
     */
    public final boolean isSupportCodeValid;
    /**
     * Raw List fields that must be non-null; each starts as its own empty ArrayList. copy accepts
     * only ArrayList for new values, but keeping a list through mask3 bit 16 or 32 carries over
     * whatever List the source state holds.
     */
    public final List selectedUnusedCachedProviderList;
    public final List selectedAllCachedProviderList;
    /**
     * Last field in every method. equals returns its comparison directly, and hashCode adds it
     * without a trailing multiply by 31.
     */
    public final boolean closeApplication;

    /**
     * Every reference parameter except heldWindow, currentSettingsTab and the three Boolean window
     * flags is passed through Intrinsics.checkNotNullParameter with its own name; hashCode later calls hashCode() on those
     * fields directly, so they must be non-null for it to run.
     */
    public ViewState(boolean hasSelectedProject, boolean isAllTracksEmpty, boolean isWindowOpened, boolean isOpenLumaFusionFolderDialog, HelpAndSettingsWindow heldWindow, ProjectSettingsSection windowMode, HelpAndSettingsTab currentSettingsTab, int projectBackgroundColor, FrameRateType projectFrameRate, SelectorData projectFrameRateTuning, AspectRatioType projectAspectRatio, SelectorData projectAspectRatioTuning, ColorSpaceType projectColorSpace, SelectorData projectColorSpaceTuning, boolean isColorChoiceDialogOpened, boolean isPipetteOpen, ConfirmChangeFrameRateDialogState confirmChangeFrameRateDialogState, ChangeFrameRateCompletedDialogState changeFrameRateCompletedDialogState, FitMode fitMode, float photoDuration, float titleDuration, float transitionDuration, float duckStartTime, float duckStartDuration, float duckEndTime, float duckEndDuration, float duckVolume, float duckThreshold, FrameRateType frameRate, SelectorData frameRateTuning, AspectRatioType aspectRatio, SelectorData aspectRatioTuning, ColorSpaceType colorSpace, SelectorData colorSpaceTuning, boolean adjustBasedOnFirstVideoClipAdded, int numberOfProjectBackupToKeep, FrameIODownload frameIODownload, SelectorData frameIODownloadTuning, ClipStyle clipStyle, SelectorData clipStyleTuning, boolean showTouches, boolean reverseFrameStepGestures, boolean seekToSelectedClip, KeyboardShortcutsLayout keyboardShortcutsLayout, SelectorData keyboardShortcutsLayoutTuning, AdvancedSettingsPreview previewSetting, SelectorData previewTuning, boolean allowRippleMainTrack, boolean unlinkTrackWhenLocked, SnapshotImages snapshotImages, boolean preferAlternateExport, CleanupData cleanupData, boolean autoCleanupSettingsPhotos, boolean autoCleanupSettingsFiles, boolean autoCleanupSettingsStoryblocs, Boolean isUnusedCachedSelectProviderWindowOpen, Boolean isAllCachedSelectProviderWindowOpen, Boolean isCleanupProviderSettingsWindowOpen, DeleteProjectsState deleteProjectsListWindowState, DeleteProjectDialogState confirmDeleteProjectDialogState, boolean isCleanupFilesProgressDialogOpen, CleanupFileState completeCleanupFilesDialogState, boolean isCleanupUnusedCachedDialogOpen, boolean isCleanupAllCachedDialogOpen, boolean isResetAllSettingsDialogOpen, boolean isSupportCodeDialogOpen, String supportCode, boolean isSupportCodeValid, List selectedUnusedCachedProviderList, List selectedAllCachedProviderList, boolean closeApplication) {
        // The checks come before any assignment. The first null among the checked arguments, in
        // parameter order, makes the constructor throw with that parameter's name, and no instance
        // is produced.
        Intrinsics.checkNotNullParameter(windowMode, "windowMode");
        Intrinsics.checkNotNullParameter(projectFrameRate, "projectFrameRate");
        Intrinsics.checkNotNullParameter(projectFrameRateTuning, "projectFrameRateTuning");
        Intrinsics.checkNotNullParameter(projectAspectRatio, "projectAspectRatio");
        Intrinsics.checkNotNullParameter(projectAspectRatioTuning, "projectAspectRatioTuning");
        Intrinsics.checkNotNullParameter(projectColorSpace, "projectColorSpace");
        Intrinsics.checkNotNullParameter(projectColorSpaceTuning, "projectColorSpaceTuning");
        Intrinsics.checkNotNullParameter(confirmChangeFrameRateDialogState, "confirmChangeFrameRateDialogState");
        Intrinsics.checkNotNullParameter(changeFrameRateCompletedDialogState, "changeFrameRateCompletedDialogState");
        Intrinsics.checkNotNullParameter(fitMode, "fitMode");
        Intrinsics.checkNotNullParameter(frameRate, "frameRate");
        Intrinsics.checkNotNullParameter(frameRateTuning, "frameRateTuning");
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        Intrinsics.checkNotNullParameter(aspectRatioTuning, "aspectRatioTuning");
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        Intrinsics.checkNotNullParameter(colorSpaceTuning, "colorSpaceTuning");
        Intrinsics.checkNotNullParameter(frameIODownload, "frameIODownload");
        Intrinsics.checkNotNullParameter(frameIODownloadTuning, "frameIODownloadTuning");
        Intrinsics.checkNotNullParameter(clipStyle, "clipStyle");
        Intrinsics.checkNotNullParameter(clipStyleTuning, "clipStyleTuning");
        Intrinsics.checkNotNullParameter(keyboardShortcutsLayout, "keyboardShortcutsLayout");
        Intrinsics.checkNotNullParameter(keyboardShortcutsLayoutTuning, "keyboardShortcutsLayoutTuning");
        Intrinsics.checkNotNullParameter(previewSetting, "previewSetting");
        Intrinsics.checkNotNullParameter(previewTuning, "previewTuning");
        Intrinsics.checkNotNullParameter(snapshotImages, "snapshotImages");
        Intrinsics.checkNotNullParameter(cleanupData, "cleanupData");
        Intrinsics.checkNotNullParameter(deleteProjectsListWindowState, "deleteProjectsListWindowState");
        Intrinsics.checkNotNullParameter(confirmDeleteProjectDialogState, "confirmDeleteProjectDialogState");
        Intrinsics.checkNotNullParameter(completeCleanupFilesDialogState, "completeCleanupFilesDialogState");
        Intrinsics.checkNotNullParameter(supportCode, "supportCode");
        Intrinsics.checkNotNullParameter(selectedUnusedCachedProviderList, "selectedUnusedCachedProviderList");
        Intrinsics.checkNotNullParameter(selectedAllCachedProviderList, "selectedAllCachedProviderList");
        // Values are stored exactly as passed, with no default, clamp or validation applied.
        // Floats may therefore be negative or NaN, and the ints may hold any value.
        this.hasSelectedProject = hasSelectedProject;
        this.isAllTracksEmpty = isAllTracksEmpty;
        this.isWindowOpened = isWindowOpened;
        this.isOpenLumaFusionFolderDialog = isOpenLumaFusionFolderDialog;
        // Stored as given, null included. hashCode and equals null-check this field rather than
        // calling methods on it directly.
        this.heldWindow = heldWindow;
        this.windowMode = windowMode;
        this.currentSettingsTab = currentSettingsTab;
        this.projectBackgroundColor = projectBackgroundColor;
        this.projectFrameRate = projectFrameRate;
        this.projectFrameRateTuning = projectFrameRateTuning;
        this.projectAspectRatio = projectAspectRatio;
        this.projectAspectRatioTuning = projectAspectRatioTuning;
        this.projectColorSpace = projectColorSpace;
        this.projectColorSpaceTuning = projectColorSpaceTuning;
        this.isColorChoiceDialogOpened = isColorChoiceDialogOpened;
        this.isPipetteOpen = isPipetteOpen;
        this.confirmChangeFrameRateDialogState = confirmChangeFrameRateDialogState;
        this.changeFrameRateCompletedDialogState = changeFrameRateCompletedDialogState;
        this.fitMode = fitMode;
        this.photoDuration = photoDuration;
        this.titleDuration = titleDuration;
        this.transitionDuration = transitionDuration;
        this.duckStartTime = duckStartTime;
        this.duckStartDuration = duckStartDuration;
        this.duckEndTime = duckEndTime;
        this.duckEndDuration = duckEndDuration;
        this.duckVolume = duckVolume;
        this.duckThreshold = duckThreshold;
        this.frameRate = frameRate;
        this.frameRateTuning = frameRateTuning;
        this.aspectRatio = aspectRatio;
        this.aspectRatioTuning = aspectRatioTuning;
        this.colorSpace = colorSpace;
        this.colorSpaceTuning = colorSpaceTuning;
        this.adjustBasedOnFirstVideoClipAdded = adjustBasedOnFirstVideoClipAdded;
        this.numberOfProjectBackupToKeep = numberOfProjectBackupToKeep;
        this.frameIODownload = frameIODownload;
        this.frameIODownloadTuning = frameIODownloadTuning;
        this.clipStyle = clipStyle;
        this.clipStyleTuning = clipStyleTuning;
        this.showTouches = showTouches;
        this.reverseFrameStepGestures = reverseFrameStepGestures;
        this.seekToSelectedClip = seekToSelectedClip;
        this.keyboardShortcutsLayout = keyboardShortcutsLayout;
        this.keyboardShortcutsLayoutTuning = keyboardShortcutsLayoutTuning;
        this.previewSetting = previewSetting;
        this.previewTuning = previewTuning;
        this.allowRippleMainTrack = allowRippleMainTrack;
        this.unlinkTrackWhenLocked = unlinkTrackWhenLocked;
        this.snapshotImages = snapshotImages;
        this.preferAlternateExport = preferAlternateExport;
        this.cleanupData = cleanupData;
        this.autoCleanupSettingsPhotos = autoCleanupSettingsPhotos;
        this.autoCleanupSettingsFiles = autoCleanupSettingsFiles;
        this.autoCleanupSettingsStoryblocs = autoCleanupSettingsStoryblocs;
        this.isUnusedCachedSelectProviderWindowOpen = isUnusedCachedSelectProviderWindowOpen;
        this.isAllCachedSelectProviderWindowOpen = isAllCachedSelectProviderWindowOpen;
        this.isCleanupProviderSettingsWindowOpen = isCleanupProviderSettingsWindowOpen;
        this.deleteProjectsListWindowState = deleteProjectsListWindowState;
        this.confirmDeleteProjectDialogState = confirmDeleteProjectDialogState;
        this.isCleanupFilesProgressDialogOpen = isCleanupFilesProgressDialogOpen;
        this.completeCleanupFilesDialogState = completeCleanupFilesDialogState;
        this.isCleanupUnusedCachedDialogOpen = isCleanupUnusedCachedDialogOpen;
        this.isCleanupAllCachedDialogOpen = isCleanupAllCachedDialogOpen;
        this.isResetAllSettingsDialogOpen = isResetAllSettingsDialogOpen;
        this.isSupportCodeDialogOpen = isSupportCodeDialogOpen;
        this.supportCode = supportCode;
        this.isSupportCodeValid = isSupportCodeValid;
        // Both lists are stored by reference, so the state holds the caller's list objects rather
        // than copies.
        this.selectedUnusedCachedProviderList = selectedUnusedCachedProviderList;
        this.selectedAllCachedProviderList = selectedAllCachedProviderList;
        this.closeApplication = closeApplication;
    }

    // Each set bit in the masks keeps the current value of the matching field; isWindowOpened is reset to false otherwise.
    /**
     * The screen before the settings are loaded: no project open, every project and app-wide
     * choice on its first option, all windows and dialogs closed.
     */
    public ViewState() {
        // Arguments go in the full constructor's order. After the four leading flags come null for
        // heldWindow, TuningSection.FIRST for windowMode and null for currentSettingsTab. The nine
        // 0f values are the three durations followed by the six duck values. The true, 0 pair is
        // adjustBasedOnFirstVideoClipAdded and the backup count, and the null, null, null run is
        // the three Boolean window flags. Every slot the constructor checks receives an object, so
        // building this default passes those checks.
        this(false, true, false, false, null, TuningSection.FIRST, null, 0xFF000000,
                FrameRateType.BasedOnFirstVideoClipAdded.INSTANCE, new SelectorData(null, FrameRateType.Companion.getList(false)),
                AspectRatioType.BasedOnFirstVideoClipAdded.INSTANCE, new SelectorData(null, AspectRatioType.Companion.getList(false)),
                ColorSpaceType.BasedOnFirstVideoClipAdded.INSTANCE, new SelectorData(null, ColorSpaceType.Companion.getList(false)),
                false, false, ConfirmChangeFrameRateDialogState.Closed.INSTANCE, ChangeFrameRateCompletedDialogState.Closed.INSTANCE,
                FitMode.Fit.INSTANCE, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                // The new projects' defaults may follow the first video clip added (the new-project window's lists).
                FrameRateType.BasedOnFirstVideoClipAdded.INSTANCE, new SelectorData(null, FrameRateType.Companion.getList(true)),
                AspectRatioType.BasedOnFirstVideoClipAdded.INSTANCE, new SelectorData(null, AspectRatioType.Companion.getList(true)),
                ColorSpaceType.BasedOnFirstVideoClipAdded.INSTANCE, new SelectorData(null, ColorSpaceType.Companion.getList(true)),
                true, 0, new FrameIODownload(0), new SelectorData(null, new ArrayList()),
                ClipStyle.Normal.INSTANCE, new SelectorData(null, java.util.Arrays.asList(ClipStyle.Normal.INSTANCE, ClipStyle.NoWaveform.INSTANCE, ClipStyle.NoIcon.INSTANCE)), false, false, false,
                KeyboardShortcutsLayout.Automatic.INSTANCE, new SelectorData(null, new ArrayList()),
                AdvancedSettingsPreview.Balanced.INSTANCE, new SelectorData(null, AdvancedSettingsPreview.Companion.getList()), false, false,
                SnapshotImages.PNG.INSTANCE, false, new CleanupData(), false, false, false, null, null, null,
                new DeleteProjectsState(new ArrayList(), false), DeleteProjectDialogState.Closed.INSTANCE, false,
                app.projects.CleanupFileIdle.INSTANCE, false, false, false, false, "", false, new ArrayList(),
                new ArrayList(), false);
    }

    /** {@link #copy} under the name the Kotlin compiler gives it (copy$default), which the Java dialog callers use. */
    public static ViewState copy$default(ViewState viewState, boolean hasSelectedProject, boolean isAllTracksEmpty, boolean isOpenLumaFusionFolderDialog, HelpAndSettingsWindow heldWindow, ProjectSettingsSection windowMode, HelpAndSettingsTab currentSettingsTab, int projectBackgroundColor, FrameRateType projectFrameRate, SelectorData projectFrameRateTuning, AspectRatioType projectAspectRatio, SelectorData projectAspectRatioTuning, ColorSpaceType projectColorSpace, SelectorData projectColorSpaceTuning, boolean isColorChoiceDialogOpened, boolean isPipetteOpen, ConfirmChangeFrameRateDialogState confirmChangeFrameRateDialogState, ChangeFrameRateCompletedDialogState changeFrameRateCompletedDialogState, FitMode fitMode, float photoDuration, float titleDuration, float transitionDuration, float duckStartTime, float duckStartDuration, float duckEndTime, float duckEndDuration, float duckVolume, float duckThreshold, FrameRateType frameRate, SelectorData frameRateTuning, AspectRatioType aspectRatio, SelectorData aspectRatioTuning, ColorSpaceType colorSpace, SelectorData colorSpaceTuning, boolean adjustBasedOnFirstVideoClipAdded, int numberOfProjectBackupToKeep, FrameIODownload frameIODownload, SelectorData frameIODownloadTuning, ClipStyle clipStyle, SelectorData clipStyleTuning, boolean showTouches, boolean reverseFrameStepGestures, boolean seekToSelectedClip, KeyboardShortcutsLayout keyboardShortcutsLayout, SelectorData keyboardShortcutsLayoutTuning, AdvancedSettingsPreview previewSetting, SelectorData previewTuning, boolean allowRippleMainTrack, boolean unlinkTrackWhenLocked, SnapshotImages snapshotImages, boolean preferAlternateExport, CleanupData cleanupData, boolean autoCleanupSettingsPhotos, boolean autoCleanupSettingsFiles, boolean autoCleanupSettingsStoryblocs, Boolean isUnusedCachedSelectProviderWindowOpen, Boolean isAllCachedSelectProviderWindowOpen, Boolean isCleanupProviderSettingsWindowOpen, DeleteProjectsState deleteProjectsListWindowState, DeleteProjectDialogState confirmDeleteProjectDialogState, boolean isCleanupFilesProgressDialogOpen, CleanupFileState completeCleanupFilesDialogState, boolean isCleanupUnusedCachedDialogOpen, boolean isCleanupAllCachedDialogOpen, boolean isResetAllSettingsDialogOpen, boolean isSupportCodeDialogOpen, String supportCode, boolean isSupportCodeValid, ArrayList selectedUnusedCachedProviderList, ArrayList selectedAllCachedProviderList, boolean closeApplication, int mask1, int mask2, int mask3) {
        // Forwards every argument, masks included, unchanged and in the same order to copy. It
        // adds no default values and no mask handling of its own, so both names behave
        // identically.
        return copy(viewState, hasSelectedProject, isAllTracksEmpty, isOpenLumaFusionFolderDialog, heldWindow, windowMode, currentSettingsTab, projectBackgroundColor, projectFrameRate, projectFrameRateTuning, projectAspectRatio, projectAspectRatioTuning, projectColorSpace, projectColorSpaceTuning, isColorChoiceDialogOpened, isPipetteOpen, confirmChangeFrameRateDialogState, changeFrameRateCompletedDialogState, fitMode, photoDuration, titleDuration, transitionDuration, duckStartTime, duckStartDuration, duckEndTime, duckEndDuration, duckVolume, duckThreshold, frameRate, frameRateTuning, aspectRatio, aspectRatioTuning, colorSpace, colorSpaceTuning, adjustBasedOnFirstVideoClipAdded, numberOfProjectBackupToKeep, frameIODownload, frameIODownloadTuning, clipStyle, clipStyleTuning, showTouches, reverseFrameStepGestures, seekToSelectedClip, keyboardShortcutsLayout, keyboardShortcutsLayoutTuning, previewSetting, previewTuning, allowRippleMainTrack, unlinkTrackWhenLocked, snapshotImages, preferAlternateExport, cleanupData, autoCleanupSettingsPhotos, autoCleanupSettingsFiles, autoCleanupSettingsStoryblocs, isUnusedCachedSelectProviderWindowOpen, isAllCachedSelectProviderWindowOpen, isCleanupProviderSettingsWindowOpen, deleteProjectsListWindowState, confirmDeleteProjectDialogState, isCleanupFilesProgressDialogOpen, completeCleanupFilesDialogState, isCleanupUnusedCachedDialogOpen, isCleanupAllCachedDialogOpen, isResetAllSettingsDialogOpen, isSupportCodeDialogOpen, supportCode, isSupportCodeValid, selectedUnusedCachedProviderList, selectedAllCachedProviderList, closeApplication, mask1, mask2, mask3);
    }

    /**
     * Builds a new state field by field. For each field it tests that field's bit in mask1, mask2
     * or mask3: a set bit takes the source state's value, a clear bit takes the argument. Example:
     * with mask1 = 5 and the other masks 0, hasSelectedProject and isWindowOpened come from
     * viewState, and every other field comes from the arguments. To change only supportCode, pass
     * mask1 = -1, mask2 = -1 and mask3 = 123, which is 127 with bit 4 cleared.
     */
    public static ViewState copy(ViewState viewState, boolean hasSelectedProject, boolean isAllTracksEmpty, boolean isOpenLumaFusionFolderDialog, HelpAndSettingsWindow heldWindow, ProjectSettingsSection windowMode, HelpAndSettingsTab currentSettingsTab, int projectBackgroundColor, FrameRateType projectFrameRate, SelectorData projectFrameRateTuning, AspectRatioType projectAspectRatio, SelectorData projectAspectRatioTuning, ColorSpaceType projectColorSpace, SelectorData projectColorSpaceTuning, boolean isColorChoiceDialogOpened, boolean isPipetteOpen, ConfirmChangeFrameRateDialogState confirmChangeFrameRateDialogState, ChangeFrameRateCompletedDialogState changeFrameRateCompletedDialogState, FitMode fitMode, float photoDuration, float titleDuration, float transitionDuration, float duckStartTime, float duckStartDuration, float duckEndTime, float duckEndDuration, float duckVolume, float duckThreshold, FrameRateType frameRate, SelectorData frameRateTuning, AspectRatioType aspectRatio, SelectorData aspectRatioTuning, ColorSpaceType colorSpace, SelectorData colorSpaceTuning, boolean adjustBasedOnFirstVideoClipAdded, int numberOfProjectBackupToKeep, FrameIODownload frameIODownload, SelectorData frameIODownloadTuning, ClipStyle clipStyle, SelectorData clipStyleTuning, boolean showTouches, boolean reverseFrameStepGestures, boolean seekToSelectedClip, KeyboardShortcutsLayout keyboardShortcutsLayout, SelectorData keyboardShortcutsLayoutTuning, AdvancedSettingsPreview previewSetting, SelectorData previewTuning, boolean allowRippleMainTrack, boolean unlinkTrackWhenLocked, SnapshotImages snapshotImages, boolean preferAlternateExport, CleanupData cleanupData, boolean autoCleanupSettingsPhotos, boolean autoCleanupSettingsFiles, boolean autoCleanupSettingsStoryblocs, Boolean isUnusedCachedSelectProviderWindowOpen, Boolean isAllCachedSelectProviderWindowOpen, Boolean isCleanupProviderSettingsWindowOpen, DeleteProjectsState deleteProjectsListWindowState, DeleteProjectDialogState confirmDeleteProjectDialogState, boolean isCleanupFilesProgressDialogOpen, CleanupFileState completeCleanupFilesDialogState, boolean isCleanupUnusedCachedDialogOpen, boolean isCleanupAllCachedDialogOpen, boolean isResetAllSettingsDialogOpen, boolean isSupportCodeDialogOpen, String supportCode, boolean isSupportCodeValid, ArrayList selectedUnusedCachedProviderList, ArrayList selectedAllCachedProviderList, boolean closeApplication, int mask1, int mask2, int mask3) {
        // A set bit means keep. Every ternary below follows this same shape, so an argument is
        // ignored entirely once its bit is set.
        boolean hasSelectedProject2 = (mask1 & 1) != 0 ? viewState.hasSelectedProject : hasSelectedProject;
        boolean isAllTracksEmpty2 = (mask1 & 2) != 0 ? viewState.isAllTracksEmpty : isAllTracksEmpty;
        // No argument exists for this field, so the clear-bit branch yields a literal false.
        // Example: copying a state whose isWindowOpened is true with mask1 = 0 gives false; with
        // mask1 = 4 it stays true.
        boolean isWindowOpened2 = (mask1 & 4) != 0 ? viewState.isWindowOpened : false;
        boolean isOpenLumaFusionFolderDialog2 = (mask1 & 8) != 0 ? viewState.isOpenLumaFusionFolderDialog : isOpenLumaFusionFolderDialog;
        // Neither branch is null-checked. A null argument with bit 16 clear, or a null kept value,
        // both pass through unchanged, as they do for currentSettingsTab and the three Boolean
        // window flags.
        HelpAndSettingsWindow heldWindow2 = (mask1 & 16) != 0 ? viewState.heldWindow : heldWindow;
        ProjectSettingsSection windowMode2 = (mask1 & 32) != 0 ? viewState.windowMode : windowMode;
        HelpAndSettingsTab currentSettingsTab2 = (mask1 & 64) != 0 ? viewState.currentSettingsTab : currentSettingsTab;
        int projectBackgroundColor2 = (mask1 & 128) != 0 ? viewState.projectBackgroundColor : projectBackgroundColor;
        FrameRateType projectFrameRate2 = (mask1 & 256) != 0 ? viewState.projectFrameRate : projectFrameRate;
        SelectorData projectFrameRateTuning2 = (mask1 & 512) != 0 ? viewState.projectFrameRateTuning : projectFrameRateTuning;
        AspectRatioType projectAspectRatio2 = (mask1 & 1024) != 0 ? viewState.projectAspectRatio : projectAspectRatio;
        SelectorData projectAspectRatioTuning2 = (mask1 & 2048) != 0 ? viewState.projectAspectRatioTuning : projectAspectRatioTuning;
        ColorSpaceType projectColorSpace2 = (mask1 & 4096) != 0 ? viewState.projectColorSpace : projectColorSpace;
        SelectorData projectColorSpaceTuning2 = (mask1 & 8192) != 0 ? viewState.projectColorSpaceTuning : projectColorSpaceTuning;
        boolean isColorChoiceDialogOpened2 = (mask1 & 16384) != 0 ? viewState.isColorChoiceDialogOpened : isColorChoiceDialogOpened;
        boolean isPipetteOpen2 = (mask1 & 32768) != 0 ? viewState.isPipetteOpen : isPipetteOpen;
        ConfirmChangeFrameRateDialogState confirmChangeFrameRateDialogState2 = (mask1 & 65536) != 0 ? viewState.confirmChangeFrameRateDialogState : confirmChangeFrameRateDialogState;
        ChangeFrameRateCompletedDialogState changeFrameRateCompletedDialogState2 = (mask1 & 131072) != 0 ? viewState.changeFrameRateCompletedDialogState : changeFrameRateCompletedDialogState;
        FitMode fitMode2 = (mask1 & 262144) != 0 ? viewState.fitMode : fitMode;
        float photoDuration2 = (mask1 & 524288) != 0 ? viewState.photoDuration : photoDuration;
        float titleDuration2 = (mask1 & 1048576) != 0 ? viewState.titleDuration : titleDuration;
        float transitionDuration2 = (mask1 & 2097152) != 0 ? viewState.transitionDuration : transitionDuration;
        float duckStartTime2 = (mask1 & 4194304) != 0 ? viewState.duckStartTime : duckStartTime;
        float duckStartDuration2 = (mask1 & 8388608) != 0 ? viewState.duckStartDuration : duckStartDuration;
        float duckEndTime2 = (mask1 & 16777216) != 0 ? viewState.duckEndTime : duckEndTime;
        float duckEndDuration2 = (mask1 & 33554432) != 0 ? viewState.duckEndDuration : duckEndDuration;
        float duckVolume2 = (mask1 & 67108864) != 0 ? viewState.duckVolume : duckVolume;
        float duckThreshold2 = (mask1 & 134217728) != 0 ? viewState.duckThreshold : duckThreshold;
        FrameRateType frameRate2 = (mask1 & 268435456) != 0 ? viewState.frameRate : frameRate;
        SelectorData frameRateTuning2 = (mask1 & 536870912) != 0 ? viewState.frameRateTuning : frameRateTuning;
        AspectRatioType aspectRatio2 = (mask1 & 1073741824) != 0 ? viewState.aspectRatio : aspectRatio;
        // Integer.MIN_VALUE is the sign bit, so this test is true exactly when mask1 is negative.
        // mask1 = -1 therefore keeps all 32 fields of this group.
        SelectorData aspectRatioTuning2 = (mask1 & Integer.MIN_VALUE) != 0 ? viewState.aspectRatioTuning : aspectRatioTuning;
        // mask2 restarts at bit value 1 here, and no mask1 bit affects any field from colorSpace
        // on.
        ColorSpaceType colorSpace2 = (mask2 & 1) != 0 ? viewState.colorSpace : colorSpace;
        SelectorData colorSpaceTuning2 = (mask2 & 2) != 0 ? viewState.colorSpaceTuning : colorSpaceTuning;
        boolean adjustBasedOnFirstVideoClipAdded2 = (mask2 & 4) != 0 ? viewState.adjustBasedOnFirstVideoClipAdded : adjustBasedOnFirstVideoClipAdded;
        int numberOfProjectBackupToKeep2 = (mask2 & 8) != 0 ? viewState.numberOfProjectBackupToKeep : numberOfProjectBackupToKeep;
        FrameIODownload frameIODownload2 = (mask2 & 16) != 0 ? viewState.frameIODownload : frameIODownload;
        SelectorData frameIODownloadTuning2 = (mask2 & 32) != 0 ? viewState.frameIODownloadTuning : frameIODownloadTuning;
        ClipStyle clipStyle2 = (mask2 & 64) != 0 ? viewState.clipStyle : clipStyle;
        SelectorData clipStyleTuning2 = (mask2 & 128) != 0 ? viewState.clipStyleTuning : clipStyleTuning;
        boolean showTouches2 = (mask2 & 256) != 0 ? viewState.showTouches : showTouches;
        boolean reverseFrameStepGestures2 = (mask2 & 512) != 0 ? viewState.reverseFrameStepGestures : reverseFrameStepGestures;
        boolean seekToSelectedClip2 = (mask2 & 1024) != 0 ? viewState.seekToSelectedClip : seekToSelectedClip;
        KeyboardShortcutsLayout keyboardShortcutsLayout2 = (mask2 & 2048) != 0 ? viewState.keyboardShortcutsLayout : keyboardShortcutsLayout;
        SelectorData keyboardShortcutsLayoutTuning2 = (mask2 & 4096) != 0 ? viewState.keyboardShortcutsLayoutTuning : keyboardShortcutsLayoutTuning;
        AdvancedSettingsPreview previewSetting2 = (mask2 & 8192) != 0 ? viewState.previewSetting : previewSetting;
        SelectorData previewTuning2 = (mask2 & 16384) != 0 ? viewState.previewTuning : previewTuning;
        // Some lines from here on put the operands the other way round. & is symmetric, so (32768
        // & mask2) and (mask2 & 32768) test the same bit.
        boolean allowRippleMainTrack2 = (32768 & mask2) != 0 ? viewState.allowRippleMainTrack : allowRippleMainTrack;
        boolean unlinkTrackWhenLocked2 = (mask2 & 65536) != 0 ? viewState.unlinkTrackWhenLocked : unlinkTrackWhenLocked;
        SnapshotImages snapshotImages2 = (131072 & mask2) != 0 ? viewState.snapshotImages : snapshotImages;
        boolean preferAlternateExport2 = (mask2 & 262144) != 0 ? viewState.preferAlternateExport : preferAlternateExport;
        CleanupData cleanupData2 = (mask2 & 524288) != 0 ? viewState.cleanupData : cleanupData;
        boolean autoCleanupSettingsPhotos2 = (1048576 & mask2) != 0 ? viewState.autoCleanupSettingsPhotos : autoCleanupSettingsPhotos;
        boolean autoCleanupSettingsFiles2 = (2097152 & mask2) != 0 ? viewState.autoCleanupSettingsFiles : autoCleanupSettingsFiles;
        boolean autoCleanupSettingsStoryblocs2 = (4194304 & mask2) != 0 ? viewState.autoCleanupSettingsStoryblocs : autoCleanupSettingsStoryblocs;
        Boolean isUnusedCachedSelectProviderWindowOpen2 = (8388608 & mask2) != 0 ? viewState.isUnusedCachedSelectProviderWindowOpen : isUnusedCachedSelectProviderWindowOpen;
        Boolean isAllCachedSelectProviderWindowOpen2 = (16777216 & mask2) != 0 ? viewState.isAllCachedSelectProviderWindowOpen : isAllCachedSelectProviderWindowOpen;
        Boolean isCleanupProviderSettingsWindowOpen2 = (33554432 & mask2) != 0 ? viewState.isCleanupProviderSettingsWindowOpen : isCleanupProviderSettingsWindowOpen;
        DeleteProjectsState deleteProjectsListWindowState2 = (67108864 & mask2) != 0 ? viewState.deleteProjectsListWindowState : deleteProjectsListWindowState;
        DeleteProjectDialogState confirmDeleteProjectDialogState2 = (134217728 & mask2) != 0 ? viewState.confirmDeleteProjectDialogState : confirmDeleteProjectDialogState;
        boolean isCleanupFilesProgressDialogOpen2 = (268435456 & mask2) != 0 ? viewState.isCleanupFilesProgressDialogOpen : isCleanupFilesProgressDialogOpen;
        CleanupFileState completeCleanupFilesDialogState2 = (536870912 & mask2) != 0 ? viewState.completeCleanupFilesDialogState : completeCleanupFilesDialogState;
        boolean isCleanupUnusedCachedDialogOpen2 = (1073741824 & mask2) != 0 ? viewState.isCleanupUnusedCachedDialogOpen : isCleanupUnusedCachedDialogOpen;
        // As with aspectRatioTuning, this test is true exactly when mask2 is negative.
        boolean isCleanupAllCachedDialogOpen2 = (mask2 & Integer.MIN_VALUE) != 0 ? viewState.isCleanupAllCachedDialogOpen : isCleanupAllCachedDialogOpen;
        // mask3 uses only seven bits; values of 128 and above change nothing.
        boolean isResetAllSettingsDialogOpen2 = (mask3 & 1) != 0 ? viewState.isResetAllSettingsDialogOpen : isResetAllSettingsDialogOpen;
        boolean isSupportCodeDialogOpen2 = (mask3 & 2) != 0 ? viewState.isSupportCodeDialogOpen : isSupportCodeDialogOpen;
        String supportCode2 = (mask3 & 4) != 0 ? viewState.supportCode : supportCode;
        boolean isSupportCodeValid2 = (mask3 & 8) != 0 ? viewState.isSupportCodeValid : isSupportCodeValid;
        // The kept branch yields the source's List and the argument branch yields an ArrayList.
        // Both are then stored as a List.
        List selectedUnusedCachedProviderList2 = (mask3 & 16) != 0 ? viewState.selectedUnusedCachedProviderList : selectedUnusedCachedProviderList;
        List selectedAllCachedProviderList2 = (mask3 & 32) != 0 ? viewState.selectedAllCachedProviderList : selectedAllCachedProviderList;
        boolean closeApplication2 = (mask3 & 64) != 0 ? viewState.closeApplication : closeApplication;
        // viewState must be non-null even when no mask bit reads from it. Calling getClass() on
        // null throws NullPointerException here, before the checks below run.
        viewState.getClass();
        // Runs the same Intrinsics.checkNotNullParameter calls, with the same names, as the constructor does, but on the
        // merged values, so a kept field and a passed argument are treated alike.
        Intrinsics.checkNotNullParameter(windowMode2, "windowMode");
        // A null argument is harmless when its bit is set. Example: projectFrameRate passed as
        // null with mask1 bit 256 set takes the source's non-null value, and this check passes;
        // with bit 256 clear, the check throws naming projectFrameRate.
        Intrinsics.checkNotNullParameter(projectFrameRate2, "projectFrameRate");
        Intrinsics.checkNotNullParameter(projectFrameRateTuning2, "projectFrameRateTuning");
        Intrinsics.checkNotNullParameter(projectAspectRatio2, "projectAspectRatio");
        Intrinsics.checkNotNullParameter(projectAspectRatioTuning2, "projectAspectRatioTuning");
        Intrinsics.checkNotNullParameter(projectColorSpace2, "projectColorSpace");
        Intrinsics.checkNotNullParameter(projectColorSpaceTuning2, "projectColorSpaceTuning");
        Intrinsics.checkNotNullParameter(confirmChangeFrameRateDialogState2, "confirmChangeFrameRateDialogState");
        Intrinsics.checkNotNullParameter(changeFrameRateCompletedDialogState2, "changeFrameRateCompletedDialogState");
        Intrinsics.checkNotNullParameter(fitMode2, "fitMode");
        Intrinsics.checkNotNullParameter(frameRate2, "frameRate");
        Intrinsics.checkNotNullParameter(frameRateTuning2, "frameRateTuning");
        Intrinsics.checkNotNullParameter(aspectRatio2, "aspectRatio");
        Intrinsics.checkNotNullParameter(aspectRatioTuning2, "aspectRatioTuning");
        Intrinsics.checkNotNullParameter(colorSpace2, "colorSpace");
        Intrinsics.checkNotNullParameter(colorSpaceTuning2, "colorSpaceTuning");
        Intrinsics.checkNotNullParameter(frameIODownload2, "frameIODownload");
        Intrinsics.checkNotNullParameter(frameIODownloadTuning2, "frameIODownloadTuning");
        Intrinsics.checkNotNullParameter(clipStyle2, "clipStyle");
        Intrinsics.checkNotNullParameter(clipStyleTuning2, "clipStyleTuning");
        Intrinsics.checkNotNullParameter(keyboardShortcutsLayout2, "keyboardShortcutsLayout");
        Intrinsics.checkNotNullParameter(keyboardShortcutsLayoutTuning2, "keyboardShortcutsLayoutTuning");
        Intrinsics.checkNotNullParameter(previewSetting2, "previewSetting");
        Intrinsics.checkNotNullParameter(previewTuning2, "previewTuning");
        Intrinsics.checkNotNullParameter(snapshotImages2, "snapshotImages");
        Intrinsics.checkNotNullParameter(cleanupData2, "cleanupData");
        Intrinsics.checkNotNullParameter(deleteProjectsListWindowState2, "deleteProjectsListWindowState");
        Intrinsics.checkNotNullParameter(confirmDeleteProjectDialogState2, "confirmDeleteProjectDialogState");
        Intrinsics.checkNotNullParameter(completeCleanupFilesDialogState2, "completeCleanupFilesDialogState");
        Intrinsics.checkNotNullParameter(supportCode2, "supportCode");
        Intrinsics.checkNotNullParameter(selectedUnusedCachedProviderList2, "selectedUnusedCachedProviderList");
        Intrinsics.checkNotNullParameter(selectedAllCachedProviderList2, "selectedAllCachedProviderList");
        // The merged values go through the full constructor, which repeats the same checks. The
        // result is always a fresh instance, never viewState itself. With every used bit set
        // (mask1 = mask2 = -1 and mask3 = 127), the copy equals viewState field for field.
        return new ViewState(hasSelectedProject2, isAllTracksEmpty2, isWindowOpened2, isOpenLumaFusionFolderDialog2, heldWindow2, windowMode2, currentSettingsTab2, projectBackgroundColor2, projectFrameRate2, projectFrameRateTuning2, projectAspectRatio2, projectAspectRatioTuning2, projectColorSpace2, projectColorSpaceTuning2, isColorChoiceDialogOpened2, isPipetteOpen2, confirmChangeFrameRateDialogState2, changeFrameRateCompletedDialogState2, fitMode2, photoDuration2, titleDuration2, transitionDuration2, duckStartTime2, duckStartDuration2, duckEndTime2, duckEndDuration2, duckVolume2, duckThreshold2, frameRate2, frameRateTuning2, aspectRatio2, aspectRatioTuning2, colorSpace2, colorSpaceTuning2, adjustBasedOnFirstVideoClipAdded2, numberOfProjectBackupToKeep2, frameIODownload2, frameIODownloadTuning2, clipStyle2, clipStyleTuning2, showTouches2, reverseFrameStepGestures2, seekToSelectedClip2, keyboardShortcutsLayout2, keyboardShortcutsLayoutTuning2, previewSetting2, previewTuning2, allowRippleMainTrack2, unlinkTrackWhenLocked2, snapshotImages2, preferAlternateExport2, cleanupData2, autoCleanupSettingsPhotos2, autoCleanupSettingsFiles2, autoCleanupSettingsStoryblocs2, isUnusedCachedSelectProviderWindowOpen2, isAllCachedSelectProviderWindowOpen2, isCleanupProviderSettingsWindowOpen2, deleteProjectsListWindowState2, confirmDeleteProjectDialogState2, isCleanupFilesProgressDialogOpen2, completeCleanupFilesDialogState2, isCleanupUnusedCachedDialogOpen2, isCleanupAllCachedDialogOpen2, isResetAllSettingsDialogOpen2, isSupportCodeDialogOpen2, supportCode2, isSupportCodeValid2, selectedUnusedCachedProviderList2, selectedAllCachedProviderList2, closeApplication2);
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * Primitive booleans and ints use !=, floats use Float.compare, and object fields use
     * Intrinsics.areEqual, which handles null on either side. currentSettingsTab is the one
     * exception.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference skips all 71 comparisons.
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false. Since the
        // class is final, no subclass instance can reach the comparisons below.
        if (!(other instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) other;
        if (this.hasSelectedProject != viewState.hasSelectedProject) {
            return false;
        }
        if (this.isAllTracksEmpty != viewState.isAllTracksEmpty) {
            return false;
        }
        if (this.isWindowOpened != viewState.isWindowOpened) {
            return false;
        }
        if (this.isOpenLumaFusionFolderDialog != viewState.isOpenLumaFusionFolderDialog) {
            return false;
        }
        // heldWindow may be null here and is compared through Intrinsics.areEqual rather than by calling equals
        // on it.
        if (!Intrinsics.areEqual(this.heldWindow, viewState.heldWindow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windowMode, viewState.windowMode)) {
            return false;
        }
        // Reference comparison, not equals: this is the one object field checked with !=.
        if (this.currentSettingsTab != viewState.currentSettingsTab) {
            return false;
        }
        if (this.projectBackgroundColor != viewState.projectBackgroundColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectFrameRate, viewState.projectFrameRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectFrameRateTuning, viewState.projectFrameRateTuning)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectAspectRatio, viewState.projectAspectRatio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectAspectRatioTuning, viewState.projectAspectRatioTuning)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectColorSpace, viewState.projectColorSpace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectColorSpaceTuning, viewState.projectColorSpaceTuning)) {
            return false;
        }
        if (this.isColorChoiceDialogOpened != viewState.isColorChoiceDialogOpened) {
            return false;
        }
        if (this.isPipetteOpen != viewState.isPipetteOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmChangeFrameRateDialogState, viewState.confirmChangeFrameRateDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changeFrameRateCompletedDialogState, viewState.changeFrameRateCompletedDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fitMode, viewState.fitMode)) {
            return false;
        }
        // Float.compare is used rather than ==. Float.NaN against Float.NaN gives 0 and counts as
        // equal, whereas 0.0f against -0.0f gives non-zero and counts as different.
        if (Float.compare(this.photoDuration, viewState.photoDuration) != 0) {
            return false;
        }
        if (Float.compare(this.titleDuration, viewState.titleDuration) != 0) {
            return false;
        }
        if (Float.compare(this.transitionDuration, viewState.transitionDuration) != 0) {
            return false;
        }
        if (Float.compare(this.duckStartTime, viewState.duckStartTime) != 0) {
            return false;
        }
        if (Float.compare(this.duckStartDuration, viewState.duckStartDuration) != 0) {
            return false;
        }
        if (Float.compare(this.duckEndTime, viewState.duckEndTime) != 0) {
            return false;
        }
        if (Float.compare(this.duckEndDuration, viewState.duckEndDuration) != 0) {
            return false;
        }
        if (Float.compare(this.duckVolume, viewState.duckVolume) != 0) {
            return false;
        }
        if (Float.compare(this.duckThreshold, viewState.duckThreshold) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameRate, viewState.frameRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameRateTuning, viewState.frameRateTuning)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aspectRatio, viewState.aspectRatio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aspectRatioTuning, viewState.aspectRatioTuning)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorSpace, viewState.colorSpace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorSpaceTuning, viewState.colorSpaceTuning)) {
            return false;
        }
        if (this.adjustBasedOnFirstVideoClipAdded != viewState.adjustBasedOnFirstVideoClipAdded) {
            return false;
        }
        if (this.numberOfProjectBackupToKeep != viewState.numberOfProjectBackupToKeep) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameIODownload, viewState.frameIODownload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameIODownloadTuning, viewState.frameIODownloadTuning)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clipStyle, viewState.clipStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clipStyleTuning, viewState.clipStyleTuning)) {
            return false;
        }
        if (this.showTouches != viewState.showTouches) {
            return false;
        }
        if (this.reverseFrameStepGestures != viewState.reverseFrameStepGestures) {
            return false;
        }
        if (this.seekToSelectedClip != viewState.seekToSelectedClip) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyboardShortcutsLayout, viewState.keyboardShortcutsLayout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyboardShortcutsLayoutTuning, viewState.keyboardShortcutsLayoutTuning)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewSetting, viewState.previewSetting)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewTuning, viewState.previewTuning)) {
            return false;
        }
        if (this.allowRippleMainTrack != viewState.allowRippleMainTrack) {
            return false;
        }
        if (this.unlinkTrackWhenLocked != viewState.unlinkTrackWhenLocked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshotImages, viewState.snapshotImages)) {
            return false;
        }
        if (this.preferAlternateExport != viewState.preferAlternateExport) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cleanupData, viewState.cleanupData)) {
            return false;
        }
        if (this.autoCleanupSettingsPhotos != viewState.autoCleanupSettingsPhotos) {
            return false;
        }
        if (this.autoCleanupSettingsFiles != viewState.autoCleanupSettingsFiles) {
            return false;
        }
        if (this.autoCleanupSettingsStoryblocs != viewState.autoCleanupSettingsStoryblocs) {
            return false;
        }
        // Boxed flags go through Intrinsics.areEqual, so null matches only null and never matches
        // Boolean.FALSE.
        if (!Intrinsics.areEqual(this.isUnusedCachedSelectProviderWindowOpen, viewState.isUnusedCachedSelectProviderWindowOpen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAllCachedSelectProviderWindowOpen, viewState.isAllCachedSelectProviderWindowOpen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCleanupProviderSettingsWindowOpen, viewState.isCleanupProviderSettingsWindowOpen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteProjectsListWindowState, viewState.deleteProjectsListWindowState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmDeleteProjectDialogState, viewState.confirmDeleteProjectDialogState)) {
            return false;
        }
        if (this.isCleanupFilesProgressDialogOpen != viewState.isCleanupFilesProgressDialogOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completeCleanupFilesDialogState, viewState.completeCleanupFilesDialogState)) {
            return false;
        }
        if (this.isCleanupUnusedCachedDialogOpen != viewState.isCleanupUnusedCachedDialogOpen) {
            return false;
        }
        if (this.isCleanupAllCachedDialogOpen != viewState.isCleanupAllCachedDialogOpen) {
            return false;
        }
        if (this.isResetAllSettingsDialogOpen != viewState.isResetAllSettingsDialogOpen) {
            return false;
        }
        if (this.isSupportCodeDialogOpen != viewState.isSupportCodeDialogOpen) {
            return false;
        }
        // Compares string content through equals, so two codes with the same characters match even
        // when they are distinct objects.
        if (!Intrinsics.areEqual(this.supportCode, viewState.supportCode)) {
            return false;
        }
        if (this.isSupportCodeValid != viewState.isSupportCodeValid) {
            return false;
        }
        // Lists compare by List.equals: same size and equal elements in the same order, whatever
        // the list class. An order change alone therefore makes two states unequal.
        if (!Intrinsics.areEqual(this.selectedUnusedCachedProviderList, viewState.selectedUnusedCachedProviderList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedAllCachedProviderList, viewState.selectedAllCachedProviderList)) {
            return false;
        }
        // The last comparison is returned directly instead of going through another if.
        return this.closeApplication == viewState.closeApplication;
    }

    /**
     * Folds each field into a running int with base 31, in the same order and over the same 71
     * fields as equals. A field hashed here but not compared in equals would let equal states hash
     * differently. int overflow wraps silently. Worked start: with hasSelectedProject true and the
     * next three flags false, result is 31, then 961, 29791, and 923521 after the fourth flag.
     */
    @Override
    public final int hashCode() {
        int result = (this.hasSelectedProject ? 1 : 0) * 31;
        result = (result + (this.isAllTracksEmpty ? 1 : 0)) * 31;
        result = (result + (this.isWindowOpened ? 1 : 0)) * 31;
        result = (result + (this.isOpenLumaFusionFolderDialog ? 1 : 0)) * 31;
        HelpAndSettingsWindow helpAndSettingsWindow = this.heldWindow;
        // A null heldWindow contributes 0 and does not throw. windowMode on the next line has no
        // such guard and relies on the constructor's check.
        result = (result + (helpAndSettingsWindow == null ? 0 : helpAndSettingsWindow.hashCode())) * 31;
        result = (this.windowMode.hashCode() + result) * 31;
        HelpAndSettingsTab helpAndSettingsTab = this.currentSettingsTab;
        result = (result + (helpAndSettingsTab == null ? 0 : helpAndSettingsTab.hashCode())) * 31;
        result = g6_2.a(this.projectBackgroundColor, result, 31);
        result = (this.projectFrameRate.hashCode() + result) * 31;
        result = (this.projectFrameRateTuning.hashCode() + result) * 31;
        result = (this.projectAspectRatio.hashCode() + result) * 31;
        result = (this.projectAspectRatioTuning.hashCode() + result) * 31;
        result = (this.projectColorSpace.hashCode() + result) * 31;
        result = (this.projectColorSpaceTuning.hashCode() + result) * 31;
        result = (result + (this.isColorChoiceDialogOpened ? 1 : 0)) * 31;
        result = (result + (this.isPipetteOpen ? 1 : 0)) * 31;
        result = (this.confirmChangeFrameRateDialogState.hashCode() + result) * 31;
        result = (this.changeFrameRateCompletedDialogState.hashCode() + result) * 31;
        result = (this.fitMode.hashCode() + result) * 31;
        // Each float goes to FloatHashUtil.hashFloat together with the running result and 31, and
        // the return value becomes the new result. The same three-argument shape is used for the
        // int, String and List fields further down.
        result = FloatHashUtil.hashFloat(this.photoDuration, result, 31);
        result = FloatHashUtil.hashFloat(this.titleDuration, result, 31);
        result = FloatHashUtil.hashFloat(this.transitionDuration, result, 31);
        result = FloatHashUtil.hashFloat(this.duckStartTime, result, 31);
        result = FloatHashUtil.hashFloat(this.duckStartDuration, result, 31);
        result = FloatHashUtil.hashFloat(this.duckEndTime, result, 31);
        result = FloatHashUtil.hashFloat(this.duckEndDuration, result, 31);
        result = FloatHashUtil.hashFloat(this.duckVolume, result, 31);
        result = FloatHashUtil.hashFloat(this.duckThreshold, result, 31);
        result = (this.frameRate.hashCode() + result) * 31;
        result = (this.frameRateTuning.hashCode() + result) * 31;
        result = (this.aspectRatio.hashCode() + result) * 31;
        result = (this.aspectRatioTuning.hashCode() + result) * 31;
        result = (this.colorSpace.hashCode() + result) * 31;
        result = (this.colorSpaceTuning.hashCode() + result) * 31;
        result = (result + (this.adjustBasedOnFirstVideoClipAdded ? 1 : 0)) * 31;
        result = g6_2.a(this.numberOfProjectBackupToKeep, result, 31);
        result = (this.frameIODownload.hashCode() + result) * 31;
        result = (this.frameIODownloadTuning.hashCode() + result) * 31;
        result = (this.clipStyle.hashCode() + result) * 31;
        result = (this.clipStyleTuning.hashCode() + result) * 31;
        result = (result + (this.showTouches ? 1 : 0)) * 31;
        result = (result + (this.reverseFrameStepGestures ? 1 : 0)) * 31;
        result = (result + (this.seekToSelectedClip ? 1 : 0)) * 31;
        result = (this.keyboardShortcutsLayout.hashCode() + result) * 31;
        result = (this.keyboardShortcutsLayoutTuning.hashCode() + result) * 31;
        result = (this.previewSetting.hashCode() + result) * 31;
        result = (this.previewTuning.hashCode() + result) * 31;
        result = (result + (this.allowRippleMainTrack ? 1 : 0)) * 31;
        result = (result + (this.unlinkTrackWhenLocked ? 1 : 0)) * 31;
        result = (this.snapshotImages.hashCode() + result) * 31;
        result = (result + (this.preferAlternateExport ? 1 : 0)) * 31;
        result = (this.cleanupData.hashCode() + result) * 31;
        result = (result + (this.autoCleanupSettingsPhotos ? 1 : 0)) * 31;
        result = (result + (this.autoCleanupSettingsFiles ? 1 : 0)) * 31;
        result = (result + (this.autoCleanupSettingsStoryblocs ? 1 : 0)) * 31;
        Boolean bool = this.isUnusedCachedSelectProviderWindowOpen;
        // Boolean.hashCode() gives 1231 for TRUE and 1237 for FALSE, and null adds 0, so each of
        // the three states of a window flag feeds a different value.
        result = (result + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.isAllCachedSelectProviderWindowOpen;
        result = (result + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.isCleanupProviderSettingsWindowOpen;
        result = (result + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        result = (this.deleteProjectsListWindowState.hashCode() + result) * 31;
        result = (this.confirmDeleteProjectDialogState.hashCode() + result) * 31;
        result = (result + (this.isCleanupFilesProgressDialogOpen ? 1 : 0)) * 31;
        result = (this.completeCleanupFilesDialogState.hashCode() + result) * 31;
        result = (result + (this.isCleanupUnusedCachedDialogOpen ? 1 : 0)) * 31;
        result = (result + (this.isCleanupAllCachedDialogOpen ? 1 : 0)) * 31;
        result = (result + (this.isResetAllSettingsDialogOpen ? 1 : 0)) * 31;
        result = (result + (this.isSupportCodeDialogOpen ? 1 : 0)) * 31;
        result = CommonUtils.hashScaled(this.supportCode, result, 31);
        result = (result + (this.isSupportCodeValid ? 1 : 0)) * 31;
        result = FilterUtils.combineHash(this.selectedUnusedCachedProviderList, result, 31);
        result = FilterUtils.combineHash(this.selectedAllCachedProviderList, result, 31);
        // There is no multiply after the last field, so two states that differ only in
        // closeApplication hash exactly 1 apart.
        return result + (this.closeApplication ? 1 : 0);
    }

    /**
     * Renders every field as name=value, in declaration order, between ViewState( and the closing
     * text, separated by a comma and a space; nullable fields print as null. A default-constructed
     * state starts ViewState(hasSelectedProject=false, isAllTracksEmpty=true,
     * isWindowOpened=false.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewState(hasSelectedProject=");
        sb.append(this.hasSelectedProject);
        sb.append(", isAllTracksEmpty=");
        sb.append(this.isAllTracksEmpty);
        sb.append(", isWindowOpened=");
        sb.append(this.isWindowOpened);
        sb.append(", isOpenLumaFusionFolderDialog=");
        sb.append(this.isOpenLumaFusionFolderDialog);
        sb.append(", heldWindow=");
        // StringBuilder.append(Object) writes null for a null heldWindow, so toString does not
        // throw on the nullable fields.
        sb.append(this.heldWindow);
        sb.append(", windowMode=");
        sb.append(this.windowMode);
        sb.append(", currentSettingsTab=");
        sb.append(this.currentSettingsTab);
        sb.append(", projectBackgroundColor=");
        sb.append(this.projectBackgroundColor);
        sb.append(", projectFrameRate=");
        sb.append(this.projectFrameRate);
        sb.append(", projectFrameRateTuning=");
        sb.append(this.projectFrameRateTuning);
        sb.append(", projectAspectRatio=");
        sb.append(this.projectAspectRatio);
        sb.append(", projectAspectRatioTuning=");
        sb.append(this.projectAspectRatioTuning);
        sb.append(", projectColorSpace=");
        sb.append(this.projectColorSpace);
        sb.append(", projectColorSpaceTuning=");
        sb.append(this.projectColorSpaceTuning);
        sb.append(", isColorChoiceDialogOpened=");
        sb.append(this.isColorChoiceDialogOpened);
        sb.append(", isPipetteOpen=");
        sb.append(this.isPipetteOpen);
        sb.append(", confirmChangeFrameRateDialogState=");
        sb.append(this.confirmChangeFrameRateDialogState);
        sb.append(", changeFrameRateCompletedDialogState=");
        sb.append(this.changeFrameRateCompletedDialogState);
        sb.append(", fitMode=");
        sb.append(this.fitMode);
        sb.append(", photoDuration=");
        // append(float) uses Float.toString, so the default 0f shows as 0.0 and NaN shows as NaN.
        sb.append(this.photoDuration);
        sb.append(", titleDuration=");
        sb.append(this.titleDuration);
        sb.append(", transitionDuration=");
        sb.append(this.transitionDuration);
        sb.append(", duckStartTime=");
        sb.append(this.duckStartTime);
        sb.append(", duckStartDuration=");
        sb.append(this.duckStartDuration);
        sb.append(", duckEndTime=");
        sb.append(this.duckEndTime);
        sb.append(", duckEndDuration=");
        sb.append(this.duckEndDuration);
        sb.append(", duckVolume=");
        sb.append(this.duckVolume);
        sb.append(", duckThreshold=");
        sb.append(this.duckThreshold);
        sb.append(", frameRate=");
        sb.append(this.frameRate);
        sb.append(", frameRateTuning=");
        sb.append(this.frameRateTuning);
        sb.append(", aspectRatio=");
        sb.append(this.aspectRatio);
        sb.append(", aspectRatioTuning=");
        sb.append(this.aspectRatioTuning);
        sb.append(", colorSpace=");
        sb.append(this.colorSpace);
        sb.append(", colorSpaceTuning=");
        sb.append(this.colorSpaceTuning);
        sb.append(", adjustBasedOnFirstVideoClipAdded=");
        sb.append(this.adjustBasedOnFirstVideoClipAdded);
        sb.append(", numberOfProjectBackupToKeep=");
        sb.append(this.numberOfProjectBackupToKeep);
        sb.append(", frameIODownload=");
        sb.append(this.frameIODownload);
        sb.append(", frameIODownloadTuning=");
        sb.append(this.frameIODownloadTuning);
        sb.append(", clipStyle=");
        sb.append(this.clipStyle);
        sb.append(", clipStyleTuning=");
        sb.append(this.clipStyleTuning);
        sb.append(", showTouches=");
        sb.append(this.showTouches);
        sb.append(", reverseFrameStepGestures=");
        sb.append(this.reverseFrameStepGestures);
        sb.append(", seekToSelectedClip=");
        sb.append(this.seekToSelectedClip);
        sb.append(", keyboardShortcutsLayout=");
        sb.append(this.keyboardShortcutsLayout);
        sb.append(", keyboardShortcutsLayoutTuning=");
        sb.append(this.keyboardShortcutsLayoutTuning);
        sb.append(", previewSetting=");
        sb.append(this.previewSetting);
        sb.append(", previewTuning=");
        sb.append(this.previewTuning);
        sb.append(", allowRippleMainTrack=");
        sb.append(this.allowRippleMainTrack);
        sb.append(", unlinkTrackWhenLocked=");
        sb.append(this.unlinkTrackWhenLocked);
        sb.append(", snapshotImages=");
        sb.append(this.snapshotImages);
        sb.append(", preferAlternateExport=");
        sb.append(this.preferAlternateExport);
        sb.append(", cleanupData=");
        sb.append(this.cleanupData);
        sb.append(", autoCleanupSettingsPhotos=");
        sb.append(this.autoCleanupSettingsPhotos);
        sb.append(", autoCleanupSettingsFiles=");
        sb.append(this.autoCleanupSettingsFiles);
        sb.append(", autoCleanupSettingsStoryblocs=");
        sb.append(this.autoCleanupSettingsStoryblocs);
        sb.append(", isUnusedCachedSelectProviderWindowOpen=");
        sb.append(this.isUnusedCachedSelectProviderWindowOpen);
        sb.append(", isAllCachedSelectProviderWindowOpen=");
        sb.append(this.isAllCachedSelectProviderWindowOpen);
        sb.append(", isCleanupProviderSettingsWindowOpen=");
        sb.append(this.isCleanupProviderSettingsWindowOpen);
        sb.append(", deleteProjectsListWindowState=");
        sb.append(this.deleteProjectsListWindowState);
        sb.append(", confirmDeleteProjectDialogState=");
        sb.append(this.confirmDeleteProjectDialogState);
        sb.append(", isCleanupFilesProgressDialogOpen=");
        sb.append(this.isCleanupFilesProgressDialogOpen);
        sb.append(", completeCleanupFilesDialogState=");
        sb.append(this.completeCleanupFilesDialogState);
        sb.append(", isCleanupUnusedCachedDialogOpen=");
        sb.append(this.isCleanupUnusedCachedDialogOpen);
        sb.append(", isCleanupAllCachedDialogOpen=");
        sb.append(this.isCleanupAllCachedDialogOpen);
        sb.append(", isResetAllSettingsDialogOpen=");
        sb.append(this.isResetAllSettingsDialogOpen);
        sb.append(", isSupportCodeDialogOpen=");
        sb.append(this.isSupportCodeDialogOpen);
        sb.append(", supportCode=");
        sb.append(this.supportCode);
        sb.append(", isSupportCodeValid=");
        sb.append(this.isSupportCodeValid);
        sb.append(", selectedUnusedCachedProviderList=");
        sb.append(this.selectedUnusedCachedProviderList);
        sb.append(", selectedAllCachedProviderList=");
        sb.append(this.selectedAllCachedProviderList);
        sb.append(", closeApplication=");
        // The closeApplication label is already appended. The builder, its value and the closing
        // text go to g6_2.l, and that call's return is the string handed back.
        return g6_2.l(sb, this.closeApplication, ")");
    }
}
