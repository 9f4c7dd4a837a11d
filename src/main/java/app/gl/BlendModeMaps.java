/*
 * Builds two lookup arrays once, when the class loads, that turn enum ordinals into small case
 * numbers for RotateMode2 and BlendMode. Each array is as long as its enum's values(), so every
 * ordinal is a valid index. A constant that gets no assignment keeps the default 0.
 */
package app.gl;

import render.transform.BlendMode;
import render.transform.RotateMode2;

// Switch tables that map enum ordinals to case numbers.
public abstract class BlendModeMaps {
    /**
     * Maps a RotateMode2 ordinal to its case: ANGLE_90 gives 1, ANGLE_270 gives 2, and any other
     * angle reads 0.
     */
    public static final int[] rotationAngleMap;
    /**
     * Maps a BlendMode ordinal to its case: Normal through Luminosity give 1 through 17 in the
     * order listed, so Overlay gives 8. Any mode not listed reads 0.
     */
    public static final int[] blendModeMap;

    static {
        int[] angles = new int[RotateMode2.values().length];
        // Each assignment sits in its own try. If a constant is absent from the enum at run time
        // and raises NoSuchFieldError, only its slot stays 0 and the rest of the table still
        // fills.
        try {
            angles[RotateMode2.ANGLE_90.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            angles[RotateMode2.ANGLE_270.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        rotationAngleMap = angles;
        int[] modes = new int[BlendMode.values().length];
        try {
            modes[BlendMode.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Darken.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Multiply.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.ColorBurn.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Lighten.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Screen.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.ColorDodge.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Overlay.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.SoftLight.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.HardLight.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Difference.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Exclusion.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Subtract.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Hue.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Saturation.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Color.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[BlendMode.Luminosity.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        blendModeMap = modes;
    }
}
