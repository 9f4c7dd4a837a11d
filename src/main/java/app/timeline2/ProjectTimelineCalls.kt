package app.timeline2

import com.pelnodor.luma.domain.entity.Project

/** [Project.isNeedCheckFrameAspectColor] read as a property (ProjectTimelineEditor.checkFrameAspectColor). */
val Project.isNeedCheckFrameAspectColor: Boolean
    get() = isNeedCheckFrameAspectColor()
