/*
 * Holds an insert track level, plus fromTrackLevel (default 0) and inNewAsset (default true).
 */
package com.pelnodor.luma.domain.entity

data class AddedAssetInfo(val trackLevelInsert: Int, val fromTrackLevel: Int = 0,
                          val inNewAsset: Boolean = true)
