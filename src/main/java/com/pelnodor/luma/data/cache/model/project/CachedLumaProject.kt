package com.pelnodor.luma.data.cache.model.project

import android.graphics.Color
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import java.util.Date

/**
 * Class represents LumaProject entity
 * for saving data in local database
 *
 * @param id Id of project
 * @param uuid UUID of project
 * @param projectName The name of the project
 * @param notes The notes attached to the project
 * @param colorTag The color tag attached to the project
 * @param frameRateType The frame rate to use specific for this project
 * @param aspectRatioType The aspect ratio to use specific for this project
 * @param colorSpaceType The color space to use specific for this project
 * @param created The date when the project was created
 * @param modified The date when the project was last modified
 * @param backgroundColor background color of the timeline view
 * @param createdInVersion App version this project was created in
 * @param allTracksVolumeState state of multitrack volume
 * @param scaleFactor Timeline's horizontal scale factor
 * @param playHeadPosition Play head position
 * @param duckThreshold Audio ducking parameters
 * @param filmstripGrabbingState Grabbing error state
 * */
data class CachedLumaProject(
    val id: Long = 0,
    val uuid: String = Project.generateUUID(),
    val projectName: String = "My Project",
    val notes: String = "",
    val colorTag: ColorTag = ColorTag.White,
    val frameRateType: FrameRateType = FrameRateType.BasedOnFirstVideoClipAdded,
    val aspectRatioType: AspectRatioType = AspectRatioType.BasedOnFirstVideoClipAdded,
    val colorSpaceType: ColorSpaceType = ColorSpaceType.defaultColorSpaceType,
    val created: Date = Date(),
    val modified: Date = Date(),
    val backgroundColor: Int = DEFAULT_PROJECT_COLOR,
    val createdInVersion: String = "",
    val allTracksVolumeState: AllTracksVolumeState = AllTracksVolumeState(),
    val isSelected: Boolean = false,
    val scaleFactor: Float = 1F,
    val playHeadPosition: Double = 0F.toDouble(),
    val duckStartTime: Float = -0.15f,
    val duckStartDuration: Float = 1F,
    val duckEndTime: Float = -0.15f,
    val duckEndDuration: Float = 1F,
    val duckVolume: Float = -20f,
    val duckThreshold: Float = -91f,
    val filmstripGrabbingState: FilmstripGrabbingState = FilmstripGrabbingState.NoError,
    val userMediaFolderUri: String? = null
) {
    /**
     * Column-name constants for the project id and name, kept with the model so code referring to
     * those columns shares one spelling; renaming either changes every use of it.
     */
    companion object {
        /**
         * Projects created without an explicit colour get a black timeline background; as a const
         * it can also serve as a compile-time default elsewhere.
         */
        const val DEFAULT_PROJECT_COLOR = Color.BLACK
        /**
         * Column name under which the project id is referenced, so it must stay in step with
         * anything that already stores or queries that name.
         */
        const val PROJECT_ID_COLUMN = "project_id"
        /**
         * Column name for the project name; changing the text changes the column that lookups by
         * name refer to.
         */
        const val PROJECT_NAME_COLUMN = "project_name"
        /** The project id column under the name the relation classes use. */
        const val PROPERTY_ID = PROJECT_ID_COLUMN
    }
}
