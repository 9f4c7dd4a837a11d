package app.timeline2

import app.repository.CleanupRepositoryContract
import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Names TrackAssetEditor uses for members that exist in another shape.

/**
 * insertAssets reads the insert data as a pair's second; calculateInsertCorrectData returns the
 * list itself (the shape TrackEditor.getInsertCorrectData declares).
 */
internal val List<Pair<AddedAssetInfo, MediaAsset>>.second: List<Pair<AddedAssetInfo, MediaAsset>>
    get() = this

/**
 * Whether inserted clips become selected. Behaviour not shown by any caller: no settings key is
 * named for it (AddBlankAsset takes it as on), so it is always on.
 */
internal fun CleanupRepositoryContract.getUpdateSelectedFlow(): Flow<Boolean> = flowOf(true)

/**
 * Run after an insert. Behaviour not shown by any caller: the project is normalised (basis track
 * and empty track present), as removeAssets does after its removals.
 */
internal fun TrackAssetEditor.afterAssetsChanged(project: Project) {
    project.normalize()
}
