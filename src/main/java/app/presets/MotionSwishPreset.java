/*
 * Six preset constants with no fields or behaviour beyond their names and ordinals.
 */
package app.presets;

public enum MotionSwishPreset {

    Motion20,

    Motion40,

    Motion80,

    Swish1,

    Swish2,

    Swish3

}
