/*
 * Six preset constants with no fields or behaviour beyond their names and ordinals.
 */
package app.presets;

public enum GaussianPreset {

    Gaussian5,

    Gaussian10,

    Gaussian20,

    Gaussian40,

    Gaussian80,

    Gaussian100
}
