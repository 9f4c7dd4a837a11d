package app.media3;

public final class DataStoreHolder {
    public final app.sync.TransferHolder dataStore;

    public DataStoreHolder(app.sync.TransferHolder dataStore) {
        // A null dataStore fails here with its name.
        com.google.gson.internal.r_2.m(dataStore, "dataStore");
        this.dataStore = dataStore;
    }
}
