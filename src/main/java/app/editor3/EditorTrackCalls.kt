package app.editor3

import com.pelnodor.luma.domain.entity.LumaTrack

/** [LumaTrack.getDuration] read as a property (EditorViewModel's insertion position). */
val LumaTrack.duration: Long
    get() = getDuration()
