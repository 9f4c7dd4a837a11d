package app.exportimport

import android.view.View
import android.media.MediaFormat
import android.net.Uri
import com.pelnodor.luma.domain.entity.DomainExtractorType
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Audio only as M4A (its own class: its test JVM holds no other export's codecs). */
@RunWith(AppProcessTestRunner::class)
class M4aExportTest {
    /** M4A, the selector's first row: the mix goes through the device's AAC encoder and the muxer into Tone.m4a. */
    @Test
    fun anAudioOnlyM4aOfTheProjectsClipIsEncodedIntoThePickedFolder() {
        val run = toneProject("tone.aac")
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        val folder = exportAudioOnly(run, formatRow = 0)

        ExportRun.waitFor { run.exportViewModel.state.isExportFinished }
        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
        assertEquals(listOf("Tone.m4a"), folder.list()!!.toList())
        // The muxer wrote what the encoder gave it: one second of the mixed stereo samples (not silence).
        val m4a = File(folder, "Tone.m4a").readBytes()
        assertTrue("${m4a.size} bytes", m4a.size in 44100 * 4..44100 * 4 + 8192)
        assertTrue(m4a.any { it != 0.toByte() })
    }
}
