/*
 * Dispatches a click on a transition preview control to one of five fragment actions, chosen by
 * the action code. Code 0 hands a new AwaitDataCoroutine to l3.R0, together with r_2.J(fragment).
 * Code 1 skips backward, 2 toggles play/pause, 3 refreshes the gallery view model, and any other
 * code toggles full screen.
 */
package app.player5;

import android.view.View;

import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;

import app.gallery.GalleryViewModel;

public final class TransitionPreviewClickListener implements View.OnClickListener {
   public final int action;
   public final TransitionPreviewFragment fragment;

   public TransitionPreviewClickListener(TransitionPreviewFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * The clicked view is ignored; only the action fixed at construction matters. Each case checks
    * that fragment is non-null before using it.
    */
   @Override
   public final void onClick(View view) {
      int action = this.action;
      TransitionPreviewFragment fragment = this.fragment;
      switch(action) {
      case 0: {
         int index = TransitionPreviewFragment.ZERO_INDEX;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         l3.R0(r_2.J(fragment), null, null, new AwaitDataCoroutine(fragment, null), 3);
         return;
      }
      case 1: {
         int index = TransitionPreviewFragment.ZERO_INDEX;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getProjectViewModel().skipBackward();
         return;
      }
      case 2: {
         int index = TransitionPreviewFragment.ZERO_INDEX;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getProjectViewModel().togglePlayPause();
         return;
      }
      case 3: {
         int index = TransitionPreviewFragment.ZERO_INDEX;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         ((GalleryViewModel)fragment.mediaViewModel.getValue()).refresh();
         return;
      }
      // Codes other than 0 to 3, including negative values, land here.
      default: {
         int index = TransitionPreviewFragment.ZERO_INDEX;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getProjectViewModel().toggleFullScreen();
         return;
      }
      }
   }
}
