/*
 * Gesture phases a RotatorGestureListener moves through: idle, dragging, settling.
 */
package rotator;

public enum ScrollState {
    SCROLL_STATE_IDLE,
    SCROLL_STATE_DRAGGING,
    SCROLL_STATE_SETTLING
}
