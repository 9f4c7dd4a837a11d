/*
 * Looks up a scene's layout scheme size, then passes it to the callback on the main thread.
 */
package app.editor3

import android.content.res.Resources
import app.async.ViewFinder
import app.scene.SceneLayout
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LayoutLoadCoroutine(
  private val viewModel: EditorViewModel,
  private val scene: SceneLayout,
  private val resources: Resources,
  private val callback: (LayoutSchemeSize) -> Unit
) {
  suspend fun run() {
    val loaded = viewModel.layoutSchemeSizeRepo.getLayoutSchemeSize(scene.id)
    // A null lookup result falls back to the default derived from the scene and resources.
    val resolved = loaded ?: ViewFinder.defaultLayoutSchemeSize(scene, resources)
    withContext(Dispatchers.Main) {
      LayoutSchemeApplier(callback, resolved).run()
    }
  }
}
