package app.storyline

import app.scene.SceneTypeState
import com.pelnodor.luma.domain.entity.SceneType

/* The storyline view state's fields under the names the Kotlin view model reads. */

val ViewState.sceneTypeState: SceneTypeState get() = currentSceneTypeState

val SceneTypeState.landscape: SceneType get() = landscapeSceneType

val SceneTypeState.portrait: SceneType get() = portraitSceneType

val ViewState.sceneTypes: SceneTypeState get() = currentSceneTypeState

/** The playhead position in ms. */
val app.scene.PositionEvent.positionMs: Long get() = position

/** The project's length in seconds (the end of the timeline). */
val ViewState.durationSec: Double get() = endTimePositionSec
