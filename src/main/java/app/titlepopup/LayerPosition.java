/*
 * Nine anchor spots of a three-by-three grid, listed row by row.
 */
package app.titlepopup;

public enum LayerPosition {
    Upleft,
    Up,
    Upright,
    Left,
    Center,
    Right,
    Downleft,
    Down,
    Downright
}
