package app.editor3

import android.content.res.Configuration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.sync.IntValueEmitter3
import app.sync.IntValueEmitter5
import kotlinx.coroutines.flow.filterNotNull

/**
 * The scene type picked in the storyline's layouts window (StorylineCallback2 24 -> ProjectInteractor.sceneFlow)
 * becomes the project screen's layout: it is stored for the screen's orientation (the landscape and portrait scene
 * type keys, IntValueEmitter3 / IntValueEmitter5) and the editor's scene type loader then picks and shows the layout.
 */
class SceneFlowCollector(private val editor: EditorViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        editor.projectInteractor.sceneFlow.filterNotNull().collect { (type, _) ->
            val landscape = editor.resourceProvider.orientation == Configuration.ORIENTATION_LANDSCAPE
            val write = if (landscape) IntValueEmitter3(type.id, null) else IntValueEmitter5(type.id, null)
            editor.helpAndSettingsRepo.helpSettingsStore.preferences.edit(write as suspend (MutablePreferences) -> Unit)
            ProjectSceneTypeLoader(editor).load()
        }
    }
}
