/*
 * Six mirror-style constants; declaration order fixes each one's ordinal.
 */
package app.effects.types;

public enum MirrorType {
    Mirror,
    Reflection,
    Kaleidoscope1,
    Kaleidoscope2,
    Kaleidoscope3,
    Kaleidoscope4
}
