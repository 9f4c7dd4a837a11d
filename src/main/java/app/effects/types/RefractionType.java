/*
 * Three refraction-variant constants, ordered as declared for ordinal use.
 */
package app.effects.types;

public enum RefractionType {
    Refraction,
    Telescope,
    TorusLens
}
