package com.pelnodor.luma.domain.entity.warning

/** The result of looking for a project's missing media: how many were found again, of how many. */
data class MissingProjectMedia(
    val foundMedia: Int = 0,
    val missingMedias: Int = 0,
)
