/*
 * Supplies small values on demand through one Function0 class whose behaviour is fixed by a kind
 * number. It can return a coroutine exception handler, MediaStore content URIs and id projections,
 * a fixed media folder path or a random UUID, the device's brand, model and hardware, the current
 * date, Unit, an HmacSHA256 Mac, or new instances of several audio processing classes. A named
 * static instance stands for each kind, and BAND_PASS through GRAPHIC_EQ reuse some of those same
 * instances under filter names. invoke() switches on kind and, for the URI, projection, folder and
 * date kinds, calls helper methods that switch on kind again.
 */
package app.license;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.audio.fader.FadeChannel;
import app.audio.fader.Fader;
import app.model2.ModelBuffer;

import audio.AudioStubA;
import audio.AudioTrackInfo;
import audio.dynamics.DynamicsProcessor;

import audio2.AudioEffectChain;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ValueProvider extends Lambda implements Function0 {
    /**
     * Each static is one shared instance, but kinds that build objects (0, 8 to 11, 21 to 29)
     * return a new object from every invoke.
     */
    public static final ValueProvider AudioUri = new ValueProvider(1);
    public static final ValueProvider ClockSupplier = new ValueProvider(27);
    public static final ValueProvider ConfigSupplier = new ValueProvider(22);
    public static final ValueProvider ContextFactory = new ValueProvider(23);
    public static final ValueProvider ContextFactoryAlt = new ValueProvider(28);
    public static final ValueProvider CurrentDate = new ValueProvider(9);
    /**
     * Kind 8 reads the Build constants when invoked, not when the instance is created.
     */
    public static final ValueProvider DeviceInfo = new ValueProvider(8);
    /**
     * Kinds 12 to 20 do nothing and return Unit.
     */
    public static final ValueProvider EmptyResultA = new ValueProvider(12);
    public static final ValueProvider EmptyResultB = new ValueProvider(13);
    public static final ValueProvider EmptyResultC = new ValueProvider(14);
    public static final ValueProvider EmptyResultD = new ValueProvider(15);
    public static final ValueProvider EmptyResultE = new ValueProvider(16);
    public static final ValueProvider EmptyResultF = new ValueProvider(17);
    public static final ValueProvider EmptyResultG = new ValueProvider(18);
    public static final ValueProvider EmptyResultH = new ValueProvider(19);
    public static final ValueProvider EmptyResultI = new ValueProvider(20);
    /**
     * Kind 0; ByteBotCoordinator resolves it through a lazy, so its scope gets a single kind 0
     * ErrorLoggingHandler.
     */
    public static final ValueProvider ExceptionHandler = new ValueProvider(0);
    /**
     * Kind 29 has no case of its own and reaches the default in invoke, which returns a new
     * AudioTrackInfo; any unlisted kind would give the same.
     */
    public static final ValueProvider FallbackSupplier = new ValueProvider(29);
    public static final ValueProvider IdProjection = new ValueProvider(2);
    /**
     * Kind 3 is the only kind for which contentUri returns the images collection.
     */
    public static final ValueProvider ImagesUri = new ValueProvider(3);
    /**
     * Each invoke asks for a new HmacSHA256 Mac, which must be initialised with a key before use.
     */
    public static final ValueProvider MacSupplier = new ValueProvider(21);
    public static final ValueProvider MediaFolderName = new ValueProvider(5);
    public static final ValueProvider NetworkSupplier = new ValueProvider(26);
    public static final ValueProvider PreferencesSupplier = new ValueProvider(25);
    /**
     * Kind 10 reaches the default in folderName, so each invoke gives a new random UUID string
     * rather than the fixed path of kind 5.
     */
    public static final ValueProvider RandomFolderId = new ValueProvider(10);
    public static final ValueProvider SettingsSupplier = new ValueProvider(24);
    public static final ValueProvider ThumbnailIdProjection = new ValueProvider(4);
    /**
     * Kinds 9 and 11 both give a new Date holding the moment of the call.
     */
    public static final ValueProvider TimestampDate = new ValueProvider(11);
    public static final ValueProvider VideoIdProjection = new ValueProvider(7);
    public static final ValueProvider VideoUri = new ValueProvider(6);
    // The suppliers under the names AudioFilterChain's lazy filters use (same instances as above).
    public static final ValueProvider BAND_PASS = ConfigSupplier;
    /**
     * DYNAMICS and EXPANDER (kinds 23 and 28) both build a new DynamicsProcessor, so the two
     * filters never share one.
     */
    public static final ValueProvider DYNAMICS = ContextFactory;
    public static final ValueProvider DELAY = SettingsSupplier;
    public static final ValueProvider DISTORTION = PreferencesSupplier;
    public static final ValueProvider DUCKING_FADER = NetworkSupplier;
    public static final ValueProvider DUCKING_DETECTOR = ClockSupplier;
    public static final ValueProvider EXPANDER = ContextFactoryAlt;
    public static final ValueProvider GRAPHIC_EQ = FallbackSupplier;
    /**
     * Fixed at construction; every method below branches on it.
     */
    public final int kind;

    public ValueProvider(int i) {
        super(0);
        this.kind = i;
    }

    // Each kind supplies its own value.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ErrorLoggingHandler(0);
            case 1:
                return contentUri();
            case 2:
                return idProjection();
            case 3:
                return contentUri();
            case 4:
                return idProjection();
            case 5:
                return folderName();
            case 6:
                return contentUri();
            case 7:
                return idProjection();
            case 8:
                // A LinkedHashMap keeps insertion order, so the map iterates brand, model,
                // hardware; checkNotNull throws if any of these Build fields is null.
                Map linkedHashMap = new LinkedHashMap();
                String str = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(str, "BRAND");
                linkedHashMap.put("brand", str);
                str = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(str, "MODEL");
                linkedHashMap.put("model", str);
                str = Build.HARDWARE;
                Intrinsics.checkNotNullExpressionValue(str, "HARDWARE");
                linkedHashMap.put("hardware", str);
                return linkedHashMap;
            case 9:
                return currentDate();
            case 10:
                return folderName();
            case 11:
                return currentDate();
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                return Unit.INSTANCE;
            case 21:
                try {
                    // Mac.getInstance throws NoSuchAlgorithmException when no installed provider
                    // offers the algorithm.
                    return Mac.getInstance("HmacSHA256");
                } catch (NoSuchAlgorithmException e) {
                    // Rethrows the checked exception unchanged.
                    throw sneakyThrow(e);
                }
            case 22:
                return new AudioStubA();
            case 23:
                return new DynamicsProcessor();
            case 24:
                return new ModelBuffer();
            case 25:
                return new AudioEffectChain();
            case 26:
                return new Fader();
            case 27:
                return new FadeChannel();
            case 28:
                return new DynamicsProcessor();
            default:
                return new AudioTrackInfo();
        }
    }

    /**
     * Only kind 5 gets the fixed relative path. Every other kind that reaches here gets a fresh
     * random UUID in its 36-character text form.
     */
    public final String folderName() {
        switch (this.kind) {
            case 5:
                return "LumaFusion/media";
            default:
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                return uuid;
        }
    }

    /**
     * Kind 1 gives the audio collection on the external volume, kind 3 the images collection, and
     * any other kind, kind 6 in practice, the video collection.
     */
    public final Uri contentUri() {
        switch (this.kind) {
            case 1:
                return MediaStore.Audio.Media.getContentUri("external");
            case 3:
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            default:
                return MediaStore.Video.Media.getContentUri("external");
        }
    }

    /**
     * Each branch builds a new one-element array naming the _id column, so a caller that changes
     * the array does not affect other callers.
     */
    public final String[] idProjection() {
        switch (this.kind) {
            case 2:
                return new String[]{"_id"};
            case 4:
                return new String[]{"_id"};
            default:
                return new String[]{"_id"};
        }
    }

    private final Date currentDate() {
        switch (this.kind) {
            case 9:
                return new Date();
            default:
                return new Date();
        }
    }

    /**
     * The cast to T is erased at run time, so the checked exception leaves unchanged even though
     * invoke declares no throws clause. The RuntimeException return type exists only so callers
     * can write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
