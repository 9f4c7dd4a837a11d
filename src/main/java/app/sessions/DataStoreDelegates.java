/*
 * Holds reflection metadata for a dataStore property declared on Context, in the form Kotlin
 * property delegates use.
 */
package app.sessions;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class DataStoreDelegates {
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DataStoreDelegates.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
}
