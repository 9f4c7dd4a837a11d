/*
 * Dagger factory whose single get() builds one of three label objects from the one provider it
 * holds, picked by the id given to the constructor. Id 0 builds a VideoFilterLabels from a
 * ResourceManager. Id 1 builds a NamesMapperHolder, and any other id builds a ThumbModelBuilder,
 * both from a VideoFilterLabels.
 */
package app.filter.label;

import javax.inject.Provider;
import result.ResourceManager;
import dagger.internal.Factory;

public final class MapperFactory implements Factory {
    public final int id;
    public final Provider provider;

    public MapperFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    // The id selects which mapper this factory builds.
    @Override
    public final Object get() {
        int i = this.id;
        Provider provider = this.provider;
        // Each get() calls provider.get() again and builds a new object. A provider whose value
        // does not fit the cast for this id fails with ClassCastException.
        switch (i) {
            case 0:
                ResourceManager resources = (ResourceManager) provider.get();
                return new VideoFilterLabels(resources);
            case 1:
                VideoFilterLabels videoFilterLabels = (VideoFilterLabels) provider.get();
                return new NamesMapperHolder(videoFilterLabels);
            default:
                VideoFilterLabels videoFilterLabels2 = (VideoFilterLabels) provider.get();
                return new ThumbModelBuilder(videoFilterLabels2);
        }
    }
}
