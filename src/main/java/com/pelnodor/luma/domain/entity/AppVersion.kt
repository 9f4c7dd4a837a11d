/*
 * Bundles per-category limits and flags. The companion factory gives Education the track range
 * -4..2, and gives every other category, Demo included, a Normal version with the range -6..5.
 */
package com.pelnodor.luma.domain.entity

data class AppVersion(
    val category: AppCategory,
    val maxVideoTrackLevel: Int,
    val maxAudioTracLevel: Int,
    val isSupportFullArchive: Boolean,
    val distributionAppStore: Array<String>,
    val isDebug: Boolean,
    val isGalaxyStore: Boolean
) {

    val isStoreVersion: Boolean get() = category == AppCategory.Normal
    val isDemoVersion: Boolean get() = category == AppCategory.Demo
    val isEduVersion: Boolean get() = category == AppCategory.Education

    /**
     * Both bounds are inclusive, so level 3 passes for Normal (-6..5) but fails for Education
     * (-4..2).
     */
    fun isAvailableTrack(level: Int): Boolean {
        return level in maxAudioTracLevel..maxVideoTrackLevel
    }

    val isOnlyFreeValsaRa: Boolean get() = category == AppCategory.Demo

    companion object {
        fun getAppVersionByCategory(
            category: AppCategory,
            isDebug: Boolean = false,
            isGalaxyStore: Boolean = false
        ): AppVersion {
            return if(category == AppCategory.Education){
                AppVersion(category, 2, -4, true, arrayOf(), isDebug, isGalaxyStore)
            } else {
                // Normal gets two fixed distributionAppStore strings, while Education gets an
                // empty array.
                AppVersion(AppCategory.Normal, 5, -6, true, arrayOf("Y29tLmFuZHJvaWQudmVuZGluZw==", "Y29tLnNlYy5hbmRyb2lkLmFwcC5zYW1zdW5nYXBwcw=="),
                    isDebug, isGalaxyStore)
            }
        }
    }
}
