/*
 * Three distortion-variant constants, ordered as declared for ordinal use.
 */
package app.effects.types;

public enum DistortType {
    Distort,
    Tail,
    Wide
}
