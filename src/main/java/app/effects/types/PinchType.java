/*
 * Three pinch-variant constants; declaration order fixes each one's ordinal.
 */
package app.effects.types;

public enum PinchType {
    BigPinch,
    SmallPinch,
    Butterfly
}
