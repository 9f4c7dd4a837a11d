/*
 * Declares an empty abstract base type that the idle state singleton extends.
 */
package app.audio.filters2;

public abstract class AudioFilterState {
}
