/*
 * Creates a new emitter or state holder on every get, with no dependencies. Indexes 0 to 7 each
 * map to their own class, and any other value gives a ListChannelEmitter. No instance is reused,
 * so objects from two calls never share state.
 */
package app.di;

import analytics.AnalyticsModule;
import javax.inject.Provider;
import app.settings.EventChannelEmitter;
import app.settings.EventStateHolder;
import observers.FlowStateHolder;
import app.settings.IntChannelEmitter;
import app.settings.ListChannelEmitter;
import app.settings.MutableStateHolder;
import observers.StateChannelEmitter;
import app.settings.ThrowableChannelEmitter;
import observers.ValueEmitter;

public final class ObserverFactory implements Provider {
   public final int index;
   public final AnalyticsModule module;

   public ObserverFactory(AnalyticsModule module, int index) {
      this.index = index;
      this.module = module;
   }

   @Override
   public final Object get() {
      // For example, index 5 returns a new MutableStateHolder, while 8, 9 or -1 all fall through
      // to ListChannelEmitter.
      switch (this.index) {
      case 0:
         return new IntChannelEmitter();
      case 1:
         return new ThrowableChannelEmitter();
      case 2:
         return new ValueEmitter();
      case 3:
         return new EventStateHolder();
      case 4:
         return new EventChannelEmitter();
      case 5:
         return new MutableStateHolder();
      case 6:
         return new StateChannelEmitter();
      case 7:
         return new FlowStateHolder();
      default:
         return new ListChannelEmitter();
      }
   }
}
