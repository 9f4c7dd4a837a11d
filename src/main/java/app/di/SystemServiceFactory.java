/*
 * Creates context-bound helpers for waveforms, thumbnails, the storyboard and effects, one type
 * per factory instance, chosen by the index. Each get() fetches the Context from the provider,
 * null-checks it and the module, and constructs a new object from it.
 */
package app.di;

import android.content.Context;

import api.ApiModule;

import app.effects.state.EffectProcessor;

import app.frame.ThumbnailGrabber;

import app.player.dispatch.ThumbsController;

import app.player.events2.ThumbnailLoader;

import app.player.handler.StoryboardController;

import app.waveform.WaveformLoader;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SystemServiceFactory implements Factory {
    public final ApiModule module;
    public final Provider contextProvider;
    // selects which context-bound object get() creates
    public final int a;

    /**
     * ContextModule is stored in the Provider field, so it must be a Provider whose get() returns
     * a Context.
     */
    public SystemServiceFactory(ApiModule module, app.factory.ContextModule contextProvider, int i) {
        this.a = i;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        int i = this.a;
        Provider context = this.contextProvider;
        ApiModule apiModule = this.module;
        // 0 WaveformLoader, 1 ThumbnailLoader, 2 StoryboardController, 3 ThumbnailGrabber, 4
        // ThumbsController; any other value, such as 9, builds EffectProcessor.
        switch (i) {
            case 0:
                Context context2 = (Context) context.get();
                // The module is only dereferenced, so a null module throws NullPointerException
                // before the context is used.
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(context2, "context");
                return new WaveformLoader(context2);
            case 1:
                Context context3 = (Context) context.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(context3, "context");
                return new ThumbnailLoader(context3);
            case 2:
                Context context4 = (Context) context.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(context4, "context");
                return new StoryboardController(context4);
            case 3:
                Context context5 = (Context) context.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(context5, "context");
                return new ThumbnailGrabber(context5);
            case 4:
                Context context6 = (Context) context.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(context6, "context");
                return new ThumbsController(context6);
            default:
                Context context7 = (Context) context.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(context7, "context");
                return new EffectProcessor(context7);
        }
    }
}
