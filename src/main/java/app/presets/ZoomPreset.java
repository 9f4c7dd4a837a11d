/*
 * Three preset constants with no fields or behaviour beyond their names and ordinals.
 */
package app.presets;

public enum ZoomPreset {

    ShortZoom,

    Zoom,

    LongZoom
}
