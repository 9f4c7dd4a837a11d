/*
 * Lookup tables from enum ordinal to switch case number. PlayerState Ready maps to 1 and Buffering
 * to 2, PlaybackSpeed Normal maps to 1 and Speed2X to 2, and every other constant stays 0.
 */
package app.player;

import luma.media.PlaybackSpeed;
import app.playback4.PlayerState;

public abstract class EnumSwitchMaps {
    public static final int[] WhenMappings_0;
    public static final int[] WhenMappings_1;

    static {
        int[] statusMap = new int[PlayerState.values().length];
        // A constant missing from the enum at runtime throws NoSuchFieldError, which is swallowed
        // so its slot stays 0.
        try {
            statusMap[PlayerState.Ready.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PlayerState.Buffering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WhenMappings_0 = statusMap;
        int[] speedMap = new int[PlaybackSpeed.values().length];
        try {
            speedMap[PlaybackSpeed.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            speedMap[PlaybackSpeed.Speed2X.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WhenMappings_1 = speedMap;
    }
}
