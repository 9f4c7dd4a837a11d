/*
 * Links an origin URI string to the file and media URI strings of its rendered proxy video.
 */
package com.pelnodor.luma.data.cache.model

data class CachedProxyRenderedVideo(
    val originUriString: String,
    val proxyFileUriString: String,
    val proxyMediaUriString: String
)
