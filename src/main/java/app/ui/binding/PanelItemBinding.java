/*
 * Binds any of four item layouts into one class whose four child slots are plain Views, and each
 * factory stamps its own variant: 1 for the edit text window, 2 for the folder gallery item, 3 for
 * the folder list item and 5 for the editable project info row. Every factory inflates its layout,
 * looks up the required children in a fixed order and throws a NullPointerException naming the
 * first id not found. Slot meaning changes with the variant, and in two variants a slot holds the
 * root itself, so callers must know which factory built a binding before casting a slot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelItemBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final ConstraintLayout root;

  /**
   * The text field in variant 1, the folder icon in variants 2 and 3, and the root layout itself
   * in variant 5.
   */
  public final View firstView;

  /**
   * The popup title view in variant 1, the thumbnail in variant 2, the root layout in variant 3,
   * and the field icon in variant 5.
   */
  public final View secondView;

  /**
   * The TextInputLayout in variant 1, the info text in variants 2 and 3, and the editable icon in
   * variant 5.
   */
  public final View thirdView;

  /**
   * The wrong-message text in variant 1, the title text in variants 2 and 3, and the field name in
   * variant 5.
   */
  public final View fourthView;

  public PanelItemBinding(ConstraintLayout root, View firstView, View secondView, View thirdView,
      View fourthView, int variant)
  {
    this.variant = variant;
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }

  @NonNull
  public static PanelItemBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Inflated without a parent, so the root's XML layout attributes are not applied as layout
    // params.
    View rootView = inflater.inflate(R.layout.edit_text_window, null, false);
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the child that was not found.
      id = R.id.et_edit_text;
      TextInputEditText firstView = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstView == null)
      {
        break missingId;
      }

      id = R.id.popupWindowTitleView;
      PopupWindowTitleView secondView = (PopupWindowTitleView) ViewBindings.findChildViewById(rootView, id);
      if (secondView == null)
      {
        break missingId;
      }

      id = R.id.til_edit_text;
      TextInputLayout thirdView = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null)
      {
        break missingId;
      }

      id = R.id.tv_wrong_message;
      TextView fourthView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null)
      {
        break missingId;
      }

      return new PanelItemBinding((ConstraintLayout) rootView, firstView, secondView, thirdView,
          fourthView, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PanelItemBinding inflateFolderGalleryItem(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent)
  {
    View rootView = inflater.inflate(R.layout.folder_gallery_item, parent, false);
    int id;
    missingId: {
      id = R.id.ivFolderGalleryIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null)
      {
        break missingId;
      }

      id = R.id.ivFolderGalleryThumb;
      ImageView thumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumb == null)
      {
        break missingId;
      }

      id = R.id.tvFolderGalleryInfo;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null)
      {
        break missingId;
      }

      id = R.id.tvFolderGalleryTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null)
      {
        break missingId;
      }

      // Icon, thumbnail, info and title fill the four slots in that order.
      return new PanelItemBinding((ConstraintLayout) rootView, icon, thumb, infoText, titleText,
          2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PanelItemBinding inflateFolderListItem(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent)
  {
    View rootView = inflater.inflate(R.layout.folder_list_item, parent, false);
    int id;
    missingId: {
      id = R.id.ivFolderListIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null)
      {
        break missingId;
      }

      // The root fills secondView, so this layout needs only three looked-up children and no id
      // check for the root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvFolderListInfo;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null)
      {
        break missingId;
      }

      id = R.id.tvFolderListTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null)
      {
        break missingId;
      }

      return new PanelItemBinding(container, icon, container, infoText, titleText, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PanelItemBinding inflateProjectInfoEditable(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent)
  {
    View rootView = inflater.inflate(R.layout.project_info_editable, parent, false);
    // The cast comes before any lookup here, so a root that is not a ConstraintLayout throws
    // ClassCastException before any id is checked.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_editable_field_icon;
      ImageView fieldIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null)
      {
        break missingId;
      }

      id = R.id.iv_editable_icon;
      ImageView editableIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editableIcon == null)
      {
        break missingId;
      }

      id = R.id.tv_editable_field_name;
      TextView fieldName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null)
      {
        break missingId;
      }

      // The root goes in firstView and the three found children shift to slots two to four, so
      // fourthView holds the field-name text in this variant.
      return new PanelItemBinding(container, container, fieldIcon, editableIcon, fieldName, 5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The project info rows of ProjectInfoAdapter (types 0, 1 and 8: name, notes, title layer): the rows
   * read firstView as the clickable root, secondView as the field icon and fourthView as the text, the
   * layout of variant 5. The parent of an adapter row is its RecyclerView.
   */
  @NonNull
  public static PanelItemBinding inflateProjectInfo(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup parent)
  {
    // Delegates to the editable-row factory, so the result has variant 5; the cast throws
    // ClassCastException if the parent is not a RecyclerView.
    return inflateProjectInfoEditable(inflater, (RecyclerView) parent);
  }
}
