/*
 * Inserts a default title clip at a track level picked by the editor, sized to the configured
 * title duration. It returns the changed project, or null when no insertion position exists. The
 * job builds the asset and has the operation manager create an asset pair from it. It then inserts
 * the pair's second element into the project and runs project normalization followed by
 * track-level normalization, in that order.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.first

class AddTitleJob(private val editor: EditorViewModel) {
    suspend operator fun invoke(pr: Project): Project? {
        // A null position ends the job before any repository read or project change happens.
        val position = editor.findInsertionPosition(pr) ?: return null
        val addTrackLevel = position.toLong()
        val titleProperty = editor.titleRepo.createDefaultTitle()
        val durationSeconds = editor.helpAndSettingsRepo.getTitleDurationFlow().first()
        // For example, 3.0 seconds gives 3000 ms. That value sets the add timestamp, out point and
        // duration, with the in point fixed at 0.
        val assetDuration = (durationSeconds * 1000).roundToLong()

        val titleAsset = MediaAsset.Title(
            id = MediaAsset.generateId(),
            name = titleProperty.name,
            mediaAddTimeStamp = assetDuration,
            inPoint = 0L,
            outPoint = assetDuration,
            assetDuration = assetDuration,
            titleProperty = titleProperty,
            frame_rate_type = pr.frameRateType,
        )
        pr.clearSelections()

        val pair = editor.projectOperationManager.createAssetPair(
            project = pr,
            asset = titleAsset,
            addTrackLevel = addTrackLevel,
            trackAfter = 0,
            forcedAssetDuration = 0,
            recoveryPoint = emptyList(),
            null,
            isDetachedAudio = false,
            responseMode = true,
            false,
        )
        val findInsertionTrack =
            editor.helpAndSettingsRepo.getFindInsertionTrackFlow().first()

        // Insertion uses the find-insertion-track setting read just above.
        editor.projectOperationManager.insertAssetPair(
            project = pr,
            modifiedPair = pair.second as List<MediaAsset>,
            findInsertionTrack = findInsertionTrack,
        )
        pr.normalize()
        editor.trackOperationManager.normalizeTrackLevels(pr)
        return pr
    }
}
