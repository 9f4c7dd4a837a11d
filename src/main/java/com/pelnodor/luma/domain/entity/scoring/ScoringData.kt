package com.pelnodor.luma.domain.entity.scoring

/** What the device scoring tells the player and exporter: how many players it can run at once. */
data class ScoringData(
    val maxPlayerAmount: Int,
    val hasMemoryKillerLimitation: Boolean,
    val isChromeOs: Boolean,
)
