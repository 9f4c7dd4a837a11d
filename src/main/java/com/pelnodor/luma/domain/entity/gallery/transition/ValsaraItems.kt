package com.pelnodor.luma.domain.entity.gallery.transition

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel

/** The gallery list holds stock clips (the storyblocks source's results have come in). */
fun List<*>.areValsaRaMediaItems(): Boolean =
    any { it is GalleryModel.Storyblocks && it.storyblocksModel is StoryblocksModel.Valsara }
