/*
 * Room entity for the audio_tracks table, one row per audio track of an asset, holding its codec
 * and format, extractor choice and toggle state.
 */
package com.pelnodor.luma.data.cache.model.project

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pelnodor.luma.domain.entity.DomainExtractorType

/**
 * Indexing asset_id lets queries for all tracks of one asset avoid scanning the whole table.
 */
@Entity(tableName = "audio_tracks", indices = [Index(CachedAudioTrackItem.KEY_ASSET_ID)])
data class CachedAudioTrackItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = KEY_ASSET_ID)
    val assetId: Int,
    val trackIndex: Int,
    val audioCodec: String,
    val channelCount: Int,
    val sampleRateHz: Int,
    val language: String,
    val pcmEncoding: Int,
    val audioExtractorType: DomainExtractorType,
    val isFfmpegAudioProhibited: Boolean,
    val isToggled: Boolean,
) {

    companion object {
        const val KEY_ASSET_ID = "asset_id"
    }
}
