/*
 * Maps the ordinal of each ExportSettings.MediaSettings.Includes constant to a case number:
 * VideoAndAudio to 1, VideoOnly to 2, AudioOnly to 3, and any other constant to 0.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;

public abstract class IncludesSwitchMap {
    public static final int[] INCLUDES_SWITCH_MAP;

    static {
        int[] ordinals = new int[ExportSettings.MediaSettings.Includes.values().length];
        try {
            ordinals[ExportSettings.MediaSettings.Includes.VideoAndAudio.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ExportSettings.MediaSettings.Includes.VideoOnly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ExportSettings.MediaSettings.Includes.AudioOnly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        INCLUDES_SWITCH_MAP = ordinals;
    }

    public IncludesSwitchMap() {
        super();
    }
}
