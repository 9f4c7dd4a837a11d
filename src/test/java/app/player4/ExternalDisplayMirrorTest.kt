package app.player4

import android.hardware.display.DisplayManager
import android.view.Display
import app.ui.binding.FragmentPlayerBinding
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager

/**
 * The player's external monitor button (PlayerClickListener 6 -> toggleExternalDisplay): with a second display plugged
 * in (the controller follows the live-video route), a click mirrors the player on it, a second click turns it off.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class ExternalDisplayMirrorTest : ProjectPlayerScreen() {

    @Test
    fun theExternalMonitorButtonMirrorsThePlayerOnASecondDisplay() {
        val player = openProject()
        val button = (playerPane().binding as FragmentPlayerBinding).btnExternalMonitor
        // A second display (an HDMI monitor) is plugged in.
        val displayId = ShadowDisplayManager.addDisplay("w1280dp-h720dp", Display.TYPE_EXTERNAL)
        val display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java).getDisplay(displayId)
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION)
        waitFor { player.currentValue.isHaveExternalMonitor }
        assertTrue(player.currentValue.isHaveExternalMonitor)

        button.performClick()
        waitFor { player.currentValue.isEnabledExternalMonitor }
        assertTrue(player.currentValue.isEnabledExternalMonitor)
        button.performClick()
        waitFor { !player.currentValue.isEnabledExternalMonitor }
        assertFalse(player.currentValue.isEnabledExternalMonitor)
    }

}
