/*
 * The two fixed sources a filter may come from, Audio and User, declared in that order.
 */
package app.audio.effects2;

public enum FilterSourceType {
    Audio,
    User
}
