package com.pelnodor.luma.domain.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pelnodor.luma.domain.entity.title.TitleModel

import filters.createDefaultFilters
import framerate.adjustForFrameRate
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToLong

/**
 * The unique index on the uuid column lets the database reject a second project with the same
 * uuid. Empty projects all use an empty uuid, so only one of them can be stored.
 */
@Entity(
    tableName = ProjectEntity.TABLE_NAME,
    indices = [
        Index(
            ProjectEntity.COL_UUID,
            unique = true
        )
    ]
)
data class ProjectEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = Common.COL_ID)
    val id: Long,

    @ColumnInfo(name = COL_PROJECT_PATH, index = true)
    val path: String,

    @ColumnInfo(name = Common.COL_NAME)
    val name: String,

    @ColumnInfo(name = COL_CREATION_DATE)
    val creationDate: Date?,

    @ColumnInfo(name = Common.COL_RESOLUTION, index = true)
    val resolution: String,

    @ColumnInfo(name = Common.COL_UUID)
    val uuid: String,

    @ColumnInfo(name = COL_REFERENCE)
    val reference: String,

    @ColumnInfo(name = COL_VERSION, index = true)
    val version: Int,

    @ColumnInfo(name = COL_ORIGINAL_DATE_MODIFIED)
    val originalDateModified: Date?,

    @ColumnInfo(name = COL_IS_CLIP_TILE_VIEW)
    val isClipTileView: Boolean,

    /**
     * Property for identifying that (we work in Timeline and the first clip is image)
     */
    @ColumnInfo(name = Common.COL_FIRST_CLIP_IS_IMAGE)
    val isFirstClipIsImageEd: Boolean,

    @ColumnInfo(name = Common.COL_AUTO_CROP)
    val autoCrop: Boolean,

    @ColumnInfo(name = Common.COL_ASPECT_RATIO)
    val aspectRatio: Double,

    @ColumnInfo(name = Common.COL_AUTO_STACK)
    val isAutoStack: Boolean,

    @ColumnInfo(name = Common.COL_FRAME_RATE_TYPE)
    val frameRateType: FrameRateType,

    /**
     * These values are preserved so they can be transferred to the next project when importing
     * clips in chronological order
     */
    @ColumnInfo(name = Common.VIDEO_AUTO_FADE_IN_VALUE)
    val videoAutoFadeInValue: Float,
    @ColumnInfo(name = Common.VIDEO_AUTO_FADE_OUT_VALUE)
    val videoAutoFadeOutValue: Float,
    @ColumnInfo(name = Common.AUDIO_AUTO_FADE_IN_VALUE)
    val audioAutoFadeInValue: Float,
    @ColumnInfo(name = Common.AUDIO_AUTO_FADE_OUT_VALUE)
    val audioAutoFadeOutValue: Float,
    @ColumnInfo(name = Common.VIDEO_FADE_IN_ENABLED)
    val videoFadeInEnabled: Float,
    @ColumnInfo(name = Common.VIDEO_FADE_OUT_ENABLED)
    val videoFadeOutEnabled: Float,

    /**
     * Property for identifying that user had at least one manual assets reduce operation,
     * which equals that project is corrupted and Out Of Sync with the media fs.
     */
    @ColumnInfo(name = Common.RESTORE_REQUIRED)
    val restoreRequired: Boolean,

    /**
     * Property for identifying that Api version is incompatible with project's app version (
     * e.g. when [InternalConstants.BAD_ALPHA_VERSION] 2 - audio effects are not visible
     */
    @ColumnInfo(name = COL_API_VERSION)
    val projectApiVersion: Int,

    ) : AssetsListWrapper {
}
