package app.media3

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

/** The title clips of all tracks (ProjectExchanger packs their fonts and images with the project). */
val Project.titleClips: List<MediaAsset.Title>
    get() = allClips.filterIsInstance<MediaAsset.Title>()
