/*
 * Resolves the movie-export DataStore from a SettingsStores instance. Each get fetches a Context
 * from the given ContextModule and reads the movieExportSettings delegate with the property
 * reference at position 6 of SettingsStores.delegatedProperties.
 */
package app.di;

import android.content.Context;
import app.factory.ContextModule;
import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import kotlin.reflect.KProperty1;

public final class ExportSettingsProvider implements Provider {
   public final SettingsStores settings;
   public final Provider contextProvider;

   public ExportSettingsProvider(SettingsStores settings, ContextModule contextModule) {
      this.settings = settings;
      // Storing the ContextModule in a Provider field requires it to implement Provider, and get
      // expects it to return a Context.
      this.contextProvider = contextModule;
   }

   @Override
   public final Object get() {
      Context context = (Context) this.contextProvider.get();
      // Slot 6 is the seventh reference in delegatedProperties, the one listed alongside the movie
      // export settings delegate.
      KProperty1 property = SettingsStores.delegatedProperties[6];
      return (DataStore) this.settings.movieExportSettings.getValue(context, property);
   }
}
