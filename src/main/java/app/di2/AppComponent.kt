package app.di2

import analytics.AnalyticsModule
import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.factory.ContextModule
import app.common.ShortcutViewModel
import app.license.ByteBotCoordinator
import app.luma.sorting.StorylineItemStyle
import app.media2.AndroidMediaStoreUris
import app.mapping2.EmptyMapperHolder
import androidx.datastore.core.DataStore
import com.pelnodor.luma.data.proto.ScoringProto
import app.media3.TemplateRepository
import app.presentation.StringResolver
import app.analytics.AnalyticsRepository
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import dagger.internal.DoubleCheck
import javax.inject.Provider
import modules.DispatcherProvider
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

    // The bound instances, as providers for the factories.
    @JvmField val contextProvider: Provider<Context> = ContextModule(context)
    @JvmField val contentResolverProvider: Provider<ContentResolver> = Provider { contentResolver }
    @JvmField val chromeOsDeviceProvider: Provider<ChromeOSDevice> = Provider { chromeOsDevice }
    @JvmField val appVersionProvider: Provider<AppVersion> = Provider { appVersion }

    /**
     * Sizes, colours and drawables of the storyline items, read once from the resources; the
     * storyline views read it by three names (storylineItemStyle, style, storylineStyle).
     */
    @JvmField val storylineItemStyle: StorylineItemStyle = StorylineItemStyle(context)
    @JvmField val style: StorylineItemStyle = storylineItemStyle
    @JvmField val storylineStyle: StorylineItemStyle = storylineItemStyle

    /** The media store locations (app.sync.DependencyFactory case 11). */
    @JvmField val mediaStoreProvider: Provider<AndroidMediaStoreUris> =
        DoubleCheck.provider(app.sync.DependencyFactory(contentResolverProvider, 11) as Provider<AndroidMediaStoreUris>)

    /** Strings and resources (app.sync.DependencyFactory case 5). */
    @JvmField val resourceManagerProvider: Provider<StringResolver> = DoubleCheck.provider(app.sync.DependencyFactory(contextProvider, 5) as Provider<StringResolver>)

    /**
     * Analytics and error reports (app.di.ServiceProvider kind 0 builds the AnalyticsTracker over
     * Firebase analytics and the crash reporter).
     */
    @JvmField val analyticsRepoProvider: Provider<AnalyticsRepository> =
        DoubleCheck.provider(app.di.ServiceProvider(apiModule, resourceManagerProvider, 0) as Provider<AnalyticsRepository>)

    /** The scoring store (app.di.PreferencesProvider index 8: SettingsStores.scoring, property 5). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val scoringStoreProvider: Provider<DataStore<ScoringProto>> = DoubleCheck.provider(
        app.di.PreferencesProvider(settingsStores, contextProvider, 8) as Provider<DataStore<ScoringProto>>
    )

    /** Scoring data (app.di.RepositoryProvider default: the scoring fetcher over the scoring store). */
    @JvmField val scoringDataLoaderProvider: Provider<Any> = DoubleCheck.provider(
        app.di.RepositoryProvider(settingsStores, app.di.PreferencesProvider(settingsStores, scoringStoreProvider, 7), Provider { EmptyMapperHolder() }, 2) as Provider<Any>
    )

    /**
     * Licence check (app.license.ComponentFactory kind 0): the licence client, its stored state, the
     * validator and the network status.
     */
    @JvmField val byteBotCoordinatorProvider: Provider<ByteBotCoordinator> = DoubleCheck.provider(
        app.license.ComponentFactory(app.sync.DependencyFactory(contextProvider, 2), app.sync.DependencyFactory(contextProvider, 3),
            Provider { app.async.Validator(appVersion) }, Provider { TemplateRepository(context) }, 0) as Provider<ByteBotCoordinator>
    )

    /** The shortcut controller ProjectFragment reads (app.cache.ProviderFactory id 2). */
    @JvmField val transactionStatusControllerProvider: Provider<ShortcutViewModel> =
        DoubleCheck.provider(app.cache.ProviderFactory(2) as Provider<ShortcutViewModel>)

    /**
     * View models by class (app.sync.DependencyFactory case 27 wraps this map in ViewModelFactory);
     * each view model is built anew by its factory. An entry is added with each view model's
     * provider as it comes into the build.
     */
    @JvmField val viewModelProviders: Map<Class<*>, Provider<*>> = mapOf(
        app.project.ProjectListViewModel::class.java to app.projects2.StateProviderFactory(0),  // projects2.StateProviderFactory 0
        app.player.ui2.TitleViewModel::class.java to filtermapping.ComponentFactory(29),  // filtermapping.ComponentFactory default
        app.tooltip.TooltipViewModel::class.java to Provider { app.tooltip.TooltipViewModel() },
        app.player.ui.PreviewViewModel::class.java to filtermapping.ComponentFactory(28),  // filtermapping.ComponentFactory 28
    )

    /**
     * The factory's map: [viewModelProviders] and the entries AppComponentProviders.bindBlockProviders
     * adds for the view models whose classes are not in the build yet.
     */
    @JvmField val allViewModelProviders: MutableMap<Class<*>, Provider<*>> = HashMap(viewModelProviders)

    @JvmField val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> =
        DoubleCheck.provider(app.sync.DependencyFactory(Provider { allViewModelProviders }, 27) as Provider<ViewModelProvider.Factory>)

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactoryProvider.get()

    fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactoryProvider.get()

    /*
     * Bindings of the data layer whose implementations are not in the build yet. Java callers
     * (ClaimDisputePopup's ExportInteractor, FontPickerPopup) read them as fields; each is bound
     * here when its implementation comes in. Names follow the types (as FontPickerPopup reads
     * fileSystemRepositoryProvider).
     */
    lateinit var resourceRepositoryProvider: Provider<app.repository.ResourceRepository>
    lateinit var fileSystemRepositoryProvider: Provider<app.repository.FileSystemRepository>
    lateinit var mediaLibraryRepositoryProvider: Provider<app.repository.MediaLibraryRepository>
    lateinit var mediaCompositionRepositoryProvider: Provider<app.repository.MediaCompositionRepository>
    lateinit var googleDriveRepositoryProvider: Provider<app.repository.GoogleDriveRepository>
    lateinit var googlePhotosRepositoryProvider: Provider<app.repository.GooglePhotosRepository>
    lateinit var dropboxRepositoryProvider: Provider<app.repository.DropboxRepository>
    lateinit var oneDriveRepositoryProvider: Provider<app.repository.OneDriveRepository>
    lateinit var boxRepositoryProvider: Provider<app.repository.BoxRepository>
    /** app.media3.VimeoRepository (its class is not in the build yet). */
    lateinit var vimeoRepositoryProvider: Provider<Any>
    lateinit var youtubeRepositoryProvider: Provider<app.repository.YoutubeRepository>
    lateinit var exportInfoRepositoryProvider: Provider<app.media3.ExportInfoRepository>
    lateinit var archiveProjectRepositoryProvider: Provider<app.repository.ArchiveProjectRepository>
    lateinit var mediaSourceRepositoryProvider: Provider<app.repository.MediaSourceRepository>
    lateinit var projectRepositoryProvider: Provider<app.repository.ProjectRepository>
    lateinit var titlesRepositoryProvider: Provider<app.repository.TitlesRepository>
    lateinit var stylesRepositoryProvider: Provider<app.repository.StylesRepository>
    lateinit var claimantRepositoryProvider: Provider<app.repository.ClaimantRepository>
    lateinit var presetsRepositoryProvider: Provider<repository.PresetsRepository>
    lateinit var scoringRepositoryProvider: Provider<app.media3.ScoringRepository>
    lateinit var lutRepositoryProvider: Provider<app.repository.LutRepository>
    lateinit var movieSettingsReaderProvider: Provider<app.media3.MovieSettingsReader>
    lateinit var storyBlocksRepositoryProvider: Provider<app.repository.StoryBlocksRepository>
    lateinit var awsRepositoryProvider: Provider<app.media3.AwsRepository>
    /** app.media.MediaSyncer (LumaApp reads it and casts; its class is not in the build yet). */
    lateinit var mediaSyncerProvider: Provider<Any>
    /** app.presentation.ExternalDisplayController (bound by AppComponentProviders.bindBlockProviders). */
    lateinit var externalDisplayManagerProvider: Provider<Any>
    /** The app-wide error emitter the view model factories hand to their view models. */
    lateinit var errorEmitterProvider: Provider<app.settings.EventEmitter>
    /** The title stores and repositories FontPickerPopup builds its TitleAssetsManager from. */
    lateinit var titleShapesStoreProvider: Provider<app.media3.TitleShapesStore>
    lateinit var titlesImagesStoreProvider: Provider<app.media3.TitlesImagesStore>
    lateinit var claimSubmitterProvider: Provider<app.repository.TitleStylesRepository>
    lateinit var fontsRepositoryProvider: Provider<app.repository.FontsRepository>
    lateinit var storageRepositoryProvider: Provider<app.repository.StorageRepository>

    fun movieSettingsReader(): app.media3.MovieSettingsReader = movieSettingsReaderProvider.get()
}
