package app.importing

import app.cloud.isSource
import app.cloud.tapRow
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.gallery.pressRow
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.exportimport.ImportViewModel
import app.exportimport.stateOf
import app.media3.LutCache
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import java.io.File
import java.time.Duration

/**
 * Import from the device's files through the gallery's import window: the selected-media window's
 * "Import media" opens the window, its Files source opens the system's document picker, and the
 * picked files go to the import service: a LUT is registered among the LUTs, a font (also one in a picked
 * archive) lands in the fonts folder, a picked file of no known type is skipped while the others still go in, and the gallery tells
 * the user that the presets were imported.
 */
@RunWith(AppProcessTestRunner::class)
class ImportFilesWindowTest {


    @Test
    fun aLutAndAFontPickedInTheImportWindowAreStoredAndAStrayFileIsSkipped() {
        val app = RuntimeEnvironment.getApplication()
        val points = (0 until 8).map { i -> listOf(i % 2, (i / 2) % 2, i / 4).map { it * 0.75f } }
        val lut = File(app.cacheDir, "Warm.cube").apply {
            writeText("LUT_3D_SIZE 2\n" + points.joinToString("\n") { it.joinToString(" ") } + "\n")
        }
        val font = File(app.cacheDir, "Brush.ttf").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val stray = File(app.cacheDir, "notes.xyz").apply { writeText("not media") }
        // An archive with a font in a folder: unpacked, the font goes where a picked font goes.
        val archive = File(app.cacheDir, "Pack.zip").apply {
            java.util.zip.ZipOutputStream(outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("fonts/Stencil.ttf")); it.write(ByteArray(32)) }
        }

        val (_, gallery) = importThroughTheWindow(lut, stray, font, archive)
        val component = ServiceHolder.sharedInstance as AppComponent
        val luts = component.lutRepositoryProvider.get() as LutCache
        val fonts = File(runBlocking { component.storageRepositoryProvider.get().getUserFontsFolder() }!!)
        waitFor { File(fonts, "Stencil.ttf").exists() && runBlocking { luts.db.getByFileName("Warm") } != null }
        assertNotNull(runBlocking { luts.db.getByFileName("Warm") })
        assertEquals(listOf(64L, 32L), listOf(File(fonts, "Brush.ttf").length(), File(fonts, "Stencil.ttf").length()))

        // The gallery tells the user that presets came in (its message dialog).
        val done = app.getString(R.string.import_luts_and_presetes_complete_description)
        fun shownMessages() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        waitFor { done in shownMessages() }
        assertTrue(shownMessages().toString(), done in shownMessages())
    }

    /**
     * Two fonts picked in the import window, the first one still being read (a pipe no one has written yet): the import
     * service's notification counts the files done of the files picked, and goes once both are in.
     */
    @Test
    fun theImportNotificationCountsThePickedFilesAndGoesWhenTheyAreIn() {
        val app = RuntimeEnvironment.getApplication()
        val slow = File(app.cacheDir, "Slow.ttf").also { ProcessBuilder("mkfifo", it.path).start().waitFor() }
        val font = File(app.cacheDir, "Brush.ttf").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        fun texts() = notifications.allNotifications.mapNotNull { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString() }
        try {
            importThroughTheWindow(slow, font)
            waitFor { texts().isNotEmpty() }
            assertEquals(listOf("Importing files… 0 of 2"), texts())
        } finally {
            Thread { slow.outputStream().use { it.write(ByteArray(16)) } }.apply { isDaemon = true }.start()
        }
        val fonts = File(runBlocking { (ServiceHolder.sharedInstance as AppComponent).storageRepositoryProvider.get().getUserFontsFolder() }!!)
        waitFor { File(fonts, "Slow.ttf").length() == 16L && File(fonts, "Brush.ttf").length() == 64L && texts().isEmpty() }
        assertEquals(listOf(16L, 64L, emptyList<String>()), listOf(File(fonts, "Slow.ttf").length(), File(fonts, "Brush.ttf").length(), texts()))
    }

    companion object {
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 60_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }

        /** The selected-media window's "Import media", the import window's Files source, [picked] in the document picker, the service run. */
        fun importThroughTheWindow(vararg picked: File): Pair<MainActivity, GalleryFragment> {
            val app = RuntimeEnvironment.getApplication()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
            val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
            val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
            val imports = ViewModelProvider(activity)[ImportViewModel::class.java]
            gallery.binding.ivImportMedia.performClick()
            waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
            gallery.selectedGalleryMediaWindow.binding.thirdText.performClick()
            waitFor { stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
            tapRow(gallery.importMediaWindow.binding.rvImportMedia, isSource(ExportImportPath.Files))
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            val result = Intent().apply {
                clipData = ClipData.newRawUri("", Uri.fromFile(picked.first())).apply {
                    picked.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) }
                }
            }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
            shadowOf(Looper.getMainLooper()).idle()
            com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }

            val request = shadowOf(app).nextStartedService
            assertEquals(ImportService.Action.StartImport, request?.action)
            Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)
            return activity to gallery
        }
    }

    /**
     * A photo picked in the import window with a font, a stray file and an archive holding a photo: the gallery turns to its Imported source
     * (the selection is reported under its first file's type), which lists the photo; the font is in the fonts folder.
     */
    @Test
    fun aPickedPhotoIsListedInTheImportedSource() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "Pier.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(6, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val font = File(app.cacheDir, "Brush.ttf").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // An archive with a photo in a folder: it is listed by its name, as a picked one is.
        val archive = File(app.cacheDir, "Trip.zip").apply {
            java.util.zip.ZipOutputStream(outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("day1/Beach.png")); it.write(photo.readBytes()) }
        }
        val (_, gallery) = importThroughTheWindow(photo, font, File(app.cacheDir, "notes.xyz").apply { writeText("not media") }, archive)
        val viewModel = gallery.viewModel as app.gallery.GalleryViewModel
        val fonts = File(runBlocking { (ServiceHolder.sharedInstance as AppComponent).storageRepositoryProvider.get().getUserFontsFolder() }!!)
        waitFor { viewModel.currentState().mediaSourceState.mainMediaSource == com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource.Imported && File(fonts, "Brush.ttf").exists() }
        assertEquals(com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource.Imported, viewModel.currentState().mediaSourceState.mainMediaSource)
        assertEquals(64L, File(fonts, "Brush.ttf").length())
        fun items() = viewModel.currentState().galleryList.map { (it as com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel).sourceGalleryMediaModel!! }
        waitFor { items().isNotEmpty() }
        fun titles() = items().map { it.title }
        fun open(title: String) = pressRow(gallery, title)
        // Imported media are grouped by their import source (Files), then by their folder.
        assertEquals(listOf("Files"), titles())
        open("Files")
        waitFor { titles() == listOf("Media") }
        assertEquals(listOf("Media"), titles())
        open("Media")
        waitFor { titles().containsAll(listOf("Pier.png", "Beach.png")) }
        assertEquals(listOf("Beach.png", "Pier.png"), titles().sorted())
        assertEquals(listOf(6, 6), items().map { (it as com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryImageModel).width })
    }
}
