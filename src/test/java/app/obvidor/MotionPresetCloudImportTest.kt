/*
 * A local HttpServer answers every request with the two bytes "{}", and a system property points
 * the Microsoft Graph base URL at it. The test opens the clip editor's frame-fit pane and waits
 * until its presets have loaded. It then starts ImportService with a StartImport intent carrying
 * one OneDrive motion-preset selection. Finally it polls the pane's view model state until a user
 * filter named Glide appears. The server and property are set up before each test and cleared
 * after it.
 */
package app.obvidor

import android.content.Intent
import app.effects.ui.VeldaDexFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.transfer.ImportSelection
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * A motion preset picked in the import window's OneDrive listing (the window's StartImport request) while the clip
 * editor's frame-fit pane is open: the downloaded preset is reported by the cloud import and joins the pane's presets
 * (UserFilterRemover).
 */
@RunWith(AppProcessTestRunner::class)
class MotionPresetCloudImportTest {
    /**
     * Created and started in startServer, stopped in stopServer.
     */
    private lateinit var server: HttpServer
    /**
     * The response body; its size is used both as the response length and as the selection's file
     * size.
     */
    private val presetBytes = "{}".toByteArray()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port on the loopback address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The "/" context matches every request path, so any download URL gets the same body.
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, presetBytes.size.toLong())
            exchange.responseBody.use { it.write(presetBytes) }
        }
        server.start()
        // The property holds the actual bound port with a trailing slash.
        System.setProperty("luma.baseUrl.graph.microsoft.com", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        // Cleared before stopping so no later test sees a URL for a closed server.
        System.clearProperty("luma.baseUrl.graph.microsoft.com")
        // Stops at once, without waiting for open exchanges.
        server.stop(0)
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun aMotionPresetImportedFromOneDriveJoinsTheOpenFrameFitPane() {
        val (_, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVeldaDex.performClick()
        ClipEditorSteps.settle(1500)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VeldaDexFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VeldaDexFragment } as VeldaDexFragment
        val viewModel = pane.viewModel as VeldaDexViewModel
        // Waiting for a non-empty preset list first means the later change can only come from the
        // import.
        waitFor("the presets") { VeldaDexViewModel.stateOf(viewModel).veldaDexPresets.isNotEmpty() }

        // The arguments are the item id, motion-preset file type id, filename, byte size, OneDrive
        // source id and presets import type id.
        val selection = ImportSelection(
            "M1", FileType.Preset.MotionEffectPreset.id, "Glide.lfmotioneffect", presetBytes.size.toLong(),
            ExportImportPath.OneDrive.id, ImportType.Presets.id,
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ImportService::class.java)
            .setAction(ImportService.Action.StartImport)
            .putParcelableArrayListExtra("extra_files", arrayListOf(selection))
        // create and then startCommand(0, 1) hand the intent to the service's onStartCommand with
        // start id 1.
        Robolectric.buildService(ImportService::class.java, intent).create().startCommand(0, 1)

        waitFor("Glide among the presets") {
            // The expected name is the filename without its .lfmotioneffect extension.
            VeldaDexViewModel.stateOf(viewModel).veldaDexPresets.any { it is VeldaDex.UserFilter && it.name == "Glide" }
        }
    }
}
