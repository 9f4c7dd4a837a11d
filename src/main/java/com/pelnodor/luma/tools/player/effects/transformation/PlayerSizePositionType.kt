package com.pelnodor.luma.tools.player.effects.transformation

/**
 * The size/position preset as the player keys its thumbnails by it (events2.PlayerEventHandler's BitmapsEvent):
 * the preset type the size/position thumbnails are grabbed for (events2.ThumbnailLoader's keys).
 */
typealias PlayerSizePositionType = com.pelnodor.luma.domain.entity.veldadex.SizePositionType
