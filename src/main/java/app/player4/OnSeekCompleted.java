/*
 * Stateless editor state for a finished seek, shared as the single INSTANCE.
 */
package app.player4;

public final class OnSeekCompleted extends EditorState {
    public static final OnSeekCompleted INSTANCE = new OnSeekCompleted();
}
