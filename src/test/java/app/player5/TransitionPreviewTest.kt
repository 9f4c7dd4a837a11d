package app.player5

import android.os.Bundle
import android.os.Looper
import app.gallery.GalleryViewModel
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

    @Test
    fun aTappedTransitionEffectPlaysItsRangeInThePreview() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val list = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Two", trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L)))))) }
        list.refreshDebouncer(id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }
        viewModel.setMediaSource(MainMediaSource.Transition, null)
        fun effects() = viewModel.state.galleryList.filterIsInstance<GalleryModel.Transition.Effect>()
        waitFor { effects().size > 2 }

        fun preview() = screen.childFragmentManager.findFragmentById(R.id.layPlayerPreview) as? TransitionPreviewFragment
        gallery.galleryAdapter.onVideoClick.invoke(effects().single { it.effect.id == TransitionEffect.Dip().id })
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
        gallery.galleryAdapter.onVideoClick.invoke(effects().single { it.effect.id == TransitionEffect.Flash().id })
        waitFor { fragment.viewModel.currentValue.transitionEffectId == TransitionEffect.Flash().id }
        assertSame(fragment, preview())
        assertEquals(TransitionEffect.Flash().id, fragment.viewModel.currentValue.transitionEffectId)
        assertEquals(0L, fragment.viewModel.currentValue.currentPositionMs)
    }
}
