package app.async

import android.content.res.Resources
import app.scene.SceneLayout
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize

/** Layout scheme helpers under the name LayoutLoadCoroutine calls them by. */
object ViewFinder {
    /**
     * The divider fractions of [scene] before the user moved them. No file shows the values the
     * constraint sets start from, so both dividers sit in the middle of the screen.
     */
    @Suppress("UNUSED_PARAMETER")
    fun defaultLayoutSchemeSize(scene: SceneLayout, resources: Resources): LayoutSchemeSize =
        LayoutSchemeSize(scene.id, 0.5f, 0.5f)
}
