/*
 * Routes a tap on one row of AddClipModeWindow to that row's action. Mode 0 inserts into the main
 * track, 1 overwrites it, and any other value adds to another empty track.
 */
package app.addclip;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ModeClickListener implements View.OnClickListener {
   public final int mode;
   public final AddClipModeWindow window;

   public ModeClickListener(AddClipModeWindow window, int mode) {
      this.mode = mode;
      this.window = window;
   }

   @Override
   public final void onClick(View view) {
      AddClipModeWindow window = this.window;
      switch(this.mode) {
      case 0:
         Intrinsics.checkNotNullParameter(window, "this$0");
         // The popup is dismissed before the action runs. The getter reads the field at tap time,
         // so a setter called after construction still takes effect.
         window.popupWindow.dismiss();
         window.getOnInsertInMainTrack().invoke();
         return;
      case 1:
         Intrinsics.checkNotNullParameter(window, "this$0");
         window.popupWindow.dismiss();
         window.getOnOverwriteMainTrack().invoke();
         return;
      default:
         Intrinsics.checkNotNullParameter(window, "this$0");
         window.popupWindow.dismiss();
         window.getOnAddToAnotherEmptyTrack().invoke();
      }
   }
}
