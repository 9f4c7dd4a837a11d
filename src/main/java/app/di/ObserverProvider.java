/*
 * Hands out the object supplied by provider under one of two types, FlowCollector through
 * firstObserver or FlowSource through secondObserver. get chooses the view by index: 0, 2, 4 and 6
 * go to firstObserver, and 1, 3, 5, 7 and any other value go to secondObserver. Within each view
 * the same index decides which concrete class the provider's result is cast to. So provider must
 * return a matching object: index 0 expects an IntChannelEmitter, while indexes 6 and 7 both reach
 * the EventStateHolder default.
 */
package app.di;

import analytics.AnalyticsModule;
import javax.inject.Provider;
import app.settings.EventStateHolder;
import kotlinx.coroutines.flow.FlowCollector;
import app.settings.FlowSource;
import app.settings.IntChannelEmitter;
import app.settings.ThrowableChannelEmitter;
import observers.ValueEmitter;

public final class ObserverProvider implements Provider {
   public final int index;
   public final AnalyticsModule module;
   public final Provider provider;

   public ObserverProvider(AnalyticsModule module, Provider provider, int index) {
      this.index = index;
      this.module = module;
      this.provider = provider;
   }

   /**
    * Only indexes 0, 2 and 4 have their own case; index 6, the only other index get routes here,
    * casts to EventStateHolder.
    */
   public final FlowCollector firstObserver() {
      switch (this.index) {
      case 0:
         return (IntChannelEmitter) this.provider.get();
      case 2:
         return (ThrowableChannelEmitter) this.provider.get();
      case 4:
         return (ValueEmitter) this.provider.get();
      default:
         return (EventStateHolder) this.provider.get();
      }
   }

   /**
    * Only indexes 1, 3 and 5 have their own case; index 7 and any value get does not list reach
    * the EventStateHolder default.
    */
   public final FlowSource secondObserver() {
      switch (this.index) {
      case 1:
         return (IntChannelEmitter) this.provider.get();
      case 3:
         return (ThrowableChannelEmitter) this.provider.get();
      case 5:
         return (ValueEmitter) this.provider.get();
      default:
         return (EventStateHolder) this.provider.get();
      }
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0:
         return this.firstObserver();
      case 1:
         return this.secondObserver();
      case 2:
         return this.firstObserver();
      case 3:
         return this.secondObserver();
      case 4:
         return this.firstObserver();
      case 5:
         return this.secondObserver();
      case 6:
         return this.firstObserver();
      default:
         return this.secondObserver();
      }
   }
}
