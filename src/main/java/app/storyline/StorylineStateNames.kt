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

/** The project copy a voice-over plays (and restores the playhead from): the view model's play project. */
val ViewState.playProject: com.pelnodor.luma.domain.entity.Project? get() = previousVoProject
