/*
 * Builds a table indexed by ClipType ordinal that gives 1 for Image, 2 for Title and 0 for any
 * other type.
 */
package app.export.video;

import luma.media.ClipType;

/**
 * Maps [TrackType] ordinals to switch case indices.
 */
public abstract class SpriteKindMap {
    public static final int[] TRACK_TYPE_SWITCH_MAP;

    static {
        int[] map = new int[ClipType.values().length];
        // If a constant is absent at runtime, the NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            map[ClipType.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClipType.Title.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        TRACK_TYPE_SWITCH_MAP = map;
    }
}
