/*
 * Layout scheme size keyed by id, given as X and Y fractions.
 */
package com.pelnodor.luma.data.cache.model

data class CachedLayoutSchemeSize(
    val id: Int,
    val fractionX: Float,
    val fractionY: Float,
)
