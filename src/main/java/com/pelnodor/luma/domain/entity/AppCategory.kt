/*
 * Maps a flavor name to a category: a case-sensitive "Education" substring picks Education and
 * anything else picks Normal, so Demo is never returned.
 */
package com.pelnodor.luma.domain.entity

enum class AppCategory {
    Education,
    Normal,
    Demo;

    companion object {
        fun getAppCategory(flavor: String): AppCategory {
            return when {
                flavor.contains("Education") -> {
                    Education
                }
                else -> Normal
            }
        }

    }
}
