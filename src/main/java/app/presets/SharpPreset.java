/*
 * Three preset constants with no fields or behaviour beyond their names and ordinals.
 */
package app.presets;

public enum SharpPreset {

    Sharp1,

    Sharp1_5,

    Sharp2
}
