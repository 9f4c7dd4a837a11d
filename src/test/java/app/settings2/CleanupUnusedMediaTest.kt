/*
 * Checks that the unused-media cleanup deletes only the imported files no project uses. Three
 * audio files are written and added to the media library as imported, and a project's clip uses
 * one of them. The test chooses the Files provider in the unused panel, confirms the cleanup
 * dialog, and waits for the completion state. It then checks the removed size, which files remain
 * on disk, what the library still lists, and the completion dialog's text.
 */
package app.settings2

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.media3.MediaLibraryRepositoryImpl
import app.project.ProjectViewModel
import app.projects.OpenedState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The settings window's cleanup of unused cached media: with the imported files chosen, the cleanup
 * dialog's Cleanup button deletes the imported files no project uses, keeps the one a project uses,
 * and the completed state carries the removed size.
 */
@RunWith(AppProcessTestRunner::class)
class CleanupUnusedMediaTest {

    /**
     * Waits up to 60 seconds for done, without failing on timeout. Each round idles the main
     * looper for 10 ms so due UI tasks run, then sleeps 10 ms so store and file work on other
     * threads can finish.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * A library entry built from a real file, so its recorded size equals the bytes on disk; the
     * remaining fields are fixed values.
     */
    private fun libraryAudio(file: File) = CachedGalleryMedia.GalleryAudio(
        filePath = file.path, fileSize = file.length(), fileName = file.name, created = 1L, modified = 1L,
        title = file.name, uriString = file.toURI().toString(), durationMs = 4010L, codec = "audio/mp4a-latm",
        audioBitrate = 128000, sampleRateHz = 48000, channelCount = 2, audioTrackList = emptyList(),
        pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
        markerList = emptyList(),
    )

    /**
     * A project audio clip whose src is the same file URI as the library entry, which is how the
     * cleanup sees the file as used.
     */
    private fun clip(file: File) = MediaAsset.Audio(
        id = 5, name = file.name, origDuration = 4000L, duration = 4000L, audioBitrate = 128000,
        sampleRateHz = 48000, channelCount = 2, audioTrackList = emptyList(), pcmEncoding = 2,
        isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
        src = file.toURI().toString(), creationDateTime = 0L, filePath = file.path, audioCodec = "audio/mp4a-latm",
        fileSize = file.length(), markerList = emptyList(), isFileExist = true,
    )

    @Test
    fun theCleanupOfUnusedImportedFilesDeletesThoseNoProjectUsesAndKeepsTheUsedOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val list = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(ProjectViewModel::class.java)
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // 4096 bytes that must survive; the unused files total 8192 + 4096 bytes.
        val used = File(activity.filesDir, "used.m4a").apply { writeBytes(ByteArray(4096)) }
        val unused = listOf(
            File(activity.filesDir, "old.m4a").apply { writeBytes(ByteArray(8192)) },
            File(activity.filesDir, "older.m4a").apply { writeBytes(ByteArray(4096)) },
        )

        // Imported by an earlier session; a project uses one of them.
        val media = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(SettingsViewModel::class.java).mediaStoreManager
        val library = media.mediaLibraryRepo as MediaLibraryRepositoryImpl
        runBlocking {
            (unused + used).forEach {
                // All three files, used or not, are added as imported media, so the cleanup's
                // choice comes only from project use.
                library.mediaLibraryDao.add(CachedMediaLibrary(uriStr = it.toURI().toString(), galleryMedia = libraryAudio(it), userMediaLocation = UserMediaLocation.Imported))
            }
            // The project uses only used.m4a.
            store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate30,
                trackList = listOf(LumaTrack(level = -1, assetList = listOf(clip(used))))))
        }

        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        // This screen's window (one an earlier screen left open stays in the static field until then).
        waitFor { HelpAndSettingsWindow.activeSettings?.let { HelpAndSettingsWindow.findActivity(it.context) === activity } == true }
        val window = HelpAndSettingsWindow.activeSettings!!
        val settings = window.viewModel
        // The choices are made at once: the window's settings load, landing meanwhile, keeps them.
        window.findViewById<View>(R.id.tvTabCleanup).performClick()
        waitFor { window.findViewById<View>(R.id.layCleanupTab).visibility == View.VISIBLE }
        // The cleanup button lives in the unused panel, which must be visible before it is
        // touched.
        window.findViewById<View>(R.id.tvCleanupUnusedCached).performClick()
        waitFor { window.mainBinding.layCleanupUnusedMedia.visibility == View.VISIBLE }
        val cleanup = window.findViewById<View>(R.id.btnCleanupUnused)
        // The message states the rule: with no provider chosen, the cleanup button is disabled.
        assertFalse("nothing chosen, nothing to clean", cleanup.isEnabled)
        window.unusedCleanupBinding.switchOne.performClick()
        // A non-zero photo duration shows the window's settings have loaded; the next line checks
        // that the choice made before the load survived it.
        waitFor { settings.getCurrentValue().photoDuration != 0f }
        assertEquals(listOf(CleanupMediaProvider.Files), settings.getCurrentValue().selectedUnusedCachedProviderList)
        // Choosing a provider enables the button.
        assertTrue(cleanup.isEnabled)
        cleanup.performClick()
        // The confirmation, among the dialogs shown, by its title.
        val title = activity.getString(R.string.cleanup_unused_cached_media_title)
        // The newest showing AlertDialog with the unused-cleanup title, so other shown dialogs are
        // not mistaken for the confirmation.
        fun confirmation() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
            .lastOrNull { it.isShowing && it.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text == title }
        waitFor { confirmation() != null }
        // Confirming starts the deletion; its result appears as an OpenedState in the view model.
        confirmation()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { settings.getCurrentValue().completeCleanupFilesDialogState is OpenedState }
        // Removed size in KB: 8192 + 4096 = 12288 bytes, i.e. 12; used.m4a's 4096 bytes are not
        // counted.
        assertEquals(12L, (settings.getCurrentValue().completeCleanupFilesDialogState as OpenedState).removedTempFilesSizeKb)
        // The files on disk are checked directly: the used one stays and both unused ones are
        // gone.
        assertTrue(used.exists())
        assertFalse(unused.any { it.exists() })
        // The library must list only the used file's URI after its entries for the deleted files
        // are dropped.
        assertEquals(listOf(used.toURI().toString()),
            runBlocking { media.fetchFiles() }.map { it.src })
        // The completion dialog names the size removed.
        waitFor { window.cleanupFileDialog?.isShowing == true }
        // The completion dialog's standard message view holds the text checked below.
        val message = window.cleanupFileDialog!!.findViewById<android.widget.TextView>(android.R.id.message).text.toString()
        // The message is also passed as the assertion message, so a failure prints what the dialog
        // said.
        assertTrue(message, message.contains("12 KB"))
    }
}
