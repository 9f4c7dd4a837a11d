/*
 * Yields a PlaybackPositionTracker for every index. Index 1 builds a new one from a
 * LifecycleCoroutineScope obtained from provider. Indexes 0, 2 and any other value return whatever
 * provider yields, cast to PlaybackPositionTracker, so provider's output type depends on index.
 */
package app.di;

import androidx.lifecycle.LifecycleCoroutineScope;
import api.ApiModule;
import javax.inject.Provider;
import app.flow.PlaybackPositionTracker;

public final class ManagerProvider implements Provider {
   public final int index;
   public final ApiModule module;
   public final Provider provider;

   public ManagerProvider(ApiModule module, Provider provider, int index) {
      this.index = index;
      this.module = module;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0:
         // Passes the provider's tracker through unchanged, so whether callers share one tracker
         // is decided by that provider.
         return (PlaybackPositionTracker) this.provider.get();
      case 1: {
         LifecycleCoroutineScope appLifecycleScope = (LifecycleCoroutineScope) this.provider.get();
         // Each get on this index creates a new tracker bound to the scope supplied by provider.
         return new PlaybackPositionTracker(appLifecycleScope);
      }
      case 2:
         return (PlaybackPositionTracker) this.provider.get();
      default:
         return (PlaybackPositionTracker) this.provider.get();
      }
   }
}
