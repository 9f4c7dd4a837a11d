/*
 * Attaches extra members to each AppComponent and wires a large provider graph into it.
 * Per-component singletons are created on first read, and named bindings are written once and read
 * later. Both live in weak maps keyed by the component, so each component has its own set.
 * bindBlockProviders builds javax.inject providers, most wrapped in Dagger's DoubleCheck so each
 * yields one instance per component. It then publishes them into the component's own slots, these
 * bindings and allViewModelProviders. Except for a few eager calls, such as the context reads,
 * nothing is constructed until something calls get(). Readers of a binding must therefore run
 * after bindBlockProviders.
 */
@file:JvmName("AppComponentProviders")

package app.di2

import navigation.AppFragmentRouter
import navigation.FragmentRouter
import app.media3.CleanupRepository
import app.exportimport.helpSettingsRepo
import java.util.WeakHashMap
import javax.inject.Provider
import dagger.internal.DoubleCheck
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.gallery.projectTransitionManager
import com.google.gson.Gson
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter_Factory
import com.pelnodor.luma.data.cache.converter.ShapePathConverter_Factory
import com.pelnodor.luma.data.cache.converter.TitleConverter_Factory
import com.pelnodor.luma.data.cache.db.LumaDB
import app.presentation.ExternalDisplayController

/*
 * Members of AppComponent whose types are not in the build yet (the start screens' block): the
 * Kotlin callers read them as `component.x` like the component's own members. Each instance is
 * made once per component, as the component's DoubleCheck providers do; they move into
 * AppComponent when their classes come into the build.
 */

private val singletons = WeakHashMap<AppComponent, MutableMap<String, Any>>()

/**
 * Returns this component's value under key, running create only when the key is absent; the
 * component's inner map is made on its first use. The whole lookup holds the lock on singletons,
 * so two threads asking for the same key see one create call and one instance. The lock is still
 * held while create runs: JVM monitors are reentrant, so a create that calls single again on the
 * same thread proceeds, while other threads wait. The cast to T is unchecked, so reading one key
 * as two different types fails only at the caller.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> AppComponent.single(key: String, create: () -> T): T =
    synchronized(singletons) { singletons.getOrPut(this) { HashMap() }.getOrPut(key, create) as T }

/** The app's one fragment router (MainActivity hands it to BaseActivity as its coordinator). */
val AppComponent.fragmentRouter: FragmentRouter
    get() = single("fragmentRouter") { app.cache.ProviderFactory(1).get() as AppFragmentRouter }  // cache.ProviderFactory 1

/**
 * Values set through bind, kept apart from the singletons map. Like that map, it is a WeakHashMap
 * keyed by the component, so each component sees only its own bindings.
 */
private val bindings = WeakHashMap<AppComponent, MutableMap<String, Any>>()

/**
 * Looks up the value bound under key. Both a component with no map yet and a key never set give
 * null, which the elvis turns into UninitializedPropertyAccessException naming the slot, for
 * example "AppComponent.mediaImporterProvider is not bound". Only the lookup runs under the lock;
 * the throw happens after it is released. Because the cast is unchecked, a value of the wrong type
 * surfaces only where the caller uses it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> AppComponent.bound(key: String): T =
    synchronized(bindings) { bindings[this]?.get(key) as T? } ?: throw UninitializedPropertyAccessException("AppComponent.$key is not bound")

/**
 * Stores value under key, creating the component's map on the first bind. Binding the same key
 * again replaces the earlier value, so readers get whatever was set last.
 */
private fun AppComponent.bind(key: String, value: Any) {
    synchronized(bindings) { bindings.getOrPut(this) { HashMap() }[key] = value }
}

/** The process's billing store (the gallery fragment's purchases; the stock subscription reads it). */
var AppComponent.billingDataStoreProvider: Provider<Any>
    get() = bound("billingDataStoreProvider")
    set(value) = bind("billingDataStoreProvider", value)

/** Hands a created export service its parts (ExportService.onCreate); bound with the data layer. */
var AppComponent.exportServiceInjector: (com.pelnodor.luma.service.ExportService) -> Unit
    get() = bound("exportServiceInjector")
    set(value) = bind("exportServiceInjector", value)

/**
 * The import service's parts from the data layer: the import dialog's state holder (one per app,
 * ImportViewModel reads it), the importer of cloud files and the project package import.
 */
var AppComponent.importDialogStateHolderProvider: Provider<Any>
    get() = bound("importDialogStateHolderProvider")
    set(value) = bind("importDialogStateHolderProvider", value)
/**
 * bindBlockProviders sets this to a DoubleCheck provider, so every reader shares one importer;
 * reading it before that call throws from bound.
 */
var AppComponent.mediaImporterProvider: Provider<Any>
    get() = bound("mediaImporterProvider")
    set(value) = bind("mediaImporterProvider", value)
/**
 * Set to the same memoized provider that the importer's own constructor arguments receive, so the
 * importer and direct readers of this slot use one use case object.
 */
var AppComponent.importProjectUseCaseProvider: Provider<Any>
    get() = bound("importProjectUseCaseProvider")
    set(value) = bind("importProjectUseCaseProvider", value)
/** The app's error channel (MainActivity shows what reaches it): the import service reports a failed import there. */
var AppComponent.throwableChannelEmitterProvider: Provider<Any>
    get() = bound("throwableChannelEmitterProvider")
    set(value) = bind("throwableChannelEmitterProvider", value)
/** The import events (TitleEvent: a file was imported, …) the import service sends and the screens collect. */
var AppComponent.titleEventChannelEmitterProvider: Provider<Any>
    get() = bound("titleEventChannelEmitterProvider")
    set(value) = bind("titleEventChannelEmitterProvider", value)

/**
 * The help-and-settings repository (MainActivity's helpAndSettingsRepo): a binding of the data
 * layer, set when its implementation comes in; reading it unbound throws.
 */
var AppComponent.helpAndSettingsRepositoryProvider: Provider<CleanupRepository>
    get() = bound("helpAndSettingsRepositoryProvider")
    set(value) = bind("helpAndSettingsRepositoryProvider", value)

/**
 * Binds the component's providers whose classes are in the start block (LumaApp calls it once the
 * component is built): the external display controller, one per app; the data layer; the
 * component's repository slots whose classes are here; and the view models' entries in
 * [AppComponent.allViewModelProviders]. The emitters are one per app (ObserverFactory k, handed on by
 * ObserverProvider 2k as the emitting side and 2k+1 as the collected side): the error channel
 * (ThrowableChannelEmitter) and the message channel (observers.ValueEmitter) that MainActivity's view
 * model collects, the pipette state (EventStateHolder), export/import completion (EventChannelEmitter);
 * the ChannelEmitter parameters (import events, the title editor's errors) share one ChannelEmitter.
 * Slots still unbound (the cloud repositories, claimant, styles, lut, aws, archive, media source)
 * throw when ExportInteractor is built.
 */
@Suppress("UNCHECKED_CAST")
fun AppComponent.bindBlockProviders() {
    // DoubleCheck makes the first get() build the controller; every later get() returns that
    // object, including the one made for the player view model's module further down. Like almost
    // every line in this function, this builds provider objects only; the controller itself is not
    // constructed here.
    externalDisplayManagerProvider = DoubleCheck.provider(app.sync.DependencyFactory(contextProvider, 4) as Provider<Any>)  // sync.DependencyFactory 4

    // The data layer under the media syncer and the help-and-settings repository, dependencies
    // first; each provider builds its class as the factory case named at its end does.
    val lumaFusionSettingsProvider: Provider<Any> = DoubleCheck.provider(app.di.PreferencesProvider(settingsStores, contextProvider, 5) as Provider<Any>)  // di.PreferencesProvider 5
    // The lambda asks a new module-backed provider each time it runs, and DoubleCheck limits it to
    // one run. Every API client, cloud factory and the LUT cache below therefore share a single
    // Gson.
    val gsonProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.di.GsonAndClientProvider(apiModule, 0).get() })
    // Kotlin locals must be declared before use, which is why the graph is written dependencies
    // first: this repository takes the settings and Gson providers from the lines just above. It
    // is one of the most shared nodes. Media info, the file system and library repositories, the
    // presets repository, the importer and many view models receive this same memoized provider.
    // It is also published as storageRepositoryProvider.
    val storageRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.media3.ProviderFactory(contextProvider, chromeOsDeviceProvider, lumaFusionSettingsProvider, mediaStoreProvider, gsonProvider, 2) as Provider<Any>)  // media3.ProviderFactory 2
    val extractorTypeMapperProvider: Provider<Any> = DoubleCheck.provider(app.sync.ServiceFactory(6) as Provider<Any>)  // sync.ServiceFactory 6
    // Both storage and the extractor type mapper arrive as memoized providers, so the media info
    // reader sees the same storage repository as the rest of the graph. Nearly every later
    // repository and view model takes this reader.
    val mediaInfoReaderProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(contextProvider, storageRepositoryProvider, chromeOsDeviceProvider,
                extractorTypeMapperProvider, 1) as Provider<Any>)  // license.ComponentFactory 1
    // Every DAO provider below takes this one memoized database provider, so the first DAO
    // requested opens the database and all others reuse it. The lambda builds a new factory and
    // calls get() on it, and DoubleCheck confines that to a single run. The three converter
    // factories are created only when it runs.
    val lumaDBProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.media3.ProviderFactory(assetCache, contextProvider, TitleConverter_Factory.create(), ProjectColorConverter_Factory.create(), ShapePathConverter_Factory.create()).get() })
    // DAO providers here are memoized one per factory case. Some of the same cases are also built
    // again inline, for example inside the file system repository's argument list. Those inline
    // factories are not wrapped, though they sit over the same database provider.
    val relationProjectDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 13) as Provider<Any>)  // di.DatabaseDaoFactory 13
    val lumaProjectDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 9) as Provider<Any>)  // di.DatabaseDaoFactory 9
    val assetMarkerMapperProvider: Provider<Any> = DoubleCheck.provider(app.projects2.StateProviderFactory(1) as Provider<Any>)  // projects2.StateProviderFactory default
    val audioTrackItemMapperProvider: Provider<Any> = DoubleCheck.provider(app.sync.ServiceFactory(26) as Provider<Any>)  // sync.ServiceFactory 26
    // Combines the marker and audio item mappers from the two lines above. The holder on the next
    // line wraps this provider rather than building another mapper, so both refer to one memoized
    // mapper.
    val mediaAssetMapperProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(assetMarkerMapperProvider, audioTrackItemMapperProvider, 9) as Provider<Any>)  // sync.ModuleProvider 9 (MediaAssetMapper)
    val assetMapperHolderProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(mediaAssetMapperProvider, 10) as Provider<Any>)  // sync.DependencyFactory 10
    // The project mapper and the markers repository on the next two lines both take this provider,
    // so they share one marker mapper.
    val markerMapperProvider: Provider<Any> = DoubleCheck.provider(app.cache.ProviderFactory(0) as Provider<Any>)  // cache.ProviderFactory 0
    val lumaProjectMapperProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(contextProvider, assetMapperHolderProvider, markerMapperProvider, 1) as Provider<Any>)  // sync.DependencyProvider 1
    val lumaMarkersRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(markerMapperProvider, relationProjectDaoProvider, 17) as Provider<Any>)  // sync.ModuleProvider 17 (LumaMarkersRepository)
    // One of the most reused nodes. The timeline editor, track asset editor, project interactor
    // and the editor and storyline view models all receive this memoized provider, so they work
    // with a single track operation manager.
    val trackOperationManagerProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(appVersionProvider, 15) as Provider<Any>)  // pipeline.ServiceFactory 15
    val projectTimelineEditorProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(appVersionProvider, trackOperationManagerProvider, 27) as Provider<Any>)  // sync.ModuleProvider 27 (ProjectTimelineEditor)
    // The project cache repository joins the relation and project DAOs with the mappers and
    // timeline editor built above. The info window provider and the project repository both take
    // it, so they share one cache.
    val projectCacheRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.ServiceFactory2(contextProvider, relationProjectDaoProvider, lumaProjectDaoProvider,
                lumaProjectMapperProvider, mediaAssetMapperProvider, lumaMarkersRepositoryProvider, projectTimelineEditorProvider, 0) as Provider<Any>)  // sync.ServiceFactory2 0
    val mediaLibraryDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 10) as Provider<Any>)  // di.DatabaseDaoFactory 10
    // The library repository takes the media info reader, the library DAO, storage and the media
    // store. The same memoized provider goes to the file system repository, the project
    // repository, the syncer, the gallery and many others. It is later published as
    // mediaLibraryRepositoryProvider.
    val mediaLibraryRepositoryImplProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(mediaInfoReaderProvider, mediaLibraryDaoProvider, storageRepositoryProvider,
                mediaStoreProvider, 3) as Provider<Any>)  // license.ComponentFactory 3
    // media3.ServiceFactory 0; its DAOs are di.DatabaseDaoFactory 1, 10, 12, 17, 6, 3 (the database keeps one of each).
    val fileSystemRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.media3.ServiceFactory(storageRepositoryProvider, mediaInfoReaderProvider, mediaLibraryRepositoryImplProvider,
                app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 1), mediaLibraryDaoProvider, app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 12),
                app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 17), app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 6), app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 3),
                lumaProjectDaoProvider, relationProjectDaoProvider, contextProvider, contentResolverProvider, mediaStoreProvider, 0) as Provider<Any>)
    val videoTranscoderProvider: Provider<Any> = DoubleCheck.provider(app.di.ContextProvider(apiModule, contextProvider, 3) as Provider<Any>)  // di.ContextProvider default
    // Not wrapped in DoubleCheck, so each get() goes straight to the factory. This provider feeds
    // the memoized converter two lines down and also the player module's own shader converter
    // further on.
    val shaderCodeTypeMapperProvider: Provider<Any> = filtermapping.ComponentFactory(14) as Provider<Any>  // filtermapping.ComponentFactory 14
    val shaderPairMapperProvider: Provider<Any> = filtermapping.ComponentFactory(15) as Provider<Any>  // filtermapping.ComponentFactory 15
    // The exporter, the export engine, and the project and export view models all reach the shader
    // entity converter through this one memoized provider.
    val shaderEntityConverterProvider: Provider<Any> = DoubleCheck.provider(app.shader.ComponentProvider(shaderCodeTypeMapperProvider, shaderPairMapperProvider, 0) as Provider<Any>)  // shader.ComponentProvider 0
    val mediaExporterProvider: Provider<Any> = DoubleCheck.provider(app.shader.ComponentProvider(videoTranscoderProvider, shaderEntityConverterProvider, 3) as Provider<Any>)  // shader.ComponentProvider 3
    // Wraps the resource manager. It is passed into dozens of later nodes and published as
    // resourceRepositoryProvider, so all of them share one instance.
    val viewStringsProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(resourceManagerProvider, 24) as Provider<Any>)  // sync.DependencyFactory 24
    val transitionInfoDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 19) as Provider<Any>)  // di.DatabaseDaoFactory 19
    // A plain lambda provider, so each get() constructs a new mapper. Its only consumer here is
    // the memoized repository on the next line.
    val transitionInfoCacheMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.TransitionInfoCacheMapper() }
    val transitionInfoRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(transitionInfoDaoProvider, transitionInfoCacheMapperProvider, 21) as Provider<Any>)  // sync.ModuleProvider 21 (TransitionInfoRepository)
    // The info window provider, the stock repository and the storage DAO group all take this DAO
    // provider.
    val storyblocksInfoDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 16) as Provider<Any>)  // di.DatabaseDaoFactory 16
    val titleDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 17) as Provider<Any>)  // di.DatabaseDaoFactory 17
    val titleMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.TitleMapper() }
    // The editor view model, the title assets manager, the info window provider, the transition
    // manager, the importer and the export interactor all take this memoized titles repository. It
    // is also published as titlesRepositoryProvider.
    val titleRepositoryImplProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(resourceManagerProvider, titleDaoProvider, titleMapperProvider, 9) as Provider<Any>)  // sync.DependencyProvider 9
    val completedExportsDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 2) as Provider<Any>)  // di.DatabaseDaoFactory 2
    val savedExportStateDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 14) as Provider<Any>)  // di.DatabaseDaoFactory 14
    // Built over three DAOs. The info window provider, the export interactor, the transition
    // manager and the settings cache cleaner receive it, and it is published as
    // exportInfoRepositoryProvider.
    val completedExportRecorderProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(completedExportsDaoProvider, lumaProjectDaoProvider, savedExportStateDaoProvider, 6) as Provider<Any>)  // sync.DependencyProvider 6
    // Takes the project cache, library, transitions, titles, export recorder and file system nodes
    // from above. The project repository and the transition manager both depend on it.
    val infoWindowProviderProvider: Provider<Any> = DoubleCheck.provider(app.media3.ComponentFactory(contextProvider, projectCacheRepositoryProvider,
                viewStringsProvider, mediaLibraryRepositoryImplProvider, transitionInfoRepositoryProvider, storyblocksInfoDaoProvider, titleRepositoryImplProvider,
                completedExportRecorderProvider, fileSystemRepositoryProvider, resourceManagerProvider, 0) as Provider<Any>)  // media3.ComponentFactory 0
    val audioTrackMapperProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(extractorTypeMapperProvider, 6) as Provider<Any>)  // sync.DependencyFactory 6
    // This mapper takes the extractor type and audio track mappers. It is handed to the project
    // repository, the archive mapper, the project exchanger and the speed view model.
    val mapping2MediaAssetMapperProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(extractorTypeMapperProvider, audioTrackMapperProvider, 8) as Provider<Any>)  // sync.ModuleProvider 8 (mapping2.MediaAssetMapper)
    // Gathers most earlier storage and library nodes, the exporter and the info window. Every node
    // below that reads or changes projects takes this one memoized provider, from the project
    // interactor to backup restore. It is published as projectRepositoryProvider.
    val lumaProjectRepoProvider: Provider<Any> = DoubleCheck.provider(app.media3.DeviceServicesProvider(contextProvider, chromeOsDeviceProvider, resourceManagerProvider,
                mediaInfoReaderProvider, projectCacheRepositoryProvider, fileSystemRepositoryProvider, mediaLibraryRepositoryImplProvider, mediaExporterProvider,
                infoWindowProviderProvider, analyticsRepoProvider, mapping2MediaAssetMapperProvider) as Provider<Any>)  // media3.DeviceServicesProvider -
    val projectRepositoriesProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(lumaProjectRepoProvider, fileSystemRepositoryProvider, 19) as Provider<Any>)  // sync.ModuleProvider 19 (ProjectRepositories)
    val proxyRenderedDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 12) as Provider<Any>)  // di.DatabaseDaoFactory 12
    val proxyRenderedVideoMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.ProxyRenderedVideoMapper() }
    val proxyRenderedRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(proxyRenderedDaoProvider, proxyRenderedVideoMapperProvider, 4) as Provider<Any>)  // sync.ModuleProvider 4 (ProxyRenderedRepository)
    // The proxy-rendered video repository joins the proxy DAO repository with project, file system
    // and storage. The storage manager, the syncer and the proxy video manager share it.
    val proxyRenderedVideoRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(proxyRenderedRepositoryProvider, lumaProjectRepoProvider, fileSystemRepositoryProvider,
                storageRepositoryProvider, 4) as Provider<Any>)  // license.ComponentFactory 4
    val helpAndSettingsProvider: Provider<Any> = DoubleCheck.provider(app.di.PreferencesProvider(settingsStores, contextProvider, 3) as Provider<Any>)  // di.PreferencesProvider 3
    // Built over the help-and-settings preferences provider from the line above rather than the
    // context. The storage manager and cleanup repository take this keys provider.
    val settingsKeysProvider: Provider<Any> = DoubleCheck.provider(app.di.PreferencesProvider(settingsStores, helpAndSettingsProvider, 2) as Provider<Any>)  // di.PreferencesProvider 2
    // The storage manager combines the library, project, proxy and settings nodes. The syncer,
    // cleanup repository, project maintenance use case and library interactor use it, and the
    // settings view model receives it as an ApiRepository.
    val mediaStorageManagerProvider: Provider<Any> = DoubleCheck.provider(app.sync.ServiceFactory2(mediaStoreProvider, mediaLibraryRepositoryImplProvider, lumaProjectRepoProvider,
                projectRepositoriesProvider, proxyRenderedVideoRepositoryProvider, settingsKeysProvider, fileSystemRepositoryProvider, 1) as Provider<Any>)  // sync.ServiceFactory2 1
    // Published near the end as mediaSyncerProvider. The diagnostics and gallery view models take
    // the same memoized provider, so all three see one syncer.
    val mediaSyncerProvider: Provider<Any> = DoubleCheck.provider(app.media3.ComponentFactory(contextProvider, mediaInfoReaderProvider, mediaStoreProvider,
                lumaProjectRepoProvider, mediaStorageManagerProvider, mediaLibraryRepositoryImplProvider, storageRepositoryProvider, fileSystemRepositoryProvider,
                proxyRenderedVideoRepositoryProvider, analyticsRepoProvider, 2) as Provider<Any>)  // media3.ComponentFactory 2
    // The value bound to helpAndSettingsRepositoryProvider. Most view models and the track asset
    // editor receive it, and the export view model also gets it as helpSettingsRepo. DoubleCheck
    // makes all of these one object.
    val cleanupRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.di.RepositoryProvider(settingsStores, mediaStorageManagerProvider, settingsKeysProvider, 0) as Provider<Any>)  // di.RepositoryProvider 0
    // The stock APIs name absolute paths ("/api/v2/..."), so their luma.baseUrl setting is applied per request (api.BaseUrlInterceptor).
    /** The stock APIs' client: requests signed by auth.AuthInterceptor (di.OkHttpProvider default). */
    val stockHttpClientProvider: Provider<Any> = DoubleCheck.provider(app.di.OkHttpProvider(analyticsModule, Provider<Any> { auth.AuthInterceptor { app.sync.ServiceFactory(0).get() as app.sync.RemoteConfigValueLoader } }, 2) as Provider<Any>)
    // Both stock API clients share the one signed HTTP client and Gson; their arguments are
    // identical apart from the factory case.
    val storyblocksApiProvider: Provider<Any> = DoubleCheck.provider(app.di.ApiClientProvider(apiModule, stockHttpClientProvider, gsonProvider, 1) as Provider<Any>)  // di.ApiClientProvider 1
    val audioBlocksApiProvider: Provider<Any> = DoubleCheck.provider(app.di.ApiClientProvider(apiModule, stockHttpClientProvider, gsonProvider, 0) as Provider<Any>)  // di.ApiClientProvider 0
    val templateRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(contextProvider, 23) as Provider<Any>)  // sync.DependencyFactory 23
    // One billing store for the process (the gallery's purchases, the stock subscription's state).
    val billingDataStoreProvider: Provider<Any> = DoubleCheck.provider(app.di.OkHttpProvider(analyticsModule, contextProvider, 0) as Provider<Any>)  // di.OkHttpProvider 0
    // The local val of the same name shadows the extension property inside this function, so this.
    // is needed to reach the binding. Without it the line would try to reassign the val and would
    // not compile.
    this.billingDataStoreProvider = billingDataStoreProvider
    val storyblocksViewModelProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(viewStringsProvider, 25) as Provider<Any>)  // sync.DependencyFactory 25
    val valsaraMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.ValsaraMapper() }
    // The stock repository takes both stock APIs, the stock info DAO, the library and template
    // repositories, and more. The download manager, the gallery and the preview state node share
    // it, and it is published as storyBlocksRepositoryProvider.
    val storyblocksRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.media3.ViewModelFactory(contextProvider, storyblocksApiProvider, audioBlocksApiProvider,
                storyblocksInfoDaoProvider, mediaLibraryRepositoryImplProvider, templateRepositoryProvider, viewStringsProvider, storyblocksViewModelProvider,
                fileSystemRepositoryProvider, mediaInfoReaderProvider, valsaraMapperProvider, resourceManagerProvider, appVersionProvider, 0) as Provider<Any>)  // media3.ViewModelFactory 0
    val downloadManagerProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(storyblocksRepositoryProvider, fileSystemRepositoryProvider, 24) as Provider<Any>)  // sync.ModuleProvider 24 (DownloadManager)
    // The track asset editor takes the cleanup repository besides the two editors, so edits and
    // the help-and-settings state meet in one object shared by the project interactor and the view
    // models.
    val trackAssetEditorProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(appVersionProvider, trackOperationManagerProvider, projectTimelineEditorProvider,
                cleanupRepositoryProvider, 8) as Provider<Any>)  // license.ComponentFactory 8
    // The project interactor is the most widely shared view model dependency. The editor, filter,
    // player, title, settings and export view models all get this one memoized instance. The
    // export view model's project flow is read from it.
    val projectInteractorProvider: Provider<Any> = DoubleCheck.provider(app.media3.ExportServicesProvider(lumaProjectRepoProvider, analyticsRepoProvider, downloadManagerProvider,
                projectTimelineEditorProvider, trackOperationManagerProvider, trackAssetEditorProvider, 3) as Provider<Any>)  // media3.ExportServicesProvider 3
    val projectSettingsProvider: Provider<Any> = DoubleCheck.provider(app.di.PreferencesProvider(settingsStores, contextProvider, 6) as Provider<Any>)  // di.PreferencesProvider 6
    // The settings store is built over the project settings preferences from the previous line.
    // The library interactor, gallery folders, media source repository and project maintenance all
    // read it.
    val settingsStoreProvider: Provider<Any> = DoubleCheck.provider(app.di.RepositoryProvider(settingsStores, contextProvider, projectSettingsProvider, 1) as Provider<Any>)  // di.RepositoryProvider 1
    val mediaLibraryInteractorProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(mediaLibraryRepositoryImplProvider, settingsStoreProvider, 25) as Provider<Any>)  // sync.ModuleProvider 25 (MediaLibraryInteractor)
    val markerConverterProvider: Provider<Any> = Provider<Any> { app.mapping2.MarkerConverter() }
    val galleryAssetFactoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(mediaInfoReaderProvider, markerConverterProvider, 7) as Provider<Any>)  // sync.ModuleProvider 7 (GalleryAssetFactory)
    // The error channel. It is memoized and later published both as
    // throwableChannelEmitterProvider and as errorEmitterProvider, so view models, the import
    // service and direct readers all emit into one channel. The error event emitter further down
    // wraps the same instance.
    val throwableChannelEmitterProvider: Provider<Any> = DoubleCheck.provider(app.di.ObserverFactory(analyticsModule, 1) as Provider<Any>)  // di.ObserverFactory 1
    // One import event channel per component. The gallery and the video filter, audio filter,
    // title editor and effects view models receive this instance through the wrappers at the end
    // of the function.
    val titleEventChannelEmitterProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.settings.TitleEventChannelEmitter() })
    val valueEmitterProvider: Provider<Any> = DoubleCheck.provider(app.di.ObserverFactory(analyticsModule, 2) as Provider<Any>)  // di.ObserverFactory 2
    // A plain provider, so it reads the component's lifecycleScope at the moment of each get(),
    // not while the graph is wired.
    val lifecycleCoroutineScopeProvider: Provider<Any> = Provider<Any> { lifecycleScope }
    // The playback position tracker is memoized. The editor, storyline and player view models
    // share it.
    val playbackPositionTrackerProvider: Provider<Any> = DoubleCheck.provider(app.di.ManagerProvider(apiModule, lifecycleCoroutineScopeProvider, 1) as Provider<Any>)  // di.ManagerProvider 1
    val purchaseStoreProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(contextProvider, 20) as Provider<Any>)  // sync.DependencyFactory 20
    // InstanceFactory wraps the component's context as it is at this line, and its get() returns
    // that fixed object.
    val billingViewModelProvider: Provider<Any> = DoubleCheck.provider(app.di.MiscServiceFactory(analyticsModule, dagger.internal.InstanceFactory.create(context),
                analyticsRepoProvider, purchaseStoreProvider, 0) as Provider<Any>)  // di.MiscServiceFactory 0
    val layoutSchemeSizeDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 8) as Provider<Any>)  // di.DatabaseDaoFactory 8
    val layoutSchemeSizeMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.LayoutSchemeSizeMapper() }
    val layoutSchemeSizeLoaderProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(layoutSchemeSizeDaoProvider, layoutSchemeSizeMapperProvider, 16) as Provider<Any>)  // sync.ModuleProvider 16 (LayoutSchemeSizeLoader)
    // The editor view model's factory takes sixteen arguments. The last is
    // appVersionProvider.get(), evaluated here while bindBlockProviders runs, so the app version
    // must already be available and the editor sees that fixed value. DoubleCheck around the whole
    // factory means the map's editor entry returns the first result on every later get().
    val editorViewModelProvider: Provider<Any> = DoubleCheck.provider(app.editor3.ProjectViewModelFactory(
                resourceManagerProvider, cleanupRepositoryProvider, projectInteractorProvider, mediaInfoReaderProvider,
                mediaLibraryInteractorProvider, galleryAssetFactoryProvider, storyblocksViewModelProvider,
                throwableChannelEmitterProvider, valueEmitterProvider, titleRepositoryImplProvider, playbackPositionTrackerProvider,
                billingViewModelProvider, layoutSchemeSizeLoaderProvider, trackAssetEditorProvider, trackOperationManagerProvider,
                dagger.internal.InstanceFactory.create(appVersionProvider.get()) as dagger.internal.InstanceFactory<*>,
            ) as Provider<Any>)  // editor3.ProjectViewModelFactory
    val exportDestinationDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 4) as Provider<Any>)  // di.DatabaseDaoFactory 4
    val exportDestinationConverterProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(viewStringsProvider, 7) as Provider<Any>)  // sync.DependencyFactory 7
    val exportDestinationRepositoryImplProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(exportDestinationDaoProvider, exportDestinationConverterProvider, 14) as Provider<Any>)  // sync.ModuleProvider 14 (ExportDestinationRepositoryImpl)
    // The export destination loader rests on the repository one line up and is passed only to the
    // export view model.
    val exportDestinationLoaderProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(exportDestinationRepositoryImplProvider, 0) as Provider<Any>)  // pipeline.ServiceFactory 0
    val audioFilterPresetsDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 0) as Provider<Any>)  // di.DatabaseDaoFactory 0
    val audioFilterPresetCacheMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.AudioFilterPresetCacheMapper() }  // no factory case: its constructor
    val veldaDexPresetsDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 5) as Provider<Any>)  // di.DatabaseDaoFactory 5
    val veldaDexPresetMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.VeldaDexPresetMapper() }  // no factory case: its constructor
    val videoFilterMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.VideoFilterMapper() }  // no factory case: its constructor
    val userVideoFiltersPresetsDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 22) as Provider<Any>)  // di.DatabaseDaoFactory default
    val userAudioFilterCacheMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.UserAudioFilterCacheMapper() }  // no factory case: its constructor
    val userAudioFiltersPresetsDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 20) as Provider<Any>)  // di.DatabaseDaoFactory 20
    val userVeldaDexFiltersPresetsDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 21) as Provider<Any>)  // di.DatabaseDaoFactory 21
    val veldaDexFilterMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.VeldaDexFilterMapper() }  // no factory case: its constructor
    val cachedLutDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 1) as Provider<Any>)  // di.DatabaseDaoFactory 1
    val lutFilterMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.LutFilterMapper() }  // no factory case: its constructor
    // The presets repository takes the resource manager, the twelve preset DAO and mapper
    // providers from the lines above, and storage. Every preset use case below is built over this
    // one memoized repository, and it is published as presetsRepositoryProvider.
    val presetsRepositoryImplProvider: Provider<Any> = DoubleCheck.provider(app.media3.ServiceFactory(resourceManagerProvider, audioFilterPresetsDaoProvider,
                audioFilterPresetCacheMapperProvider, veldaDexPresetsDaoProvider, veldaDexPresetMapperProvider, videoFilterMapperProvider, userVideoFiltersPresetsDaoProvider,
                userAudioFilterCacheMapperProvider, userAudioFiltersPresetsDaoProvider, userVeldaDexFiltersPresetsDaoProvider, veldaDexFilterMapperProvider, cachedLutDaoProvider,
                lutFilterMapperProvider, storageRepositoryProvider, 1) as Provider<Any>)  // media3.ServiceFactory default
    // The export view model factory and the export service injector both read this memoized
    // provider, so the service and the export view model use one emitter object.
    val eventChannelEmitterProvider: Provider<Any> = DoubleCheck.provider(app.di.ObserverFactory(analyticsModule, 4) as Provider<Any>)  // di.ObserverFactory 4
    // Created right away, not through a provider: one emitter per call of this function. The
    // export view model wiring and the export service injector both capture it, so they share this
    // object.
    val exportStateEmitter = app.settings.ExportStateEmitter()
    val titleStylesDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 18) as Provider<Any>)  // di.DatabaseDaoFactory 18
    val titleStyleMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.TitleStyleMapper() }  // no factory case: its constructor
    // The title style repository. Two component slots are set to this one memoized provider at the
    // end, and the export interactor and title assets manager also receive it.
    val titleStyleRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(titleStylesDaoProvider, titleStyleMapperProvider, resourceManagerProvider, 8) as Provider<Any>)  // sync.DependencyProvider 8
    // The lambda builds the export settings store and casts it to DataStore<Map<String, *>>.
    // Because of erasure, that cast checks only DataStore, not its type argument. DoubleCheck
    // makes the reader and its store be built once.
    val movieSettingsRepositoryProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.media3.MovieSettingsReader(app.di.ExportSettingsProvider(settingsStores, app.factory.ContextModule(context)).get() as DataStore<Map<String, *>>) })  // its store: di.ExportSettingsProvider
    // The lambda reads the cloud, archive, media source, claimant, LUT, media composition, scoring
    // and upload slots of the component only when it runs. The values it uses are therefore the
    // ones assigned to those slots later in this function.
    val exportInteractorProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.export.pipeline.ComponentFactory(viewStringsProvider, fileSystemRepositoryProvider, mediaLibraryRepositoryImplProvider, mediaCompositionRepositoryProvider, googleDriveRepositoryProvider,
                googlePhotosRepositoryProvider, dropboxRepositoryProvider, oneDriveRepositoryProvider, boxRepositoryProvider, vimeoRepositoryProvider,
                youtubeRepositoryProvider, completedExportRecorderProvider, archiveProjectRepositoryProvider, mediaSourceRepositoryProvider, lumaProjectRepoProvider,
                titleRepositoryImplProvider, titleStyleRepositoryProvider, claimantRepositoryProvider, presetsRepositoryImplProvider, scoringDataLoaderProvider,
                analyticsRepoProvider, lutRepositoryProvider, movieSettingsRepositoryProvider, storyblocksRepositoryProvider, awsRepositoryProvider, 0).get() })  // pipeline.ComponentFactory 0, made at the first get (when the providers it takes are set)
    // scoringDataLoaderProvider is read from the component at this line, not later. The
    // diagnostics, player and gallery view models and the export service share this proxy manager.
    val proxyVideoManagerProvider: Provider<Any> = DoubleCheck.provider(app.media3.ProviderFactory(scoringDataLoaderProvider, storageRepositoryProvider, fileSystemRepositoryProvider,
                lumaProjectRepoProvider, proxyRenderedVideoRepositoryProvider, 3) as Provider<Any>)  // media3.ProviderFactory 3
    val lutPresetMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.LutPresetMapper() }  // no factory case: its constructor
    // The LUT cache is also bound as lutRepositoryProvider further down. Backup restore,
    // diagnostics, the importer, and the video filter and export view models all receive it, so
    // they work on one cache.
    val lutCacheProvider: Provider<Any> = DoubleCheck.provider(app.sync.ServiceFactory2(contextProvider, cachedLutDaoProvider, gsonProvider, contentResolverProvider,
                storageRepositoryProvider, lutPresetMapperProvider, fileSystemRepositoryProvider, 2) as Provider<Any>)  // sync.ServiceFactory2 2
    val appInitializerProvider: Provider<Any> = DoubleCheck.provider(app.di.ContextProvider(apiModule, contextProvider, 1) as Provider<Any>)  // di.ContextProvider 1
    val trimmerHolderProvider: Provider<Any> = DoubleCheck.provider(app.shader.ComponentProvider(appInitializerProvider, analyticsRepoProvider, 5) as Provider<Any>)  // shader.ComponentProvider 5
    // Not memoized: each get() makes a new module pair and factory and returns its result, reading
    // the context at that moment. Many consumers take this provider; whether they share one
    // creator depends on that factory.
    val shaderCreatorProvider: Provider<Any> = Provider<Any> { app.di.ServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 1).get() }  // di.ServiceFactory 1 (the device's GLES version)
    // ServiceFactory(26).get() runs here, while the graph is being wired, and its result is passed
    // as the service provider's first argument. The disk cache itself is still built only on the
    // first get().
    val diskBitmapCacheProvider: Provider<Any> = DoubleCheck.provider(app.di.ServiceProvider(app.sync.ServiceFactory(26).get(), contextProvider, 1) as Provider<Any>)  // di.ServiceProvider 1 (its module under the name AudioTrackItemMapper)
    // The timeline mapper, project exchanger, editor2 player, asset finder, cached layer store,
    // effects and presets view models all share this memoized bitmap resolver. The player module
    // builds its own one over the same three providers.
    val bitmapResolverProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(contextProvider, diskBitmapCacheProvider, mediaInfoReaderProvider, -1) as Provider<Any>)  // sync.DependencyProvider default
    val lutPresetResolverProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(lutCacheProvider, 19) as Provider<Any>)  // pipeline.ServiceFactory 19
    val reverseTranscoderProvider: Provider<Any> = DoubleCheck.provider(app.di.ContextProvider(apiModule, contextProvider, 2) as Provider<Any>)  // di.ContextProvider 2
    val lutFilterEncoderProvider: Provider<Any> = DoubleCheck.provider(app.shader.ComponentProvider(contextProvider, lutPresetResolverProvider, 4) as Provider<Any>)  // shader.ComponentProvider 4
    // Not wrapped in DoubleCheck, and the context is read now to build its ContextModule. The
    // project exchanger and claimant repository, both memoized, are its consumers.
    val archiveMapperProvider: Provider<Any> = app.mapping2.DependencyProviderFactory(app.factory.ContextModule(contextProvider.get()), storageRepositoryProvider,
                lutFilterEncoderProvider, fileSystemRepositoryProvider, lutCacheProvider, mediaInfoReaderProvider, shaderCreatorProvider, reverseTranscoderProvider,
                mapping2MediaAssetMapperProvider, audioTrackMapperProvider, chromeOsDeviceProvider, projectTimelineEditorProvider, 0) as Provider<Any>  // mapping2.DependencyProviderFactory 0
    // The project exchanger is handed to backup restore, the export manager and the project import
    // use case, and is bound as archiveProjectRepositoryProvider. Archive reading and writing
    // therefore go through one instance.
    val projectExchangerProvider: Provider<Any> = DoubleCheck.provider(app.mapping2.DependencyProviderFactory(app.factory.ContextModule(contextProvider.get()), app.di.GsonFactory(gsonBuilderFactory, 1),
                resourceManagerProvider, archiveMapperProvider, mapping2MediaAssetMapperProvider, trimmerHolderProvider, mediaExporterProvider, mediaInfoReaderProvider,
                lumaProjectDaoProvider, shaderCreatorProvider, bitmapResolverProvider, storageRepositoryProvider, 1) as Provider<Any>)  // mapping2.DependencyProviderFactory default
    // A plain lambda, so every get() constructs a new restorer. Its six dependencies are cast to
    // interfaces inside it, so a provider whose object lacks the named interface throws
    // ClassCastException at that get(). The diagnostics view model is its only consumer here.
    val backupRestorerProvider: Provider<Any> = Provider<Any> { backup.BackupRestorer(
                lumaProjectRepoProvider.get() as app.repository.ProjectRepository,
                fileSystemRepositoryProvider.get() as app.repository.FileSystemRepository,
                storageRepositoryProvider.get() as app.repository.StorageRepository,
                lutCacheProvider.get() as app.repository.CustomPresetsRepository,
                projectExchangerProvider.get() as app.repository.ArchiveRepository,
                analyticsRepoProvider.get() as app.analytics.AnalyticsRepository,
            ) }  // no factory case: its constructor
    val errorMapperProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(resourceManagerProvider, 22) as Provider<Any>)  // pipeline.ServiceFactory 22
    // The pipette state holder is memoized. The diagnostics, player, video filter, title editor
    // and settings view models share it, and the settings view model also wraps it in a new
    // FlowStateHolder.
    val eventStateHolderProvider: Provider<Any> = DoubleCheck.provider(app.di.ObserverFactory(analyticsModule, 3) as Provider<Any>)  // di.ObserverFactory 3
    // Unmemoized: every get() builds a new factory and asks it for a diagnostics EditorViewModel
    // with fifteen arguments. A new backup restorer is made each time, while the export
    // interactor, syncer and other memoized nodes are built only if nothing asked for them before.
    val diagnosticsEditorViewModelProvider: Provider<Any> = Provider<Any> { app.diagnostics.EditorViewModelFactory(
                contextProvider.get(),
                exportInteractorProvider.get() as app.export.pipeline.ExportInteractor,
                proxyVideoManagerProvider.get() as app.proxy.ProxyVideoManager,
                backupRestorerProvider.get() as backup.BackupRestorer,
                analyticsRepoProvider.get() as app.analytics.AnalyticsRepository,
                lutCacheProvider.get() as app.repository.CustomPresetsRepository,
                fileSystemRepositoryProvider.get() as app.repository.FileSystemRepository,
                storageRepositoryProvider.get() as app.repository.StorageRepository,
                mediaSyncerProvider.get() as app.media.MediaSyncSource,
                errorMapperProvider.get() as app.error.ErrorMapper,
                eventStateHolderProvider.get() as app.settings.EventStateHolder,
                throwableChannelEmitterProvider.get() as app.settings.ThrowableChannelEmitter,
                valueEmitterProvider.get() as observers.ValueEmitter,
                eventStateHolderProvider.get() as app.settings.EventStateHolder,
                shaderCreatorProvider.get() as app.shader2.ShaderCreator,
            ).create(app.diagnostics.EditorViewModel::class.java) }  // diagnostics.EditorViewModelFactory
    // The export manager takes storage, the project exchanger, cleanup and the scoring provider
    // read from the component now. The storyline, project maintenance and transition manager nodes
    // share it.
    val exportManagerProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(storageRepositoryProvider, projectExchangerProvider, cleanupRepositoryProvider,
                scoringDataLoaderProvider, 2) as Provider<Any>)  // license.ComponentFactory 2
    // Wraps the same error channel instance and the component's lifecycleScope, both read when
    // this memoized provider is first asked. The storyline view model is its consumer.
    val eventCollectorProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { channels.ErrorEventEmitter(throwableChannelEmitterProvider.get() as app.settings.ThrowableChannelEmitter, lifecycleScope) })  // di.ObserverFactory 1 (the storyline's EventCollector side)
    // The three filtermapping providers on these lines are not memoized, so each consumer's get()
    // goes directly to the factory.
    val videoFilterUtilsProvider: Provider<Any> = filtermapping.ComponentFactory(27) as Provider<Any>  // filtermapping.ComponentFactory 27
    val audioFilterHelperProvider: Provider<Any> = filtermapping.ComponentFactory(23) as Provider<Any>  // filtermapping.ComponentFactory 23
    val veldaDexEffectsProvider: Provider<Any> = filtermapping.ComponentFactory(25) as Provider<Any>  // filtermapping.ComponentFactory 25
    val recordingControllerProvider: Provider<Any> = DoubleCheck.provider(app.di.CacheProvider(apiModule, 2) as Provider<Any>)  // di.CacheProvider 2
    val listChannelEmitterProvider: Provider<Any> = DoubleCheck.provider(app.di.ObserverFactory(analyticsModule, 8) as Provider<Any>)  // di.ObserverFactory default
    val permissionSetProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(contextProvider, 24) as Provider<Any>)  // pipeline.ServiceFactory 24
    // The context is fixed now via InstanceFactory. asDaggerProvider adapts the audio track
    // mapper's javax provider to Dagger's Provider type for this factory. The result is memoized,
    // so the storyline entry in allViewModelProviders returns one object.
    val storyLineViewModelProvider: Provider<Any> = DoubleCheck.provider(app.storyline.StorylineViewModelProvider(
                dagger.internal.InstanceFactory.create(contextProvider.get()) as dagger.internal.InstanceFactory<*>,
                resourceManagerProvider, projectInteractorProvider, mediaLibraryInteractorProvider, cleanupRepositoryProvider,
                exportManagerProvider, eventCollectorProvider, videoFilterUtilsProvider, audioFilterHelperProvider,
                veldaDexEffectsProvider, recordingControllerProvider, playbackPositionTrackerProvider, mediaInfoReaderProvider,
                listChannelEmitterProvider, dagger.internal.Providers.asDaggerProvider(audioTrackMapperProvider), analyticsRepoProvider,
                fileSystemRepositoryProvider, permissionSetProvider, trackOperationManagerProvider, trackAssetEditorProvider,
                projectTimelineEditorProvider,
            ) as Provider<Any>)  // storyline.StorylineViewModelProvider
    val deviceFilesDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 3) as Provider<Any>)  // di.DatabaseDaoFactory 3
    // Groups the library, device files and stock info DAOs. The gallery folders repository, the
    // editor2 player and the gallery view model use this group.
    val storageDaosProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(mediaLibraryDaoProvider, deviceFilesDaoProvider, storyblocksInfoDaoProvider, 7) as Provider<Any>)  // sync.DependencyProvider 7
    val titlesShapesDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 15) as Provider<Any>)  // di.DatabaseDaoFactory 15
    val titleShapeMapperProvider: Provider<Any> = Provider<Any> { app.mapping2.TitleShapeMapper() }  // no factory case: its constructor
    val shapePathConverterProvider: Provider<Any> = DoubleCheck.provider(com.pelnodor.luma.data.cache.converter.ShapePathConverter_Factory.create() as Provider<Any>)  // converter.ShapePathConverter_Factory
    // The title shapes store is published as titleShapesStoreProvider. The title assets manager
    // takes the same memoized provider.
    val titleShapesStoreProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(contextProvider, titlesShapesDaoProvider, titleShapeMapperProvider,
                shapePathConverterProvider, 6) as Provider<Any>)  // license.ComponentFactory 6
    val titlesImagesDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 6) as Provider<Any>)  // di.DatabaseDaoFactory 6
    val titleImageCacheConverterProvider: Provider<Any> = Provider<Any> { app.mapping2.TitleImageCacheConverter() }  // no factory case: its constructor
    // Not memoized, so each get() goes to the factory. The same provider is published as
    // titlesImagesStoreProvider and given to the title assets manager.
    val titlesImagesStoreProvider: Provider<Any> = app.sync.ModuleProvider(titlesImagesDaoProvider, titleImageCacheConverterProvider, 20) as Provider<Any>  // sync.ModuleProvider 20 (TitlesImagesStore)
    // Published at the end as fontsRepositoryProvider, and the title assets manager takes the same
    // memoized object.
    val appContextProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(contextProvider, 21) as Provider<Any>)  // sync.DependencyFactory 21
    // continuation.ModelFactory default; the presets writer's slot is filled later in this block (read when first used).
    val titleAssetsManagerProvider: Provider<Any> = DoubleCheck.provider(app.continuation.ModelFactory(titleRepositoryImplProvider, titleShapesStoreProvider,
                titlesImagesStoreProvider, titleStyleRepositoryProvider, Provider<Any> { claimantRepositoryProvider.get() }, fileSystemRepositoryProvider,
                appContextProvider, storageRepositoryProvider, 1) as Provider<Any>)
    // Not memoized, and the context is read now for its ContextModule. Only the player module
    // takes it.
    val videoPlayerProvider: Provider<Any> = app.di.ServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 0) as Provider<Any>  // di.ServiceFactory 0
    val playerSpeedEffectMapperProvider: Provider<Any> = Provider<Any> { app.speed.PlayerSpeedEffectMapper() }  // no factory case: its constructor
    // inject.InstanceProvider wraps the LUT preset resolver provider before it reaches the
    // converter. The resulting filter mapper feeds the timing mapper and the video filter and
    // presets view models.
    val filterMapperProvider: Provider<Any> = DoubleCheck.provider(app.filter.convert.ServiceProviderFactory(inject.InstanceProvider(lutPresetResolverProvider)) as Provider<Any>)  // convert.ServiceProviderFactory
    val videoFilterTimingMapperProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(filterMapperProvider, 18) as Provider<Any>)  // pipeline.ServiceFactory 18
    val channelsTypeMapperProvider: Provider<Any> = DoubleCheck.provider(app.cache.ProviderFactory(8) as Provider<Any>)  // cache.ProviderFactory 8
    val duckingTypeMapperProvider: Provider<Any> = Provider<Any> { app.player.mapping.DuckingTypeMapper() }  // no factory case: its constructor
    val bandEQTypeMapperProvider: Provider<Any> = DoubleCheck.provider(app.cache.ProviderFactory(7) as Provider<Any>)  // cache.ProviderFactory 7
    val bandEQMapperProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(bandEQTypeMapperProvider, 17) as Provider<Any>)  // pipeline.ServiceFactory 17
    // The audio filter mapper combines the channel, ducking and band EQ mappers from the lines
    // above. The holder on the next line wraps it for the effect mapper.
    val audioFilterMapperProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(channelsTypeMapperProvider, duckingTypeMapperProvider, bandEQMapperProvider, 12) as Provider<Any>)  // sync.DependencyProvider 12
    val audioFilterMapperHolderProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(audioFilterMapperProvider, 16) as Provider<Any>)  // pipeline.ServiceFactory 16
    val rotateModeMapperProvider: Provider<Any> = filtermapping.ComponentFactory(21) as Provider<Any>  // filtermapping.ComponentFactory 21
    val fitModeMapperProvider: Provider<Any> = filtermapping.ComponentFactory(20) as Provider<Any>  // filtermapping.ComponentFactory 20
    val blendModeMapperProvider: Provider<Any> = filtermapping.ComponentFactory(19) as Provider<Any>  // filtermapping.ComponentFactory 19
    // Groups the rotate, fit and blend mode mappers, which are unmemoized factories. The filter
    // pipeline combines the group with the filter config.
    val playerMapperSetProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(rotateModeMapperProvider, fitModeMapperProvider, blendModeMapperProvider, 13) as Provider<Any>)  // sync.DependencyProvider 13
    val playerVeldaDexMapperProvider: Provider<Any> = filtermapping.ComponentFactory(17) as Provider<Any>  // filtermapping.ComponentFactory 17
    val filterConfigProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(playerVeldaDexMapperProvider, 20) as Provider<Any>)  // pipeline.ServiceFactory 20
    // Not memoized. The effect mapper and the player module's own inline effect mapper both take
    // this pipeline provider.
    val filterPipelineProvider: Provider<Any> = app.shader.ComponentProvider(playerMapperSetProvider, filterConfigProvider, 2) as Provider<Any>  // shader.ComponentProvider 2
    // The effect mapper joins speed, filter timing, audio filter and pipeline mappers. Only the
    // preview asset mapper on the following lines takes it.
    val effectMapperProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(playerSpeedEffectMapperProvider, videoFilterTimingMapperProvider, audioFilterMapperHolderProvider,
                filterPipelineProvider, 9) as Provider<Any>)  // license.ComponentFactory 9
    val transitionEffectsProvider: Provider<Any> = DoubleCheck.provider(app.cache.ProviderFactory(5) as Provider<Any>)  // cache.ProviderFactory 5
    // Not memoized. The timeline mapper and the player module's inline timeline mapper both take
    // it.
    val preview2MediaAssetMapperProvider: Provider<Any> = app.sync.ModuleProvider(effectMapperProvider, transitionEffectsProvider, 29) as Provider<Any>  // sync.ModuleProvider default (preview2.MediaAssetMapper)
    // The timeline mapper is shared by the editor2 player view model and the export engine's media
    // composition.
    val timelineMapperProvider: Provider<Any> = DoubleCheck.provider(app.media3.ExportServicesProvider(contextProvider, bitmapResolverProvider, preview2MediaAssetMapperProvider,
                audioTrackMapperProvider, extractorTypeMapperProvider, mediaInfoReaderProvider, 4) as Provider<Any>)  // media3.ExportServicesProvider 4
    // This line and the next read the context now to build their ContextModule, but DoubleCheck
    // delays the grabber and loader themselves to first use.
    val thumbnailGrabberProvider: Provider<Any> = DoubleCheck.provider(app.di.SystemServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 3) as Provider<Any>)  // di.SystemServiceFactory 3
    val waveformLoaderProvider: Provider<Any> = DoubleCheck.provider(app.di.SystemServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 0) as Provider<Any>)  // di.SystemServiceFactory 0
    val galleryFoldersRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.media3.ServiceFactoryProvider(contextProvider, viewStringsProvider,
                storageRepositoryProvider, mediaInfoReaderProvider, deviceFilesDaoProvider, mediaLibraryRepositoryImplProvider, settingsStoreProvider,
                fileSystemRepositoryProvider, storageDaosProvider, 0) as Provider<Any>)  // media3.ServiceFactoryProvider 0
    // The transition manager combines the info window, project, library, transitions, folders,
    // export manager, stock, export recorder, settings and titles nodes. The player, project and
    // gallery view models share it.
    val projectTransitionManagerProvider: Provider<Any> = DoubleCheck.provider(app.media3.ComponentFactory(infoWindowProviderProvider, lumaProjectRepoProvider,
                mediaLibraryRepositoryImplProvider, transitionInfoRepositoryProvider, galleryFoldersRepositoryProvider, exportManagerProvider, storyblocksRepositoryProvider,
                completedExportRecorderProvider, settingsStoreProvider, titleRepositoryImplProvider, 1) as Provider<Any>)  // media3.ComponentFactory 1
    val markerModelMapperProvider: Provider<Any> = Provider<Any> { app.mapping.MarkerModelMapper() }  // no factory case: its constructor
    // Reads the component's fragmentRouter on every get(). That property is created once per
    // component through single, so each get returns the same router.
    val navigationTargetProvider: Provider<Any> = Provider<Any> { fragmentRouter }  // cache.ProviderFactory 1 (the app's one router, AppComponent.fragmentRouter)
    val intChannelEmitterProvider: Provider<Any> = DoubleCheck.provider(app.di.ObserverFactory(analyticsModule, 0) as Provider<Any>)  // di.ObserverFactory 0
    // player4.PlayerModule: its shader converter, timeline mapper, effect mapper and bitmap resolver are shader.ComponentProvider 0,
    // media3.ExportServicesProvider 4, license.ComponentFactory 9 and sync.DependencyProvider's default case of its own.
    val playerViewModelProvider: Provider<Any> = DoubleCheck.provider(app.player4.PlayerModule(app.factory.ContextModule(contextProvider.get()), resourceManagerProvider,
                shaderCreatorProvider, app.shader.ComponentProvider(shaderCodeTypeMapperProvider, shaderPairMapperProvider, 0), videoPlayerProvider,
                app.media3.ExportServicesProvider(contextProvider, bitmapResolverProvider, preview2MediaAssetMapperProvider, audioTrackMapperProvider, extractorTypeMapperProvider,
                    mediaInfoReaderProvider, 4),
                app.license.ComponentFactory(playerSpeedEffectMapperProvider, videoFilterTimingMapperProvider, audioFilterMapperHolderProvider, filterPipelineProvider, 9),
                app.sync.DependencyProvider(contextProvider, diskBitmapCacheProvider, mediaInfoReaderProvider, -1), thumbnailGrabberProvider, waveformLoaderProvider,
                projectTransitionManagerProvider, projectInteractorProvider, mediaLibraryInteractorProvider, proxyVideoManagerProvider, fileSystemRepositoryProvider,
                lumaMarkersRepositoryProvider, markerModelMapperProvider, eventStateHolderProvider, playbackPositionTrackerProvider, listChannelEmitterProvider,
                throwableChannelEmitterProvider, analyticsRepoProvider, navigationTargetProvider, cleanupRepositoryProvider, intChannelEmitterProvider,
                externalDisplayManagerProvider) as Provider<Any>)  // player4.PlayerModule
    // Not memoized, and the context is read now. Only the editor2 player view model takes it.
    val baseContextViewProvider: Provider<Any> = app.di.ServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 3) as Provider<Any>  // di.ServiceFactory default
    val storyboardControllerProvider: Provider<Any> = DoubleCheck.provider(app.di.SystemServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 2) as Provider<Any>)  // di.SystemServiceFactory 2
    val valsaraPreviewStateProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(storyblocksRepositoryProvider, extractorTypeMapperProvider, storyblocksViewModelProvider, 11) as Provider<Any>)  // sync.DependencyProvider 11
    // Memoized, so the editor2 player entry in allViewModelProviders returns the first object on
    // every request.
    val editor2PlayerViewModelProvider: Provider<Any> = DoubleCheck.provider(app.videofilter.ViewModelFactory(shaderCreatorProvider, baseContextViewProvider,
                timelineMapperProvider, bitmapResolverProvider, storyboardControllerProvider, waveformLoaderProvider, projectInteractorProvider,
                valsaraPreviewStateProvider, cleanupRepositoryProvider, mediaLibraryInteractorProvider, mediaInfoReaderProvider, storageRepositoryProvider,
                storageDaosProvider, markerModelMapperProvider, markerConverterProvider, extractorTypeMapperProvider, analyticsRepoProvider,
                throwableChannelEmitterProvider, 1) as Provider<Any>)  // videofilter.ViewModelFactory 1
    // Project maintenance joins settings, cleanup, project, export manager and storage manager.
    // The project, settings and gallery view models share it.
    val projectMaintenanceUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.sync.ServiceFactory2(settingsStoreProvider, cleanupRepositoryProvider, lumaProjectRepoProvider,
                exportManagerProvider, mediaStorageManagerProvider, analyticsRepoProvider, resourceManagerProvider, 5) as Provider<Any>)  // sync.ServiceFactory2 default
    val mediaAssetFinderProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(lumaProjectRepoProvider, mediaLibraryRepositoryImplProvider, mediaInfoReaderProvider,
                bitmapResolverProvider, 5) as Provider<Any>)  // license.ComponentFactory 5
    val resourceManagerHolderProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(resourceManagerProvider, 21) as Provider<Any>)  // pipeline.ServiceFactory 21
    val effectProcessorProvider: Provider<Any> = DoubleCheck.provider(app.di.SystemServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 5) as Provider<Any>)  // di.SystemServiceFactory default
    // Not memoized, so each consumer's get() reaches the factory. The project view model takes it,
    // and the settings entry calls it on every request.
    val thumbnailStoreProvider: Provider<Any> = app.sync.DependencyFactory(contextProvider, 1) as Provider<Any>  // sync.DependencyFactory 1
    // The project, video filter, title editor, effects and import view models all take this one
    // emitter.
    val channelEmitterProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.settings.ChannelEmitter() })  // no ObserverFactory index: the import events the ChannelEmitter parameters carry, one per app
    // A bare factory, not memoized: the project entry in allViewModelProviders is this provider
    // itself.
    val projectViewModelProvider: Provider<Any> = app.videofilter.ViewModelFactory(contextProvider, resourceManagerProvider, shaderCreatorProvider,
                shaderEntityConverterProvider, projectTransitionManagerProvider, projectMaintenanceUseCaseProvider, projectInteractorProvider,
                mediaAssetFinderProvider, throwableChannelEmitterProvider, resourceManagerHolderProvider, extractorTypeMapperProvider, effectProcessorProvider,
                thumbnailStoreProvider, diskBitmapCacheProvider, mediaInfoReaderProvider, cleanupRepositoryProvider, analyticsRepoProvider,
                channelEmitterProvider, 2) as Provider<Any>  // videofilter.ViewModelFactory default
    // Each preset use case on these lines is its own memoized provider over the one presets
    // repository. View models that take the same use case therefore share one object.
    val loadPresetCategoriesUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 7) as Provider<Any>)  // pipeline.ServiceFactory 7
    val addVideoFilterUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 13) as Provider<Any>)  // pipeline.ServiceFactory 13
    val deletePresetUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 10) as Provider<Any>)  // pipeline.ServiceFactory 10
    val presetInvokeThirdUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 4) as Provider<Any>)  // pipeline.ServiceFactory 4
    val veldaDexMapperProvider: Provider<Any> = DoubleCheck.provider(app.cache.ProviderFactory(3) as Provider<Any>)  // cache.ProviderFactory 3
    val timelineEffectMapperProvider: Provider<Any> = DoubleCheck.provider(app.sync.ServiceFactory(25) as Provider<Any>)  // sync.ServiceFactory 25
    val videoFilterLabelsProvider: Provider<Any> = DoubleCheck.provider(app.filter.label.MapperFactory(resourceManagerProvider, 0) as Provider<Any>)  // label.MapperFactory 0
    // Not memoized. The map entry at the end wraps it so that every view model it hands out starts
    // collecting import events.
    val videoFiltersViewModelProvider: Provider<Any> = app.videofilter.ViewModelFactory(resourceManagerProvider, projectInteractorProvider,
                loadPresetCategoriesUseCaseProvider, addVideoFilterUseCaseProvider, deletePresetUseCaseProvider, presetInvokeThirdUseCaseProvider,
                filterMapperProvider, videoFilterLabelsProvider, app.filter.label.MapperFactory(videoFilterLabelsProvider, 2), veldaDexMapperProvider,
                timelineEffectMapperProvider, throwableChannelEmitterProvider, videoFilterUtilsProvider, eventStateHolderProvider, valueEmitterProvider,
                lutCacheProvider, presetsRepositoryImplProvider, channelEmitterProvider, 0) as Provider<Any>  // videofilter.ViewModelFactory 0 (label.MapperFactory default: the ThumbModelBuilder)
    // A bare factory over the shared project interactor, reverse transcoder and error channel. The
    // speed entry at the end is this provider itself.
    val speedViewModelProvider: Provider<Any> = app.media3.ComponentFactory(resourceManagerProvider, shaderCreatorProvider, projectInteractorProvider,
                reverseTranscoderProvider, throwableChannelEmitterProvider, mapping2MediaAssetMapperProvider, audioTrackMapperProvider, mediaInfoReaderProvider,
                fileSystemRepositoryProvider, analyticsRepoProvider, 3) as Provider<Any>  // media3.ComponentFactory 3
    // Each get() builds a new font loader over the context read at that moment.
    val customFontLoaderProvider: Provider<Any> = Provider<Any> { app.fontpicker.CustomFontLoader(contextProvider.get()) }  // no factory case: its constructor
    // Each get() builds a new factory and font picker view model around the one memoized title
    // assets manager and a new font loader.
    val fontPickerViewModelProvider: Provider<Any> = Provider<Any> { app.fontpicker.FontPickerViewModelFactory(
                titleAssetsManagerProvider.get() as app.title2.TitleAssetsManager,
                customFontLoaderProvider.get() as app.fontpicker.CustomFontLoader,
            ).create(app.fontpicker.FontPickerViewModel::class.java) }  // fontpicker.FontPickerViewModelFactory
    val audioFilterThumbModelMapperProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(resourceManagerProvider, 27) as Provider<Any>)  // pipeline.ServiceFactory 27
    val audioFilterThumbMapperHolderProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(audioFilterThumbModelMapperProvider, 26) as Provider<Any>)  // pipeline.ServiceFactory 26
    val loadPresetsUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 5) as Provider<Any>)  // pipeline.ServiceFactory 5
    val audioFilterTypeTitlesProvider: Provider<Any> = filtermapping.ComponentFactory(24) as Provider<Any>  // filtermapping.ComponentFactory 24
    val audioFilterAssetBuilderProvider: Provider<Any> = app.sync.ServiceFactory(23) as Provider<Any>  // sync.ServiceFactory 23
    val addAudioFilterUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 11) as Provider<Any>)  // pipeline.ServiceFactory 11
    val applyPresetUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 8) as Provider<Any>)  // pipeline.ServiceFactory 8
    val presetInvokeUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 2) as Provider<Any>)  // pipeline.ServiceFactory 2
    // The audio filters view model is this emitter's only consumer here.
    val updateMusicEmitterProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { events.UpdateMusicEmitter() })  // no factory case: its constructor (an emitter, one per app)
    val audioFiltersViewModelProvider: Provider<Any> = app.media3.ViewModelFactory(resourceManagerProvider, projectInteractorProvider, audioFilterHelperProvider,
                audioFilterThumbModelMapperProvider, audioFilterThumbMapperHolderProvider, loadPresetsUseCaseProvider, audioFilterTypeTitlesProvider, audioFilterAssetBuilderProvider,
                addAudioFilterUseCaseProvider, applyPresetUseCaseProvider, presetInvokeUseCaseProvider, updateMusicEmitterProvider,
                throwableChannelEmitterProvider, 1) as Provider<Any>  // media3.ViewModelFactory 1 (the thirteenth: the error channel, AudioFilterRequest / throwables)
    val garvaToSettingsProvider: Provider<Any> = DoubleCheck.provider(app.di.PreferencesProvider(settingsStores, contextProvider, 0) as Provider<Any>)  // di.PreferencesProvider 0 (the clip editor's store)
    val editorSettingsKeysProvider: Provider<Any> = DoubleCheck.provider(app.di.PreferencesProvider(settingsStores, garvaToSettingsProvider, 1) as Provider<Any>)  // di.PreferencesProvider 1
    // The clip editor's view model provider, not memoized, over the shared project interactor and
    // the keys built on its own preferences store two lines up.
    val garvaToViewModelProvider: Provider<Any> = app.shader.ComponentProvider(projectInteractorProvider, editorSettingsKeysProvider, 7) as Provider<Any>  // shader.ComponentProvider 7
    val cachedLayerStoreProvider: Provider<Any> = DoubleCheck.provider(app.shader.ComponentProvider(contextProvider, bitmapResolverProvider, 6) as Provider<Any>)  // shader.ComponentProvider 6
    // Not memoized. It takes the same cached layer store, pipette holder, value emitter and import
    // channel as other view models, so its events reach shared channels.
    val titleEditorViewModelProvider: Provider<Any> = app.media3.ComponentFactory(contextProvider, throwableChannelEmitterProvider, titleAssetsManagerProvider,
                projectInteractorProvider, viewStringsProvider, cachedLayerStoreProvider, eventStateHolderProvider, valueEmitterProvider, channelEmitterProvider,
                resourceManagerProvider, 4) as Provider<Any>  // media3.ComponentFactory default
    val playerSizePositionTypeMapperProvider: Provider<Any> = filtermapping.ComponentFactory(18) as Provider<Any>  // filtermapping.ComponentFactory 18
    val playerSizePositionMapMapperProvider: Provider<Any> = app.shader.ComponentProvider(playerSizePositionTypeMapperProvider, playerVeldaDexMapperProvider, 1) as Provider<Any>  // shader.ComponentProvider 1
    val sizePositionThumbsGrabberProvider: Provider<Any> = app.di.SystemServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 1) as Provider<Any>  // di.SystemServiceFactory 1
    val loadFavoritePresetsUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 6) as Provider<Any>)  // pipeline.ServiceFactory 6
    val veldaDexItemFactoryProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(resourceManagerProvider, 29) as Provider<Any>)  // pipeline.ServiceFactory default
    val veldaDexTitlesProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(resourceManagerProvider, 28) as Provider<Any>)  // pipeline.ServiceFactory 28
    val blendModeLabelsProvider: Provider<Any> = filtermapping.ComponentFactory(26) as Provider<Any>  // filtermapping.ComponentFactory 26
    val veldaDexKeyframesSchemeMapperProvider: Provider<Any> = Provider<Any> { app.keyframes.VeldaDexKeyframesSchemeMapper() }  // no factory case: its constructor
    val addVeldaDexFilterUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 12) as Provider<Any>)  // pipeline.ServiceFactory 12
    val renamePresetUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 9) as Provider<Any>)  // pipeline.ServiceFactory 9
    val presetInvokeSecondUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(presetsRepositoryImplProvider, 3) as Provider<Any>)  // pipeline.ServiceFactory 3
    // Unmemoized lambda: every get() builds a new factory with twenty-five providers and returns
    // its result. The wrapper at the end starts import collection on each view model it hands out.
    val veldaDexViewModelProvider: Provider<Any> = Provider<Any> { app.export.pipeline.ComponentFactory(resourceManagerProvider, shaderCreatorProvider, projectInteractorProvider, cleanupRepositoryProvider, veldaDexEffectsProvider,
                playerSizePositionTypeMapperProvider, playerSizePositionMapMapperProvider, extractorTypeMapperProvider, bitmapResolverProvider, effectProcessorProvider,
                sizePositionThumbsGrabberProvider, thumbnailGrabberProvider, loadFavoritePresetsUseCaseProvider, veldaDexItemFactoryProvider, veldaDexTitlesProvider,
                blendModeLabelsProvider, playerVeldaDexMapperProvider, blendModeMapperProvider, veldaDexMapperProvider, veldaDexKeyframesSchemeMapperProvider,
                addVeldaDexFilterUseCaseProvider, renamePresetUseCaseProvider, presetInvokeSecondUseCaseProvider, channelEmitterProvider, throwableChannelEmitterProvider, 1).get() }  // pipeline.ComponentFactory default
    // The import settings store is built inline here and not memoized. The sorting repository
    // around it is memoized, so the store is requested only when that repository is built.
    val importSortingRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(app.di.PreferencesProvider(settingsStores, contextProvider, 4), 22) as Provider<Any>)  // sync.DependencyFactory 22; the import settings store (di.PreferencesProvider 4)
    val importSortingHolderProvider: Provider<Any> = DoubleCheck.provider(app.export.pipeline.ServiceFactory(importSortingRepositoryProvider, 1) as Provider<Any>)  // pipeline.ServiceFactory 1
    val fileCopierProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(contextProvider, 26) as Provider<Any>)  // sync.DependencyFactory 26
    // Project import combines the file system, the project exchanger, the project repository and
    // storage. The importer receives it, and it is bound as importProjectUseCaseProvider.
    val importProjectUseCaseProvider: Provider<Any> = DoubleCheck.provider(app.license.ComponentFactory(fileSystemRepositoryProvider, projectExchangerProvider, lumaProjectRepoProvider, storageRepositoryProvider, 7) as Provider<Any>)  // license.ComponentFactory 7
    val mediaImporterProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.importing.ViewSettingsFactory(boxRepositoryProvider, fileSystemRepositoryProvider,
                storageRepositoryProvider, viewStringsProvider, dropboxRepositoryProvider, googleDriveRepositoryProvider, googlePhotosRepositoryProvider,
                oneDriveRepositoryProvider, fileCopierProvider, importProjectUseCaseProvider, claimantRepositoryProvider, titleRepositoryImplProvider,
                titleStyleRepositoryProvider, lutCacheProvider, presetsRepositoryImplProvider).get() })  // importing.ViewSettingsFactory (built on first use: some of its providers are bound later)
    val importSourceDaoProvider: Provider<Any> = DoubleCheck.provider(app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 7) as Provider<Any>)  // di.DatabaseDaoFactory 7
    val importSourceConverter2Provider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyFactory(viewStringsProvider, 9) as Provider<Any>)  // sync.DependencyFactory 9
    val importSourceRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(importSourceDaoProvider, importSourceConverter2Provider, 15) as Provider<Any>)  // sync.ModuleProvider 15 (ImportSourceRepository)
    // The import source selector combines the import source repository, the file system and view
    // strings. Only the import view model takes it.
    val importSourceSelectorProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(importSourceRepositoryProvider, fileSystemRepositoryProvider, viewStringsProvider, 10) as Provider<Any>)  // sync.DependencyProvider 10
    val importDialogStateHolderProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.settings.ImportDialogStateHolder() })  // no factory case: its constructor
    // A bare factory, not memoized. It takes the sorting holder, importer, error channel, source
    // selector, dialog state holder and import channel, all memoized, so its view models share
    // those objects.
    val importViewModelProvider: Provider<Any> = app.media3.ExportServicesProvider(importSortingHolderProvider, mediaImporterProvider, throwableChannelEmitterProvider,
                importSourceSelectorProvider, importDialogStateHolderProvider, channelEmitterProvider, 5) as Provider<Any>  // media3.ExportServicesProvider default

    // From here the locals are published into the component's slots and the bindings above. Where
    // one provider fills two slots, as with the error channel, both readers get one instance
    // because the provider is memoized.
    this.mediaSyncerProvider = mediaSyncerProvider
    this.importDialogStateHolderProvider = importDialogStateHolderProvider
    this.mediaImporterProvider = mediaImporterProvider
    this.importProjectUseCaseProvider = importProjectUseCaseProvider
    this.throwableChannelEmitterProvider = throwableChannelEmitterProvider
    this.titleEventChannelEmitterProvider = titleEventChannelEmitterProvider
    // Each cast to a typed Provider changes only the static type. Generics are erased, so nothing
    // is checked here, and an object lacking the interface fails only where a reader uses what
    // get() returns.
    this.storageRepositoryProvider = storageRepositoryProvider as Provider<app.repository.StorageRepository>
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider as Provider<app.repository.FileSystemRepository>
    this.mediaLibraryRepositoryProvider = mediaLibraryRepositoryImplProvider as Provider<app.repository.MediaLibraryRepository>
    this.projectRepositoryProvider = lumaProjectRepoProvider as Provider<app.repository.ProjectRepository>
    this.resourceRepositoryProvider = viewStringsProvider as Provider<app.repository.ResourceRepository>
    // No local of this name exists, so this. is not needed; the setter stores the cleanup
    // repository provider in bindings.
    helpAndSettingsRepositoryProvider = cleanupRepositoryProvider as Provider<CleanupRepository>
    this.storyBlocksRepositoryProvider = storyblocksRepositoryProvider as Provider<app.repository.StoryBlocksRepository>
    // The same provider as the error channel binding above, so emitters reached through either
    // slot are one object.
    this.errorEmitterProvider = throwableChannelEmitterProvider as Provider<app.settings.EventEmitter>
    this.scoringRepositoryProvider = scoringDataLoaderProvider as Provider<app.media3.ScoringRepository>
    this.titlesRepositoryProvider = titleRepositoryImplProvider as Provider<app.repository.TitlesRepository>
    this.exportInfoRepositoryProvider = completedExportRecorderProvider as Provider<app.media3.ExportInfoRepository>
    this.presetsRepositoryProvider = presetsRepositoryImplProvider as Provider<repository.PresetsRepository>
    this.movieSettingsReaderProvider = movieSettingsRepositoryProvider as Provider<app.media3.MovieSettingsReader>
    this.titleShapesStoreProvider = titleShapesStoreProvider as Provider<app.media3.TitleShapesStore>
    this.titlesImagesStoreProvider = titlesImagesStoreProvider as Provider<app.media3.TitlesImagesStore>
    // The title style repository fills this slot and the next; both read one memoized provider, so
    // they share a single repository object.
    this.claimSubmitterProvider = titleStyleRepositoryProvider as Provider<app.repository.TitleStylesRepository>
    this.stylesRepositoryProvider = titleStyleRepositoryProvider as Provider<app.repository.StylesRepository>
    this.fontsRepositoryProvider = appContextProvider as Provider<app.repository.FontsRepository>
    // ExportInteractor's slots. Stand-ins (each says why at its top) where the implementation is lost or out of the build.
    // The cloud and video-host accounts' tokens: ThirdPartyTokensDataSource over the encrypted "third_party_tokens_prefs" (di.ServiceProvider default).
    val cloudTokensDataSourceProvider: Provider<Any> = DoubleCheck.provider(com.pelnodor.luma.data.cache.datasource.ThirdPartyTokensDataSource_Factory.create(app.di.ServiceProvider(analyticsModule, contextProvider, 3)) as Provider<Any>)
    // The export engine: sync.ModuleProvider 18 (ExportCoordinator) over license.ComponentFactory 10 (VideoExportUseCase) and di.ContextProvider 0 (Exporter).
    this.mediaCompositionRepositoryProvider = DoubleCheck.provider(app.sync.ModuleProvider(app.license.ComponentFactory(contextProvider, timelineMapperProvider,
                shaderEntityConverterProvider, app.di.ContextProvider(apiModule, contextProvider, 0), 10),
                analyticsRepoProvider, 18) as Provider<app.repository.MediaCompositionRepository>)
    // Memoized lambda: the first get() fetches the shared tokens data source, builds the
    // authenticator and API factories and the repository factory, and keeps that factory's result.
    // Later gets return the same repository. Provider { tokens } hands the already fetched tokens
    // to each factory that expects a provider.
    this.googleDriveRepositoryProvider = DoubleCheck.provider(Provider<app.repository.GoogleDriveRepository> {
        // Every cloud repository gets this same tokens object, cast here to the interface this
        // repository needs; if it lacks that interface, the first get() throws ClassCastException.
        val tokens = cloudTokensDataSourceProvider.get() as com.pelnodor.luma.data.cache.datasource.IGoogleDriveTokensDataSource
        // The authenticator's GoogleApi is di.ApiServiceProvider 2 over di.ServiceProvider 2's Retrofit builder (sync.DependencyProvider 3 builds the authenticator)
        val authApi = app.di.ApiServiceProvider(apiModule, app.di.ServiceProvider(apiModule, app.di.GsonAndClientProvider(apiModule, 1), 2), gsonProvider, 2)
        // The token interceptor and the authenticator both wrap the same tokens object, so the API
        // factory's requests and refreshes see one token state.
        val driveApi = app.di.CloudApiFactory(apiModule, app.di.GsonAndClientProvider(apiModule, 1), app.sync.DependencyFactory(Provider<Any> { tokens }, 14),
            app.sync.DependencyProvider(authApi, Provider<Any> { tokens }, app.sync.ServiceFactory(0), 3), gsonProvider, 2)  // di.CloudApiFactory 2, sync.DependencyFactory 14
        // A remote-config factory is created here separate from the one given to the
        // authenticator. DoubleCheck keeps only what this factory's get() returns.
        app.media3.ExportServicesProvider(contentResolverProvider, resourceManagerProvider, Provider<Any> { app.mapping2.GoogleDriveMapper() },
            app.sync.ModuleProvider(driveApi, Provider<Any> { tokens }, 2), app.sync.ServiceFactory(0), savedExportStateDaoProvider, 2).get() as app.repository.GoogleDriveRepository
    })  // ExportServicesProvider 2
    this.googlePhotosRepositoryProvider = DoubleCheck.provider(Provider<app.repository.GooglePhotosRepository> {
        val tokens = cloudTokensDataSourceProvider.get() as com.pelnodor.luma.data.cache.datasource.IGooglePhotosTokensDataSource
        // This one remote-config factory object is reused by the authenticator and the repository
        // factory within this lambda.
        val remoteConfig = app.sync.ServiceFactory(0)  // sync.ServiceFactory 0
        // The authenticator's GooglePhotoApi is di.ApiServiceProvider 3 (sync.DependencyProvider 4 builds the authenticator)
        val authApi = app.di.ApiServiceProvider(apiModule, app.di.ServiceProvider(apiModule, app.di.GsonAndClientProvider(apiModule, 1), 2), gsonProvider, 3)
        // The photos API factory gets its own token interceptor and authenticator over the same
        // tokens object, in the same layout as the drive lambda.
        val photosApi = app.di.CloudApiFactory(apiModule, app.di.GsonAndClientProvider(apiModule, 1), app.sync.DependencyFactory(Provider<Any> { tokens }, 15),
            app.sync.DependencyProvider(authApi, Provider<Any> { tokens }, remoteConfig, 4), gsonProvider, 3)
        app.sync.ServiceFactory2(contentResolverProvider, app.sync.ModuleProvider(photosApi, Provider<Any> { tokens }, 3),  // sync.ModuleProvider 3
            com.pelnodor.luma.data.cache.datasource.GooglePhotosCache_Factory.create(), remoteConfig, savedExportStateDaoProvider,
            app.sync.DependencyFactory(resourceManagerProvider, 8), resourceManagerProvider, 3).get() as app.repository.GooglePhotosRepository
    })  // sync.ServiceFactory2 3
    // Same pattern as the two lambdas above: the tokens object is fetched once, on the first
    // get(), and cast to this repository's interface.
    this.dropboxRepositoryProvider = DoubleCheck.provider(Provider<app.repository.DropboxRepository> {
        val tokens = cloudTokensDataSourceProvider.get() as com.pelnodor.luma.data.cache.datasource.IDropboxTokensDataSource
        // The authenticator's DropboxApi is di.ApiServiceProvider 1 (sync.ModuleProvider 10 builds the authenticator)
        val authApi = app.di.ApiServiceProvider(apiModule, app.di.ServiceProvider(apiModule, app.di.GsonAndClientProvider(apiModule, 1), 2), gsonProvider, 1)
        val dropboxApi = app.di.CloudApiFactory(apiModule, app.di.GsonAndClientProvider(apiModule, 1), app.sync.DependencyFactory(Provider<Any> { tokens }, 13),
            app.sync.ModuleProvider(authApi, Provider<Any> { tokens }, 10), gsonProvider, 1)  // di.CloudApiFactory 1, sync.DependencyFactory 13
        app.media3.ExportServicesProvider(contentResolverProvider, app.sync.ModuleProvider(dropboxApi, Provider<Any> { tokens }, 1), Provider<Any> { app.mapping2.DropboxFileMapper() },
            app.sync.ServiceFactory(1), resourceManagerProvider, savedExportStateDaoProvider, 1).get() as app.repository.DropboxRepository
    })  // ExportServicesProvider 1
    // Memoized, so this authenticator's API client is built once; the authenticator in the next
    // API factory takes it.
    val microsoftGraphApiProvider: Provider<Any> = DoubleCheck.provider(app.di.ApiServiceProvider(apiModule, app.di.ServiceProvider(apiModule, app.di.GsonAndClientProvider(apiModule, 1), 2), gsonProvider, 4) as Provider<Any>)  // di.ApiServiceProvider 4 (the authenticator's client)
    // sync.DependencyFactory 16 (the token interceptor), sync.ModuleProvider 11 (the authenticator)
    val oneDriveApiProvider: Provider<Any> = DoubleCheck.provider(app.di.CloudApiFactory(apiModule, app.di.GsonAndClientProvider(apiModule, 1), app.sync.DependencyFactory(cloudTokensDataSourceProvider, 16),
        app.sync.ModuleProvider(microsoftGraphApiProvider, cloudTokensDataSourceProvider, 11), gsonProvider, 4) as Provider<Any>)  // di.CloudApiFactory 4
    // The data store over the API, tokens and Gson is memoized and feeds only the repository on
    // the next line.
    val oneDriveDataStoreProvider: Provider<Any> = DoubleCheck.provider(app.sync.DependencyProvider(oneDriveApiProvider, cloudTokensDataSourceProvider, gsonProvider, 0) as Provider<Any>)  // sync.DependencyProvider 0
    // Unlike the lambda-built repositories, this one is composed from providers directly. The
    // tokens provider itself is handed on and is read whenever those factories ask.
    this.oneDriveRepositoryProvider = DoubleCheck.provider(app.media3.ProviderFactory(contentResolverProvider, oneDriveDataStoreProvider, Provider<Any> { app.mapping2.OneDriveFileMapper() },
        resourceManagerProvider, savedExportStateDaoProvider, 0) as Provider<app.repository.OneDriveRepository>)  // media3.ProviderFactory 0
    // sync.DependencyFactory 12 (the token interceptor); the authenticator's BoxApi is di.ApiServiceProvider 0 (sync.DependencyProvider 2 builds the authenticator)
    val boxApiProvider: Provider<Any> = DoubleCheck.provider(app.di.CloudApiFactory(apiModule, app.di.GsonAndClientProvider(apiModule, 1), app.sync.DependencyFactory(cloudTokensDataSourceProvider, 12),
        app.sync.DependencyProvider(app.di.ApiServiceProvider(apiModule, app.di.ServiceProvider(apiModule, app.di.GsonAndClientProvider(apiModule, 1), 2), gsonProvider, 0), cloudTokensDataSourceProvider, app.sync.ServiceFactory(0), 2),
        gsonProvider, 0) as Provider<Any>)  // di.CloudApiFactory 0
    // Built directly from providers like the one above. Its module provider pairs the memoized API
    // with the shared tokens provider.
    this.boxRepositoryProvider = DoubleCheck.provider(app.media3.ExportServicesProvider(contentResolverProvider, app.sync.ModuleProvider(boxApiProvider, cloudTokensDataSourceProvider, 0),
        app.sync.ServiceFactory(3), app.sync.ServiceFactory(0), resourceManagerProvider, savedExportStateDaoProvider, 0) as Provider<app.repository.BoxRepository>)  // ExportServicesProvider 0
    // On its first and only run, the memoized lambda fetches the HTTP client once and fixes it in
    // an InstanceFactory, so this API factory always sees that client.
    val vimeoApiProvider: Provider<Any> = DoubleCheck.provider(Provider<Any> { app.di.MiscServiceFactory(apiModule, dagger.internal.InstanceFactory.create(app.di.GsonAndClientProvider(apiModule, 1).get()),
        app.sync.DependencyFactory(cloudTokensDataSourceProvider, 17), gsonProvider, 3).get() })  // di.MiscServiceFactory default, its token interceptor sync.DependencyFactory 17
    val vimeoTokenRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.sync.ModuleProvider(cloudTokensDataSourceProvider, vimeoApiProvider, 5) as Provider<Any>)  // sync.ModuleProvider (TokenRepository case)
    // The repository kept here is also handed to the settings cache cleaner as ClaimStorage.
    this.vimeoRepositoryProvider = DoubleCheck.provider(app.sync.ModuleProvider(vimeoTokenRepositoryProvider, app.sync.ServiceFactory(0), 22) as Provider<Any>)  // sync.ModuleProvider 22
    // Same pattern as the other lambdas: one tokens fetch on first get(), then an authenticator
    // and API factory over those tokens.
    this.youtubeRepositoryProvider = DoubleCheck.provider(Provider<app.repository.YoutubeRepository> {
        val tokens = cloudTokensDataSourceProvider.get() as com.pelnodor.luma.data.cache.datasource.IYoutubeTokensDataSource
        // di.CloudApiFactory default (the YouTube client, under the code's name GoogleDriveApi); the authenticator's GoogleDriveApi is di.ApiServiceProvider default
        val authApi = app.di.ApiServiceProvider(apiModule, app.di.ServiceProvider(apiModule, app.di.GsonAndClientProvider(apiModule, 1), 2), gsonProvider, 5)
        val youtubeApi = app.di.CloudApiFactory(apiModule, app.di.GsonAndClientProvider(apiModule, 1), app.sync.DependencyFactory(Provider<Any> { tokens }, 18),
            app.sync.DependencyProvider(authApi, Provider<Any> { tokens }, app.sync.ServiceFactory(0), 5), gsonProvider, 5)  // sync.DependencyFactory 18, sync.DependencyProvider 5
        // Two module providers are nested: the inner one over the API and tokens, the outer one
        // adding a remote-config factory. Only the outer result is kept.
        app.sync.ModuleProvider(app.sync.ModuleProvider(youtubeApi, Provider<Any> { tokens }, 6), app.sync.ServiceFactory(0), 23).get() as app.repository.YoutubeRepository  // sync.ModuleProvider 6 and 23
    })  // sync.ModuleProvider 23
    // Reusing the exchanger's provider means the export interactor and the importer's project
    // import work with one archive object.
    this.archiveProjectRepositoryProvider = projectExchangerProvider as Provider<app.repository.ArchiveProjectRepository>  // pipeline.ComponentFactory 0: the ArchiveRepository (ProjectExchanger)
    // The media source repository uses a DAO factory and converter built only for it. The gallery
    // reaches it through its own module provider.
    this.mediaSourceRepositoryProvider = DoubleCheck.provider(app.sync.ServiceFactory2(viewStringsProvider, fileSystemRepositoryProvider, storageRepositoryProvider,
        settingsStoreProvider, galleryFoldersRepositoryProvider, app.di.DatabaseDaoFactory(assetCache, lumaDBProvider, 11), Provider<Any> { app.mapping2.MediaSourceConverter() },
        4) as Provider<app.repository.MediaSourceRepository>)  // sync.ServiceFactory2 4
    // The three Gson factory variants are built inline for this repository. The title assets
    // manager and importer read this slot inside their lambdas, so this assignment is the value
    // they use.
    this.claimantRepositoryProvider = DoubleCheck.provider(app.media3.ServiceFactoryProvider(archiveMapperProvider, timelineEffectMapperProvider,  // media3.ServiceFactoryProvider's default case
        audioFilterAssetBuilderProvider, veldaDexKeyframesSchemeMapperProvider, app.di.GsonFactory(gsonBuilderFactory, 1), app.di.GsonFactory(gsonBuilderFactory, 2),
        app.di.GsonFactory(gsonBuilderFactory, 0), contextProvider, storageRepositoryProvider, 1) as Provider<app.repository.ClaimantRepository>)
    // Reusing the LUT cache provider keeps the export interactor's LUT repository and the other
    // LUT readers on one cache.
    this.lutRepositoryProvider = lutCacheProvider as Provider<app.repository.LutRepository>  // pipeline.ComponentFactory 0: the CustomPresetsRepository (LutCache)
    // The support upload to S3 (the AWS SDK's TransferUtility over the context's TransferHolder).
    this.awsRepositoryProvider = DoubleCheck.provider(app.media3.DataStoreHolderProvider(DoubleCheck.provider(app.sync.DependencyFactory(contextProvider, 0) as Provider<Any>)) as Provider<app.media3.AwsRepository>)

    // A bare factory. The DoubleCheck around the observer factory is created once for this
    // provider object, so every export view model built through it gets the same emitter.
    val exportViewModelProvider: Provider<Any> = app.media3.ViewModelFactory(shaderCreatorProvider, shaderEntityConverterProvider, exportInteractorProvider,
                exportDestinationLoaderProvider, throwableChannelEmitterProvider, contentResolverProvider, cleanupRepositoryProvider, presetsRepositoryImplProvider,
                resourceManagerProvider, DoubleCheck.provider(app.di.ObserverFactory(analyticsModule, 5)), eventChannelEmitterProvider, projectInteractorProvider,
                lutCacheProvider, 2) as Provider<Any>  // media3.ViewModelFactory default
    // The view models the start reaches (MainActivity's and ProjectFragment's), each built anew by its provider.
    allViewModelProviders[app.editor3.EditorViewModel::class.java] = editorViewModelProvider  // editor3.ProjectViewModelFactory
    // media3.ViewModelFactory default; the factory's shader loader, shader converter and export interactor (wireExportViewModel).
    allViewModelProviders[app.exportimport.ExportViewModel::class.java] = Provider<Any> {
        // Each request builds an export view model from the unmemoized provider and wires in the
        // shared shader creator, converter, LUT cache, state emitter, error channel and project
        // flow. The error channel is cast to a Throwable FlowCollector; erasure makes that cast
        // unchecked. The trailing lambda passes a way to get the export interactor rather than the
        // interactor, so it is fetched only when invoked. The also block then sets
        // helpSettingsRepo on the result.
        app.exportimport.wireExportViewModel(
            exportViewModelProvider.get() as app.exportimport.ExportViewModel,
            shaderCreatorProvider.get() as app.shader2.ShaderCreator,
            shaderEntityConverterProvider.get() as app.shader.ShaderEntityConverter,
            lutCacheProvider.get() as app.repository.CustomPresetsRepository,
            exportStateEmitter,
            @Suppress("UNCHECKED_CAST") (throwableChannelEmitterProvider.get() as kotlinx.coroutines.flow.FlowCollector<Throwable>),
            (projectInteractorProvider.get() as app.playback.ProjectInteractor).projectFlow,
        ) { exportInteractorProvider.get() as app.export.pipeline.ExportInteractor }
            .also { it.helpSettingsRepo = cleanupRepositoryProvider.get() as app.repository.CleanupRepositoryContract }
    }
    // The export service's parts: the export interactor, the project and proxy interactors, the completion channel
    // the export window collects and the export states (one per app).
    exportServiceInjector = { service ->
        service.exportInteractor = exportInteractorProvider.get() as app.export.pipeline.ExportInteractor
        service.projectInteractor = projectInteractorProvider.get() as app.playback.ProjectInteractor
        service.proxyInteractor = proxyVideoManagerProvider.get() as app.proxy.ProxyVideoManager
        service.eventEmitter = eventChannelEmitterProvider.get() as app.settings.EventChannelEmitter
        service.stateEmitter = exportStateEmitter
    }
    // The diagnostics entry is unmemoized, so each request builds a new view model. The storyline
    // entry on the next line is memoized and returns one object.
    allViewModelProviders[app.diagnostics.EditorViewModel::class.java] = diagnosticsEditorViewModelProvider  // diagnostics.EditorViewModelFactory
    allViewModelProviders[app.storyline.StoryLineViewModel::class.java] = storyLineViewModelProvider  // storyline.StorylineViewModelProvider
    /** The view-and-sort preferences (di.PreferencesProvider default: MediaRepository over the viewAndSort store). */
    val viewAndSortRepositoryProvider: Provider<Any> = DoubleCheck.provider(app.di.PreferencesProvider(settingsStores, app.di.PreferencesProvider(settingsStores, contextProvider, 9), 10) as Provider<Any>)
    // The help-and-settings window's view model (settings2.SettingsViewModelFactory). Its reset clears the stores
    // CacheClearer names; its three emitters are one ObserverFactory 7 holder, one per app.
    val flowStateHolderProvider: Provider<Any> = DoubleCheck.provider(app.di.ObserverFactory(analyticsModule, 7) as Provider<Any>)  // di.ObserverFactory 7
    // Each request builds a new CacheClearer and factory. The cleaner takes the five cloud
    // repositories, the export recorder, cleanup and view-and-sort preferences, so the first
    // request also builds those lazily. flowStateHolderProvider is memoized, so the two arguments
    // read from it are one holder; the third holder is new per request around the pipette state.
    allViewModelProviders[app.settings2.SettingsViewModel::class.java] = Provider<Any> {
        app.settings2.SettingsViewModelFactory(
            thumbnailStoreProvider.get() as app.sync.ThumbnailStore,
            resourceManagerProvider.get(),
            projectInteractorProvider.get() as app.playback.ProjectInteractor,
            projectMaintenanceUseCaseProvider.get() as app.playback2.ProjectMaintenanceUseCase,
            app.render.tasks.CacheClearer(
                googleDriveRepositoryProvider.get() as app.repository.GoogleDriveRepository,
                dropboxRepositoryProvider.get() as app.repository.DropboxRepository,
                oneDriveRepositoryProvider.get() as app.repository.OneDriveRepository,
                boxRepositoryProvider.get() as app.repository.BoxRepository,
                vimeoRepositoryProvider.get() as app.repository.ClaimStorage,
                completedExportRecorderProvider.get() as app.media3.CompletedExportRecorder,
                cleanupRepositoryProvider.get() as app.repository.CleanupRepositoryContract,
                viewAndSortRepositoryProvider.get() as app.repository.RepositoryHolder,
            ),
            mediaStorageManagerProvider.get() as app.repository.ApiRepository,
            cleanupRepositoryProvider.get() as app.repository.CleanupRepositoryContract,
            storageRepositoryProvider.get() as app.repository.StorageRepository,
            flowStateHolderProvider.get() as observers.FlowStateHolder,
            observers.FlowStateHolder(eventStateHolderProvider.get() as app.settings.EventStateHolder),  // the pipette's show reaches the main screen
            flowStateHolderProvider.get() as observers.FlowStateHolder,
            eventStateHolderProvider.get() as app.settings.EventStateHolder,
        ).create(app.settings2.SettingsViewModel::class.java)
    }
    // The keyboard shortcuts dialog (ShortcutsInfoDialog): its list's view model and the project list state it reads.
    allViewModelProviders[ui.shortcuts.ShortcutViewModel::class.java] = app.export.pipeline.ServiceFactory(resourceManagerProvider, 25) as Provider<Any>  // pipeline.ServiceFactory 25
    /** GalleryViewModelFactory's libraryInteractor: the library's search, titles, transitions and folders. */
    val libraryInteractorProvider: Provider<Any> = DoubleCheck.provider(app.continuation.ModelFactory(viewStringsProvider, mediaLibraryRepositoryImplProvider,
                transitionInfoRepositoryProvider, storyblocksRepositoryProvider, titleRepositoryImplProvider, galleryFoldersRepositoryProvider,
                mediaStorageManagerProvider, resourceManagerProvider, 0) as Provider<Any>)  // continuation.ModelFactory 0
    // gallery.GalleryViewModelFactory; its session tracker is the analytics repository, its import media loader the import
    // sources (sync.ModuleProvider 15), its file manager the file system repository, its asset repository the GalleryAssetFactory.
    val galleryViewModelProvider: Provider<Any> = app.gallery.GalleryViewModelFactory(dagger.internal.InstanceFactory.create(contentResolverProvider.get()) as dagger.internal.InstanceFactory<*>,
                libraryInteractorProvider, app.sync.ModuleProvider(mediaSourceRepositoryProvider, viewStringsProvider, 26), app.export.pipeline.ServiceFactory(viewAndSortRepositoryProvider, 14),
                app.sync.ModuleProvider(mediaLibraryRepositoryImplProvider, settingsStoreProvider, 25), projectMaintenanceUseCaseProvider, projectTransitionManagerProvider,
                proxyVideoManagerProvider, viewStringsProvider, templateRepositoryProvider, analyticsRepoProvider, mediaSyncerProvider, transitionInfoRepositoryProvider,
                storageRepositoryProvider, storyblocksRepositoryProvider, storyblocksViewModelProvider, storageDaosProvider, titleAssetsManagerProvider,
                galleryFoldersRepositoryProvider, dagger.internal.InstanceFactory.create(dispatcherModule), analyticsRepoProvider,
                app.sync.ModuleProvider(importSourceDaoProvider, importSourceConverter2Provider, 15), fileSystemRepositoryProvider, Provider<Any> { app.cleanup.CleanupManager() },
                galleryAssetFactoryProvider, purchaseStoreProvider, analyticsRepoProvider, resourceManagerProvider) as Provider<Any>
    // Each request takes a view model from the gallery factory, which is not memoized, and sets
    // its importEvents to the one import channel. It calls loadGallery only after that, so the
    // channel is already attached when loading starts. The content resolver was read once, when
    // that factory was built.
    allViewModelProviders[app.gallery.GalleryViewModel::class.java] = Provider<Any> {
        (galleryViewModelProvider.get() as app.gallery.GalleryViewModel).also { vm ->
            vm.importEvents = titleEventChannelEmitterProvider.get() as app.settings.TitleEventChannelEmitter
            vm.loadGallery()
        }
    }
    // Memoized, so the player entry returns the first view model on every request, as does the
    // editor2 entry on the next line. The project entry after it is a bare factory.
    allViewModelProviders[app.player4.PlayerViewModel::class.java] = playerViewModelProvider  // player4.PlayerModule
    allViewModelProviders[app.editor2.PlayerViewModel::class.java] = editor2PlayerViewModelProvider  // videofilter.ViewModelFactory 1
    allViewModelProviders[app.project.ProjectViewModel::class.java] = projectViewModelProvider  // videofilter.ViewModelFactory default
    // The editing panels the player opens.
    allViewModelProviders[app.videofilter.VideoFiltersViewModel::class.java] = Provider<Any> {
        (videoFiltersViewModelProvider.get() as app.videofilter.VideoFiltersViewModel).also { it.collectImports(titleEventChannelEmitterProvider.get() as app.settings.TitleEventChannelEmitter) }
    }  // videofilter.ViewModelFactory 0
    // A bare factory from above; each request goes straight to it.
    allViewModelProviders[speed.SpeedViewModel::class.java] = speedViewModelProvider  // media3.ComponentFactory 3
    allViewModelProviders[app.fontpicker.FontPickerViewModel::class.java] = fontPickerViewModelProvider  // fontpicker.FontPickerViewModelFactory
    // Each request fetches a view model and calls collectImports with the one import channel
    // before handing it out. The title editor and effects entries below follow the same pattern.
    allViewModelProviders[app.audio.filters2.AudioFiltersViewModel::class.java] = Provider<Any> {
        (audioFiltersViewModelProvider.get() as app.audio.filters2.AudioFiltersViewModel).also { it.collectImports(titleEventChannelEmitterProvider.get() as app.settings.TitleEventChannelEmitter) }
    }  // media3.ViewModelFactory 1
    // The clip editor entry is the unmemoized shader provider itself.
    allViewModelProviders[app.clip.GarvaToViewModel::class.java] = garvaToViewModelProvider  // shader.ComponentProvider 7
    allViewModelProviders[app.title.TitleEditorViewModel::class.java] = Provider<Any> {
        (titleEditorViewModelProvider.get() as app.title.TitleEditorViewModel).also { it.collectImports(titleEventChannelEmitterProvider.get() as app.settings.TitleEventChannelEmitter) }
    }  // media3.ComponentFactory default
    allViewModelProviders[app.obvidor.VeldaDexViewModel::class.java] = Provider<Any> {
        (veldaDexViewModelProvider.get() as app.obvidor.VeldaDexViewModel).also { it.collectImports(titleEventChannelEmitterProvider.get() as app.settings.TitleEventChannelEmitter) }
    }  // pipeline.ComponentFactory default
    // The import entry is the bare factory built above, so each request goes to it.
    allViewModelProviders[app.exportimport.ImportViewModel::class.java] = importViewModelProvider  // media3.ExportServicesProvider default
    // PresetsViewModel (PlayerFragment's); its thumbnail loader is di.SystemServiceFactory 1's.
    val presetsViewModelProvider: Provider<Any> = app.presets3.PresetsViewModelFactory(resourceManagerProvider, shaderCreatorProvider, projectInteractorProvider,
                titleAssetsManagerProvider, loadPresetCategoriesUseCaseProvider, loadFavoritePresetsUseCaseProvider, loadPresetsUseCaseProvider, bitmapResolverProvider,
                effectProcessorProvider, sizePositionThumbsGrabberProvider, timelineEffectMapperProvider, filterMapperProvider, veldaDexItemFactoryProvider,
                videoFilterLabelsProvider, audioFilterThumbModelMapperProvider, thumbnailGrabberProvider, videoFilterUtilsProvider, veldaDexEffectsProvider,
                audioFilterHelperProvider, throwableChannelEmitterProvider, valueEmitterProvider) as Provider<Any>  // presets3.PresetsViewModelFactory
    // The presets factory is not memoized, so each request reaches it; it takes many of the shared
    // preset use cases, mappers and channels above. The transition preview entry after it likewise
    // builds a new factory and preview player module on every request.
    allViewModelProviders[app.presets3.PresetsViewModel::class.java] = presetsViewModelProvider  // presets3.PresetsViewModelFactory
    // The transition preview's view model (media3.ProviderFactory 4): its own preview player (di.ServiceFactory 2).
    allViewModelProviders[app.player5.PlayerViewModel::class.java] = Provider<Any> { app.media3.ProviderFactory(
                shaderCreatorProvider, Provider<Any> { app.di.ServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 2).get() },
                transitionEffectsProvider, app.di.SystemServiceFactory(api.ApiModule(), app.factory.ContextModule(contextProvider.get()), 4), analyticsRepoProvider, 4).get() }
}
