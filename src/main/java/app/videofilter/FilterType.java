/*
 * Enumerates seven video filter categories; the declared order fixes their ordinal values.
 */
package app.videofilter;

public enum FilterType {
    Color,
    LUT,
    Style,
    Blur,
    Distortion,
    Key,
    User
}
