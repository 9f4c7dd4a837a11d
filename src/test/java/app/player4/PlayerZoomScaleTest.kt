package app.player4

import com.pelnodor.luma.start.AppProcessTestRunner
import app.di2.ServiceHolder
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
@RunWith(AppProcessTestRunner::class)
class PlayerZoomScaleTest {

    @Test
    fun theZoomScaleReachesTheRenderer() {
        val context = RuntimeEnvironment.getApplication()
        val component = (ServiceHolder.sharedInstance as AppComponent)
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
