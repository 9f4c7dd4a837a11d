/*
 * Checks that the import view model's importer, asked to walk a temporary folder of seven one-line
 * files, returns only the video, font and preset among them, each with its file type. The importer
 * comes from the app component held in ServiceHolder. The kept files sit at the top, in a
 * subfolder and two folders deep, so the walk must go into subfolders. Given a plain file instead
 * of a folder, it returns an empty list.
 */
package app.importing

import com.pelnodor.luma.start.AppProcessTestRunner
import app.di2.ServiceHolder
import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.exportimport.ImportViewModel
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.FileType
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder
import java.io.File

/**
 * An extracted archive is imported file by file (MediaImporter.importFile / importFromSource on a zip):
 * the import view model's importer walks the extracted folder, keeps media, fonts and presets, and
 * drops nested archives, projects, unknown files and "__" folders (the __MACOSX of Mac archives).
 */
@RunWith(AppProcessTestRunner::class)
class ArchiveImportableFilesTest {

    /**
     * JUnit makes a new empty folder before the test and deletes it after, so the walk sees only
     * the files written here.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        return (ServiceHolder.sharedInstance as AppComponent)
    }

    /**
     * Creates any parent folders first, so nested paths such as presets/deep/glow.lfvideoeffect
     * can be written, and gives every file the same one-character content.
     */
    private fun file(path: String): File =
        File(folder.root, path).also { it.parentFile!!.mkdirs(); it.writeText("x") }

    @Test
    fun onlyImportableFilesOfTheExtractedArchiveAreKept() {
        // Looks up the provider by the view model's class in the component's map; the !! fails the
        // test at once if no provider is registered for it.
        val viewModel = component().allViewModelProviders[ImportViewModel::class.java]!!.get() as ImportViewModel
        val importer = viewModel.importInteractor

        val clip = file("clip.MP4")
        val font = file("fonts/Title.ttf")
        val effect = file("presets/deep/glow.lfvideoeffect")
        file("nested.zip")
        file("other.lfpackage")
        file("readme.txt")
        file("__MACOSX/._clip.mp4")

        // toMap keys the found pairs by file, so the checks below can look up each kept file's
        // type directly.
        val found = importer.collectImportableFiles(folder.root).toMap()

        // The extension's case need not match: clip.MP4 is still expected as video.
        assertEquals(setOf(clip, font, effect), found.keys)
        assertEquals(FileType.Media.Video, found[clip])
        assertEquals(FileType.Font, found[font])
        assertEquals(FileType.Preset.VideoEffectPreset, found[effect])
        // Not a folder: nothing to walk.
        assertEquals(emptyList<Pair<File, FileType?>>(), importer.collectImportableFiles(clip))
    }
}
