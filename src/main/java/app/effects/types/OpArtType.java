/*
 * Three op-art variant constants, ordered as declared for ordinal use.
 */
package app.effects.types;

public enum OpArtType {
    OpArt,
    Angles,
    GlassDistort
}
