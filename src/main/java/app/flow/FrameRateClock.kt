package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The storyline's frame clock as CacheMappingCollector kind 9 sets it from a loaded project: the project's frame rate
 * and the length of one frame in whole milliseconds.
 */
class FrameRateClock {
    var frameRate: Float = 30.0f
    val frameDurationMs = MutableStateFlow(33L)
}
