package com.pelnodor.luma.domain.entity.storyblocks.items

import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword

/**
 * Sealed, so a when over these kinds is exhaustive and any new subclass must be handled
 * everywhere.
 */
sealed class ValsaraType {

    class Folder(
        val nextFolders: List<StoryblocksModel>,
        val collectionId: Int,
    ): ValsaraType()

    class VideoCollection(
        val title: String,
        val collectionId: Int,
    ) : ValsaraType()

    class AudioCollection(
        val title: String,
        val collectionId: Int,
    ) : ValsaraType()

    /**
     * contentType and contentTypeStr are the same for every search except Background, where they
     * are "motionbackgrounds" and "motion-backgrounds". Keep the two values separate.
     */
    sealed class ValsaraSearch(
        val contentType: String,
        val keywords: List<ValsaraKeyword>,
        val contentTypeStr: String
    ) : ValsaraType() {
        object SoundFX: ValsaraSearch(
            "sfx",
            soundFXKeywords,
            "sfx"
        )
        object Music: ValsaraSearch(
            "music",
            musicKeywords,
            "music"
        )
        object Background: ValsaraSearch(
            "motionbackgrounds",
            backgroundKeywords,
            "motion-backgrounds"
        )
        object Footage: ValsaraSearch(
            "footage",
            footageKeywords,
            "footage"
        )
    }
}
