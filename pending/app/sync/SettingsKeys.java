package app.sync;

import app.datastore.PreferenceStore;
import eo.c0_2;
import x0.e_2;

/**
 * Typed keys for the persisted settings, plus the preference store they are read from and written
 * to.
 */
public final class SettingsKeys {

    /**
     * The key names in the static block are the stored identifiers; renaming one orphans values
     * already saved under the old name.
     */
    public static final e_2 clipDefaultsFitModeKey;

    public static final e_2 clipDefaultsPhotoKey;

    public static final e_2 clipDefaultsTitleKey;

    public static final e_2 clipDefaultsTransitionKey;

    public static final e_2 frameRateKey;

    public static final e_2 frameAspectKey;

    public static final e_2 colorSpaceKey;

    public static final e_2 adjustBasedFirstVideoClipAddedKey;

    public static final e_2 numberOfProjectBackupKey;

    public static final e_2 frameIoDownloadKey;

    public static final e_2 clipStyleKey;

    public static final e_2 showTouchesKey;

    public static final e_2 reverseFrameStepGesturesKey;

    public static final e_2 seekToSelectedClipKey;

    public static final e_2 keyboardShortcutsLayoutKey;

    public static final e_2 previewKey;

    public static final e_2 rippleMainTrackKey;

    public static final e_2 unlinkTrackWhenLockedKey;

    public static final e_2 snapshotImagesKey;

    public static final e_2 preferAlternateExportKey;

    public static final e_2 cleanupAutoPhotoKey;

    public static final e_2 cleanupAutoFilesKey;

    public static final e_2 cleanupAutoFrameIoKey;

    public static final e_2 cleanupAutoStoryblocksKey;

    public static final e_2 cleanupAutoGnarboxKey;

    public static final e_2 cleanupAutoWdKey;

    public static final e_2 shouldShowDuplicateClipWarningKey;

    public static final e_2 shouldShowPasteAssetWarningKey;

    public static final e_2 shouldShowTutorialKey;

    public static final e_2 portraitSceneTypeKey;

    public static final e_2 landscapeSceneTypeKey;

    /**
     * The store that every key in this class is used against.
     */
    public final PreferenceStore preferences;

    public SettingsKeys(PreferenceStore preferenceStore) {
        this.preferences = preferenceStore;
    }

    static {
        // A0 keys hold int values, such as fit mode, frame rate and aspect; the Put lambdas write
        // boxed ints under them.
        clipDefaultsFitModeKey = c0_2.A0("SETTINGS_CLIP_DEFAULTS_FIT_MODE");
        // S keys hold the clip default photo, title and transition values, a different type from
        // the int keys.
        clipDefaultsPhotoKey = c0_2.S("SETTINGS_CLIP_DEFAULTS_PHOTO");
        clipDefaultsTitleKey = c0_2.S("SETTINGS_CLIP_DEFAULTS_TITLE");
        clipDefaultsTransitionKey = c0_2.S("SETTINGS_CLIP_DEFAULTS_TRANSITION");
        frameRateKey = c0_2.A0("PREFERENCES_FRAME_RATE");
        frameAspectKey = c0_2.A0("PREFERENCES_FRAME_ASPECT");
        colorSpaceKey = c0_2.A0("PREFERENCES_COLOR_SPACE");
        // C keys hold the on or off flags, such as show touches and each auto cleanup source.
        adjustBasedFirstVideoClipAddedKey = c0_2.C("PREFERENCES_ADJUST_BASED_FIRST_VIDEO_CLIP_ADDED");
        numberOfProjectBackupKey = c0_2.A0("PREFERENCES_NUMBER_OF_PROJECT_BACKUP");
        frameIoDownloadKey = c0_2.A0("PREFERENCES_FRAME_IO_DOWNLOAD");
        clipStyleKey = c0_2.A0("PREFERENCES_CLIP_STYLE");
        showTouchesKey = c0_2.C("PREFERENCES_SHOW_TOUCHES");
        reverseFrameStepGesturesKey = c0_2.C("PREFERENCES_REVERSE_FRAME_STEP_GESTURES");
        seekToSelectedClipKey = c0_2.C("PREFERENCES_SEEK_TO_SELECTED_CLIP");
        keyboardShortcutsLayoutKey = c0_2.A0("PREFERENCES_KEYBOARD_SHORTCUTS_LAYOUT");
        previewKey = c0_2.A0("PREFERENCES_PREVIEW");
        rippleMainTrackKey = c0_2.C("PREFERENCES_RIPPLE_MAIN_TRACK");
        unlinkTrackWhenLockedKey = c0_2.C("PREFERENCES_UNLINK_TRACK_WHEN_LOCKED");
        snapshotImagesKey = c0_2.A0("PREFERENCES_SNAPSHOT_IMAGES");
        preferAlternateExportKey = c0_2.C("PREFERENCES_PREFER_ALTERNATE_EXPORT");
        cleanupAutoPhotoKey = c0_2.C("PREFERENCES_CLEANUP_AUTO_PHOTO");
        cleanupAutoFilesKey = c0_2.C("PREFERENCES_CLEANUP_AUTO_FILES");
        cleanupAutoFrameIoKey = c0_2.C("PREFERENCES_CLEANUP_AUTO_FRAME_IO");
        cleanupAutoStoryblocksKey = c0_2.C("PREFERENCES_CLEANUP_AUTO_STORYBLOCKS");
        cleanupAutoGnarboxKey = c0_2.C("PREFERENCES_CLEANUP_AUTO_GNARBOX");
        cleanupAutoWdKey = c0_2.C("PREFERENCES_CLEANUP_AUTO_WD");
        shouldShowDuplicateClipWarningKey = c0_2.C("PREFERENCES_SHOULD_SHOW_DUPLICATE_CLIP_WARNING");
        shouldShowPasteAssetWarningKey = c0_2.C("PREFERENCES_SHOULD_SHOW_PASTE_ASSET_WARNING");
        shouldShowTutorialKey = c0_2.C("PREFERENCES_SHOULD_SHOW_TUTORIAL");
        portraitSceneTypeKey = c0_2.A0("PREFERENCES_PORTRAIT_SCENE_TYPE");
        landscapeSceneTypeKey = c0_2.A0("PREFERENCES_LANDSCAPE_SCENE_TYPE");
    }
}
