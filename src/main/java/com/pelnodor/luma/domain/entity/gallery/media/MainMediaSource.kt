package com.pelnodor.luma.domain.entity.gallery.media

/**
 * The sources the media browser can show. The id is the key of the source's row in media_source,
 * so ids must stay unique and unchanged.
 */
sealed class MainMediaSource(val id: Int) {
    object Media : MainMediaSource(1)
    object Imported : MainMediaSource(2)
    object Files : MainMediaSource(3)
    object Titles : MainMediaSource(4)
    object Transition : MainMediaSource(5)
    object Storyblocks : MainMediaSource(6)
    object FrameIO : MainMediaSource(7)
    object GNARBOX : MainMediaSource(8)
    object WD : MainMediaSource(9)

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
