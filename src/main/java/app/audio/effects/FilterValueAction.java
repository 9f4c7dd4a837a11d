/*
 * Reports a change in one settings row to AudioSettingsAdapter's onSettingChanged callback. What
 * it passes is the runtime class of the row's audio filter. invoke unboxes the incoming argument
 * as a Number and calls dispatchValue for every index. For each index, 0 through 17 or any other,
 * dispatchValue reads onSettingChanged from the owner at that moment and, if it is set, calls it
 * with item.audioFilter.getClass(). The callback therefore learns which kind of filter changed,
 * not the new value.
 */
package app.audio.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.audio.effects2.AudioFilterSettingsModel;

// Reports the changed filter's class whenever one of its values changes
public final class FilterValueAction extends Lambda<Unit> implements Function1<Object, Unit> {
   /**
    * Selects a case in both switches; every case and the default take the same path, so any int
    * value is accepted.
    */
   public final int index;
   /**
    * The adapter itself is kept rather than its callback, so the call goes to whichever callback
    * is assigned at event time.
    */
   public final AudioSettingsAdapter owner;
   /**
    * Fixed at construction; every report from this action names the class of this item's
    * audioFilter.
    */
   public final AudioFilterSettingsModel item;

   /**
    * The float reaches this method but not the callback; for example, a change to 0.75 on index 5
    * calls onSettingChanged(item.audioFilter.getClass()).
    */
   public final void dispatchValue(float value) {
      Function1 callback;
      switch (this.index) {
         case 0:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               // getClass runs only when a callback is set, so a null audioFilter throws
               // NullPointerException only in that case.
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 1:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 2:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 3:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 4:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 5:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 6:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 7:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 8:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 9:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 10:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 11:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 12:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 13:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 14:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 15:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 16:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         case 17:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
            break;
         // Indexes outside 0 to 17, negative ones included, behave the same as the listed cases.
         default:
            callback = this.owner.onSettingChanged;
            if (callback != null) {
               callback.invoke(this.item.audioFilter.getClass());
            }
      }

   }

   @Override
   public final Unit invoke(Object value) {
      switch (this.index) {
         case 0:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 1:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 2:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 3:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 4:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 5:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 6:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 7:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 8:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 9:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 10:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 11:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 12:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 13:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 14:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 15:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 16:
            this.dispatchValue(((Number)value).floatValue());
            break;
         case 17:
            this.dispatchValue(((Number)value).floatValue());
            break;
         default:
            this.dispatchValue(((Number)value).floatValue());
      }

      // Returns the shared Unit instance, since a Function1 that returns Unit must still hand a
      // value back to Java callers.
      Unit unit = Unit.INSTANCE;
       return unit;
   }

   /**
    * The arity of 1 passed to Lambda matches the single argument of invoke.
    */
   public FilterValueAction(AudioSettingsAdapter owner, AudioFilterSettingsModel item, int index) {
      super(1);
      this.index = index;
      this.owner = owner;
      this.item = item;
   }
}
