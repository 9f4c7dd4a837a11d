/*
 * Holds one cached project track: its owning project id, level, name, and its link, lock, hidden,
 * mute and volume settings. Only lumaTrackId has a default, 0, so every other field must be passed
 * on construction.
 */
package com.pelnodor.luma.data.cache.model.project

data class CachedLumaTrack(
        val lumaTrackId: Int = 0,
        val ownerProjectId: Long,
        val level: Int,
        val name: String,
        val canLink: Boolean,
        val isLocked: Boolean,
        val isHidden: Boolean,
        val isMuted: Boolean,
        val volume: Float,
) {

        companion object {
                /**
                 * PROPERTY_ID and PROPERTY_PROJECT_LOCAL_ID are set from these two constants, so
                 * renaming a column here renames both spellings at once.
                 */
                const val OWNER_PROJECT_ID_COLUMN = "owner_project_id"
                const val LUMA_TRACK_ID_COLUMN = "luma_track_id"
                /** The same columns under the names the relation classes use. */
                const val PROPERTY_ID = LUMA_TRACK_ID_COLUMN
                const val PROPERTY_PROJECT_LOCAL_ID = OWNER_PROJECT_ID_COLUMN
        }

}
