package app.filter3

/**
 * A source of two ints read as a frame size by DispatchLambda kind 11, which makes a FrameBufferData of them
 * (-1 texture number, zero size). No class in the code is shown to be one; kind 11 has no caller.
 */
interface FrameSource {
    val width: Int
    val height: Int
}
