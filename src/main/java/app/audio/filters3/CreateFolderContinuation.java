package app.audio.filters3;

/**
 * The empty companion object of TapMode (TapMode.Companion); it has no members.
 */
public final class CreateFolderContinuation {
}
