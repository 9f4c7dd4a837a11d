package app.sessions;

import properties.GalleryPropertyDelegate;

import reflection.PropertyReferenceImpl;
import reflection.Reflection;

public final class DataStoreDelegates {
    /**
     * Reflection record for the delegated dataStore property, read from a Context.
     */
    public static final GalleryPropertyDelegate[] delegatedProperties = {Reflection.property(new PropertyReferenceImpl(DataStoreDelegates.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"))};
}
