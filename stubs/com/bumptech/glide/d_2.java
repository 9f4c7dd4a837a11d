package com.bumptech.glide;

import android.os.CancellationSignal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Facade for the obfuscated static helpers the files call as {@code com.bumptech.glide.d_2}:
 * Room's coroutine entry points and the lifecycle scope. Each member hands on to the real library.
 */
public class d_2 {

    /** CoroutinesRoom.execute for a write (in transaction). */
    public static <R> Object z(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /** CoroutinesRoom.execute with a cancellation signal. */
    public static <R> Object A(RoomDatabase db, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    /** CoroutinesRoom.createFlow. */
    public static <R> Flow<R> v(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }

    /** RoomDatabase.withTransaction. */
    public static <R> Object t0(RoomDatabase db, Function1<? super Continuation<? super R>, ? extends Object> block,
            Continuation<? super R> continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }

    /** Lifecycle.coroutineScope. */
    public static LifecycleCoroutineScope I(Lifecycle lifecycle) {
        return LifecycleKt.getCoroutineScope(lifecycle);
    }

    /** Kotlin's getProgressionLastElement(start, end, step) (the last value of a stepped int loop). */
    public static int O(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    /** Kotlin's getProgressionLastElement(start, end, step) for long loops. */
    public static long P(long start, long end, long step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    // The app's MediaFormat readers that the files also call under this name (the video decoders,
    // the transcoders and the audio export): a value the format lacks reads as null or 0.

    /** The frame rate when the format stores it as a float, else null (the caller then reads an int). */
    public static Float J(android.media.MediaFormat format) {
        if (!format.containsKey(android.media.MediaFormat.KEY_FRAME_RATE)) {
            return null;
        }
        try {
            return format.getFloat(android.media.MediaFormat.KEY_FRAME_RATE);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /** The integer stored under key, or 0. */
    public static int K(android.media.MediaFormat format, String key) {
        return format.containsKey(key) ? format.getInteger(key) : 0;
    }

    /** The duration in microseconds, or 0. */
    public static long N(android.media.MediaFormat format) {
        return format.containsKey(android.media.MediaFormat.KEY_DURATION)
                ? format.getLong(android.media.MediaFormat.KEY_DURATION) : 0L;
    }


    /**
     * Not library code: the crop overlay's hit test, merged into this class by the shrinker.
     * True when {@code point} lies within {@code radius} pixels of {@code target}.
     */
    public static boolean U(android.graphics.PointF point, android.graphics.PointF target, float radius) {
        return Math.hypot(point.x - target.x, point.y - target.y) <= radius;
    }

    /** The app's list mapping (merged here by the shrinker): each element through the mapper, in order. */
    public static java.util.List W(app.function.Mapper mapper, java.util.List list) {
        java.util.ArrayList result = new java.util.ArrayList(list.size());
        for (Object item : list) {
            result.add(mapper.apply(item));
        }
        return result;
    }

    /**
     * The storyline width in px of {@code timeMs} (app code the shrinker merged here, as
     * StorylineAssetView.timeToPx): the frame-aligned time in frames at 7 px a frame, times the zoom.
     */
    public static int x(long timeMs, float frameRate, float zoom) {
        return (int) Math.round(app.async.AsyncUtils.adjustForFrameRate(frameRate, timeMs) / 1000.0 * frameRate * 7.0 * zoom);
    }


    /**
     * The 16-bit PCM samples of a decoder/recorder buffer as a short array (native byte order),
     * read from the buffer's position to its limit without moving it.
     */
    public static short[] q0(java.nio.ByteBuffer buffer) {
        java.nio.ShortBuffer shorts = buffer.duplicate().order(java.nio.ByteOrder.nativeOrder()).asShortBuffer();
        short[] samples = new short[shorts.remaining()];
        shorts.get(samples);
        return samples;
    }

    /**
     * The buffer set to native byte order (app code merged here: AudioFilterChain reads a decoder's
     * 16-bit PCM buffer through it before q0).
     */
    /**
     * An app helper under this name: the Google token refresh call with the client id and grant type filled in
     * (GoogleDriveTokenRefresher; the client id as app.sync.YoutubeUploader names it).
     */
    public static retrofit2.Call<com.pelnodor.luma.data.network.model.google.GoogleTokensResponse> g0(google.GoogleApi api, String refreshToken, String clientSecret) {
        return api.refreshToken(refreshToken, "YOUR_GOOGLE_CLIENT_ID", clientSecret, "refresh_token");
    }

    /** g0 for the YouTube client (YouTubeTokenRefresher). */
    public static retrofit2.Call<com.pelnodor.luma.data.network.model.google.GoogleTokensResponse> g0(google.GoogleDriveApi api, String refreshToken, String clientSecret) {
        return api.refreshToken(refreshToken, "YOUR_GOOGLE_CLIENT_ID", clientSecret, "refresh_token");
    }

    /** g0 for the Google Photos client (GooglePhotoTokenRefresher). */
    public static retrofit2.Call<com.pelnodor.luma.data.network.model.google.GoogleTokensResponse> g0(google.GooglePhotoApi api, String refreshToken, String clientSecret) {
        return api.refreshToken(refreshToken, "YOUR_CLIENT_ID.apps.googleusercontent.com", clientSecret, "refresh_token");
    }

    public static java.nio.ByteBuffer w(java.nio.ByteBuffer buffer) {
        return buffer.order(java.nio.ByteOrder.nativeOrder());
    }

    /** kotlin-reflect FindClassInModuleKt.findNonGenericClassAcrossDependencies (JvmBuiltInsCustomizer's Cloneable type). */
    public static kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor G(
            kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module,
            kotlin.reflect.jvm.internal.impl.name.ClassId classId,
            kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses notFoundClasses) {
        return kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt.findNonGenericClassAcrossDependencies(module, classId, notFoundClasses);
    }

    /** The extractor type mapper's provider PresetsViewModelFactory reads (app.sync.ServiceFactory 6). */
    public static final javax.inject.Provider s = new app.sync.ServiceFactory(6);

    /** The invert style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(10)). */
    public static final inject.InstanceProvider r = new inject.InstanceProvider(new filtermapping.ComponentFactory(10));
    /** The twirl filter mapper's provider ServiceProviderFactory reads (ProviderFactory(29)). */
    public static final inject.InstanceProvider m = new inject.InstanceProvider(new app.cache.ProviderFactory(29));
}
