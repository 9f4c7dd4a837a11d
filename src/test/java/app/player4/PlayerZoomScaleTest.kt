package app.player4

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
import app.playback4.PlaybackMessageHandler
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rendering.PlaybackRenderer
import rendering.RenderHandler
import support.ContextHolder

/**
 * The clip editor's frame-fit zoom (PlayerViewModel.setZoomScale) reaches the running renderer: message 2 on its
 * work handler sets the zoom the next frame draws with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerZoomScaleTest {

    @Test
    fun theZoomScaleReachesTheRenderer() {
        val context = RuntimeEnvironment.getApplication()
        val lifecycleScope = com.bumptech.glide.d_2.I(ProcessLifecycleOwner.get().lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)
        // As LumaApp.onCreate builds it.
        val component = AppComponent(
            DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
            GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
            ApiModule(), AnalyticsModule(),
            context, ChromeOSDevice(false), ContextHolder(context), appVersion, context.contentResolver, lifecycleScope,
        ).also { it.bindBlockProviders() }
        val viewModel = component.allViewModelProviders[PlayerViewModel::class.java]!!.get() as PlayerViewModel

        // The player's renderer as VideoPlayer makes it; its thread's handler as PlaybackRenderer.run makes it, on the
        // main looper here (run itself needs EGL).
        val player = viewModel.playbackInstance
        val renderer = PlaybackRenderer(context, false, emptyMap<Any, Any>(), player, RenderHandler(Looper.getMainLooper(), player))
        player.renderer = renderer
        renderer.workHandler = PlaybackMessageHandler(renderer, Looper.getMainLooper())
        viewModel.setViewState(viewModel.currentValue.copy(player = player))

        viewModel.setZoomScale(0.5f)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0.5f, renderer.zoom)
        assertEquals(0.5f, viewModel.currentValue.overlayState.zoomScale)
    }
}
