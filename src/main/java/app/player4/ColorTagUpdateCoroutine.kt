/*
 * Forwards a color tag change, or its removal when the tag is null, for the given info window type
 * to the project info interactor's updateColorTag.
 */
package app.player4

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import app.projectinfo2.updateColorTag

// ─── Color tag update dispatcher ─────────────────────────────────────────────

internal suspend fun PlayerViewModel.colorTagUpdateCoroutine(
    colorTag: ColorTag?,
    infoWindowType: InfoWindowType,
) {
    val interactor = projectInfoInteractor
    interactor.updateColorTag(infoWindowType, colorTag)
}
