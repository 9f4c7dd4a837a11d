package app.storyline

import android.app.Application
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The storyline's transition replace: the transition between two clips gives way to the chosen one,
 * which takes the old one's slot and timing, is selected, and is what the clip after it starts with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransitionReplaceTest {
    private val frameRate = Project().frameRateType

    private fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id,
        origDuration = 4000L,
        duration = 4000L,
        origTrimPosition = 4000L,
        origStartPosition = start,
        projectFrameRate = frameRate,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    @Test
    fun theTransitionBetweenTwoClipsIsReplacedInItsSlot() {
        val old = MediaAsset.Transition(
            id = 10, origDuration = 1000L, duration = 1000L, origStartPosition = 3500L, origTrimPosition = 1000L,
            projectFrameRate = frameRate, transitionEffect = TransitionEffect.CrossDissolve(),
        )
        val clipA = title(1, 0L)
        val clipB = title(2, 4000L).apply { startTransition = old }
        val project = Project(trackList = listOf(LumaTrack(level = 0, assetList = listOf(clipA, old, clipB))))
        val chosen = MediaAsset.Transition(id = 20, transitionEffect = TransitionEffect.Dip())

        val result = runBlocking { transitionReplaceCoroutine(project, 0, old.startPosition, old.endPosition, chosen) }

        assertSame(project, result)
        val assets = result.trackList.single().assetList
        assertEquals(listOf(1, 20, 2), assets.map { it.id })
        val placed = assets[1] as MediaAsset.Transition
        assertTrue(placed.transitionEffect is TransitionEffect.Dip)
        assertEquals(3500L, placed.origStartPosition)
        assertEquals(1000L, placed.duration)
        assertTrue(placed.isSelected)
        assertEquals(20, assets[2].startTransition?.id)
    }
}
