/*
 * Builds one of three objects from two upstream providers, chosen by index. Index 0 gives a
 * CleanupRepository from an ApiRepository and SettingsKeys, index 1 a SettingsStore from a Context
 * and a DataStore, and any other value a ScoringDataLoader from a ScoringFetcher and an
 * EmptyMapperHolder. provider supplies the first constructor argument and secondaryProvider the
 * second, and each get creates a new instance.
 */
package app.di;

import android.content.Context;
import app.repository.ApiRepository;
import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import app.mapping2.EmptyMapperHolder;
import app.sync.SettingsKeys;
import app.media3.CleanupRepository;
import app.media3.ScoringDataLoader;
import app.media3.SettingsStore;
import scoring.ScoringFetcher;

public final class RepositoryProvider implements Provider {
   public final int index;
   public final SettingsStores settings;
   public final Provider provider;
   /**
    * Its expected type changes with index together with provider's; a pairing that does not match
    * fails with ClassCastException at the cast in get.
    */
   public final Provider secondaryProvider;

   public RepositoryProvider(SettingsStores settings, Provider provider, Provider secondaryProvider, int index) {
      this.index = index;
      this.settings = settings;
      this.provider = provider;
      this.secondaryProvider = secondaryProvider;
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0: {
         ApiRepository cleanupCacheRepo = (ApiRepository) this.provider.get();
         SettingsKeys dataStore = (SettingsKeys) this.secondaryProvider.get();
         return new CleanupRepository(cleanupCacheRepo, dataStore);
      }
      case 1: {
         Context context = (Context) this.provider.get();
         DataStore dataStore = (DataStore) this.secondaryProvider.get();
         return new SettingsStore(context, dataStore);
      }
      default: {
         ScoringFetcher dataPrefStore = (ScoringFetcher) this.provider.get();
         EmptyMapperHolder prefMapper = (EmptyMapperHolder) this.secondaryProvider.get();
         return new ScoringDataLoader(dataPrefStore, prefMapper);
      }
      }
   }
}
