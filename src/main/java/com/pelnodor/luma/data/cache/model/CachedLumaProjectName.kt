/*
 * Wraps a single project name string for the cache layer.
 */
package com.pelnodor.luma.data.cache.model

data class CachedLumaProjectName(
    val projectName: String,
)
