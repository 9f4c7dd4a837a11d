/*
 * Pairs a java.net.URI with its FileType.Media classification.
 */
package com.pelnodor.luma.domain.entity

import java.net.URI

data class UnarchivedFile(
    val uri: URI,
    val type: FileType.Media
)
