/*
 * Three effect categories; preset bitmaps are uploaded only for Transformation and
 * PresetsVideoEffects.
 */
package app.frame;

public enum EffectGroup {
    VideoEffects,
    Transformation,
    PresetsVideoEffects
}
