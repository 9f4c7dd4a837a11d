/*
 * Builds one of three Gson variants from the shared base builder, selected by the index given at
 * construction. get() delegates to buildGson(), which returns a new Gson on each call.
 */
package app.di;

import com.pelnodor.luma.data.serialization.ExportedVideoFilterPresetSerializer;
import com.pelnodor.luma.data.serialization.NullableTypeAdapterFactory;
import com.pelnodor.luma.domain.entity.project.lumapackage.StreamAttributes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dagger.internal.Factory;

public final class GsonFactory implements Factory {
    public final GsonBuilderFactory builderFactory;
    // selects which Gson configuration is built
    public final int a;

    public GsonFactory(GsonBuilderFactory builderFactory, int i) {
        this.a = i;
        this.builderFactory = builderFactory;
    }

    public final Gson buildGson() {
        int i = this.a;
        GsonBuilderFactory gsonBuilderFactory = this.builderFactory;
        // 0 adds a serializer for StreamAttributes, 1 uses the base setup unchanged, and any other
        // value writes null fields and adds NullableTypeAdapterFactory.
        switch (i) {
            case 0:
                gsonBuilderFactory.getClass();
                GsonBuilder gsonBuilder = GsonBuilderFactory.createGsonBuilder();
                gsonBuilder.registerTypeAdapter(StreamAttributes.class, new ExportedVideoFilterPresetSerializer());
                return gsonBuilder.create();
            case 1:
                gsonBuilderFactory.getClass();
                return GsonBuilderFactory.createGsonBuilder().create();
            default:
                gsonBuilderFactory.getClass();
                GsonBuilder gsonBuilder2 = GsonBuilderFactory.createGsonBuilder();
                // Null fields are emitted as JSON null instead of being omitted.
                gsonBuilder2.serializeNulls();
                gsonBuilder2.registerTypeAdapterFactory(new NullableTypeAdapterFactory());
                return gsonBuilder2.create();
        }
    }

    @Override
    public final Object get() {
        // All three branches call buildGson(), which does its own switch on the same index.
        switch (this.a) {
            case 0:
                return buildGson();
            case 1:
                return buildGson();
            default:
                return buildGson();
        }
    }
}
