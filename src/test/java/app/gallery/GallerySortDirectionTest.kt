package app.gallery

import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.media3.MediaRepository
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The sort direction picked in the gallery's view-and-sort window (ViewActionAdapter 1 launches
 * ApplySortDirection) is stored for the gallery's current source, through the view-sort actions the
 * app component hands the gallery view model (GalleryViewModelFactory's viewSortActions).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GallerySortDirectionTest {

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

    @Test
    fun theDirectionPickedForTheMediaSourceIsStored() = runBlocking {
        val viewModel = component().allViewModelProviders[GalleryViewModel::class.java]!!.get() as GalleryViewModel
        assertEquals(MainMediaSource.Media, viewModel.getMainMediaSource())

        ApplySortDirection(viewModel, ViewSortDirectionType.Descending, null).invoke(this)

        val store = (viewModel.viewSortActions.viewAndSortRepo as MediaRepository).store
        assertEquals(ViewSortDirectionType.Descending.ordinal, store.data.first()[MediaRepository.VIEW_SORT_DIRECTION])
    }

    /** The sort field picked in the same window (DelegatingFunction 29 launches ApplyViewSortJob) is stored too. */
    @Test
    fun theFieldPickedForTheMediaSourceIsStored() = runBlocking {
        val viewModel = component().allViewModelProviders[GalleryViewModel::class.java]!!.get() as GalleryViewModel

        ApplyViewSortJob(viewModel, ViewSortFieldType.Duration, null).invoke(this)

        val store = (viewModel.viewSortActions.viewAndSortRepo as MediaRepository).store
        assertEquals(ViewSortFieldType.Duration.ordinal, store.data.first()[MediaRepository.viewSortFieldKey])
    }
}
