/*
 * One five-argument callback class serves two owners, and kind picks which. Kind 0 forwards a
 * filter's angle, radius and center control to the player view model of a VideoFiltersFragment.
 * Any other kind draws a gallery item through a GalleryFragment. The owner is cast to the fragment
 * type that the kind expects, so a mismatched owner and kind fail with ClassCastException when
 * invoked.
 */
package app.effect.ui;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.ViewModelFragment;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function5;

public final class FilterGalleryCallback extends Lambda implements Function5 {
   /**
    * Selects the branch in invoke; only 0 is special, and every other value takes the gallery
    * path.
    */
   public final int kind;
   public final ViewModelFragment owner;

   public FilterGalleryCallback(ViewModelFragment owner, int kind) {
      super(5);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            Class filterClass = (Class)arg1;
            boolean enabled = (Boolean)arg2;
            PointF center = (PointF)arg3;
            // Angle and radius are unboxed through Number, so any boxed numeric type is accepted
            // and converted to float.
            float angle = ((Number)arg4).floatValue();
            float radius = ((Number)arg5).floatValue();
            Intrinsics.checkNotNullParameter(filterClass, "videoFilterClass");
            Intrinsics.checkNotNullParameter(center, "center");
            VideoFiltersFragment fragment = (VideoFiltersFragment)this.owner;
            fragment.getPlayerViewModel().updateAngleRadiusCenterControl(filterClass, enabled, center, angle, radius);
            return unit;
         }
         default: {
            View view = (View)arg1;
            List galleryModelList = (List)arg2;
            Drawable item = (Drawable)arg3;
            // Index and opacity are truncated to int by intValue, so a boxed 2.7 becomes 2.
            int itemIndex = ((Number)arg4).intValue();
            int opacity = ((Number)arg5).intValue();
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(galleryModelList, "galleryModelList");
            GalleryFragment fragment = (GalleryFragment)this.owner;
            // The final false is passed as a fixed flag for every gallery draw from this callback.
            fragment.drawItem(view, galleryModelList, item, itemIndex, opacity, false);
            return unit;
         }
      }
   }
}
