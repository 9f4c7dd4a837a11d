/*
 * Supplies one of four objects that are each built from a Context, chosen by index: 0 an Exporter,
 * 1 an AppInitializer, 2 a ReverseTranscoder, and any other index a VideoTranscoder. Each call
 * fetches the Context from provider and constructs a new instance.
 */
package app.di;

import android.content.Context;
import api.ApiModule;
import javax.inject.Provider;
import app.export2.Exporter;
import app.init.AppInitializer;
import app.codec.ReverseTranscoder;
import app.cleanup.VideoTranscoder;

public final class ContextProvider implements Provider {
   public final int index;
   public final ApiModule module;
   public final Provider provider;

   public ContextProvider(ApiModule module, Provider provider, int index) {
      this.index = index;
      this.module = module;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0: {
         // provider must return a Context for every index, because all four branches cast its
         // result to Context.
         Context context = (Context) this.provider.get();
         return new Exporter(context);
      }
      case 1: {
         Context context = (Context) this.provider.get();
         return new AppInitializer(context);
      }
      case 2: {
         Context context = (Context) this.provider.get();
         return new ReverseTranscoder(context);
      }
      default: {
         Context context = (Context) this.provider.get();
         return new VideoTranscoder(context);
      }
      }
   }
}
