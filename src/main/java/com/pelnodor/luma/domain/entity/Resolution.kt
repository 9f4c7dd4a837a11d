/*
 * Holds a width-by-height size with an optional label and picks a recommended output size for a
 * project. getRecommended scans the project's clips once to build a target size, starting from
 * 852x480. The largest video above that size wins; failing that, the smallest image above it;
 * failing both, 852x480 itself. It then walks the candidate list and returns the last entry that
 * fits within the target in both width and height.
 */
package com.pelnodor.luma.domain.entity

import java.io.Serializable

data class Resolution(
    val width: Int,
    val height: Int,
    val description: String = ""
) : Serializable {

    inline val area
        get() = width * height

    /**
     * A blank description drops the suffix: 1280x720 with "HD" gives "1280x720 - HD", and with ""
     * gives just "1280x720".
     */
    inline val name: String
        get() = "${width}x$height" + if (description.isNotBlank()) " - $description" else ""

    companion object {

        fun getRecommended(from: List<Resolution>, forProject: Project): Resolution {
            // stays true until a video larger than the default resolution is found
            var isVideoBigger = true
            var smallestImageBiggerResolution = Resolution(852, 480)
            var largestVideoBiggerResolution = Resolution(852, 480)
            forProject.allClips.forEach { clip ->
                when (clip) {
                    is MediaAsset.Video -> {
                        // Width and height are maxed separately, so an asset of 1920x1080 with an
                        // original of 1080x1920 yields 1920x1920.
                        val width = Math.max(
                            clip.assetWidth,
                            clip.origResolutionWidth
                        )
                        val height = Math.max(
                            clip.assetHeight,
                            clip.origResolutionHeight
                        )

                        if (width * height > largestVideoBiggerResolution.area) {
                            isVideoBigger = false
                            largestVideoBiggerResolution = Resolution(width, height)
                        }
                    }
                    is MediaAsset.Image -> {
                        // Images count only until a bigger video has been seen. Once one has, the
                        // image target is ignored at the end anyway.
                        if (isVideoBigger) {
                            val width = clip.assetWidth
                            val height = clip.assetHeight
                            if (width * height > largestVideoBiggerResolution.area &&
                                (smallestImageBiggerResolution.area == largestVideoBiggerResolution.area ||
                                        width * height < smallestImageBiggerResolution.area)
                            ) {
                                // The smallest qualifying image wins, whatever the order: with
                                // images 1920x1080 then 1280x720, the target ends as 1280x720.
                                smallestImageBiggerResolution = Resolution(width, height)
                            }
                        }
                    }
                    else -> {}
                }
            }
            val largestBiggerResolution = if (isVideoBigger) {
                smallestImageBiggerResolution
            } else {
                largestVideoBiggerResolution
            }

            // Expects from to be non-empty and sorted ascending. first() throws on an empty list,
            // and if even the first entry is too big it is still returned.
            var resolution = from.first()
            for (res in from) {
                if (res.width > largestBiggerResolution.width
                    || res.height > largestBiggerResolution.height
                ) {
                    break
                } else {
                    resolution = res
                }
            }
            return resolution
        }
    }
}
