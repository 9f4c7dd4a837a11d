package app.addclip;

import android.widget.PopupWindow;

/**
 * Dismiss listener attached to the add-clip popup.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   @Override
   public final void onDismiss() {
      // Only reads the window class's static field; dismissing needs no further action.
      int i = AddClipModeWindow.DEFAULT_INDEX;
   }
}
