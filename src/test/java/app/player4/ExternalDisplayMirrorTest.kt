package app.player4

import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.Display
import android.view.View
import app.editor.preview.ExternalPreviewPresentation
import app.garvato.ClipEditorSteps
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager

/**
 * The player's external monitor button (PlayerClickListener 6 -> toggleExternalDisplay), behind the licence check
 * with a project opened from the list: with no second display the button is not shown and nothing is presented; with
 * one plugged in (the controller follows the live-video route), a touch shows the player's picture on it, the next
 * dismisses it, twice over.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class ExternalDisplayMirrorTest {

    private fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<ExternalPreviewPresentation>().filter { it.isShowing }

    @Test
    fun theExternalMonitorButtonShowsThePlayerOnASecondDisplayAndDismissesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        ClipEditorSteps.openFromList(activity, Project(name = "Two", trackList = listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))))))
        val pane = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val button = (pane.binding as FragmentPlayerBinding).btnExternalMonitor
        ClipEditorSteps.waitFor { pane.viewModel.getPlayer() != null }
        assertEquals(View.GONE, button.visibility)
        assertTrue(shown().isEmpty())

        // A second display (an HDMI monitor) is plugged in: the button shows.
        val displayId = ShadowDisplayManager.addDisplay("w1280dp-h720dp", Display.TYPE_EXTERNAL)
        val display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java).getDisplay(displayId)
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION)
        ClipEditorSteps.waitFor { button.isShown }
        repeat(2) {
            ClipEditorSteps.touch(activity, button)
            ClipEditorSteps.waitFor { shown().isNotEmpty() }
            val presentation = shown().single()
            assertEquals(displayId, presentation.display.displayId)
            // The display hands the presentation's view its surface: the player's picture is drawn on it.
            ClipEditorSteps.waitFor { presentation.playbackView != null }
            val surface = android.graphics.SurfaceTexture(0)
            presentation.playbackView!!.setSurfaceTexture(surface)
            presentation.playbackView!!.onSurfaceTextureAvailable(surface, 1280, 720)
            ClipEditorSteps.waitFor { presentation.playbackView?.playback != null }
            assertSame(pane.viewModel.getPlayer(), presentation.playbackView?.playback)

            ClipEditorSteps.touch(activity, button)
            ClipEditorSteps.waitFor { shown().isEmpty() }
            assertTrue(shown().isEmpty())
        }
    }

    /** The presentation closed by the system (or its display's user), not by the button: the next touch shows it again. */
    @Test
    fun aPresentationDismissedOutsideTheButtonIsShownAgainByTheNextTouch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        ClipEditorSteps.openFromList(activity, Project(name = "Two", trackList = listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))))))
        val pane = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val button = (pane.binding as FragmentPlayerBinding).btnExternalMonitor
        ClipEditorSteps.waitFor { pane.viewModel.getPlayer() != null }
        val displayId = ShadowDisplayManager.addDisplay("w1280dp-h720dp", Display.TYPE_EXTERNAL)
        val display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java).getDisplay(displayId)
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION)
        ClipEditorSteps.waitFor { button.isShown }
        ClipEditorSteps.touch(activity, button)
        ClipEditorSteps.waitFor { shown().isNotEmpty() }
        shown().single().dismiss()
        ClipEditorSteps.waitFor { shown().isEmpty() }

        ClipEditorSteps.touch(activity, button)
        ClipEditorSteps.waitFor { shown().isNotEmpty() }
        assertEquals(displayId, shown().single().display.displayId)
    }
}
