/*
 * Three preset constants with no fields or behaviour beyond their names and ordinals.
 */
package app.presets;

public enum UnsharpPreset {

    Unsharp1,

    Unsharp2,

    Unsharp3
}
