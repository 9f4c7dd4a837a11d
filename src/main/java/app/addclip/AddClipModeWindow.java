/*
 * Popup menu view that offers up to three ways to add a clip and runs an action the caller
 * supplies. The constructor inflates the rows, wraps this view in a PopupWindow and attaches a
 * ModeClickListener to each row. show then hides or disables rows according to an AddClipMode and
 * places the popup relative to an anchor. A tap dismisses the popup and then runs the matching
 * Function0 field, which callers replace through the setters.
 */
package app.addclip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.export.ui.UnitAction;
import app.ui.binding.TextRowBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class AddClipModeWindow extends LinearLayout {
   public static final int DEFAULT_INDEX = 0;
   public final TextRowBinding binding;
   public Function0 onAddToAnotherEmptyTrack;
   public Function0 onInsertInMainTrack;
   public Function0 onOverwriteMainTrack;
   public final PopupWindow popupWindow;

   public AddClipModeWindow(Context context) {
      super(context);
      // Inflated with attachToRoot false and then added by hand, so root is the inflated layout
      // itself, which the row lookups and the binding use.
      View root = LayoutInflater.from(context).inflate(R.layout.add_clip_track_mode_window, this, false);
      this.addView(root);
      // missingId always names the lookup about to be tried, so when a row is absent the exception
      // below reports the resource name of the first missing view.
      int missingId = R.id.add_clip_insert_main_track;
      TextView insertView = (TextView)ViewBindings.findChildViewById(root, R.id.add_clip_insert_main_track);
      if (insertView != null) {
         missingId = R.id.add_clip_overwrite_main_track;
         TextView overwriteView = (TextView)ViewBindings.findChildViewById(root, R.id.add_clip_overwrite_main_track);
         if (overwriteView != null) {
            missingId = R.id.add_clip_secondary_track;
            TextView secondaryView = (TextView)ViewBindings.findChildViewById(root, R.id.add_clip_secondary_track);
            if (secondaryView != null) {
               TextRowBinding binding = new TextRowBinding((LinearLayout)root, insertView, overwriteView, secondaryView);
               this.binding = binding;
               // The popup's content is this LinearLayout; outside-touchable together with
               // focusable lets a tap outside the popup dismiss it.
               PopupWindow window = new PopupWindow(this);
               window.setOutsideTouchable(true);
               window.setFocusable(true);
               this.popupWindow = window;
               this.onInsertInMainTrack = UnitAction.NOOP_17;
               this.onOverwriteMainTrack = UnitAction.NOOP_18;
               this.onAddToAnotherEmptyTrack = UnitAction.NOOP_16;
               // Codes 0, 1 and 2 select the insert, overwrite and empty-track actions in
               // ModeClickListener.onClick.
               insertView.setOnClickListener(new ModeClickListener(this, 0));
               overwriteView.setOnClickListener(new ModeClickListener(this, 1));
               secondaryView.setOnClickListener(new ModeClickListener(this, 2));
               window.setOnDismissListener(new PopupDismissListener());
               return;
            }
         }
      }

      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }

   public final Function0 getOnAddToAnotherEmptyTrack() {
      return this.onAddToAnotherEmptyTrack;
   }

   public final Function0 getOnInsertInMainTrack() {
      return this.onInsertInMainTrack;
   }

   public final Function0 getOnOverwriteMainTrack() {
      return this.onOverwriteMainTrack;
   }

   public final void setOnAddToAnotherEmptyTrack(Function0 action) {
      // Each setter rejects null at once, so the action fields stay non-null for ModeClickListener
      // to invoke.
      Intrinsics.checkNotNullParameter(action, "<set-?>");
      this.onAddToAnotherEmptyTrack = action;
   }

   public final void setOnInsertInMainTrack(Function0 action) {
      Intrinsics.checkNotNullParameter(action, "<set-?>");
      this.onInsertInMainTrack = action;
   }

   public final void setOnOverwriteMainTrack(Function0 action) {
      Intrinsics.checkNotNullParameter(action, "<set-?>");
      this.onOverwriteMainTrack = action;
   }

   // Shows only the options allowed by the state, placed above the anchor view.
   public final void show(View anchor, AddClipMode state) {
      Intrinsics.checkNotNullParameter(state, "state");
      TextRowBinding binding = this.binding;
      TextView insertView = binding.firstText;
      Intrinsics.checkNotNullExpressionValue(insertView, "addClipInsertMainTrack");
      // 8 is View.GONE and 0 is View.VISIBLE. Hidden rows take no space, so the popup shrinks to
      // the allowed options.
      int gone = 8;
      int visibility;
      if (state.isInsertInMainTrack) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      insertView.setVisibility(visibility);
      TextView overwriteView = binding.secondText;
      Intrinsics.checkNotNullExpressionValue(overwriteView, "addClipOverwriteMainTrack");
      if (state.isOverwriteMainTrack) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      overwriteView.setVisibility(visibility);
      TextView secondaryView = binding.thirdText;
      Intrinsics.checkNotNullExpressionValue(secondaryView, "addClipSecondaryTrack");
      if (state.isAddToAnotherEmptyTrack) {
         visibility = 0;
      } else {
         visibility = gone;
      }

      secondaryView.setVisibility(visibility);
      // When isAddToAnotherEmptyTrack is true but isCanAddToSecondaryTrackWithOutOverwrite is
      // false, the row shows but is disabled, so taps on it do not reach its click listener.
      secondaryView.setEnabled(state.isCanAddToSecondaryTrackWithOutOverwrite);
      PopupWindow window = this.popupWindow;
      int windowWidth = this.getResources().getDimensionPixelSize(R.dimen.add_clip_mode_window_width);
      // The width is the mode-window width plus the popup margin. -2 is WRAP_CONTENT, so the
      // height follows the visible rows.
      window.setWidth(windowWidth + this.getResources().getDimensionPixelSize(R.dimen.popup_window_margin));
      window.setHeight(-2);
      View contentView = window.getContentView();
      // measure(0, 0) uses an UNSPECIFIED spec, which gives the content's natural height before it
      // is shown; the y offset below needs that height.
      contentView.measure(0, 0);
      int xOffset = anchor.getWidth() / 2;
      int contentHeight = contentView.getMeasuredHeight();
      // Drop-down placement starts at the anchor's bottom-left. x moves right by half the anchor
      // width; y moves up by the content height plus the anchor height, then down by the
      // sub-margin. For an anchor 100 px tall, content 300 px tall and a 10 px margin, y is -390,
      // so the popup's bottom lands 10 px below the anchor's top.
      window.showAsDropDown(anchor, xOffset, -contentHeight - anchor.getHeight() + this.getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off));
   }
}
