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
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.runBlocking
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

    @Test
    fun theSelectedTitleClipOfTheOpenProjectIsDrawnInThePreview() {
        val viewModel = component().allViewModelProviders[TitleEditorViewModel::class.java]!!.get() as TitleEditorViewModel
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = MediaAsset.Title(
            id = 7,
            origDuration = 4000L,
            duration = 4000L,
            origTrimPosition = 4000L,
            origStartPosition = 0L,
            projectFrameRate = Project().frameRateType,
            isSelected = true,
            titleModel = TitleModel(id = 7, name = "t7", titleLayers = listOf(layer), isCustom = false),
        )
        val project = Project(trackList = listOf(LumaTrack(level = 0), LumaTrack(level = 1, assetList = listOf(title))))

        runBlocking { viewModel.projectInteractor.updateProject(project, false, "test") }
        viewModel.renderSize.tryEmit(RenderSize(160, 90))
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.getCurrentValue()
        assertEquals(7, state.mediaAsset.id)
        assertEquals(listOf(layer.id), viewModel.titleEditorRenderer.layers.map { (it as image.decode.CachedLayer).layer.id })
        assertEquals(160, state.titleBitmap!!.width)
        assertEquals(90, state.titleBitmap!!.height)
    }
}
