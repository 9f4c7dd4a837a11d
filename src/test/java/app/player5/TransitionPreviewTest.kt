package app.player5

import android.os.Bundle
import android.os.Looper
import app.gallery.GalleryViewModel
import app.gallery.tapRow
import app.gallery.tapMediaSource
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.ui.controls.PlaybackState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.player4.DeviceGlesVersion

/**
 * The transition preview as a new user opens it: behind the licence check, a project of two clips opened from the
 * list, the gallery switched to the transitions; a tap on an effect shows the transition preview in the player
 * pane (ProjectFragment's PreviewStateHandler), whose own player plays the effect's range and stops at its end;
 * a tap on another effect reloads the preview that is open.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class TransitionPreviewTest {

    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private val frameRate = Project().frameRateType

    private fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = frameRate, titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    private class Opened(val screen: androidx.fragment.app.Fragment, val gallery: GalleryFragment, val viewModel: GalleryViewModel) {
        fun effects() = viewModel.state.galleryList.filterIsInstance<GalleryModel.Transition.Effect>()
        fun preview() = screen.childFragmentManager.findFragmentById(R.id.layPlayerPreview) as? TransitionPreviewFragment
    }

    /** Behind the licence check, a project of two clips opened from the list, the gallery on its transitions. */
    private fun openTransitions(): Opened {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val listFragment = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = listFragment.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Two", trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L)))))) }
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }
        // The gallery's source button opens the media sources window; a tap on its Transitions row.
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.state.mediaSourceWindowState is com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState.WindowOpen }
        val sources = (viewModel.state.mediaSourceWindowState as com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState.WindowOpen).allMediaSourcesState
        gallery.tapMediaSource(sources.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Transition })
        return Opened(screen, gallery, viewModel).also { opened -> waitFor { opened.effects().size > 2 } }
    }

    @Test
    fun aTappedTransitionEffectPlaysItsRangeInThePreview() {
        val opened = openTransitions()
        val gallery = opened.gallery
        fun effects() = opened.effects()
        fun preview() = opened.preview()
        tapRow(gallery, 1, effects().single { it.effect.id == TransitionEffect.Dip().id })
        waitFor { preview()?.viewModel?.currentValue?.playback != null }
        val fragment = preview()
        assertNotNull("the transition preview is shown in the player pane", fragment)
        val state = fragment!!.viewModel.currentValue
        assertEquals(TransitionEffect.Dip().id, state.transitionEffectId)
        assertEquals(2000L, state.durationMs)
        assertEquals(0L, state.currentPositionMs)
        // The device hands the preview's view its surface.
        val surface = android.graphics.SurfaceTexture(0)
        fragment.previewView!!.setSurfaceTexture(surface)
        fragment.previewView!!.onSurfaceTextureAvailable(surface, 640, 360)

        // Play: the preview's player runs through the range and stops at its end.
        fragment.binding.playPauseButton.performClick()
        assertEquals(PlaybackState.Play, fragment.viewModel.currentValue.playerState)
        waitFor(1_000) { false }
        val midway = fragment.viewModel.currentValue.currentPositionMs
        assertTrue("position moves along the range: $midway", midway in 1L until 2000L)
        waitFor { fragment.viewModel.currentValue.playerState == PlaybackState.Pause }
        assertEquals(PlaybackState.Pause, fragment.viewModel.currentValue.playerState)
        assertEquals(2000L, fragment.viewModel.currentValue.currentPositionMs)
        // At the range end play does not start again (the view model's rule: play only before the end).
        fragment.binding.playPauseButton.performClick()
        assertEquals(PlaybackState.Pause, fragment.viewModel.currentValue.playerState)

        // Another effect: the open preview takes it, from the range start.
        tapRow(gallery, 1, effects().single { it.effect.id == TransitionEffect.Flash().id })
        waitFor { fragment.viewModel.currentValue.transitionEffectId == TransitionEffect.Flash().id }
        assertSame(fragment, preview())
        assertEquals(TransitionEffect.Flash().id, fragment.viewModel.currentValue.transitionEffectId)
        assertEquals(0L, fragment.viewModel.currentValue.currentPositionMs)
    }

    private fun press(view: android.view.View, holdMs: Long) {
        val down = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        if (holdMs > 0) waitFor(holdMs) { false }
        val up = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, maxOf(up, down + 50), android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * The preview's jump buttons: a tap on the right one goes to the range's end (32 ms before it), on the left one to
     * its start; a held right button steps on until it is let go; held at the start, the left one stays there (a step
     * out of the range is skipped).
     */
    @Test
    fun theJumpButtonsMoveThePreviewAlongItsRange() {
        val opened = openTransitions()
        tapRow(opened.gallery, 1, opened.effects().single { it.effect.id == TransitionEffect.Dip().id })
        waitFor { opened.preview()?.viewModel?.currentValue?.playback != null }
        val fragment = opened.preview()!!
        val surface = android.graphics.SurfaceTexture(0)
        fragment.previewView!!.setSurfaceTexture(surface)
        fragment.previewView!!.onSurfaceTextureAvailable(surface, 640, 360)
        fun position() = fragment.viewModel.currentValue.currentPositionMs

        press(fragment.binding.jumpRightButton, 0)
        waitFor(60_000) { position() == 1968L }
        assertEquals(1968L, position())
        press(fragment.binding.jumpLeftButton, 0)
        waitFor(60_000) { position() == 0L }
        assertEquals(0L, position())

        // Held: after the long-tap delay the preview steps right by 32 ms (one step each 400 ms); let go, it stays.
        press(fragment.binding.jumpRightButton, 1_000)
        val held = position()
        assertTrue("a held jump button steps on: $held", held in 32L..1968L && held % 32L == 0L)
        waitFor(500) { false }
        assertEquals(held, position())

        press(fragment.binding.jumpLeftButton, 0)
        waitFor(60_000) { position() == 0L }
        press(fragment.binding.jumpLeftButton, 800)
        assertEquals(0L, position())
    }

    /**
     * The preview's play and jump-right buttons touched where they are shown on the default screen: play plays, and
     * jump right goes to the range's end (the scrubber took the pane's whole height and the buttons lay 0 px high).
     */
    @Test
    fun thePlayAndJumpButtonsTouchedOnTheScreenPlayAndSeek() {
        val opened = openTransitions()
        tapRow(opened.gallery, 1, opened.effects().single { it.effect.id == TransitionEffect.Dip().id })
        waitFor { opened.preview()?.viewModel?.currentValue?.playback != null }
        val fragment = opened.preview()!!
        app.garvato.ClipEditorSteps.touch(fragment.binding.playPauseButton)
        assertEquals(PlaybackState.Play, fragment.viewModel.currentValue.playerState)
        app.garvato.ClipEditorSteps.touch(fragment.binding.jumpRightButton)
        waitFor { fragment.viewModel.currentValue.currentPositionMs > 1900L }
        assertTrue("${fragment.viewModel.currentValue.currentPositionMs}", fragment.viewModel.currentValue.currentPositionMs > 1900L)
    }
}
