/*
 * A member-less abstract base that InitialState, Complete and Error extend, so one variable can
 * hold any of these states.
 */
package app.editor.state;

public abstract class MediaState {
}
