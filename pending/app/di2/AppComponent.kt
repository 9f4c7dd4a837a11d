package app.di2

import analytics.AnalyticsModule
import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import api.ApiModule
import app.cache.AssetMapperHolder
import app.cache.AssetMarkerMapper
import app.cache.AudioTrackItemMapper
import app.cache.LumaProjectMapper
import app.cache.MarkerMapper
import app.cache.MediaAssetMapper
import app.common.ShortcutViewModel
import app.di.AssetCache
import app.di.DatabaseDaoFactory
import app.di.GsonBuilderFactory
import app.di.PreferencesProvider
import app.di.RepositoryProvider
import app.di.ServiceProvider
import app.di.SettingsStores
import app.di.ServiceFactory
import app.di.SystemServiceFactory
import app.factory.ContextModule
import app.files.LocalFileManager
import app.license.ByteBotCoordinator
import app.license.ComponentFactory
import app.mapping2.ExtractorTypeMapper
import app.mapping2.TitleImageCacheConverter
import app.media.MediaSyncer
import app.media2.AndroidMediaStoreUris
import app.media2.MediaInfoReader
import app.media3.CompletedExportRecorder
import app.media3.DeviceServicesProvider
import app.media3.LumaMarkersRepository
import app.media3.MediaLibraryRepositoryImpl
import app.media3.MediaStorageManager
import app.media3.ProjectRepositories
import app.media3.ProviderFactory
import app.media3.ProxyRenderedVideoRepository
import app.media3.TemplateRepository
import app.media3.TitleShapesStore
import app.media3.TitlesImagesStore
import app.media3.ViewStrings
import app.presentation.ExternalDisplayController
import app.presentation.StringResolver
import app.sync.ProjectCacheRepository
import app.sync.ProxyRenderedRepository
import app.sync.ServiceFactory2
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter_Factory
import com.pelnodor.luma.data.cache.converter.ShapePathConverter_Factory
import com.pelnodor.luma.data.cache.converter.TitleConverter_Factory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import dagger.internal.DoubleCheck
import javax.inject.Provider
import license.LicenseClient
import modules.DispatcherProvider
import navigation.AppFragmentRouter
import app.analytics.AnalyticsRepository
import signin.LicenseStorage
import support.ContextHolder

/**
 * The application's object graph, built once by LumaApp (14 modules, then the six bound
 * instances) and kept in ServiceHolder.sharedInstance. Each binding is a provider over the class
 * the code's own factories build it with (app.license.ComponentFactory, app.sync.ServiceFactory2,
 * app.di.DatabaseDaoFactory, …); scoped bindings are wrapped in DoubleCheck, so one instance serves
 * the whole app. Members are added as their callers come into the build.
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
    @JvmField val lifecycleScope: LifecycleCoroutineScope,
) : BaseComponent, ComponentBase, ComponentProvider {

    /** The fragment router the activity attaches its host to (BaseActivity.coordinatorHandler). */
    @JvmField val fragmentRouter = AppFragmentRouter()

    // The bound instances, as providers for the factories.
    @JvmField val contextProvider: Provider<Context> = ContextModule(context)
    @JvmField val contentResolverProvider: Provider<ContentResolver> = Provider { contentResolver }
    @JvmField val chromeOsDeviceProvider: Provider<ChromeOSDevice> = Provider { chromeOsDevice }
    @JvmField val appVersionProvider: Provider<AppVersion> = Provider { appVersion }
    @JvmField val fragmentRouterProvider: Provider<AppFragmentRouter> = Provider { fragmentRouter }

    // Room database (app.media3.ProviderFactory, database form) and its DAOs (app.di.DatabaseDaoFactory).
    @JvmField val lumaDbProvider: Provider<Any> = DoubleCheck.provider(
        ProviderFactory(
            assetCache, contextProvider, TitleConverter_Factory.create(),
            ProjectColorConverter_Factory.create(), ShapePathConverter_Factory.create()
        )
    )
    @JvmField val completedExportsDaoProvider = dao(2)
    @JvmField val titlesImagesDaoProvider = dao(6)
    @JvmField val lumaProjectDaoProvider = dao(9)
    @JvmField val mediaLibraryDaoProvider = dao(10)
    @JvmField val proxyRenderedDaoProvider = dao(12)
    @JvmField val relationProjectDaoProvider = dao(13)
    @JvmField val savedExportStateDaoProvider = dao(14)
    @JvmField val shapeDaoProvider = dao(15)

    private fun dao(index: Int): Provider<Any> =
        DoubleCheck.provider(Provider { DatabaseDaoFactory(assetCache, lumaDbProvider, index).get() })

    // Settings data stores (app.di.PreferencesProvider over SettingsStores).
    @JvmField val helpAndSettingsStoreProvider: Provider<Any> =
        DoubleCheck.provider(Provider { PreferencesProvider(settingsStores, contextProvider, 3).get() })
    @JvmField val settingsKeysProvider: Provider<Any> =
        DoubleCheck.provider(Provider { PreferencesProvider(settingsStores, helpAndSettingsStoreProvider, 2).get() })

    // Strings and resources (app.sync.DependencyFactory cases 5 and 24).
    @JvmField val resourceManagerProvider: Provider<StringResolver> = DoubleCheck.provider(Provider { StringResolver(context) })
    @JvmField val resourceRepositoryProvider: Provider<ViewStrings> =
        DoubleCheck.provider(Provider { ViewStrings(resourceManagerProvider.get()) })

    /** Firebase analytics tracker (app.di.ServiceProvider kind 0 builds the AnalyticsTracker). */
    @JvmField val analyticsRepoProvider: Provider<AnalyticsRepository> = DoubleCheck.provider(
        Provider { ServiceProvider(analyticsModule, resourceManagerProvider, 0).get() as AnalyticsRepository }
    )

    // Media store and files (app.sync.DependencyFactory case 11; LocalFileManager).
    @JvmField val mediaStoreProvider: Provider<AndroidMediaStoreUris> =
        DoubleCheck.provider(Provider { AndroidMediaStoreUris(contentResolver) })
    @JvmField val fileSystemRepositoryProvider: Provider<LocalFileManager> =
        DoubleCheck.provider(Provider { LocalFileManager(context, mediaStoreProvider.get()) })

    // Mappers built without arguments (app.sync.ServiceFactory, app.cache.ProviderFactory,
    // app.projects2.StateProviderFactory).
    @JvmField val extractorTypeMapperProvider: Provider<ExtractorTypeMapper> = Provider { ExtractorTypeMapper() }
    @JvmField val markerMapperProvider: Provider<MarkerMapper> = Provider { MarkerMapper() }
    @JvmField val mediaAssetMapperProvider: Provider<MediaAssetMapper> =
        Provider { MediaAssetMapper(AssetMarkerMapper(), AudioTrackItemMapper()) }

    // Media library: MediaInfoReader (kind 1), MediaLibraryRepositoryImpl (kind 3) and
    // ProxyRenderedVideoRepository (kind 4) of app.license.ComponentFactory.
    @JvmField val mediaInfoStoreProvider: Provider<MediaInfoReader> = DoubleCheck.provider(
        Provider {
            ComponentFactory(contextProvider, storageRepositoryProvider, chromeOsDeviceProvider, extractorTypeMapperProvider, 1)
                .get() as MediaInfoReader
        }
    )
    @JvmField val mediaLibraryRepositoryProvider: Provider<MediaLibraryRepositoryImpl> = DoubleCheck.provider(
        Provider {
            ComponentFactory(mediaInfoStoreProvider, mediaLibraryDaoProvider, storageRepositoryProvider, mediaStoreProvider, 3)
                .get() as MediaLibraryRepositoryImpl
        }
    )
    @JvmField val proxyRenderedRepositoryProvider: Provider<ProxyRenderedRepository> = DoubleCheck.provider(
        Provider {
            ProxyRenderedRepository(proxyRenderedDaoProvider.get() as com.pelnodor.luma.data.cache.dao.ProxyRenderedDao, app.mapping2.ProxyRenderedVideoMapper())
        }
    )
    @JvmField val proxyRenderedVideoRepositoryProvider: Provider<ProxyRenderedVideoRepository> = DoubleCheck.provider(
        Provider {
            ComponentFactory(proxyRenderedRepositoryProvider, projectRepositoryProvider, fileSystemRepositoryProvider, storageRepositoryProvider, 4)
                .get() as ProxyRenderedVideoRepository
        }
    )

    // Projects: ProjectCacheRepository (app.sync.ServiceFactory2 selector 0) and LumaProjectRepo
    // (app.media3.DeviceServicesProvider).
    @JvmField val lumaMarkersRepositoryProvider: Provider<LumaMarkersRepository> = DoubleCheck.provider(
        Provider { LumaMarkersRepository(markerMapperProvider.get(), relationProjectDaoProvider.get() as com.pelnodor.luma.data.cache.dao.RelationProjectDao) }
    )
    @JvmField val lumaProjectMapperProvider: Provider<LumaProjectMapper> = DoubleCheck.provider(
        Provider { LumaProjectMapper(context, AssetMapperHolder(mediaAssetMapperProvider.get()), markerMapperProvider.get()) }
    )
    @JvmField val projectCacheRepositoryProvider: Provider<ProjectCacheRepository> = DoubleCheck.provider(
        Provider {
            ServiceFactory2(
                contextProvider, relationProjectDaoProvider, lumaProjectDaoProvider, lumaProjectMapperProvider,
                mediaAssetMapperProvider, lumaMarkersRepositoryProvider, checkProjectStateProvider, 0
            ).get() as ProjectCacheRepository
        }
    )
    /** The timeline checks (app.sync.ModuleProvider case 27, over TrackEditor2: app.export.pipeline.ServiceFactory case 15). */
    @JvmField val checkProjectStateProvider: Provider<app.timeline2.CheckProjectState> = DoubleCheck.provider(
        Provider { app.timeline2.ProjectTimelineEditor(appVersion, app.timeline2.TrackEditor2(appVersion)) }
    )
    @JvmField val projectRepositoryProvider: Provider<Any> = DoubleCheck.provider(
        DeviceServicesProvider(
            Provider { context }, Provider { chromeOsDevice }, Provider { resourceManagerProvider.get() },
            Provider { mediaInfoStoreProvider.get() }, Provider { projectCacheRepositoryProvider.get() },
            Provider { fileSystemRepositoryProvider.get() }, Provider { mediaLibraryRepositoryProvider.get() },
            Provider { mediaExporterProvider.get() }, Provider { infoWindowSourceProvider.get() },
            Provider { analyticsRepoProvider.get() }, Provider { mediaAssetMapperProvider.get() }
        )
    )
    @JvmField val projectRepositoriesProvider: Provider<ProjectRepositories> = DoubleCheck.provider(
        Provider { ProjectRepositories(projectRepositoryProvider.get() as app.repository.ProjectRepository, fileSystemRepositoryProvider.get()) }
    )
    @JvmField val mediaExporterProvider: Provider<app.export3.MediaExporter> = DoubleCheck.provider(
        Provider { app.export3.MediaExporter(
            app.cleanup.VideoTranscoder(context),
            app.shader.ShaderEntityConverter(app.shader.ShaderCodeTypeMapper(), app.shader.ShaderPairMapper())
        ) }
    )
    @JvmField val completedExportRecorderProvider: Provider<CompletedExportRecorder> = DoubleCheck.provider(
        Provider {
            CompletedExportRecorder(
                completedExportsDaoProvider.get() as com.pelnodor.luma.data.cache.dao.CompletedExportsDao,
                lumaProjectDaoProvider.get() as com.pelnodor.luma.data.cache.dao.LumaProjectDao,
                savedExportStateDaoProvider.get() as com.pelnodor.luma.data.cache.dao.SavedExportStateDao,
            )
        }
    )
    @JvmField val infoWindowSourceProvider: Provider<Any> = DoubleCheck.provider(
        app.media3.ComponentFactory(
            contextProvider, Provider { projectCacheRepositoryProvider.get() }, Provider { resourceRepositoryProvider.get() },
            Provider { mediaLibraryRepositoryProvider.get() }, Provider { transitionInfoRepositoryProvider.get() }, dao(16),
            Provider { titleRepositoryProvider.get() }, Provider { completedExportRecorderProvider.get() },
            Provider { fileSystemRepositoryProvider.get() }, Provider { resourceManagerProvider.get() }, 0
        )
    )
    @JvmField val transitionInfoRepositoryProvider: Provider<app.media3.TransitionInfoRepository> = DoubleCheck.provider(
        Provider {
            app.media3.TransitionInfoRepository(
                dao(19).get() as com.pelnodor.luma.data.cache.dao.TransitionInfoDao, app.mapping2.TransitionInfoCacheMapper()
            )
        }
    )
    @JvmField val titleRepositoryProvider: Provider<app.media3.TitleRepositoryImpl> = DoubleCheck.provider(
        Provider {
            app.media3.TitleRepositoryImpl(
                resourceManagerProvider.get(), dao(17).get() as com.pelnodor.luma.data.cache.dao.TitleDao, app.mapping2.TitleMappingKt()
            )
        }
    )

    /**
     * Cleanup cache: MediaStorageManager (app.sync.ServiceFactory2 selector 1), the ApiRepository the
     * syncer and the cleanup repository read (CleanupRepository casts its source to it).
     */
    @JvmField val cleanupCacheRepositoryProvider: Provider<MediaStorageManager> = DoubleCheck.provider(
        Provider {
            ServiceFactory2(
                mediaStoreProvider, mediaLibraryRepositoryProvider, projectRepositoryProvider, projectRepositoriesProvider,
                proxyRenderedVideoRepositoryProvider, settingsKeysProvider, fileSystemRepositoryProvider, 1
            ).get() as MediaStorageManager
        }
    )

    /** App storage locations and uri access (the StorageRepository MediaImporter names LumaStorageRepository). */
    @JvmField val storageRepositoryProvider: Provider<repository.LumaStorageRepository> =
        DoubleCheck.provider(Provider { repository.LumaStorageRepository(context) })

    /** Scoring data (app.di.RepositoryProvider default: the scoring fetcher over the scoring store). */
    @JvmField val scoringStoreProvider: Provider<Any> =
        DoubleCheck.provider(Provider { PreferencesProvider(settingsStores, contextProvider, 8).get() })
    @JvmField val scoringDataLoaderProvider: Provider<Any> = DoubleCheck.provider(
        Provider {
            RepositoryProvider(
                settingsStores, Provider { PreferencesProvider(settingsStores, scoringStoreProvider, 7).get() },
                Provider { app.mapping2.EmptyMapperHolder() }, 2
            ).get()
        }
    )

    /** The movie export settings store (app.di.ExportSettingsProvider) read by MovieSettingsReader. */
    @JvmField val movieExportSettingsProvider: Provider<Any> =
        DoubleCheck.provider(app.di.ExportSettingsProvider(settingsStores, ContextModule(context)))

    @Suppress("UNCHECKED_CAST")
    fun movieSettingsReader(): app.media3.MovieSettingsReader = app.media3.MovieSettingsReader(
        movieExportSettingsProvider.get() as androidx.datastore.core.DataStore<Map<String, *>>
    )

    /** Help-and-settings repository: the cleanup repository over the help-and-settings keys (app.di.RepositoryProvider 0). */
    @JvmField val helpAndSettingsRepositoryProvider: Provider<Any> = DoubleCheck.provider(
        Provider { RepositoryProvider(settingsStores, cleanupCacheRepositoryProvider, settingsKeysProvider, 0).get() }
    )

    /** The media store syncer LumaApp starts and stops (app.media3.ComponentFactory id 2). */
    @JvmField val mediaSyncerProvider: Provider<MediaSyncer> = DoubleCheck.provider(
        Provider {
            MediaSyncer(
                context, mediaInfoStoreProvider.get(), mediaStoreProvider.get(),
                projectRepositoryProvider.get() as app.repository.ProjectRepository, cleanupCacheRepositoryProvider.get(),
                mediaLibraryRepositoryProvider.get(), storageRepositoryProvider.get(), fileSystemRepositoryProvider.get(),
                proxyRenderedVideoRepositoryProvider.get(), analyticsRepoProvider.get() as app.analytics.AnalyticsRepository,
            )
        }
    )

    // Titles (app.license.ComponentFactory kind 6; TitlesImagesStore over its DAO).
    @JvmField val titleShapesStoreProvider: Provider<TitleShapesStore> = DoubleCheck.provider(
        Provider {
            ComponentFactory(contextProvider, shapeDaoProvider, Provider { app.mapping2.TitleShapeMapper() }, ShapePathConverter_Factory.create(), 6)
                .get() as TitleShapesStore
        }
    )
    @JvmField val titlesImagesStoreProvider: Provider<TitlesImagesStore> = DoubleCheck.provider(
        Provider { TitlesImagesStore(titlesImagesDaoProvider.get() as com.pelnodor.luma.data.cache.dao.TitlesImagesDao, TitleImageCacheConverter()) }
    )

    /**
     * Licence check (app.license.ComponentFactory kind 0): the licence client, its stored state, the
     * validator and the network status.
     */
    @JvmField val byteBotCoordinatorProvider: Provider<ByteBotCoordinator> = DoubleCheck.provider(
        Provider {
            ComponentFactory(
                Provider { LicenseClient(context) }, Provider { LicenseStorage(context) },
                Provider { app.async.Validator(appVersion) }, Provider { TemplateRepository(context) }, 0
            ).get() as ByteBotCoordinator
        }
    )

    /** The editor's shortcut controller (app.cache.ProviderFactory id 2). */
    @JvmField val transactionStatusControllerProvider: Provider<ShortcutViewModel> =
        DoubleCheck.provider(Provider { ShortcutViewModel() })

    /** The external display the preview is mirrored to (app.sync.DependencyFactory case 4). */
    @JvmField val externalDisplayManagerProvider: Provider<ExternalDisplayController> =
        DoubleCheck.provider(Provider { ExternalDisplayController(context) })

    // The player's GL helpers (app.di.ServiceFactory kinds 1 and 2, app.di.SystemServiceFactory
    // kind 4, app.cache.ProviderFactory id 5).
    @JvmField val shaderCreatorProvider: Provider<Any> = DoubleCheck.provider(ServiceFactory(apiModule, ContextModule(context), 1))
    @JvmField val playerPreviewViewProvider: Provider<Any> = ServiceFactory(apiModule, ContextModule(context), 2)
    @JvmField val transitionEffectsProvider: Provider<Any> = Provider { app.cache.ProviderFactory(5).get() }
    @JvmField val thumbsControllerProvider: Provider<Any> = SystemServiceFactory(apiModule, ContextModule(context), 4)

    /**
     * View models by class (app.sync.DependencyFactory case 27 wraps this map in ViewModelFactory);
     * each view model is built anew by its factory. An entry is added with each view model's
     * provider as it comes into the build.
     */
    @JvmField val viewModelProviders: Map<Class<*>, Provider<*>> = mapOf(
        // app.media3.ProviderFactory id 4
        app.player5.PlayerViewModel::class.java to ProviderFactory(
            shaderCreatorProvider, playerPreviewViewProvider, transitionEffectsProvider, thumbsControllerProvider,
            Provider { analyticsRepoProvider.get() }, 4
        ),
        // app.sync.DependencyFactory case 25
        app.media3.StoryblocksViewModel::class.java to Provider { app.media3.StoryblocksViewModel(resourceRepositoryProvider.get()) },
    )

    @JvmField val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> =
        DoubleCheck.provider(Provider { ViewModelFactory(viewModelProviders) })

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactoryProvider.get()

    fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactoryProvider.get()
}
