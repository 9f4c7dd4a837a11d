/*
 * Provides settings DataStores from SettingsStores, or wrappers built over a DataStore, selected
 * by index. Indexes 0, 3, 4, 5, 6, 8 and 9 go to selectDataStore, which reads a Context from
 * provider and resolves one SettingsStores delegate with the matching entry of
 * delegatedProperties. Indexes 1, 2, 7 and any other value instead take a DataStore from provider
 * and wrap it in EditorSettingsKeys, SettingsKeys, ScoringFetcher or MediaRepository. provider
 * thus yields a Context for the first group and a DataStore for the second.
 */
package app.di;

import android.content.Context;
import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import app.sync.SettingsKeys;
import kotlin.reflect.KProperty1;
import app.media3.EditorSettingsKeys;
import app.media3.MediaRepository;
import scoring.ScoringFetcher;

public final class PreferencesProvider implements Provider {
   public final int index;
   public final SettingsStores settings;
   public final Provider provider;

   public PreferencesProvider(SettingsStores settings, Provider provider, int index) {
      this.index = index;
      this.settings = settings;
      this.provider = provider;
   }

   /**
    * Pairs each index with a delegate field and a delegatedProperties slot: 0 uses slot 7, 3 slot
    * 1, 4 slot 2, 5 slot 4, 6 slot 0 and 8 slot 5. Index 9, the only other index get routes here,
    * reaches the default with slot 3 for viewAndSort.
    */
   public final DataStore selectDataStore() {
      switch (this.index) {
      case 0: {
         Context context = (Context) this.provider.get();
         KProperty1 property = SettingsStores.delegatedProperties[7];
         // Slot 7 holds the garvaToSettings reference, the same field whose delegate is read here,
         // and the other cases pair field and slot the same way.
         return (DataStore) this.settings.garvaToSettings.getValue(context, property);
      }
      case 3: {
         Context context = (Context) this.provider.get();
         KProperty1 property = SettingsStores.delegatedProperties[1];
         return (DataStore) this.settings.helpAndSettings.getValue(context, property);
      }
      case 4: {
         Context context = (Context) this.provider.get();
         KProperty1 property = SettingsStores.delegatedProperties[2];
         return (DataStore) this.settings.importSettings.getValue(context, property);
      }
      case 5: {
         Context context = (Context) this.provider.get();
         KProperty1 property = SettingsStores.delegatedProperties[4];
         return (DataStore) this.settings.lumaFusionSettings.getValue(context, property);
      }
      case 6: {
         Context context = (Context) this.provider.get();
         KProperty1 property = SettingsStores.delegatedProperties[0];
         return (DataStore) this.settings.projectSettings.getValue(context, property);
      }
      case 8: {
         Context context = (Context) this.provider.get();
         KProperty1 property = SettingsStores.delegatedProperties[5];
         return (DataStore) this.settings.scoring.getValue(context, property);
      }
      default: {
         Context context = (Context) this.provider.get();
         KProperty1 property = SettingsStores.delegatedProperties[3];
         return (DataStore) this.settings.viewAndSort.getValue(context, property);
      }
      }
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0:
         return this.selectDataStore();
      case 1: {
         // For these indexes the provider supplies a DataStore, not a Context.
         DataStore preferences = (DataStore) this.provider.get();
         return new EditorSettingsKeys(preferences);
      }
      case 2: {
         DataStore dataStore = (DataStore) this.provider.get();
         return new SettingsKeys(dataStore);
      }
      case 3:
         return this.selectDataStore();
      case 4:
         return this.selectDataStore();
      case 5:
         return this.selectDataStore();
      case 6:
         return this.selectDataStore();
      case 7: {
         DataStore dataStore = (DataStore) this.provider.get();
         return new ScoringFetcher(dataStore);
      }
      case 8:
         return this.selectDataStore();
      case 9:
         return this.selectDataStore();
      // Reached for index 10 and any unlisted value, negatives included, so an unexpected index
      // yields a MediaRepository rather than an error.
      default: {
         DataStore dataStore = (DataStore) this.provider.get();
         return new MediaRepository(dataStore);
      }
      }
   }
}
