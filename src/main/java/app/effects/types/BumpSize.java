/*
 * Three bump-size constants; declaration order fixes each one's ordinal.
 */
package app.effects.types;

public enum BumpSize {
    SmallBump,
    Bump,
    BigBump

}
