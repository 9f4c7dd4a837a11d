/*
 * Checks the sizes shown on the Cleanup tab's provider switches against real files and library
 * entries. Two imported audio files are written to the app's files directory and added to the
 * media library, and a project uses the smaller one. The all-cached panel's Files row must show
 * both files' total and the unused panel's row only the unused file. After a confirmed cleanup of
 * unused files, both rows must show the sizes read again from what remains.
 */
package app.settings2

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.media3.MediaLibraryRepositoryImpl
import app.project.ProjectViewModel
import app.projects.OpenedState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Cleanup tab's sizes (CleanupSizeBinder): each provider row shows the size of its cached media, all of it in
 * the all-cached panel and the part no project uses in the unused panel; after a cleanup they are read again.
 */
@RunWith(AppProcessTestRunner::class)
class CleanupSizesTest {

    /**
     * Polls for up to 60 seconds and returns even if done is still false, leaving the assertions
     * to fail. Each round runs main-looper tasks due in the next 10 ms, then sleeps 10 ms of real
     * time.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * A library entry for an existing file: path, name, URI and size come from the file itself, so
     * a size shown later follows from the bytes written. The other fields are fixed values.
     */
    private fun libraryAudio(file: File) = CachedGalleryMedia.GalleryAudio(
        filePath = file.path, fileSize = file.length(), fileName = file.name, created = 1L, modified = 1L,
        title = file.name, uriString = file.toURI().toString(), durationMs = 4010L, codec = "audio/mp4a-latm",
        audioBitrate = 128000, sampleRateHz = 48000, channelCount = 2, audioTrackList = emptyList(),
        pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
        markerList = emptyList(),
    )

    @Test
    fun theProviderRowsShowTheirCachedAndUnusedSizesAndTheUnusedOneEmptiesAfterTheCleanup() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val factory = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory()
        val store = (factory.create(ProjectViewModel::class.java).newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // 4096 bytes, used by the project below; the unused file gets 8192 bytes.
        val used = File(activity.filesDir, "used.m4a").apply { writeBytes(ByteArray(4096)) }
        val unused = File(activity.filesDir, "old.m4a").apply { writeBytes(ByteArray(8192)) }
        // The library repository is reached through SettingsViewModel's media store manager and
        // cast to its implementation to use its DAO directly.
        val library = factory.create(SettingsViewModel::class.java).mediaStoreManager.mediaLibraryRepo as MediaLibraryRepositoryImpl
        runBlocking {
            listOf(used, unused).forEach {
                // Both files enter the library as imported media, the kind the Files switch
                // covers.
                library.mediaLibraryDao.add(CachedMediaLibrary(uriStr = it.toURI().toString(), galleryMedia = libraryAudio(it), userMediaLocation = UserMediaLocation.Imported))
            }
            // The project's audio clip points at used.m4a by URI and path, which is what makes
            // that file used; level -1 places it on a track below the main one.
            store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate30,
                trackList = listOf(LumaTrack(level = -1, assetList = listOf(MediaAsset.Audio(
                    id = 5, name = used.name, origDuration = 4000L, duration = 4000L, audioBitrate = 128000,
                    sampleRateHz = 48000, channelCount = 2, audioTrackList = emptyList(), pcmEncoding = 2,
                    isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
                    src = used.toURI().toString(), creationDateTime = 0L, filePath = used.path, audioCodec = "audio/mp4a-latm",
                    fileSize = used.length(), markerList = emptyList(), isFileExist = true,
                ))))))
        }

        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        waitFor { HelpAndSettingsWindow.activeSettings?.let { HelpAndSettingsWindow.findActivity(it.context) === activity } == true }
        val window = HelpAndSettingsWindow.activeSettings!!
        window.findViewById<View>(R.id.tvTabCleanup).performClick()
        val unusedFiles = window.unusedCleanupBinding.switchOne
        // Unused Files counts only old.m4a: 8192 bytes, shown as 8 KB.
        waitFor { unusedFiles.text.toString() == "Files (8 KB)" }
        assertEquals("Files (8 KB)", unusedFiles.text.toString())
        // All cached Files counts both files: 4096 + 8192 = 12288 bytes, shown as 12 KB.
        assertEquals("Files (12 KB)", window.allCleanupBinding.switchOne.text.toString())
        // Nothing of the photos' or stock media's kind: the size of nothing.
        assertEquals("Photos (0 KB)".substringAfter(" "), window.unusedCleanupBinding.switchTwo.text.toString().substringAfter(" "))

        // The unused panel's cleanup of the files: the row reads its size again.
        window.findViewById<View>(R.id.tvCleanupUnusedCached).performClick()
        // Choosing Files in the unused panel is what the cleanup button acts on.
        unusedFiles.performClick()
        window.findViewById<View>(R.id.btnCleanupUnused).performClick()
        val title = activity.getString(R.string.cleanup_unused_cached_media_title)
        // Among all dialogs shown so far, the newest showing AlertDialog whose title matches the
        // unused-cleanup title; other dialogs are ignored.
        fun confirmation() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
            .lastOrNull { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title }
        waitFor { confirmation() != null }
        // The positive button confirms the cleanup.
        confirmation()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The completion state and the row's new text can land at different times, so both are
        // awaited together.
        waitFor { window.viewModel.getCurrentValue().completeCleanupFilesDialogState is OpenedState && unusedFiles.text.toString() == "Files (0 KB)" }
        assertEquals("Files (0 KB)", unusedFiles.text.toString())
        // Only used.m4a is left cached: 4096 bytes, shown as 4 KB.
        assertEquals("Files (4 KB)", window.allCleanupBinding.switchOne.text.toString())
    }
}
