package app.videofilter

import app.player4.OnSeekCompleted
import app.videofilter2.ClosedFilterItemState
import app.videofilter2.ClosedNameEditState
import app.videofilter2.NoneFilterState
import app.videofilter2.NoneNameEditState
import com.pelnodor.luma.domain.entity.Project

/**
 * The state the video filter screen starts from: the Color tab, no presets, settings or assets
 * yet, the placeholder project and clip (the screen's clip is set when it opens) and every user
 * preset window closed.
 */
fun VideoFilterViewState(): VideoFilterViewState {
    val project = Project.getEmptyProject()
    return VideoFilterViewState(
        false, false, null, FilterType.Color, OnSeekCompleted.INSTANCE, 0L, 0L,
        emptyList<Any>(), emptyList<Any>(), emptyMap<Any, Any>(), emptyList<Any>(), emptyList<Any>(),
        false, false, false, 0L, project, emptyList<Any>(),
        Project.getEmptyVideoAsset(project.frameRateType), false, emptyList<Any>(), false, null, 0, null,
        false, false, false, false, null, 0, 0, null,
        ClosedNameEditState(0, ""), ClosedFilterItemState(0, ""), NoneNameEditState.INSTANCE, NoneFilterState.INSTANCE,
    )
}
