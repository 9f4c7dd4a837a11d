package app.title

import analytics.AnalyticsModule
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * A text layer added in the title editor is composed into the title bitmap at the preview size the
 * player sends, which the player draws over the title clip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TitleEditorPreviewTest {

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
    fun anAddedTextLayerIsDrawnIntoTheTitleBitmapAtThePreviewSize() {
        val viewModel = component().allViewModelProviders[TitleEditorViewModel::class.java]!!.get() as TitleEditorViewModel

        viewModel.renderSize.tryEmit(RenderSize(320, 180))
        viewModel.addTextLayer()
        shadowOf(Looper.getMainLooper()).idle()

        val bitmap = viewModel.getCurrentValue().titleBitmap
        assertNotNull(bitmap)
        assertEquals(320, bitmap!!.width)
        assertEquals(180, bitmap.height)
        assertEquals(1, viewModel.titleEditorRenderer.layers.size)
        assertNotNull((viewModel.titleEditorRenderer.layers[0] as image.decode.CachedLayer).bitmap)
    }
}
