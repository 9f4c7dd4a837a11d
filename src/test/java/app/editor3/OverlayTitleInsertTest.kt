/*
 * Puts a title clip at position 0 on the main track of a two-track project and adds an overlay
 * title from the storyline's add-clip window. The test then checks that the title landed on the
 * empty level-1 track, starting at 0, and that the main track still holds only the original clip.
 * A second test opens a project with a one-layer text title from the list and waits for that
 * clip's storyline view to get a thumbnail bitmap. Both tests share a polling helper, and they
 * read the project through the editor steps each time, never caching it.
 */
package app.editor3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.garvato.ClipEditorSteps
import app.preview3.ProjectFragment
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.Duration

/**
 * The add-clip window's overlay title (the storyline's add-clip button, the window's overlay title row: StorylineCallback
 * 4, CheckAndAddOverlayJob): a title goes on the free track above the clip at the playhead; the main track keeps its clip.
 * A title clip's storyline view shows the title drawn as its thumbnail.
 */
@RunWith(AppProcessTestRunner::class)
class OverlayTitleInsertTest {

    /**
     * Polls for up to 10 seconds, settling the UI for 20 between checks and sleeping 10 ms. It
     * returns without failing on timeout, so the asserts below decide.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    @Test
    fun anOverlayTitleGoesOnTheFreeTrackAboveTheClipAtThePlayhead() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        // An 8000-long title clip starting at 0, using a default project's frame rate.
        val clip = MediaAsset.Title(
            id = 1, origDuration = 8000L, duration = 8000L, origTrimPosition = 8000L, origStartPosition = 0L,
            projectFrameRate = Project().frameRateType,
            titleModel = TitleModel(id = 1, name = "t1", titleLayers = emptyList(), isCustom = false),
        )
        // Level 1 is left empty as the free track above; level 0 holds the clip.
        val project = Project(trackList = listOf(LumaTrack(level = 1), LumaTrack(level = 0, assetList = listOf(clip))))
        runBlocking { ClipEditorSteps.editor(activity).projectInteractor.updateProject(project, false, "open") }
        // The project has to show asset id 1 before the storyline's buttons act on it.
        waitFor { ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.any { it.id == 1 } }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment

        (storyline.binding as StorylineBinding).btnAddClip.performClick()
        val window = storyline.volumePopupHolder.value
        // The popup shows asynchronously after the click, so its rows are only looked up once it
        // is showing.
        waitFor { window.popupWindow.isShowing }
        val overlayTitle = window.findViewById<View>(R.id.tv_overlay_title)
        // The overlay-title row must be enabled for the click below to do anything.
        assertTrue(overlayTitle.isEnabled)
        overlayTitle.performClick()

        // Re-reads the current project each call. single fails unless exactly one track has level
        // 1.
        fun overlays() = ClipEditorSteps.project(activity).trackList.single { it.level == 1 }.assetList
        waitFor { overlays().isNotEmpty() }
        val overlay = overlays().single()
        assertTrue(overlay is MediaAsset.Title)
        // The title starts at 0, the same start as the clip below it.
        assertEquals(0L, overlay.origStartPosition)
        // The main track still holds only asset 1; the title was not put there.
        assertEquals(listOf(1), ClipEditorSteps.project(activity).trackList.single { it.level == 0 }.assetList.map { it.id })
    }

    @Test
    fun aTitleClipShowsItsTitleAsItsStorylineThumbnail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // Gives the title one text layer ("Hello"), so the thumbnail has text to draw.
        val clip = ClipEditorSteps.title(1, 0).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(TitleLayer.TitleTextLayer(text = "Hello")))) }
        val storyline = ClipEditorSteps.openFromList(activity, Project(name = "Titles", trackList = listOf(LumaTrack(level = 0, assetList = listOf(clip)))))
        val rows = (storyline.binding as StorylineBinding).assetContainer
        // Walks the container's rows and their children for the asset view of id 1. It returns
        // null until that view exists.
        fun view() = rows.children.flatMap { (it as ViewGroup).children }.filterIsInstance<StorylineAssetView>().firstOrNull { it.assetCanNull?.id == 1 }
        waitFor { view()?.thumbBitmap != null }
        assertNotNull(view()?.thumbBitmap)
    }
}
