/*
 * Checks picking the user's own image into a title's image layer, from the system file picker and
 * from a loopback Dropbox host, and checks the sort order of a Dropbox listing. Each test opens
 * the clip editor on a title whose only layer is a TitleImageLayer and taps through the import
 * window's RecyclerView. It tells which screen is showing from the ImportViewModel's stack of
 * import states. Robolectric shadows answer the started activities with results, and the started
 * ImportService is built and run by hand, since Robolectric records started services without
 * running them.
 */
package app.title

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.exportimport.ImportViewModel
import app.exportimport.stateOf
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import hosts.LoopbackHosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The user's own image for an image layer: the selected layer's image button opens the title import window
 * (ImportTitleMediaAction), its Files source the system's picker for one image; the picked image goes through the
 * import service (kept in the cache, ImageSelectedEvent) into the layer of the title clip (TitleImageEventCollector).
 * One picked in its Dropbox source (the loopback hosts) is downloaded into the cache and goes the same way.
 */
@RunWith(AppProcessTestRunner::class)
class TitleImagePickTest {
    /**
     * Holds the loopback hosts' drive folders; JUnit deletes it after each test.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * Same polling as in the other tests, but with a 30 second limit.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    /**
     * Writes a 6 by 4 ARGB PNG at quality 100 into photo and returns the file, so its bytes can
     * later be compared with the stored copy.
     */
    private fun writePhoto(photo: File) = photo.apply {
        outputStream().use { android.graphics.Bitmap.createBitmap(6, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Opens the clip editor on a title with one image layer, selects the layer and presses its image button. */
    private fun openImportWindow(): Triple<MainActivity, TitleSettingsFragment, ImportViewModel> {
        // Built with default arguments; image() later waits for its titleImage to become custom.
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(TitleLayer.TitleImageLayer()))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val layers = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = layers.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        // Here the row's label selects the layer.
        row()!!.binding.label.performClick()
        // Reads currentValue without casting the view model to TitleEditorViewModel.
        waitFor("layer selected") { settings.viewModel.currentValue.selectedLayer != null && row() != null }
        // The image settings container is what opens the import window for the selected layer.
        row()!!.itemView.findViewById<View>(R.id.imageSettingsContainer).performClick()

        // Scoped to the activity, so this is the ImportViewModel held by the activity's store,
        // which the wait below watches for the window's first state.
        val imports = ViewModelProvider(activity)[ImportViewModel::class.java]
        // The stack's first entry is the source list, and later screens such as an open source
        // come after it, which is why the Dropbox waits read lastOrNull().
        waitFor("import window") { stack(imports).firstOrNull() is ImportState.ImportSourceSelectionOpen }
        return Triple(activity, settings, imports)
    }

    /**
     * Only the window's stack of import states is read from the view model's state.
     */
    private fun stack(imports: ImportViewModel) = stateOf(imports).importWindowState.importStatesStack

    /**
     * Uses the same lookup by clip id 2 as the other tests and casts the result to the image
     * layer; the cast fails if the layer's type changes.
     */
    private fun image(activity: MainActivity) = ((ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
        .titleModel.titleLayers.single() as TitleLayer.TitleImageLayer).titleImage

    @Test
    fun anImagePickedForTheImageLayerIsStoredInTheTitleClip() {
        val app = RuntimeEnvironment.getApplication()
        // The photo goes into the app's files dir so that the picker result can point at it with a
        // file Uri.
        val photo = writePhoto(File(app.filesDir, "Pier.png"))
        val (activity, settings, imports) = openImportWindow()
        // The window lists the sources; a tap on its Files row opens the system's picker.
        val sources = (stack(imports).first() as ImportState.ImportSourceSelectionOpen).importSources
        val rows = settings.importMediaWindowLazy.value.binding.rvImportMedia
        // The adapter position is taken to equal the index in importSources, which the row lookups
        // below rely on.
        val files = sources.indexOfFirst { it.importSource == ExportImportPath.Files }
        waitFor("the Files row") { rows.findViewHolderForAdapterPosition(files) != null }
        rows.findViewHolderForAdapterPosition(files)!!.itemView.performClick()
        // Robolectric records startActivityForResult without opening anything. The peek waits
        // without consuming the request, and the next line takes it.
        waitFor("picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("image/*", picker.intent.type)
        // Answers the recorded request as if the photo had been picked; the main looper is then
        // drained so that the result handling runs.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("import service") { shadowOf(app).peekNextStartedService() != null }
        // Hands the recorded intent to a service built by hand, with flags 0 and startId 1.
        Robolectric.buildService(ImportService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        // isCustom turning true marks the import as done. The name and the bytes, read back
        // through the file URI held in path, then show that the file was copied whole.
        waitFor("image stored") { image(activity).isCustom }
        assertEquals("Pier.png", image(activity).name)
        assertEquals(photo.readBytes().toList(), File(java.net.URI(image(activity).path)).readBytes().toList())
    }

    @Test
    fun anImagePickedInDropboxIsStoredInTheTitleClip() {
        // The hosts are closed in finally, so a failed assertion does not leave them running.
        val hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        try {
            // A file written into the dropbox drive folder shows up in that source's listing.
            val photo = writePhoto(File(hosts.drive("dropbox"), "Pier.png"))
            val (activity, settings, imports) = openImportWindow()
            val rows = settings.importMediaWindowLazy.value.binding.rvImportMedia
            // Waits for a holder at position and clicks it; the position is an index into the list
            // of the state now showing.
            fun tapRow(position: Int) {
                waitFor("row $position") { rows.findViewHolderForAdapterPosition(position) != null }
                rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            }
            tapRow((stack(imports).first() as ImportState.ImportSourceSelectionOpen).importSources.indexOfFirst { it.importSource == ExportImportPath.Dropbox })
            // The Dropbox row starts an ACTION_VIEW activity for sign-in; the test reads its Uri
            // instead of opening it.
            val signInPage = StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!
            // onNewIntent is protected, so it is called by reflection. The Uri that
            // hosts.authorize returns is delivered to the activity as a new ACTION_VIEW intent.
            ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(signInPage.data.toString())))))
            waitFor("Dropbox listing") { stack(imports).lastOrNull() is ImportState.SourceOpen }
            // Taps the row at the index of Pier.png in the listing held by the SourceOpen state.
            tapRow((stack(imports).last() as ImportState.SourceOpen).files.indexOfFirst { it.name == "Pier.png" })

            val app = shadowOf(RuntimeEnvironment.getApplication())
            var request: Intent? = null
            // Other services may have been started before this one. The loop drops each recorded
            // intent whose action is not StartImport and keeps polling until it finds one.
            waitFor("import service") {
                request = app.nextStartedService
                while (request != null && request!!.action != ImportService.Action.StartImport) request = app.nextStartedService
                request != null
            }
            // Runs the StartImport request by hand, as in the Files test.
            Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)

            waitFor("image stored") { image(activity).isCustom }
            assertEquals("Pier.png", image(activity).name)
            assertEquals(photo.readBytes().toList(), File(java.net.URI(image(activity).path)).readBytes().toList())
        } finally {
            hosts.close()
        }
    }

    @Test
    fun aSourceOpenedAfterDescendingIsPickedIsListedDescending() {
        // Two files, so that the order of the listing can be seen.
        val hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        try {
            writePhoto(File(hosts.drive("dropbox"), "A.png"))
            writePhoto(File(hosts.drive("dropbox"), "B.png"))
            val (activity, settings, imports) = openImportWindow()
            // Descending in the window's sort window, then its Dropbox row, signed in through the sign-in page.
            imports.onImportSortingDirectionChanged(com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType.Descending)
            ClipEditorSteps.settle(500)
            val rows = settings.importMediaWindowLazy.value.binding.rvImportMedia
            val dropbox = (stack(imports).first() as ImportState.ImportSourceSelectionOpen).importSources.indexOfFirst { it.importSource == ExportImportPath.Dropbox }
            waitFor("Dropbox row") { rows.findViewHolderForAdapterPosition(dropbox) != null }
            rows.findViewHolderForAdapterPosition(dropbox)!!.itemView.performClick()
            val signInPage = StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!
            ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(signInPage.data.toString())))))
            waitFor("Dropbox listing") { stack(imports).lastOrNull() is ImportState.SourceOpen }

            // Ascending by name would give A then B; the listing must be B, A.
            assertEquals(listOf("B.png", "A.png"), (stack(imports).last() as ImportState.SourceOpen).files.map { it.name })
        } finally {
            hosts.close()
        }
    }
}
