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

/** The settings store's preferences and their data, under the names the scene type load (LoadSceneTypeAndUpdate) reads. */
val app.sync.SettingsKeys.cleanupSource get() = preferences

fun androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>.getCleanupTaskA() = data

/** The scene types and the storyline's and project list's layouts (LoadSceneTypeAndUpdate's names for them). */
fun ViewState.copy(sceneTypes: SceneTypeState, sceneLayout: app.scene.SceneLayout, adjustedSceneLayout: app.scene.SceneLayout): ViewState =
    copy(currentSceneTypeState = sceneTypes, timeLineLayoutScheme = sceneLayout, projectListLayoutScheme = adjustedSceneLayout)
