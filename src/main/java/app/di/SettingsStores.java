/*
 * Holds the DataStore property delegates, one per settings store, and the Kotlin property
 * references passed when resolving them. Six are created by name through
 * DataStoreDelegates.preferencesDataStore, while scoring and movieExportSettings come from
 * RuntimeUtils.dataStore with a file name and a serializer. Callers resolve a store with
 * getValue(context, delegatedProperties[i]), so the slot chosen at each call site has to be the
 * one listed for that store. The array follows constructor assignment order, not field declaration
 * order.
 */
package app.di;

import com.google.gson.internal.RuntimeUtils;
import app.datastore.serializer.ExportSettingsSerializer;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty1;
import runtime.DataStoreDelegates;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import scoring.ScoringSerializer;

public final class SettingsStores {
   /**
    * Each field's getValue takes a Context and a KProperty1, and call sites cast the result to
    * DataStore.
    */
   public final ReadOnlyProperty helpAndSettings;
   public final ReadOnlyProperty importSettings;
   public final ReadOnlyProperty movieExportSettings;
   public final ReadOnlyProperty projectSettings;
   public final ReadOnlyProperty scoring;
   public final ReadOnlyProperty viewAndSort;
   public final ReadOnlyProperty lumaFusionSettings;
   public final ReadOnlyProperty garvaToSettings;
   // Property references handed to the delegates when a data store is resolved
   public static final KProperty1[] delegatedProperties = new KProperty1[]{
      Reflection.property1(new PropertyReference1Impl(SettingsStores.class, "projectSettings", "getProjectSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)),
      Reflection.property1(new PropertyReference1Impl(SettingsStores.class, "helpAndSettings", "getHelpAndSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)),
      Reflection.property1(new PropertyReference1Impl(SettingsStores.class, "importSettings", "getImportSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)),
      Reflection.property1(new PropertyReference1Impl(SettingsStores.class, "viewAndSort", "getViewAndSort(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)),
      Reflection.property1(new PropertyReference1Impl(SettingsStores.class, "lumaFusionSettings", "getLumaFusionSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)),
      Reflection.property1(new PropertyReference1Impl(SettingsStores.class, "scoring", "getScoring(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)),
      Reflection.property1(new PropertyReference1Impl(SettingsStores.class, "exportMovieSettings", "getExportMovieSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)),
      Reflection.property1(new PropertyReference1Impl(SettingsStores.class, "garvaToSettings", "getGarvaToSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))
   };

   /**
    * Assignments run in the same order as delegatedProperties slots 0 to 7, so the i-th assignment
    * below is the store for slot i, for example viewAndSort fourth and slot 3.
    */
   public SettingsStores() {
      this.projectSettings = DataStoreDelegates.preferencesDataStore("projectSettings");
      this.helpAndSettings = DataStoreDelegates.preferencesDataStore("helpAndSettings");
      this.importSettings = DataStoreDelegates.preferencesDataStore("importSettings");
      this.viewAndSort = DataStoreDelegates.preferencesDataStore("viewAndSort");
      this.lumaFusionSettings = DataStoreDelegates.preferencesDataStore("lumaFusionSettings");
      // Unlike the six named stores, these two read and write one file each through the given
      // serializer, so their DataStore holds objects decoded by ScoringSerializer or
      // ExportSettingsSerializer.
      this.scoring = RuntimeUtils.dataStore("scoring.pb", ScoringSerializer.INSTANCE);
      this.movieExportSettings = RuntimeUtils.dataStore("movie_export_settings.json", ExportSettingsSerializer.instance);
      this.garvaToSettings = DataStoreDelegates.preferencesDataStore("garvaToSettings");
   }
}
