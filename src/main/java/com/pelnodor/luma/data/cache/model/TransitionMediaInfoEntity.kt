/*
 * Immutable record pairing a file name with its size and creation value.
 */
package com.pelnodor.luma.data.cache.model

data class TransitionMediaInfoEntity(
    val fileName: String,
    val fileSize: Long,
    val created: Long
)
