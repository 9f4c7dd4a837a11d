/*
 * Names the handle or gesture being dragged; None means idle.
 */
package garvato;

public enum DragMode {
    Translate,
    Rotate,
    Scale,
    TopLeftScale,
    TopScale,
    TopRightScale,
    RightScale,
    BottomRightScale,
    BottomScale,
    BottomLeftScale,
    LeftScale,
    None
}
