/*
 * Three preset constants with no fields or behaviour beyond their names and ordinals.
 */
package app.presets;

public enum BoxBlurPreset {

    BoxBlur20,

    BoxBlur40,

    BoxBlur80
}
