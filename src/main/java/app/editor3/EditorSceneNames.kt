package app.editor3

import app.presentation.StringResolver
import app.scene.SceneLayout
import com.pelnodor.luma.domain.entity.SceneType
import result.ResourceManager

/*
 * Names the editor's scene loading (ProjectSceneTypeLoader) uses for what the classes have.
 */

/** The screen orientation (Configuration.ORIENTATION_*), read by the app's resource manager. */
val ResourceManager.orientation: Int get() = (this as StringResolver).getOrientation()

/** The view state is replaced (StateViewModel.setViewState), under the parameter name the loader gives it. */
fun EditorViewModel.setViewState(newState: ViewState) = setViewState(newState)

/**
 * The layouts of a scene type for each orientation, keeping the wide or narrow form of the layout
 * shown now (the project's aspect ratio chose it, SceneLayoutFactory).
 */
object SceneLayoutNames {
    private fun pick(prefix: String, current: SceneLayout, sceneType: SceneType): SceneLayout {
        val form = if (current.name.contains("Narrow")) "Narrow" else "Wide"
        val number = sceneType.name.removePrefix("Scene")
        return SceneLayout.valueOf(prefix + form + number)
    }

    fun getLayoutLandscape(loLayoutScheme: SceneLayout, landscapeSceneType: SceneType): SceneLayout =
        pick("Landscape", loLayoutScheme, landscapeSceneType)

    fun getLayoutPortrait(layoutScheme: SceneLayout, portraitSceneType: SceneType): SceneLayout =
        pick("Portrait", layoutScheme, portraitSceneType)
}

/** The editor's error channel under the name the subscription check emits on (SubscriptionErrorCoroutine). */
val EditorViewModel.audioFilterRequest get() = errorEmitter
