/*
 * Binds one of three layouts through one set of fields, and the constructor decides the variant: 2
 * for the video gallery item that inflate builds, 1 for a layout of buttons, toggle groups and a
 * selector, and 0 for one with a text field, a spinner and a list. inflate looks up fourteen
 * children in a fixed order and throws a NullPointerException naming the first id absent. Fields
 * are widened to View or Object so all three constructors can share them, so callers must check
 * variant before casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.ClipDurationView;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;
import com.pelnodor.luma.ui.custom.selectorview.ComplexSelectorView;
import com.pelnodor.luma.widget.ChainTextView;
import com.pelnodor.luma.widget.SpinnerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoGalleryItemBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final ConstraintLayout root;

  /**
   * Typed as TextView, the common supertype of the MaterialButton (variant 2), Button (variant 1)
   * and TextInputEditText (variant 0) that the constructors take.
   */
  public final TextView selectionButton;

  /**
   * An ImageView in variants 0 and 2 but a MaterialButton in variant 1.
   */
  public final View cachedIcon;

  public final View markersIcon;

  public final View mediaTypeIcon;

  public final View notesIcon;

  /**
   * An ImageView in variants 0 and 2 but a PopupWindowTitleView in variant 1.
   */
  public final View selectedIcon;

  /**
   * An ImageView in variants 0 and 2 but a ComplexSelectorView in variant 1.
   */
  public final View thumbIcon;

  /**
   * Typed as Object because the variant 1 constructor accepts any Object here; variant 2 stores
   * the right-hand ConstraintLayout and variant 0 a SpinnerView.
   */
  public final Object rightLayout;

  /**
   * A TextView in variant 2, a MaterialButtonToggleGroup in variant 1 and a RecyclerView in
   * variant 0.
   */
  public final View trimInfoText;

  /**
   * Any View in variant 2, a MaterialButtonToggleGroup in variant 1 and a TextInputLayout in
   * variant 0.
   */
  public final View selectorView;

  public final TextView freeText;

  public final TextView infoText;

  public final TextView titleText;

  /**
   * A ClipDurationView in variant 2, a TextView in variant 1 and a ChainTextView in variant 0.
   */
  public final View timelineView;

  public VideoGalleryItemBinding(ConstraintLayout root, MaterialButton selectionButton,
      ImageView cachedIcon, ImageView markersIcon, ImageView mediaTypeIcon, ImageView notesIcon,
      ImageView selectedIcon, ImageView thumbIcon, ConstraintLayout rightLayout, TextView freeText,
      TextView infoText, TextView titleText, TextView trimInfoText, View selectorView,
      ClipDurationView timelineView)
  {
    // Variant 2 is the layout inflate builds; the parameter order matches the order of the id
    // lookups in inflate.
    this.variant = 2;
    this.root = root;
    this.selectionButton = selectionButton;
    this.cachedIcon = cachedIcon;
    this.markersIcon = markersIcon;
    this.mediaTypeIcon = mediaTypeIcon;
    this.notesIcon = notesIcon;
    this.selectedIcon = selectedIcon;
    this.thumbIcon = thumbIcon;
    this.rightLayout = rightLayout;
    this.freeText = freeText;
    this.infoText = infoText;
    this.titleText = titleText;
    this.trimInfoText = trimInfoText;
    this.selectorView = selectorView;
    this.timelineView = timelineView;
  }

  public VideoGalleryItemBinding(ConstraintLayout root, Button selectionButton,
      MaterialButton cachedIcon, Button markersIcon, MaterialButton mediaTypeIcon,
      MaterialButton notesIcon, TextView freeText, PopupWindowTitleView selectedIcon,
      ComplexSelectorView thumbIcon, Object rightLayout,
      MaterialButtonToggleGroup trimInfoText, MaterialButtonToggleGroup selectorView,
      TextView infoText, TextView titleText, TextView timelineView)
  {
    // Variant 1 takes freeText before selectedIcon, unlike the other constructors, so arguments
    // must follow this signature.
    this.variant = 1;
    this.root = root;
    this.selectionButton = selectionButton;
    this.cachedIcon = cachedIcon;
    this.markersIcon = markersIcon;
    this.mediaTypeIcon = mediaTypeIcon;
    this.notesIcon = notesIcon;
    this.freeText = freeText;
    this.selectedIcon = selectedIcon;
    this.thumbIcon = thumbIcon;
    this.rightLayout = rightLayout;
    this.trimInfoText = trimInfoText;
    this.selectorView = selectorView;
    this.infoText = infoText;
    this.titleText = titleText;
    this.timelineView = timelineView;
  }

  public VideoGalleryItemBinding(ConstraintLayout root, TextInputEditText selectionButton,
      ImageView cachedIcon, ImageView markersIcon, ImageView mediaTypeIcon, ImageView notesIcon,
      ImageView selectedIcon, ImageView thumbIcon, SpinnerView rightLayout,
      RecyclerView trimInfoText, TextInputLayout selectorView, TextView freeText,
      ChainTextView timelineView, TextView infoText, TextView titleText)
  {
    // Variant 0: cachedIcon through thumbIcon are ImageViews as in variant 2, but the later slots
    // hold a spinner, a list, a text input layout and a chain text.
    this.variant = 0;
    this.root = root;
    this.selectionButton = selectionButton;
    this.cachedIcon = cachedIcon;
    this.markersIcon = markersIcon;
    this.mediaTypeIcon = mediaTypeIcon;
    this.notesIcon = notesIcon;
    this.selectedIcon = selectedIcon;
    this.thumbIcon = thumbIcon;
    this.rightLayout = rightLayout;
    this.trimInfoText = trimInfoText;
    this.selectorView = selectorView;
    this.freeText = freeText;
    this.timelineView = timelineView;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }

  @NonNull
  public static VideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent)
  {
    // attachToRoot is false so the RecyclerView attaches the row itself; the parent only supplies
    // layout params for the root.
    View rootView = inflater.inflate(R.layout.video_gallery_item, parent, false);
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the child that was not found.
      id = R.id.btnSelectionNumber;
      MaterialButton selectionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (selectionButton == null)
      {
        break missingId;
      }

      id = R.id.ivCachedIcon;
      ImageView cachedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cachedIcon == null)
      {
        break missingId;
      }

      id = R.id.ivMarkersIcon;
      ImageView markersIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markersIcon == null)
      {
        break missingId;
      }

      id = R.id.ivMediaTypeIcon;
      ImageView mediaTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIcon == null)
      {
        break missingId;
      }

      id = R.id.ivNotesIcon;
      ImageView notesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null)
      {
        break missingId;
      }

      id = R.id.ivSelectedIcon;
      ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null)
      {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView thumbIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null)
      {
        break missingId;
      }

      id = R.id.layRight;
      ConstraintLayout rightLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null)
      {
        break missingId;
      }

      id = R.id.tvFree;
      TextView freeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeText == null)
      {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null)
      {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null)
      {
        break missingId;
      }

      id = R.id.tvTrimInfo;
      TextView trimInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trimInfoText == null)
      {
        break missingId;
      }

      id = R.id.vSelector;
      // Looked up without a cast, so a view of any type with this id is accepted and only its
      // presence is checked.
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null)
      {
        break missingId;
      }

      id = R.id.vTimelinePart;
      ClipDurationView timelineView = (ClipDurationView) ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null)
      {
        break missingId;
      }

      return new VideoGalleryItemBinding((ConstraintLayout) rootView, selectionButton, cachedIcon,
          markersIcon, mediaTypeIcon, notesIcon, selectedIcon, thumbIcon, rightLayout,
          freeText, infoText, titleText, trimInfoText, selectorView, timelineView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
