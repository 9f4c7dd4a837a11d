/*
 * Calls Project.addOverlayTitle on projects built from LumaTrack levels, then finds where the
 * title landed by level and asset id. The title helper makes a 4000 ms title starting at the given
 * time, using a default Project's frame rate.
 */
package com.pelnodor.luma.domain.entity

import android.app.Application
import com.pelnodor.luma.domain.entity.title.TitleModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An overlay title goes on the first free level of 1 to 5, creating it; with none free, on level 5. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectOverlayTitleTest {
    private fun title(id: Int, start: Long = 0L) = MediaAsset.Title(
        id = id,
        origDuration = 4000L,
        duration = 4000L,
        origTrimPosition = 4000L,
        origStartPosition = start,
        projectFrameRate = Project().frameRateType,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    @Test
    fun aTitleOverAnOccupiedLevelGoesOnANewLevelAboveIt() {
        val project = Project(trackList = listOf(LumaTrack(level = 1, assetList = listOf(title(1)))))

        // The new title at 1000 ms overlaps title 1, which covers 0 to 4000 ms on level 1. So
        // level 2 is created and comes first in trackList.
        project.addOverlayTitle(title(2), 1000L)

        assertEquals(listOf(2, 1), project.trackList.map { it.level })
        assertEquals(listOf(2), project.trackList[0].assetList.map { it.id })
        assertEquals(listOf(1), project.trackList[1].assetList.map { it.id })
    }

    @Test
    fun withAllFiveLevelsLockedTheTitleGoesOnLevelFive() {
        val project = Project(trackList = (1..5).map { LumaTrack(level = it, isLocked = true) })

        // Levels 1 to 5 are all locked, so none counts as free and the title still goes on level
        // 5.
        project.addOverlayTitle(title(7), 0L)

        assertTrue(project.trackList.filter { it.level != 5 }.all { it.assetList.isEmpty() })
        assertEquals(listOf(7), project.trackList.single { it.level == 5 }.assetList.map { it.id })
    }
}
