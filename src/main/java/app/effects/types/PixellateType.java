/*
 * Three pixellate-variant constants, ordered as declared for ordinal use.
 */
package app.effects.types;

public enum PixellateType {
    Pixellate1,
    Pixellate2,
    Pixellate3
}
