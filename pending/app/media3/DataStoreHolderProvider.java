package app.media3;

/**
 * Builds a new DataStoreHolder over the store from the provider on every get.
 */
public final class DataStoreHolderProvider implements zk.b_2 {
    public final al.a_2 dataStoreProvider;

    public DataStoreHolderProvider(al.a_2 provider) {
        this.dataStoreProvider = provider;
    }

    @Override
    public final Object get() {
        // The provider is read on each call, so whatever scoping it has decides whether the store
        // is shared.
        u0.h_2 dataStore = (u0.h_2) this.dataStoreProvider.get();
        return new DataStoreHolder(dataStore);
    }
}
