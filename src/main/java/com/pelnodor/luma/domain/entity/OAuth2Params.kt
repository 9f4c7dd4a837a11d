/*
 * Groups a request URL, a redirect URL and request parameters as name-value pairs into one value.
 */
package com.pelnodor.luma.domain.entity

data class OAuth2Params(
    val requestUrl: String,
    val redirectUrl: String,
    val requestParams: Map<String, String>
)
