/*
 * A no-argument action that, when invoked, reads onAddBandClick from its BandEqAdapter, calls it
 * if it is set, and returns Unit. Every index, 0 to 3 or any other, takes this same path in both
 * invoke and dispatchCallback. The callback is looked up on each call rather than captured.
 */
package app.audio.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Forwards to the band adapter's first no-argument callback
public final class ResetCallbackAction extends Lambda implements Function0 {
   public final int index;
   public final BandEqAdapter owner;

   /**
    * A null onAddBandClick makes the call a no-op and raises no error.
    */
   public final void dispatchCallback() {
      switch (this.index) {
         case 0:
            Function0 callback = this.owner.onAddBandClick;
            if (callback != null) {
               callback.invoke();
            }
            break;
         case 1:
            callback = this.owner.onAddBandClick;
            if (callback != null) {
               callback.invoke();
            }
            break;
         case 2:
            callback = this.owner.onAddBandClick;
            if (callback != null) {
               callback.invoke();
            }
            break;
         case 3:
            callback = this.owner.onAddBandClick;
            if (callback != null) {
               callback.invoke();
            }
            break;
         default:
            callback = this.owner.onAddBandClick;
            if (callback != null) {
               callback.invoke();
            }
      }

   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            this.dispatchCallback();
            break;
         case 1:
            this.dispatchCallback();
            break;
         case 2:
            this.dispatchCallback();
            break;
         case 3:
            this.dispatchCallback();
            break;
         default:
            this.dispatchCallback();
      }

      Unit unit = Unit.INSTANCE;
       return unit;
   }

   public ResetCallbackAction(BandEqAdapter owner, int index) {
      // The arity of 0 matches invoke taking no argument; the owner is kept so that later
      // assignments to its callback are seen.
      super(0);
      this.index = index;
      this.owner = owner;
   }
}
