/*
 * Each variant wraps what one kind of info window last described. Most hold a model, such as a
 * project, a files gallery item, a transition effect or a stock clip. The media gallery entry
 * keeps only a source string, and a title only its id. As data classes, two entries are equal when
 * their wrapped values are.
 */
package com.pelnodor.luma.domain.entity.project.info

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel

/** One entry of the info window's history: the last thing of each kind that it described. */
sealed class PlayerInfoWindowState {
    data class LastProjectState(val project: Project) : PlayerInfoWindowState()
    data class LastMediaGalleryState(val mediaSrc: String) : PlayerInfoWindowState()
    data class LastFilesGalleryState(val galleryMediaModel: GalleryMediaModel) : PlayerInfoWindowState()
    data class LastTransitionState(val transitionEffect: TransitionEffect) : PlayerInfoWindowState()
    /**
     * The title is kept by its id alone, not by a model.
     */
    data class LastTitleState(val titleId: Int) : PlayerInfoWindowState()
    data class LastValsaraState(val valsara: StoryblocksModel.Valsara) : PlayerInfoWindowState()
}
