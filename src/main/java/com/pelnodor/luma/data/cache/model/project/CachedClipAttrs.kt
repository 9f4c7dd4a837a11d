/*
 * Room entity keeping one duration per clip, keyed by clip_id, so each clip has at most one row.
 */
package com.pelnodor.luma.data.cache.model.project

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "clip_attrs")
data class CachedClipAttrs(
    @PrimaryKey
    @ColumnInfo(name = KEY_CLIP_ID)
    val clipId: Int,
    val duration: Long,
) {

    companion object {
        const val KEY_CLIP_ID = "clip_id"
    }
}
