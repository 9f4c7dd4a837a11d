package com.pelnodor.luma.domain.entity.gallery.media

/**
 * The sources the media browser can show. The id is the key of the source's row in media_source,
 * so ids must stay unique and unchanged.
 */
sealed class MainMediaSource(val id: Int) {
    data object Media : MainMediaSource(1)
    data object Imported : MainMediaSource(2)
    data object Files : MainMediaSource(3)
    data object Titles : MainMediaSource(4)
    data object Transition : MainMediaSource(5)
    data object Storyblocks : MainMediaSource(6)
    data object FrameIO : MainMediaSource(7)
    data object GNARBOX : MainMediaSource(8)
    data object WD : MainMediaSource(9)

    companion object {
        @JvmStatic
        fun getById(id: Int): MainMediaSource = when (id) {
            1 -> Media
            2 -> Imported
            3 -> Files
            4 -> Titles
            5 -> Transition
            6 -> Storyblocks
            7 -> FrameIO
            8 -> GNARBOX
            9 -> WD
            else -> throw IllegalArgumentException("Invalid MainMediaSource#id!")
        }
    }
}
