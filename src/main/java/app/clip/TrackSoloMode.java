/*
 * Lists the three per-track solo states: Solo, Hide and Nothing.
 */
package app.clip;

public enum TrackSoloMode {
    Solo,
    Hide,
    Nothing
}
