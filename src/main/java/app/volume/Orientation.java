/*
 * Names the two axes, horizontal and vertical.
 */
package app.volume;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
