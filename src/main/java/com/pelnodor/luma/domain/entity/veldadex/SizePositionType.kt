package com.pelnodor.luma.domain.entity.veldadex

/** The size and position presets; the first seven are the motion steps, the rest frame layouts. */
enum class SizePositionType {
    ResetAll,
    ZoomIn,
    ZoomOut,
    PanLeft,
    PanRight,
    TiltUp,
    TiltDown,
    HalfLeft,
    HalfRight,
    CenterPiP,
    TopLiftPiP,
    TopPiP,
    TopRightPiP,
    LeftPiP,
    RightPiP,
    BottomLeftPiP,
    BottomPiP,
    BottomRightPiP,
}
