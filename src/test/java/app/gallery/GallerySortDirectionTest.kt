package app.gallery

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
@RunWith(AppProcessTestRunner::class)
class GallerySortDirectionTest {

    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        return (ServiceHolder.sharedInstance as AppComponent)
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
