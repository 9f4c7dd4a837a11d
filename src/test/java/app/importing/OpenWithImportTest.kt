/*
 * Opens MainActivity with a VIEW intent for a file in the cache folder, waits for it to start the
 * import service, runs that service by hand and then polls for the result: a project name in the
 * project list, or the font in the fonts folder. The third test feeds the package through a stream
 * that stops partway, so the activity's progress dialog must show before the import can finish.
 * Every wait polls for up to 60 seconds, advancing the main looper 20 ms and sleeping 20 ms each
 * round.
 */
package app.importing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.di.GsonBuilderFactory
import app.di.GsonFactory
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import com.google.gson.Gson
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A project package opened with the app (the manifest's VIEW filter): once the start is through the
 * licence check, MainActivity hands the file to the import service as its import_from_files request
 * and the project lands in the project list under the package's title.
 */
@RunWith(AppProcessTestRunner::class)
class OpenWithImportTest {

    /**
     * Builds a project with no tracks and the given title, writes it as the only entry,
     * project.json, of a zip, and names the zip after the title, so "Harbour" gives
     * Harbour.lfpackage in the cache folder.
     */
    private fun packageFile(title: String): File {
        val time = CMTime(0L, 600)
        val project = LumaProject(
            flags = 0, stepTime = CMTime(20L, 600), duration = time, resolution = GCSize(1920, 1080), options = null,
            title = title,
            attributes = LumaProject.Attributes(
                notes = "", createdDate = Date(0L), modifiedDate = Date(0L), colorTag = "", pixelsPerSecond = 100f,
                originalAppVersion = "1.0", editAppVersion = "1.0", exportInfoList = emptyList(), mediaMap = emptyMap(),
            ),
            lutDataDictionary = null, masterVolume = 1f, duckStartTime = time, duckStartDuration = time, duckEndTime = time,
            duckEndDuration = time, duckVolume = 1f, duckThreshold = 0f, backgroundColor = UIColor(0f, 0f, 0f),
            videoColorspace = 0, multicamSyncMode = 0, needsCloudsMedia = false, tracks = emptyList(),
        )
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$title.lfpackage")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("project.json"))
            zip.write((GsonFactory(GsonBuilderFactory(), 1).get() as Gson).toJson(project).toByteArray())
            zip.closeEntry()
        }
        return file
    }

    @Test
    fun aPackageOpenedWithTheAppIsImported() {
        val app = RuntimeEnvironment.getApplication()
        val opened = Intent(Intent.ACTION_VIEW, Uri.fromFile(packageFile("Harbour")))
        Robolectric.buildActivity(MainActivity::class.java, opened).setup(Bundle()).get()
        // Runs the work the activity posted while starting, which has to happen before it starts
        // the service.
        shadowOf(Looper.getMainLooper()).idle()
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }

        val request = shadowOf(app).nextStartedService
        // A different action fails here, before the service is run.
        assertEquals(ImportService.Action.ImportFromFiles, request?.action)
        // Robolectric only records started services, so the recorded intent is replayed: the
        // service is created and then gets startCommand with flags 0 and start id 1.
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)
        val projects = (ServiceHolder.sharedInstance as AppComponent).projectRepositoryProvider.get() as LumaProjectRepo
        // Each call queries the store again, so the loop below sees the project as soon as it is
        // written.
        fun names() = runBlocking { projects.projectDataStore.lumaProjectDao.getLumaProjectsNames() }
        val deadline = System.currentTimeMillis() + 60_000
        while ("Harbour" !in names() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(names().toString(), "Harbour" in names())
    }

    /** A font opened with the app is stored in the app's fonts folder (not among the other files). */
    @Test
    fun aFontOpenedWithTheAppGoesToTheFontsFolder() {
        val app = RuntimeEnvironment.getApplication()
        val font = File(app.cacheDir, "Brush.ttf").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(font))).setup(Bundle()).get()
        shadowOf(Looper.getMainLooper()).idle()
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }

        val request = shadowOf(app).nextStartedService
        // The action is not checked here; the test only cares where the font ends up.
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)
        val storage = (ServiceHolder.sharedInstance as AppComponent).storageRepositoryProvider.get()
        val fonts = File(runBlocking { storage.getUserFontsFolder() }!!)
        val deadline = System.currentTimeMillis() + 60_000
        // length() is 0 for a file that doesn't exist, so the loop runs until the font is there
        // with all 64 bytes.
        while (File(fonts, "Brush.ttf").length() != 64L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals(64L, File(fonts, "Brush.ttf").length())
    }

    /** The import's progress dialog (MainActivity's, over any screen) shows while the package is read and closes when it is done. */
    @Test
    fun theProgressDialogShowsWhileThePackageIsReadAndClosesWhenDone() {
        val app = RuntimeEnvironment.getApplication()
        val file = packageFile("Meadow")
        val bytes = file.readBytes()
        val uri = Uri.fromFile(file)
        // The package is read a byte at a time, and its end (after project.json is unpacked) waits until the dialog
        // has been seen, so the import's states can't all pass before it shows.
        val end = bytes.indices.first { it > 0 && bytes[it] == 0x50.toByte() && bytes[it + 1] == 0x4b.toByte() && bytes[it + 2] == 1.toByte() }
        val seen = java.util.concurrent.CountDownLatch(1)
        // Robolectric's content resolver serves this stream for the URI, so the import reads the
        // package through it, one byte at a time.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) {
            object : java.io.InputStream() {
                var served = 0
                /**
                 * Gives back each byte as 0 to 255 and -1 after the last one; when it reaches
                 * offset end, the reading thread waits on the latch.
                 */
                override fun read(): Int { if (served == end) seen.await(); return if (served < bytes.size) bytes[served++].toInt() and 0xff else -1 }
                /**
                 * The array read also passes back only one byte, through read(), so a bulk read
                 * cannot jump past the latch; a zero length returns 0, as InputStream requires.
                 */
                override fun read(b: ByteArray, off: Int, len: Int): Int = if (len == 0) 0 else read().also { if (it >= 0) b[off] = it.toByte() }.let { if (it < 0) -1 else 1 }
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup(Bundle()).get()
        shadowOf(Looper.getMainLooper()).idle()
        com.pelnodor.luma.start.StartScreen.waitFor(Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(ImportService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val projects = (ServiceHolder.sharedInstance as AppComponent).projectRepositoryProvider.get() as LumaProjectRepo
        fun imported() = "Meadow" in runBlocking { projects.projectDataStore.lumaProjectDao.getLumaProjectsNames() }
        fun idleUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 60_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }
        // Was: nothing showed the import's states (the first-commit ImportStateHandler was constructed by no file).
        idleUntil { activity.alertDialogHolder.isShowing }
        // If the dialog never shows, the wait gives up after 60 seconds and this fails while the
        // reader is still waiting on the latch.
        assertTrue(activity.alertDialogHolder.isShowing)
        // Releasing the latch lets the reader go on to the end of the package.
        seen.countDown()
        // Waits for both at once: the project is stored and the dialog has closed.
        idleUntil { imported() && !activity.alertDialogHolder.isShowing }
        assertEquals(listOf(true, false), listOf(imported(), activity.alertDialogHolder.isShowing))
    }
}
