/*
 * Three hole-size constants; declaration order fixes each one's ordinal.
 */
package app.effects.types;

public enum HoleSize {
    SmallHole,
    Hole,
    BigHole
}
