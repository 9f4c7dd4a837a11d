/*
 * Three twist-variant constants; declaration order fixes each one's ordinal.
 */
package app.effects.types;

public enum TwistType {
    Twist,
    Twirl,
    BigTwist
}
