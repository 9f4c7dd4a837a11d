/*
 * Sealed base for media metadata, so a when over its subclasses can be exhaustive.
 */
package com.pelnodor.luma.domain.entity.media

sealed class MediaInfoEntity(
    open val mediaStoreId: Long,
    open val uriString: String,
    open val filePath: String,
    open val fileSize: Long,
    open val fileName: String,
    open val created: Long,
    open val modified: Long,
)
