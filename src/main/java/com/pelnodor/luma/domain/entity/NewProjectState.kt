/*
 * Immutable settings for a new project, which a copy call can vary field by field; by default the
 * name is "My Project" and frame rate and aspect ratio use their BasedOnFirstVideoClipAdded types.
 */
package com.pelnodor.luma.domain.entity

data class NewProjectState(
    val projectName: String = "My Project",
    val adjustFirstVideoClipAdded: Boolean = true,
    val frameRateType: FrameRateType = FrameRateType.BasedOnFirstVideoClipAdded,
    val frameAspectType: AspectRatioType = AspectRatioType.BasedOnFirstVideoClipAdded,
    val colorSpaceType: ColorSpaceType = ColorSpaceType.defaultColorSpaceType
)
