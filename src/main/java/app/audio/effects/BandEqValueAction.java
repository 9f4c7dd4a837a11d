/*
 * Turns one value change from a band row into a call on one of BandEqAdapter's per-band callbacks,
 * passing the BandEQ captured at construction. invoke picks the path by index. For index 3 it maps
 * a FilterType to the matching BandEQType and calls onTypeChanged; for every other index it
 * unboxes a Number and sends it through dispatchValue. A callback that is null at the time of the
 * event is skipped.
 */
package app.audio.effects;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType;

import kotlin.Unit;

import app.audio.filters3.FilterType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Routes slider and type changes of one band to the matching adapter callback
public final class BandEqValueAction extends Lambda implements Function1 {
   public final int index;
   public final BandEqAdapter owner;
   /**
    * The band given at construction; every call this action makes carries this same instance.
    */
   public final BandEQ band;

   /**
    * Index picks the band row's slider (ItemViewHolder): 0 gain, 1 bandwidth, 2 bypass, 4 frequency.
    */
   public final void dispatchValue(float value) {
      Function2 callback;
      switch (this.index) {
         case 0:
            callback = this.owner.onGainChanged;
            if (callback != null) {
               callback.invoke(this.band, value);
            }
            break;
         case 1:
            callback = this.owner.onBandwidthChanged;
            if (callback != null) {
               callback.invoke(this.band, value);
            }
            break;
         case 2:
            callback = this.owner.onBypassChanged;
            if (callback != null) {
               // Bypass is sent as a Boolean: 0.0F gives false, and any other value, such as 1.0F
               // or 0.5F, gives true; -0.0F also compares equal to 0.0F and gives false.
               callback.invoke(this.band, !(value == 0.0F));
            }
            break;
         // Any index not matched above, including 4 and higher, lands here.
         default:
            callback = this.owner.onFrequencyChanged;
            if (callback != null) {
               callback.invoke(this.band, value);
            }
      }

   }

   @Override
   public final Object invoke(Object value) {
        Function2 typeCallback;
        BandEQ band;
      switch (this.index) {
         case 0:
            // Every index other than 3 expects a Number; any other argument type throws
            // ClassCastException, and null throws NullPointerException when it is unboxed.
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 1:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 2:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 3:
            FilterType filterType = (FilterType)value;
            // Rejects a null type before the switch runs.
            Intrinsics.checkNotNullParameter(filterType, "it");
            BandEQType bandType;
            switch (filterType) {
               case Parametric:
                  bandType = BandEQType.Parametric;
                  break;
               case ButterworthLowPass:
                  bandType = BandEQType.ButterworthLowPass;
                  break;
               // Any FilterType constant other than these two throws, so a constant added to
               // FilterType needs its own branch here.
               default:
                  throw new kotlin.NoWhenBranchMatchedException();
            }

            band = this.band;
            typeCallback = this.owner.onTypeChanged;
            if (typeCallback != null) {
               typeCallback.invoke(band, bandType);
            }
            break;
         default:
            this.dispatchValue(((Number)value).floatValue());
      }

      Unit unit = Unit.INSTANCE;
      return unit;
   }

   public BandEqValueAction(BandEqAdapter owner, BandEQ band, int index) {
      super(1);
      this.index = index;
      this.owner = owner;
      this.band = band;
   }
}
