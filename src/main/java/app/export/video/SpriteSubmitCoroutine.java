/*
 * Hands every decoder listed under one layer id to the controller's executor and records each
 * returned Future in the controller's pendingPlayers. invoke builds a fresh instance through
 * create and runs the body directly, so all submissions are made before invoke returns and nothing
 * suspends.
 */
package app.export.video;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import player3.VideoDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Submits the sprites of one layer to the renderer's executor and keeps the resulting futures.
 *
 * @property spritesByLayer A map containing layer IDs as keys and lists of sprites as values.
 * @property layerId The specific layer ID for which the sprites are submitted.
 * @property renderer The VideoEncodeController responsible for managing video processing.
 */
public final class SpriteSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map spritesByLayer;
    public final int layerId;
    public final VideoEncodeController renderer;

    public SpriteSubmitCoroutine(Map spritesByLayer, int layerId, VideoEncodeController renderer, Continuation completion) {
        super(2, completion);
        this.spritesByLayer = spritesByLayer;
        this.layerId = layerId;
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The key is boxed as an Integer, so the map must be keyed by Integer for the lookup to
        // match. A layer with no entry submits nothing.
        Iterable sprites = (List) spritesByLayer.get(new Integer(layerId));
        if (sprites != null) {
            VideoDecoder sprite;
            for (Iterator iterator = sprites.iterator(); iterator.hasNext(); ) {
                // Each list element is cast to VideoDecoder, so any other element type throws
                // ClassCastException here.
                sprite = (VideoDecoder) iterator.next();
                VideoEncodeController controller = renderer;
                // The executor is read again for each decoder; while it is null, the decoder is
                // skipped and neither submitted nor recorded.
                ExecutorService executor = controller.executor;
                if (executor != null) {
                    Future future = executor.submit(sprite);
                    if (future != null) {
                        // Futures are appended in list order, one per submitted decoder.
                        controller.pendingPlayers.add(future);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int layerId = this.layerId;
        VideoEncodeController renderer = this.renderer;
        return new SpriteSubmitCoroutine(spritesByLayer, layerId, renderer, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casting scope to CoroutineScope means a non-scope argument fails before any decoder is
        // submitted.
        SpriteSubmitCoroutine coroutine = (SpriteSubmitCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
