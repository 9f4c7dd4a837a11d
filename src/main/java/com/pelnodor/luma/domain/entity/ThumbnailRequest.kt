/*
 * Describes a thumbnail fetch by URL. headers combines a bearer token with the extra headers, and
 * an extra header overrides the token on a clash.
 */
package com.pelnodor.luma.domain.entity

import java.io.Serializable

data class ThumbnailRequest(
    val url: String,
    val token: String? = null,
    val additionalHeaders: Map<String, String>? = null
) : Serializable {

    val headers: Map<String, String> = HashMap<String, String>().apply {
        token?.let { put("Authorization", "Bearer $it") }
        additionalHeaders?.let { putAll(it) }
    }
}
