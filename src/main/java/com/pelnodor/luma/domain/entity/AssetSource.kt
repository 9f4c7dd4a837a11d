/*
 * Holds what is read from one media source: its path and name, frame size, rotation, color
 * standard and transfer, key-frame interval and audio tracks.
 */
package com.pelnodor.luma.domain.entity

data class AssetSource(
    val src:                String,             //the source path
    val fileName:           String,
    val filePath:           String,
    val width:              Int?,
    val height:             Int?,
    val videoRotation:      Float?,
    val colorStandard:      Int,
    val colorTransfer:      Int,
    val keyFrameInterval:   Float?,
    val audioTrackList: List<AudioTrackItem>
)
