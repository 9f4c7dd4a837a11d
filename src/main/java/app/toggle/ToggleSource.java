package app.toggle;

/**
 * The target of PlaybackToggleAction's modes 8 and up (a value its snapshot is taken of). No caller builds
 * those modes and no code reads the snapshot, so it declares nothing.
 */
public interface ToggleSource {
}
