/*
 * Reads the find-insertion-track setting once and passes it, with the given assets, to the
 * interactor's addAssetsToTrack.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.flow.first

class EmitFlagJob(private val editor: EditorViewModel, private val input: List<MediaAsset>) {
    suspend operator fun invoke() {
        editor.projectInteractor.addAssetsToTrack(
            input,
            editor.helpAndSettingsRepo.getFindInsertionTrackFlow().first()
        )
    }
}
