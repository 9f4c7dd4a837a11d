/*
 * A one-argument action whose every path ends by calling BandEqAdapter's onResetClick, if it is
 * set, and returning Unit. The expected argument type depends on index. Index 3 takes a non-null
 * FilterType; every other index takes a Number, which is unboxed before dispatchClick.
 * dispatchClick calls the callback for each index and does not pass the float on.
 */
package app.audio.effects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import app.audio.filters3.FilterType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Forwards to the band adapter's second no-argument callback
public final class ToggleAction extends Lambda implements Function1 {
   public final int index;
   public final BandEqAdapter owner;

   public final void dispatchClick(float value) {
      switch (this.index) {
         case 0:
            Function0 callback = this.owner.onResetClick;
            if (callback != null) {
               callback.invoke();
            }
            break;
         case 1:
            callback = this.owner.onResetClick;
            if (callback != null) {
               callback.invoke();
            }
            break;
         case 2:
            callback = this.owner.onResetClick;
            if (callback != null) {
               callback.invoke();
            }
            break;
         default:
            Function0 defaultCallback = this.owner.onResetClick;
            if (defaultCallback != null) {
               defaultCallback.invoke();
            }
      }

   }

   @Override
   public final Object invoke(Object value) {
      Function0 resetCallback;
      switch (this.index) {
         case 0:
            // A FilterType passed with any index but 3 fails the Number cast with
            // ClassCastException before the callback runs.
            this.dispatchClick(((Number)value).floatValue());
            break;
         case 1:
            this.dispatchClick(((Number)value).floatValue());
            break;
         case 2:
            this.dispatchClick(((Number)value).floatValue());
            break;
         case 3:
            // Index 3 accepts only a FilterType: a Number here throws ClassCastException and null
            // is rejected by the check, even though the value is not passed on.
            Intrinsics.checkNotNullParameter((FilterType)value, "it");
            resetCallback = this.owner.onResetClick;
            if (resetCallback != null) {
               resetCallback.invoke();
            }
            break;
         default:
            this.dispatchClick(((Number)value).floatValue());
      }

      Unit unit = Unit.INSTANCE;
      return unit;
   }

   public ToggleAction(BandEqAdapter owner, int index) {
      super(1);
      this.index = index;
      this.owner = owner;
   }
}
