package app.player4

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.view.View
import app.exportimport.recommendedResolution
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.testing.DeviceMediaStore
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The still frame: with a project open in the player, the share window's Snapshot asks the player for its frame
 * (GetPlayerSnapshot at the project's resolution), which the renderer captures and the app stores in the device's
 * media as a picture in the snapshot format of the settings (PNG unless another is chosen).
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class PlayerSnapshotTest : ProjectPlayerScreen() {

    @Test
    fun snapshotInTheShareWindowStoresThePlayersFrame() {
        val photos = File(RuntimeEnvironment.getApplication().cacheDir, "Pictures")
        DeviceMediaStore.install(photos)
        val player = openProject()
        // The device hands the player's view its surface.
        playerPane().rendererView!!.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 360)
        waitFor { playerPane().rendererView!!.playback != null }

        val png = snapshot(photos, player)
        // PNG, the settings' default snapshot format.
        assertTrue(png.name, png.name.matches(Regex("Snapshot \\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d\\.png")))
        assertEquals("PNG", String(png.readBytes(), 1, 3, Charsets.US_ASCII))
    }

    /** The share window's Snapshot; the renderer's captured frame; the picture the app then stores. */
    private fun snapshot(photos: File, player: PlayerViewModel): File {
        val before = photos.listFiles().orEmpty().toSet()
        val projectList = screen().childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        projectList.requireView().findViewById<View>(R.id.ivShare).performClick()
        waitFor { projectList.lazyDeleteHandler.value.findViewById<View>(R.id.tvSnapshot) != null }
        projectList.lazyDeleteHandler.value.findViewById<View>(R.id.tvSnapshot).performClick()

        // The player asks its renderer for a capture of the frame; the GPU is a stand-in here, so the test hands the
        // renderer's answer (RenderHandler 3, the frame at the project's resolution) to the main thread as it would.
        val playback = playerPane().rendererView!!.playback!!
        waitFor { playback.onTrackChanged != null }
        val resolution = player.getProject()!!.recommendedResolution
        val frame = Bitmap.createBitmap(resolution.width, resolution.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        playback.renderer!!.mainThreadHandler.obtainMessage(3, frame).sendToTarget()

        waitFor { photos.listFiles().orEmpty().any { it !in before && it.length() > 0 } }
        assertTrue(frame.isRecycled)
        return photos.listFiles()!!.single { it !in before }
    }
}
