/*
 * Player commands: reset, two half-screen sides, six pan/zoom/tilt moves, nine picture-in-picture
 * spots.
 */
package player.effect;

public enum PlayerAction {
    ResetAll,

    HalfLeft,
    HalfRight,

    PanLeft,
    ZoomOut,
    PanRight,
    TiltUp,
    ZoomIn,
    TiltDown,

    TopLiftPiP,
    TopPiP,
    TopRightPiP,
    LeftPiP,
    CenterPiP,
    RightPiP,
    BottomLeftPiP,
    BottomPiP,
    BottomRightPiP
}
