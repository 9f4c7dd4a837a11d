/*
 * Defines the DataStore preference keys for editor settings, defaults for new clips and automatic
 * cleanup, and wraps the DataStore of Preferences they are read from and written to. The keys are
 * static and built once when the class loads, while an instance only holds the store given to its
 * constructor. Other classes pair a key from here with such a store; for example, the Put lambdas
 * in this package write boxed Integers under frameRateKey, frameAspectKey, colorSpaceKey,
 * frameIoDownloadKey and clipDefaultsFitModeKey. Changing the name string of a key leaves values
 * saved under the old name unread.
 */
package app.sync;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.Preferences;

public final class SettingsKeys {

    /**
     * Declared as a raw Preferences.Key, but the static block makes this an int key; the three
     * clip-default keys after it are float keys.
     */
    public static final Preferences.Key clipDefaultsFitModeKey;

    public static final Preferences.Key clipDefaultsPhotoKey;

    public static final Preferences.Key clipDefaultsTitleKey;

    public static final Preferences.Key clipDefaultsTransitionKey;

    /**
     * frameRateKey, frameAspectKey and colorSpaceKey are int keys, which matches the Integer
     * values the Put lambdas store under them.
     */
    public static final Preferences.Key frameRateKey;

    public static final Preferences.Key frameAspectKey;

    public static final Preferences.Key colorSpaceKey;

    /**
     * A boolean key; numberOfProjectBackupKey that follows holds an int.
     */
    public static final Preferences.Key adjustBasedFirstVideoClipAddedKey;

    public static final Preferences.Key numberOfProjectBackupKey;

    public static final Preferences.Key frameIoDownloadKey;

    public static final Preferences.Key clipStyleKey;

    public static final Preferences.Key showTouchesKey;

    public static final Preferences.Key reverseFrameStepGesturesKey;

    public static final Preferences.Key seekToSelectedClipKey;

    public static final Preferences.Key keyboardShortcutsLayoutKey;

    public static final Preferences.Key previewKey;

    public static final Preferences.Key rippleMainTrackKey;

    public static final Preferences.Key unlinkTrackWhenLockedKey;

    public static final Preferences.Key snapshotImagesKey;

    public static final Preferences.Key preferAlternateExportKey;

    /**
     * The six cleanupAuto keys are boolean flags, each stored under its own name.
     */
    public static final Preferences.Key cleanupAutoPhotoKey;

    public static final Preferences.Key cleanupAutoFilesKey;

    public static final Preferences.Key cleanupAutoFrameIoKey;

    public static final Preferences.Key cleanupAutoStoryblocksKey;

    public static final Preferences.Key cleanupAutoGnarboxKey;

    public static final Preferences.Key cleanupAutoWdKey;

    public static final Preferences.Key shouldShowDuplicateClipWarningKey;

    public static final Preferences.Key shouldShowPasteAssetWarningKey;

    public static final Preferences.Key shouldShowTutorialKey;

    public static final Preferences.Key portraitSceneTypeKey;

    public static final Preferences.Key landscapeSceneTypeKey;

    /** The cleanup task flags (app.media3.CleanupRepository); each reads false until stored. */
    public static final Preferences.Key<Boolean> CLEANUP_TASK_A = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_TASK_A");

    /**
     * Tasks A to F each use a distinct name string, so every flag is stored on its own.
     */
    public static final Preferences.Key<Boolean> CLEANUP_TASK_B = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_TASK_B");

    public static final Preferences.Key<Boolean> CLEANUP_TASK_C = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_TASK_C");

    public static final Preferences.Key<Boolean> CLEANUP_TASK_D = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_TASK_D");

    public static final Preferences.Key<Boolean> CLEANUP_TASK_E = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_TASK_E");

    public static final Preferences.Key<Boolean> CLEANUP_TASK_F = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_TASK_F");

    /** Task G is the unlink-a-locked-track setting (first-commit HeadersStateChangedContinuation passes it as changeTrackState's unlink flag). */
    public static final Preferences.Key<Boolean> CLEANUP_TASK_G = PreferencesKeys.booleanKey("PREFERENCES_UNLINK_TRACK_WHEN_LOCKED");

    /**
     * The store all these keys are used with, kept exactly as passed in.
     */
    public final DataStore<Preferences> preferences;

    /**
     * The raw DataStore argument is assigned to the typed field without a check of its element
     * type.
     */
    public SettingsKeys(DataStore preferenceStore) {
        this.preferences = preferenceStore;
    }

    static {
        // Runs once at class load; the clip-defaults keys use a SETTINGS_ prefix while the rest
        // use PREFERENCES_.
        clipDefaultsFitModeKey = PreferencesKeys.intKey("SETTINGS_CLIP_DEFAULTS_FIT_MODE");
        // Float keys: reading them yields Float values, unlike the int key just above.
        clipDefaultsPhotoKey = PreferencesKeys.floatKey("SETTINGS_CLIP_DEFAULTS_PHOTO");
        clipDefaultsTitleKey = PreferencesKeys.floatKey("SETTINGS_CLIP_DEFAULTS_TITLE");
        clipDefaultsTransitionKey = PreferencesKeys.floatKey("SETTINGS_CLIP_DEFAULTS_TRANSITION");
        frameRateKey = PreferencesKeys.intKey("PREFERENCES_FRAME_RATE");
        frameAspectKey = PreferencesKeys.intKey("PREFERENCES_FRAME_ASPECT");
        colorSpaceKey = PreferencesKeys.intKey("PREFERENCES_COLOR_SPACE");
        adjustBasedFirstVideoClipAddedKey = PreferencesKeys.booleanKey("PREFERENCES_ADJUST_BASED_FIRST_VIDEO_CLIP_ADDED");
        numberOfProjectBackupKey = PreferencesKeys.intKey("PREFERENCES_NUMBER_OF_PROJECT_BACKUP");
        frameIoDownloadKey = PreferencesKeys.intKey("PREFERENCES_FRAME_IO_DOWNLOAD");
        clipStyleKey = PreferencesKeys.intKey("PREFERENCES_CLIP_STYLE");
        showTouchesKey = PreferencesKeys.booleanKey("PREFERENCES_SHOW_TOUCHES");
        reverseFrameStepGesturesKey = PreferencesKeys.booleanKey("PREFERENCES_REVERSE_FRAME_STEP_GESTURES");
        seekToSelectedClipKey = PreferencesKeys.booleanKey("PREFERENCES_SEEK_TO_SELECTED_CLIP");
        keyboardShortcutsLayoutKey = PreferencesKeys.intKey("PREFERENCES_KEYBOARD_SHORTCUTS_LAYOUT");
        previewKey = PreferencesKeys.intKey("PREFERENCES_PREVIEW");
        rippleMainTrackKey = PreferencesKeys.booleanKey("PREFERENCES_RIPPLE_MAIN_TRACK");
        // This name string is the same as CLEANUP_TASK_G's, so both keys read and write one stored
        // entry; changing either string would split them.
        unlinkTrackWhenLockedKey = PreferencesKeys.booleanKey("PREFERENCES_UNLINK_TRACK_WHEN_LOCKED");
        snapshotImagesKey = PreferencesKeys.intKey("PREFERENCES_SNAPSHOT_IMAGES");
        preferAlternateExportKey = PreferencesKeys.booleanKey("PREFERENCES_PREFER_ALTERNATE_EXPORT");
        cleanupAutoPhotoKey = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_AUTO_PHOTO");
        cleanupAutoFilesKey = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_AUTO_FILES");
        cleanupAutoFrameIoKey = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_AUTO_FRAME_IO");
        cleanupAutoStoryblocksKey = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_AUTO_STORYBLOCKS");
        cleanupAutoGnarboxKey = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_AUTO_GNARBOX");
        cleanupAutoWdKey = PreferencesKeys.booleanKey("PREFERENCES_CLEANUP_AUTO_WD");
        shouldShowDuplicateClipWarningKey = PreferencesKeys.booleanKey("PREFERENCES_SHOULD_SHOW_DUPLICATE_CLIP_WARNING");
        shouldShowPasteAssetWarningKey = PreferencesKeys.booleanKey("PREFERENCES_SHOULD_SHOW_PASTE_ASSET_WARNING");
        shouldShowTutorialKey = PreferencesKeys.booleanKey("PREFERENCES_SHOULD_SHOW_TUTORIAL");
        portraitSceneTypeKey = PreferencesKeys.intKey("PREFERENCES_PORTRAIT_SCENE_TYPE");
        landscapeSceneTypeKey = PreferencesKeys.intKey("PREFERENCES_LANDSCAPE_SCENE_TYPE");
    }

    /** The preference store under the name the Kotlin callers read (helpSettingsStore.dataStore.data). */
    public DataStore<Preferences> getDataStore() {
        // Returns the very instance held in the preferences field.
        return preferences;
    }
}
