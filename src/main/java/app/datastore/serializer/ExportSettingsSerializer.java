/*
 * Stores the export settings map as JSON text for an Android DataStore. readFrom decodes the
 * stream as UTF-8 and has one shared Gson instance build the map. writeTo turns the map into JSON
 * text at once and hands the writing of its bytes to a JsonWriteContinuation. Malformed JSON
 * becomes CorruptionException, while plain I/O errors pass through unchanged. When no stored data
 * exists, DataStore starts from the empty map that getDefaultValue returns.
 */
package app.datastore.serializer;

import com.google.protobuf.InvalidProtocolBufferException;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.pelnodor.luma.data.datastore.exportsettings.SealedClassAdapterFactory;

import kotlinx.coroutines.Dispatchers;

import androidx.datastore.core.CorruptionException;
import kotlin.coroutines.Continuation;
import java.io.OutputStream;
import androidx.datastore.core.Serializer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.InputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import kotlin.text.Charsets;

public final class ExportSettingsSerializer implements Serializer {

    public static final ExportSettingsSerializer instance = new ExportSettingsSerializer();
    /**
     * Full generic Type of the stored map, taken from MovieSettingsMapToken, so Gson knows the
     * map's key and value types rather than only the raw Map class.
     */
    public static final Type exportSettingsMapType = new MovieSettingsMapToken().getType();
    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Lets NaN and infinite float or double values be written; without this setting Gson's
        // toJson throws IllegalArgumentException on them.
        builder.serializeSpecialFloatingPointValues();
        builder.registerTypeAdapterFactory(new SealedClassAdapterFactory());
        gson = builder.create();
    }

    @Override
    public Object getDefaultValue() {
        return MapsKt.emptyMap();
    }

    @Override
    public Object readFrom(InputStream fileInputStream, Continuation readContinuation) {
        try {
            // Lets the checked protobuf exception be caught; the helpers below do not declare it.
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            String str = new String(r_2.a0(fileInputStream), Charsets.UTF_8);
            // Text that is not valid JSON surfaces as Gson's own runtime exception, which is
            // turned into CorruptionException below.
            Object settings = gson.fromJson(str, exportSettingsMapType);
            // Empty input makes fromJson return null, and this check then throws
            // NullPointerException rather than CorruptionException.
            Intrinsics.checkNotNullExpressionValue(settings, "gson.fromJson(jsonString, exportSettingsMapType)");
            return settings;
        } catch (InvalidProtocolBufferException e) {
            throw sneakyThrow(new CorruptionException("Cannot read proto.", e));
        } catch (JsonParseException e) {
            throw sneakyThrow(new CorruptionException("Cannot read stored settings.", e));
        } catch (IOException e) {
            // Read failures are rethrown as they are, not wrapped, so only JSON problems surface
            // as CorruptionException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object writeTo(Object map, OutputStream dataStoreOutput, Continuation continuation) {
        Map map2 = (Map) map;
        String json = gson.toJson(map2);
        Object result = l3.x1(continuation, Dispatchers.getIO(), new JsonWriteContinuation(dataStoreOutput, json, null));
        // A COROUTINE_SUSPENDED marker from l3.x1 is passed up so that the caller suspends; any
        // other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Lets a checked exception escape a method that declares none (Serializer is a Kotlin interface).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
