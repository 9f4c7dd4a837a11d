/*
 * Carries image metadata for one media item: pixel width and height on top of the common file
 * fields forwarded to MediaInfoEntity.
 */
package com.pelnodor.luma.domain.entity.media

data class ImageMediaInfoEntity(
    override val mediaStoreId: Long,
    override val uriString: String,
    override val filePath: String,
    override val fileSize: Long,
    override val fileName: String,
    override val created: Long,
    override val modified: Long,

    val width: Int,
    val height: Int,
) : MediaInfoEntity(mediaStoreId, uriString, filePath, fileSize, fileName, created, modified)
