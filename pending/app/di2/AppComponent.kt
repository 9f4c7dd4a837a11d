package app.di2

import analytics.AnalyticsModule
import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope as LifecycleCoroutineScopeImpl
import androidx.lifecycle.ViewModelProvider
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.license.ByteBotCoordinator
import app.media.MediaSyncer
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import dagger.internal.DoubleCheck
import javax.inject.Provider
import modules.DispatcherProvider
import navigation.AppFragmentRouter
import repository.AnalyticsRepository
import support.ContextHolder

/**
 * The application's object graph, built once by LumaApp (14 modules, then the six bound
 * instances) and kept in ServiceHolder. Members are added as their callers come into the build;
 * each provider is a scoped DoubleCheck over the factory classes of the code (app.license.ComponentFactory,
 * app.media3.ViewModelFactory, …).
 */
class AppComponent(
    @JvmField val dispatcherModule: DispatcherProvider,
    @JvmField val apiModule: ApiModule,
    @JvmField val analyticsModule: AnalyticsModule,
    @JvmField val settingsStores: SettingsStores,
    @JvmField val analyticsModule2: AnalyticsModule,
    @JvmField val apiModule2: ApiModule,
    @JvmField val gsonBuilderFactory: GsonBuilderFactory,
    @JvmField val analyticsModule3: AnalyticsModule,
    @JvmField val assetCache: AssetCache,
    @JvmField val apiModule3: ApiModule,
    @JvmField val apiModule4: ApiModule,
    @JvmField val apiModule5: ApiModule,
    @JvmField val apiModule6: ApiModule,
    @JvmField val analyticsModule4: AnalyticsModule,
    @JvmField val context: Context,
    @JvmField val chromeOsDevice: ChromeOSDevice,
    @JvmField val contextHolder: ContextHolder,
    @JvmField val appVersion: AppVersion,
    @JvmField val contentResolver: ContentResolver,
    @JvmField val lifecycleScope: LifecycleCoroutineScopeImpl,
) {
    /** The fragment router the activity attaches its host to (BaseActivity.coordinatorHandler). */
    @JvmField val fragmentRouter = AppFragmentRouter()

    // Providers read by LumaApp, MainActivity and ProjectFragment. Their bindings are wired as the
    // classes they build come into the build (see the report of issue 7).
    @JvmField val mediaSyncerProvider: Provider<MediaSyncer> = DoubleCheck.provider(Provider { TODO_BINDING("MediaSyncer") })
    @JvmField val analyticsRepoProvider: Provider<AnalyticsRepository> = DoubleCheck.provider(Provider { TODO_BINDING("AnalyticsRepository") })
    @JvmField val byteBotCoordinatorProvider: Provider<ByteBotCoordinator> = DoubleCheck.provider(Provider { TODO_BINDING("ByteBotCoordinator") })

    fun viewModelFactory(): ViewModelProvider.Factory = TODO_BINDING("ViewModelFactory")
}

/** A member whose binding is not wired yet fails loudly at first use instead of answering. */
private fun TODO_BINDING(what: String): Nothing =
    throw IllegalStateException("AppComponent: binding for $what is not wired yet")
