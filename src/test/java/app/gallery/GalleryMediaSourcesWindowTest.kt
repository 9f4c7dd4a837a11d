package app.gallery

import analytics.AnalyticsModule
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import com.pelnodor.luma.data.cache.db.LumaDB
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import modules.DispatcherProvider
import app.titles.ViewModelActionReference
import com.pelnodor.luma.domain.entity.SourceLocation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The media source button of the gallery (GalleryClickListener 0) closes an open search and opens the
 * media sources window with the sources the app's database holds: those in use and those available,
 * in their stored order, the selected one marked. Sources reordered in the edit sources window are
 * stored in their new order, and the source picked in the window is the selected one the next time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryMediaSourcesWindowTest {

    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        val lifecycleScope = com.bumptech.glide.d_2.I(ProcessLifecycleOwner.get().lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)
        // As LumaApp.onCreate builds it.
        return AppComponent(
            DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
            GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
            ApiModule(), AnalyticsModule(),
            context, ChromeOSDevice(false), ContextHolder(context), appVersion, context.contentResolver, lifecycleScope,
        ).also { it.bindBlockProviders() }
    }

    private val context = RuntimeEnvironment.getApplication()

    /** The app's database holds Media (selected) and Files in use, Imported available. */
    private fun storeSources() {
        Room.databaseBuilder(context, LumaDB::class.java, "luma.db").build().apply {
            openHelper.writableDatabase.execSQL(
                "INSERT INTO media_source (id, sourcePosition, isSelected, isInUse) VALUES (?, ?, ?, ?), (?, ?, ?, ?), (?, ?, ?, ?)",
                arrayOf<Any>(
                    MainMediaSource.Files.id, 1, 0, 1,
                    MainMediaSource.Media.id, 0, 1, 1,
                    MainMediaSource.Imported.id, 2, 0, 0,
                ),
            )
            close()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theMediaSourceButtonListsTheStoredSources() {
        storeSources()
        val viewModel = component().allViewModelProviders[GalleryViewModel::class.java]!!.get() as GalleryViewModel
        viewModel.setViewState(viewModel.state.copy(showSearch = true, query = "beach"))

        viewModel.onGalleryActionClicked()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }

        val state = viewModel.state
        assertFalse(state.showSearch)
        assertEquals("", state.query)
        val sources = (state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
        assertEquals(listOf(MainMediaSource.Media, MainMediaSource.Files), sources.inUseMediaSources.map { it.mainMediaSource })
        assertEquals(listOf(true, false), sources.inUseMediaSources.map { it.isSelected })
        assertEquals(context.getString(com.luma_touch.lumafusion.edu.R.string.export_import_path__media), sources.inUseMediaSources[0].title)
        assertEquals(listOf(MainMediaSource.Imported), sources.availableMediaSources.map { it.mainMediaSource })
    }

    @Test
    fun sourcesReorderedInTheEditWindowKeepTheirNewOrder() {
        storeSources()
        val component = component()
        val viewModel = component.allViewModelProviders[GalleryViewModel::class.java]!!.get() as GalleryViewModel
        viewModel.onGalleryActionClicked()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        // The edit button of the media sources window opens the edit sources window.
        ViewModelActionReference(viewModel, 22).invoke()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.LorleLiaOpen }
        val inUse = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.LorleLiaOpen).inUse

        // Files dragged above Media.
        MainEditReorderHandler(viewModel).invoke(inUse.reversed(), SourceLocation.InUse)
        waitFor { (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.LorleLiaOpen).inUse.first().source == MainMediaSource.Files }

        val stored = runBlocking { component.mediaSourceRepositoryProvider.get().loadSources() }
        assertEquals(listOf(MainMediaSource.Files, MainMediaSource.Media, MainMediaSource.Imported), stored.map { it.mainMediaSource })
        assertEquals(listOf(true, true, false), stored.map { it.mediaSourceLocation == SourceLocation.InUse })
        assertEquals(MainMediaSource.Media, stored.single { it.isSelected }.mainMediaSource)
    }

    @Test
    fun aSourcePickedInTheWindowIsTheSelectedOneNextTime() {
        storeSources()
        val component = component()
        val viewModel = component.allViewModelProviders[GalleryViewModel::class.java]!!.get() as GalleryViewModel
        viewModel.onGalleryActionClicked()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val files = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen)
            .allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Files }

        // GalleryFragment.onMediaSourceItemClicked
        viewModel.setMediaSource(files.mainMediaSource, files.title)
        assertEquals(MainMediaSource.Files, viewModel.getMainMediaSource())
        val sources = component.mediaSourceRepositoryProvider.get()
        waitFor { runBlocking { sources.getSelectedMediaSource().first() }?.mainMediaSource == MainMediaSource.Files }
        viewModel.onGalleryActionClicked()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }

        val inUse = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState.inUseMediaSources
        assertEquals(listOf(false, true), inUse.map { it.isSelected })
    }
}
