/*
 * Places a cross-dissolve transition at the spot that findTransitionPlace picks around the
 * playhead. It returns the changed project, or null when no spot is found. The configured duration
 * in milliseconds feeds both the search and, in most cases, the inserted length.
 */
package app.editor3

import app.export.files.findTransitionPlace
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.first

class ApplyTransitionJob(private val editor: EditorViewModel) {
    suspend operator fun invoke(tx: Project): Project? {
        val durationSeconds = editor.helpAndSettingsRepo.getTransitionDurationFlow().first()
        val durationMs = (durationSeconds * 1000).roundToLong()
        val s = currentState(editor)
        val placement = tx.findTransitionPlace(s.currentPositionMs, durationMs) ?: return null
        tx.clearSelections()
        val transitionEffect = TransitionEffect.CrossDissolve()
        val transition = MediaAsset.Transition(
            id = MediaAsset.generateId(),
            name = transitionEffect.name,
            clipAAttrs = placement.clipAAttrs,
            clipBAttrs = placement.clipBAttrs,
            transitionEffect = transitionEffect
        )
        // When the placement flags the head position as inside the selected asset's range, its
        // maximum duration wins. For example, a 400 ms maximum is used even if the setting gives
        // 1000 ms.
        val transitionDuration = if (placement.isHeadPositionInRangeSelectedAsset)
            placement.maxTransitionDuration else durationMs
        editor.insertTransitionAsset(transitionDuration, tx, transition, placement.trackLevel, true)
        return tx
    }
}
