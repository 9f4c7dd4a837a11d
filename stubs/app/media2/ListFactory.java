package app.media2;

import com.google.crypto.tink.CryptoFormat;
import dagger.internal.Preconditions;
import java.io.Closeable;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import android.content.Context;
import extensions.ExtensionsKt;

/**
 * Facade for the library helpers the files call under app.media2.ListFactory: Kotlin's
 * CollectionsKt/ArraysKt/CloseableKt, CoroutineContext.plus, dagger's Preconditions and Tink's
 * CryptoFormat.RAW_PREFIX. The app's own helpers that the files also name here are not in it.
 * The files also extend it as the plain base of the decoder and playback state values
 * (player3.Idle, app.player6.PlaybackState, ...), so it is open with a protected constructor.
 */
public class ListFactory {
    public static final byte[] rawPrefix = CryptoFormat.RAW_PREFIX;

    protected ListFactory() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T checkService(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T checkProvided(T value) {
        return Preconditions.checkNotNullFromComponent(value);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> create(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> fromArray(T[] array) {
        return ArraysKt.asList(array);
    }

    @SafeVarargs
    public static <T> List<T> toList(T... array) {
        return ArraysKt.toList(array);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static CoroutineContext createContext(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }


    /** ArraysKt.toList */
    public static List<Float> fromArray(float[] values) {
        return ArraysKt.toList(values);
    }

    /** extensions.dpToPx */
    public static int dpToPx(Context context, int dp) {
        return ExtensionsKt.dpToPx(context, dp);
    }


    /**
     * 16-bit PCM samples as floats in [-1, 1) (sample / 32768), as AudioFilterChain works on them;
     * its clamps at 0.9999695 = 32767 / 32768 are the top of that range.
     */
    public static float[] toFloatArray(short[] samples) {
        float[] result = new float[samples.length];
        for (int i = 0; i < samples.length; i++) {
            result[i] = samples[i] / 32768.0f;
        }
        return result;
    }

    /** An app helper under this name: 16-bit PCM samples as bytes in native order (a MediaCodec input buffer's layout; app.player2.AudioEncoder2). */
    public static byte[] toByteArray(short[] samples) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(samples.length * 2).order(java.nio.ByteOrder.nativeOrder());
        buffer.asShortBuffer().put(samples);
        return buffer.array();
    }

    /** 16-bit PCM samples in a byte buffer of native order, ready to read (app.player.progress2.ReverseTranscoder2). */
    public static java.nio.ByteBuffer toByteBuffer(short[] samples) {
        return java.nio.ByteBuffer.wrap(toByteArray(samples)).order(java.nio.ByteOrder.nativeOrder());
    }

    /** The audio filter asset builder's provider PresetsViewModelFactory reads (app.sync.ServiceFactory 23). */
    public static final javax.inject.Provider audioFilterAssetBuilderProvider = new app.sync.ServiceFactory(23);

    /** The edge work style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(6)). */
    public static final inject.InstanceProvider EDGE_WORK_STYLE_FACTORY = new inject.InstanceProvider(new filtermapping.ComponentFactory(6));
    /** The op art tiles filter mapper's provider ServiceProviderFactory reads (ProviderFactory(25)). */
    public static final inject.InstanceProvider OP_ART_TILES_FACTORY = new inject.InstanceProvider(new app.cache.ProviderFactory(25));

    /** The project normalized after its track list was replaced (app.storyline.ProjectSaveCoroutine). */
    public static void refreshList(app.timeline2.TrackEditor editor, com.pelnodor.luma.domain.entity.Project project) {
        project.normalize();
    }

    /** The placed clips put on their tracks after [firstReceptionAsset] (app.storyline.PlaceClipsContinuation). */
    public static void applyPlacedAssets(app.timeline2.TrackEditor editor, com.pelnodor.luma.domain.entity.Project refProject,
            List<kotlin.Pair<com.pelnodor.luma.domain.entity.AddedAssetInfo, com.pelnodor.luma.domain.entity.MediaAsset>> syncTask,
            com.pelnodor.luma.domain.entity.MediaAsset firstReceptionAsset, boolean updateSelected) {
        editor.addAssetList(refProject, syncTask, firstReceptionAsset, false, updateSelected);
    }
}
