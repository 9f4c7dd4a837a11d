package storyline

import com.pelnodor.luma.domain.entity.AppVersion

/**
 * Where a dragged clip comes from and what it may do there: StorylineTargetBuilder.buildTargets drops
 * the drop hints the source cannot use (levels outside [appVersion]'s track range, replace hints when
 * it cannot replace, levels by import / media clip / storyline origin).
 */
data class StorylineFit(
    val sourceLevel: Int,
    val isImport: Boolean,
    val isMediaClip: Boolean,
    val isFromStoryline: Boolean,
    val canReplace: Boolean,
    val appVersion: AppVersion
)
