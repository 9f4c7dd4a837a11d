package ui.touch;

/**
 * Which way a jump on the timeline goes: Left to the previous point (frame, marker, beat), Right
 * to the next.
 */
public enum SeekDirection {
    Left,
    Right
}
