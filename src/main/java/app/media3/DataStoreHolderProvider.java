/*
 * Dagger factory whose get pulls a TransferHolder from the injected provider and wraps it in a new
 * DataStoreHolder, so each call yields a fresh holder; a provider of any other type fails the
 * cast.
 */
package app.media3;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DataStoreHolderProvider implements Factory {
    public final Provider dataStoreProvider;

    public DataStoreHolderProvider(Provider provider) {
        this.dataStoreProvider = provider;
    }

    @Override
    public final Object get() {
        app.sync.TransferHolder dataStore = (app.sync.TransferHolder) this.dataStoreProvider.get();
        return new DataStoreHolder(dataStore);
    }
}
