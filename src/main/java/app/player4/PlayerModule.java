/*
 * Dagger factory that gathers thirty providers and builds a new PlayerViewModel from their current
 * values on each get(). Twenty-six providers come from the constructor. The other four are read
 * from static provider fields on AudioFormatter, EncoderEvent, DrawableUtils and GeometryUtils.
 * get() calls every provider once and casts each result to the PlayerViewModel constructor
 * parameter at its position. So the order of fields in get(), not their names, decides what each
 * provider supplies.
 */
package app.player4;

import javax.inject.Provider;
import android.content.Context;
import app.continuation.MediaLibraryInteractor;
import app.dynamite.EncoderEvent;
import app.flow.PlaybackPositionTracker;
import app.frame.ThumbnailGrabber;
import app.license.ComponentFactory;
import app.mapping2.ExtractorTypeMapper;
import app.cache.ProviderFactory;
import app.media3.ExportServicesProvider;
import app.media3.LumaMarkersRepository;
import app.player.mapping.DuckingSettingsMapper;
import app.preview2.EffectMapper;
import app.preview2.TimelineMapper;
import app.preview2.TransitionEffects;
import app.playback.ProjectInteractor;
import app.presentation.ExternalDisplayController;
import app.projectinfo2.ProjectTransitionManager;
import app.proxy.ProxyVideoManager;
import app.render.DrawableUtils;
import app.settings.EventStateHolder;
import kotlinx.coroutines.flow.FlowCollector;
import app.settings.IntChannelEmitter;
import app.settings.ListChannelEmitter;
import app.shader.ComponentProvider;
import app.shader.ShaderEntityConverter;
import app.shader2.ShaderCreator;
import app.sync.DependencyProvider;
import app.sync.ServiceFactory;
import app.waveform.WaveformLoader;
import com.bumptech.glide.GeometryUtils;
import eo.AudioFormatter;
import image.decode.BitmapResolver;
import app.mapping.MarkerModelMapper;
import navigation.NavigationTarget;
import player.VideoPlayer;
import rc.CacheProvider;
import result.ResourceManager;
import app.speed.PlayerSpeedEffectMapper;
import app.analytics.AnalyticsRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.FileSystemRepository;
import app.factory.ContextModule;
import dagger.internal.Factory;

/**
 * Holds only final provider references, so get() can be called repeatedly; each call yields a
 * distinct PlayerViewModel.
 */
public final class PlayerModule implements Factory {
    public final Provider accountManager;
    public final Provider analyticsSink;
    public final Provider assetCache;
    public final Provider audioMixer;
    public final Provider clock;
    public final Provider colorPalette;
    public final Provider context;
    public final Provider downloadManager;
    public final Provider effectRepository;
    public final Provider eventBus;
    public final Provider exportQueue;
    public final Provider fileWatcher;
    public final Provider fontRegistry;
    public final Provider imageLoader;
    public final Provider layerRepository;
    public final Provider licenseStore;
    public final Provider mediaRepository;
    public final Provider mediaStore;
    /**
     * Cast to VideoPlayer in get(), the fifth PlayerViewModel argument.
     */
    public final Provider playerEngine;
    public final Provider projectStore;
    public final Provider proxyManager;
    public final Provider remoteConfig;
    public final Provider renderQueue;
    /**
     * Cast to ResourceManager in get(), the second PlayerViewModel argument.
     */
    public final Provider settings;
    public final Provider storageRoot;
    public final Provider subtitleStore;
    public final Provider textureLoader;
    public final Provider thumbnailCache;
    public final Provider timelineEngine;
    public final Provider waveformStore;

    public PlayerModule(ContextModule contextModule, Provider provider, Provider provider2, ComponentProvider componentProvider, Provider provider3, ExportServicesProvider exportServicesProvider, ComponentFactory componentFactory, DependencyProvider dependencyProvider, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, Provider provider20, Provider provider21) {
        // These four providers come from static fields, not constructor arguments, and are
        // captured as they stand when the module is built.
        ProviderFactory providerFactory = AudioFormatter.provider;
        CacheProvider cacheProvider = EncoderEvent.provider;
        ProviderFactory providerFactory2 = DrawableUtils.provider;
        ServiceFactory serviceFactory = GeometryUtils.provider;
        // ContextModule and the other parameters not typed as Provider are assigned straight to
        // Provider fields, so each of those types must implement Provider.
        this.context = contextModule;
        this.settings = provider;
        this.projectStore = provider2;
        this.accountManager = componentProvider;
        this.playerEngine = provider3;
        this.mediaRepository = exportServicesProvider;
        this.effectRepository = componentFactory;
        // renderQueue, thumbnailCache, assetCache and imageLoader receive the static providers
        // read above; the rest map one-to-one onto constructor arguments.
        this.renderQueue = providerFactory;
        this.thumbnailCache = cacheProvider;
        this.assetCache = providerFactory2;
        this.layerRepository = dependencyProvider;
        this.textureLoader = provider4;
        this.timelineEngine = provider5;
        this.audioMixer = provider6;
        this.exportQueue = provider7;
        this.subtitleStore = provider8;
        this.waveformStore = provider9;
        this.mediaStore = provider10;
        this.fontRegistry = provider11;
        this.colorPalette = provider12;
        this.imageLoader = serviceFactory;
        this.proxyManager = provider13;
        this.analyticsSink = provider14;
        this.downloadManager = provider15;
        this.licenseStore = provider16;
        this.fileWatcher = provider17;
        this.eventBus = provider18;
        this.remoteConfig = provider19;
        this.storageRoot = provider20;
        // Receives the last constructor argument and supplies ExternalDisplayController, the final
        // view model argument.
        this.clock = provider21;
    }

    @Override
    public final Object get() {
        // A provider whose value is not of the cast type throws ClassCastException here, when a
        // view model is requested, not when the module is built. Swapping two fields in this list
        // still compiles, but then passes the wrong dependency or fails at this cast.
        return new PlayerViewModel((Context) this.context.get(), (ResourceManager) this.settings.get(), (ShaderCreator) this.projectStore.get(), (ShaderEntityConverter) this.accountManager.get(), (VideoPlayer) this.playerEngine.get(), (TimelineMapper) this.mediaRepository.get(), (EffectMapper) this.effectRepository.get(), (DuckingSettingsMapper) this.renderQueue.get(), (PlayerSpeedEffectMapper) this.thumbnailCache.get(), (TransitionEffects) this.assetCache.get(), (BitmapResolver) this.layerRepository.get(), (ThumbnailGrabber) this.textureLoader.get(), (WaveformLoader) this.timelineEngine.get(), (ProjectTransitionManager) this.audioMixer.get(), (ProjectInteractor) this.exportQueue.get(), (MediaLibraryInteractor) this.subtitleStore.get(), (ProxyVideoManager) this.waveformStore.get(), (FileSystemRepository) this.mediaStore.get(), (LumaMarkersRepository) this.fontRegistry.get(), (MarkerModelMapper) this.colorPalette.get(), (ExtractorTypeMapper) this.imageLoader.get(), (EventStateHolder) this.proxyManager.get(), (PlaybackPositionTracker) this.analyticsSink.get(), (ListChannelEmitter) this.downloadManager.get(), (FlowCollector) this.licenseStore.get(), (AnalyticsRepository) this.fileWatcher.get(), (NavigationTarget) this.eventBus.get(), (CleanupRepositoryContract) this.remoteConfig.get(), (IntChannelEmitter) this.storageRoot.get(), (ExternalDisplayController) this.clock.get());
    }
}
