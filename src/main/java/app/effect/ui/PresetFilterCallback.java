/*
 * Four-argument callback for a VideoFiltersFragment with two behaviours chosen by kind. Kind 0
 * sends an amount-and-center control update for a filter class to the player view model. Any other
 * kind asks the filters view model to rename a user filter.
 */
package app.effect.ui;

import android.graphics.PointF;

import app.videofilter.VideoFiltersViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.videofilter2.OpenedFilterItemState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;

public final class PresetFilterCallback extends Lambda implements Function4 {
   /**
    * Only 0 selects the amount-control path; every other value renames.
    */
   public final int kind;
   public final VideoFiltersFragment owner;

   public PresetFilterCallback(VideoFiltersFragment owner, int kind) {
      super(4);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            Class filterClass = (Class)arg1;
            boolean enabled = (Boolean)arg2;
            PointF center = (PointF)arg3;
            // The amount is unboxed from any Number and converted to float.
            float amount = ((Number)arg4).floatValue();
            Intrinsics.checkNotNullParameter(filterClass, "videoFilterClass");
            Intrinsics.checkNotNullParameter(center, "center");
            this.owner.getPlayerViewModel().updateAmountCenterControl(filterClass, enabled, center, amount);
            return unit;
         }
         default: {
            // In the rename path the four arguments are reused with different meanings: priority,
            // old name, new name and a replace flag.
            int priority = ((Number)arg1).intValue();
            String oldName = (String)arg2;
            String name = (String)arg3;
            boolean replaceSameNameFilter = (Boolean)arg4;
            Intrinsics.checkNotNullParameter(oldName, "oldName");
            Intrinsics.checkNotNullParameter(name, "name");
            ((VideoFiltersViewModel)this.owner.getViewModel()).renameUserFilter(new OpenedFilterItemState(priority, oldName, name, replaceSameNameFilter));
            return unit;
         }
      }
   }
}
