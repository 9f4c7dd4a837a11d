package app.storyline

import app.playback.ProjectInteractor
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlin.coroutines.Continuation

/**
 * The update after unselecting everything (UnselectAllContinuation): the [changedAssets] replace
 * those with their ids in the open project, saved under [tag]; [writeToDb] makes it a final change.
 * Behaviour not shown by any caller: the four values passed as null between them are not used.
 */
internal suspend fun ProjectInteractor.updateProjectStateDefaults(
    changedAssets: List<MediaAsset>,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    tag: String,
    writeToDb: Boolean,
) = updateProjectStateDefaults(clips = changedAssets, tag = tag, writeToDb = writeToDb)

/**
 * The transform of the update after a replace drop (AssetListUpdater, which the drag listener's
 * afterReplaceUpdate runs): the replaced [project] is taken as the project.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
internal fun ImportSourceContinuation(
    project: Project,
    viewModel: StoryLineViewModel,
    continuation: Continuation<*>?,
): suspend (Project) -> Project? = { project }
