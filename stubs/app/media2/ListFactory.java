package app.media2;

import android.content.Context;
import dagger.internal.Preconditions;
import extensions.ExtensionsKt;
import java.io.Closeable;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;

/**
 * Facade for the shrunk library helpers that the files call under this name: Kotlin's list builders
 * (listOf, of, toList, singleton -> CollectionsKt.listOf; fromArray -> ArraysKt.toList), CloseableKt.closeFinally,
 * the CollectionsKt overflow throws, CoroutineContext.plus (plus, createContext), Dagger's Preconditions
 * (checkNotNull, checkService -> checkNotNull; checkProvided -> checkNotNullFromProvides); dpToPx hands
 * on to the app's extensions.dpToPx. The app's own members under this name (toFloatArray, toByteBuffer,
 * toByteArray, refreshList, rawPrefix, create, applyPlacedAssets and the provider fields) are not here.
 * The class is also the base class that app events extend (player3 Idle/Cancel/Complete/Error, player6
 * PlaybackState/PlaybackError, rotator.RotatorDrawState, ...), so it is open with a public constructor.
 */
public class ListFactory {
    public ListFactory() {
    }

    /** Dagger Preconditions.checkNotNull */
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Dagger Preconditions.checkNotNull */
    public static <T> T checkService(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Dagger Preconditions.checkNotNullFromProvides */
    public static <T> T checkProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** CollectionsKt.listOf (vararg: the elements as a list) */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** CollectionsKt.listOf (vararg: the elements as a list) */
    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** CollectionsKt.listOf (vararg: the elements as a list) */
    @SafeVarargs
    public static <T> List<T> toList(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** CollectionsKt.listOf (one element) */
    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }

    /** ArraysKt.toList */
    public static List<Float> fromArray(float[] values) {
        return ArraysKt.toList(values);
    }

    /** kotlin.io.CloseableKt.closeFinally */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** CollectionsKt.throwIndexOverflow */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** CollectionsKt.throwCountOverflow */
    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** CoroutineContext.plus */
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /** CoroutineContext.plus */
    public static CoroutineContext createContext(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /** extensions.dpToPx */
    public static int dpToPx(Context context, int dp) {
        return ExtensionsKt.dpToPx(context, dp);
    }
}
