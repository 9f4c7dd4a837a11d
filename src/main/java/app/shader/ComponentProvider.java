/*
 * Creates one object per call from two injected providers, with an integer kind fixed at
 * construction deciding which pair of dependency types is expected and which class is built. The
 * get method reads the kind, pulls a value from the first provider and then from the second, casts
 * each to the types that branch needs, and passes both to a constructor. Nothing is cached, so
 * every call yields a fresh instance built from fresh values taken from both providers.
 */
package app.shader;

import android.content.Context;

import app.clip.GarvaToViewModel;

import app.cleanup.VideoTranscoder;

import app.export3.LutFilterEncoder;

import app.export3.MediaExporter;

import app.export3.TrimmerHolder;

import app.init.AppInitializer;

import app.lut.LutPresetResolver;

import app.media3.EditorSettingsKeys;

import app.player.mapping.PlayerSizePositionMapMapper;

import app.player.mapping.PlayerSizePositionTypeMapper;

import app.player.mapping.PlayerVeldaDexMapper;

import app.player.mapping2.PlayerMapperSet;

import app.playback.ProjectInteractor;

import app.storyline.drag.AssetDropHandler;

import dagger.internal.Factory;

import app.analytics.AnalyticsRepository;

import app.repository.ProjectRepository;

import app.filter.FilterConfig;

import app.filters.FilterPipeline;

import image.decode.BitmapResolver;

import image.decode.CachedLayerStore;

import javax.inject.Provider;

import result.ResourceManager;

// Builds one of several components, chosen by kind, from the objects
// supplied by two providers.
public final class ComponentProvider implements Factory {
    /**
     * Selects the product in get: 0 through 7 each name one class, and any other value, including
     * negatives, builds an AssetDropHandler.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * Only stores the arguments; neither provider is called until get runs.
     */
    public ComponentProvider(Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Throws ClassCastException if a provider returns an object that is not of the type the chosen
     * branch casts to; for example, kind 4 needs a Context from the first provider and a
     * LutPresetResolver from the second.
     */
    @Override
    public final Object get() {
        int k = this.kind;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        // Within each branch the first provider is called before the second, so any side effects
        // of their get calls happen in that order.
        switch (k) {
            case 0: {
                ShaderCodeTypeMapper firstValue = (ShaderCodeTypeMapper) first.get();
                ShaderPairMapper secondValue = (ShaderPairMapper) second.get();
                return new ShaderEntityConverter(firstValue, secondValue);
            }
            case 1: {
                PlayerSizePositionTypeMapper firstValue = (PlayerSizePositionTypeMapper) first.get();
                PlayerVeldaDexMapper secondValue = (PlayerVeldaDexMapper) second.get();
                return new PlayerSizePositionMapMapper(firstValue, secondValue);
            }
            case 2: {
                PlayerMapperSet firstValue = (PlayerMapperSet) first.get();
                FilterConfig secondValue = (FilterConfig) second.get();
                return new FilterPipeline(firstValue, secondValue);
            }
            case 3: {
                VideoTranscoder firstValue = (VideoTranscoder) first.get();
                // A ShaderEntityConverter is what kind 0 produces, so the second provider here can
                // itself be an instance of this class built with kind 0.
                ShaderEntityConverter secondValue = (ShaderEntityConverter) second.get();
                return new MediaExporter(firstValue, secondValue);
            }
            case 4: {
                Context firstValue = (Context) first.get();
                LutPresetResolver secondValue = (LutPresetResolver) second.get();
                return new LutFilterEncoder(firstValue, secondValue);
            }
            case 5: {
                AppInitializer firstValue = (AppInitializer) first.get();
                AnalyticsRepository secondValue = (AnalyticsRepository) second.get();
                return new TrimmerHolder(firstValue, secondValue);
            }
            case 6: {
                Context firstValue = (Context) first.get();
                BitmapResolver secondValue = (BitmapResolver) second.get();
                return new CachedLayerStore(firstValue, secondValue);
            }
            case 7: {
                ProjectInteractor firstValue = (ProjectInteractor) first.get();
                EditorSettingsKeys secondValue = (EditorSettingsKeys) second.get();
                return new GarvaToViewModel(firstValue, secondValue);
            }
            default: {
                ResourceManager firstValue = (ResourceManager) first.get();
                ProjectRepository secondValue = (ProjectRepository) second.get();
                return new AssetDropHandler(firstValue, secondValue);
            }
        }
    }
}
