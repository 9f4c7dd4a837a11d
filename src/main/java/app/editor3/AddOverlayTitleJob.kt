/*
 * Builds a default title asset sized to the configured title duration and adds it as an overlay at
 * the current playhead position, returning the same project after calling clearSelections on it.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.first

class AddOverlayTitleJob(private val editor: EditorViewModel) {
    suspend operator fun invoke(tx: Project): Project {
        val titleProperty = editor.titleRepo.createDefaultTitle()
        val durationSeconds = editor.helpAndSettingsRepo.getTitleDurationFlow().first()
        // Converts seconds to whole milliseconds: for example, 2.5 becomes 2500. That one value is
        // used as the add timestamp, the out point and the asset duration.
        val assetDuration = (durationSeconds * 1000).roundToLong()
        val titleAsset = MediaAsset.Title(
            id = MediaAsset.generateId(),
            name = titleProperty.name,
            mediaAddTimeStamp = assetDuration,
            outPoint = assetDuration,
            assetDuration = assetDuration,
            titleProperty = titleProperty,
        )

        tx.clearSelections()
        tx.addOverlayTitle(titleAsset, currentState(editor).currentPositionMs)
        return tx
    }
}
