/*
 * Pairs an origin URI string with its proxy file and proxy media URI strings.
 */
package com.pelnodor.luma.domain.entity

data class ProxyRenderedVideo(
    val originUriString: String,
    val proxyFileUriString: String,
    val proxyMediaUriString: String
)
