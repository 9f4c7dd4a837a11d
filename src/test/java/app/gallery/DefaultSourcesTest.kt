/*
 * Drives a fresh app through Robolectric and reads both source lists from view-model state, not
 * from the screen. The test first clicks the gallery's source button and waits for the open-window
 * state. It then builds an import view model, asks it to load files for a project import, and
 * waits for the source-picker state at the head of its state stack. Every wait goes through
 * `waitFor`, which runs the main looper so posted work and background results can land before each
 * assertion.
 */
package app.gallery

import android.os.Bundle
import android.os.Looper
import app.di2.AppComponent
import app.exportimport.ImportViewModel
import app.exportimport.stateOf
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.di2.ServiceHolder
import java.time.Duration

/**
 * A fresh install lists the built-in sources: the gallery's media source button opens the window with
 * the gallery's sources in use (the device media selected), and the import window's source picker
 * lists the device files and the cloud drives, then its add/edit entry.
 */
@RunWith(AppProcessTestRunner::class)
class DefaultSourcesTest {

    /**
     * Polls `done` for up to 60 seconds. Each round advances the main looper by 10 ms and sleeps
     * 10 ms so work on other threads can post back. On timeout it returns quietly, so the cast or
     * assertion that follows is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aFreshInstallListsTheBuiltInMediaAndImportSources() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel

        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        // This cast holds only if the wait above saw `WindowOpen`; after a timeout it throws
        // `ClassCastException` instead.
        val sources = (viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
        assertEquals(
            listOf(MainMediaSource.Media, MainMediaSource.Imported, MainMediaSource.Files, MainMediaSource.Titles,
                MainMediaSource.Transition, MainMediaSource.Storyblocks),
            sources.inUseMediaSources.map { it.mainMediaSource },
        )
        // `single` also checks that exactly one in-use source is selected; none or two would
        // throw.
        assertEquals(MainMediaSource.Media, sources.inUseMediaSources.single { it.isSelected }.mainMediaSource)
        // No source is left to add, so every built-in source is in use.
        assertEquals(emptyList<Any>(), sources.availableMediaSources)

        // The import view model is built straight from the app component's factory rather than
        // taken from a fragment, so the test drives it by calls alone.
        val import = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(ImportViewModel::class.java)
        import.loadFiles(ImportType.Project)
        waitFor { stateOf(import).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
        val picker = stateOf(import).importWindowState.importStatesStack.first() as ImportState.ImportSourceSelectionOpen
        // The drives are compared as a set, so their order is not checked. `dropLast(1)` removes
        // the trailing entry, whose position is checked on its own below.
        assertEquals(
            setOf(ExportImportPath.Files, ExportImportPath.GoogleDrive, ExportImportPath.GooglePhotos, ExportImportPath.OneDrive,
                ExportImportPath.Box, ExportImportPath.Dropbox),
            picker.importSources.dropLast(1).map { it.importSource }.toSet(),
        )
        assertEquals(ExportImportPath.AddEdit, picker.importSources.last().importSource)
    }
}
